/*
 * Wraps a skip callback in a function object that forwards each call unchanged.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

@Suppress("FunctionName")
private class PostAdSuccessSkipAction(
    private val onSkip: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSkip()
    }
}
