/*
 * Handles the result of an isochrone fetch for one commute location; location A is handled as A,
 * and every other value is handled as B. On error it removes that location from both the view
 * model and the fragment, clears the fetching flag, and shows a message if it can. It then reruns
 * filtering if a commute location is still set. On success it stores the isochrones and builds the
 * contour map, but only if the location is still in the search query.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.R
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.locations.model.CommuteLocationEnum

internal class FetchIsochronesAgainstLocationCallback(
    private val commuteLocationEnum: CommuteLocationEnum,
    private val fragment: FilterFragmentRevision1<*>
) : (ApiResult<Any>) -> Unit {
    override fun invoke(result: ApiResult<Any>) {
        // A loading result changes nothing; only error and success end the fetch.
        when (result) {
            is ApiLoading -> {}
            is ApiError -> {
                when (commuteLocationEnum) {
                    CommuteLocationEnum.A -> {
                        fragment.viewModel.removeCommuteLocationA()
                        fragment.removeCommuteLocation(commuteLocationEnum)
                    }
                    else -> {
                        fragment.viewModel.removeCommuteLocationB()
                        fragment.removeCommuteLocation(commuteLocationEnum)
                    }
                }
                fragment.viewModel.setFetchingIsochrones(false)
                // Resolving the message strings needs a context, so the snack is skipped once the
                // fragment is detached. The cleanup above still runs either way.
                if (fragment.context != null) {
                    fragment.showSnack(
                        if (result.code == 171)
                            fragment.getString(R.string.error_message_no_suitable_edges_near_location)
                        else
                            fragment.getString(result.error?.messageDetails ?: -1)
                    )
                }

                // This reads the query after the removal above. For example, if A failed and B was
                // never set, both are now null.
                if (fragment.viewModel.propertySearchQueryModel.value?.commuteLocationA == null &&
                    fragment.viewModel.propertySearchQueryModel.value?.commuteLocationB == null
                ) {
                    //No commute properties
                    fragment.viewModel.numberOfCommutePropertiesLiveData.value =
                        ApiSuccess(-1)
                } else if (fragment.viewModel.propertySearchQueryModel.value?.isCommuteBasedSearchEnabled == true) {
                    // At least one location remains, so filtering is rerun only when commute-based
                    // search is on.
                    fragment.viewModel.startPropertyContourFilterSortTask()
                }
            }
            is ApiSuccess<*> -> {
                fragment.viewModel.setFetchingIsochrones(false)
                when (commuteLocationEnum) {
                    CommuteLocationEnum.A -> {
                        // The location may have been cleared while the fetch was running. This
                        // check keeps isochrones from being stored for a location that is gone.
                        if (fragment.viewModel.propertySearchQueryModel.value?.commuteLocationA != null) {
                            // result.data must be a Collection. Its items are copied into a new
                            // ArrayList before the contour map is generated from them.
                            fragment.viewModel.isochronesA = ArrayList(result.data as Collection<Nothing>)
                            fragment.viewModel.generatePropertyContourMap(commuteLocationEnum)
                        } else {
                            // The location is gone, so it is cleared in both places and filtering
                            // is rerun without it.
                            fragment.viewModel.removeCommuteLocationA()
                            fragment.removeCommuteLocation(commuteLocationEnum)
                            fragment.viewModel.startPropertyContourFilterSortTask()
                        }
                    }
                    else -> {
                        if (fragment.viewModel.propertySearchQueryModel.value?.commuteLocationB != null) {
                            fragment.viewModel.isochronesB = ArrayList(result.data as Collection<Nothing>)
                            fragment.viewModel.generatePropertyContourMap(commuteLocationEnum)
                        } else {
                            fragment.viewModel.removeCommuteLocationB()
                            fragment.removeCommuteLocation(commuteLocationEnum)
                            fragment.viewModel.startPropertyContourFilterSortTask()
                        }
                    }
                }
            }
        }
    }
}
