/*
 * Converts the data array of a pre-signed upload response into PreSignedItem objects, one per
 * element in response order, each taking its upload_url and uuid.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.networking.models.legion.PreSignedItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * On any malformed element a JsonParseException is thrown rather than returning a partial list.
 */
class PreSignedUrlAdapter : JsonDeserializer<List<PreSignedItem>> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): List<PreSignedItem> {
        val itemsList: MutableList<PreSignedItem> = ArrayList()
        val jsonObject = json.asJsonObject

        try {

            // getting images array
            val array = jsonObject["data"].asJsonArray

            for (element in array) {
                val preSigned = PreSignedItem()
                val url = element.asJsonObject["upload_url"].asString
                val uuid = element.asJsonObject["uuid"].asString

                preSigned.uploadUrl = url
                preSigned.uuid = uuid

                itemsList.add(preSigned)
            }
        } catch (ex: Exception) {
            // The original exception is kept as the cause, and Gson passes this JsonParseException
            // on to the caller of fromJson.
            throw JsonParseException("Malformed pre-signed URL response", ex)
        }

        return itemsList
    }
}
