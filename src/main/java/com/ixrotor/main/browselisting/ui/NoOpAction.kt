package com.ixrotor.main.browselisting.ui

/**
 * Empty `() -> Unit` action.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Shared singleton, so every caller receives the same instance.
     */
    override fun invoke() = Unit
}
