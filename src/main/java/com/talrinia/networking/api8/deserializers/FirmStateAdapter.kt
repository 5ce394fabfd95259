/*
 * Reads the data array as plain strings into a list in response order. If the data array is
 * missing or an element cannot be read as a string, parsing stops, the error is logged, and the
 * strings gathered so far are returned.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FirmStateAdapter : JsonDeserializer<List<String>> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): List<String> {
        val firmstateUUIDList : MutableList<String> = ArrayList()
        val jsonObject = json.asJsonObject

        try {
            val array  = jsonObject["data"].asJsonArray

            for (element in array) {
                val firmStateUUID = element.asString
                firmstateUUIDList.add(firmStateUUID)
            }
        }catch (ex : Exception){
            ex.printStackTrace()
            Logger.e("FirmStateAdapter issue ", ex.message)
        }

        return firmstateUUIDList
    }
}
