package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.ui.tooling.preview.Preview

/**
 * The previews of the upsell screen's parts: each annotated composable is shown in a light preview
 * with a background, as the screen draws it.
 */
@Preview(showBackground = true)
annotation class ComposePreviewTest
