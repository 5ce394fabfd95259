/*
 * Forwards ApiResult events like ApiResultFilterCollector, but an error with code 401 gets the
 * invalid email-or-password message first.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.pm.R
import kotlinx.coroutines.flow.FlowCollector

class UnauthorizedErrorCollector(private val unsafeFlow: FlowCollector<SingleShotEvent<ApiResult<*>?>>) : FlowCollector<SingleShotEvent<*>?> {
    override suspend fun emit(value: SingleShotEvent<*>?) {
        val result = (value?.data as ApiResult<*>?).let {
            when (it) {
                is ApiLoading,
                is ApiSuccess<*> -> {
                    it
                }

                is ApiError -> {
                    // The first matching branch wins. For example, a 401 error marked
                    // NO_INTERNET_CONNECTION still shows the invalid-credentials text. All
                    // remaining errors use messageDetails, which needs a non-null error.
                    it.errorMessageResId = when {
                        it.code == 401 -> R.string.ERROR_INVALID_EMAIL_OR_PASSWORD
                        it.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> com.bayut.bayuteg.R.string.internet_error_snack
                        else -> it.error!!.messageDetails
                    }
                    it
                }

                else -> {
                    // A null event or null data is forwarded as an event holding null.
                    null
                }
            }
        }


        SingleShotEvent(result).apply {
            unsafeFlow.emit(this)
        }
    }

}
