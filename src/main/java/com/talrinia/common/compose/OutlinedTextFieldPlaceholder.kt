package com.talrinia.common.compose

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable

/**
 * OutlinedTextFieldPlaceholder OutlinedTextField  Placeholder composable
 *
 * @param [placeholderId] Optional simple placeholder text for input
 * @param [placeHolderColor] color of the placeholder text
 * @param [textSizeResId] text size of the placeholder text
 */
class OutlinedTextFieldPlaceholder (
    private val placeholderId: Int?,
    @ColorRes private val placeHolderColor: Int,
    @DimenRes private val textSizeResId: Int
){
    /**
     * A null placeholder id draws nothing. Otherwise the colour and size ids are passed through
     * unresolved.
     */
    @Composable
    operator fun invoke() {
        // Only the text id is optional, and the colour and size are always needed when text is
        // shown.
        placeholderId?.let { resId ->
            NormalTextComponent(
                msgResId = resId,
                textColor = placeHolderColor,
                textAppearance = textSizeResId,
            )
        }
    }
}
