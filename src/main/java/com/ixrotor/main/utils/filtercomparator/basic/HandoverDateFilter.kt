/*
 * Exposes the handover date as a search filter. Its value is the display text, but a change is
 * judged only by the period's end.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class HandoverDateFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.HANDOVER_DATE.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.handoverDate?.displayValue ?: ""
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        // A missing period counts as 0L, and other fields such as displayValue are ignored, so new
        // text with the same end is unchanged.
        return (existingFilter.handoverDate?.end ?: 0L != newFilter.handoverDate?.end ?: 0L)
    }
}
