/*
 * Forwards login-link results like ApiResultFilterCollector, but first records analytics through
 * the view model's keyCloakEventLogger. Loading logs an attempt and a start, success logs a
 * success, and an error logs a failure. Each state is logged twice: once as a bundle tagged with
 * the login-link flow type, and once through a call tagged "MAGIC_LINK". Success also posts
 * UserSessionChange on the default EventBus so that subscribers see the new session.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import androidx.core.os.bundleOf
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

class LoginLinkLogCollector(private val unsafeFlow: FlowCollector<SingleShotEvent<ApiResult<*>?>>,
                            private val viewModel: AuthViewModel) : FlowCollector<SingleShotEvent<*>?> {
    override suspend fun emit(value: SingleShotEvent<*>?) {
        val result = (value?.data as ApiResult<*>?).let {
            when (it) {
                is ApiLoading -> {
                    viewModel.keyCloakEventLogger.logLoginAttemptEvent(bundleOf(
                            AnalyticsEventParam.FLOW_TYPE.value to FirebaseEventsEnums.LOGIN_LINK.value
                    ))
                    viewModel.keyCloakEventLogger.logLoginStart("MAGIC_LINK")
                    it
                }

                is ApiSuccess<*> -> {
                    // authSource is read when the result arrives, so both success entries carry
                    // the source the view model holds at that moment.
                    viewModel.keyCloakEventLogger.logLoginSuccessEvent(bundleOf(
                            AnalyticsEventParam.AUTH_SOURCE.value to viewModel.authSource,
                            AnalyticsEventParam.FLOW_TYPE.value to FirebaseEventsEnums.LOGIN_LINK.value
                    ))
                    viewModel.keyCloakEventLogger.logLoginSuccess("MAGIC_LINK", viewModel.authSource)
                    // The post happens before the success event is emitted downstream.
                    EventBus.getDefault().post(UserSessionChange(viewModel.userManager))
                    it
                }

                is ApiError -> {
                    viewModel.keyCloakEventLogger.logLoginFailureEvent(bundleOf(
                            AnalyticsEventParam.AUTH_SOURCE.value to viewModel.authSource,
                            AnalyticsEventParam.FLOW_TYPE.value to FirebaseEventsEnums.LOGIN_LINK.value
                    ))
                    // The failure reason is reduced to two labels: NO_INTERNET for a missing
                    // connection and SERVER_ERROR for every other error.
                    viewModel.keyCloakEventLogger.logLoginFailure("MAGIC_LINK", if (it.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR", viewModel.authSource)
                    // This uses the same message mapping as ApiResultFilterCollector, and
                    // messageDetails requires a non-null error.
                    it.errorMessageResId = if (it.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) R.string.internet_error_snack
                    else it.error!!.messageDetails
                    it
                }

                else -> {
                    // A null event or null data logs nothing, yet an event holding null is still
                    // emitted.
                    null
                }
            }
        }


        SingleShotEvent(result).apply {
            unsafeFlow.emit(this)
        }
    }

}
