package com.talrinia.pm.ui.activity

/**
 * Action to revert the auto-renew switch to its previous state
 */
internal class AutoRenewSwitchRevert(
    private val activity: AdActivityApp<*>,
    private val isChecked: Boolean
) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * The flag stays true only while the switch is set, so a checked listener can tell this revert
     * from a user toggle.
     */
    override fun invoke() {
        // Mark the change as programmatic while reverting the switch
        activity.isSwitchChangedProgrammatic = true
        // Sets the opposite of isChecked, the state the switch had before the change being undone.
        activity.autoRenewSwitch?.isChecked = !isChecked
        activity.isSwitchChangedProgrammatic = false
    }
}
