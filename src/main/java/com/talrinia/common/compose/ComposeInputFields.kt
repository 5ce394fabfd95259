package com.talrinia.common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField as MaterialOutlinedTextField
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

/**
 * OutlinedTextField : single line outlined input bound to [state], with the [label] header, the
 * [hint] placeholder and, under the field, [errorText] while [isError] is on. Colours and sizes
 * come as resource ids; the screens name the error text errorText or errorMessage, the second
 * falls back on the first.
 */
@Composable
fun OutlinedTextField(
    modifier: Modifier = Modifier,
    state: MutableState<TextFieldValue>,
    hint: Int?,
    hintColorId: Int,
    textColorId: Int,
    textSizeId: Int,
    label: Int?,
    borderColor: Color,
    isError: Boolean = false,
    errorText: String? = null,
    errorMessage: String? = errorText,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    Column {
        OutlinedField(
            modifier, state, textColorId, textSizeId, borderColor, isError, keyboardType,
            label = { OutlinedTextFieldLabel(label)() },
            placeholder = { OutlinedTextFieldPlaceholder(hint, hintColorId, textSizeId)() },
        )
        if (isError) {
            OutlinedTextFieldError(errorMessage)()
        }
    }
}

/**
 * OutlinedPasswordField : outlined password input bound to [state]; the text is masked unless
 * [visible] is on, and tapping the [iconId] icon flips [visible]. The icon is tinted in the hint
 * colour. Shows [errorText] under the field while [isError] is on.
 */
@Composable
fun OutlinedPasswordField(
    modifier: Modifier = Modifier,
    state: MutableState<TextFieldValue>,
    visible: MutableState<Boolean>,
    iconId: Int?,
    hint: Int,
    hintColorId: Int,
    textColorId: Int,
    textSizeId: Int,
    label: Int,
    borderColor: Color,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Password,
) {
    Column {
        OutlinedField(
            modifier, state, textColorId, textSizeId, borderColor, isError, keyboardType,
            label = { OutlinedPasswordFieldLabel(label)() },
            placeholder = { OutlinedPasswordFieldPlaceholder(hint, hintColorId, textSizeId)() },
            trailingIcon = { OutlinedPasswordFieldIcon(iconId, visible, hintColorId)() },
            visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        )
        if (isError) {
            OutlinedPasswordFieldError(errorText)()
        }
    }
}

/** The single line material outlined field that both fields above draw, with their slots. */
@Composable
private fun OutlinedField(
    modifier: Modifier,
    state: MutableState<TextFieldValue>,
    textColorId: Int,
    textSizeId: Int,
    borderColor: Color,
    isError: Boolean,
    keyboardType: KeyboardType,
    label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    MaterialOutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = modifier,
        textStyle = TextStyle(fontSize = dimensionResource(id = textSizeId).value.sp, fontFamily = Typography.EMPG_FONT),
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = colorResource(id = textColorId),
            focusedBorderColor = borderColor,
            unfocusedBorderColor = borderColor
        )
    )
}

/** ShowCircularProgressBar : indeterminate spinner with a stroke of the [strokeWidthId] dimension. */
@Composable
fun ShowCircularProgressBar(modifier: Modifier = Modifier, strokeWidthId: Int) {
    CircularProgressIndicator(modifier = modifier, strokeWidth = dimensionResource(id = strokeWidthId))
}

/** SnackBarBarHostComposable : host of a material [hostState]; each snackbar is drawn by [snackbar]. */
@Composable
fun SnackBarBarHostComposable(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit
) {
    SnackbarHost(hostState = hostState, modifier = modifier, snackbar = snackbar)
}

/** SnackBarBarHostComposable : host of a material3 [hostState]; each snackbar is drawn by [snackbar]. */
@Composable
fun SnackBarBarHostComposable(
    hostState: androidx.compose.material3.SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (androidx.compose.material3.SnackbarData) -> Unit
) {
    androidx.compose.material3.SnackbarHost(hostState = hostState, modifier = modifier, snackbar = snackbar)
}

/**
 * SnackBarComposable : snackbar showing [message] with a close button that calls [onDismiss]. The
 * screens name the close callback clickListener or onDismiss, the second falls back on the first.
 */
@Composable
fun SnackBarComposable(
    modifier: Modifier = Modifier,
    message: String,
    clickListener: () -> Unit = {},
    onDismiss: () -> Unit = clickListener,
) {
    Snackbar(
        modifier = modifier,
        dismissAction = {
            IconButton(onClick = SnackBarActionClick(onDismiss)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    ) {
        Text(text = message)
    }
}
