/*
 * Triggers paging when the endless scroll listener asks for more items. It relies on the
 * fragment's isLoading flag and the view model's last-page check to avoid duplicate requests.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.util.EndlessRecyclerViewScrollListener

internal class SearchResultFragmentScrollListener(
    linearLayoutManager: LinearLayoutManager,
    private val fragment: SearchResultFragment<*>,
) : EndlessRecyclerViewScrollListener(linearLayoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        val lastPageLoaded = fragment.viewModel.isLastPageLoaded()
        if (!lastPageLoaded && !fragment.isLoading) {
            // The flag is set before the request so a second scroll callback is skipped; this
            // listener never clears it.
            fragment.isLoading = true
            fragment.processNextRequest()
            // The footer is shown only when online.
            if (fragment.networkUtils.isConnectedToInternet()) {
                fragment.listingAdapter?.setFooterVisibility(View.VISIBLE)
            }
        } else {
            // On the last page, or while a request is already running, the footer stays visible
            // only while loading.
            fragment.listingAdapter?.setFooterVisibility(if (fragment.isLoading) View.VISIBLE else View.GONE)
        }
    }
}
