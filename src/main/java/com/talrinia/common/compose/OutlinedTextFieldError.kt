package com.talrinia.common.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.res.DimenRes

/**
 * OutlinedTextFieldError : A factory class for generating OutlinedTextField default error msg
 * It a children of {@link androidx.compose.material.OutlinedTextField}
 *
 * @param [errorText] The 'errorText' for given  OutlinedTextField field, shown when not empty
 */
class OutlinedTextFieldError(
    private val errorText : String?
) {
    /**
     * Both null and an empty string draw nothing, so clearing the error with an empty string hides
     * it.
     */
    @Composable
    operator fun invoke() {
        // Empty text is filtered out here so that no blank line is drawn under the field.
        errorText?.takeIf { it.isNotEmpty() }?.let { text ->
            Text(
                text = text,
                style = TextStyle(
                    fontSize = dimensionResource(id = DimenRes.fieldTextSize).value.sp,
                    fontFamily = Typography.EMPG_FONT,
                    fontWeight = FontWeight.Normal
                ),
            )
        }
    }
}
