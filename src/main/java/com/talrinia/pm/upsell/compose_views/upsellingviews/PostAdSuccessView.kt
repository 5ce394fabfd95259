/*
 * Preview that builds a MutableStateFlow holding an ApiSuccess that wraps a products response made
 * from sample values.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.runtime.Composable
import app.cart.ProductsResponse
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow

@ComposePreviewTest
@Composable
private fun PostAdSuccessViewPreview() {
    MutableStateFlow(
        ApiSuccess(
            ProductsResponse(
                listingId = "234",
                creditUnitPrice = 1.0,
                availableCredits = 100.0,
                availableQuota = 0.0,
                products = getDummyProducts()
            )
        )
    )
}
