/*
 * Publishes smart share recommendations as one-time events wrapping either ApiSuccess or ApiError.
 * It implements Retrofit's Callback directly rather than the base network callback, so no view
 * model events are raised. Every outcome sets the LiveData exactly once.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.smartshare.model.SmartShareRecommendation
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RecommendationsCallback(private val recommendationLiveData: MutableLiveData<SingleShotEvent<ApiResult<List<SmartShareRecommendation>>>>) : Callback<List<SmartShareRecommendation>> {

    override fun onFailure(call: Call<List<SmartShareRecommendation>>, t: Throwable) {
        // A failure with no message gets an empty string, so the error is always published with a
        // non-null text.
        recommendationLiveData.value = SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE,
                t.message ?: ""))
    }

    override fun onResponse(call: Call<List<SmartShareRecommendation>>, response: Response<List<SmartShareRecommendation>>) {
        // A cancelled call, an unsuccessful status or a null body all become the same
        // API_REQUEST_FAILURE error with an empty message.
        if (!call.isCanceled && response.isSuccessful() && response.body() != null) {
            recommendationLiveData.value = SingleShotEvent(ApiSuccess(response.body()!!))
        } else {
            recommendationLiveData.value = SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
        }
    }
}
