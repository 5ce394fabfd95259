/*
 * Fetches the products that apply to a listing and publishes them through LiveData for observers,
 * and tells whether the current user is a credit user. The fetch runs on the IO dispatcher, so
 * each repository result is posted rather than set, and any thrown failure becomes an ApiError
 * result.
 */
package com.talrinia.pm.core.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.ProductsResponse
import app.payment.CheckoutRepository
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UpgradeAdBottomSheetViewModel(
    application: Application,
    private val purchaseRepository: CheckoutRepository,
    val userManagerContract: UserManagerContract
) : BaseViewModel(application) {

    /**
     * Because values arrive through postValue, several results posted quickly may reach observers
     * as only the latest one.
     */
    var listingProducts = MutableLiveData<ApiResult<ProductsResponse>>()

    fun getApplicableProduct(listingId: String, locationId: String, locationExternalId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty listing id posts nothing, so observers keep whatever value they already
            // had.
            if (listingId.isEmpty()) {
                return@launch
            }
            purchaseRepository.getApplicableProducts(listingId, locationId, locationExternalId)
                .catch {
                    // Failures are reported to observers as an error result
                    listingProducts.postValue(ApiError(message = it.message ?: ""))
                }.collect {
                    listingProducts.postValue(it as ApiResult<ProductsResponse>)
                }
        }
    }

    fun isCreditUser(): Boolean {
        // The user profile is read only after the login check, and logged-out users count as
        // non-credit.
        if (userManagerContract.isUserLoggedIn()) {
            return userManagerContract.getLoggedInUser().profile.isCreditUser()
        }
        return false
    }
}
