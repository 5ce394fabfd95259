/*
 * Turns the result of a recommendations request into a single-shot ApiResult event posted to the
 * given LiveData. A success carries only Unit, and any failure carries API_REQUEST_FAILURE with
 * whatever message text can be recovered.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewRecommendationsCallback(private val result: MutableLiveData<SingleShotEvent<ApiResult<Any>>>) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        result.setValue(SingleShotEvent<ApiResult<Any>>(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE,
                t.message ?: "")))
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A cancelled call falls into the error branch even if its HTTP status was successful.
        if (!call.isCanceled && response.isSuccessful) {
            result?.setValue(SingleShotEvent(ApiSuccess(Unit)))
        }
        else{
            try {
                // The raw error body text becomes the message; if reading it throws IOException,
                // the event below is posted with an empty message instead.
                result?.setValue(SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, response.errorBody()!!.string())))
            }catch (e:IOException){
                result?.setValue(SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")))
            }
        }
    }
}
