/*
 * Flips a boolean state on each call, then hands the new value to the callback.
 */
package com.talrinia.common.compose

import androidx.compose.runtime.MutableState

class RadioButtonToggle(
    private val checkboxState: MutableState<Boolean>,
    private val onCheckChanged: (Boolean)-> Unit
): ()-> Unit {
    override fun invoke() {
        checkboxState.value = !checkboxState.value
        onCheckChanged(checkboxState.value)
    }
}
