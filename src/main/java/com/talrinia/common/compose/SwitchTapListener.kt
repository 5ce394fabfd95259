package com.talrinia.common.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * SwitchTapListener : A tap listener class for compose styled on/off Switch component
 * Toggles the switch state on tap and passes the new state on to [onCheckedChange]
 * @param [switchOn] Current state of switch, on/off position
 * @param [onCheckedChange] Receives the new state of the switch
 */
class SwitchTapListener(
    private val switchOn: MutableState<Boolean>,
    private val onCheckedChange: (Boolean)-> Unit
) : (Offset) -> Unit{
    override fun invoke(offset: Offset) {
        val currentState = switchOn.value
        // Flips from the value read at tap time, so two taps in a row return the switch to where
        // it started.
        switchOn.value = !currentState
        // Passes the value just written, which is always the opposite of the state before the tap.
        onCheckedChange(switchOn.value)
    }
}
