/*
 * Handles the response to an alert-creation request. On success it posts a localized confirmation
 * string as a single-shot ApiSuccess event. On failure it raises ON_API_REQUEST_FAILURE through
 * notifyObserver instead, so success and failure reach the UI by different paths.
 */
package com.talrinia.browselisting.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.util.StringUtils
import retrofit2.Call
import retrofit2.Response

class CreateAlertCallback(private val viewModel: BaseViewModel, private val createAlert: MutableLiveData<SingleShotEvent<ApiResult<Any>>>) : BaseNetworkCallBack<List<Alerts>>(viewModel, 2) {

    override fun onResponse(call: Call<List<Alerts>>, response: Response<List<Alerts>>) {
        super.onResponse(call, response)
        when {
            // Only a non-cancelled successful response takes this branch; the message comes from
            // the application's string resources.
            !call.isCanceled && response.isSuccessful -> createAlert.value = SingleShotEvent(ApiSuccess(StringUtils.getStringFromId(viewModel.getApplication<Application>(), R.string.STR_ALERT_SAVED_SUCCESFULLY)))
            // A 422 status reports that the alert already exists, even on a cancelled call. Every
            // other failure sends the generic message resolved from API_REQUEST_FAILURE's title
            // id. Both pass the same 2 as the constructor.
            response.code() == 422 -> notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                    2, StringUtils.getStringFromId(viewModel.getApplication<Application>(), R.string.STR_ALERT_ALREADY_EXISTS))

            else -> notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                    2, StringUtils.getStringFromId(viewModel.getApplication<Application>(), ErrorResponseEnum.API_REQUEST_FAILURE.getMessageTitle()))
        }
    }
}
