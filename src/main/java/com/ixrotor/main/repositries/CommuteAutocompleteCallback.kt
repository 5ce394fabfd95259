/*
 * Retrofit callback for an autocomplete request. On a successful, non-cancelled response it turns
 * each element of the JSON "results" array into a CommuteLocationInfo with Gson. It then posts the
 * list, paired with the input text that produced it, to the supplied LiveData; otherwise it
 * reports errorString through notifyObserver.
 */
package com.ixrotor.main.repositries

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.CommuteLocationInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response

class CommuteAutocompleteCallback(
    viewModel: BaseViewModel,
    private val liveData: MutableLiveData<Pair<String, List<CommuteLocationInfo>>>,
    private val input: String,
    private val errorString: String
) : BaseNetworkCallBack<JsonObject>(viewModel) {
    override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
        super.onFailure(call, throwable)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // A cancelled call or a non-2xx status takes the error branch.
        if (!call.isCanceled && response.isSuccessful) {
            val gson = Gson()
            val commuteList: MutableList<CommuteLocationInfo> = ArrayList()
            val responseObj = response.body()
            if (responseObj != null && responseObj.has("results")) {
                val resultsArray = responseObj.getAsJsonArray("results")
                for (i in 0 until resultsArray.size()) {
                    val location = gson.fromJson(
                        resultsArray[i].toString(),
                        CommuteLocationInfo::class.java
                    )
                    commuteList.add(location)
                }
            }

            // Posted even when the body is null or has no "results", so the observer gets an empty
            // list for that input rather than no update. The paired input tells the observer which
            // query the list answers.
            liveData.value = Pair(input, commuteList);
        } else {
            notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 0, errorString)
        }
    }
}
