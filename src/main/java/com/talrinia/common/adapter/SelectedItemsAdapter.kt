package com.talrinia.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.R

/**
 * Horizontal list of selected items shown as removable chips. Tapping a chip's remove icon takes
 * it out of the list and passes it to onItemRemoved; with showRemoveAll a "clear all" chip follows
 * the items while there are two or more, and tapping it empties the list and calls
 * onClearAllClicked. Subclasses say how an item is written (getDisplayText) and may use their own
 * chip layout (getItemLayout, with tv_chip and iv_remove_item).
 */
open class SelectedItemsAdapter<T>(
    items: List<T>,
    private val onItemRemoved: ((T) -> Unit)?,
    private val onClearAllClicked: (() -> Unit)?,
    private val showRemoveAll: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<T> = ArrayList(items)

    open fun getDisplayText(item: T): String = item.toString()

    open fun getItemLayout(): Int = R.layout.view_holder_selected_item

    private fun hasRemoveAll(): Boolean = showRemoveAll && onClearAllClicked != null && items.size > 1

    override fun getItemCount(): Int = items.size + if (hasRemoveAll()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position < items.size) VIEW_TYPE_ITEM else VIEW_TYPE_REMOVE_ALL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == VIEW_TYPE_ITEM) getItemLayout() else R.layout.selected_location_clear_btn
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_REMOVE_ALL) {
            holder.itemView.setOnClickListener {
                removeAllItems()
                onClearAllClicked?.invoke()
            }
            return
        }
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_chip)?.text = getDisplayText(item)
        val removeView: View = holder.itemView.findViewById(R.id.iv_remove_item) ?: holder.itemView
        removeView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index in items.indices) {
                val removed = items.removeAt(index)
                notifyDataSetChanged()
                onItemRemoved?.invoke(removed)
            }
        }
    }

    fun addItem(item: T) {
        addItem(item, 0)
    }

    fun addItem(item: T, index: Int) {
        items.add(index.coerceIn(0, items.size), item)
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<T>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun removeItem(item: T) {
        if (items.remove(item)) {
            notifyDataSetChanged()
        }
    }

    fun removeAllItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the items with the given ones.
     */
    fun updateItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_REMOVE_ALL = 1
    }
}
