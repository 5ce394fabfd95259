/*
 * Delegates SavedSearchInfo parsing to SaveSearchParser by turning the JSON object back into text,
 * and returns an empty default model when that fails.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.util.Logger;
import com.talrinia.networking.models.api6.SavedSearchInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class SaveSearchInfoAdapter implements JsonDeserializer<SavedSearchInfo> {
    @Override
    public SavedSearchInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // This default is returned when anything below throws.
        SavedSearchInfo model = new SavedSearchInfo();
        try {
            // A null json gives a null object, which String.valueOf turns into the text "null" for
            // the parser.
            JsonObject jsonobject = json != null ? json.getAsJsonObject() : null;
            model = SaveSearchParser.INSTANCE.parseJsonToSaveSearchInfoModel(String.valueOf(jsonobject));
        } catch (Exception exception) {
            Logger.e("saved search info adapter issue ", exception.getMessage());
            exception.printStackTrace();
        }
        return model;
    }
}
