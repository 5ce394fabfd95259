/*
 * Reads a response's data object into one AdInfo: id, beds, baths, flag, firmstate and two integer
 * flags, then the optional per-platform results under platform_response. The class is open, so
 * subclasses can override deserialize. Any exception is caught silently. The AdInfo is then
 * returned with every field set before the failure and the rest at their defaults.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.common.model.ui.AdInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class PostUpdateAdAdapter : JsonDeserializer<AdInfo> {
    private val OLX_CONSTANT = "olx"
    val ZAMEEN_VARIANT = "zameen"

    private  val MESSAGE_KEY = "message"
    private  val ERRORS_KEY = "errors"
    private  val  STATUS_KEY = "status"
    private  val  DATA_KEY = "data"
    private  val  PLATFORM_RESPONSE_KEY = "platform_response"
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): AdInfo {
        val adInfo = AdInfo()

        val jsonObject = json.asJsonObject

        try {
           val data = jsonObject[DATA_KEY].asJsonObject
            // Assignments run in this order, so a missing or null key stops parsing and leaves
            // later fields, including the platform results, unset.
            adInfo.propertyId = data.asJsonObject["id"].asString
            adInfo.beds = data.asJsonObject["beds"].asString
            adInfo.baths = data.asJsonObject["baths"].asString
            adInfo.propertyPackage = data.asJsonObject["flag"].asString
            adInfo.status = data.asJsonObject["firmstate"].asString
            adInfo.reviewListing = data.asJsonObject["review_listing"].asInt
            adInfo.adVisibility = data.asJsonObject["show_on_web"].asInt




            // This block fills in the data for success/Failure responses from portals and olx
            val platformResponseObject = data.asJsonObject.get(PLATFORM_RESPONSE_KEY)?.asJsonObject
            // A missing platform_response skips this block; one present as JSON null makes
            // asJsonObject throw, which the catch below absorbs.
            if(platformResponseObject != null){
                if (platformResponseObject.has(OLX_CONSTANT)){
                    val olxObject = platformResponseObject.asJsonObject[OLX_CONSTANT]?.asJsonObject
                    val isOlxSuccess = olxObject?.asJsonObject?.get(STATUS_KEY)?.asBoolean
                    val olxMessage = olxObject?.asJsonObject?.get(MESSAGE_KEY)?.asString

                    // Comparing with true turns a missing status into false; a platform entry
                    // without a message leaves its message null.
                    adInfo.statusOlx = isOlxSuccess == true
                    adInfo.messageOLX = olxMessage
                }

                if (platformResponseObject.has(ZAMEEN_VARIANT)){
                    val zameenObject = platformResponseObject.asJsonObject[ZAMEEN_VARIANT]?.asJsonObject
                    val isZameenSuccess = zameenObject?.asJsonObject?.get(STATUS_KEY)?.asBoolean
                    val zameenMessage = zameenObject?.asJsonObject?.get(MESSAGE_KEY)?.asString
                    adInfo.statusZameen = isZameenSuccess == true
                    adInfo.messageZameen = zameenMessage
                }

            }
            

        }catch (ex : Exception){

        }


        return adInfo
    }
}
