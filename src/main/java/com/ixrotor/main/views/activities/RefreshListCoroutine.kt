/*
 * Restarts list loading from the first page. It cancels any earlier refresh job and launches a new
 * load in the activity's lifecycle scope.
 */
package com.ixrotor.main.views.activities

import com.talrinia.browselisting.listing.model.RecentlyViewedProperty

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun UserActivityLogActivity.refreshListCoroutine(property: RecentlyViewedProperty?) {
    viewModel.pageNumber = 0
    currentOffset = 0
    // Cancelling first stops an older load from running alongside the new one.
    refreshJob?.cancel()
    refreshJob = lifecycleScope.launch {
        loadListIdsCoroutine()
    }
}
