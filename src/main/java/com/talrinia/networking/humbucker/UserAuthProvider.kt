package com.talrinia.networking.humbucker

import android.os.Bundle
import androidx.core.os.bundleOf
import com.talrinia.common.util.Logger
import com.talrinia.networking.keycloak.KeyCloakHelper

/*
    Provides the user auth header: refreshes the KeyCloak session of a logged-in user
    and attaches the access token as a cookie. Logs start, failure and success events.
 */

class UserAuthProvider(
    private val keyCloakHelper: KeyCloakHelper,
    private val humbuckerEventLogger: IHumbuckerEventLogger
) :
    HumbuckerProvider(HumbuckerProviderTypeEnum.USER_AUTH) {

    companion object {
        const val TAG: String = "Humbucker - UA"
        private const val KEY = "Cookie"
    }

    private fun createUserAuthBundle(searchId: String): Bundle {
        val bundle = bundleOf(Pair("search_id", searchId))
        return bundle
    }

    /**
     * Returns null both when no session is active and when the refresh yields an empty token,
     * logging a failure event with the reason in either case.
     */
    override suspend fun getHumbuckerHeader(searchId: String): HumbuckerHeader? {
        val bundle = createUserAuthBundle(searchId)
        Logger.d(TAG, "Fetching user auth...")
        humbuckerEventLogger.logEvent(bundle, "user_auth_start")

        return if (!keyCloakHelper.isSessionActive()) {
            // The reason is added to the same bundle as the search id, so the failure event
            // carries both.
            bundle.putString("name", "reason")
            bundle.putString("value", "NOT_LOGGED_IN")
            humbuckerEventLogger.logEvent(bundle, "user_auth_failure")
            Logger.d(TAG, "User not logged in")
            null
        } else {
            val accessToken = keyCloakHelper.refreshAccessToken()
            if (accessToken.isEmpty()) {
                Logger.d(TAG, "Failed to retrieve user auth")
                bundle.putString("name", "reason")
                bundle.putString("value", "REFRESH_FAILED")
                humbuckerEventLogger.logEvent(bundle, "user_auth_failure")
                null
            } else {
                Logger.d(TAG, "Successfully retrieved user auth")
                humbuckerEventLogger.logEvent(bundle, "user_auth_success")
                // The header value is a cookie pair named kc_access_token, using an equals sign
                // as separator.
                HumbuckerHeader(KEY, "kc_access_token=$accessToken")
            }
        }
    }
}
