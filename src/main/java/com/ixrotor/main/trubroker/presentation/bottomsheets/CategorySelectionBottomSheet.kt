/*
 * Shows category options as wrapping chips in a bottom sheet and reports the choice through
 * onApply only when the user taps apply. Chip taps reach the sheet through the adapter listener
 * and overwrite a pending selection, and reset restores the default. Apply passes the pending
 * selection to onApply and then dismisses. Closing the sheet any other way drops the pending
 * choice.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class CategorySelectionBottomSheet(
    context: Context,
    selectedCategory: CategoryType,
    private val defaultCategory: CategoryType,
    private val categoryOptions: List<CategoryType>,
    private val onApply: (CategoryType) -> Unit,
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    private val categoryTypesAdapter: CategoryTypeAdapter by lazy {
        // Starts with every residential category, but onCreate replaces this list with
        // categoryOptions before the sheet is shown.
        CategoryTypeAdapter(
            context = context,
            items = CategoryType.ResidentialCategory.values().toList(),
            listener = { selectedItem -> selection = selectedItem }
        )
    }

    /**
     * Pending choice. It starts as the caller's value and reaches the caller only when apply is
     * tapped.
     */
    private var selection: CategoryType = selectedCategory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_tru_broker_category_selection)

        findViewById<TextView?>(R.id.tv_reset)
            ?.setSafeClickListener {
                // Reset changes only the pending choice and its highlight. Nothing is reported
                // until apply.
                selection = defaultCategory
                categoryTypesAdapter.setSelectedItem(selection)
            }

        findViewById<RecyclerView?>(R.id.rv_category_types)?.run {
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
                    // Each chip gets the same spacing on all four sides, so the gap between
                    // neighbouring chips is twice this value.
                    val spacing = resources.getDimensionPixelSize(R.dimen._5sdp)
                    outRect.set(spacing, spacing, spacing, spacing)
                }
            })
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = categoryTypesAdapter
        }

        categoryTypesAdapter.updateItems(categoryOptions)
        // The highlight is set after the options are loaded, so it is applied to the list the user
        // sees.
        categoryTypesAdapter.setSelectedItem(selection)

        findViewById<TextView?>(R.id.tv_apply)?.setSafeClickListener {
            onApply(selection)
            dismiss()
        }
    }
}
