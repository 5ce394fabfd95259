/*
 * Opens the property history bottom sheet for one listing in the fragment's child fragment
 * manager. The page name is commute search when the current query has commute-based search
 * enabled, and the search results page otherwise, including when no query is set.
 */
package com.ixrotor.main.browselisting.ui

import com.ixrotor.main.browselisting.ui.bottomsheets.PropertyHistoryBottomSheet
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo

class PropertyHistoryCoroutine(
    private val propertyInfo: PropertyInfo,
    private val fragment: ProjectsSearchResultFragment
) {
    suspend fun invoke() {
        val pos: Int = propertyInfo.propertyPosition
        // The cast fails if the fragment's view model is not a ListingSearchViewModel.
        val listingSearchViewModel = fragment.viewModel as ListingSearchViewModel
        val propertySearchQueryModel = listingSearchViewModel.propertySearchQueryModel.value
        val modalBottomSheet = PropertyHistoryBottomSheet.getInstance(
            propertyInfo, pos,
            if (propertySearchQueryModel != null && propertySearchQueryModel.isCommuteBasedSearchEnabled) PageNamesEnum.COMMUTE_SEARCH else PageNamesEnum.PAGE_SEARCH_RESULTS,null
        )
        modalBottomSheet.show(fragment.childFragmentManager, "PropertyHistoryBottomSheet")
    }

}
