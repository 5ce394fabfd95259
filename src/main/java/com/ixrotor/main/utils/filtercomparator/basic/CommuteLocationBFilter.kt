/*
 * Exposes the second commute location as a named search filter. Its value is the location's name,
 * but change detection compares coordinates, so a rename at the same point counts as unchanged.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.common.model.PropertySearchQueryModel

class CommuteLocationBFilter: FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        "loc_B"

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.commuteLocationB?.name ?: ""
    }

    override fun isFilterChanged(existingFilter: PropertySearchQueryModel,newFilter: PropertySearchQueryModel): Boolean {
        // A missing location gives an empty key on either side, so two missing locations compare
        // equal.
        val exisitngCommuteLocationB = (existingFilter.commuteLocationB?.let {
           "${it.latitude}${it.longitude}"
        })?: ""
        val newCommuteLocationB = (newFilter.commuteLocationB?.let {
            "${it.latitude}${it.longitude}"
        })?: ""
        return newCommuteLocationB != exisitngCommuteLocationB
    }

}
