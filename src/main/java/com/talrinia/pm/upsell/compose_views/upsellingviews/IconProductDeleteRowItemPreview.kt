package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.Product
import app.cart.Product.CreditsRequired
import app.cart.Product.ProductPrice
import app.product.ProductCreditInfo
import java.util.Date

/**
 * Preview only. Each value is fixed sample data, except expiryDate, which is taken from the clock
 * at render time.
 */
@ComposePreviewTest
@Composable
private fun `IconProductDeleteRowItemPreview -- Composable`() = DefaultPreview {
    AdOnProductItemView(
        "en",
        5.0,
        UpSellUiModel(
            Product(
                id = 1,
                icon = "Title",
                name = "Title L1",
                price = ProductPrice(4.0, 5.0, 6.0),
                credit = CreditsRequired(4.0, 5.0, 6.0),
                "Description",
                isCallCount = true,
                isSelected = true,
                featureCode = ProductCreditInfo.VERIFIED_VIDEOGRAPHY.featureCode,
                creditRate = 50.0,
                creditInfo = ProductCreditInfo.VERIFIED_VIDEOGRAPHY,
                maxSelectionLimit = 13,
                maxLimit = 2,
                isAlreadyPurchased = false,
                expiryDate = Date().time,
                perUnitCost = "",
            )
        ),
        {},
        modifier = Modifier
            .fillMaxWidth()
            .height(getAdOnProductCellHeight().dp)
    )
}
