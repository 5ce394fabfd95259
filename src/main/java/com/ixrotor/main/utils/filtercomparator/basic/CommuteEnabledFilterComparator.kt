/*
 * Reports the commute-search flag under the key "is_commute_enabled" and treats any flip of it
 * between two queries as a change.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.common.model.PropertySearchQueryModel

class CommuteEnabledFilterComparator : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String = "is_commute_enabled"

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        return newFilter.isCommuteBasedSearchEnabled != existingFilter.isCommuteBasedSearchEnabled
    }

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // Yields "true" or "false", so the value is never empty.
        return model.isCommuteBasedSearchEnabled.toString()
    }

}
