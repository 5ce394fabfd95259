package com.talrinia.networking.humbucker

/**
 * Represents the current Humbucker protection configuration.
 *
 * Each flag controls whether a specific provider contributes tokens to
 * Humbucker header generation:
 *  - [isEnabled]: Master switch for all Humbucker protection
 *  - [isAppCheckEnabled]: Enables the App Check provider
 *  - [isUserAuthEnabled]: Enables the User Auth provider
 *  - [isHCaptchaEnabled]: Enables the HCaptcha provider
 *  - [isJsChallengeEnabled]: Enables the JS Challenge provider
 *
 * These values can be updated at runtime from Firebase Remote Config.
 */
data class HumbuckerProtectionStatus(
    var isEnabled: Boolean = true,
    var isAppCheckEnabled: Boolean = true,
    var isUserAuthEnabled: Boolean = true,
    var isHCaptchaEnabled: Boolean = true,
    var isJsChallengeEnabled: Boolean = true
)
