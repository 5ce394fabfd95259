/*
 * Exposes the completion percentage range as a search filter, formatted by FilterTextUIHelper as
 * min and max joined with a dash. A change means either bound differs between two queries.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.filter.FilterTextUIHelper
import com.talrinia.common.model.PropertySearchQueryModel

class CompletionPercentageFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.COMPLETION_PERCENTAGE.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // An absent range gives an empty value, and so does a null result from the helper.
        val percentage = model.completionPercentage ?: return ""
        return FilterTextUIHelper.getNumbersWithSeperator(
            percentage.min,
            percentage.max,
            "-"
        ) ?: ""
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        // A missing range or bound compares as 0, so no range and an explicit 0-0 range count as
        // unchanged.
        return (existingFilter.completionPercentage?.min ?: 0 != newFilter.completionPercentage?.min ?: 0)
                || (existingFilter.completionPercentage?.max ?: 0 != newFilter.completionPercentage?.max ?: 0)
    }
}
