package com.talrinia.recommenderovation.ovations.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Stores the metric for retry unless the server answers 201, and forwards the body to the optional
 * LiveData.
 */
internal class IngestMetricsCallback(
    model: BaseViewModel,
    private val repository: OvationRepository,
    private val jsonBody: JsonElement,
    private val ovationMetricLiveData: MutableLiveData<in JsonElement>?
) : BaseNetworkCallBack<JsonElement>(model, 29) {
    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        super.onResponse(call, response)

        // Exactly 201 is required; other 2xx codes still store the metric.
        if (response.code() != HttpURLConnection.HTTP_CREATED) {
            repository.saveLeadMetricLead(jsonBody)
        }

        // Posted after storing, so observers get the body even on a non-201 code, where it may be
        // null.
        ovationMetricLiveData?.postValue(response.body())
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        super.onFailure(call, t)
        repository.saveLeadMetricLead(jsonBody)
        // Observers get null on failure, the same value a bodiless response gives.
        ovationMetricLiveData?.postValue(null)
    }
}
