/*
 * Removes one keyword chip: builds a keyword list without it, copies that list into the query
 * model, then starts the query update job, a price aggregate refetch and a keyword layout
 * visibility refresh.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase

class KeywordRemovedAction(
    private val fragment: FilterFragment<*>,
) : (String) -> Unit {

    override fun invoke(keyword: String) {
        val viewModel = (fragment.viewModel as SearchResultsViewModelBase)
        // minus returns a new list missing only the first occurrence, so duplicates of the keyword
        // survive.
        viewModel.keywordsList = viewModel.keywordsList - keyword
        viewModel.getPropertySearchQueryModel()?.keywords = viewModel.keywordsList
        viewModel.updatePostPropertySearchQueryModelJob()
        viewModel.fetchPriceAggregateAlgolia(fragment.context)
        fragment.updateKeywordsLayoutVisibility()
    }
}
