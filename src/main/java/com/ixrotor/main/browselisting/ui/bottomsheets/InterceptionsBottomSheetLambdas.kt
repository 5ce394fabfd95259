/*
 * Holds a composable lambda that draws InterceptionsBottomSheetContent inside a Column with a
 * white background, using fixed arguments.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.bayut.bayuteg.R

internal object InterceptionsBottomSheetLambdas {
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(
                color = colorResource(id = R.color.white),
            ),
        ) {
            // Passes no variant and no locations, English as the language, and a click handler
            // that does nothing.
            InterceptionsBottomSheetContent(
                interceptionVariant = null,
                userSelectedLocationList = null,
                userSelectedLanguage = "en",
                onInterceptionItemClick = { },
            )
        }
    }
}
