/*
 * Presents the issue types as a selectable list in a bottom sheet dialog. onCreate sets the layout
 * first, then initUI finds the RecyclerView and attaches a SelectProblemAdapter with
 * currentPosition pre-selected. A row click forwards the position to the caller's listener and
 * closes the sheet.
 */
package com.talrinia.browselisting.detail.reportproperty.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.reportproperty.ReportIssueTypeEnum
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class SelectProblemBottomSheet(
    context: Context,
    private val listener: (type: Int) -> Unit,
    private val reportIssues: List<ReportIssueTypeEnum>,
    private var currentPosition: Int
) :
    BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {
    private var recyclerView: RecyclerView? = null

    private fun initUI() {
        // Only finds the view because onCreate calls setContentView before initUI.
        recyclerView = findViewById(R.id.rv_select_a_problem)
        recyclerView?.apply {
            layoutAnimation = null
            animation = null
            // With no item animator, the notifyItemChanged calls from the adapter re-bind rows in
            // place without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@SelectProblemBottomSheet.context)
            // currentPosition becomes the adapter's selectedPosition, so -1 leaves every row
            // unchecked.
            adapter = SelectProblemAdapter(reportIssues,{
                this@SelectProblemBottomSheet.onItemClicked(it)
            }, currentPosition
            )
        }
    }

    /**
     * Re-clicking the selected row never reaches here, because the adapter returns early, so the
     * sheet stays open in that case.
     */
    private fun onItemClicked(type: Int) {
        listener(type)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.bottom_sheet_select_a_problem)
        initUI()
    }
}
