/*
 * Fetches the products that apply to a listing and location, and publishes the outcome through a
 * nullable state flow. It also forwards two analytics events to the logger. fetchApplicableProduct
 * collects the checkout repository flow on the IO dispatcher. It pushes each result, or a caught
 * error, into the shared state.
 */
package com.talrinia.pm.mylistings.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cart.ProductsResponse
import app.payment.CheckoutRepository
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.pm.event_logger.PostAdEventsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ListingHealthViewModel constructor(
    application: Application,
    private val purchaseRepository: CheckoutRepository,
    val userManagerContract: UserManagerContract,
    private val postAdEventsLogger: PostAdEventsLogger,
): BaseViewModel(application) {
    /**
     * Null means nothing has been emitted yet. tryEmit on a MutableStateFlow always succeeds, so
     * it can be called from the IO dispatcher.
     */
    protected var _listingProducts = MutableStateFlow<ApiResult<ProductsResponse>?>(null)
    val listingProducts: StateFlow<ApiResult<ProductsResponse>?> = _listingProducts.asStateFlow()

    fun fetchApplicableProduct(listingId: String, locationId: String, locationExternalId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty listing id ends the coroutine before any request, so the state keeps its
            // previous value.
            if (listingId.isEmpty()) return@launch
          // Each result is cast to the exposed type without a runtime check. Errors become an
          // ApiError whose message falls back to an empty string.
          purchaseRepository.getApplicableProducts(listingId, locationId, locationExternalId)
                .catch { throwable->
                    _listingProducts.tryEmit(ApiError(errorMessage = throwable.message ?: ""))
                }.collect { result ->
                    @Suppress("UNCHECKED_CAST")
                    _listingProducts.tryEmit(result as ApiResult<ProductsResponse>?)
                }
        }
    }

    /**
     * These logging calls pass their argument straight to the logger and never touch the product
     * state.
     */
    fun logActionClickEvent(type: String) {
        postAdEventsLogger.logActionClickEvent(type)
    }

    fun logPageViewEvent(interactedFrom: String) {
        postAdEventsLogger.logPageViewEvent(interactedFrom)
    }
}
