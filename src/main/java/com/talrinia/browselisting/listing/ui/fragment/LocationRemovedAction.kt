/*
 * Handles removal of one location chip: removes it from the query's location list and writes the
 * model back, resets the location event entry when none remain, moves the sibling map to the
 * remaining locations, picks the search hint by whether any location is left, hides the chip list
 * once the adapter is empty and refetches price aggregates.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.model.LocationInfo

class LocationRemovedAction(
    private val fragment: FilterFragment<*>,
    private val addLocEt: AppCompatEditText?,
) : (LocationInfo) -> Unit {

    override fun invoke(locationInfo: LocationInfo) {
        fragment.viewModel.getPropertySearchQueryModel()?.locationList?.remove(locationInfo)
        fragment.viewModel.propertySearchQueryModel.value =
            fragment.viewModel.getPropertySearchQueryModel()
        if (fragment.viewModel.getPropertySearchQueryModel()?.locationList?.isEmpty() == true) {
            fragment.hashMapOfEvents[FiltersNameEnum.LOC_NAME] = ""
        }

        // The map fragment is looked up by a tag equal to the localized map view label in the
        // parent's child fragment manager; if the parent is not a FilterSearchBaseFragment or no
        // MapBaseSearchFragment has that tag, the map update is skipped.
        val mapFragment = ((fragment.parentFragment as? FilterSearchBaseFragment<*>)
            ?.childFragmentManager?.findFragmentByTag(
                fragment
                    .getString(R.string.search_listing_lbl_map_view)
            ) as? MapBaseSearchFragment<*>)
        mapFragment?.updateMapPosition(
            fragment.viewModel
                .getPropertySearchQueryModel()?.locationList
        )
        addLocEt?.apply {
            // Example: removing one of two locations leaves one, so the search_locations hint is
            // set; removing the last one selects search_location.
            if (fragment.viewModel.getPropertySearchQueryModel()?.locationList?.isNotEmpty() == true) {
                addLocEt.setHint(R.string.location_lbl_search_locations_rev_1)
            } else {
                addLocEt.setHint(R.string.location_lbl_search_location_rev_1)
            }
        }
        // Visibility follows the adapter's item count, not the query's location list.
        if (fragment.selectedLocationsAdapter?.getItemCount() == 0) {
            fragment.rvSelectedLocations?.setVisibility(View.GONE)
        }
        fragment.viewModel.fetchPriceAggregateAlgolia(fragment.context)
    }
}
