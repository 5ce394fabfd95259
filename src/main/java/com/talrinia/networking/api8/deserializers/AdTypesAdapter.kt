/*
 * Flattens the data array of property types into one list in which each type is followed directly
 * by its sub_types. A single running order counter numbers every entry across the whole walk. Each
 * entry copies id, title, alternate_title and slug_sale, and the slug fills both slug fields. On
 * any parsing error the error is logged and the entries collected so far are returned.
 */
package com.talrinia.networking.api8.deserializers

import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AdTypesAdapter : JsonDeserializer<List<PropertyTypeInfo>> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): List<PropertyTypeInfo> {
        val propertyTypeInfoList : MutableList<PropertyTypeInfo> = ArrayList()
        val jsonObject = json.asJsonObject

        // Types and subtypes share this counter: a type with two subtypes followed by another type
        // gives orders 0, 1, 2 and then 3.
        var order = 0
        var pt: PropertyTypeInfo

        try {
            val data  = jsonObject["data"].asJsonArray

            for (element in data) {
                pt = PropertyTypeInfo()

                val id = element.asJsonObject["id"].asInt
                val title = element.asJsonObject["title"].asString
                val altTitle = element.asJsonObject["alternate_title"].asString
                val subTypesArray = element.asJsonObject["sub_types"].asJsonArray
                val slug = element.asJsonObject["slug_sale"].asString

                pt.typeId = id
                pt.order = order
                pt.titleLang1 = title; pt.titleAlt1Lang1 = altTitle
                pt.htaccessLang1 = slug; pt.htAccessLang2 = slug
                // The parent is added before its subtypes are read, so a failure inside sub_types
                // still keeps the parent in the returned list.
                propertyTypeInfoList.add(pt)

                subTypesArray.forEach {
                    val st = PropertyTypeInfo()
                    order += 1

                    st.parentId = id
                    val subTypeId = it.asJsonObject["id"].asInt
                    val subTypeTitle = it.asJsonObject["title"].asString
                    val subTypeAltTitle = it.asJsonObject["alternate_title"].asString
                    val subTypeSlug = it.asJsonObject["slug_sale"].asString

                    st.typeId = subTypeId
                    st.order = order
                    st.titleLang1 = subTypeTitle; st.titleAlt1Lang1 = subTypeAltTitle
                    st.htaccessLang1 = subTypeSlug; st.htAccessLang2 = subTypeSlug

                    propertyTypeInfoList.add(st)

                }

                order += 1

            }

        }catch (ex : Exception){
            ex.printStackTrace()
            Logger.e("types sync issue ", ex.message)
        }

        return propertyTypeInfoList
    }
}
