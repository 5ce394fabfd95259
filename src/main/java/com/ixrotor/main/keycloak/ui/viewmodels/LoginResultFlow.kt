/*
 * Adapts an upstream flow so every collection runs through a new LoginResultCollector bound to the
 * given AuthViewModel, which logs and rewraps each login result.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for Login result transformation
 */
class LoginResultFlow(
    private val flow: Flow<Any?>,
    private val authViewModel: AuthViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LoginResultCollector(collector, authViewModel))
    }
}
