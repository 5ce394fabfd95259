/*
 * Reports whether a ResponseBody call went through by setting ApiSuccess or ApiError on the given
 * LiveData, without reading the body.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateRecommendationStatusCallback(
    private val result: MutableLiveData<ApiResult<Unit>>,
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A transport failure passes on the throwable's message, or an empty string when that
        // message is null.
        result.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, t.message ?: "")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Success needs both a call that was not cancelled and a 2xx status, and any other case
        // gives a failure with an empty message.
        if (!call.isCanceled && response.isSuccessful) {
            result.value = ApiSuccess(Unit)
        } else {
            result.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }

}
