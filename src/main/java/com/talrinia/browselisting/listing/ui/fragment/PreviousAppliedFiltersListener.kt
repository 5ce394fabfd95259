/*
 * Routes the previous-applied-filters bottom sheet callbacks to the owning FilterFragment.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet
import com.talrinia.common.model.PropertySearchQueryModel

internal class PreviousAppliedFiltersListener(
    private val fragment: FilterFragment<*>
) : PreviousAppliedFiltersBottomSheet.PreviousAppliedFilterBottomSheetListener {

    override fun onApplyFilters(model: PropertySearchQueryModel?) {
        // The fragment is notified before the null check, so this runs even when the sheet passes
        // no model.
        fragment.onApplyPreviousAppliedFilters()
        model?.let {
            // A non-null model goes into the view model first, then into the fragment's UI; a null
            // model skips both.
            fragment.viewModel.setPropertySearchQueryModel(it)
            fragment.updateUiWithSearchQueryModel(it)
        }
    }

    override fun onDismiss() {
        fragment.onDismissPreviousAppliedFiltersBottomSheet()
    }
}
