/*
 * Receives the guides response and passes the JSON object on to the view model's LiveData,
 * unparsed and wrapped in ApiSuccess. The base callback is given the model and request code 47 and
 * handles each response first. Call cancellation is not checked here, and an unsuccessful response
 * or a null body publishes nothing.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.listing.model.GuidesBody
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response

/**
 * Publishes the raw JSON body as ApiSuccess (the view model parses it into GuidesBody); any error
 * is logged to Crashlytics rather than thrown.
 */
internal class GuidesListCallback(model: BaseViewModel, private val guidesItem: MutableLiveData<ApiResult<JsonObject>>) : BaseNetworkCallBack<JsonObject?>(model, 47) {
    
    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        super.onResponse(call, response)
        
        // Observers run synchronously inside the value setter, so this also catches exceptions
        // thrown by whatever reacts to the new value.
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    // LiveData's value setter must run on the main thread, where Retrofit delivers
                    // callbacks on Android by default.
                    guidesItem.value = ApiSuccess(response.body()!!)
                }
            }
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
        
    }
    
}
