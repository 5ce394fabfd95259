/*
 * Starts KeyCloakAuthActivity for a result from either a Fragment or an Activity. It tells the
 * activity which flow to show through an auth_flow string inside a Bundle placed under the data
 * extra. Each public method sets that string and delegates to the private launch overload for its
 * caller type. Most flows use AUTH_REQUEST_CODE, and only launchAuthFlow accepts another request
 * code. The phone, recent-login and new-social-account flows exist only for fragments.
 */
package com.ixrotor.main.keycloak.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixrotor.main.keycloak.data.SocialLoginInfo
import com.ixrotor.main.keycloak.data.RecentLogin
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity

object AuthFlowLauncher {

    /**
     * Sent as the request code by every launch that does not pass one, so the result comes back
     * tagged with it.
     */
    const val AUTH_REQUEST_CODE = 223344

    fun launchLoginFlow(fragment: Fragment, extras: Bundle) {
        // The caller's Bundle is changed, and any auth_flow value it already held is overwritten.
        extras.putString("auth_flow", "login")
        launch(fragment, extras)
    }

    fun launchAuthFlow(fragment: Fragment, extras: Bundle, requestCode: Int = AUTH_REQUEST_CODE) {
        extras.putString("auth_flow", "auth")
        launch(fragment, extras, requestCode)
    }

    fun launchSignUpFlow(fragment: Fragment, extras: Bundle) {
        extras.putString("auth_flow", "sign_up")
        launch(fragment, extras)
    }

    fun launchMagicLinkFlow(fragment: Fragment, extras: Bundle) {
        extras.putString("auth_flow", "magic_link")
        launch(fragment, extras)
    }

    fun launchPhoneLoginFlow(fragment: Fragment, extras: Bundle) {
        extras.putString("auth_flow", "continue_with_phone")
        launch(fragment, extras)
    }

    /**
     * Builds a fresh Bundle. bundleOf accepts the list only if its runtime type is one a Bundle
     * can hold, such as Serializable, and throws IllegalArgumentException otherwise.
     */
    fun launchRecentLoginFlow(fragment: Fragment, recentLogins: List<RecentLogin>) {
        launch(
            fragment, bundleOf(
                "auth_flow" to "recent_login",
                "recent_logins" to recentLogins
            )
        )
    }

    /**
     * socialLoginInfo must likewise be a type bundleOf supports, such as Parcelable or
     * Serializable.
     */
    fun launchSocialLoginNewAccountFlow(fragment: Fragment, socialLoginInfo: SocialLoginInfo) {
        launch(
            fragment, bundleOf(
                "auth_flow" to "social_login_new_account",
                "social_login_info" to socialLoginInfo
            )
        )
    }

    /**
     * Uses fragment.context, so the fragment must be attached; the fragment itself receives the
     * result.
     */
    private fun launch(fragment: Fragment, bundle: Bundle, requestCode: Int = AUTH_REQUEST_CODE) {
        val intent = Intent(fragment.context, KeyCloakAuthActivity::class.java)
        intent.putExtra("data", bundle)
        fragment.startActivityForResult(intent, requestCode)
    }

    fun launchLoginFlow(activity: Activity, extras: Bundle) {
        extras.putString("auth_flow", "login")
        launch(activity, extras)
    }

    fun launchAuthFlow(activity: Activity, extras: Bundle, requestCode: Int = AUTH_REQUEST_CODE) {
        extras.putString("auth_flow", "auth")
        launch(activity, extras, requestCode)
    }

    fun launchSignUpFlow(activity: Activity, extras: Bundle) {
        extras.putString("auth_flow", "sign_up")
        launch(activity, extras)
    }

    fun launchMagicLinkFlow(activity: Activity, extras: Bundle) {
        extras.putString("auth_flow", "magic_link")
        launch(activity, extras)
    }

    /**
     * Activity version: the activity serves as the context and receives the result.
     */
    private fun launch(activity: Activity, bundle: Bundle, requestCode: Int = AUTH_REQUEST_CODE) {
        val intent = Intent(activity, KeyCloakAuthActivity::class.java)
        intent.putExtra("data", bundle)
        activity.startActivityForResult(intent, requestCode)
    }
}
