/*
 * Detects a change in the beds selection between two search queries and renders the selection as a
 * semicolon-delimited analytics value.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class BedsFilterComparator: FilterDescriptor<PropertySearchQueryModel> {

    override fun getFilterName(): String = FiltersNameEnum.BEDS_FILTER.value

    override fun isFilterChanged(existingFilter: PropertySearchQueryModel, newFilter: PropertySearchQueryModel): Boolean {
        val existingFilterFormattedValue = existingFilter.beds.toList().joinToString(",")
        val newFilterFormattedValue = newFilter.beds.toList().joinToString(",")
        return newFilterFormattedValue != existingFilterFormattedValue
    }


    override fun getFilterValue(model: PropertySearchQueryModel): String {

        return model.beds.joinToString(";", ";", ";") {
            // Only the logged value maps "0" to "-1"; the comparison uses the raw strings, so
            // ["0","3"] logs ";-1;3;".
            if (it == "0") "-1" else it
        }
    }
}
