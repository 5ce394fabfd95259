/*
 * Builds CitiesInfo by letting a plain Gson map the matching fields. It then fills the
 * per-language title and breadcrumb strings from objects keyed by the primary and secondary
 * language values. Finally it turns the is_popular boolean into an int flag. Each language entry
 * is copied only when it is present.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.networking.models.api6.CitiesInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CityDeserializer implements JsonDeserializer<CitiesInfo> {

    /**
     * A plain Gson with no custom adapters, so the first pass cannot recurse into this
     * deserializer.
     */
    Gson gson;

    public CityDeserializer() {
        gson = new Gson();
    }

    @Override
    public CitiesInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        CitiesInfo city = gson.fromJson(json, CitiesInfo.class);
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.get("title") != null) {
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                city.setTitleLang1(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                city.setTitleLang2(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        // location_breadcrumb_string is an object of per-language strings, not a single string;
        // each entry that is present goes to the language 1 or language 2 breadcrumb.
        if (jsonObject.get("location_breadcrumb_string") != null) {
            if (jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                city.setLocationBreadcrumbLang1(jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                city.setLocationBreadcrumbLang2(jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        city.setParentId(city.getParentId());
        // is_popular is required here: if it is absent, get returns null and the call throws. A
        // value of true is stored as 1 and false as 0.
        city.setPopular(jsonObject.get("is_popular").getAsBoolean()?1:0);
        return city;
    }
}
