/*
 * Handles the trends request by first running the base callback and then reporting through the
 * view model or the optional LiveData.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api7.TrendResponseModel
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

class TrendsCallback(
    private val viewModel: BaseViewModel,
    private val trendsLiveData: MutableLiveData<Resource<*>>?
) :
    BaseNetworkCallBack<TrendResponseModel>(viewModel, 8) {


    override fun onFailure(call: Call<TrendResponseModel>, throwable: Throwable) {
        super.onFailure(call, throwable)
        // An unknown host is treated as no internet connection and every other failure as a
        // general request failure, and both events are tagged "Trends" with id 8.
        if (throwable is UnknownHostException) {
            viewModel
                .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 8, "Trends")
        } else {
            viewModel
                .notifyObserver(
                    ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                    8,
                    "Trends"
                )
        }
    }

    override fun onResponse(
        call: Call<TrendResponseModel>,
        response: Response<TrendResponseModel>
    ) {
        super.onResponse(call, response)
        // A cancelled call stops right after the base handling, so nothing is posted.
        if (call.isCanceled) { return }
        // An unsuccessful status gets no handling here beyond the base callback.
        if (response.isSuccessful) {
            if (response.body() != null) {
                // The trends are posted under the single key "0", and when the LiveData is null
                // nothing is posted.
                trendsLiveData?.value = Resource.success(mapOf("0" to response.body()!!.trends))
            } else {
                viewModel
                    .notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
            }
        }
    }


}
