/*
 * Shows a bottom sheet that promotes another app, with the header image, heading and description
 * chosen by isLeadsMetrics and the button label chosen by isProfolioInstalled. Tapping the button
 * runs onClickListener and then closes the sheet.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet

import android.content.Context
import android.widget.TextView
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.google.android.material.imageview.ShapeableImageView

class AddStoriesBottomSheetDialog constructor(
    context: Context,
    isProfolioInstalled: Boolean,
    isLeadsMetrics: Boolean = false,
) :
    BaseBottomSheetDialog(context, R.style.expandingBottomSheetDialogFragmentTheme) {

    /**
     * Read only when the button is tapped, so the caller may assign it any time after
     * construction. If it is left null, a tap just dismisses the sheet.
     */
    var onClickListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.bottom_sheet_add_stories_on_profolio)

        findViewById<ShapeableImageView>(com.talrinia.pm.R.id.header)?.let {
            it.setImageResource(
                if (isLeadsMetrics) R.drawable.add_stories_on_profolio_metrics_illustration
                else R.drawable.add_stories_on_profolio_illustration
            )
        }

        findViewById<TextView>(R.id.heading)?.let {
            it.text = context.getString(
                if (isLeadsMetrics) R.string.more_about_leads
                else R.string.add_stories_profolio_app
            )
        }

        findViewById<TextView>(R.id.description)?.let {
            it.text = context.getString(
                if (isLeadsMetrics) R.string.detailed_information_leads
                else R.string.start_adding_stories_profolio_app
            )
        }

        // Only the label depends on isProfolioInstalled. The tap action is the same whether the
        // label says open or download, and the caller's listener decides what happens.
        findViewById<TextView>(R.id.tv_open_profolio)?.apply {
            setSafeClickListener {
                onClickListener?.invoke()
                dismiss()
            }
            text = context.getString(
                if (isProfolioInstalled) R.string.open_profolio_app
                else R.string.download_profolio_app
            )
        }
    }
}
