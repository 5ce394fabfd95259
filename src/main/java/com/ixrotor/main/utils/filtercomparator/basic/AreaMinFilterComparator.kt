/*
 * Describes the minimum area filter under the AREA_FILTER name. Any inequality of areaMin between
 * the old and new query counts as a change.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

/*
This Class detects whether minimum area limit is not equals
 */

class AreaMinFilterComparator : FilterDescriptor<PropertySearchQueryModel> {

    override fun getFilterName(): String = FiltersNameEnum.AREA_FILTER.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // The value is areaMin in its default string form, with no formatting.
        return model.areaMin.toString()
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        return newFilter.areaMin != existingFilter.areaMin
    }
}
