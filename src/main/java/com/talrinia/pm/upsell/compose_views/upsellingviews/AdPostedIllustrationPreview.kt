/*
 * Preview that renders AdPostedIllustrationView with dummy ad info and a plain Modifier.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
@ComposePreviewTest
private fun `AdPostedIllustration Preview`() {
    AdPostedIllustrationView(
        data = buildDummyAdInfo(),
        modifier = Modifier
    )
}
