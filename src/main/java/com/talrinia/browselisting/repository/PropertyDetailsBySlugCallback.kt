/*
 * Loads a property's details for request code 6 and publishes them. Before publishing, it marks
 * the details as available, records the area as received as the base area, and converts the
 * displayed area between the two default units held in the view model's area repository. The
 * result is published on the main thread after a 340 ms delay, once the repository has assigned
 * the property type.
 */
package com.talrinia.browselisting.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.ConversionUtils
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

internal class PropertyDetailsBySlugCallback(private val viewModel: BaseViewModel, private val propertyInfoLiveData: MutableLiveData<PropertyInfo?>,
                                       private val repository: ListingRepository) : BaseNetworkCallBack<PropertyInfo?>(viewModel, 6) {

    /**
     * Failures map to view model events in the same way as the other detail callbacks, keyed by
     * request code 6 and the "Trends" tag.
     */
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
        if (!call.isCanceled) {

            if (response.isSuccessful()) {

                response.body()?.setDetailAvailable(true)
                // The base area is saved before conversion, so it keeps the received value, or 0.0
                // when the area is null.
                response.body()?.setBaseArea(response.body()?.area?:0.0)
                // The area is converted from stratDefaultAreaUnit to api6DefaultUnit, with 3 as
                // the final argument. The result is turned into a Double and overwrites the
                // received area.
                response.body()?.area = ConversionUtils.getConvertedArea(viewModel.areaRepository.stratDefaultAreaUnit,
                        viewModel.areaRepository.api6DefaultUnit, response.body()?.area,
                        3).toDouble()
                // Deliver the result on the main thread after a short delay.
                val handler = Handler(Looper.getMainLooper())
                // The cancellation check runs before the delay, so a call cancelled during the 340
                // ms still publishes its result.
                handler.postDelayed({
                    // A null body is still passed through assignPropertyType, and its result is
                    // published.
                    propertyInfoLiveData.value = repository.assignPropertyType(response.body())
                }, 340)

            }
        }
    }
}
