/*
 * Reads an agent's review count from a JSON response and publishes it as an Int on the given
 * LiveData.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Response

class AgentReviewsCountCallback(model: BaseViewModel, private val reviewsResponse: MutableLiveData<Int>) :
        BaseNetworkCallBack<JsonObject>(model) {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // The base callback handling runs before the count is read.
        super.onResponse(call, response)

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()
            // If the body lacks a "count" key, or the response failed, the LiveData keeps its
            // previous value.
            if (body?.has("count") == true)
            reviewsResponse.setValue(response.body()!!.get("count").asInt)
        }
    }
}
