/*
 * Exposes the furnishing status as a search filter, returning it unchanged as the value and
 * reporting a change whenever it differs between two queries.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class FurnishingStatusFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.FURNISHING_STATUS.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.furnishingStatus
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean{
        return (newFilter.furnishingStatus != existingFilter.furnishingStatus)
    }
}
