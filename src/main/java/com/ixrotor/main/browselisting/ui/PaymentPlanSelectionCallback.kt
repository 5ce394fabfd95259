/*
 * Handles a chosen maximum payment plan: it writes the value onto the query model, republishes
 * that model through the fragment's listing view model so observers see the change, and logs a
 * quick-filter event.
 */
package com.ixrotor.main.browselisting.ui

import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel
import kotlin.jvm.internal.Lambda

/**
 * Applies the selected maximum payment plan to the search query and logs the quick filter.
 */
private class PaymentPlanSelectionCallback(
    private val propertySearchQueryModel: PropertySearchQueryModel,
    private val fragment: ProjectsSearchResultFragment,
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(paymentPlanMax: Int) {
        propertySearchQueryModel.paymentPlanMax = paymentPlanMax
        (fragment.viewModel as ListingSearchViewModel).propertySearchQueryModel.value =
            propertySearchQueryModel
        // The logged range always starts at zero, so a choice of 36 logs "0-36".
        fragment.logQuickFilterApplyEvent(
            FiltersNameEnum.PAYMENT_PLAN.value,
            "0-$paymentPlanMax",
        )
    }
}
