/*
 * Shows completion status options as wrapping chips in a bottom sheet and reports the choice
 * through onApply only when the user taps apply. The adapter listener writes each tapped chip into
 * a pending selection, and reset puts the default back. Apply sends the pending value to onApply
 * and dismisses. Closing the sheet any other way discards the pending choice.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class CompletionStatusBottomSheet(
    context: Context,
    selectedCompletionStatus: CompletionStatusEnum,
    private val defaultCompletionStatus: CompletionStatusEnum,
    private val completionStatusOptions: List<CompletionStatusEnum>,
    private val onApply: (CompletionStatusEnum) -> Unit,
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    private val completionStatusAdapter: CompletionStatusAdapter by lazy {
        CompletionStatusAdapter(
            context = context,
            items = emptyList(),
            listener = { selectedItem -> selection = selectedItem }
        )
    }

    /**
     * Pending choice. It starts as the caller's value and reaches the caller only on apply.
     */
    private var selection: CompletionStatusEnum = selectedCompletionStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_tru_broker_completion_status_selection)

        findViewById<TextView?>(R.id.tv_reset)
            ?.setSafeClickListener {
                // Reset changes only the pending value and its highlight. onApply is not called
                // here.
                selection = defaultCompletionStatus
                completionStatusAdapter.setSelectedItem(selection)
            }

        findViewById<RecyclerView?>(R.id.rv_completion_status)?.run {
            // With no item animator, selection updates redraw chips without change animations.
            itemAnimator = null
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Each chip gets the same spacing on every side, so the gap between
                    // neighbouring chips is twice this value.
                    val spacing = resources.getDimensionPixelSize(R.dimen._5sdp)
                    outRect.set(spacing, spacing, spacing, spacing)
                }
            })
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = completionStatusAdapter
        }

        completionStatusAdapter.updateItems(completionStatusOptions)
        // The selection is marked after the options are loaded, so it is applied to the final
        // list.
        completionStatusAdapter.setSelectedItem(selection)

        findViewById<TextView?>(R.id.tv_apply)?.setSafeClickListener {
            onApply(selection)
            dismiss()
        }
    }
}
