package com.talrinia.pm.ui.activity

import com.talrinia.pm.ui.viewmodels.AddPropertyViewModelApp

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
        (activity.viewModel as AddPropertyViewModelApp).adInfo?.setIsAutoRenewalOn(isChecked)
        (activity.viewModel as AddPropertyViewModelApp).enableSaveDraftButton()
    }
}
