/*
 * Gson deserializer that takes the search_index_data member of a JSON object and maps it onto
 * SearchIndexData with a plain Gson, ignoring all other keys. A missing key, a non-object input or
 * any exception gives null, and the exception is printed.
 */
package com.talrinia.networking.gson;

import com.talrinia.common.model.graphdata.SearchIndexData;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONObject;

public class IndexDeserializer implements JsonDeserializer<SearchIndexData>{
    Gson gson = new Gson();

    @Override
    public SearchIndexData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        SearchIndexData searchIndexData = null;
        try {
            if (json.isJsonObject()) {
                JSONObject rawJsonObject = new JSONObject(json.toString());

                Iterator<String> keys = rawJsonObject.keys();
                // Scans every key instead of doing a lookup; object keys are unique, so at most
                // one match sets the result.
                while (keys.hasNext()) {
                    String currentKey = keys.next();
                    if (currentKey.equals("search_index_data")) {
                        searchIndexData = gson.fromJson(rawJsonObject.get(currentKey).toString(), SearchIndexData.class);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchIndexData;
    }
}
