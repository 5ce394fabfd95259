/*
 * Emits the states of a quarterly price trend request built from the given property info and a
 * fixed configuration value. It follows the same order as the project information flow: an offline
 * error and return, an optional loading state, then a success or an error taken from the HTTP
 * response.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<*>>.emitQuarterlyPriceTrends(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    propertyInfo: PropertyInfo
) {
    // Check for internet connection
    if (!networkUtils.isConnectedToInternet()) {
        // Code -1 marks an error raised before any network call and sets it apart from HTTP status
        // codes, which are never negative.
        emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        return
    }

    // Emit loading state if required
    if (loadingOnStart) {
        emit(ApiLoading)
    }

    // Prepare API request
    val dldService = repository.dldService
    val quarterlyPriceTrendRequestObject = repository.getQuarterlyPriceTrendRequestObject(propertyInfo)

    // Fetch data from DLD service
    val response = dldService.fetchQuarterlyPriceTrends(
        request = quarterlyPriceTrendRequestObject,
        quarterlyPriceTrend = ConfigurationBL.QUARTERLY_LOCATION_POPULARITY
    )

    // Emit API success/error based on response
    if (response.isSuccessful && response.body() != null) {
        emit(
            ApiSuccess(
                data = response.body()!!,
                statusCode = response.code()
            )
        )
    } else {
        emit(
            ApiError(
                message = response.errorBody()?.string() ?: response.message(),
                code = response.code()
            )
        )
    }
}
