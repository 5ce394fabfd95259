/*
 * Builds a cache from parent property-type id to its child type list, filled in the constructor
 * for the residential, plot, commercial and industrial parents. When
 * ConfigurationBL.IS_ADD_PROPERTY_TYPE_SELECT_ALL is true, each of these four lists gets a
 * select-all entry at its front. Other parent ids are fetched from the repository on first request
 * and stored, so later calls reuse that list.
 */
package com.talrinia.browselisting.utils

import android.content.Context
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import java.util.HashMap

// contains property types map (parent and child) of all property types
class PropertyTypeManager(context: Context, var propertyTypesRepository: PropertyTypesRepository) {

    /**
     * Keyed by parent type id; entries are added but never removed.
     */
    private val map: HashMap<Int, List<PropertyTypeInfo>> = HashMap()

    init {
        val residentialTypeList = propertyTypesRepository.getPropertyTypeByParentTypeId(
            PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
        )
        val plotTypeList = propertyTypesRepository.getPropertyTypeByParentTypeId(
            PropertyTypeEnum.PLOTS.getTypeId(context)
        )
        val commercialTypeList = propertyTypesRepository.getPropertyTypeByParentTypeId(
            PropertyTypeEnum.COMMERCIAL.getTypeId(context)
        )
        val industrialTypeList = propertyTypesRepository.getPropertyTypeByParentTypeId(
            PropertyTypeEnum.INDUSTRIAL.getTypeId(context)
        )

        // Only the four prefilled lists get the select-all entry; lists fetched later by the
        // getters never do.
        when (ConfigurationBL.IS_ADD_PROPERTY_TYPE_SELECT_ALL) {
            true -> {
                // Index 0 puts the entry ahead of the real types, and each list gets its own new
                // instance.
                residentialTypeList.add(0, addSelectAllType())
                plotTypeList.add(0, addSelectAllType())
                commercialTypeList.add(0, addSelectAllType())
                industrialTypeList.add(0, addSelectAllType())
            }
            else -> {
            }
        }

        map[PropertyTypeEnum.RESIDENTIAL.getTypeId(context)] = residentialTypeList
        map[PropertyTypeEnum.PLOTS.getTypeId(context)] = plotTypeList
        map[PropertyTypeEnum.COMMERCIAL.getTypeId(context)] = commercialTypeList
        map[PropertyTypeEnum.INDUSTRIAL.getTypeId(context)] = industrialTypeList
    }

    /**
     * Returns a fresh entry with id and typeId both 0, used as the select-all marker.
     */
    fun addSelectAllType(): PropertyTypeInfo {
        val selectAllType = PropertyTypeInfo()
        selectAllType.id = 0
        selectAllType.typeId = 0
        return selectAllType
    }

    fun getPropertyTypeByParentId(parentTypeId: Int): List<PropertyTypeInfo>? {
        // Queries only on a cache miss; a hit returns the stored list.
        if (map.isNullOrEmpty() || !map.containsKey(parentTypeId)) {
            map[parentTypeId] =
                propertyTypesRepository.getPropertyTypeByParentTypeId(parentTypeId)
        }
        return map[parentTypeId]
    }

    fun getPropertyTypeByParentId(
        parentTypeId: Int,
        excludingTypeIds: List<Int?>
    ): List<PropertyTypeInfo>? {
        // Exclusions apply only when this parent is not cached yet; a stored list, including one
        // the constructor added, comes back with nothing removed.
        if (map.isNullOrEmpty() || !map.containsKey(parentTypeId)) {
            map[parentTypeId] =
                propertyTypesRepository.getPropertyTypesByParentIdExcludingIds(
                    parentTypeId,
                    excludingTypeIds.filterNotNull()
                )
        }
        return map[parentTypeId]
    }
}
