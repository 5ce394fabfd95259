/*
 * Loads a property's details for request code 6 and publishes them after a 340 ms delay on the
 * main thread. Failures map to no-internet or request-failure events. On success, the property is
 * marked as having details and keeps its received area as the base area, with no unit conversion.
 * The repository assigns the property type just before the result is published.
 */
package com.talrinia.browselisting.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.PropertyInfo
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

internal class PropertyDetailsCallback(private val viewModel: BaseViewModel, private val propertyInfoLiveData: MutableLiveData<PropertyInfo?>,
                                       private val repository: ListingRepository) : BaseNetworkCallBack<PropertyInfo?>(viewModel, 6) {

    override fun onFailure(call: Call<PropertyInfo?>, throwable: Throwable) {
        super.onFailure(call, throwable)
        if (throwable is UnknownHostException) {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 6, "Trends")
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 6, "Trends")
        }
    }

    override fun onResponse(call: Call<PropertyInfo?>, response: Response<PropertyInfo?>) {
        super.onResponse(call, response)
        // Cancelled calls publish nothing. Unsuccessful responses also publish nothing, beyond
        // what the base callback does.
        if (!call.isCanceled) {

            if (response.isSuccessful()) {

                response.body()?.setDetailAvailable(true)
                // The base area falls back to 0.0 when the response has no area, while the area
                // itself is left as received.
                response.body()?.setBaseArea(response.body()?.area?:0.0)
                // Deliver the result on the main thread after a short delay.
                val handler = Handler(Looper.getMainLooper())
                // The body is read again inside the delayed task, after the response has been
                // handled, and that value is what gets published.
                handler.postDelayed({
                    propertyInfoLiveData.value = repository.assignPropertyType(response.body())
                }, 340)

            }
        }
    }
}
