/*
 * Keeps the basic listing product from each successful products result and refreshes the bottom
 * bar after either success or error.
 */
package com.talrinia.pm.ui.activity

import app.cart.Product
import app.cart.ProductsResponse
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import app.product.ProductCreditInfo
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes listing products from the ViewModel, stores the basic listing product and updates bottom bar
 */
internal suspend fun AdActivityApp<*>.observeListingProducts() {
    viewModel.listingProducts.collectLatest { result ->
        if (result is ApiSuccess<*>) {
            val response = result.data as ProductsResponse?
            val basicProduct = response?.products?.find {
                it.slug == ProductCreditInfo.BASIC_LISTING.value
            }
            viewModel.applicableBasicProduct = basicProduct
            updateBottomBarWithApplicableCredits()
        } else if (result is ApiError) {
            // An error keeps the previously stored product, and any other result type does
            // nothing.
            updateBottomBarWithApplicableCredits()
        }
    }
}
