package com.talrinia.browselisting.ui.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.talrinia.browselisting.R

/**
 * Font family of the compose screens of the browse-listing module, built from the app's font
 * resources by weight and style.
 */
object Typography {
    val EMPG_FONT = FontFamily(
        Font(R.font.empg_regular, FontWeight.Normal),
        Font(R.font.empg_light, FontWeight.Light),
        Font(R.font.empg_semibold, FontWeight.SemiBold),
        Font(R.font.empg_bold, FontWeight.Bold),
        Font(R.font.empg_thin, FontWeight.Thin),
        Font(R.font.empg_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.empg_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.empg_bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.empg_thin_italic, FontWeight.Thin, FontStyle.Italic)
    )
}
