/*
 * Turns each emitted Boolean into the save draft button's state: true gives colorPrimary text and
 * enableView, false gives grey_5 text and disableView.
 */
package com.talrinia.pm.ui.activity

import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.pm.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for save draft button state
 * Updates the button's text color and enabled state
 */
internal class BooleanStateCollector(
    private val activity: AdActivityApp<*>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.btnSaveDraft?.setTextColor(activity.getColor(R.color.colorPrimary))
            activity.btnSaveDraft?.enableView()
        } else {
            activity.btnSaveDraft?.setTextColor(activity.getColor(R.color.grey_5))
            activity.btnSaveDraft?.disableView()
        }

        // isEnabled is set after both branches, and every step is skipped when btnSaveDraft is
        // null.
        activity.btnSaveDraft?.isEnabled = value
    }
}
