/*
 * Holds an Algolia app id and secret and lets callers check whether new values differ before
 * applying them. Setters are private, so only updateCredentials changes the fields, and an empty
 * input never replaces a stored value.
 */
package com.talrinia.common.manager

class AlgoliaCredentialManager {

    var appId = ""
        private set

    var appSecret = ""
        private set

    /**
     * True when either argument is non-empty and differs from its stored field; for example ("",
     * "s") with appSecret "s" gives false.
     */
    fun isConfigurationUpdate(algoliaAppId: String, algoliaAppSecret: String) =
        ((algoliaAppId.isNotEmpty() && appId != algoliaAppId) || (algoliaAppSecret.isNotEmpty() && appSecret != algoliaAppSecret))

    /**
     * Each field is checked separately, so one call may replace only the id or only the secret.
     */
    fun updateCredentials(algoliaAppId: String, algoliaAppSecret: String) {
        if (algoliaAppId.isNotEmpty() && appId != algoliaAppId)
            appId = algoliaAppId
        if (algoliaAppSecret.isNotEmpty() && appSecret != algoliaAppSecret)
            appSecret = algoliaAppSecret
    }
}
