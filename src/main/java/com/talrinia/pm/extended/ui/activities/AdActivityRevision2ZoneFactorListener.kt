/*
 * Turns a positive-button click in an AdUpgradeBottomSheetDialog into a call to the revision's
 * proceedToPropertyUpload.
 */
package com.talrinia.pm.extended.ui.activities

import android.view.View
import com.talrinia.pm.ui.dialog.AdUpgradeBottomSheetDialog

class AdActivityRevision2ZoneFactorListener(private val revision : AdActivityRevision2) :
    AdUpgradeBottomSheetDialog.OnClickListener {
    override fun onPositiveButtonClick(view: View) {
        revision.proceedToPropertyUpload()
    }
}
