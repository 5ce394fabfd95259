/*
 * Requests the next page of search listings when the endless scroll listener asks for more, unless
 * the view model reports that the last page is loaded.
 */
package com.ixrotor.main.trubroker.presentation.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.util.EndlessLinearRecyclerViewScrollListener

class LoadMoreScrollListener(
    layoutManager: LinearLayoutManager,
    private val tab: TruBrokerPropertiesTab
) : EndlessLinearRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView): Boolean {
        // Returns true only when a request was started, and false once the last page is in.
        return if (!tab.searchResultsViewModel.isLastPageLoaded()) {
            // Set before the request so that this page load runs with the flag off.
            tab.isToClearLastLoadedContent = false
            tab.searchResultsViewModel.processSearchListingsRequest()
            true
        } else {
            false
        }
    }
}
