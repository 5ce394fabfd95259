/*
 * Shows the shared error view with a retry action, but only when an error is present.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.runtime.Composable
import com.talrinia.common.compose.ComposeUtilityViews
import com.talrinia.common.enums.ErrorResponseEnum

@Composable
internal fun ErrorView(error: ErrorResponseEnum?, retryCallbackListener: () -> Unit) {
    // A null error draws nothing, so callers can pass their current error state directly.
    if(error != null){
        ComposeUtilityViews.ErrorView(errorResponseEnum = error, onErrorCtaClick = retryCallbackListener)
    }
}
