/*
 * A base for chip lists whose chips can be selected. Subclasses supply only the label through
 * getLabelText. Selection is kept as item positions in selectedItems, which setSelectedItem and
 * chip taps change and which onBindViewHolder and selectedData read. isSingleSelect decides
 * whether a tap replaces the selection or toggles one chip. updateItems clears the selection,
 * because the stored positions refer to the old list.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.agents.ChipViewHolder2
import com.bayut.bayuteg.R
import com.talrinia.common.util.setSafeClickListener

abstract class SelectableChipAdapter<T>(
    items: List<T>,
    val onItemSelected: ((T) -> Unit?)? = null

) : RecyclerView.Adapter<ChipViewHolder2>() {

    private val data = ArrayList(items)
    /**
     * Holds positions, not items, so the selection is only meaningful for the current data.
     */
    protected val selectedItems = ArrayList<Int>()
    var isSingleSelect = true

    /**
     * The item is matched with ==, and only its first occurrence is used. An item not in the list
     * selects nothing, although in single-select mode the old selection is still cleared.
     */
    fun setSelectedItem(selectLanguage: T) {
        if (isSingleSelect) {
            selectedItems.clear()
            notifyDataSetChanged()
        }
        val index = data.indexOfFirst { it == selectLanguage }.takeIf { it != -1 }
        index?.let { idx ->
            selectedItems.add(idx)
            notifyItemChanged(idx)
        }
    }

    fun updateItems(items: List<T>) {
        selectedItems.clear()
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size
    /**
     * Results come in list order, not in the order they were selected.
     */
    fun selectedData(): List<T> = data
        .filterIndexed { index, _ -> selectedItems.contains(index) }

    override fun onBindViewHolder(holder: ChipViewHolder2, position: Int) {
        holder.bind(
            label = getLabelText(data[position]),
            selected = selectedItems.contains(holder.absoluteAdapterPosition)
        )
    }

    abstract fun getLabelText(item: T): String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipViewHolder2(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_selectable_chip, parent, false)
        ).apply {
            // Single-select example: with selectedItems [2], tapping position 5 leaves [5],
            // redraws rows 2 and 5, then reports data[5]. In multi-select mode, tapping a chip
            // that is already selected removes its position and does not call onItemSelected.
            itemView.setSafeClickListener {
                if (isSingleSelect) {
                    val lastSelectedPostion = selectedItems.lastOrNull()
                    selectedItems.clear()
                    selectedItems.add(absoluteAdapterPosition)
                    lastSelectedPostion?.let {
                        notifyItemChanged(it)
                    }
                    notifyItemChanged(absoluteAdapterPosition)
                    onItemSelected?.invoke(data[absoluteAdapterPosition])
                } else {
                    if (selectedItems.contains(absoluteAdapterPosition)) {
                        selectedItems.remove(absoluteAdapterPosition)
                    } else {
                        selectedItems.add(absoluteAdapterPosition)
                        onItemSelected?.invoke(data[absoluteAdapterPosition])
                    }
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }
        }
}
