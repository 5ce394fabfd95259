/*
 * Parses a Trend reflectively with plain Gson, then fills title1 and title2 from the primary and
 * secondary language entries of a "title" object, overriding anything the reflective pass set.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api7.Trend;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class TrendDeserializerApi6 implements JsonDeserializer<Trend> {

    Gson gson;

    public TrendDeserializerApi6() {
        gson = new Gson();
    }

    @Override
    public Trend deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The reflective parse runs first, so the title setters below take precedence over any
        // matching fields.
        Trend trend = gson.fromJson(json, Trend.class);
        JsonObject jsonobject = json.getAsJsonObject();
        // The != null check only covers an absent key. A JSON null or non-object title throws;
        // a missing language key leaves that title unset.
        if (jsonobject.get("title") != null) {
            JsonObject title = jsonobject.get("title").getAsJsonObject();
            if (title.has(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
                trend.setTitle1(title.get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            }
            if (title.has(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
                trend.setTitle2(title.get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
            }
        }
        return trend;
    }
}
