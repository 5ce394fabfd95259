/*
 * Rewraps each incoming event as a SingleShotEvent of ApiResult. Loading and success results pass
 * through unchanged. An error result is given a string resource id in place before it is
 * forwarded. A null event or null data reaches downstream as an event holding null, and data of
 * any other type fails the cast.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import com.bayut.bayuteg.R
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import kotlinx.coroutines.flow.FlowCollector

class ApiResultFilterCollector(private val unsafeFlow: FlowCollector<SingleShotEvent<ApiResult<*>?>>) : FlowCollector<SingleShotEvent<*>?> {
    override suspend fun emit(value: SingleShotEvent<*>?) {
        val result = (value?.data as ApiResult<*>?).let {
            when (it) {
                is ApiLoading,
                is ApiSuccess<*> -> {
                    it
                }

                is ApiError -> {
                    // A no-internet error gets the internet snackbar text. Any other error takes
                    // messageDetails from its error enum, so the error must be non-null here.
                    it.errorMessageResId = if (it.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) R.string.internet_error_snack
                    else it.error!!.messageDetails
                    it
                }

                else -> {
                    null
                }
            }
        }


        SingleShotEvent(result).apply {
            unsafeFlow.emit(this)
        }
    }

}
