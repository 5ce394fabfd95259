/*
 * Turns a bundled JSON asset of property types into a shared list on Configuration and answers
 * lookups by delegating every query to PropertyTypesHelper, which holds the data the lookups read.
 * Construction runs loadPropertyTypes, so the helper receives Configuration.PROPERTY_TYPES_LIST
 * only if populatePropertyTypesFromAssets or other code set it before the repository was created.
 * Because loadPropertyTypes is open and called from init, a subclass override runs before that
 * subclass's own property initializers.
 */
package com.talrinia.common.repositories

import android.content.Context
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.helpers.PropertyTypesHelper
import kotlin.text.Charsets
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException

/**
 * Provides property types through [PropertyTypesHelper].
 *
 * @see PropertyTypesHelper
 */
open  class PropertyTypesRepository {

    init {
        loadPropertyTypes()
    }

    fun getPropertyTypes(): List<PropertyTypeInfo> {
        return PropertyTypesHelper.getPropertyTypes()
    }

    fun getPropertyTypeByParentTypeId(parentTypeId: Int): ArrayList<PropertyTypeInfo> {
        // The cast throws ClassCastException at runtime unless the helper hands back an ArrayList.
        return PropertyTypesHelper.getPropertyTypeByParentId(parentTypeId) as ArrayList<PropertyTypeInfo>
    }

    fun getPropertyTypesByIds(typeIds: ArrayList<Int>) : List<PropertyTypeInfo>?{
        return PropertyTypesHelper.getPropertyTypesByIds(typeIds)
    }

    /**
     * The return type is inferred from the helper call, so it follows whatever that method
     * declares.
     */
    fun getPropertyTypesByParentIdExcludingIds(parentId: Int, excludingIds: List<Int>) = PropertyTypesHelper.getPropertyTypeByParentIdExcludingIds(parentId, excludingIds)

    fun getPropertyTypeByTitle(title: String): PropertyTypeInfo? {
        return PropertyTypesHelper.getPropertyTypeByTitle(title)

    }

    fun getPropertyTypeBySlug(slug: String): PropertyTypeInfo? {
        return PropertyTypesHelper.getPropertyTypeBySlug(slug)
    }

    fun getPropertyTypeByTypeId(typeId: Int): PropertyTypeInfo? {
        return PropertyTypesHelper.getPropertyTypeById(typeId)
    }

    /**
     * Passes the property types from [Configuration.PROPERTY_TYPES_LIST] to
     * [PropertyTypesHelper], if that list is present.
     */
    open fun loadPropertyTypes(){

         Configuration.PROPERTY_TYPES_LIST?.let {
             PropertyTypesHelper.setPropertyTypes(it)
         }

    }

    /**
     * Parses the asset into [Configuration.PROPERTY_TYPES_LIST], which every repository created
     * afterwards hands to [PropertyTypesHelper]; only the exceptions below are handled.
     */
    fun populatePropertyTypesFromAssets(context: Context) {
        try {
            val input = context.assets.open("property_types.json")

            val size = input.available()

            val buffer = ByteArray(size)

            input.read(buffer)
            input.close()

            val json = String(buffer, Charsets.UTF_8)
            val reader = JSONArray(json)

            val list: MutableList<PropertyTypeInfo> = ArrayList()
            // Each array element must carry an integer id, plus name_singular and slug objects
            // keyed by both configured language codes. A missing key makes getInt or getString
            // throw JSONException, which discards the whole list. Only parent_id is optional: an
            // entry without it gets parentId 0.
            for (i in 0 until reader.length()) {
                val propertyTypeInfo = PropertyTypeInfo()
                propertyTypeInfo.typeId= reader.getJSONObject(i).getInt("id")
                propertyTypeInfo.parentId= reader.getJSONObject(i).optInt("parent_id", 0)
                // The alternate and the main title fields both take the same name_singular value
                // for each language.
                propertyTypeInfo.titleAlt1Lang1= reader.getJSONObject(i).getJSONObject("name_singular").getString(Configuration.PRIMARY_LANGUAGE)
                propertyTypeInfo.titleAlt1Lang2= reader.getJSONObject(i).getJSONObject("name_singular").getString(Configuration.SECONDARY_LANGUAGE)
                propertyTypeInfo.titleLang1= reader.getJSONObject(i).getJSONObject("name_singular").getString(Configuration.PRIMARY_LANGUAGE)
                propertyTypeInfo.titleLang2= reader.getJSONObject(i).getJSONObject("name_singular").getString(Configuration.SECONDARY_LANGUAGE)
                propertyTypeInfo.htaccessLang1= reader.getJSONObject(i).getJSONObject("slug").getString(Configuration.PRIMARY_LANGUAGE)
                propertyTypeInfo.htAccessLang2= reader.getJSONObject(i).getJSONObject("slug").getString(Configuration.SECONDARY_LANGUAGE)
                list.add(propertyTypeInfo)
            }
            // This is assigned only after every element has parsed, so a failure anywhere leaves
            // the previous list as it was. Repositories that already exist do not see the new list
            // unless loadPropertyTypes runs again.
            Configuration.PROPERTY_TYPES_LIST = list


        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
