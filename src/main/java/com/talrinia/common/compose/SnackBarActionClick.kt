package com.talrinia.common.compose

/**
 * SnackBarActionClick : A listener class for our snackbar action click callback
 * @param [actionClickListener] Optional callback of the snackbar action, called on click if set
 */
class SnackBarActionClick(
    private val actionClickListener: (() -> Unit)?
) : () -> Unit {
    /**
     * Clicking does nothing when no action callback was given.
     */
    override fun invoke() {
        actionClickListener?.invoke()
    }
}
