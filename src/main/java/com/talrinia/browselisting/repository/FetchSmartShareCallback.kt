/*
 * Delivers the outcome of a smart-share fetch to an untyped LiveData, as either ApiSuccess
 * wrapping the SmartShare or ApiError with API_REQUEST_FAILURE.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchSmartShareCallback(private var result: MutableLiveData<Any?>):Callback<SmartShare> {
    /**
     * A transport failure keeps the throwable's message, or an empty string if it has none.
     */
    override fun onFailure(call: Call<SmartShare>, t: Throwable) {
        result.setValue(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, t.message?:""))
    }

    override fun onResponse(call: Call<SmartShare>, response: Response<SmartShare>) {
        // A cancelled call, a failed status or an empty body all post the same error with an empty
        // message.
        if (!call.isCanceled && response.isSuccessful && response.body() != null){
            result.value = ApiSuccess(response.body()!!)
        }else{
            result.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }

}
