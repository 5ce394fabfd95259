package com.talrinia.common.compose

import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Shared text components: colour and size always come as resource ids, so every screen takes its
 * values from the same colour and dimension tables. The screens name the colour and size in a few
 * different ways (textColor/colorResId/color/colorID/resourceColor, textSize/textSizeResId/
 * fontSize/textAppearance/resourceSize, resID/msgResId); each name falls back on the one before it, so a caller passes just one.
 */
@Composable
private fun AppText(
    text: String,
    modifier: Modifier,
    colorResId: Int,
    textSizeResId: Int,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    maxLines: Int,
    lineSpacing: Int,
) {
    val fontSize = dimensionResource(id = textSizeResId).value.sp
    Text(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        style = TextStyle(
            color = colorResource(id = colorResId),
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            // The extra spacing is added on top of the font size, so 0 keeps the default height.
            lineHeight = if (lineSpacing > 0) (fontSize.value + lineSpacing).sp else TextUnit.Unspecified
        )
    )
}

/** Heading1TextComponent : bold text */
@Composable
fun Heading1TextComponent(
    text: String = "",
    modifier: Modifier = Modifier,
    textContent: String = text,
    textColor: Int = 0,
    colorResId: Int = textColor,
    color: Int = colorResId,
    textSize: Int = 0,
    textSizeResId: Int = textSize,
    fontSize: Int = textSizeResId,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    AppText(textContent, modifier, color, fontSize, FontWeight.Bold, textAlign, maxLines, 0)
}

/**
 * Heading1TextComponent for a string resource; positionally (text, modifier, colour, size), the
 * other names are the screens' own names of the colour and size.
 */
@Composable
fun Heading1TextComponent(
    text: Int,
    modifier: Modifier = Modifier,
    textColor: Int = 0,
    textSize: Int = 0,
    resourceColor: Int = textColor,
    resourceSize: Int = textSize,
    textAlign: TextAlign = TextAlign.Unspecified,
    color: Int = resourceColor,
    fontSize: Int = resourceSize,
) {
    AppText(stringResource(id = text), modifier, color, fontSize, FontWeight.Bold, textAlign, Int.MAX_VALUE, 0)
}

/** Heading2TextComponent : semi bold text, from a string resource */
@Composable
fun Heading2TextComponent(
    text: Int,
    modifier: Modifier = Modifier,
    textColor: Int,
    textSize: Int,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    AppText(stringResource(id = text), modifier, textColor, textSize, FontWeight.SemiBold, textAlign, Int.MAX_VALUE, 0)
}

/**
 * NormalTextComponent : regular text
 * @param [lineHeight] spacing added between lines, in sp
 */
@Composable
fun NormalTextComponent(
    text: String = "",
    modifier: Modifier = Modifier,
    textContent: String = text,
    textColor: Int = 0,
    colorResId: Int = textColor,
    color: Int = colorResId,
    colorID: Int = color,
    textSize: Int = 0,
    textSizeResId: Int = textSize,
    fontSize: Int = textSizeResId,
    lineHeight: Int = 0,
) {
    AppText(textContent, modifier, colorID, fontSize, FontWeight.Normal, TextAlign.Unspecified, Int.MAX_VALUE, lineHeight)
}

/**
 * NormalTextComponent for a string resource; positionally (text, modifier, colour, size), the
 * other names are the screens' own names of the text, colour and size.
 */
@Composable
fun NormalTextComponent(
    text: Int = 0,
    modifier: Modifier = Modifier,
    textColor: Int = 0,
    fontSize: Int = 0,
    resID: Int = text,
    msgResId: Int = resID,
    color: Int = textColor,
    colorID: Int = color,
    resourceColor: Int = colorID,
    textAppearance: Int = fontSize,
    resourceSize: Int = textAppearance,
    textAlign: TextAlign = TextAlign.Unspecified,
    textColorId: Int = resourceColor,
    textSizeId: Int = resourceSize,
) {
    AppText(stringResource(id = msgResId), modifier, textColorId, textSizeId, FontWeight.Normal, textAlign, Int.MAX_VALUE, 0)
}

/**
 * CustomSwitch : on/off switch that keeps its own state; every change is passed on to
 * [onCheckedChange].
 */
@Composable
fun CustomSwitch(modifier: Modifier = Modifier, checked: Boolean = false, onCheckedChange: (Boolean) -> Unit) {
    val switchOn = remember { mutableStateOf(checked) }
    Switch(
        checked = switchOn.value,
        onCheckedChange = {
            switchOn.value = it
            onCheckedChange(it)
        },
        modifier = modifier
    )
}
