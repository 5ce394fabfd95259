// Stand-in for the app's back-end services (the REST hosts that the settings file names: API7,
// Strat, Legion, Toblerone, API8, KeyCloak, ...): a small HTTP server on this machine's loopback
// address. It answers the routes listed in a data file (data/endpoints.json next to this file) and
// computes every answer from the request: path, query, form and JSON body values are put into the
// answer's template, and lists come from the data file's tables, filtered and counted by what the
// request asks for. Used by the start command (src/test/java/com/ixrotor/main/StartApp.java); later
// jobs add their routes to the data file.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data file format (JSON):
 * <pre>
 * { "tables": { "NAME": [ {row}, ... ] },
 *   "routes": [ { "method": "GET", "path": "/api7/users/{id}/", "when": { "query.x": "" },
 *                 "status": 200, "answer": TEMPLATE }, ... ] }
 * </pre>
 * A route's "empty_status" and "empty_answer" are its status and answer when the filled answer
 * comes out empty (null, {} or []: no row matched), or its "empty_part" (a field of the answer, e.g.
 * the record that a wrapper holds) does. A route's "headers" (name to TEMPLATE string)
 * are filled and sent with its answer (not with its empty answer, which sends its "empty_headers"),
 * e.g. a session's Set-Cookie. A 204 status sends no body.
 * Routes are tried in order, those with more "when" values first; the first whose method and path
 * match, and whose "when" values all equal the request's ("" = missing or empty; "~text" = contains
 * the text), answers. In a TEMPLATE every string has its
 * {@code ${source.name}} (or {@code ${source.name|default}}) parts replaced (sources: path, query, form, body, header; a dotted name reads nested values; a string that is
 * only one placeholder becomes the value itself, keeping numbers and objects); an object
 * <pre>{ "$list": "TABLE", "where": { "field": "${query.q}" }, "pick": "field", "count": true }</pre>
 * becomes the table's rows whose fields equal the where values (a value starting with "~" matches
 * when the field contains each of its words, ignoring case; a key "~field" matches when the value contains the
 * row's field; a key "a|b" matches when either field does; an empty value does not filter), or only the picked
 * field of each, or their number ("count": true), or the total of a field ("sum": "field") ("first": true gives
 * the first matching row itself or its picked field, or null); {@code { "$map": "TABLE", "key": "k", "value": "v", "where": ... }}
 * becomes an object of key to value; {@code { "$echo": "body" }} (or query, form, path) becomes that
 * part of the request. A $list may also take "sort" ("field" or "-field": the rows' order),
 * "limit" and "page" (one page of the rows), and
 * "filters", "facetFilters", "numericFilters" and "aroundLatLng" with "aroundRadius" (the search API's
 * parameters, e.g. {@code "${params.filters}"}): only the rows that they match (see SearchFilter, around).
 * {@code { "$each": "body.requests", "answer": TEMPLATE }} becomes one filled TEMPLATE per element
 * of that array, with the element as source "item". Source "params" holds the values of the
 * url-encoded "params" string of the JSON body (or, inside $each, of the element): the search
 * API's form of a query. A route with {@code "format": "msgpack"} sends its filled answer as
 * MessagePack (the map search's binary answer).
 * {@code { "$toggle": "TABLE", "row": {row}, "answer": TEMPLATE }} drops the table's rows holding all
 * the filled row's values (compared as text, as "where" does), or else adds it (for this server's run),
 * and becomes the filled TEMPLATE; {@code "$add"} in its place only adds it, {@code "$drop"} only drops;
 * with {@code "flip": "a.b"} it keeps the rows and turns over the true/false field a.b of those holding the row's values.
 * A $list's {@code "rankingInfo": "${params.getRankingInfo}"} ("true") gives each row the search's
 * {@code _rankingInfo.nbExactWords} and puts the rows with the most exact words first.
 */
public final class StubServer {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([a-z]+)\\.([^}|]*)(?:\\|([^}]*))?}");

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject tables;
    /** The data file's tables as they start, which reset puts back. */
    private final JsonObject startTables;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Routes a test set for this run (see answer): tried before the data file's routes. */
    private final List<Route> testRoutes = new java.util.concurrent.CopyOnWriteArrayList<>();

    private StubServer(HttpServer http, ExecutorService executor, JsonObject data) {
        this.http = http;
        this.executor = executor;
        this.tables = data.has("tables") ? data.getAsJsonObject("tables") : new JsonObject();
        this.startTables = tables.deepCopy();
        for (JsonElement route : data.getAsJsonArray("routes")) {
            routes.add(new Route(route.getAsJsonObject()));
        }
        // a route with more "when" conditions is tried before one with fewer (a stable sort, so
        // routes with as many keep their order): a narrower route added later still answers first
        routes.sort(java.util.Comparator.comparingInt(route -> -route.when.size()));
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port, File dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        StubServer server = new StubServer(http, executor, data);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with the trailing slash that Retrofit needs, e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    /** "METHOD /path?query -> status" of every request so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests from that index on (the count of {@link #requests()} at an earlier step). */
    public List<String> requests(int from) {
        synchronized (requests) {
            return new ArrayList<>(requests.subList(from, requests.size()));
        }
    }

    /**
     * Sets a route (the data file's form, e.g. a failing answer for an error path) for this
     * server's run only; the latest one set is tried first, before the data file's routes.
     */
    public void answer(String routeJson) {
        testRoutes.add(0, new Route(JsonParser.parseString(routeJson).getAsJsonObject()));
    }

    /** Drops the routes set with answer. */
    public void clearAnswers() {
        testRoutes.clear();
    }

    /** Puts the data file's tables back: the changes requests made (e.g. a deleted listing) end. */
    public void reset() {
        synchronized (tables) {
            startTables.deepCopy().entrySet().forEach(table -> tables.add(table.getKey(), table.getValue()));
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Request request = new Request();
        request.sources.put("query", parseForm(rawQuery));
        request.sources.put("header", headers(exchange));
        String body = readBody(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            request.sources.put("form", parseForm(body));
        } else {
            request.sources.put("form", new JsonObject());
        }
        request.sources.put("body", parseJson(body));
        request.sources.put("params", params(request.sources.get("body")));

        int status = 404;
        JsonElement answer = null;
        String format = null;
        JsonObject sentHeaders = null;
        List<Route> tried = new ArrayList<>(testRoutes);
        tried.addAll(routes);
        for (Route route : tried) {
            JsonObject pathValues = route.match(method, path);
            if (pathValues == null) {
                continue;
            }
            request.sources.put("path", pathValues);
            if (!route.accepts(request)) {
                continue;
            }
            status = route.status;
            format = route.format;
            answer = fill(route.answer, request);
            JsonObject headers = route.headers;
            JsonElement part = route.emptyPart == null || answer == null || !answer.isJsonObject() ? answer : answer.getAsJsonObject().get(route.emptyPart);
            if (route.emptyStatus != 0 && (part == null || part.isJsonNull()
                    || (part.isJsonObject() && part.getAsJsonObject().size() == 0)
                    || (part.isJsonArray() && part.getAsJsonArray().size() == 0))) {
                status = route.emptyStatus;
                answer = route.emptyAnswer == null ? null : fill(route.emptyAnswer, request);
                headers = route.emptyHeaders;
            }
            sentHeaders = headers == null ? null : fill(headers, request).getAsJsonObject();
            break;
        }
        if (answer == null && status == 404) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "no stand-in route");
            error.addProperty("method", method);
            error.addProperty("path", path);
            answer = error;
        }
        requests.add(method + " " + path + (rawQuery != null ? "?" + rawQuery : "") + " -> " + status);

        byte[] bytes;
        if ("msgpack".equals(format) && answer != null && !answer.isJsonNull()) {
            // the map search's answer: the filled template packed as MessagePack
            org.msgpack.core.MessageBufferPacker packed = org.msgpack.core.MessagePack.newDefaultBufferPacker();
            pack(answer, packed);
            bytes = packed.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "application/x-msgpack");
        } else {
            bytes = answer == null || answer.isJsonNull() || status == 204 ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        if (sentHeaders != null) {
            for (Map.Entry<String, JsonElement> header : sentHeaders.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue().getAsString());
            }
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Writes a JSON value as MessagePack: null, booleans, whole numbers (integers), other numbers
     * (float 64), strings, arrays and objects (maps).
     */
    private static void pack(JsonElement value, org.msgpack.core.MessagePacker out) throws IOException {
        if (value == null || value.isJsonNull()) {
            out.packNil();
        } else if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            out.packArrayHeader(array.size());
            for (JsonElement element : array) {
                pack(element, out);
            }
        } else if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            out.packMapHeader(object.size());
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                out.packString(entry.getKey());
                pack(entry.getValue(), out);
            }
        } else if (value.getAsJsonPrimitive().isBoolean()) {
            out.packBoolean(value.getAsBoolean());
        } else if (value.getAsJsonPrimitive().isNumber()) {
            java.math.BigDecimal number = value.getAsBigDecimal();
            if (number.stripTrailingZeros().scale() <= 0) {
                out.packLong(number.longValue());
            } else {
                out.packDouble(number.doubleValue());
            }
        } else {
            out.packString(value.getAsString());
        }
    }

    // ---- templates ----

    private JsonElement fill(JsonElement template, Request request) {
        if (template == null || template.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (template.isJsonPrimitive()) {
            JsonPrimitive primitive = template.getAsJsonPrimitive();
            return primitive.isString() ? fillString(primitive.getAsString(), request) : primitive;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement element : template.getAsJsonArray()) {
                out.add(fill(element, request));
            }
            return out;
        }
        JsonObject object = template.getAsJsonObject();
        if (object.has("$echo")) {
            JsonElement part = request.sources.get(object.get("$echo").getAsString());
            return part == null ? JsonNull.INSTANCE : part;
        }
        if (object.has("$each")) {
            // One answer per element of a request array (e.g. the queries of a multi-query), with
            // the element as source "item" and its url-encoded "params" as source "params".
            JsonArray out = new JsonArray();
            String[] source = object.get("$each").getAsString().split("\\.", 2);
            JsonElement items = source.length < 2 ? null : request.value(source[0], source[1]);
            if (items != null && items.isJsonArray()) {
                JsonElement savedItem = request.sources.get("item");
                JsonElement savedParams = request.sources.get("params");
                for (JsonElement item : items.getAsJsonArray()) {
                    request.sources.put("item", item);
                    request.sources.put("params", params(item));
                    out.add(fill(object.get("answer"), request));
                }
                request.sources.put("item", savedItem);
                request.sources.put("params", savedParams);
            }
            return out;
        }
        if (object.has("$toggle") || object.has("$add") || object.has("$drop")) {
            // a change the request makes to a table (e.g. a favourite's heart): the filled row goes
            // out of the table where a row with the same values is, else in ("$add": only in, e.g.
            // the favourites a sync sends; "$drop": only out, e.g. a deleted listing); then the filled answer
            JsonObject row = fill(object.get("row"), request).getAsJsonObject();
            String table = (object.has("$add") ? object.get("$add") : object.has("$drop") ? object.get("$drop") : object.get("$toggle")).getAsString();
            synchronized (tables) {
                JsonArray all = tables.has(table) ? tables.getAsJsonArray(table) : new JsonArray();
                JsonArray kept = new JsonArray();
                for (JsonElement element : all) {
                    if (!row.entrySet().stream().allMatch(value -> text(element.getAsJsonObject().get(value.getKey())).equals(text(value.getValue())))) {
                        kept.add(element);
                    } else if (object.has("flip")) {
                        // "flip": "a.b" turns the true/false field a.b of the rows holding the row's
                        // values over instead (e.g. a listing hidden, then shown again)
                        String[] path = object.get("flip").getAsString().split("\\.");
                        JsonObject holder = element.getAsJsonObject();
                        for (int i = 0; i < path.length - 1; i++) {
                            if (!holder.has(path[i])) {
                                holder.add(path[i], new JsonObject());
                            }
                            holder = holder.getAsJsonObject(path[i]);
                        }
                        holder.addProperty(path[path.length - 1], !"true".equals(text(holder.get(path[path.length - 1]))));
                    }
                }
                if (object.has("flip")) {
                    return fill(object.get("answer"), request);
                }
                if (kept.size() == all.size() && !object.has("$drop")) {
                    kept.add(row);
                }
                tables.add(table, object.has("$add") && kept.size() < all.size() ? all : kept);
            }
            return fill(object.get("answer"), request);
        }
        if (object.has("$list") || object.has("$map")) {
            List<JsonObject> rows = select(object, request);
            if (object.has("$map")) {
                JsonObject map = new JsonObject();
                String key = object.get("key").getAsString();
                String value = object.get("value").getAsString();
                for (JsonObject row : rows) {
                    if (row.has(key)) {
                        map.add(row.get(key).getAsString(), row.get(value));
                    }
                }
                return map;
            }
            if (object.has("count") && object.get("count").getAsBoolean()) {
                return new JsonPrimitive(rows.size());
            }
            if (object.has("sum")) {
                // "sum": "field" totals that field over the rows (0 when none match)
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (JsonObject row : rows) {
                    JsonElement value = row.get(object.get("sum").getAsString());
                    sum = value == null || value.isJsonNull() ? sum : sum.add(value.getAsBigDecimal());
                }
                return new JsonPrimitive(sum);
            }
            if (object.has("rankingInfo") && "true".equals(text(fill(object.get("rankingInfo"), request)))) {
                // the search's ranking info ("rankingInfo": "${params.getRankingInfo}"): each row's
                // "_rankingInfo.nbExactWords", the where's search words ("~words") that are whole
                // words of its fields, and the rows with the most first
                List<JsonObject> ranked = new ArrayList<>();
                for (JsonObject row : rows) {
                    int exact = 0;
                    for (Map.Entry<String, JsonElement> condition : object.getAsJsonObject("where").entrySet()) {
                        String wanted = text(fill(condition.getValue(), request)).toLowerCase(Locale.ROOT);
                        for (String word : wanted.startsWith("~") ? wanted.substring(1).trim().split("\\s+") : new String[0]) {
                            boolean whole = false;
                            for (String field : condition.getKey().split("\\|")) {
                                whole |= (" " + text(row.get(field)).toLowerCase(Locale.ROOT) + " ").contains(" " + word + " ");
                            }
                            exact += whole && !word.isEmpty() ? 1 : 0;
                        }
                    }
                    JsonObject hit = row.deepCopy();
                    JsonObject info = new JsonObject();
                    info.addProperty("nbExactWords", exact);
                    hit.add("_rankingInfo", info);
                    ranked.add(hit);
                }
                ranked.sort(java.util.Comparator.comparingInt(hit -> -hit.getAsJsonObject("_rankingInfo").get("nbExactWords").getAsInt()));
                rows = ranked;
            }
            if (object.has("sort")) {
                // "sort": "field" orders the rows by that field, "-field" from the highest down
                // (numbers by value, other values as text; rows without the field last)
                String sort = text(fill(object.get("sort"), request));
                boolean descending = sort.startsWith("-");
                String field = descending ? sort.substring(1) : sort;
                if (!field.isEmpty()) {
                    rows = new ArrayList<>(rows);
                    rows.sort((a, b) -> {
                        JsonElement x = a.get(field);
                        JsonElement y = b.get(field);
                        boolean xMissing = x == null || x.isJsonNull();
                        boolean yMissing = y == null || y.isJsonNull();
                        if (xMissing || yMissing) {
                            return Boolean.compare(xMissing, yMissing);
                        }
                        int order;
                        try {
                            order = Double.compare(Double.parseDouble(text(x)), Double.parseDouble(text(y)));
                        } catch (NumberFormatException notNumbers) {
                            order = text(x).compareToIgnoreCase(text(y));
                        }
                        return descending ? -order : order;
                    });
                }
            }
            if (object.has("limit")) {
                // a page of the rows: "limit" rows from "page" x "limit" (both may be placeholders)
                int limit = number(fill(object.get("limit"), request), rows.size());
                int page = object.has("page") ? number(fill(object.get("page"), request), 0) : 0;
                int from = Math.min(rows.size(), Math.max(0, page) * Math.max(0, limit));
                rows = rows.subList(from, Math.min(rows.size(), from + Math.max(0, limit)));
            }
            String pick = object.has("pick") ? object.get("pick").getAsString() : null;
            if (object.has("first") && object.get("first").getAsBoolean()) {
                // one record (e.g. a listing by its id): the first matching row (or its picked
                // field), or null
                return rows.isEmpty() ? JsonNull.INSTANCE : pick == null ? rows.get(0) : rows.get(0).get(pick);
            }
            JsonArray out = new JsonArray();
            for (JsonObject row : rows) {
                out.add(pick == null ? row : row.get(pick));
            }
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            out.add(entry.getKey(), fill(entry.getValue(), request));
        }
        return out;
    }

    private List<JsonObject> select(JsonObject spec, Request request) {
        String table = (spec.has("$list") ? spec.get("$list") : spec.get("$map")).getAsString();
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = tables.has(table) ? tables.getAsJsonArray(table) : new JsonArray();
        JsonObject where = spec.has("where") ? spec.getAsJsonObject("where") : new JsonObject();
        for (JsonElement element : all) {
            JsonObject row = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, JsonElement> condition : where.entrySet()) {
                String wanted = text(fill(condition.getValue(), request));
                if (wanted.isEmpty() || wanted.equals("~")) {
                    continue;
                }
                if (condition.getKey().startsWith("~")) {
                    // "~field": the request's value contains the row's field (e.g. an index name
                    // with a language suffix contains the row's index)
                    String field = condition.getKey().substring(1);
                    String own = row.has(field) ? text(row.get(field)) : "";
                    keep = !own.isEmpty() && wanted.toLowerCase(Locale.ROOT).contains(own.toLowerCase(Locale.ROOT));
                    if (!keep) {
                        break;
                    }
                    continue;
                }
                keep = false;
                // "a|b": either field (a search over several attributes, e.g. a name or a title)
                for (String field : condition.getKey().split("\\|")) {
                    String actual = row.has(field) ? text(row.get(field)) : "";
                    if (wanted.startsWith("~")) {
                        // each word of the text (a search's keywords are joined by spaces)
                        boolean every = true;
                        for (String word : wanted.substring(1).toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                            every &= actual.toLowerCase(Locale.ROOT).contains(word);
                        }
                        keep |= every;
                    } else {
                        keep |= actual.equals(wanted);
                    }
                }
                if (!keep) {
                    break;
                }
            }
            if (keep && spec.has("filters")) {
                // the search API's filter expression, e.g. purpose:"for-sale" AND price:100 TO 200
                String filters = text(fill(spec.get("filters"), request));
                keep = filters.isBlank() || !Boolean.FALSE.equals(new SearchFilter(filters, row).expression());
            }
            for (String list : new String[] {"facetFilters", "numericFilters"}) {
                // ["a:b", ["c:d", "-e:f"]]: elements all hold, an inner array holds when one of it does
                if (keep && spec.has(list)) {
                    keep = !Boolean.FALSE.equals(SearchFilter.all(text(fill(spec.get(list), request)), row));
                }
            }
            if (keep && spec.has("aroundLatLng")) {
                // the search API's geo search: "lat,lng" and "aroundRadius" (metres)
                keep = around(text(fill(spec.get("aroundLatLng"), request)), text(fill(spec.get("aroundRadius"), request)), row);
            }
            if (keep) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Whether the row's "geography" ({"lat", "lng"}) lies within the radius (metres, great-circle
     * distance) of the point ("lat,lng"); a row without one does not. No point or no numeric radius
     * keeps every row.
     */
    private static boolean around(String point, String radius, JsonObject row) {
        String[] latLng = point.split(",");
        if (latLng.length != 2 || !radius.matches("[0-9]+(\\.[0-9]+)?")) {
            return true;
        }
        if (!row.has("geography") || !row.get("geography").isJsonObject()) {
            return false;
        }
        JsonObject place = row.getAsJsonObject("geography");
        double lat1 = Math.toRadians(Double.parseDouble(latLng[0].trim()));
        double lat2 = Math.toRadians(place.get("lat").getAsDouble());
        double dLng = Math.toRadians(place.get("lng").getAsDouble() - Double.parseDouble(latLng[1].trim()));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= Double.parseDouble(radius);
    }

    /**
     * Evaluates the search API's filters on a table row: conditions {@code attr:value},
     * {@code attr:low TO high}, {@code attr<=n} (also {@code < > >= = !=}), {@code attr IN [a, b]},
     * joined by AND, OR, NOT and parentheses; a dotted attribute reads nested objects and every
     * element of an array.
     * A condition on a field the row lacks gives null (the stand-in rows hold only some fields):
     * it leaves AND and OR to the other conditions and a whole expression of such keeps the row.
     */
    private static final class SearchFilter {
        private final String text;
        private final JsonObject row;
        private int at;

        SearchFilter(String text, JsonObject row) {
            this.text = text;
            this.row = row;
        }

        /** A JSON array of conditions (an inner array is their OR; a leading "-" negates one). */
        static Boolean all(String list, JsonObject row) {
            JsonElement parsed;
            try {
                parsed = list.isBlank() ? new JsonArray() : JsonParser.parseString(list);
            } catch (RuntimeException notJson) {
                return new SearchFilter(list, row).expression();
            }
            if (!parsed.isJsonArray()) {
                return parsed.isJsonPrimitive() ? one(parsed.getAsString(), row) : null;
            }
            Boolean result = null;
            for (JsonElement element : parsed.getAsJsonArray()) {
                Boolean value;
                if (element.isJsonArray()) {
                    value = null;
                    for (JsonElement option : element.getAsJsonArray()) {
                        value = or(value, one(option.getAsString(), row));
                    }
                } else {
                    value = one(element.getAsString(), row);
                }
                result = and(result, value);
            }
            return result;
        }

        private static Boolean one(String condition, JsonObject row) {
            boolean negate = condition.startsWith("-");
            Boolean value = new SearchFilter(negate ? condition.substring(1) : condition, row).condition();
            return negate && value != null ? !value : value;
        }

        private static Boolean and(Boolean a, Boolean b) {
            return a == null ? b : b == null ? a : Boolean.valueOf(a && b);
        }

        private static Boolean or(Boolean a, Boolean b) {
            return a == null ? b : b == null ? a : Boolean.valueOf(a || b);
        }

        Boolean expression() {
            Boolean value = term();
            while (word("OR")) {
                value = or(value, term());
            }
            return value;
        }

        private Boolean term() {
            Boolean value = factor();
            while (word("AND")) {
                value = and(value, factor());
            }
            return value;
        }

        private Boolean factor() {
            if (word("NOT")) {
                Boolean value = factor();
                return value == null ? null : !value;
            }
            skipSpaces();
            if (at < text.length() && text.charAt(at) == '(') {
                at++;
                Boolean value = expression();
                skipSpaces();
                if (at < text.length() && text.charAt(at) == ')') {
                    at++;
                }
                return value;
            }
            return condition();
        }

        private Boolean condition() {
            skipSpaces();
            int start = at;
            while (at < text.length() && ":<>=!".indexOf(text.charAt(at)) < 0 && !Character.isWhitespace(text.charAt(at))) {
                at++;
            }
            String attribute = unquote(text.substring(start, at).trim());
            skipSpaces();
            start = at;
            while (at < text.length() && ":<>=!".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            String operator = text.substring(start, at);
            String[] among = null;
            if (operator.isEmpty() && word("IN")) {
                // attr IN [a, b]: one of the listed values (the recommendations' id look-up)
                int close = text.indexOf(']', at);
                close = close < 0 ? text.length() : close;
                among = text.substring(text.indexOf('[', at) + 1, close).split(",");
                at = Math.min(text.length(), close + 1);
            }
            String value = among != null ? null : value();
            String high = among == null && word("TO") ? value() : null;
            List<JsonElement> found = new ArrayList<>();
            collect(row, attribute.split("\\."), 0, found);
            if (found.isEmpty()) {
                return null;
            }
            for (JsonElement element : found) {
                String actual = text(element);
                if (among != null) {
                    for (String one : among) {
                        if (compare(actual, ":", one.trim())) {
                            return true;
                        }
                    }
                } else if (high != null ? between(actual, value, high) : compare(actual, operator, value)) {
                    return true;
                }
            }
            return false;
        }

        private static boolean between(String actual, String low, String high) {
            try {
                double number = Double.parseDouble(actual);
                return number >= Double.parseDouble(low) && number <= Double.parseDouble(high);
            } catch (NumberFormatException notANumber) {
                return false;
            }
        }

        private static boolean compare(String actual, String operator, String wanted) {
            if (operator.equals(":") || operator.equals("=") || operator.equals("!=")) {
                boolean same = actual.equalsIgnoreCase(wanted);
                try {
                    same = same || Double.parseDouble(actual) == Double.parseDouble(wanted);
                } catch (NumberFormatException notANumber) {
                    // compared as text
                }
                return operator.equals("!=") != same;
            }
            try {
                int order = Double.compare(Double.parseDouble(actual), Double.parseDouble(wanted));
                switch (operator) {
                    case "<": return order < 0;
                    case "<=": return order <= 0;
                    case ">": return order > 0;
                    case ">=": return order >= 0;
                    default: return false;
                }
            } catch (NumberFormatException notANumber) {
                return false;
            }
        }

        private static void collect(JsonElement part, String[] names, int index, List<JsonElement> found) {
            if (part == null || part.isJsonNull()) {
                return;
            }
            if (part.isJsonArray()) {
                for (JsonElement element : part.getAsJsonArray()) {
                    collect(element, names, index, found);
                }
            } else if (index == names.length) {
                found.add(part);
            } else if (part.isJsonObject() && part.getAsJsonObject().has(names[index])) {
                collect(part.getAsJsonObject().get(names[index]), names, index + 1, found);
            }
        }

        private String value() {
            skipSpaces();
            if (at < text.length() && (text.charAt(at) == '"' || text.charAt(at) == '\'')) {
                char quote = text.charAt(at++);
                StringBuilder out = new StringBuilder();
                while (at < text.length() && text.charAt(at) != quote) {
                    if (text.charAt(at) == '\\' && at + 1 < text.length()) {
                        at++;
                    }
                    out.append(text.charAt(at++));
                }
                at++;
                return out.toString();
            }
            int start = at;
            while (at < text.length() && !Character.isWhitespace(text.charAt(at)) && text.charAt(at) != ')') {
                at++;
            }
            return text.substring(start, at);
        }

        private static String unquote(String name) {
            return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
        }

        private boolean word(String word) {
            skipSpaces();
            if (text.regionMatches(at, word, 0, word.length())
                    && (at + word.length() == text.length() || Character.isWhitespace(text.charAt(at + word.length())) || text.charAt(at + word.length()) == '(')) {
                at += word.length();
                return true;
            }
            return false;
        }

        private void skipSpaces() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }
    }

    private JsonElement fillString(String template, Request request) {
        Matcher matcher = PLACEHOLDER.matcher(template);
        if (matcher.matches()) {
            JsonElement value = orDefault(request.value(matcher.group(1), matcher.group(2)), matcher.group(3));
            return value == null ? new JsonPrimitive("") : value;
        }
        StringBuilder out = new StringBuilder();
        matcher.reset();
        while (matcher.find()) {
            JsonElement value = orDefault(request.value(matcher.group(1), matcher.group(2)), matcher.group(3));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : text(value)));
        }
        matcher.appendTail(out);
        return new JsonPrimitive(out.toString());
    }

    /** ${source.name|default}: the default stands in for a missing or empty value. */
    private static JsonElement orDefault(JsonElement value, String fallback) {
        if (fallback != null && (value == null || value.isJsonNull() || text(value).isEmpty())) {
            return new JsonPrimitive(fallback);
        }
        return value;
    }

    private static int number(JsonElement element, int fallback) {
        try {
            return Integer.parseInt(text(element).trim());
        } catch (NumberFormatException notANumber) {
            return fallback;
        }
    }

    /** The url-encoded "params" string of a JSON object (the search API's query form) as values. */
    private static JsonObject params(JsonElement part) {
        if (part != null && part.isJsonObject() && part.getAsJsonObject().has("params")
                && part.getAsJsonObject().get("params").isJsonPrimitive()) {
            return parseForm(part.getAsJsonObject().get("params").getAsString());
        }
        return new JsonObject();
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }

    // ---- request parts ----

    private static final class Request {
        final Map<String, JsonElement> sources = new HashMap<>();

        JsonElement value(String source, String name) {
            JsonElement part = sources.get(source);
            if (part == null || !part.isJsonObject()) {
                // ${item.}: the element itself (e.g. an id of an array of ids)
                return part != null && name.isEmpty() ? part : null;
            }
            JsonObject object = part.getAsJsonObject();
            if (!object.has(name) && name.contains(".")) {
                // a dotted name reads nested objects, in an array the first element that has it
                // (e.g. body.query.bool.must.term.location_id of a search index query)
                List<JsonElement> found = new ArrayList<>();
                SearchFilter.collect(object, name.split("\\."), 0, found);
                return found.isEmpty() ? null : found.get(0);
            }
            return object.has(name) ? object.get(name) : object.get(name.toLowerCase(Locale.ROOT));
        }
    }

    private static JsonObject parseForm(String raw) {
        JsonObject values = new JsonObject();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.addProperty(name, value);
        }
        return values;
    }

    private static JsonObject headers(HttpExchange exchange) {
        JsonObject values = new JsonObject();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                values.addProperty(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
        }
        return values;
    }

    private static JsonElement parseJson(String body) {
        if (body.isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final List<String> names = new ArrayList<>();
        final JsonObject when;
        final int status;
        final JsonElement answer;
        final int emptyStatus;
        final JsonElement emptyAnswer;
        /** The answer's field whose emptiness counts as the answer's, or null. */
        final String emptyPart;
        /** "msgpack": the answer is sent as MessagePack instead of JSON. */
        final String format;
        /** Response headers (name to template), or null. */
        final JsonObject headers;
        /** Response headers sent with the empty answer, or null. */
        final JsonObject emptyHeaders;

        Route(JsonObject spec) {
            method = spec.get("method").getAsString().toUpperCase(Locale.ROOT);
            StringBuilder regex = new StringBuilder();
            Matcher names = Pattern.compile("\\{([^}]+)}").matcher(spec.get("path").getAsString());
            int last = 0;
            while (names.find()) {
                regex.append(Pattern.quote(spec.get("path").getAsString().substring(last, names.start())));
                regex.append("([^/]+)");
                this.names.add(names.group(1));
                last = names.end();
            }
            regex.append(Pattern.quote(spec.get("path").getAsString().substring(last)));
            path = Pattern.compile(regex.toString());
            when = spec.has("when") ? spec.getAsJsonObject("when") : new JsonObject();
            status = spec.has("status") ? spec.get("status").getAsInt() : 200;
            answer = spec.get("answer");
            emptyStatus = spec.has("empty_status") ? spec.get("empty_status").getAsInt() : 0;
            emptyAnswer = spec.get("empty_answer");
            emptyPart = spec.has("empty_part") ? spec.get("empty_part").getAsString() : null;
            format = spec.has("format") ? spec.get("format").getAsString() : null;
            headers = spec.has("headers") ? spec.getAsJsonObject("headers") : null;
            emptyHeaders = spec.has("empty_headers") ? spec.getAsJsonObject("empty_headers") : null;
        }

        JsonObject match(String method, String requestPath) {
            if (!this.method.equals(method)) {
                return null;
            }
            Matcher matcher = path.matcher(requestPath);
            if (!matcher.matches()) {
                return null;
            }
            JsonObject values = new JsonObject();
            for (int i = 0; i < names.size(); i++) {
                values.addProperty(names.get(i), URLDecoder.decode(matcher.group(i + 1), StandardCharsets.UTF_8));
            }
            return values;
        }

        boolean accepts(Request request) {
            for (Map.Entry<String, JsonElement> condition : when.entrySet()) {
                int dot = condition.getKey().indexOf('.');
                JsonElement actual = request.value(condition.getKey().substring(0, dot), condition.getKey().substring(dot + 1));
                String wanted = condition.getValue().getAsString();
                // "~text": the request's value contains the text (e.g. a search filter naming ids)
                if (wanted.startsWith("~") ? !text(actual).contains(wanted.substring(1)) : !text(actual).equals(wanted)) {
                    return false;
                }
            }
            return true;
        }
    }

    /** Runs the server alone: {@code java server.StubServer [port] [data file]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data/endpoints.json");
        StubServer server = start(port, data);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
