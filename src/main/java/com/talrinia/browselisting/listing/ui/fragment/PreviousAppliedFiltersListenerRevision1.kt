package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet
import com.talrinia.common.model.PropertySearchQueryModel

class PreviousAppliedFiltersListenerRevision1(
    private val fragment: FilterFragmentRevision1<*>
) : PreviousAppliedFiltersBottomSheet.PreviousAppliedFilterBottomSheetListener {
    override fun onApplyFilters(model: PropertySearchQueryModel?) {
        // Runs before the model is swapped, even when the sheet returns a null model.
        fragment.onApplyPreviousAppliedFilters()
        model?.let {
            // A null model leaves the current query and UI unchanged.
            fragment.viewModel.setPropertySearchQueryModel(it)
            fragment.updateUiWithSearchQueryModel(it)
        }
    }

    override fun onDismiss() {
        fragment.onDismissPreviousAppliedFiltersBottomSheet()
    }

}
