/*
 * Draws one tab's title. The selected tab uses Colors.DETAIL_SELECTION_GREEN_0d7 with medium
 * weight; every other tab uses text_color_29 with normal weight.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.colorResource
import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.compose.Colors
import com.talrinia.browselisting.ui.compose.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Text
import androidx.compose.runtime.Composer

internal class TabContentLambda(
    private val index: Int,
    private val tabs: List<String>,
    private val selectedTab: String,
    private val tabTitle: String
) : Lambda<Unit>(3), (ColumnScope, Composer?, Int) -> Unit {

    override fun invoke(
        thisTab: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {

        var tabColor = colorResource(R.color.text_color_29)
        var fontWeight = FontWeight.Normal
        // Selection compares index with selectedTab's position in tabs. For example, with tabs A
        // and B and selectedTab B, index 1 is highlighted. An absent selectedTab gives -1, so no
        // tab is highlighted.
        if (index == tabs.indexOf(selectedTab)) {
            tabColor = Colors.DETAIL_SELECTION_GREEN_0d7
            fontWeight = FontWeight.Medium
        }
        // The font family is the same for every tab; only the color and weight change with
        // selection.
        Text(
            text = tabTitle,
            style = TextStyle(
                color = tabColor,
                fontWeight = fontWeight,
                fontFamily = Typography.EMPG_FONT
            )
        )
    }
}
