package com.talrinia.login.utils

class ConfigurationLM {
    /**
     * Each setting is a mutable var on the companion object, so any assignment changes the value
     * seen by every later reader.
     */
    companion object {
        var FACEBOOK_APP_ID = ""

        var ONE_SIGNAL_PLAYER_ID = ""
        var GOOGLE_CLIENT_ID = ""
        var IS_FACEBOOK_LOGIN_ENABLED = true
        var IS_GOOGLE_LOGIN_ENABLED = true
        var IS_PHONE_LOGIN_ENABLED = true
        var PHONE_VERIFICATION_ENABLED = true
        var MINIMUM_PASSWORD_LENGTH = 3
        /**
         * Defaults to null, while the other strings default to empty.
         */
        var USER_ROLES_ASSETS_FILE_NAME: String? = null

    }
}
