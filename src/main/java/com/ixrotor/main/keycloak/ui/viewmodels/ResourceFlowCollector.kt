/*
 * Converts events carrying a Resource into ApiResult events and emits each result downstream in a
 * new SingleShotEvent.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.Status
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlowCollector(private val unsafeFlow: FlowCollector<SingleShotEvent<ApiResult<*>?>>) : FlowCollector<SingleShotEvent<*>?> {
    override suspend fun emit(value: SingleShotEvent<*>?) {
        (value?.data as Resource<*>?).let {

            // LOADING is checked before isError, so a loading resource always becomes ApiLoading.
            // Anything else is a success, whose data must be a HashMap; null data becomes an empty
            // map.
            when {
                it == null -> null
                it.status == Status.LOADING -> ApiLoading
                // The error kind is fixed, and a missing message becomes an empty string.
                it.isError -> ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, it.message ?: "")

                else -> ApiSuccess(it.data as HashMap<*, *>? ?: HashMap<Any, Any>())
            }
        }.apply {
            unsafeFlow.emit(SingleShotEvent(this))
        }
    }

}
