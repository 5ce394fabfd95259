/*
 * Lists six fixed report reasons, held as string resource ids, in a vertical RecyclerView. Tapping
 * a reason passes its id to storyProblemClickListener and then closes the sheet. The listener
 * therefore has to be set before the sheet is shown, and ReportStoryBottomSheetDialog sets it
 * right after construction.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubrokerstories.presentation.adapter.ReportProblemAdapter
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class StoryProblemBottomSheetDialog constructor(context: Context) :
    BaseBottomSheetDialog(context, R.style.expandingBottomSheetDialogFragmentTheme) {

    /**
     * This list order is the display order. Only the ids are handed on, and the receiver resolves
     * the text.
     */
    private val problems: List<Int> = listOf(
        R.string.misleading_false_claim,
        R.string.inappropriate_offensive_content,
        R.string.violate_community_cultural_norms,
        R.string.uses_unlicensed_copyrighted_content,
        R.string.potential_scam_fraud,
        R.string.other,
    )

    var storyProblemClickListener: ((problemResId: Int) -> Unit) = {}

    private fun setAdapterData() {
        findViewById<RecyclerView>(R.id.rv_problems)?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = ReportProblemAdapter(problems) { problem ->
                storyProblemClickListener(problem)
                dismiss()
            }
        }
    }

    init {
        setContentView(R.layout.bottom_sheet_report_story_problem)
        setAdapterData()
    }
}
