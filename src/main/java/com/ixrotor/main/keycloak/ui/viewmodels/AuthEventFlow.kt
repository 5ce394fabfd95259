/*
 * Adapts an untyped event flow into a flow of ApiResult events. Each collect call subscribes to
 * the source through a new AuthEventFlowCollector, which only recasts data.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.SingleShotEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthEventFlow(private val unsafeTransform: Flow<SingleShotEvent<*>?>) : Flow<SingleShotEvent<ApiResult<*>?>> {
    override suspend fun collect(collector: FlowCollector<SingleShotEvent<ApiResult<*>?>>) {
        unsafeTransform.collect(AuthEventFlowCollector(collector))
    }

}
