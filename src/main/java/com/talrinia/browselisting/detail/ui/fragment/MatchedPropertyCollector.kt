/*
 * Passes matched-property results from the flow to the fragment: one call for each error or
 * success emission, none for loading or values of other types.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MatchedPropertyCollector(private val fragment: PropertyDetailFragment<*>) :
    FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
                fragment.observeMatchedPropertyDetailResponse(null)
            }
            is ApiSuccess<*> -> {
                // A payload of another type makes this cast throw ClassCastException; null data
                // reaches the fragment as null, the same value an error produces.
                fragment.observeMatchedPropertyDetailResponse(result.data as MatchedPropertyResponse?)
            }
        }
    }

}
