/*
 * Logs analytics for each signup result from an upstream flow and re-emits it inside a new
 * SingleShotEvent. SignUpResultFlow creates one instance per collect. Loading logs an attempt and
 * a start. Success logs two events, then posts a session change on the default EventBus. Errors
 * log failure events and get a message resource chosen from code, error and message. Unrecognised
 * payloads become null.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import android.os.Bundle
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.networking.keycloak.UserSessionChange
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus
import androidx.core.os.bundleOf

/**
 * Collector for SignUp result transformation
 */
class SignUpResultCollector(
    private val collector: FlowCollector<Any?>,
    private val authViewModel: AuthViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws for a value that is neither null nor a SingleShotEvent; null value or data
        // reaches the else branch.
        val result = (value as SingleShotEvent<*>?)?.data as ApiResult<*>?
        val transformedResult = when (result) {
            is ApiLoading -> {
                authViewModel.keyCloakEventLogger.logSignUpAttemptEvent(Bundle())
                authViewModel.keyCloakEventLogger.logSignUpStart()
                result
            }
            is ApiSuccess -> {
                // Both success calls receive the same auth-source bundle, and both run before the
                // session change is posted.
                authViewModel.keyCloakEventLogger.logSignUpSuccessEvent(
                    bundleOf(
                        AnalyticsEventParam.AUTH_SOURCE.value to authViewModel.authSource
                    )
                )
                authViewModel.keyCloakEventLogger.logSignUpSuccess(
                    bundleOf(
                        AnalyticsEventParam.AUTH_SOURCE.value to authViewModel.authSource
                    )
                )
                EventBus.getDefault().post(UserSessionChange(authViewModel.userManager))
                result
            }
            is ApiError -> {
                authViewModel.keyCloakEventLogger.logSignUpFailureEvent(
                    bundleOf(
                        AnalyticsEventParam.AUTH_SOURCE.value to authViewModel.authSource,
                        AnalyticsEventParam.NAME.value to FirebaseEventsEnums.LOGIN_ERROR.value,
                        AnalyticsEventParam.VALUE.value to if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR"
                    )
                )
                // Unlike login, there is no 401 case here; only no-internet is told apart from
                // SERVER_ERROR.
                authViewModel.keyCloakEventLogger.logSignUpFailure(
                    when {
                        result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> "NO_INTERNET"
                        else -> "SERVER_ERROR"
                    },
                    authViewModel.authSource
                )
                // Order matters. A 412 always resolves to a password-policy string, so a 412 with
                // message "invalid_code" gives password_policy_failed, not enter_valid_otp.
                // "invalid_code" is matched only after the 412 and no-internet checks fail. The
                // last branch needs a non-null error for the !!.
                result.errorMessageResId = when {
                    result.code == 412 -> when (result.message) {
                        "password_policy_history_failed" -> R.string.password_policy_history
                        "password_policy_blacklist_failed" -> R.string.password_policy_blacklist
                        else -> R.string.password_policy_failed
                    }
                    result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> R.string.internet_error_snack
                    result.message == "invalid_code" -> R.string.enter_valid_otp
                    else -> result.error!!.messageDetails
                }
                result
            }
            else -> null
        }
        // One downstream emission per upstream value, the mutated ApiError included.
        collector.emit(SingleShotEvent(transformedResult))
    }
}
