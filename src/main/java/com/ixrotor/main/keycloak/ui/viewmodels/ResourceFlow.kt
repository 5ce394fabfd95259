/*
 * Adapts an untyped flow of Resource events into ApiResult events. Each collect call subscribes
 * through a new ResourceFlowCollector wrapping the caller's collector.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.SingleShotEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlow(private val unsafeTransform: Flow<SingleShotEvent<*>?>) : Flow<SingleShotEvent<ApiResult<*>?>> {
    override suspend fun collect(collector: FlowCollector<SingleShotEvent<ApiResult<*>?>>) {
        unsafeTransform.collect(ResourceFlowCollector(collector))
    }

}
