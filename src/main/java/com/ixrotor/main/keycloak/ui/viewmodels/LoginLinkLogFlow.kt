/*
 * Adapts an untyped event flow for the login-link flow. Each collect call subscribes through a new
 * LoginLinkLogCollector sharing the view model, so logging runs once per collector per event.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.SingleShotEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginLinkLogFlow(private val unsafeTransform: Flow<SingleShotEvent<*>?>,
                       private val viewModel: AuthViewModel
) : Flow<SingleShotEvent<ApiResult<*>?>> {


    override suspend fun collect(collector: FlowCollector<SingleShotEvent<ApiResult<*>?>>) {
        unsafeTransform.collect(LoginLinkLogCollector(collector, viewModel))

    }

}
