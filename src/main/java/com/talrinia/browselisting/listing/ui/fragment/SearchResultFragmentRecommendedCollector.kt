package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes recommended property states to the fragment; loading and other states are ignored.
 */
internal class SearchResultFragmentRecommendedCollector(
    private val fragment: SearchResultFragment<*>,
) : FlowCollector<RecommendedPropertiesUseCase.RecommendedPropertiesUIState> {

    override suspend fun emit(value: RecommendedPropertiesUseCase.RecommendedPropertiesUIState) {
        when (value) {
            is ApiSuccess<*> -> {
                fragment.onApiCallStop()
                // Data that is not a list reaches the fragment as null.
                fragment.observeRecommendedPropertiesResponse(value.data as? List<*>)
            }
            is ApiError -> {
                // Only no internet and no data reach the fragment; other errors are dropped
                // without feedback.
                when (value.error) {
                    ErrorResponseEnum.NO_INTERNET_CONNECTION -> fragment.noInternetConnection()
                    ErrorResponseEnum.NO_DATA_RECEIVED -> fragment.onNoDataReceived()
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
