/*
 * Retrofit callback for a reverse geocoding request that publishes the first entry of the JSON
 * "results" array as a CommuteLocationInfo, or null when that array is empty. Failed or cancelled
 * responses are turned into a message taken from the error body and sent to the view model through
 * notifyObserver. Transport failures go to the base class's onFailure. The view model is kept both
 * for the base class and to reach the Application for string resources.
 */
package com.ixrotor.main.repositries

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bayut.bayuteg.R
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.CommuteLocationInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class CommuteReverseLookupCallback(
    private val viewModel: BaseViewModel,
    private val liveData: MutableLiveData<CommuteLocationInfo?>
) : BaseNetworkCallBack<JsonObject>(viewModel) {

    override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
        super.onFailure(call, throwable)
    }

    /**
     * A null body, or one without "results", sets nothing, so the fresh LiveData from the
     * repository stays without a value.
     */
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (!call.isCanceled() && response.isSuccessful) {
            val gson = Gson()
            val responseObj = response.body()
            if (responseObj != null) {
                if (responseObj.has("results")) {
                    val results = responseObj.getAsJsonArray("results")
                    // Only the first result is used; further matches are ignored.
                    if (!results.isEmpty) {
                        val result =
                            gson.fromJson(
                                results[0].toString(),
                                CommuteLocationInfo::class.java
                            )
                        liveData.value = result
                    } else {
                        liveData.value = null
                    }
                }
            }
        } else {
            // The error body is parsed as JSON with "message" preferred over "error", and a
            // generic server-not-reachable text as fallback. A non-JSON body falls back to the
            // generic text.
            if (response.errorBody() != null) {
                // OkHttp's string() consumes the body, so it is read once into a local and all
                // later checks use that text.
                val string = response.errorBody()!!.string()
                val jsonObject = try {
                    // Example: {"error":"x"} reports "x", while {"message":"m","error":"x"}
                    // reports "m".
                    JSONObject(string)
                } catch (e: JSONException) {
                    JSONObject()
                }
                if (jsonObject.has("message")) {
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                        jsonObject.getString("message")
                    )
                } else if (jsonObject.has("error")) {
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                        jsonObject.getString("error")
                    )
                } else {
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                        viewModel.getApplication<Application>().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
                    )
                }
            } else {
                // Reached by a failed response with no error body, and also by a cancelled call
                // whose response had succeeded.
                viewModel.notifyObserver(
                    ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                    viewModel.getApplication<Application>().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
                )
            }
        }
    }

}
