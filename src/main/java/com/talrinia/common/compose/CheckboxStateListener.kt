package com.talrinia.common.compose

import androidx.compose.runtime.MutableState

/**
 * CheckboxStateListener : A listener class for compose styled Checkbox component.
 * Stores the new checked state and passes it on to [onCheckChanged].
 * @param [checkboxState] Current state of checkbox, on/off position
 * @param [onCheckChanged] Receives the new checked state of the checkbox
 */
class CheckboxStateListener(
    private val checkboxState: MutableState<Boolean>,
    private val onCheckChanged: (Boolean)-> Unit
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        // The state is written before the callback runs, so the callback reads the new value if it
        // looks at the shared state.
        checkboxState.value = state
        onCheckChanged(state)
    }
}
