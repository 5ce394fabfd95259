package com.talrinia.common.compose

import androidx.compose.runtime.MutableState

/**
 * PasswordInputFieldVisibilityToggle , a password input visibility toggle callback
 *
 * Flips the visibility of the password field on each call
 *
 * @param [passwordVisibility] current visibility of the password
 */
class PasswordInputFieldVisibilityToggle(
    private val passwordVisibility: MutableState<Boolean>
): ()-> Unit{
    override fun invoke() {
        // Reads and writes the same state, so each call flips it and two calls restore the
        // original visibility.
        passwordVisibility.value = !passwordVisibility.value
    }
}
