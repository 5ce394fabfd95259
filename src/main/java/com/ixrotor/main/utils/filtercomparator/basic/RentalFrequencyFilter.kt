/*
 * Exposes a query's rental frequency as the filter value and treats any difference in it as a
 * change.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class RentalFrequencyFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.RENTAL_FREQUENCY.value


    /**
     * A null frequency is reported as an empty string, but isFilterChanged still tells null apart
     * from "".
     */
    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.frequency ?: ""
    }

    override fun isFilterChanged(existingFilter: PropertySearchQueryModel, newFilter: PropertySearchQueryModel): Boolean {
        return newFilter.frequency != existingFilter.frequency
    }
}
