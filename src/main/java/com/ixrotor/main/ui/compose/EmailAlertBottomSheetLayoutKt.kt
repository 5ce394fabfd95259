/*
 * Builds the content of an email-alert bottom sheet. It shows a drag handle and header image, a
 * title, the filter strings as wrapping chips, an email field, and Cancel/Submit buttons.
 * EmailAlertBottomSheetModule is the public entry point: it creates the FocusRequester and passes
 * everything to BottomSheetContent, which owns the validation flag shared with
 * EmailInputTextField. The flag starts true and turns false only when Submit fails isValidEmail.
 * Any edit or a successful submit sets it back to true, and while it is false the field gets a red
 * border and an error line.
 */
package com.ixrotor.main.ui.compose

import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.bayut.bayuteg.R
import com.talrinia.common.util.getSdp
import com.talrinia.common.util.getSsp
import com.talrinia.pm.R as PmR

@Composable
private fun BottomSheetContent(
    filterList: List<String>,
    focusRequester: FocusRequester,
    onShowBottomSheetChange: () -> Unit,
    onEmailSubmitted: (String) -> Unit
) {
    // Starts as true so no error shows before the first submit; this MutableState object is handed
    // to EmailInputTextField, so both composables read and write the same flag.
    val emailValidationState = remember { mutableStateOf(true) }
    // Copy of the typed text kept only so the Submit handler can validate it; the field keeps its
    // own separate state and reports changes through onValueChange.
    var userText by remember { mutableStateOf("") }

    // imePadding lifts the column above the soft keyboard, and verticalScroll keeps the field and
    // buttons reachable when the lifted content no longer fits.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .verticalScroll(rememberScrollState())
    ) {
        /**
         * The box containing :
         * The drag handle to be displayed
         * The header image
         */
        Column(
            modifier = Modifier.padding(horizontal = getSdp(14))
        ) {
            DragHandle()
            DisplayHeaderPhoto(photoId = R.drawable.ic_email_alert_bg)
        }

        /**
         * The box containing :
         * Header text string
         * Filters list
         * Email form
         */
        Column(
            modifier = Modifier.padding(getSdp(19), getSdp(13))
        ) {
            DisplayHeaderText(R.string.str_email_alert_desc)

            Spacer(modifier = Modifier.height(getSdp(16)))

            DisplayClipFlowRow(filterList)

            Spacer(modifier = Modifier.height(getSdp(16)))

            // Passing the shared flag lets the field both show the error state and clear it as
            // soon as the user edits.
            EmailInputTextField(
                focusRequester,
                emailValidationState,
                onValueChange = { newValue -> userText = newValue })
        }

        // Cancel only calls the dismiss callback and does not touch the validation flag or the
        // typed text.
        BottomSheetControlRow(
            onCancelClick = {
                onShowBottomSheetChange()
            },
            onSubmitClick = {
                if (isValidEmail(userText)) {
                    // A successful submit only reports the address through the callback; this
                    // composable does not close the sheet itself.
                    onEmailSubmitted(userText)
                    emailValidationState.value = true
                } else {
                    // For example, an empty field or "user@" fails the check, which turns the
                    // border red and shows the required-email message until the next edit.
                    emailValidationState.value = false
                }
            }
        )
    }
}

