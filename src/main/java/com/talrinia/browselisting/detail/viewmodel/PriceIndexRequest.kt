/*
 * Fetches price indices for one property id from the view model's listing repository and posts the
 * response to the given LiveData.
 */
package com.talrinia.browselisting.detail.viewmodel

import androidx.lifecycle.MutableLiveData

class PriceIndexRequest(
    private val priceIndicesLiveData: MutableLiveData<Any?>,
    private val viewModel: DetailActivityViewModelBase,
    private val propertyId: String?
) {
    suspend fun invoke() {
        val response = viewModel.listingRepository.getPriceIndices(propertyId)
        // postValue may be called off the main thread; observers receive the value later on the
        // main thread.
        priceIndicesLiveData.postValue(response)
    }
}
