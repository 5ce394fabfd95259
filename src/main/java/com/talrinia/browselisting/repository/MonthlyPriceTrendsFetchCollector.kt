/*
 * Runs as a flow body: when invoked with a collector it checks connectivity, may emit ApiLoading,
 * and has the repository build a monthly price trend request from propertyInfo, locLevel and
 * isAverageRent. It sends that request through the repository's DLDService to
 * ConfigurationBL.MONTHLY_PRICE_TREND and emits one ApiSuccess or ApiError. Exceptions from the
 * request are not caught here and pass to whatever handles the flow.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.detail.network.DLDService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendRequest
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

// Flow body that requests the monthly price trends and emits loading, success or error states.
class MonthlyPriceTrendsFetchCollector(
	internal val utils: NetworkUtils,
	internal val loadingOnStart: Boolean,
	internal val repository: DLDRepository,
	internal val propertyInfo: PropertyInfo,
	internal val locLevel: Int,
	internal val isAverageRent: Boolean
) : suspend (FlowCollector<Any?>) -> Unit {
	
	override suspend fun invoke(collector: FlowCollector<Any?>) {
		// This check runs before anything is emitted, so an offline call yields only an ApiError
		// with code -1, with no loading state and no request.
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
		val monthlyPriceTrendRequestObject: MonthlyPriceTrendRequest =
			repository.getMonthlyPriceTrendRequestObject(propertyInfo, locLevel, isAverageRent)
		val searchUrl: String =
			ConfigurationBL.MONTHLY_PRICE_TREND
		val response = dldService.fetchMonthlyPriceTrends(
			request = monthlyPriceTrendRequestObject,
			monthlyPriceTrend = searchUrl)
		// Success needs a successful status and a non-null body. A successful response without a
		// body, such as a 204, goes to the error branch and emits ApiError with code 204.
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
