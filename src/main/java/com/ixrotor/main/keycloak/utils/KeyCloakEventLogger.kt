/*
 * Turns authentication actions into analytics calls on AnalyticsEventLogger. Most methods ending
 * in Event send a Bundle with a FirebaseEventsEnums event and null as the third argument.
 * logLoginSuccess, logLoginFailure, logLoginStart and the sign-up, refresh and broken-user methods
 * instead call logDevEvent with a fixed name string. Several methods add keys to the Bundle they
 * are given, which changes the caller's Bundle too. Dev events that carry a reason use a pair: the
 * NAME key holds the literal reason, and the VALUE key holds the actual reason text.
 */
package com.ixrotor.main.keycloak.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum

class KeyCloakEventLogger(private val firebaseEventsRepository: AnalyticsEventLogger) {

    companion object

    fun logLoginClickEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle,
        FirebaseEventsEnums.EVENT_CLICK_LOGIN, null)

    /**
     * Adds the login page type to the given Bundle before sending, overwriting any page type it
     * already held.
     */
    fun logLoginOpenEvent(bundle: Bundle) =
        firebaseEventsRepository.logEvent(
            bundle.apply {
                putString(
                    AnalyticsEventParam.LISTING_PAGETYPE.value,
                    PageNamesEnum.PAGE_LOGIN.value
                )
            }, FirebaseEventsEnums.EVENT_LOGIN_OPEN, null)

    fun logLoginFailureEvent(bundle: Bundle) =
        firebaseEventsRepository.logEvent(bundle,
            FirebaseEventsEnums.EVENT_LOGIN_FAILURE, null)

    fun logLoginSuccessEvent(bundle: Bundle) =
        firebaseEventsRepository.logEvent(bundle,
            FirebaseEventsEnums.EVENT_LOGIN_SUCCESSFUL, null)

    fun logForgotPasswordClickEvent(bundle: Bundle) =
        firebaseEventsRepository.logEvent(bundle,
            FirebaseEventsEnums.EVENT_FORGOT_PASSWORD_ATTEMPT, null)

    /**
     * Same pattern, using the sign-up page type.
     */
    fun logSignUpClickEvent(bundle: Bundle) =
        firebaseEventsRepository.logEvent(
            bundle.apply {
                putString(
                    AnalyticsEventParam.LISTING_PAGETYPE.value,
                    PageNamesEnum.SIGNUP.value
                )
            }, FirebaseEventsEnums.EVENT_CLICK_SIGN_UP, null)

    fun logSignUpAttemptEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle,
        FirebaseEventsEnums.EVENT_SIGNUP_ATTEMPT, null)

    fun logSignUpFailureEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle,
        FirebaseEventsEnums.EVENT_SIGNUP_FAILURE, null)

    fun logSignUpSuccessEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle,
        FirebaseEventsEnums.EVENT_SIGNUP_SUCCESSFUL, null)


    fun logSetNewPasswordEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle,
        FirebaseEventsEnums.EVENT_SET_NEW_PASSWORD, null)

    fun logLoginAttemptEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle,
        FirebaseEventsEnums.EVENT_LOGIN_ATTEMPT, null)

    /**
     * Sent as a page view rather than a named event, with the Bundle passed on unchanged.
     */
    fun logSignUpPageViewEvent(bundle: Bundle) = firebaseEventsRepository.logPageViewEvent(bundle, null)

    fun logVerifyEmailEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle,
        FirebaseEventsEnums.EVENT_VERIFY_EMAIL, null)

    /**
     * Marks the event as OTP_SENT, with the value fixed to email.
     */
    fun logOtpRequestSentEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle.apply {
        putString(AnalyticsEventParam.NAME.value, FirebaseEventsEnums.OTP_SENT.value)
        putString(AnalyticsEventParam.VALUE.value, "email")
    }, FirebaseEventsEnums.EVENT_OTP_REQUEST_SENT, null)

    /**
     * Writes the same keys as the sent event; only the event type tells the two apart.
     */
    fun logOtpRequestResentEvent(bundle: Bundle) = firebaseEventsRepository.logEvent(bundle.apply {
        putString(AnalyticsEventParam.NAME.value, FirebaseEventsEnums.OTP_SENT.value)
        putString(AnalyticsEventParam.VALUE.value, "email")
    }, FirebaseEventsEnums.EVENT_OTP_REQUEST_RESENT, null)

    fun logLoginSuccess(flowType: String, authSource: String) = firebaseEventsRepository.logDevEvent(bundleOf(
        AnalyticsEventParam.FLOW_TYPE.value to flowType,
        AnalyticsEventParam.AUTH_SOURCE.value to authSource
    ), "login_success")

    /**
     * For example, logLoginFailure("EMAIL", "NO_INTERNET", source) sends flow type EMAIL, name
     * reason, value NO_INTERNET and the given auth source.
     */
    fun logLoginFailure(flowType: String, reason: String, authSource: String) = firebaseEventsRepository.logDevEvent(bundleOf(
        AnalyticsEventParam.FLOW_TYPE.value to flowType,
        AnalyticsEventParam.NAME.value to "reason",
        AnalyticsEventParam.AUTH_SOURCE.value to authSource,
        AnalyticsEventParam.VALUE.value to reason
    ), "login_failure")

    fun logLoginStart(flowType: String) = firebaseEventsRepository.logDevEvent(bundleOf(
        AnalyticsEventParam.FLOW_TYPE.value to flowType
    ), "login_start")

    /**
     * Dev events without parameters get a new empty Bundle.
     */
    fun logBrokenUserEvent() = firebaseEventsRepository.logDevEvent(Bundle(), "broken_user")

    /**
     * The bundle defaults to null and is passed on as it is.
     */
    fun logSignUpSuccess(bundle: Bundle? = null) = firebaseEventsRepository.logDevEvent(bundle, "signup_success")

    /**
     * authSource may be null; bundleOf then stores a null string under the auth-source key.
     */
    fun logSignUpFailure(reason: String, authSource: String? = null) = firebaseEventsRepository.logDevEvent(bundleOf(
        AnalyticsEventParam.NAME.value to "reason",
        AnalyticsEventParam.VALUE.value to reason,
        AnalyticsEventParam.AUTH_SOURCE.value to authSource
    ), "signup_failure")

    fun logSignUpStart() = firebaseEventsRepository.logDevEvent(Bundle(), "signup_start")

    fun logRefreshSuccess() = firebaseEventsRepository.logDevEvent(Bundle(), "refresh_success")

    /**
     * Uses the same name and value reason pair as the login and sign-up failures.
     */
    fun logRefreshFailure(reason: String) = firebaseEventsRepository.logDevEvent(bundleOf(
        AnalyticsEventParam.NAME.value to "reason",
        AnalyticsEventParam.VALUE.value to reason
    ), "refresh_failure")

    fun logRefreshStart() = firebaseEventsRepository.logDevEvent(Bundle(), "refresh_start")

}
