/*
 * Re-emits each OTP resend result from an upstream flow inside a new SingleShotEvent. Success logs
 * a resent event with an empty Bundle, and errors gain a message resource. Loading results pass
 * through unchanged, and anything else becomes null.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import android.os.Bundle
import com.bayut.bayuteg.R
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for OTP resend result transformation
 */
class OtpResendResultCollector(
    private val collector: FlowCollector<Any?>,
    private val authViewModel: AuthViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is neither null nor a SingleShotEvent makes this cast throw; null data
        // becomes a null result.
        val result = (value as SingleShotEvent<*>?)?.data as ApiResult<*>?
        val transformedResult = when (result) {
            is ApiLoading -> result
            is ApiSuccess -> {
                authViewModel.keyCloakEventLogger.logOtpRequestResentEvent(Bundle())
                result
            }
            is ApiError -> {
                // Mutates the emitted ApiError. No-internet picks the snack string, and other
                // errors read messageDetails, which needs result.error to be non-null.
                result.errorMessageResId = when {
                    result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> R.string.internet_error_snack
                    else -> result.error!!.messageDetails
                }
                result
            }
            else -> null
        }
        collector.emit(SingleShotEvent(transformedResult))
    }
}
