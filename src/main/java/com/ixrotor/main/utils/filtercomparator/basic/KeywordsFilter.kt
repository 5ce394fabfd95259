/*
 * Exposes the keyword list as a search filter, with keywords joined by semicolons as its value.
 * Change detection compares the keyword lists as joined text.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class KeywordsFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.KEYWORDS_FILTER.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.keywords.joinToString(";")
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        // Joining keeps list order, so the same keywords reordered count as a change.
        val existingFilterResult = existingFilter.keywords.toList().joinToString(",")
        val newFilterResult = newFilter.keywords.toList().joinToString(",")

        return newFilterResult != existingFilterResult
    }
}
