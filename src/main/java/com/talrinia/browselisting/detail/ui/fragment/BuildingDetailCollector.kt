/*
 * Forwards building-detail results from the flow to the fragment, calling
 * observeBuildingDetailResponse once per error or success emission; loading and values of other
 * types are dropped.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BuildingDetailCollector(private val fragment: PropertyDetailFragment<*>) :
    FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
                // Null signals failure, so the fragment sees the same value for an error as for a
                // success that carries no data.
                fragment.observeBuildingDetailResponse(null)
            }
            is ApiSuccess<*> -> {
                fragment.observeBuildingDetailResponse(result.data as BuildingDetailResponse?)
            }
        }
    }

}
