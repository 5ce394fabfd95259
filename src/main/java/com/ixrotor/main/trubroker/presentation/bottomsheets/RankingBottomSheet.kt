/*
 * Shows a bottom sheet with one line of text built from the ranking and total count given to the
 * constructor.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.bayut.bayuteg.R.id as ViewIds
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.login.R

class RankingBottomSheet(
    context: Context,
    private val ranking: String,
    private val totalCount: String,
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogFragmentTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.bayut.bayuteg.R.layout.bottom_sheet_tru_broker_ranking)
        // With this enabled, dismissing the sheet animates it out instead of closing it at once.
        setDismissWithAnimation(true)

        val rankingTextView = findViewById<TextView>(ViewIds.tv_ranking_title)
        // Both values are formatted as given, ranking first and total count second. The safe call
        // skips the text if the view is absent.
        rankingTextView?.text = context.getString(com.bayut.bayuteg.R.string.tru_broker_ranking, ranking, totalCount)
    }
}
