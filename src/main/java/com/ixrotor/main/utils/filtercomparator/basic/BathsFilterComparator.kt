/*
 * Decides whether the baths selection differs between two search queries and formats it for
 * analytics; the comparison counts element order as well as values.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class BathsFilterComparator: FilterDescriptor<PropertySearchQueryModel> {

    override fun getFilterName(): String = FiltersNameEnum.BATHS_FILTER.value

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel, newFilter: PropertySearchQueryModel
    ): Boolean {
        val existingFilterFormattedValue = existingFilter.baths.toList().joinToString(",")
        val newFilterFormattedValue = newFilter.baths.toList().joinToString(",")
        return newFilterFormattedValue != existingFilterFormattedValue
    }


    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // Each value is wrapped in semicolons, so ["1","2"] gives ";1;2;" and an empty list gives
        // ";;".
        return model.baths.joinToString(";", ";", ";")
    }
}
