/*
 * Generic chip-selection bottom sheet for a quick filter, with each chip a checkbox row managed by
 * a SelectionAdapter. Subclasses supply each chip's label through getChipText and may set a
 * default position. The sheet falls back to that default when a tap empties the selection or Reset
 * is pressed. Rows are laid out with a wrapping flexbox so chips flow across lines. Reset is shown
 * only while the selection differs from the default state. Apply hands a copy of the selected
 * models to onApply and dismisses. The heading text and optional icon come from filterType.
 */
package com.ixrotor.main.browselisting.filter.quickfilter.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.bayut.bayuteg.R
import com.talrinia.browselisting.databinding.BottomSheetQuickFilterChipsBinding
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.common.adapter.SelectionAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class QuickFilterBottomSheet<T : Any>(
    context: Context,
    private val filterType: QuickFilterEnum,
    modelClass: Class<T>,
    private val onApply: (List<T>) -> Unit,
    protected val dataList: List<T>,
    private val checkedIds: List<Int?>?,
    private val multiSelect: Boolean = false,
    val onReset: () -> Unit,
) : BottomSheetDialog(
    context,
    R.style.bottomSheetDialogTheme
) {

    /**
     * -1 means no default chip. Subclasses override it with a position to reselect when the
     * selection becomes empty.
     */
    protected open var defaultSelectionPosition = -1

    private val binding: BottomSheetQuickFilterChipsBinding = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.bottom_sheet_quick_filter_chips,
        null,
        false
    )
    /**
     * Built in a property initializer, so it runs during construction, before onCreate attaches it
     * to the RecyclerView.
     */
    private val selectionAdapter: SelectionAdapter<T> = SelectionAdapter(modelClass, context, R.layout.row_filter_frequency_rev_1).apply {
        setMultiSelection(multiSelect)
        // When checkedIds is null, a one-element list holding defaultSelectionPosition is passed
        // instead.
        setData(checkedIds ?: listOf(defaultSelectionPosition), dataList)
        setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onItemSelected(position: Int) {
                when {
                    defaultSelectionPosition != -1 && selectedItems.isEmpty() -> { // If Item Deselect
                        // check if there any default selectable item index then reset current & select that default index item
                        silentClickAction(defaultSelectionPosition)
                        binding.tvReset.visibility = View.GONE
                    }
                    // Example with default 0: selecting position 2 shows Reset, and selecting
                    // position 0 hides it. When there is no default and the selection becomes
                    // empty, neither branch runs and Reset keeps its current visibility.
                    selectedItems.isNotEmpty() -> {
                        binding.tvReset.visibility =
                            if (position == defaultSelectionPosition) View.GONE else View.VISIBLE

                    }
                }
            }

            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                position: Int,
                itemModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val mCheckBox = holder.itemView.findViewById<CheckBox>(R.id.frequency_cb)
                mCheckBox?.isChecked = itemModel.isChecked
                // The cast is unchecked; it holds because the adapter was given dataList, whose
                // elements are T.
                mCheckBox.text = getChipText(itemModel.model as T)

                // A checked chip is drawn bold and an unchecked one regular, so the font is
                // refreshed on every bind as the checked state changes.
                mCheckBox.typeface = ResourcesCompat.getFont(
                    context,
                    if (itemModel.isChecked) com.talrinia.pm.R.font.empg_bold else R.font.empg_regular)

                // The listener is set on each bind so it captures the position the holder
                // currently shows.
                mCheckBox.setOnClickListener {
                    clickAction(position)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.tvQuickFilterHeading.text = context.getString(filterType.title)

        // check whether icon res id set or not
        filterType.icon?.let {
            binding.ivFilterIcon.setImageResource(it)
        }

        with(binding.rvChips) {
            // Row direction with wrapping lets chips of varying width fill each line before
            // starting a new one.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = selectionAdapter

        }

        // Multi-select shows Reset once anything is selected. Single-select compares the one
        // selected position with the default, e.g. default 0 with position 0 selected hides it.
        binding.tvReset.visibility = if (multiSelect) {
            val selectedItemPositions = selectionAdapter.selectedItems
            if (selectedItemPositions.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            if (selectionAdapter.selectedItemPosition == defaultSelectionPosition) View.GONE else View.VISIBLE
        }

        binding.tvReset.setOnClickListener {
            // Everything is cleared first so that, in multi-select, the default ends up as the
            // only selected chip.
            selectionAdapter.deSelectAll()
            // check if there is any default selectable item index, select that
            if (defaultSelectionPosition != -1)
                selectionAdapter.silentClickAction(defaultSelectionPosition)

            binding.tvReset.visibility = View.GONE
            // onReset runs after the UI is reset, and the sheet stays open.
            onReset()
        }

        binding.tvApply.setOnClickListener {
            // A new ArrayList copies the selection, so later changes in the adapter do not alter
            // the list given to onApply.
            onApply(ArrayList(selectionAdapter.selectedItems))
            dismiss()
        }
    }

    /**
     * Returns the label shown on a chip; it is called on every bind with that row's model.
     */
    abstract fun getChipText(itemModel: T): String


}
