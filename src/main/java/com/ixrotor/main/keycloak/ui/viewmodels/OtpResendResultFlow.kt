/*
 * Adapts an upstream flow so each collection passes through a fresh OtpResendResultCollector,
 * which logs and rewraps every OTP resend result for the downstream collector.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for OTP resend result transformation
 */
class OtpResendResultFlow(
    private val flow: Flow<Any?>,
    private val authViewModel: AuthViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(OtpResendResultCollector(collector, authViewModel))
    }
}
