/*
 * Draws the optional label of an outlined text field as normal-weight text in the Typography font,
 * sized from the fieldTextSize dimension; a null resource id draws nothing, so the field shows no
 * label.
 */
package com.talrinia.common.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.res.DimenRes

/**
 * OutlinedTextFieldLabel , label of an outlined text field
 * @param [labelTextResId] , optional label, header text to be shown on field
 */
class OutlinedTextFieldLabel(
    private val labelTextResId: Int?,
) {
    @Composable
    operator fun invoke() {
        // A non-null id must name a string resource, because stringResource looks it up.
        labelTextResId?.let { resId ->
            Text(
                text = stringResource(id = resId),
                style = TextStyle(
                    fontSize = dimensionResource(id = DimenRes.fieldTextSize).value.sp,
                    fontFamily = Typography.EMPG_FONT,
                    fontWeight = FontWeight.Normal
                ),
            )
        }
    }
}
