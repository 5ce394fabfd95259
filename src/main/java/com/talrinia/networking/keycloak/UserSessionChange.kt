/*
 * Takes a one-time snapshot of the tokens in a UserManager, turning null tokens into empty
 * strings, and builds a KeyCloakSession from it only when logged in.
 */
package com.talrinia.networking.keycloak

import com.talrinia.common.UserManager

class UserSessionChange(userManager: UserManager) {
    private val accessToken: String
    private val refreshToken: String
    private val idToken: String
    private val tokenExpiryTime: Int
    private val loggedIn: Boolean

    init {
        accessToken = userManager.authToken ?: ""
        refreshToken = userManager.refreshToken ?: ""
        idToken = userManager.idToken ?: ""
        tokenExpiryTime = userManager.authExpiryTime
        // Same rule as KeyCloakSession.isActive; it is computed once, so later UserManager changes
        // are not seen.
        loggedIn = accessToken.isNotEmpty() && refreshToken.isNotEmpty()
    }

    fun createKeyCloakSession(): KeyCloakSession? {
        if (!loggedIn) return null
        return KeyCloakSession(accessToken, refreshToken, idToken, tokenExpiryTime)
    }

    fun isLoggedIn(): Boolean {
        return loggedIn
    }
}
