/*
 * Bottom sheet that asks the user to enable notifications. The settings view runs onPositiveAction
 * and the cancel view runs onNegativeAction, and each then dismisses the sheet.
 */
package com.ixrotor.main.notifications

import android.content.Context
import android.view.View
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.SafeClickListener

class EnableNotificationsDialog(
    context: Context,
    val onPositiveAction: () -> Unit,
    val onNegativeAction: () -> Unit
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    init {
        setContentView(R.layout.bottom_sheet_enable_notifications)

        // The safe call means no listener is set if the layout lacks this view.
        findViewById<View>(R.id.tv_go_to_settings)?.setOnClickListener(
            SafeClickListener {
                // The caller's action runs before dismiss, so it still happens while the sheet is
                // showing.
                onPositiveAction()
                dismiss()
            }
        )

        findViewById<View>(R.id.tv_cancel)?.setOnClickListener(
            SafeClickListener {
                onNegativeAction()
                dismiss()
            }
        )
    }
}
