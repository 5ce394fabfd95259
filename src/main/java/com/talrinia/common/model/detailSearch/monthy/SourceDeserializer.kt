package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.JsonDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Picks the price keys by flavor, so one Source model can read responses carrying either
 * currency's fields.
 */
class SourceDeserializer(private val flavor: String) : JsonDeserializer<Source> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Source {
        val obj = json.asJsonObject

        // Price keys depend on the app flavor's currency
        var avgPrice = "avg_price_ep"
        var avgPsf = "avg_psf_ep"
        var prevAvgPsf = "prev_avg_psf_ep"

        // Any flavor other than exactly "bayut" falls back to the "_ep" keys.
        if (flavor == "bayut") {
            avgPrice = "avg_price_aed"
            avgPsf = "avg_psf_aed"
            prevAvgPsf = "prev_avg_psf_aed"
        }

        // Absent keys and JSON nulls become null; a non-primitive value would
        // throw from asString.
        return Source(
            obj.get(avgPrice)?.takeIf { !it.isJsonNull }?.asString,
            obj.get(avgPsf)?.takeIf { !it.isJsonNull }?.asString,
            obj.get("month")?.takeIf { !it.isJsonNull }?.asString,
            obj.get(prevAvgPsf)?.takeIf { !it.isJsonNull }?.asString,
        )
    }
}
