/*
 * Gson deserializer for Agent. A fresh Gson with no adapters maps every field by reflection, so
 * this deserializer is not re-entered, and the name is then overwritten according to the
 * configured language.
 */
package com.talrinia.browselisting.parser

import com.talrinia.common.model.Agent
import com.talrinia.common.util.Configuration
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AgentParser : JsonDeserializer<Agent> {

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): Agent? {
        val jsonObject = json.asJsonObject
        val agent = Gson().fromJson(json, Agent::class.java)
        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            agent?.name = jsonObject.get("name").asString
        } else {
            // Prefer the localized name and fall back to the default one when it is missing or null
            if (jsonObject.has("name_${Configuration.LANGUAGE_CONFIGURATION}") && !jsonObject.get("name_${Configuration.LANGUAGE_CONFIGURATION}").isJsonNull) {
                // With language "ar", for example, the name is read from "name_ar"; an absent key
                // or JSON null falls back to "name" below.
                agent?.name = jsonObject.get("name_${Configuration.LANGUAGE_CONFIGURATION}").asString
            } else {
                agent?.name = jsonObject.get("name").asString
            }
        }
        return agent
    }
}
