package com.ixrotor.main;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Locale;

/**
 * Keeps the search client's calls on this machine. The search SDK (com.algolia.search.saas.Client)
 * builds its URLs itself, always https://APP_ID-dsn.algolia.net/1/... and its fallback hosts, from
 * no setting of the app; this JVM-wide https handler sends every request for those hosts to the
 * stand-in server instead, as http://SERVER/algolia/1/... (SERVER is the system property
 * settings.server that the start command and the start test set). Other https URLs keep the JDK's
 * own handler.
 */
final class LoopbackNetwork {

    /** Path prefix of the search host's routes on the stand-in server (stubs/server/data/endpoints.json). */
    static final String SEARCH_PREFIX = "algolia";

    /** System property set once this JVM's handler is in place. */
    private static final String INSTALLED = "loopback.https.installed";

    private LoopbackNetwork() {
    }

    /** Installs the handler once per JVM; later calls (another test class) find it in place. */
    static synchronized void install() {
        final URL jdkHttps;
        try {
            // Made before the factory is set, so it keeps the JDK's https handler for other hosts.
            jdkHttps = new URL("https://localhost/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (isSearchHost(url.getHost())) {
                        return new URL(searchUrl(url)).openConnection();
                    }
                    return new URL(jdkHttps, url.toExternalForm()).openConnection();
                }
            });
            System.setProperty(INSTALLED, "true");
        } catch (Error alreadySet) {
            // The factory can be set only once per JVM: an earlier test class installed it, and it
            // reads the server's address on every request.
            if (System.getProperty(INSTALLED) == null) {
                System.err.println("LoopbackNetwork: another URL handler factory is set; the search hosts are not redirected");
            }
        }
    }

    static boolean isSearchHost(String host) {
        String name = host == null ? "" : host.toLowerCase(Locale.ROOT);
        return name.endsWith(".algolia.net") || name.endsWith(".algolianet.com") || name.endsWith(".algolia.io");
    }

    /** The stand-in server's URL for a search request: http://SERVER/algolia/PATH?QUERY */
    static String searchUrl(URL url) {
        String server = System.getProperty("settings.server", "");
        if (server.isEmpty()) {
            throw new IllegalStateException("settings.server is not set: no stand-in server for " + url.getHost());
        }
        return server + SEARCH_PREFIX + url.getFile();
    }
}
