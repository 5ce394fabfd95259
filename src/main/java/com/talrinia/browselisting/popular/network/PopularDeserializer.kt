/*
 * Turns a JSON response holding a "responses" array into a PopularPropertyType made of three lists
 * of integer keys. Each response is walked down aggregations.group.buckets, and every bucket
 * object that has a "key" contributes its integer value. The first three responses fill the three
 * constructor slots by position. Gson errors of the two caught kinds are logged and replaced with
 * a no-argument PopularPropertyType.
 */
package com.talrinia.browselisting.popular.network

import com.talrinia.browselisting.model.PopularPropertyType
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class PopularDeserializer : JsonDeserializer<PopularPropertyType> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): PopularPropertyType {
        try {
            val jsonObject = element as JsonObject

            val responses = jsonObject.getAsJsonArray("responses") // Find responses array
                    ?.map {
                        // For each response, find its aggregations.group.buckets array
                        it?.asJsonObject
                                ?.getAsJsonObject("aggregations")
                                ?.getAsJsonObject("group")
                                ?.getAsJsonArray("buckets")
                                ?.mapNotNull { bucket -> // Map buckets array to list of inner keys
                                    if (bucket.isJsonObject) bucket.asJsonObject?.getAsJsonPrimitive("key")?.asInt else null
                                }
                                // Use an empty list is missing or malformed
                                ?: emptyList()
                    } // Use an empty list if "responses" is missing or malformed
                    ?: emptyList()

            // Position decides the slot: responses 0, 1 and 2 go to the first, second and third
            // arguments. With only two responses the third list is empty, and any response after
            // the third is ignored.
            return PopularPropertyType(
                responses.getOrNull(0) ?: emptyList(),
                responses.getOrNull(1) ?: emptyList(),
                responses.getOrNull(2) ?: emptyList()
            )
        } catch (exception: JsonSyntaxException) {
            Logger.logCrashlyticsException(exception)
            return PopularPropertyType()
        } catch (exception: IllegalStateException) {
            Logger.logCrashlyticsException(exception)
            return PopularPropertyType()
        }
    }
}
