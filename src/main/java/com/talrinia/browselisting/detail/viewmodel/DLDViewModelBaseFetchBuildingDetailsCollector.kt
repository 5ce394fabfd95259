/*
 * Copies every building-detail result the flow emits, whatever its kind, straight into the base
 * view model's building-detail state with no transformation.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DLDViewModelBaseFetchBuildingDetailsCollector(
    private val base: DLDViewModelBase,
) : FlowCollector<ApiResult<BuildingDetailResponse>> {

    override suspend fun emit(value: ApiResult<BuildingDetailResponse>) {
        base._buildingDetailState.value = value
    }
}
