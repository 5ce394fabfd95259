/*
 * Supplies a seller profile screen with the seller's listings, a property count and favourite
 * toggling. Listings come straight from ListingRepository as LiveData. Callers push the count in
 * through setPropertyCount and observe it through propertyCountLiveData. Favourite changes run in
 * viewModelScope. Both repositories are lateinit and must be assigned before any method that uses
 * them is called.
 */
package com.talrinia.browselisting.detail.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo
import kotlinx.coroutines.launch

class SellerProfileViewModel(application: Application) : BaseViewModel(application){
    lateinit var listingRepository: ListingRepository
    lateinit var favouritesRepository: FavouritesRepository

    private val propertyCountMutableLiveData = MutableLiveData<Int>()
    val propertyCountLiveData: LiveData<Int>
        get() = propertyCountMutableLiveData


    fun getPropertyListFromAlgolia(sellerId: String?, page:Int): LiveData<List<PropertyInfo>> {
        // When sellerId is null, the empty LiveData is returned and emits nothing.
        var result: MutableLiveData<List<PropertyInfo?>> = MutableLiveData()
        if (sellerId != null) {
            result = listingRepository.getPropertiesForSellerProfile(this, sellerId, page)
        }
        // The cast only changes the declared element type; it does not remove null entries.
        return result as LiveData<List<PropertyInfo>>
    }

    fun setPropertyCount(value :Int){
        // postValue lets this be called from any thread. If several values are posted before the
        // main thread runs, observers see only the latest.
        propertyCountMutableLiveData.postValue(value)
    }

    /**
     * Returns an empty LiveData at once and fills it when the coroutine finishes. Signed-out users
     * toggle only locally, while signed-in users go through toggleFavorites with their user id.
     */
    fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>> {
        val result: MutableLiveData<ApiResult<*>> = MutableLiveData()
        viewModelScope.launch {
            val apiResult: ApiResult<*> = if (userManager.getUserId() == null) {
                favouritesRepository.toggleFavoritesLocal(
                    externalID,
                    isFavorite
                )
            } else {
                favouritesRepository.toggleFavorites(
                    externalID,
                    isFavorite,
                    userManager.getUserId()!!
                )
            }
            // Set with value rather than postValue, relying on viewModelScope launching on the
            // main dispatcher.
            result.value = apiResult

        }
        return result
    }
}
