/*
 * Posts a ready-made OkHttp RequestBody to the similar-transaction endpoint and emits the result
 * to a flow collector. It takes the body as given and builds nothing from a PropertyInfo. After
 * the connectivity check and the optional ApiLoading, it emits one ApiSuccess or ApiError.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.detail.network.DLDService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

internal suspend fun DLDRepository.fetchDLDSimilarTransactionDetailsFlow(
    requestBody: RequestBody,
    dldService: DLDService,
    showLoadingAtStart: Boolean,
    networkUtils: NetworkUtils,
    collector: FlowCollector<Any>
) {
    // Offline callers get an ApiError with code -1 and no ApiLoading, and the request body is
    // never sent.
    if(!networkUtils.isConnectedToInternet()){
        val apiError = ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
        collector.emit(apiError)
        return
    }

    if(showLoadingAtStart){
        collector.emit(value = ApiLoading)
    }
    val similarPropertyResponse = dldService.fetchDLDSimilarTransactionDetails(
        body = requestBody
    )

    // A successful status without a body falls through to ApiError, so success always carries a
    // non-null payload.
    if(similarPropertyResponse.isSuccessful && similarPropertyResponse.body() != null){
        collector.emit(ApiSuccess(similarPropertyResponse.body()!!,similarPropertyResponse.code()))
    }else{
        // The error carries the HTTP code, with the error body text as its message, or the status
        // message when there is no error body.
        collector.emit(ApiError(
            code = similarPropertyResponse.code(),
            message = similarPropertyResponse.errorBody()?.string() ?: similarPropertyResponse.message()
        ))
    }
}
