/*
 * Clears all keywords: assigns one fresh empty list to both the view model and the query model,
 * empties the keyword adapter, then runs the same update job, price refetch and visibility refresh
 * as single removal.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase

class KeywordsClearedAction(
    private val fragment: FilterFragment<*>,
) : () -> Unit {

    override fun invoke() {
        val viewModel = (fragment.viewModel as SearchResultsViewModelBase)
        viewModel.keywordsList = arrayListOf()
        viewModel.getPropertySearchQueryModel()?.keywords = viewModel.keywordsList
        fragment.selectedKeywordsAdapter.removeAllItems()
        viewModel.updatePostPropertySearchQueryModelJob()
        viewModel.fetchPriceAggregateAlgolia(fragment.context)
        fragment.updateKeywordsLayoutVisibility()
    }
}
