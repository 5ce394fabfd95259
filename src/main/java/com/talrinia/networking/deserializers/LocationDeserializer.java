/*
 * Builds LocationInfo by mapping the matching fields with a plain Gson. It then reads the title,
 * breadcrumb and city title objects per language, skipping any key that is absent or JSON null.
 * Latitude and longitude are converted from degree strings to radians, and the sine and cosine of
 * each are stored as strings alongside whatever the first pass mapped.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.LocationInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class LocationDeserializer implements JsonDeserializer<LocationInfo> {

    Gson gson;

    public LocationDeserializer() {
        gson = new Gson();
    }

    /**
     * Converts degrees to radians. A null or empty input yields 0, whose sine is 0 and cosine is
     * 1. A non-numeric string makes parseDouble throw NumberFormatException. For example, "90"
     * gives 90 × π / 180 ≈ 1.5708.
     */
    private double deg2rad(String deg) {
        if (deg != null && deg.length() > 0)
            return (Double.parseDouble(deg) * Math.PI / 180);
        else
            return 0;
    }

    @Override
    public LocationInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        LocationInfo location = gson.fromJson(json, LocationInfo.class);
        JsonObject jsonObject = json.getAsJsonObject();
        // Checking isJsonNull as well as null lets an explicit null title pass without
        // getAsJsonObject throwing.
        if (jsonObject.get("title") != null && !jsonObject.get("title").isJsonNull()) {
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                location.setTitleLang1(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                location.setTitleLang2(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        if (jsonObject.get("location_breadcrumb_string") != null && !jsonObject.get("location_breadcrumb_string").isJsonNull()) {
            if (jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                location.setLocationBreadCrumbMapLang1(jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                location.setLocationBreadCrumbMapLang2(jsonObject.get("location_breadcrumb_string").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }

        if (jsonObject.get("city_title") != null && !jsonObject.get("city_title").isJsonNull()) {
            if (jsonObject.get("city_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                location.setCityTitleLang1(jsonObject.get("city_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("city_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                location.setCityTitleLang2(jsonObject.get("city_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }

        // getAsString also accepts a numeric JSON value and passes its text to deg2rad. For
        // example, latitude 30 gives about 0.5236 rad, so sinLat is stored as about 0.5 and cosLat
        // as about 0.866, both in Double.toString form.
        if (jsonObject.get("latitude") != null && !jsonObject.get("latitude").isJsonNull()) {
            location.setSinLat(Math.sin(deg2rad(jsonObject.get("latitude").getAsString())) + "");
            location.setCosLat(Math.cos(deg2rad(jsonObject.get("latitude").getAsString())) + "");

        }
        // Longitude goes through the same conversion, and its cosine is passed to setConLng.
        if (jsonObject.get("longitude") != null && !jsonObject.get("longitude").isJsonNull()) {
            location.setSinLng(Math.sin(deg2rad(jsonObject.get("longitude").getAsString())) + "");
            location.setConLng(Math.cos(deg2rad(jsonObject.get("longitude").getAsString())) + "");
        }

        return location;
    }
}
