/*
 * Wraps a back-navigation callback in a function object that forwards each call unchanged.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

@Suppress("FunctionName")
private class PostAdSuccessNavigationBackAction(
    private val onNavigationBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigationBack()
    }
}
