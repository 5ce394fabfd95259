/*
 * Exposes the property type as a search filter. A specific type is preferred over the parent type,
 * both for the value and for change detection.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.PropertySearchQueryModel

class PropertyTypeFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.PROPERTY_TYPE_FILTER.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // Without a specific type, only the residential parent id gives "residential"; every other
        // parent id gives "commercial".
        return model.propertyType?.titleLang1 ?: if (model.typeParentId == PropertyTypeEnum.RESIDENTIAL.typeId) "residential" else "commercial"
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        // Each side uses its specific type id when set, else its parent id, so switching between a
        // parent and a specific type with a different id counts as a change.
        val newPropertyTypeId = existingFilter.propertyType?.typeId ?: existingFilter.typeParentId
        val oldPropertyTypeId = newFilter.propertyType?.typeId ?: newFilter.typeParentId

        return (newPropertyTypeId  != oldPropertyTypeId )
    }
}
