/*
 * Exposes the maximum commute travel time as a search filter. Its value is the travel time as
 * text, and any difference in travelTime between two queries counts as a change.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.common.model.PropertySearchQueryModel

class CommuteTimeMaxFilter: FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        "commute_time_max"
    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.travelTime.toString()
    }

    override fun isFilterChanged(existingFilter: PropertySearchQueryModel,
                                 newFilter: PropertySearchQueryModel): Boolean {
        return (existingFilter.travelTime != newFilter.travelTime)
    }
}
