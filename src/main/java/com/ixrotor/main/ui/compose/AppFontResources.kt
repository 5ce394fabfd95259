package com.ixrotor.main.ui.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's Font(resId, weight, style) for AppFonts: Java cannot call that function by its
 * compiled name, so AppFonts builds its family through this one.
 */
fun resourceFont(resId: Int, weight: FontWeight, italic: Boolean): Font =
    Font(resId, weight, if (italic) FontStyle.Italic else FontStyle.Normal)
