/*
 * Reads the object at credits_consumption_summary.ksa and parses it into a
 * CreditsConsumptionSummary with a new Gson instance, not the supplied context.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.pm.model.CreditsConsumptionSummary
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CreditsConsumptionSummaryTypeAdapter: JsonDeserializer<CreditsConsumptionSummary> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CreditsConsumptionSummary? {
        // asJsonObject throws if the root is not an object, and getAsJsonObject throws a
        // ClassCastException if either key holds a value that is not an object, such as an array.
        val creditConsumptionJsonObject: JsonObject? =
            json?.asJsonObject?.getAsJsonObject("credits_consumption_summary")

        // When either object is missing, the string "null" is what gets parsed, which gives null.
        val creditConsumptionJsonString = creditConsumptionJsonObject?.getAsJsonObject(
            "ksa")
            .toString()
        val type = object : TypeToken<CreditsConsumptionSummary?>() {}.type
        return Gson().fromJson<CreditsConsumptionSummary?>(creditConsumptionJsonString, type)
    }
}
