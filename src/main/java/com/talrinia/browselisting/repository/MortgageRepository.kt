/*
 * Streams the state of one request for home loan bank information as ApiResult values. Offline,
 * the flow emits a single no-connection error and makes no request. Online, it emits ApiLoading
 * first, then either ApiSuccess with the body and HTTP code or ApiError with the server's error
 * text. The network work runs on the IO dispatcher, and any exception thrown upstream becomes a
 * generic request-failure error for the collector.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.detail.network.MortgageService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.mortgage.BanksApiResponseModel
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MortgageRepository(private val networkUtils: NetworkUtils, private val mortgageService: MortgageService) {

    suspend fun getBanksInfo(): Flow<ApiResult<List<BanksApiResponseModel>>> = flow {
        if (!networkUtils.isConnectedToInternet()) {
            // The code -1 marks this error as local, since no HTTP status exists without a
            // request.
            emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        }else {
            emit(ApiLoading)
            val networkResponse = mortgageService.getHomeLoanBanksInfo()
            val responseBody = networkResponse.body()
            // A successful status with an empty body is still reported as an error, carrying that
            // success code.
            if (networkResponse.isSuccessful && responseBody != null) {
                emit(ApiSuccess(data = responseBody, statusCode = networkResponse.code()))
            } else {
                emit(
                    ApiError(
                        message = networkResponse.errorBody()?.string() ?: networkResponse.message(),
                        code = networkResponse.code()
                    )
                )
            }
        }
    }.flowOn(Dispatchers.IO).catch {
        // Because catch sits after flowOn, it receives exceptions from the IO-side request, and
        // this emission runs in the collector's context.
        emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
    }
}
