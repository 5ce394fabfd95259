/*
 * Runs as a flow body for the popular multi queries request. It checks connectivity and may emit
 * ApiLoading. It then sends the caller-supplied requestBody through the repository's DLDService
 * and emits one ApiSuccess carrying the body and status code, or one ApiError.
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

// Flow body that requests the popular multi queries and emits loading, success or error states.
class PopularFetchCollector(
	internal val utils: NetworkUtils,
	internal val loadingOnStart: Boolean,
	internal val repository: DLDRepository,
	internal val requestBody: RequestBody
) : suspend (FlowCollector<Any?>) -> Unit {
	
	override suspend fun invoke(collector: FlowCollector<Any?>) {
		// With no connection only the code -1 ApiError is emitted, and ApiLoading is not sent even
		// when loadingOnStart is true.
		if (!utils.isConnectedToInternet()) {
			val apiError: ApiError =
				ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
			collector.emit(apiError)
			return
		}
		if (loadingOnStart) {
			collector.emit(ApiLoading)
		}
		val dldService: DLDService =
			repository.dldService
		val body: RequestBody =
			requestBody
		val response = dldService.fetchPopularMultiQueries(
			body = body)
		if (response.isSuccessful && response.body() != null) {
			val apiData = response.body()!!
			val apiSuccess: ApiSuccess<*> =
				ApiSuccess(apiData, response.code())
			collector.emit(apiSuccess)
		} else {
			val statusCode = response.code()
			// The error message is the error body's text when there is one, and otherwise the HTTP
			// status message. The status code is kept on this path too, so a 500 emits ApiError
			// with code 500.
			val responseBodyAsString = response.errorBody()?.string() ?: response.message()
			val apiError: ApiError =
				ApiError(message = responseBodyAsString, code = statusCode)
			collector.emit(apiError)
		}
	}
	
}
