/*
 * Exposes the completion status as a search filter and reports a change whenever the raw status
 * differs between two queries.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class CompletionStatusFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.COMPLETION_STATUS.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.completionStatus ?: ""
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        // Raw values are compared, so null against an empty status is a change even though both
        // report "".
        return (newFilter.completionStatus != existingFilter.completionStatus)
    }
}
