package com.talrinia.common.compose

/**
 * CheckboxChangeListener : A listener class for compose styled Checkbox component,
 * just passes the checked change on to [onCheckChanged]
 * @param [onCheckChanged] Receives the new checked state of the checkbox
 */
class CheckboxChangeListener(
    private val onCheckChanged: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * Passes the value on unchanged and keeps no state of its own, so the caller owns the checked
     * state.
     */
    override fun invoke(changeValue: Boolean) {
        onCheckChanged(changeValue)
    }
}
