/*
 * Runs one building-details request and reports the outcome to a flow collector. If the device is
 * connected, it may first emit ApiLoading, then calls DLDService with a request built from the
 * PropertyInfo. It finishes with exactly one ApiSuccess or ApiError.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.detail.network.DLDService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DLDRepository.fetchDLDBuildingDetailsFlow(
    propertyInfo: PropertyInfo,
    dldService: DLDService,
    showLoadingAtStart: Boolean,
    networkUtils: NetworkUtils,
    collector: FlowCollector<Any>
) {
    // Being offline ends the call before any loading state or request, so the collector sees a
    // lone NO_INTERNET_CONNECTION error with code -1.
    if(!networkUtils.isConnectedToInternet()){
        val apiError = ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
        collector.emit(apiError)
        return
    }

    if(showLoadingAtStart){
        collector.emit(value = ApiLoading)
    }
    val dldBuildingDetailsResponse = dldService.fetchDLDBuildingDetails(
        request = getBuildingDetailsRequestObject(propertyInfo)
    )
    // A successful status with a null body is treated as an error, so ApiSuccess never carries
    // null.
    if(dldBuildingDetailsResponse.isSuccessful && dldBuildingDetailsResponse.body() != null){
        collector.emit(ApiSuccess(dldBuildingDetailsResponse.body()!!, dldBuildingDetailsResponse.code()))
    }else{
        // The message uses the error body text when there is one and falls back to the HTTP status
        // message otherwise.
        collector.emit(ApiError(
            code = dldBuildingDetailsResponse.code(),
            message = dldBuildingDetailsResponse.errorBody()?.string() ?: dldBuildingDetailsResponse.message()
        ))
    }
}
