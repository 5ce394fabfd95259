/*
 * Exposes the maximum price as a search filter, using the text form of priceMax as the value. Any
 * difference in priceMax between the existing and new query counts as a change.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class PriceMaxFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.PRICE_MAX_FILTER.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.priceMax.toString()
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        return (newFilter.priceMax != existingFilter.priceMax)
    }
}
