/*
 * Reads a quota response's "data" object and copies values from its "zameen" and "olx" children
 * into one ZoneFactorModel. The "zameen" block is read and fully written to the model before the
 * "olx" block is touched. Failures while reading the nested fields are logged and swallowed. A
 * caller can therefore get a model with only the first block filled in, or with defaults only.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.common.model.ZoneFactorModel
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Zone quota deserializer
 */
class ZoneQuotaAdapter : JsonDeserializer<ZoneFactorModel?> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): ZoneFactorModel? {
        var zoneFactor = ZoneFactorModel()
        val jObject = json.asJsonObject
        try {
            val jData = jObject["data"].asJsonObject
            val jZameen = jData.asJsonObject["zameen"]
            val errorMessage = jZameen.asJsonObject["message"].asString
            val factor = jZameen.asJsonObject["factor"].asFloat
            val availableQuota = jZameen.asJsonObject["available_quota"].asDouble
            val qty = jZameen.asJsonObject["quantity"].asFloat
            // isConfirm becomes 1 only when factor is strictly above 1: a factor of 1.5 gives 1,
            // and a factor of exactly 1.0 gives 0.
            zoneFactor.setIsConfirm(if (factor > 1) 1 else 0)
            zoneFactor.quantity = qty
            zoneFactor.message = errorMessage
            // Quota counts as available only when it is strictly positive, so 0.0 or a negative
            // value leaves hasQuota false.
            if (availableQuota > 0) {
                zoneFactor.hasQuota = true
            } else {
                zoneFactor.hasQuota = false
            }
            zoneFactor.availableQuota = availableQuota
            zoneFactor.errorMessage = errorMessage
            //olx
            val jOLX = jData.asJsonObject["olx"]
            val errorMessageOLX = jOLX.asJsonObject["message"].asString
            val factorOLX = jOLX.asJsonObject["factor"].asFloat
            val availableQuotaOLX = jOLX.asJsonObject["available_quota"].asDouble
            val qtyOLX = jOLX.asJsonObject["quantity"].asFloat
            if (availableQuotaOLX > 0) {
                zoneFactor.hasOLXQuota = true
            } else {
                zoneFactor.hasOLXQuota = false
            }
            zoneFactor.availableQuotaOLX = availableQuotaOLX
            // The OLX message fills both the error field and the plain message field, the same way
            // the first block sets message and errorMessage.
            zoneFactor.olxErrorMessage = errorMessageOLX
            zoneFactor.olxMessage = errorMessageOLX
        } catch (ex: Exception) {
            Logger.e("features sync issue ", ex.message)
        }
        return zoneFactor
    }
}
