/*
 * Holds the RowScope content lambdas for the email-alert bottom sheet's two buttons. Both use the
 * same text style: bold app font, 13ssp size, 19ssp line height and centred. They differ only in
 * their string resource and their text colour.
 */
package com.ixrotor.main.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bayut.bayuteg.R
import com.talrinia.common.util.getSsp

/**
 * The grey comes from AppColors as a packed colour value and is turned into a Compose Color
 * through toULong().
 */
val maybeLaterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.STR_MAYBE_LATER),
        color = Color(AppColors.INSTANCE.getGREY_5_0d7_KjU().toULong()),
        fontSize = getSsp(13),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.APP_FONT,
        textAlign = TextAlign.Center,
        lineHeight = getSsp(19),
    )
}

/**
 * Uses white text, unlike the grey "maybe later" label.
 */
val submitFeedbackButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.STR_SUBMIT_FEEDBACK),
        color = Color.White,
        fontSize = getSsp(13),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.APP_FONT,
        textAlign = TextAlign.Center,
        lineHeight = getSsp(19),
    )
}
