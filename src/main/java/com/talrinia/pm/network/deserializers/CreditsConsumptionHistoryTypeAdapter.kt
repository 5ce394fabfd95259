/*
 * Builds a CreditsConsumptionHistoryResponse from the raw response. The array at
 * credits_consumption_history.ksa becomes the history list, and the pagination object is parsed
 * separately. Each part is turned back into a JSON string and parsed by a new Gson instance rather
 * than the supplied context, so adapters registered on the outer Gson do not apply to them.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.pm.model.CreditConsumptionHistory
import com.talrinia.pm.model.CreditsConsumptionHistoryResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CreditsConsumptionHistoryTypeAdapter: JsonDeserializer<CreditsConsumptionHistoryResponse> {
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?
    ): CreditsConsumptionHistoryResponse? {
        val creditConsumptionJsonObject: JsonObject? =
            json?.asJsonObject?.getAsJsonObject("credits_consumption_history")
        val paginationJsonObject: JsonObject? =
            json?.asJsonObject?.getAsJsonObject("pagination")


        // If the history object or its ksa array is missing, Kotlin's toString on null gives
        // "null", which Gson parses to a null list; that null is later replaced with an empty
        // list.
        val creditConsumptionJsonString = creditConsumptionJsonObject?.getAsJsonArray(
            "ksa")
            .toString()
        val type = object : TypeToken<List<CreditConsumptionHistory?>?>() {}.type
        val creditConsumptionHistoryList =
            Gson().fromJson<List<CreditConsumptionHistory>>(creditConsumptionJsonString, type)

        // map is used only for its side effect: each entry's location is moved onto its listing
        // and then cleared, so an entry without a listing simply loses its location.
        creditConsumptionHistoryList?.map {
            it.listing?.location = it.location
            it.location = null
        }

        // A missing pagination object likewise becomes "null" and yields a null paginationData.
        val paginationJsonString = paginationJsonObject.toString()
        val paginationData = Gson().fromJson(
            paginationJsonString,
            CreditsConsumptionHistoryResponse.Pagination::class.java
        )

        return CreditsConsumptionHistoryResponse(
            creditConsumptionHistoryList ?: ArrayList(),
            paginationData
        )
    }
}
