/*
 * Keeps one list of property types in memory and answers lookups by scanning it from start to end.
 * setPropertyTypes replaces the whole list, and every getter reads whatever list was set last.
 * Until it is called, the list is empty, so single-result lookups return null and filtering
 * lookups return an empty list. Single-result lookups return the first match in list order.
 * Filtering lookups build a new list in the stored order.
 */
package com.talrinia.common.util.helpers

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.api6.PropertyTypeInfo

/**
 * Holds the loaded property types and looks them up by id, parent id, slug or title.
 */
object PropertyTypesHelper {
    private var propertyTypes: List<PropertyTypeInfo> = ArrayList()

    fun getPropertyTypes(): List<PropertyTypeInfo> {
        return propertyTypes
    }

    fun setPropertyTypes(propertyTypesList: List<PropertyTypeInfo>) {
        // Stores the caller's list itself, not a copy. Later changes the caller makes to that list
        // show up in lookups.
        propertyTypes = propertyTypesList
    }

    /**
     * Returns the first element whose type id equals id. Any later element with the same id is
     * never reached.
     */
    fun getPropertyTypeById(id: Int): PropertyTypeInfo? {
        for (propertyType in propertyTypes) {
            if (propertyType.getTypeId() == id) {
                return propertyType
            }
        }
        return null
    }

    fun getPropertyTypeByParentId(id: Int): List<PropertyTypeInfo> {
        val selectedPropertyTypes = ArrayList<PropertyTypeInfo>()
        for (propertyType in propertyTypes) {
            if (propertyType.parentId == id) {
                selectedPropertyTypes.add(propertyType)
            }
        }
        return selectedPropertyTypes
    }

    fun getPropertyTypeByParentIdExcludingIds(id: Int, excludingTypeIds: List<Int>): List<PropertyTypeInfo> {
        val selectedPropertyTypes = ArrayList<PropertyTypeInfo>()
        for (propertyType in propertyTypes) {
            // Example: with id 5, excludingTypeIds [7], and types (7, parent 5) and (8, parent 5),
            // only type 8 is returned.
            if (propertyType.parentId == id && !excludingTypeIds.contains(propertyType.getTypeId())) {
                selectedPropertyTypes.add(propertyType)
            }
        }
        return selectedPropertyTypes
    }

    fun getPropertyTypeBySlug(slug: String): PropertyTypeInfo? {
        for (propertyType in propertyTypes) {
            // A slug matches if either language's htaccess value equals it, ignoring case, so
            // "Villa" and "villa" find the same entry.
            if (propertyType.getHtaccessLang1().equals(slug, ignoreCase = true) || propertyType.getHtAccessLang2()
                    .equals(slug, ignoreCase = true)
            ) {
                return propertyType
            }
        }
        return null
    }

    fun getPropertyTypeByTitle(title: String, enum: LanguageEnum): PropertyTypeInfo? {
        // Any enum value other than PRIMARY_LANGUAGE searches the second-language titles. Title
        // matching is exact and case-sensitive, unlike the slug lookup.
        if (enum == LanguageEnum.PRIMARY_LANGUAGE) {
            //searching in primary lang titles
            for (propertyType in propertyTypes) {
                if (propertyType.getTitleLang1() == title) {
                    return propertyType
                }
            }
        } else {
            //searching in secondary lang titles
            for (propertyType in propertyTypes) {
                if (propertyType.getTitleLang2() == title) {
                    return propertyType
                }
            }
        }
        return null
    }

    fun getPropertyTypesByIds(typeIds: ArrayList<Int>): List<PropertyTypeInfo> {
        val selectedPropertyTypes = ArrayList<PropertyTypeInfo>()
        for (propertyType in propertyTypes) {
            // The result keeps the stored list's order, not the order of typeIds, and repeated ids
            // add nothing extra. Example: typeIds [3, 1, 3] against stored order 1, 3 gives [1,
            // 3].
            if (typeIds.contains(propertyType.getTypeId())) {
                selectedPropertyTypes.add(propertyType)
            }
        }
        return selectedPropertyTypes
    }

    /**
     * get propertyTypes from matching ids
     * @param list type ids to match
     */
    fun getPropertyTypesFromMatchingIds(list: List<Int>): List<PropertyTypeInfo> {
        val filterPropertyType = ArrayList<PropertyTypeInfo>()
        for (propertyType in propertyTypes) {
            // Gives the same result as getPropertyTypesByIds, but accepts any List instead of an
            // ArrayList.
            if (list.contains(propertyType.getTypeId())) {
                filterPropertyType.add(propertyType)
            }
        }
        return filterPropertyType
    }

    fun getPropertyTypeByTitle(title: String): PropertyTypeInfo? {
        for (propertyType in propertyTypes) {
            // Each element is checked against both language titles before moving on, so the first
            // element matching either title wins.
            if (propertyType.getTitleLang1() == title || propertyType.getTitleLang2() == title) {
                return propertyType
            }
        }
        return null
    }
}
