/*
 * Wraps two remote calls in cold flows that report status to the caller: one fetches images for a
 * check id, the other submits a check request for a listing. Each flow first checks connectivity
 * and stops with a no-internet error if offline. Otherwise it emits a loading state, makes the
 * call, and emits either success with the body and status code or an error built from the
 * response. Requests run on the IO dispatcher, and any upstream exception becomes a generic
 * request-failure error.
 */
package com.talrinia.pm.repository

import android.app.Application
import com.talrinia.common.UserManager
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.NetworkUtils
import com.talrinia.pm.network.models.TruCheckRequest
import com.talrinia.pm.trucheck.interfaces.TruCheckApiService
import com.talrinia.pm.utils.ErrorHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TruCheckRepository(
    val application: Application,
    val networkUtils: NetworkUtils,
    val services: TruCheckApiService,
    val preferenceHandler: PreferenceHandler,
    val userManager: UserManager,
    val errorHelpers: ErrorHelpers
) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the check and the
     * request; the flow emits ApiLoading, then exactly one ApiSuccess or ApiError.
     */
    suspend fun getImages(truCheckId:String) = flow {
        if (!networkUtils.isConnectedToInternet()) {
            // The code -1 marks the offline case because there is no HTTP status, and no
            // ApiLoading is emitted first.
            emit(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
            return@flow
        }
        emit(ApiLoading)
        val response = services.getImages(truCheckId)
        val responseBody = response.body()
        // A 2xx reply with no body, such as a 204, falls into the error branch and carries that
        // code.
        if (response.isSuccessful && responseBody != null) {
            emit(ApiSuccess(responseBody, response.code()))
        } else {
            // The message prefers the raw error body text and falls back to the HTTP status
            // message.
            emit(
                ApiError(
                    code = response.code(),
                    message = response.errorBody()?.string() ?: response.message()
                )
            )
        }
    }.flowOn(Dispatchers.IO).catch {
        // Placed after flowOn, this catches upstream exceptions such as I/O failures during the
        // request and emits in the collector's context.
        emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
    }
    /**
     * Same flow shape as getImages, but it posts the request for the given listing through
     * applyTruCheck.
     */
    suspend fun postTruCheck(listingId: String,request:TruCheckRequest) = flow {
        if (!networkUtils.isConnectedToInternet()) {
            emit(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
            return@flow
        }
        emit(ApiLoading)
        val response = services.applyTruCheck(listingId,request)
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            emit(ApiSuccess(responseBody, response.code()))
        } else {
            emit(
                ApiError(
                    code = response.code(),
                    message = response.errorBody()?.string() ?: response.message()
                )
            )
        }
    }.flowOn(Dispatchers.IO).catch {
        emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
    }

}
