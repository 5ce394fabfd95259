/*
 * Logs analytics for each login result from an upstream flow and re-emits it downstream inside a
 * new SingleShotEvent. LoginResultFlow creates one instance per collect and passes in the
 * downstream collector. The logger and the AuthViewModel's loginType and authSource are read at
 * each emission. Loading, success and error results pass through as the same objects, an error
 * only gaining a message resource, and any other payload becomes null.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.networking.keycloak.UserSessionChange
import com.talrinia.pm.R
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * Collector for Login result transformation
 */
class LoginResultCollector(
    private val collector: FlowCollector<Any?>,
    private val authViewModel: AuthViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws if the value is neither null nor a SingleShotEvent. A null value or null
        // data gives a null result, which falls to the else branch.
        val result = (value as SingleShotEvent<*>?)?.data as ApiResult<*>?
        val transformedResult = when (result) {
            is ApiLoading -> {
                authViewModel.keyCloakEventLogger.logLoginAttemptEvent(
                    bundleOf(
                        AnalyticsEventParam.FLOW_TYPE.value to FirebaseEventsEnums.LOGIN_EMAIL.value,
                    )
                )
                authViewModel.keyCloakEventLogger.logLoginStart(authViewModel.loginType)
                result
            }
            is ApiSuccess -> {
                authViewModel.keyCloakEventLogger.logLoginSuccess(authViewModel.loginType, authViewModel.authSource)
                // Posted on the default EventBus after the success log, carrying the view model's
                // userManager to subscribers.
                EventBus.getDefault().post(UserSessionChange(authViewModel.userManager))
                result
            }
            is ApiError -> {
                // This bundle only tells no-internet apart from everything else, while the reason
                // below checks 401 first. A 401 without a no-internet error logs SERVER_ERROR here
                // and INVALID_CREDENTIALS there.
                authViewModel.keyCloakEventLogger.logLoginFailureEvent(
                    bundleOf(
                        AnalyticsEventParam.AUTH_SOURCE.value to authViewModel.authSource,
                        AnalyticsEventParam.NAME.value to FirebaseEventsEnums.LOGIN_ERROR.value,
                        AnalyticsEventParam.VALUE.value to if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR"
                    )
                )
                authViewModel.keyCloakEventLogger.logLoginFailure(
                    authViewModel.loginType,
                    when {
                        result.code == 401 -> "INVALID_CREDENTIALS"
                        result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> "NO_INTERNET"
                        else -> "SERVER_ERROR"
                    },
                    authViewModel.authSource
                )
                // Set in place on the ApiError that is emitted. 401 takes precedence over
                // no-internet, and the fallback needs a non-null error for the !! to pass.
                result.errorMessageResId = when {
                    result.code == 401 -> R.string.ERROR_INVALID_EMAIL_OR_PASSWORD
                    result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> com.bayut.bayuteg.R.string.internet_error_snack
                    else -> result.error!!.messageDetails
                }
                result
            }
            else -> null
        }
        // Every upstream value yields exactly one downstream emission, null payloads included.
        collector.emit(SingleShotEvent(transformedResult))
    }
}
