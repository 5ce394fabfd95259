/*
 * Shows a reset-password success sheet whose continue button only dismisses it, with no result
 * reported to the caller.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.content.Context
import android.widget.TextView
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener

class ResetPasswordSuccessDialog(context: Context) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    init {
        // The content has to be set first, because the dialog's findViewById searches only the
        // layout set here.
        setContentView(R.layout.bottom_sheet_key_cloak_reset_password_success)

        findViewById<TextView>(R.id.tv_continue_button)?.setSafeClickListener {
            dismiss()
        }

        behavior.setState(3)
    }
}
