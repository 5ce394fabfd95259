/*
 * Reads a response's data object into a single AdInfo and returns it in a one-element list. The
 * list always has exactly one item, even when parsing fails; in that case the error is logged and
 * the item keeps the fields set before the failure.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class UpgradeProductAdapter : JsonDeserializer<List<AdInfo>> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): List<AdInfo> {
        val adInfoList : MutableList<AdInfo> = ArrayList()
        val adInfo = AdInfo()

        val jsonObject = json.asJsonObject

        try {
           val data = jsonObject["data"].asJsonObject
            adInfo.propertyId = data.asJsonObject["id"].asString
            adInfo.propertyFlag = data.asJsonObject["flag"].asString
            adInfo.status = data.asJsonObject["firmstate"].asString
            adInfo.reviewListing = data.asJsonObject["review_listing"].asInt
            // time_to_mark_refresh must be a JSON object with an hours key; if it is missing or
            // not an object, the cast throws and externalID is left unset.
            adInfo.timeToMarkRefresh = (data.asJsonObject["time_to_mark_refresh"] as JsonObject)["hours"].asString

            adInfo.externalID = data.asJsonObject["id"].asString

        }catch (ex : Exception){
            Logger.e("upgrade product adapter issue ", ex.message)
        }

        adInfoList.add(adInfo)
        return adInfoList
    }
}
