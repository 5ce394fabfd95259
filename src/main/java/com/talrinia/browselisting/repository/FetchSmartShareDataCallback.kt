package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchSmartShareDataCallback(private val response : MutableLiveData<ApiResult<Any>>) : Callback<SmartShare> {

    override fun onFailure(call: Call<SmartShare>, ex: Throwable) {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why value
        // is set directly here rather than through postValue.
        response.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ex.message)
    }

    override fun onResponse(call: Call<SmartShare>, response: Response<SmartShare>) {
        if (response.isSuccessful) {
            val smartShare = response.body()
            if(smartShare != null){
                this@FetchSmartShareDataCallback.response.value = ApiSuccess(smartShare)
            } else{
                // A successful status with an empty body is reported as RESPONSE_BODY_NULL, kept
                // apart from a failed status code.
                this@FetchSmartShareDataCallback.response.value = ApiError(ErrorResponseEnum.RESPONSE_BODY_NULL, null)
            }
        } else {
            this@FetchSmartShareDataCallback.response.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, null)
        }
    }
}
