package com.talrinia.common.compose

/**
 * ToolbarNavigationBack , listener for the toolbar navigation back click
 * @param [onNavigationBack] function for navigation back
 */
class ToolbarNavigationBack(
    private val onNavigationBack: () -> Unit
):() -> Unit{
    /**
     * Calls the back callback directly each time, with no guard against repeated taps.
     */
    override fun invoke() {
        onNavigationBack.invoke()
    }
}
