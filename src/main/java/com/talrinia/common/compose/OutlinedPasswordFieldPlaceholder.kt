package com.talrinia.common.compose

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable

/**
 * OutlinedPasswordFieldPlaceholder OutlinedTextField  Placeholder composable
 *
 * @param [placeholderId] Simple placeholder text for input
 * @param [placeHolderColor] color of the placeholder text
 * @param [textSizeResId] text size of the placeholder text
 */
class OutlinedPasswordFieldPlaceholder (
    private val placeholderId: Int,
    @ColorRes private val placeHolderColor: Int,
    @DimenRes private val textSizeResId: Int
){
    /**
     * The colour and size are resource ids, not resolved values. NormalTextComponent receives them
     * as given.
     */
    @Composable
    operator fun invoke() {
        // The placeholder id is required, so this always draws text when invoked.
        NormalTextComponent(
            msgResId = placeholderId,
            textColor = placeHolderColor,
            textAppearance = textSizeResId,
        )
    }
}
