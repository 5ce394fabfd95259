/*
 * Starts a collector in the given scope that refreshes the fragment's price selection each time
 * the view model's filter price state emits.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun FilterFragment<*>.observePriceFilterState(scope: CoroutineScope) {
    scope.launch {
        // viewModel must be a SearchResultsViewModelBase, or this cast throws.
        val vm = viewModel as SearchResultsViewModelBase
        // The emitted value itself is not used.
        vm.filterPriceState.collectLatest { updatePriceSelectionV1() }
    }
}