@Composable
private fun BottomSheetControlRow(
    onCancelClick: () -> Unit,
    onSubmitClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The buttons share the row width left over after the fixed spacer by weight: with 300 px
    // left, Cancel gets 0.4 × 300 = 120 px and Submit gets 0.6 × 300 = 180 px.
    Row(
        modifier = modifier
            .padding(getSdp(19), getSdp(8))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel is outlined and Submit is filled, with the same height and corner shape, so the
        // two read as a secondary and a primary action.
        OutlinedButton(
            onClick = { onCancelClick() },
            modifier = Modifier
                .weight(0.4f)
                .height(getSdp(32)),
            shape = RoundedCornerShape(10)
        ) {
            Text(text = stringResource(R.string.str_cancel))
        }
        Spacer(modifier = Modifier.width(getSdp(13)))
        Button(
            onClick = { onSubmitClick() },
            modifier = Modifier
                .weight(0.6f)
                .height(getSdp(32)),
            shape = RoundedCornerShape(10),
            colors = ButtonDefaults.buttonColors(containerColor = Color(AppColors.INSTANCE.getTEAL_5_0d7_KjU().toULong()))
        ) {
            Text(text = stringResource(R.string.str_submit))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DisplayClipFlowRow(list: List<String>, modifier: Modifier = Modifier) {
    // FlowRow puts chips side by side and wraps any chip that does not fit onto a new line. An
    // empty list gives an empty row that takes no height.
    FlowRow(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        list.forEach {
            // Modifier order makes the chip: the first padding is the outer gap between chips,
            // background then fills the pill shape, and the second padding is the inner space
            // around the text.
            Text(
                it,
                color = Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()),
                fontSize = getSsp(10),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.APP_FONT,
                modifier = Modifier
                    .padding(getSdp(4))
                    .background(
                        Color(AppColors.INSTANCE.getGREY_1_0d7_KjU().toULong()),
                        CircleShape
                    )
                    .padding(
                        getSdp(11),
                        getSdp(4)
                    ),
                lineHeight = getSsp(14)
            )
        }
    }
}

@Composable
private fun DisplayHeaderPhoto(photoId: Int) {
    // A null contentDescription makes accessibility services skip the image. FillWidth scales it
    // to the sheet width while keeping its aspect ratio, and clip rounds its corners.
    Image(
        painter = painterResource(id = photoId),
        contentDescription = null,
        modifier = Modifier
            .padding(getSdp(0))
            .fillMaxWidth()
            .clip(RoundedCornerShape(10)),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun DisplayHeaderText(textId: Int) {
    // Centered bold title taken from a string resource id, spread across the full width so long
    // text wraps in the middle.
    Text(
        text = stringResource(textId),
        modifier = Modifier.fillMaxWidth(),
        color = Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()),
        fontSize = getSsp(15),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.APP_FONT,
        textAlign = TextAlign.Center,
        lineHeight = getSsp(22)
    )
}

@Composable
private fun DragHandle(modifier: Modifier = Modifier) {
    // Fills the width so that CenterHorizontally can center the small handle bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(getSdp(0)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed-size rounded bar drawn only by its background; the top and bottom padding space
        // it from the sheet edge and the header image.
        Box(
            modifier = Modifier
                .padding(top = getSdp(6), bottom = getSdp(10))
                .size(getSdp(32), getSdp(4))
                .background(
                    Color(AppColors.INSTANCE.getGREY_2_0d7_KjU().toULong()),
                    RoundedCornerShape(
                        getSdp(2)
                    )
                )
        )
    }
}

@Composable
fun EmailAlertBottomSheetModule(
    filters: List<String>,
    onDismiss: () -> Unit,
    onEmailSubmitted: (String) -> Unit
) {
    // remember keeps the same FocusRequester across recompositions, which the focusRequester
    // modifier and the click handler in the field both need.
    val focusRequester = remember { FocusRequester() }

    BottomSheetContent(
        filters, focusRequester, onDismiss, onEmailSubmitted
    )
}

@Composable
private fun EmailInputTextField(
    focusRequester: FocusRequester,
    emailValidationState: MutableState<Boolean>,
    onValueChange: (String) -> Unit
) {
    // Drives what the field displays and whether the hint shows. This state is separate from the
    // copy in BottomSheetContent, which is updated through onValueChange.
    var userText by remember { mutableStateOf("") }

    Column {
        // Replaces the text selection handle and highlight colors only for the field inside this
        // block.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = Color(AppColors.INSTANCE.getTEAL_5_0d7_KjU().toULong()),
                backgroundColor = Color(AppColors.INSTANCE.getTEAL_5_0d7_KjU().toULong())
            )
        ) {
            // Every keystroke updates the local text, forwards it to the parent and clears the
            // error flag, so the red border goes away as soon as the user starts correcting.
            BasicTextField(
                value = userText,
                onValueChange = { newValue ->
                    userText = newValue
                    onValueChange(newValue)
                    emailValidationState.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getSdp(32))
                    .focusRequester(focusRequester)
                    .background(Color.White)
                    .clickable { focusRequester.requestFocus() }
                    .border(
                        getSdp(1),
                        if (emailValidationState.value) Color(AppColors.INSTANCE.getGREY_2_0d7_KjU().toULong()) else Color.Red,
                        RoundedCornerShape(20)
                    )
                    .padding(getSdp(10), getSdp(6)),
                textStyle = TextStyle(
                    color = Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()),
                    fontSize = getSsp(13),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.APP_FONT,
                    lineHeight = getSsp(17)
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                cursorBrush = SolidColor(Color(AppColors.INSTANCE.getTEAL_5_0d7_KjU().toULong())),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Hint shown while nothing has been typed yet
                        if (userText.isEmpty()) {
                            // Hint text placed under innerTextField in the same Box; it disappears
                            // once userText is not empty.
                            Text(
                                text = stringResource(PmR.string.STR_EMAIL_LEAD_BTN),
                                color = Color(AppColors.INSTANCE.getGREY_4_0d7_KjU().toULong()),
                                fontSize = getSsp(13),
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.APP_FONT,
                                lineHeight = getSsp(19)
                            )
                        }
                        // BasicTextField draws its editable text and cursor only where the
                        // decoration box calls innerTextField, so leaving this call out would
                        // leave nothing to type into.
                        innerTextField()
                    }
                }
            )
        }
        // Error line shown below the field only after a failed submit; it goes away on the next
        // edit or on a valid submit.
        if (!emailValidationState.value) {
            Text(
                text = stringResource(PmR.string.STR_VALID_EMAIL_REQUIRED),
                color = Color.Red,
                fontSize = getSsp(12),
                modifier = Modifier.padding(start = getSdp(4))
            )
        }
    }
}

fun isValidEmail(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
