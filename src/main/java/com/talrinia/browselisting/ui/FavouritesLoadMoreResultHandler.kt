/*
 * Appends a loaded page of favourites to the view model list, re-sorts it and reports the inserted
 * range to the adapter; a null or empty page changes nothing.
 */
package com.talrinia.browselisting.ui

import com.talrinia.common.model.PropertyInfo

private class FavouritesLoadMoreResultHandler(
    private val fragment: FavouritesFragment<*>
) : Function1<List<PropertyInfo>?, Unit> {
    override fun invoke(propertyInfoArrayList: List<PropertyInfo>?) {

        // The count is read before addAll, so 20 existing rows plus 10 new ones give an insert of
        // 10 at position 20.
        val previousSize = fragment.listingAdapter?.itemCount
        if (!propertyInfoArrayList.isNullOrEmpty()) {

            fragment.viewModel.propertyInfoList.addAll(propertyInfoArrayList)

            fragment.viewModel.sortList()

            fragment.listingAdapter?.notifyItemRangeInserted(
                previousSize ?: 0,
                propertyInfoArrayList.size
            )
            fragment.isLoading = false
        }
    }
}
