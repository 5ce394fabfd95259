/*
 * Maps a feature JSON object to Features. A plain Gson first fills the matching fields. Then the
 * title and options objects, each keyed by the primary and secondary language values, supply
 * FeatureTitle1/2 and FeatureOption1/2. Absent keys or language entries leave the first-pass
 * values untouched.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.Features;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class FeaturesDeserializer implements JsonDeserializer<Features> {

    /**
     * A plain Gson with no custom adapters, so the first pass does not re-enter this deserializer.
     */
    Gson gson;

    public FeaturesDeserializer() {
        gson = new Gson();
    }

    @Override
    public Features deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        Features features = gson.fromJson(json, Features.class);
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.get("title") != null) {
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                features.setFeatureTitle1(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                features.setFeatureTitle2(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        // options is read as one string per language, so each entry must be a JSON primitive. An
        // array entry would make getAsString throw unless the array holds exactly one element.
        if (jsonObject.get("options") != null) {
            if (jsonObject.get("options").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null)
                features.setFeatureOption1(jsonObject.get("options").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            if (jsonObject.get("options").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null)
                features.setFeatureOption2(jsonObject.get("options").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }


        return features;
    }

}
