/*
 * A one-shot observer applies an emitted search query to the home view model, may open the filter
 * search screen, and then loads the home fragment.
 */
package com.ixrotor.main.views.activities.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertySearchQueryModel

internal class SearchQueryObserver(
    private val queryData: LiveData<PropertySearchQueryModel>,
    private val homeActivity: HomeActivity2
) : Observer<PropertySearchQueryModel?> {
    override fun onChanged(model: PropertySearchQueryModel?) {
        // The observer is removed before anything else, so only the first emission is handled,
        // even if a later step throws.
        queryData.removeObserver(this@SearchQueryObserver)
        model?.let {
            homeActivity.viewModel.run {
                // Marks the area unit as selected before the model becomes the view model's
                // current query and is passed to makeLastSearch.
                model.isAreaUnitSelected = true
                propertySearchQueryModel = model
                makeLastSearch(homeActivity)

                // The filter search screen opens only when the repository holds a last search and
                // shouldOpenNewFilterSearch agrees.
                if(getLastSearchQueryModelFromRepository()!=null){
                    if(shouldOpenNewFilterSearch()){
                        com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1.open(
                            homeActivity, getLastSearchQueryModelFromRepository(),
                            true,
                            true,
                            true,
                            null,
                            HomeActivity2::class.java.name,
                            PageNamesEnum.PAGE_HOME.value,
                            FilterSearchActivityRevision1::class.java,
                            false,
                            ""
                        )
                    }
                }
            }
        }
        // Runs for a null model too, so the home fragment loads whether or not a query arrived.
        homeActivity.loadHomeFragment()
    }

}
