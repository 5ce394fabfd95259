/*
 * Holds one Keycloak token set (access, refresh and id tokens plus an expiry value) as a mutable
 * value that can be emptied, refilled in place from another session, and compared field by field.
 * It counts as active only when the access and refresh tokens are both non-empty; the id token is
 * not checked.
 */
package com.talrinia.networking.keycloak

import com.talrinia.common.util.Logger

data class KeyCloakSession(
    var accessToken: String = "",
    var refreshToken: String = "",
    var idToken: String = "",
    var tokenExpiryTime:Int = 15*60*1000
) {
    companion object {
        private const val TAG = "KCAuthHelper"
    }

    /**
     * Empties the three tokens, which makes isActive false; tokenExpiryTime keeps its old value.
     */
    fun clearSession() {
        Logger.d(TAG, "Clearing existing session...")
        accessToken = ""
        refreshToken = ""
        idToken = ""
    }

    fun isActive(): Boolean = accessToken.isNotEmpty() && refreshToken.isNotEmpty()

    fun loadSession(session: KeyCloakSession) {
        Logger.d(TAG, "Loading new session...")
        accessToken = session.accessToken
        refreshToken = session.refreshToken
        tokenExpiryTime = session.tokenExpiryTime
        idToken = session.idToken
    }

    override fun toString(): String {
        return "{$accessToken, $refreshToken, $idToken, $tokenExpiryTime}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyCloakSession) return false
        return accessToken == other.accessToken &&
                refreshToken == other.refreshToken &&
                idToken == other.idToken &&
                tokenExpiryTime == other.tokenExpiryTime
    }

    /**
     * Mixes all four fields, so equal sessions hash alike; the hash changes after any mutation of
     * a field.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + idToken.hashCode()
        result = 31 * result + tokenExpiryTime
        return result
    }
}
