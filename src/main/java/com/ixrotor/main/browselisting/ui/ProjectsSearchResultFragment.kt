package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment
import com.ixrotor.main.smartshare.ui.activity.SmartShareHostActivity
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.listing.ui.fragment.SearchResultFragment

/**
 * Result list shown by the search screen ([SearchResultsFragment]). It works on the app's listing
 * search view model and opens the app's filter screen, which also carries the off-plan filters.
 */
class ProjectsSearchResultFragment : SearchResultFragment<ListingSearchViewModel>() {

    override fun getViewModel(): Class<ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }

    override fun getFilterFragment(): Fragment {
        return OffPlanFilterFragment()
    }

    /**
     * Like the app's filter screen: the filter activity and the smart share host share their
     * view model; on any other host (Home's search tab) the list shares the search fragment's.
     */
    override fun isToUseActivityContext(): Boolean {
        return activity is FilterSearchActivityRevision1 || activity is SmartShareHostActivity
    }

    override fun isToUseParentFragmentContext(): Boolean = true
}
