/*
 * Exposes the maximum payment plan as a search filter, written as a range starting at 0. Any
 * difference in paymentPlanMax counts as a change.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class PaymentPlanFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.PAYMENT_PLAN.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // toInt drops any fraction, e.g. a maximum of 40 gives "0-40"; no maximum gives an empty
        // value.
        return model.paymentPlanMax?.let {
            "0-${it.toInt()}"
        } ?: ""
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        return (existingFilter.paymentPlanMax != newFilter.paymentPlanMax)
    }
}
