/*
 * Runs as a flow body for popular transaction locations. After the connectivity check and the
 * optional ApiLoading, it passes purpose, category, location and beds as four strings to the
 * repository's StratService. It then emits one ApiSuccess or ApiError from the response. Unlike
 * the other fetch collectors here, it goes through StratService rather than DLDService.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.network.StratService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

// Flow body that requests the popular transaction locations and emits loading, success or error states.
class PopularTransactionLocationsFetchCollector(
	internal val utils: NetworkUtils,
	internal val loadingOnStart: Boolean,
	internal val repository: DLDRepository,
	internal val purpose: String,
	internal val category: String,
	internal val location: String,
	internal val beds: String
) : suspend (FlowCollector<Any?>) -> Unit {
	
	override suspend fun invoke(collector: FlowCollector<Any?>) {
		if (!utils.isConnectedToInternet()) {
			val apiError: ApiError =
				ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
			collector.emit(apiError)
			return
		}
		if (loadingOnStart) {
			collector.emit(ApiLoading)
		}
		val stratService: StratService =
			repository.stratService
		// These locals shadow the constructor properties and hold the same values. beds is passed
		// as the fourth argument under the name bed.
		val purpose: String =
			purpose
		val category: String =
			category
		val location: String =
			location
		val bed: String =
			beds
		val response = stratService.fetchPopularTransactionLocations(
			purpose,
			category,
			location,
			bed)
		// A successful status with a null body is treated as a failure and reported with its own
		// status code.
		if (response.isSuccessful && response.body() != null) {
			val apiData = response.body()!!
			val apiSuccess: ApiSuccess<*> =
				ApiSuccess(apiData, response.code())
			collector.emit(apiSuccess)
		} else {
			val statusCode = response.code()
			val responseBodyAsString = response.errorBody()?.string() ?: response.message()
			val apiError: ApiError =
				ApiError(message = responseBodyAsString, code = statusCode)
			collector.emit(apiError)
		}
	}
	
}
