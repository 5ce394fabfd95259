/*
 * Fetches plot details for a plot number and location through PlotFinderService and returns them
 * as LiveData. Both lateinit fields must be set before getPlotFinderDetails is called. The
 * LiveData is returned at once and filled later, when Retrofit's enqueue callback runs. Failures
 * and missing connectivity go to the view model's notifyObserver rather than into the LiveData, so
 * an observer sees a value only on a response.
 */
package com.talrinia.pm.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.legion.PlotFinderModelItem
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.plotfinderapi.PlotFinderService
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

class PlotFinderRepository {

    lateinit var networkUtils: NetworkUtils

    lateinit var plotFinderService: PlotFinderService

    constructor()

    fun getPlotFinderDetails(
        viewModel: BaseViewModel,
        plotNumber: String,
        locationID: String
    ): LiveData<ArrayList<PlotFinderModelItem>> {

        val listMutableLiveData = MutableLiveData<ArrayList<PlotFinderModelItem>>()

        // When offline no request is made, so the returned LiveData never receives a value.
        if (networkUtils.isConnectedToInternet()) {
            plotFinderService.getPlotFinderDetails(locationID, plotNumber)
                .enqueue(object :
                    BaseNetworkCallBack<ArrayList<PlotFinderModelItem>>(viewModel, 2925) {
                    override fun onFailure(call: Call<ArrayList<PlotFinderModelItem>>, t: Throwable) {
                        super.onFailure(call, t)
                        // A failed DNS lookup is reported as no internet; any other throwable is
                        // reported as a generic request failure.
                        if (t is UnknownHostException) {
                            viewModel.notifyObserver(
                                ViewModelEventsEnum.NO_INTERNET_CONNECTION, 2925
                            )
                        } else {
                            viewModel.notifyObserver(
                                ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 2925
                            )
                        }
                    }

                    override fun onResponse(
                        call: Call<ArrayList<PlotFinderModelItem>>,
                        response: Response<ArrayList<PlotFinderModelItem>>
                    ) {

                        Logger.d(
                            "onResponse ",
                            "plots List response size ${response?.body()?.size}"
                        )

                        // Retrofit gives a null body for non-2xx responses, so observers can
                        // receive null here.
                        listMutableLiveData.value = response.body()

                    }
                })
        } else viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 2925, null)

        return listMutableLiveData

    }

}
