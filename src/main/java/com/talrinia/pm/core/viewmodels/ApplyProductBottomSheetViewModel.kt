/*
 * Supports a bottom sheet that adds products to a listing, either as a cart or by applying one
 * product directly. addProductsToCart sends a cart built from the selected upsell models and
 * publishes each repository result through addToCartResponse. applyProducts makes a single
 * repository call and returns a new LiveData for every call. The credit fields are set from
 * outside and used when the cart is built. The class also checks whether the logged-in user is a
 * credit user and passes a feedback counter update on to the contract.
 */
package com.talrinia.pm.core.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.ApplyProductResponse
import app.cart.Cart
import app.cart.CartResponse
import app.cart.Item
import app.cart.Product
import app.payment.CheckoutRepository
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.Resource
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.event_logger.ListingProductEventLogger
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ApplyProductBottomSheetViewModel(
    application: Application,
    val userManagerContract: UserManagerContract,
    private val purchaseRepository: CheckoutRepository,
    val listingProductsEventLogger: ListingProductEventLogger,
    val iPmContract: IPmContract
) : BaseViewModel(application) {
    var requiredCredits: Double = 0.0
    var selectedProduct: Product? = null
    var availableCredits: Double = 0.0
    var creditUnitPrice : Double = 0.0
    /**
     * Starts at ApiLoading, so collectors see loading until the first cart result arrives.
     */
    private val _addToCartResponse: MutableStateFlow<ApiResult<CartResponse>> =
        MutableStateFlow(ApiLoading)
    var addToCartResponse: StateFlow<ApiResult<CartResponse>> = _addToCartResponse

    /**
     * A null listingId does nothing. An empty one still builds the cart but sends no request.
     */
    fun addProductsToCart(durationInMonths: Int,productsUiModel: List<UpSellUiModel>, listingId: String?) {
        val selectedProducts = ArrayList<Product>()
        for (uModel in productsUiModel){
            selectedProducts.add(uModel.product)
        }
        listingId?.let { listingId->
            val cart = Cart.fromProducts(
                requiredCredits - availableCredits,
                listingId,
                durationInMonths,
                selectedProducts
            )
            viewModelScope.launch(Dispatchers.IO) {
                if (listingId.isNotEmpty()) {
                    val response = purchaseRepository.createNewCart(cart)
                    // A failed flow becomes an ApiError with the exception message, or an empty
                    // message if there is none. Each emitted result replaces the current value.
                    response.catch {
                        _addToCartResponse.value = ApiError(message = it.message?:"")
                    }.collect { result ->
                        _addToCartResponse.value = result as ApiResult<CartResponse>
                    }
                }
            }
        }
    }

    /**
     * Every call returns its own LiveData, already set to loading, so the caller must observe the
     * instance it gets back.
     */
    fun applyProducts(listingId: String, product: Product, isAutoRenewal: Boolean = true): MutableLiveData<Resource<ApplyProductResponse?>> {
        val applyProductLiveData = MutableLiveData<Resource<ApplyProductResponse?>>(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            applyProductLiveData.postValue(Resource.loading())
            // Extra item parameters are sent only for add-on products. Other products send null.
            val itemParams: HashMap<String, Any>? =
                if (product.isAdOnProduct == true) Item.AddOn.forProduct(product) as HashMap<String, Any> else null

            // A product with no productId is sent as id 0.
            val resource = purchaseRepository.applyProduct(listingId, arrayOf(product.productId?:0), isAutoRenewal, itemParams)
            applyProductLiveData.postValue(resource as Resource<ApplyProductResponse?>)

        }
        return applyProductLiveData
    }

    fun isCreditUser(): Boolean {
        // Returns false for a user who is not logged in, without reading any profile.
        return if (userManagerContract.isUserLoggedIn()) {
            val user = userManagerContract.getLoggedInUser()
            user.getProfile().isCreditUser()
        } else {
            false
        }
    }

    fun updateAdUpgradeCountForFeedback() {
        iPmContract.updateAdUpgradeCountForFeedback()
    }
}
