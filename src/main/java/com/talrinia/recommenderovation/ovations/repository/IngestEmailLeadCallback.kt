package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.google.gson.JsonElement
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Stores the email lead for retry whenever the server does not answer with exactly 201.
 */
internal class IngestEmailLeadCallback(
    model: BaseViewModel?,
    private val repository: OvationRepository,
    private val jsonBody: JsonElement,
) : BaseNetworkCallBack<ResponseBody>(model, 29) {
    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The base callback runs first, so its handling happens before the lead is stored.
        super.onResponse(call, response)
        // Any code but 201, including 200 or 204, is treated as not ingested.
        if (response.code() != HttpURLConnection.HTTP_CREATED) {
            repository.saveEmailMetricLead(jsonBody)
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        super.onFailure(call, t)
        // Network or conversion failures always store the lead for retry.
        repository.saveEmailMetricLead(jsonBody)
    }
}
