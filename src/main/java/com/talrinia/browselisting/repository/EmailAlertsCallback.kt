/*
 * Routes the email alerts response to the view model. A successful non-empty list is published to
 * the LiveData, and a successful null or empty body raises a no-data event instead. Cancelled
 * calls and unsuccessful responses get nothing beyond what the base callback's onResponse does.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.api7.Alerts
import retrofit2.Call
import retrofit2.Response

internal class EmailAlertsCallback(private val viewModel: EmailAlertViewModel, private val emailAlertsLiveData: MutableLiveData<ArrayList<Alerts>>) : BaseNetworkCallBack<List<Alerts>?>(viewModel) {
    override fun onResponse(call: Call<List<Alerts>?>, response: Response<List<Alerts>?>) {
        super.onResponse(call, response)
        if (!call.isCanceled) {
            if (response.isSuccessful()) {
                if (response.body().isNullOrEmpty()) {
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
                } else {
                    // The body is cast, not copied, so the LiveData holds the same list instance
                    // that came in the response.
                    emailAlertsLiveData.setValue(response.body() as ArrayList<Alerts>)
                }
            }
        }
    }
}
