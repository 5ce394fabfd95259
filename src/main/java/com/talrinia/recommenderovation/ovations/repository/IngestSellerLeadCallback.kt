package com.talrinia.recommenderovation.ovations.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Reports only whether the seller lead returned 201; nothing is stored for retry.
 */
internal class IngestSellerLeadCallback(private val apiResponse : MutableLiveData<SingleShotEvent<ApiResult<Any>>>)
    :
    Callback<JsonElement> {
    /**
     * Invoked for a received HTTP response.
     *
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(
        call: Call<JsonElement>,
        response: Response<JsonElement>
    ) {
        // Success means exactly 201; any other code, 2xx included, is reported as
        // API_REQUEST_FAILURE.
        if (response.code() == HttpURLConnection.HTTP_CREATED) {
            // Wrapped in SingleShotEvent so each result is consumed once by an observer.
            apiResponse.postValue(SingleShotEvent(ApiSuccess(true, -1)))
        } else {
            apiResponse.postValue(SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)))
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    override fun onFailure(
        call: Call<JsonElement>,
        t: Throwable
    ) {
        // A network failure yields the same error as a bad status code, so observers cannot tell
        // them apart.
        apiResponse.postValue(SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)))
    }
}
