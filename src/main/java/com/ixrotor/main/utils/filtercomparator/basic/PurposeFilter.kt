/*
 * Reports a search query's purpose slug as the filter value, and detects a purpose change by
 * comparing purpose ids only.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class PurposeFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.PURPOSE_FILTER.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.purpose.slug
    }

    /**
     * A new slug with the same id is not a change. The let block only names existingFilter as it;
     * it adds no null handling for the query itself.
     */
    override fun isFilterChanged(existingFilter: PropertySearchQueryModel, newFilter: PropertySearchQueryModel): Boolean {
        existingFilter.let {
            if (newFilter.purpose.id != it.purpose?.id) {
                return true
            }
        }
        return false
    }

}
