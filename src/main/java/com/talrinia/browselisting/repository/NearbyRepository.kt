/*
 * Fetches nearby places for a coordinate, place type and radius through a Retrofit call and hands
 * the result back as LiveData. Each request cancels the one still held from before, so only the
 * latest request is active. The returned LiveData starts empty and is filled asynchronously when
 * the response arrives. The view model is handed to the shared network callback base class.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.detail.viewmodel.NearbyLocationViewModelBase
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.model.Geography
import com.talrinia.common.model.api7.NearbyDataWrapper
import com.talrinia.common.util.NetworkUtils
import retrofit2.Call
import retrofit2.Response

open class NearbyRepository(
    val stratService: StratService,
    val networkUtils: NetworkUtils
) {
    /**
     * Holds the most recent in-flight call so a newer request can cancel it; it is shared by every
     * caller of this repository instance.
     */
    private var nearbyDataCall: Call<NearbyDataWrapper>? = null

    open fun requestNearby(
        viewModel: NearbyLocationViewModelBase,
        geography: Geography,
        placeType: String,
        radius: String
    ): LiveData<NearbyDataList> {
        // A fresh LiveData per request, so observers of an earlier, cancelled request keep
        // whatever they had and receive nothing further.
        var mutableLiveData = MutableLiveData<NearbyDataList>()

        // When offline the empty LiveData is returned unchanged and no request is made.
        if (networkUtils.isConnectedToInternet()) {
            // Coordinates are sent as strings, for example a lat of 25.2 becomes "25.2".
            nearbyDataCall?.cancel()
            nearbyDataCall =
                stratService.getNearby(
                    geography.lat.toString(),
                    geography.lng.toString(),
                    placeType, radius
                )
            nearbyDataCall?.enqueue(object :
                BaseNetworkCallBack<NearbyDataWrapper>(viewModel, 9) {
                // Failure handling is left entirely to the base callback, so the LiveData never
                // receives a value on failure.
                override fun onFailure(call: Call<NearbyDataWrapper>, throwable: Throwable) {
                    super.onFailure(call, throwable)
                }

                override fun onResponse(
                    call: Call<NearbyDataWrapper>,
                    response: Response<NearbyDataWrapper>
                ) {
                    super.onResponse(call, response)
                    // A missing body leaves the LiveData empty, whatever the base callback does
                    // with the response.
                    if (response.body() != null)
                        mutableLiveData.value = response.body()?.getNearbyDataList()
                }
            })
        }
        return mutableLiveData
    }
}
