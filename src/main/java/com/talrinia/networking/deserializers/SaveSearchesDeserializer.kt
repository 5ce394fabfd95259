/*
 * Deserializes a JSON array of saved searches into a list, keeping the array's order. Each element
 * is turned back into a string and handed to SaveSearchParser.
 */
package com.talrinia.networking.deserializers

import com.talrinia.common.util.Logger
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SaveSearchesDeserializer : JsonDeserializer<ArrayList<SavedSearchInfo>> {
    override fun deserialize(
        element: JsonElement?, type: Type?,
        context: JsonDeserializationContext?
    ): ArrayList<SavedSearchInfo> {
        val savedSearchesValList = ArrayList<SavedSearchInfo>()
        try {
            // A null element yields an empty list.
            val jArray = element?.asJsonArray
            jArray?.forEach { saveSearchResponseObject ->
                val savedSearchInfo =
                        SaveSearchParser.parseJsonToSaveSearchInfoModel(saveSearchResponseObject.toString())
                savedSearchesValList.add(savedSearchInfo)
            }
        } catch (ex: Exception) {
            // On failure, such as input that is not an array or a bad element, the searches parsed
            // so far are still returned, because each one is added to the list before the next is
            // parsed.
            Logger.e("adinfo adapter issue ", ex.message)
            ex.printStackTrace()
        }

        return savedSearchesValList
    }
}
