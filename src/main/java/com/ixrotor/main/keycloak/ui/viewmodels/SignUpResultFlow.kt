/*
 * Adapts an upstream flow so each collect runs through a fresh SignUpResultCollector, which logs
 * and rewraps every signup result.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for SignUp result transformation
 */
class SignUpResultFlow(
    private val flow: Flow<Any?>,
    private val authViewModel: AuthViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SignUpResultCollector(collector, authViewModel))
    }
}
