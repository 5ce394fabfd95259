package com.talrinia.common.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView as LottieView
import com.airbnb.lottie.LottieDrawable

/**
 * BottomButtonComposableWithLoader : full button of the screens' bottom bar; while [showProgress]
 * is on it shows a spinner in place of the text. Colours and sizes come as resource ids.
 */
@Composable
fun BottomButtonComposableWithLoader(
    modifier: Modifier = Modifier,
    textSize: Int,
    textColor: Int,
    text: String,
    backgroundColor: Int,
    cornerRadius: Int,
    showProgress: Boolean = false,
    onClick: () -> Unit,
) {
    val fontSize = dimensionResource(id = textSize).value.sp
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = cornerRadius)),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = backgroundColor))
    ) {
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size((fontSize.value + 4).dp),
                color = colorResource(id = textColor),
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                style = TextStyle(color = colorResource(id = textColor), fontSize = fontSize, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

/**
 * BottomButtonComposableWithLoader for a string resource. The screens name the arguments in a
 * few different ways (textSizeId/resourceSize, textColorId/textColor, btnTextResId/text,
 * defaultBgColor/resourceId, radius/resourceSize1, isLoading/loader, clickListener/onClick); each
 * name falls back on the one before it, so a caller passes just one.
 */
@Composable
fun BottomButtonComposableWithLoader(
    modifier: Modifier = Modifier,
    textSizeId: Int = 0,
    textColorId: Int = 0,
    btnTextResId: Int = 0,
    defaultBgColor: Int = 0,
    radius: Int = 0,
    isLoading: Boolean = false,
    clickListener: () -> Unit = {},
    onClick: () -> Unit = clickListener,
    resourceSize: Int = textSizeId,
    textColor: Int = textColorId,
    text: Int = btnTextResId,
    resourceId: Int = defaultBgColor,
    resourceSize1: Int = radius,
    loader: Boolean = isLoading,
) {
    BottomButtonComposableWithLoader(
        modifier = modifier,
        textSize = resourceSize,
        textColor = textColor,
        text = stringResource(id = text),
        backgroundColor = resourceId,
        cornerRadius = resourceSize1,
        showProgress = loader,
        onClick = onClick
    )
}

/** LottieAnimationView : plays the raw lottie animation [resourceId] in a loop. */
@Composable
fun LottieAnimationView(resourceId: Int, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            LottieView(context).apply {
                setAnimation(resourceId)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
    )
}

/**
 * Checkbox : compose styled checkbox in the given colours; the caller owns [state] and hears every
 * change through [onCheckChanged].
 */
@Composable
fun Checkbox(
    checkedColorId: Int,
    uncheckedColorId: Int,
    state: State<Boolean>,
    onCheckChanged: (Boolean) -> Unit
) {
    androidx.compose.material3.Checkbox(
        checked = state.value,
        onCheckedChange = CheckboxChangeListener(onCheckChanged),
        colors = CheckboxDefaults.colors(
            checkedColor = colorResource(id = checkedColorId),
            uncheckedColor = colorResource(id = uncheckedColorId)
        )
    )
}

/**
 * RadioButton : compose styled radio button in the given colours, selected while [state] is on;
 * a tap is passed on to [onRadioButtonSelected].
 */
@Composable
fun RadioButton(
    buttonSelectedId: Int,
    buttonDeselectedId: Int,
    state: State<Boolean>,
    onRadioButtonSelected: () -> Unit
) {
    androidx.compose.material3.RadioButton(
        selected = state.value,
        onClick = onRadioButtonSelected,
        colors = RadioButtonDefaults.colors(
            selectedColor = colorResource(id = buttonSelectedId),
            unselectedColor = colorResource(id = buttonDeselectedId)
        )
    )
}

/**
 * The text with its colour, bold/italic, underline and strike-through spans carried over as span
 * styles, so spanned text can be shown by compose Text.
 */
fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder(this.toString())
    for (span in getSpans(0, length, Any::class.java)) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val style = when (span) {
            is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> null
            }
            is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
            is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
            else -> null
        }
        if (style != null) {
            builder.addStyle(style, start, end)
        }
    }
    return builder.toAnnotatedString()
}
