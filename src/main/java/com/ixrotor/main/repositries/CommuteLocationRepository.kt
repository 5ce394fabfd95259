/*
 * Starts Geoapify geocoding requests and routes their results through the two callback classes.
 * Reverse lookup creates a fresh LiveData per call, while autocomplete writes into a LiveData the
 * caller owns. networkUtils, stratService and geoapifyService are lateinit and must be assigned
 * before either method runs, or Kotlin throws UninitializedPropertyAccessException. Offline, both
 * methods send no request and update no LiveData.
 */
package com.ixrotor.main.repositries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.geoapify.GeoapifyService
import com.talrinia.networking.utils.ConfigurationNW
import com.google.gson.JsonObject
import retrofit2.Call

class CommuteLocationRepository(var languageConfigurationUtils: LanguageConfigurationUtils) {

    lateinit var networkUtils: NetworkUtils
    lateinit var stratService: StratService

    lateinit var geoapifyService: GeoapifyService
    /**
     * The last autocomplete call started, kept so that the next query can cancel it and older
     * queries do not keep running.
     */
    var autocompleteCall: Call<JsonObject>? = null

    /**
     * Returns the LiveData at once; CommuteReverseLookupCallback fills it later with the first
     * result or null. Offline, it never receives a value. Coordinates are sent as Kotlin Double
     * strings, e.g. 25.2 becomes "25.2".
     */
    fun getCommuteLocationByReverseLookup(
        viewModel: BaseViewModel,
        lat: Double,
        lng: Double
    ): LiveData<CommuteLocationInfo?> {
        val liveData: MutableLiveData<CommuteLocationInfo?> = MutableLiveData()

        if (networkUtils.isConnectedToInternet()) {
            geoapifyService.getGeocodeReverseLookupResult(
                lat.toString(),
                lng.toString(),
                ConfigurationNW.GEO_APIFY_KEY
            )
                .enqueue(CommuteReverseLookupCallback(viewModel, liveData))
        }

        return liveData
    }

    /**
     * Results arrive as (input, list) pairs in the caller's liveData; errorString is what the
     * callback reports on failure.
     */
    fun getCommuteLocations(
        viewModel: BaseViewModel,
        input: String,
        errorString: String, languageEnum: String,
        liveData: MutableLiveData<Pair<String, List<CommuteLocationInfo>>>
    ) {
        if (networkUtils.isConnectedToInternet()) {
            // Drop the previous autocomplete request before starting a new one
            if (autocompleteCall != null) {
                autocompleteCall!!.cancel()
            }

            // The filter is built from DEFAULT_REGION_CODE lowercased, e.g. a code of "AE" gives
            // "countrycode:ae".
            autocompleteCall = geoapifyService.getGeocodeAutocompleteResults(
                input,
                ConfigurationNW.GEO_APIFY_KEY, "countrycode:" + Configuration.DEFAULT_REGION_CODE.lowercase(),
                languageEnum
            )

            autocompleteCall?.enqueue(
                CommuteAutocompleteCallback(
                    viewModel,
                    liveData,
                    input,
                    errorString
                )
            )
        }
    }

}
