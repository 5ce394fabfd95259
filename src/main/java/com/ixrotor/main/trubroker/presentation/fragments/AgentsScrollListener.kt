/*
 * Requests the next agent page at the list end, if the view model allows it for the current item
 * count. It sets no shimmer, because the agents collector shows one row for load-more.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.util.EndlessRecyclerViewScrollListener

class AgentsScrollListener(
    manager: LinearLayoutManager,
    private val fragment: TruBrokerResultsFragment
) : EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
        view: RecyclerView?
    ) {
        if (fragment.viewModel.canLoadMoreAgents(totalItemsCount)) {
            fragment.viewModel.loadMoreAgents(page)
        }
    }
}
