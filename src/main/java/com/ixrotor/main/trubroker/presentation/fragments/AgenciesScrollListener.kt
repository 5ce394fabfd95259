/*
 * Asks the view model for the next agency page when the endless scroll listener reaches the list
 * end, but only if the view model allows it for the current item count.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.util.EndlessRecyclerViewScrollListener

class AgenciesScrollListener(
    manager: LinearLayoutManager,
    private val fragment: TruBrokerResultsFragment
) : EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
        view: RecyclerView?
    ) {
        if (fragment.viewModel.canLoadMoreAgencies(totalItemsCount)) {
            // Two shimmer rows are shown here because the agencies collector sets none for later
            // pages.
            fragment.truBrokerAgencyShimmerAdapter.items = 2
            fragment.viewModel.loadMoreAgencies(page)
        }
    }
}
