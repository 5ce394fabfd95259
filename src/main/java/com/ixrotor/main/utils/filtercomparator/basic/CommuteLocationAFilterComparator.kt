/*
 * Tracks the first commute location: its name is the logged value, while its coordinates decide
 * whether it changed.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.common.model.PropertySearchQueryModel

class CommuteLocationAFilterComparator: FilterDescriptor<PropertySearchQueryModel> {

    override fun getFilterName(): String = "loc_A"

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // A missing location logs as an empty string.
        return model.commuteLocationA?.name ?: ""
    }


    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel, newFilter: PropertySearchQueryModel
    ): Boolean {
        // Coordinates are concatenated as text, e.g. 25.2 and 55.3 give "25.255.3"; a missing
        // location stays "", and a rename at the same point is not a change.
        var existingFilterFormattedValue = ""
        existingFilter.commuteLocationA?.let {
            existingFilterFormattedValue = it.latitude.toString() + it.longitude.toString()
        }
        var newFilterFormattedValue = ""
        newFilter.commuteLocationA?.let {
            newFilterFormattedValue = it.latitude.toString() + it.longitude.toString()
        }

        return newFilterFormattedValue != existingFilterFormattedValue
    }
}
