/*
 * Drives a RecyclerView of chips whose selection is stored as adapter positions in selectedItems,
 * not as item values. A click, handled in each holder's listener, updates that list and refreshes
 * the affected rows. Binding then reads the list to draw each chip as checked or not. Subclasses
 * supply only the label text. isSingleSelect chooses between single and multi selection, and
 * allowUnselect decides whether a chosen chip can be cleared.
 */
package com.talrinia.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import com.talrinia.common.adapter.viewholder.SimpleSelectionChipViewHolder
import com.talrinia.common.util.setSafeClickListener

abstract class BaseSimpleSelectionAdapter<T>(
    val items: List<T>,
    val onItemSelected: ((T) -> Unit)? = null,
    val onEvent: ((eventName: String, params: String) -> Unit)? = null
) : RecyclerView.Adapter<SimpleSelectionChipViewHolder>() {

    var allowUnselect = true
    var isSingleSelect = true

    /**
     * Holds positions into items, and getSelectedItems maps them back in list order, so positions
     * [2, 0] give items 0 and 2.
     */
    protected val selectedItems = arrayListOf<Int>()

    override fun getItemCount() = items.size

    fun setSelectedItemPosition(position: Int) {
        // A position of -1 leaves the selection unchanged. In multi mode, a position already
        // present is not added twice.
        if (position == -1) return
        if (isSingleSelect) {
            selectedItems.clear()
            selectedItems.add(position)
            notifyDataSetChanged()
        } else {
            if (!selectedItems.contains(position)) selectedItems.add(position)
            notifyItemChanged(position)
        }
    }

    fun getSelectedItems(): List<T> {
        return items.filterIndexed { index, _ -> selectedItems.contains(index) }
    }

    override fun onBindViewHolder(holder: SimpleSelectionChipViewHolder, position: Int) {
        holder.bind(getLabelText(items[position]),
            selectedItems.contains(holder.bindingAdapterPosition))
    }

    abstract fun getLabelText(item: T): String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleSelectionChipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.itemChip, parent, false)
        val holder = SimpleSelectionChipViewHolder(view)
        holder.itemView.setSafeClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setSafeClickListener
            val item = items[position]
            onItemSelected?.invoke(item)
            onEvent?.invoke("selectedItem", item.toString())

            if (isSingleSelect) {
                if (selectedItems.contains(position)) {
                    // When allowUnselect is false, clicking the chosen chip keeps it selected,
                    // though its row is still rebound.
                    if (allowUnselect) selectedItems.remove(position)
                    notifyItemChanged(position)
                } else {
                    // The previous pick is saved before the list is cleared so its row can be
                    // redrawn unchecked.
                    val last = selectedItems.lastOrNull()
                    selectedItems.clear()
                    selectedItems.add(position)
                    if (last != null) notifyItemChanged(last)
                    notifyItemChanged(position)
                }
            } else {
                if (selectedItems.contains(position)) {
                    selectedItems.remove(position)
                } else {
                    selectedItems.add(position)
                }
                notifyItemChanged(position)
            }
        }
        return holder
    }
}
