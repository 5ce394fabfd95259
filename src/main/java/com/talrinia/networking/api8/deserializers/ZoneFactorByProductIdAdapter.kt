/*
 * Reads zoneFactor, availableCredits and creditToDeduct from the data object into one
 * ZoneFactorModel. The model is returned as a one-element list even on failure, with its message
 * fields set to empty strings.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.common.model.ZoneFactorModel
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ZoneFactorByProductIdAdapter : JsonDeserializer<List<ZoneFactorModel>> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): List<ZoneFactorModel> {
        val zoneFactorList : MutableList<ZoneFactorModel> = ArrayList()
        val item = ZoneFactorModel()

        val jsonObject = json.asJsonObject


        try {
           val data = jsonObject["data"].asJsonObject
            // Both values are read before any field is set, so if either is missing the item stays
            // wholly at its defaults.
            val factor = data.asJsonObject["zoneFactor"].asFloat
            val credits = data.asJsonObject["availableCredits"].asDouble


            item.creditsToDeduct = data.asJsonObject["creditToDeduct"].asDouble
            // Confirmation is flagged only for a factor strictly above 1: 1.0 gives 0, 1.5 gives
            // 1.
            item.isConfirm = if (factor > 1f) 1 else 0
            item.message = ""
            item.quantity = factor


            // Zero or negative credits give no quota.
            item.hasQuota = if (credits > 0) true else false
            item.availableQuota = credits
            item.errorMessage = ""


        }catch (ex : Exception){
            Logger.e("ZoneFactorAndCreditsAdapter issue ", ex.message)
        }

        zoneFactorList.add(item)
        return zoneFactorList
    }

}
