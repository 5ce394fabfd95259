package com.talrinia.common.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's Font(resId, weight, style) for Typography: Java cannot call that function by its
 * compiled name, so Typography builds its family through this one.
 */
fun typographyFont(resId: Int, weight: FontWeight, italic: Boolean): Font =
    Font(resId, weight, if (italic) FontStyle.Italic else FontStyle.Normal)
