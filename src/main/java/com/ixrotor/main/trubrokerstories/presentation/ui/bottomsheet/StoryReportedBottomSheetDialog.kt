/*
 * Confirms that a report was sent, and tapping done closes it. dismiss is overridden so
 * onBottomSheetDismissListener runs after each close through that method.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet

import android.content.Context
import android.widget.TextView
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener

class StoryReportedBottomSheetDialog constructor(context: Context) :
    BaseBottomSheetDialog(context, R.style.expandingBottomSheetDialogFragmentTheme) {

    var onBottomSheetDismissListener: () -> Unit = {}


    /**
     * super.dismiss runs first, so the listener fires once the sheet is already closing.
     */
    override fun dismiss() {
        super.dismiss()
        onBottomSheetDismissListener()
    }

    init {
        setContentView(R.layout.bottom_sheet_story_reported)
        findViewById<TextView>(R.id.tv_done)?.setSafeClickListener {
            dismiss()
        }
    }
}
