/*
 * Gson deserializer that builds UiAdInfoMetadata by passing the element's JSON text to
 * AdInfoParserLegion; any exception thrown by that parse is logged and a default UiAdInfoMetadata
 * is returned instead.
 */
package com.talrinia.pm.network.deserializers.legion

import com.talrinia.common.util.Logger
import com.talrinia.pm.mylistings.models.UiAdInfoMetadata
import com.talrinia.pm.network.deserializers.AdInfoParserLegion
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AdInfoDeserializerLegion : JsonDeserializer<UiAdInfoMetadata> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): UiAdInfoMetadata {
        val model = UiAdInfoMetadata()
        val md = element?.asJsonObject
        try {
            return AdInfoParserLegion.parseJsonToAdInfo(md.toString())
        } catch (ex : Exception){
            Logger.e("adinfo adapter issue ",ex.message)
            ex.printStackTrace()
        }
        // Reached only when parsing threw, so the caller gets the empty default rather than an
        // exception.
        return model
    }
}
