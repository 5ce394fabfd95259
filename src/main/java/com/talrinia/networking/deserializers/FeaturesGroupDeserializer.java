/*
 * Deserializes a feature group in two passes. First a plain Gson maps the group and its nested
 * feature list. Then setObjectAttributes fills the id and the two-language group title, and
 * setFeatureAttributes fills each feature's two-language title and options from the matching
 * element of the raw features array. The second pass relies on the first having built the feature
 * list in the same order and length as the JSON array.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.FeaturesGroup;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class FeaturesGroupDeserializer implements JsonDeserializer<FeaturesGroup> {

    /**
     * A plain Gson, so the first pass never applies FeaturesDeserializer to nested features; the
     * loop in deserialize fills their language fields instead.
     */
    Gson gson;

    public FeaturesGroupDeserializer() {
        gson = new Gson();
    }

    /**
     * Changes and returns the same Features instance; a JSON null title or options would make
     * getAsJsonObject throw.
     */
    private Features setFeatureAttributes(JsonObject jsonObject, Features features) {

        if (jsonObject.get("title") != null) {
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                features.setFeatureTitle1(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                features.setFeatureTitle2(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        if (jsonObject.get("options") != null) {
            if (jsonObject.get("options").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                features.setFeatureOption1(jsonObject.get("options").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("options").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                features.setFeatureOption2(jsonObject.get("options").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        return features;
    }

    private FeaturesGroup setObjectAttributes(JsonObject jsonObject, FeaturesGroup featuresGroup) {
        // group_id may be a JSON number or a numeric string, because getAsInt parses either.
        if (jsonObject.get("group_id") != null) {
            featuresGroup.setGroupId(jsonObject.get("group_id").getAsInt());
        }

        if (jsonObject.get("group_title") != null) {
            if (jsonObject.get("group_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                featuresGroup.setGroupTitle1(jsonObject.get("group_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("group_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                featuresGroup.setGroupTitle2(jsonObject.get("group_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        return featuresGroup;
    }

    @Override
    public FeaturesGroup deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        FeaturesGroup featuresGroup = gson.fromJson(json, FeaturesGroup.class);

        JsonObject jsonObject = json.getAsJsonObject();
        featuresGroup = setObjectAttributes(jsonObject, featuresGroup);

        // getAsJsonArray returns null when features is absent, which skips the loop; a value that
        // is not an array throws ClassCastException.
        if (jsonObject.getAsJsonArray("features") != null) {
            for (int i = 0; i < jsonObject.getAsJsonArray("features").size(); i++) {

                // Index i must exist in the list built by the first pass; a null list or a shorter
                // list throws.
                Features featuresObj = featuresGroup.getFeaturesList().get(i);

                Features features = setFeatureAttributes(jsonObject.getAsJsonArray("features").get(i).getAsJsonObject(), featuresObj);

                // Writes back the same instance that setFeatureAttributes already changed, so the
                // list keeps its length and order.
                featuresGroup.getFeaturesList().set(i, features);
            }
        }
        return featuresGroup;
    }

}
