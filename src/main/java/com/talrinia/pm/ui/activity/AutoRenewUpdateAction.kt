package com.talrinia.pm.ui.activity


/**
 * Action to update auto-renewal data in the ViewModel
 * Updates ad info and enables save draft button
 */
internal class AutoRenewUpdateAction(
    private val activity: AdActivityApp<*>,
    private val isChecked: Boolean
) : () -> Unit {
    /**
     * Stores the new switch state on adInfo, when present, then marks the draft as changed.
     */
    override fun invoke() {
        activity.viewModel.adInfo?.setIsAutoRenewalOn(isChecked)
        activity.viewModel.enableSaveDraftButton()
    }
}
