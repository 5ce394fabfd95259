/*
 * Shows a fixed "account deleted" notice as a bottom sheet dialog; its done button closes it.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.content.Context
import android.widget.TextView
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AccountDeletedBottomSheet(context: Context) :
    BaseBottomSheetDialog(context = context, R.style.bottomSheetDialogTheme) {

    init {
        setContentView(R.layout.bottom_sheet_key_cloak_account_deleted)

        findViewById<TextView>(R.id.tv_done_button)?.setSafeClickListener {
            dismiss()
        }
        // Expanded state makes the sheet open at full height instead of peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
