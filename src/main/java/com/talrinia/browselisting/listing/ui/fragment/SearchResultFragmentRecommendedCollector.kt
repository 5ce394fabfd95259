/*
 * Collects recommended-property UI states and forwards them to the fragment. A success stops the
 * loading state first and then passes the property list.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase
import com.talrinia.common.model.PropertyInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultFragmentRecommendedCollector(
    private val fragment: SearchResultFragment<*>,
) : FlowCollector<RecommendedPropertiesUseCase.RecommendedPropertiesUIState<*>> {

    override suspend fun emit(value: RecommendedPropertiesUseCase.RecommendedPropertiesUIState<*>) {
        when (value) {
            is RecommendedPropertiesUseCase.RecommendedPropertiesUIState.Success<*> -> {
                fragment.onApiCallStop()
                // The as? cast yields null when data is not a List; the element type is not
                // checked, so other list contents pass through.
                fragment.observeRecommendedPropertiesResponse(value.data as? List<PropertyInfo>)
            }
            // Only no internet and no data reach the fragment; other states are dropped without
            // feedback.
            RecommendedPropertiesUseCase.RecommendedPropertiesUIState.NoInternet -> fragment.noInternetConnection()
            // An Error state is reported to the fragment as no data received.
            RecommendedPropertiesUseCase.RecommendedPropertiesUIState.Error -> fragment.onNoDataReceived()
            else -> {}
        }
    }
}
