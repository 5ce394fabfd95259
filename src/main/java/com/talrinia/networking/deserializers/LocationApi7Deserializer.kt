/*
 * Builds a Location from JSON by first mapping all fields with a plain Gson, then overwriting the
 * localized name fields from the raw object. When Configuration.LANGUAGE_CONFIGURATION is empty,
 * the plain "name" and "nameSingular" values become the first-language names. Otherwise the
 * language-suffixed keys feed the first language, and the plain "name" is stored as the
 * second-language name.
 */
package com.talrinia.networking.deserializers

import com.talrinia.common.model.Location
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LocationApi7Deserializer(private val preferenceHandler: PreferenceHandler) : JsonDeserializer<Location> {


    /**
     * A plain Gson with no registered adapters maps the fields, so the fromJson call below does
     * not re-enter this deserializer.
     */
    var gson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Location {
        val location = gson.fromJson(json, Location::class.java)
        val jObject = json.asJsonObject

        //store name in first language
        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) { //first language
            if (jObject.has("name") && !jObject["name"].isJsonNull) {
                location.nameLang1 = jObject["name"].asString
            }
            if (jObject.has("nameSingular") && !jObject["nameSingular"].isJsonNull) {
                location.nameSingularLang1 = jObject["nameSingular"].asString
            }
        } else {
            // With a configuration of "fr", the keys looked up are "name_fr" and
            // "nameSingular_fr".
            val LANG1 = "name_" + Configuration.LANGUAGE_CONFIGURATION
            val LANG1_SINGULAR = "nameSingular_" + Configuration.LANGUAGE_CONFIGURATION
            // When the suffixed name is missing or null, the first-language name falls back to the
            // plain "name" field.
            if (jObject.has(LANG1) && !jObject[LANG1].isJsonNull) {
                location.nameLang1 = jObject[LANG1].asString
            } else {
                location.nameLang1 = jObject["name"].asString
            }
            // The singular name is set only when the suffixed key exists, and a present but null
            // value falls back to the plain "nameSingular".
            if (jObject.has(LANG1_SINGULAR)) {
                if (!jObject[LANG1_SINGULAR].isJsonNull) {
                    location.nameSingularLang1 = jObject[LANG1_SINGULAR].asString
                } else {
                    location.nameSingularLang1 = jObject["nameSingular"].asString
                }
            }
            if (jObject.has("name") && !jObject["name"].isJsonNull) {
                location.nameLang2 = jObject["name"].asString
            }
        }

        return location
    }
}
