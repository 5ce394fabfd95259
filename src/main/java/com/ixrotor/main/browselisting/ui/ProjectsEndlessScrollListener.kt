/*
 * Drives paging and pull-to-refresh for the projects list. When the base endless listener asks for
 * more, the view model decides from the adapter's item count whether another page exists; if so,
 * the listener stores the page number and issues the request. On each scroll in projects view,
 * refresh is enabled only at the top of a non-empty list.
 */
package com.ixrotor.main.browselisting.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.util.EndlessLinearRecyclerViewScrollListener

class ProjectsEndlessScrollListener(private val fragment: ProjectsSearchResultFragment, layoutManager: RecyclerView.LayoutManager) : EndlessLinearRecyclerViewScrollListener(layoutManager) {
    override
     fun onLoadMore (projectsPageNumber: Int, totalItemsCount: Int, view: RecyclerView): Boolean {
        val canLoadMore = fragment.viewModel.canLoadMoreProjects(
            fragment.projectsAdapter?.itemCount ?: 0)
        if (canLoadMore) {
            fragment.viewModel.projectsPageNumber = projectsPageNumber
            fragment.viewModel.processProjectsRequest(false)
        }
        return canLoadMore
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (fragment.viewModel.isProjectsView()) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (fragment.viewModel.isProjectsView()) {
                // Example: first fully visible position 0 with 5 items enables refresh; position
                // 3, or an empty list, disables it.
                fragment.pullToRefresh?.let { swipeRefreshLayout ->
                    swipeRefreshLayout.isEnabled =
                        !(firstVisibleItemPosition != 0 || (fragment.projectsAdapter
                            ?.itemCount ?: 0) <= 0)
                }
            }
        }
    }

}
