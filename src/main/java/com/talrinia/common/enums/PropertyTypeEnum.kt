/*
 * Property types with resource ids for their type id and name, plus a fixed numeric id used as a
 * fallback.
 */
package com.talrinia.common.enums

import android.content.Context

import res.IntegerIds
import app.res.ResourceIds

enum class PropertyTypeEnum(var resTypeId:Int,var resTypeName:Int,@JvmField var typeId:Int) {
    COMMERCIAL(IntegerIds.commercial, ResourceIds.commercial,2),
    RESIDENTIAL(IntegerIds.residential,ResourceIds.residential,1),
    INDUSTRIAL(IntegerIds.industrial,ResourceIds.industrial,32),
    PLOTS(IntegerIds.plots,ResourceIds.plots,-1),
    PROPERTY_TYPE(IntegerIds.residential,ResourceIds.propertyType,1);

    /**
     * Uses the integer resource when a Context exists, and typeId otherwise.
     */
    fun getTypeId(context: Context?): Int {
        return context?.resources?.getInteger(resTypeId) ?: typeId
    }

    fun getTypeName(context: Context?): String{
        return context?.resources?.getString(resTypeName) ?: ""
    }

    /**
     * Id 1 matches RESIDENTIAL before PROPERTY_TYPE, which gives "residential"; unmatched ids also
     * give "residential".
     */
    fun getNameFromId(id: Int): String {
        return (values().find {
            it.typeId == id
        }?.name?:RESIDENTIAL.name).lowercase()
    }
}
