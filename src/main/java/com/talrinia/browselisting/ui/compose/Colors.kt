package com.talrinia.browselisting.ui.compose

import androidx.compose.ui.graphics.Color

/**
 * Colours of the compose screens of the browse-listing module, matching the colour resources of
 * the same names where those exist.
 */
object Colors {
    val ZAMEEN_BLUE = Color(0xFF1565C0)
    val LIGHT_GREEN = Color(0xFFF9DEDB)
    val LIGHT_BLUE_1 = Color(0xFFDCEBFB)
    val WHITE_1 = Color(0xFFFFFFFF)
    val PROPERTY_TRENDS = Color(0xFFEBF8DC)
    val HOME_FINANCE_BACKGROUND = Color(0xFFDCEBFB)
    val DETAIL_SELECTION_GREEN_0d7 = Color(0xFF0D7A5F)
}
