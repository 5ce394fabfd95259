package com.talrinia.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

/**
 * OutlinedPasswordFieldIcon {@link androidx.compose.material.OutlinedTextField}
 * OutlinedPasswordFieldIcon factory class for OutlinedTextField specialized in Password field
 * Tapping the icon toggles the password visibility
 *
 * @param [icon] Optional icon of the field
 * @param [passwordVisibility] specifies the current password visibility toggle off/on  state
 * @param [iconColorResId] color of the icon tint
 */
class OutlinedPasswordFieldIcon(
    @DrawableRes private val icon: Int?,
    private val passwordVisibility: MutableState<Boolean>,
    private val iconColorResId: Int
) {

    /**
     * When no icon is set, nothing is drawn and the visibility cannot be toggled from this field.
     */
    @Composable
    operator fun invoke() {
        // The icon has no content description, so screen readers do not announce it.
        icon?.let { iconId ->
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = remember(passwordVisibility) {
                    // Remembered with the visibility state as its key, so one toggle instance is
                    // reused across recompositions and a new one is made only when the state
                    // object changes.
                    PasswordInputFieldVisibilityToggle(passwordVisibility)
                }),
                colorFilter = ColorFilter.tint(colorResource(id = iconColorResId))
            )
        }
    }
}
