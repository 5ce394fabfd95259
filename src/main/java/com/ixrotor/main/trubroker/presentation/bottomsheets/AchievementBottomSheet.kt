/*
 * Bottom-sheet dialog that shows a caller-supplied styled message in the earned-badge layout. The
 * share area takes clicks but does nothing with them.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.widget.FrameLayout
import android.widget.TextView
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R.id as ViewIds

class AchievementBottomSheet(
    context: Context,
    private val message: Spanned,
) :
    BaseBottomSheetDialog(context, com.talrinia.login.R.style.bottomSheetDialogFragmentTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_earned_quality_lister_badge)
        // The safe call skips setting the text if the layout has no view with this id.
        findViewById<TextView>(ViewIds.tv_message)?.apply {
            text = message
        }

        findViewById<FrameLayout>(R.id.fl_share_achievement)?.apply {
            setSafeClickListener {
                // the click is consumed without further action
            }
        }
    }
}
