/*
 * Draws the toolbar title as bold text in the Typography font, sized from the toolbarTitleTextSize
 * dimension resource.
 */
package com.talrinia.common.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.res.DimenRes

/**
 * ToolbarTitle , the title text of the toolbar
 *
 * @param [title] text shown as toolbar title
 */
class ToolbarTitle(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        // dimensionResource returns Dp, and its number is reused as sp, so a 20dp resource gives
        // 20sp text.
        Text(
            text = title,
            style = TextStyle(
                fontSize = dimensionResource(id = DimenRes.toolbarTitleTextSize).value.sp,
                fontFamily = Typography.EMPG_FONT,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
