/*
 * Preview that renders UpSellingLoadingView, called with no arguments.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.runtime.Composable

@ComposePreviewTest
@Composable
private fun UpSellingLoadingViewPreview() {
    UpSellingLoadingView()
}
