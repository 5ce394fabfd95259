/*
 * Refreshes the price selection view when a new price model arrives. It applies the query's
 * current min and max, falling back to 0 and the model's adjusted max.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.filter.FilterPriceModel

internal class PriceModelChangeHandler(private val fragment: FilterFragmentRevision1<*>) {

    fun handle(model: FilterPriceModel) {
        fragment.priceSelectionViewRev1?.updatePriceSelectionV1(
            (fragment.viewModel.propertySearchQueryModel.value?.priceMin?.toFloat() ?: 0f),
            (fragment.viewModel.propertySearchQueryModel.value?.priceMax?.toFloat()
                ?: model.adjustedMax),
            model
        )

        (fragment.viewModel.numberOfPropertiesLiveData.value as? ApiSuccess<*>)?.let {
            // This runs only when the property count is an ApiSuccess, so loading or error counts
            // skip the highlighting by step size.
            fragment.priceSelectionViewRev1?.highlightPriceBarAgainstPositivePropertyCount(
                (it.data as Number).toInt(),
                model.stepSize
            )
        }
    }
}
