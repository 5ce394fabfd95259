/*
 * Loads recommended listings for a list of ids and stores the repository response in the given
 * LiveData.
 */
package com.talrinia.browselisting.detail.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.model.ApiResult

class RecommendedListingsLoader(
    private val ids: List<Double>,
    private val isRecommendedPropertiesFromBI: Boolean,
    private val viewModel: DetailActivityViewModelBase,
    private val propertiesMutableLiveData: MutableLiveData<ApiResult<*>>
) {
    suspend operator fun invoke() {
        // For example, with 10 ids not from BI, only the first 7 go to
        // getRecommendedPropertiesById; with 5 ids, or any ids from BI, all go to the similar-ads
        // call.
        val response = if (ids.size >= 7 && !isRecommendedPropertiesFromBI) {
            viewModel.listingRepository.getRecommendedPropertiesById(
                viewModel.getApplication<Application>().applicationContext,
                ids.subList(0, 7)
            )
        } else viewModel.listingRepository.getRecommendedPropertiesByIdForSimilarAds(
            viewModel.getApplication<Application>().applicationContext,
            ids
        )
        // LiveData's value setter must run on the main thread, so invoke has to be called there.
        propertiesMutableLiveData.value = response
    }

}
