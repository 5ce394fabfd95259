/*
 * Drives paging and scroll-driven UI for the favourites list by reading and writing state on the
 * owning fragment and its view model. onLoadMore requests the next page while no load is running,
 * then appends it, re-sorts the list and refreshes the adapter. Once the last page is loaded, it
 * requests inactive properties a single time for a signed-in user. onScrolled shows or hides the
 * scroll button by direction and position, and fires the unavailable-properties impression once.
 */
package com.talrinia.browselisting.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.common.util.EndlessRecyclerViewScrollListener

internal class FavouritesEndlessScrollListener(
    private val fragment: FavouritesFragment<*>,
    private val recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

        //If the last page is not loaded, then load the next page.
        if (!fragment.viewModel.isLastPageLoaded() && !fragment.isLoading) {
            fragment.viewModel.pageNumber = page
            // isLoading blocks further page requests until a non-empty page arrives; a null or
            // empty result leaves it true.
            fragment.isLoading = true
            fragment.viewModel.processFavouritesListingRequest(false)
                .observe(fragment.viewLifecycleOwner,
                    Observer { propertyInfoArrayList ->
                        if (!propertyInfoArrayList.isNullOrEmpty()) {

                            fragment.viewModel.propertyInfoList.addAll(propertyInfoArrayList)

                            fragment.viewModel.sortList()

                            fragment.listingAdapter?.notifyDataSetChanged()
                            fragment.isLoading = false
                        }
                    })
        }
        // This check runs in the same call as the page request. The flag is set before fetching,
        // so inactive properties are requested at most once, and only when userId is non-blank.
        if (fragment.viewModel.isLastPageLoaded() && !fragment.viewModel.isInactivePropertiesLoaded) {
            val userId = fragment.viewModel.userManager.userId
            if (userId != null && userId.isNotBlank()) {
                fragment.viewModel.isInactivePropertiesLoaded = true
                fragment.getInactivePropertyInfoObjects()
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        fragment.addPaddingToRadioGroup()
        if (recyclerView.resources.getBoolean(R.bool.is_show_unavailable_listings)) {
            val userId = fragment.viewModel.userManager.userId
            if (userId?.isNotBlank() == true) {
                val layoutManager =
                    fragment.rvFavorites?.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                // The button shows on a downward scroll once the top row is past position 0, and
                // hides on an upward or zero scroll back at position 0. The visibility checks stop
                // show or hide from repeating.
                if (dy > 0 && firstVisibleItemPosition > 0 && (fragment.ivFavScrollBtn?.visibility != View.VISIBLE)) {
                    fragment.ivFavScrollBtn?.let {
                        it.show()
                    }
                } else if (dy <= 0 && firstVisibleItemPosition == 0 && (fragment.ivFavScrollBtn?.visibility == View.VISIBLE)) {
                    fragment.ivFavScrollBtn?.let {
                        it.hide()
                    }
                }
                // Elvis binds tighter than == and &&, so this compares against the list size, or 0
                // when the list is null. For example, with 5 favourites the impression fires once,
                // when position 5 becomes the first visible row.
                if (firstVisibleItemPosition == fragment.viewModel.favoritesModelsList?.size
                        ?: 0
                    && !fragment.isUnavailablePropertyImpressionCalled
                ) {
                    fragment.isUnavailablePropertyImpressionCalled = true
                    fragment.viewModel.unavailablePropertiesImpressionEvent()
                }
            }
        }
    }
}
