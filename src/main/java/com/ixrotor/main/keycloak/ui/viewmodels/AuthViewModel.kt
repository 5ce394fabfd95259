package com.ixrotor.main.keycloak.ui.viewmodels

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger
import com.ixrotor.main.managers.UserSessionManager
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.login.managers.FacebookManager
import com.talrinia.networking.keycloak.UserSessionChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * Base view model for KeyCloak sign-in screens; it holds the login type and auth source that every
 * analytics event in LoginResultFlow reports.
 */
open class AuthViewModel  (application: Application,
                            private val keyCloakRepository: KeyCloakLoginRepository,
                            private val facebookManager: FacebookManager,
                            private val userManager: UserSessionManager,
                            private val keyCloakEventLogger: KeyCloakEventLogger,
                            private val emailAlertRepository: EmailAlertRepository) : AndroidViewModel(application)
{

    /**
     * Any value other than "GOOGLE", the empty default included, is reported with the Facebook
     * flow type.
     */
    protected var loginType:String=""
    /**
     * Set this before collecting a LoginResultFlow, since each event reads it at emit time.
     */
    protected var authSource:String= ""

    // Logs login analytics for each result and passes it on; results of any other kind go on as null.
    inner class LoginResultFlow( private val downstream: Flow<SingleShotEvent<ApiResult<*>>?>) : Flow<SingleShotEvent<ApiResult<*>?>> {

        /**
         * Each collection wraps the given collector afresh, so analytics fire once per collector
         * for every upstream value.
         */
        override suspend fun collect(collector: FlowCollector<SingleShotEvent<ApiResult<*>?>>) {
            downstream.collect(LoginResultCollector(collector))
        }

        inner class LoginResultCollector(private val downstreamCollector: FlowCollector<SingleShotEvent<ApiResult<*>?>>) : FlowCollector<SingleShotEvent<ApiResult<*>>?> {

            override suspend fun emit(value: SingleShotEvent<ApiResult<*>>?) {
                // A null event or a null payload matches no branch below and is passed on as an
                // event holding null.
                var consumedValue = value?.data
                var result: ApiResult<*>? = null

                if (consumedValue is ApiLoading) {
                    keyCloakEventLogger.logLoginAttemptEvent(
                        bundleOf(
                            AnalyticsEventParam.FLOW_TYPE.value to
                                    if(loginType == "GOOGLE") FirebaseEventsEnums.LOGIN_GOOGLE.value else FirebaseEventsEnums.LOGIN_FACEBOOK.value
                        )
                    )
                    // The developer event carries the raw login type, while the analytics bundle
                    // above carries the mapped flow type.
                    keyCloakEventLogger.logLoginStart(loginType)
                    result = consumedValue
                }
                else if (consumedValue is ApiSuccess) {
                    keyCloakEventLogger.logLoginSuccessEvent(
                        bundleOf(
                            AnalyticsEventParam.AUTH_SOURCE.value to authSource,
                            AnalyticsEventParam.FLOW_TYPE.value to
                                    if(loginType == "GOOGLE") FirebaseEventsEnums.LOGIN_GOOGLE.value else FirebaseEventsEnums.LOGIN_FACEBOOK.value

                        )
                    )
                    keyCloakEventLogger.logLoginSuccess(loginType, authSource)
                    // Announces the session change only on success, so that listeners refresh user
                    // state after the analytics events.
                    EventBus.getDefault().post(
                        UserSessionChange(
                            userManager
                        )
                    )
                    result = consumedValue
                }
                else if (consumedValue is ApiError) {
                    keyCloakEventLogger.logLoginFailureEvent(
                        bundleOf(
                            AnalyticsEventParam.AUTH_SOURCE.value to authSource,
                            AnalyticsEventParam.FLOW_TYPE.value to
                                    if(loginType == "GOOGLE") FirebaseEventsEnums.LOGIN_GOOGLE.value else FirebaseEventsEnums.LOGIN_FACEBOOK.value
                        )
                    )
                    keyCloakEventLogger.logLoginFailure(
                        loginType,
                        if (consumedValue.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR",
                        authSource
                        )
                    // This mutates the incoming error object, so anyone else holding it sees the
                    // new message id.
                    consumedValue.errorMessageResId =
                        if (consumedValue.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) R.string.internet_error_snack else consumedValue.error!!.messageDetails
                    result = consumedValue
                }
                // Wraps the result in a fresh SingleShotEvent, so consumption state from the
                // upstream wrapper is not carried over.
                downstreamCollector.emit(SingleShotEvent(result))
            }
        }
    }
}
