/*
 * Turns an area-unit JSON object into AreaUnitInfo in two passes. First a plain Gson maps the
 * fields it can match. Then unit_title and unit_short_title, each an object keyed by language
 * value, are read by hand into the language 1 and language 2 setters. A missing parent key or
 * language entry leaves whatever the first pass set.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class AreaUnitsDeserializer implements JsonDeserializer<AreaUnitInfo> {

    /**
     * A separate Gson with no custom adapters registered, so the first pass never calls back into
     * this deserialize method.
     */
    Gson gson;

    public AreaUnitsDeserializer() {
        gson = new Gson();
    }

    @Override
    public AreaUnitInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        AreaUnitInfo areaUnit = gson.fromJson(json, AreaUnitInfo.class);
        JsonObject jsonObject = json.getAsJsonObject();
        // If the key is present but not an object, including JSON null, getAsJsonObject throws.
        if (jsonObject.get("unit_title") != null) {
            if (jsonObject.get("unit_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                areaUnit.setTitleLang1(jsonObject.get("unit_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("unit_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                areaUnit.setTitleLang2(jsonObject.get("unit_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        // The short title follows the same two-language pattern, with each entry copied only when
        // it exists.
        if (jsonObject.get("unit_short_title") != null) {
            if (jsonObject.get("unit_short_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                areaUnit.setShortTitleLang1(jsonObject.get("unit_short_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("unit_short_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                areaUnit.setShortTitleLang2(jsonObject.get("unit_short_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        return areaUnit;
    }
}
