package com.talrinia.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.R

/**
 * Horizontal list of chips that can be picked: tapping a chip passes its item to onItemClick.
 * Subclasses say how an item is written (getDisplayText).
 */
open class SimpleItemChipAdapter<T>(
    items: List<T>,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<T> = ArrayList(items)

    open fun getDisplayText(item: T): String = item.toString()

    open fun getItemLayout(): Int = R.layout.view_holder_simple_chip

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(), parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_chip)?.text = getDisplayText(item)
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index in items.indices) {
                onItemClick(items[index])
            }
        }
    }

    fun addItem(item: T, index: Int) {
        items.add(index.coerceIn(0, items.size), item)
        notifyItemInserted(index.coerceIn(0, items.size - 1))
    }

    fun addItems(newItems: List<T>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItem(item: T) {
        val index = items.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
