/*
 * Deserializes a response by taking its price_check member, turning it back into JSON text and
 * handing that to PriceCheckParser. When that step throws, the message is logged at debug level
 * and a freshly constructed, empty PriceCheckModel is returned in place of a parsed one.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.common.util.Logger
import com.talrinia.networking.models.PriceCheckModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PriceCheckAdapter : JsonDeserializer<PriceCheckModel?> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): PriceCheckModel {
        val jsonObject = json.asJsonObject
        // Built up front so that it can serve as the fallback result after the catch.
        val result = PriceCheckModel()
        try {
            // Any failure while reading or parsing price_check is caught below, so it never
            // reaches Gson's caller.
            val priceCheckString = jsonObject["price_check"].toString()
            val res = PriceCheckParser.parseJsonToPriceCheckModel(priceCheckString)
            return res
        } catch (e: Exception) {
            Logger.d("PriceCheckAdapter", "PriceCheckException: " + e.message)
        }
        return result
    }
}
