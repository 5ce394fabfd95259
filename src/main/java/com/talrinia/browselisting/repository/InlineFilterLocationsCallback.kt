/*
 * Chooses which inline filter locations to show from the locations response and publishes that
 * list. The choice depends on the repository's current location level and slug, and on a boolean
 * resource. Every successful response with a body publishes a list, which may be empty. Call
 * cancellation is not checked.
 */
package com.talrinia.browselisting.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.api7.InlineLocationObjectModel
import com.talrinia.common.model.api7.InlineLocationsResponseModel
import com.talrinia.common.util.Configuration
import retrofit2.Call
import retrofit2.Response

internal class InlineFilterLocationsCallback(private val viewModel: BaseViewModel, private val repository: ListingRepository, private val responseLiveData: MutableLiveData<ArrayList<InlineLocationObjectModel?>>) : BaseNetworkCallBack<InlineLocationsResponseModel?>(viewModel, 10001) {
    override fun onResponse(call: Call<InlineLocationsResponseModel?>, response: Response<InlineLocationsResponseModel?>) {
        super.onResponse(call, response)
        if (response.isSuccessful() && response.body() != null) {
            var locationList: ArrayList<InlineLocationObjectModel?>
            locationList = ArrayList()

            // Past the configured maximum child depth, nearby locations are shown instead of
            // children, as long as the response has them. For example, if locationLevel is one
            // more than MAX_CHILD_LOCATION_LEVELS_TO_SHOW, nearby locations are used.
            if (repository.locationLevel > Configuration.MAX_CHILD_LOCATION_LEVELS_TO_SHOW && response.body()!!.nearbyLocations != null) {
                locationList = response.body()!!.nearbyLocations
                // The return value is ignored, so any removal of the current slug's location has
                // to happen on this list itself.
                repository.removeSelectedLocationFromNearby(locationList, repository.locationSlug)
            } else if (response.body()!!.childLocations != null) {
                locationList = response.body()!!.childLocations
            } else if (viewModel.getApplication<Application>().resources.getBoolean(R.bool.is_show_nearby_if_child_not_found)) {
                locationList = response.body()!!.nearbyLocations
            }

            // If none of the branches matched, this publishes the empty list created above, so
            // observers are cleared rather than left with the old list.
            responseLiveData.value = locationList

        }
    }
}
