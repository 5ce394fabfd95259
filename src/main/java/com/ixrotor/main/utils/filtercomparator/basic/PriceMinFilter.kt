/*
 * Exposes the minimum price as a search filter, using the text form of priceMin as the value. Any
 * difference in priceMin between the existing and new query counts as a change.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class PriceMinFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.PRICE_FILTER.value

    override fun getFilterValue(model: PropertySearchQueryModel): String{
        return model.priceMin.toString()
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        return (newFilter.priceMin != existingFilter.priceMin)
    }
}
