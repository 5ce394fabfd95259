/*
 * Builds two full-screen composables: an error screen whose image, title, details and button label
 * all come from one ErrorResponseEnum value, and a loader screen that centres a Lottie animation.
 * The error screen stacks its content in a column between two weighted empty boxes. The bottom
 * button's click is forwarded to onErrorCtaClick, which is its only callback. Neither view keeps
 * any state of its own.
 */
package com.talrinia.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.ColorRes
import app.res.DimenRes
import app.res.StringRes
import com.talrinia.common.enums.ErrorResponseEnum

object ComposeUtilityViews {
    @Composable
    fun ErrorView(
        errorResponseEnum: ErrorResponseEnum,
        onErrorCtaClick: () -> Unit,
    ) {
        // Padding is applied after both fills, so the 20dp inset sits inside the full-screen area
        // rather than enlarging it.
        Column(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Equally weighted empty boxes above and below keep the content vertically centred
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
                contentAlignment = Alignment.Center) {}

            // The content description is the enum constant's name, not its messageTitle.
            Image(modifier = Modifier.size(100.dp),
                painter = painterResource(id = errorResponseEnum.resourceId),
                contentDescription = errorResponseEnum.name)

            Spacer(modifier = Modifier.height(20.dp))

            Heading1TextComponent(text = errorResponseEnum.messageTitle,
                modifier = Modifier
                    .fillMaxWidth(),
                resourceColor = ColorRes.textPrimary,
                resourceSize = DimenRes.headingSize,
                textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(10.dp))
            NormalTextComponent(text = errorResponseEnum.messageDetails,
                modifier = Modifier
                    .fillMaxWidth(),
                resourceColor = ColorRes.textSecondary,
                resourceSize = DimenRes.bodySize,
                textAlign = TextAlign.Center)

            Spacer(modifier = Modifier.height(16.dp))
            // loader is fixed to false, so this button never shows a loading state here.
            BottomButtonComposableWithLoader(modifier = Modifier
                .fillMaxWidth(),
                resourceId = ColorRes.buttonColor,
                text = errorResponseEnum.actionMessage,
                textColor = ColorRes.textPrimary,
                resourceSize = DimenRes.buttonSize,
                loader = false,
                onClick = {
                    onErrorCtaClick()
                }, resourceSize1 = DimenRes.bodySize)

            // This box must keep the same weight as the top box (1f each), or the content shifts
            // off centre.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
                contentAlignment = Alignment.Center) {}
        }
    }

    @Composable
    fun UniversalLoaderView(modifier: Modifier) {
        // The outer Box always fills the whole screen, while the caller's modifier is passed only
        // to the animation and so sizes just the animation.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(), contentAlignment = Alignment.Center
        ) {
            LottieAnimationView(
                resourceId = StringRes.loaderAnimation,
                modifier = modifier
            )
        }
    }

}
