/*
 * Maps the advanced-filter key of a property search query to an analytics label, and reports
 * whether that key differs between two queries. Floor plans, virtual tours and videos each get
 * their own label; any other key, including none, gives an empty string.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.PropertySearchQueryModel

class AdvancedFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.ADVANCED_FILTERS.value

    /**
     * The key is matched by equality against each AdvancedFilterEnum key. If the query holds the
     * VIDEOS key, the result is ADV_FILTER_VIDEO's value. An unmatched or null key falls through
     * to "".
     */
    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return when(model.advancedFilter) {
            AdvancedFilterEnum.FLOOR_PLANS.key -> {
                GADataLayerEnums.ADV_FILTER_FLOORPLAN.value
            }
            AdvancedFilterEnum.VIRTUAL_TOURS.key -> {
                GADataLayerEnums.ADV_FILTER_VIRTUAL_360.value
            }
            AdvancedFilterEnum.VIDEOS.key -> {
                GADataLayerEnums.ADV_FILTER_VIDEO.value
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Compares the raw keys, not the mapped labels, so two different keys that would both map to
     * "" still count as a change.
     */
    override fun isFilterChanged(existingFilter: PropertySearchQueryModel, newFilter: PropertySearchQueryModel): Boolean {
        if (newFilter.advancedFilter != existingFilter.advancedFilter) {
            return true
        }
        return false
    }

}
