/*
 * Turns a my-ads response object into an ArrayListWithTotalResultCount of AdInfo. Each element of
 * the listings array is turned back into a JSON string and parsed by AdInfoParser, then
 * pagination.total_count is stored as the total. Any exception, such as a missing listings or
 * pagination key, is logged and the list filled so far is returned instead of being thrown.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Logger
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Adapter for deserializing a list of my ads from API to UI model (my ad info)
 */
class MyAdsAdapter : JsonDeserializer<ArrayListWithTotalResultCount<AdInfo?>?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): ArrayListWithTotalResultCount<AdInfo?> {
        val list =
            ArrayListWithTotalResultCount<AdInfo?>()
        val jsonObject = json.asJsonObject
        try {
            val listingsJsonArray: JsonArray = jsonObject.get("listings").asJsonArray
            // An empty listings array skips the loop, but the total is still read from pagination.
            if (listingsJsonArray.size() > 0) {
                for (ad in listingsJsonArray) {
                    list.add(AdInfoParser.parseJsonToAdInfo(ad.toString()))
                }
            }
            // This is reached only after every listing has parsed, so one failing listing leaves
            // totalNumberOfResults unassigned.
            val jsonPagination = jsonObject["pagination"].asJsonObject
            val total = jsonPagination.asJsonObject["total_count"].asInt
            list.totalNumberOfResults = total
        } catch (e: Exception) {
            Logger.e(
                "my ads adapter issue ",
                e.message
            )
            e.printStackTrace()
        }
        return list
    }

    companion object {
        const val STR_OLX = "olx"
        const val STR_ZAMEEN = "zameen"
    }
}
