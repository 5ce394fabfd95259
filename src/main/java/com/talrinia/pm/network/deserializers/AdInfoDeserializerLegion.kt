/*
 * Gson adapter that unwraps the "listing" member of a response and hands it to AdInfoParser,
 * returning an empty AdInfo when that member is missing, JSON null, or fails to parse.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class AdInfoDeserializerLegion : JsonDeserializer<AdInfo> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdInfo {

        val adInfo = AdInfo()
        val data: JsonObject? = json?.asJsonObject
        try {
            if (data != null && data.has("listing")) {
                val listingData = data["listing"]
                // has() is true for "listing": null as well, so this JsonNull check is what keeps
                // asJsonObject from throwing.
                if (listingData != null && listingData.isJsonNull == false){
                    val listingJsonObject = data["listing"].asJsonObject
                    // The listing is serialized back to a string because the parser takes text,
                    // not a Gson tree.
                    return AdInfoParser.parseJsonToAdInfo(listingJsonObject.toString())
                }
            }
        }catch (e:Exception){
            Logger.e("adinfo adapter issue ",e.message)
            e.printStackTrace()
        }



        return adInfo
    }
}
