/*
 * Reacts to an isochrone fetch result for commute location A or B. Loading results are ignored. On
 * error the location is removed from both view model and fragment, a snackbar reports it, and the
 * commute count or contour filtering is refreshed. On any other result the returned contours are
 * stored in isochronesA or isochronesB and turned into a contour map, unless the query no longer
 * holds that location.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.locations.model.CommuteLocationEnum

class IsochroneResultHandler(
    private val commuteLocation: CommuteLocationEnum,
    private val fragment: FilterFragment<*>,
) : (ApiResult<*>) -> Unit {

    override fun invoke(response: ApiResult<*>) {
        if (response is ApiLoading) return

        val viewModel = fragment.viewModel as SearchResultsViewModelBase

        when (response) {
            is ApiError -> {
                if (commuteLocation == CommuteLocationEnum.A) {
                    viewModel.removeCommuteLocationA()
                    fragment.removeCommuteLocation(commuteLocation)
                } else {
                    viewModel.removeCommuteLocationB()
                    fragment.removeCommuteLocation(commuteLocation)
                }
                // The fetching flag is cleared on both the error and success paths; only a loading
                // result leaves it untouched.
                viewModel.setFetchingIsochrones(false)
                // The snackbar is shown only when fragment.context is non-null.
                fragment.context?.let {
                    fragment.showSnack(fragment.getString(response.error?.messageDetails ?: -1))
                }
                val query = viewModel.getPropertySearchQueryModel()
                // With both commute locations gone the count is set to ApiSuccess(-1); if one
                // remains and commute search is enabled, filtering reruns against it. Example: an
                // error on A while B is set reruns the filter sort task.
                if (query?.commuteLocationA == null && query?.commuteLocationB == null) {
                    viewModel.numberOfCommutePropertiesLiveData.value = ApiSuccess(-1)
                } else if (query?.isCommuteBasedSearchEnabled == true) {
                    viewModel.startPropertyContourFilterSortTask()
                }
            }

            else -> {
                viewModel.setFetchingIsochrones(false)
                if (commuteLocation == CommuteLocationEnum.A) {
                    // The query is checked again: if location A is no longer in it, the fetched
                    // contours are dropped, A is removed from view model and fragment, and
                    // filtering reruns without it.
                    if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null) {
                        viewModel.isochronesA = ArrayList((response as ApiSuccess<*>).data as Collection<Nothing>)
                        viewModel.generatePropertyContourMap(commuteLocation)
                    } else {
                        viewModel.removeCommuteLocationA()
                        fragment.removeCommuteLocation(commuteLocation)
                        viewModel.startPropertyContourFilterSortTask()
                    }
                } else {
                    // Same handling as the A branch, applied to location B and isochronesB.
                    if (viewModel.getPropertySearchQueryModel()?.commuteLocationB != null) {
                        viewModel.isochronesB = ArrayList((response as ApiSuccess<*>).data as Collection<Nothing>)
                        viewModel.generatePropertyContourMap(commuteLocation)
                    } else {
                        viewModel.removeCommuteLocationB()
                        fragment.removeCommuteLocation(commuteLocation)
                        viewModel.startPropertyContourFilterSortTask()
                    }
                }
            }
        }
    }
}
