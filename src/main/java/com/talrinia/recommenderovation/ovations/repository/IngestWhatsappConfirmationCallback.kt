package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.google.gson.JsonElement
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * On 201 removes the stored metric matching linked_trace_id; otherwise stores the body for retry.
 */
internal class IngestWhatsappConfirmationCallback(
    model: BaseViewModel,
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
        super.onResponse(call, response)
        if (response.code() != HttpURLConnection.HTTP_CREATED) {
            repository.saveLeadMetricLead(jsonBody)
        } else {
            // Throws if the body is not an object or lacks linked_trace_id, since there is no null
            // check.
            repository.deleteMetricInfoByLinkedTraceId(jsonBody.asJsonObject.get("linked_trace_id").asString)
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        super.onFailure(call, t)
        // Failures store the body again; the linked metric is left in place.
        repository.saveLeadMetricLead(jsonBody)
    }
}
