/*
 * Rewraps each event's data as ApiResult in a new SingleShotEvent and emits it unchanged. A null
 * event yields an event holding null.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.SingleShotEvent
import kotlinx.coroutines.flow.FlowCollector

class AuthEventFlowCollector(private val unsafeFlow: FlowCollector<SingleShotEvent<ApiResult<*>?>>) : FlowCollector<SingleShotEvent<*>?> {
    override suspend fun emit(value: SingleShotEvent<*>?) {
        SingleShotEvent(value?.data as ApiResult<*>?).apply {
            unsafeFlow.emit(this)
        }
    }

}
