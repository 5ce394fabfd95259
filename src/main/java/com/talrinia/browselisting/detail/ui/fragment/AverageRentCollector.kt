/*
 * Forwards average-rent results from the view model's flow to the fragment, one call per error or
 * success emission; loading and values of any other type are ignored.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class AverageRentCollector(private val fragment: PropertyDetailFragment<*>) :
    FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
                // Errors are reported as an empty string rather than null.
                fragment.observeAverageRentResponse("")
            }
            is ApiSuccess<*> -> {
                fragment.observeAverageRentResponse(result.data as String?)
            }
        }
    }

}
