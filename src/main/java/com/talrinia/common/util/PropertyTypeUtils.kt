/*
 * Indexes the repository's property types by typeId converted to a string, so lookups use keys
 * such as "4".
 */
package com.talrinia.common.util

import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.PropertyTypesRepository

class PropertyTypeUtils(propertyTypesRepository: PropertyTypesRepository) {

    /**
     * The repository is read only on first access; a later entry with the same typeId replaces the
     * earlier one.
     */
    val propertyTypesMap: HashMap<String, PropertyTypeInfo> by lazy {
        val map = HashMap<String, PropertyTypeInfo>()
        for (property: PropertyTypeInfo in propertyTypesRepository.getPropertyTypes())
            map.put(property.typeId.toString(), property)
        map
    }
}
