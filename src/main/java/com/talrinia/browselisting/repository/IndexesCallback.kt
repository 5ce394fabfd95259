/*
 * Delivers the search index data for request code 7, tagged "Trends", to the view model. Network
 * failures become view model events: no-internet for an unresolved host, and a general request
 * failure otherwise. A successful body goes to the optional LiveData, and a successful empty body
 * raises a no-data event.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.graphdata.SearchIndexData
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

internal class IndexesCallback(private val viewModel: BaseViewModel, private val indexLiveData: MutableLiveData<ApiResult<SearchIndexData>>?) : BaseNetworkCallBack<SearchIndexData?>(viewModel, 7) {
    override fun onFailure(call: Call<SearchIndexData?>, throwable: Throwable) {
        super.onFailure(call, throwable)
        // An UnknownHostException means the host name could not be resolved, so it is reported as
        // missing connectivity rather than as a server failure.
        if (throwable is UnknownHostException) {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 7, "Trends")
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 7, "Trends")
        }
    }

    override fun onResponse(call: Call<SearchIndexData?>, response: Response<SearchIndexData?>) {
        super.onResponse(call, response)
        // Cancelled calls and unsuccessful responses publish nothing and raise no event here.
        if (!call.isCanceled) {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    // When no LiveData was supplied, the result is dropped without notifying
                    // anyone.
                    indexLiveData?.setValue(ApiSuccess(response.body()!!))
                } else {
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, 7, null)
                }
            }
        }
    }
}
