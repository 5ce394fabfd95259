/*
 * Sends an agency-tagged metrics body to the agency metric endpoint and returns an ApiResult
 * carrying the reply's first trace_id. When offline, or when a successful reply is not 201, the
 * body is stored with its URL through saveOvationCall so it can be retried later.
 */
package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.recommenderovation.util.ConfigurationOR
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.net.HttpURLConnection

suspend fun ingestAgencyMetrics(
    jsonBody: JsonElement,
    repository: OvationRepository
): ApiResult<String> {
    // The body must be a JSON object, and this runs outside the try, so a non-object body throws
    // to the caller.
    jsonBody.asJsonObject.addProperty("agency_type", "agency")
    val url =
        ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_AGENCY_METRIC_PATH_PREFIX

    // When offline, the call is queued and the caller still gets NO_INTERNET_CONNECTION.
    return if (!repository.networkUtils.isConnectedToInternet()) {
        repository.saveOvationCall(url, Gson().toJson(jsonBody))
        ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
    } else {
        try {
            val response = repository.ovationAPIService.ingestMetricsRev1(url, jsonBody)

            if (!response.isSuccessful) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            } else {
                // A 2xx reply other than 201, such as 200, is stored for retry but can still yield
                // a trace id below.
                if (response.code() != HttpURLConnection.HTTP_CREATED) {
                    repository.saveOvationCall(url, Gson().toJson(jsonBody))
                }

                // Success needs a non-empty array whose first element has trace_id, so
                // [{"trace_id":"t1"}] gives ApiSuccess("t1"), while [] or an object body gives
                // API_REQUEST_FAILURE.
                if ((response.body() as? JsonArray)?.size()
                        ?: 0 > 0 && (response.body() as? JsonArray)?.get(0)?.asJsonObject?.has("trace_id") == true
                ) {
                    val traceId =
                        ((response.body() as JsonArray)[0].asJsonObject["trace_id"].asString)

                    ApiSuccess(traceId)

                } else {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            }

        } catch (e: Exception) {
            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }
}
