/*
 * Shows a confirmation bottom sheet that opens fully expanded and whose continue button simply
 * dismisses it.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.bayut.bayuteg.R.id as ViewIds
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class EmailSentBottomSheet(
    context: Context,
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogFragmentTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.bayut.bayuteg.R.layout.bottom_sheet_send_email_success)

        val continueButton: TextView? = findViewById(ViewIds.tv_continue_button)
        continueButton?.setSafeClickListener { dismiss() }

        // Forcing the expanded state shows the whole content at once instead of starting from the
        // collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
