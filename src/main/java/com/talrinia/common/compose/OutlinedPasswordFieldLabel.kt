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
 * OutlinedPasswordFieldLabel , label of an outlined password text field
 * @param [labelTextResId] , label, header text to be shown on field
 */
class OutlinedPasswordFieldLabel(
    private val labelTextResId: Int,
) {
    /**
     * The font size comes from a dimension resource, and its raw value is used as sp, so a
     * dimension of 14 gives 14sp text.
     */
    @Composable
    operator fun invoke() {
        // The label resource id is required here, unlike the optional label of the plain text
        // field.
        Text(
            text = stringResource(id = labelTextResId),
            style = TextStyle(
                fontSize = dimensionResource(id = DimenRes.fieldTextSize).value.sp,
                fontFamily = Typography.EMPG_FONT,
                fontWeight = FontWeight.Normal
            ),
        )
    }
}
