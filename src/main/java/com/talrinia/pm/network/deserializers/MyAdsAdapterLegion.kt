/*
 * Deserializes a my-ads response the same way as the plain adapter, but parses each listing with
 * AdInfoParserLegion, passing true. The parser returns a wrapper whose adInfo may be null. Items
 * are added in listings order, and pagination.total_count becomes the total. Exceptions are logged
 * and printed, and the partly filled list is returned.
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
 * Adapter for deserializing a list of my Legion ads from API to UI model (AdInfo)
 */
class MyAdsAdapterLegion : JsonDeserializer<ArrayListWithTotalResultCount<AdInfo?>?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): ArrayListWithTotalResultCount<AdInfo?> {
        val list = ArrayListWithTotalResultCount<AdInfo?>()
        val listUi = ArrayList<AdInfo>()
        val jsonObject = json.asJsonObject
        try {
            val myAdsArray: JsonArray = jsonObject["listings"].asJsonArray
            if (myAdsArray.size() > 0) {
                for (ad in myAdsArray) {
                    val uiAdInfoMetadata = AdInfoParserLegion.parseJsonToAdInfo(ad.toString(), true)
                    // Listings whose wrapper has no adInfo are dropped. For example, 10 listings
                    // with 2 empty wrappers give a list of 8, while total_count still carries the
                    // server's count.
                    if (uiAdInfoMetadata.adInfo != null) {
                        list.add(uiAdInfoMetadata.adInfo)
                        listUi.add(uiAdInfoMetadata.adInfo!!)
                    }
                }
            }
            // If a listing throws inside the loop, control jumps to the catch and this total is
            // not set.
            val jsonPagination = jsonObject["pagination"].asJsonObject
            val total = jsonPagination.asJsonObject["total_count"].asInt
            list.totalNumberOfResults = total
        } catch (e: Exception) {
            Logger.e("my ads adapter issue ", e.message)
            e.printStackTrace()
        }
        return list
    }
}
