/*
 * Adapts an upstream flow so that each collect runs through a fresh OtpRequestResultCollector,
 * which logs and rewraps every OTP request result downstream.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for OTP request result transformation
 */
class OtpRequestResultFlow(
    private val flow: Flow<Any?>,
    private val authViewModel: AuthViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(OtpRequestResultCollector(collector, authViewModel))
    }
}
