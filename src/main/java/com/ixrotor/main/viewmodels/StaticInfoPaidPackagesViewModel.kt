package com.ixrotor.main.viewmodels

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.networking.toblerone.TobleroneService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends the paid-packages screen's callback request: the sales team is asked to call the user
 * about buying quota.
 */
class StaticInfoPaidPackagesViewModel(
    application: Application,
    private val tobleroneService: TobleroneService
) : BaseViewModel(application) {

    /**
     * Posts the purchase request for quota for the signed-in user. The returned LiveData gets the
     * server's answer; without a connection or on a failed call the screen is told through
     * NO_INTERNET_CONNECTION / ON_API_REQUEST_FAILURE and nothing is posted.
     */
    fun makeBuyQuotaRequest(): LiveData<String>? {
        if (!isConnectedToInternet()) {
            notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
            return null
        }
        val response = MutableLiveData<String>()
        viewModelScope.launch {
            try {
                // the call and the reading of its body run off the main thread; the answer is
                // handed to the screen on it
                val answer = withContext(Dispatchers.IO) {
                    val result = tobleroneService.buyCreditsQuotaAgent(PRODUCT_TYPE_QUOTA, userManager.userId).execute()
                    if (result.isSuccessful) Pair(result.body()?.string() ?: "", null) else Pair(null, result.message())
                }
                if (answer.first != null) {
                    response.value = answer.first
                } else {
                    notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, answer.second)
                }
            } catch (e: Exception) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, e.message ?: "")
            }
        }
        return response
    }

    fun publishRequestCallbackEvent(
        event: FirebaseEventsEnums,
        productType: String,
        interactedFrom: String?,
        screenName: String
    ) {
        val params = Bundle()
        params.putString("type", productType)
        params.putString(GADataLayerEnums.INTERACTED_FROM.value, interactedFrom)
        params.putString("screen_name", screenName)
        FirebaseAnalytics.getInstance(getApplication<Application>()).logEvent(event.value, params)
    }

    companion object {
        const val PRODUCT_TYPE_QUOTA = "quota"
    }
}
