/*
 * Copies every matched-property result the flow emits, whatever its kind, directly into the base
 * view model's matched-property state without changing it.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DLDViewModelBaseFetchMatchedPropertyCollector(
    private val base: DLDViewModelBase,
) : FlowCollector<ApiResult<MatchedPropertyResponse>> {

    override suspend fun emit(value: ApiResult<MatchedPropertyResponse>) {
        base._matchedPropertyState.value = value
    }
}
