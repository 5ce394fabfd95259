/*
 * A base for plain chip lists. Subclasses supply the text through getDisplayText, and rows are
 * inflated from view_holder_simple_chip and bound by TitleViewHolder. A tap passes the item to the
 * optional onItemClick. The items live in a private list that updateItems replaces completely.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.agents.TitleViewHolder
import com.bayut.bayuteg.R
import com.talrinia.common.util.setSafeClickListener

abstract class SimpleChipAdapter<T>(
    items: List<T>,
    val onItemClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<TitleViewHolder>() {

    private val data = ArrayList(items)

    override fun getItemCount() = data.size

    fun updateItems(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(getDisplayText(data[position]))
    }

    /**
     * Called on every bind, so the text shown always matches the current item.
     */
    abstract fun getDisplayText(item: T) : String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TitleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_simple_chip, parent, false)
        ).apply {
            itemView.setSafeClickListener {
                // With no callback, taps do nothing. Otherwise the item is looked up at tap time
                // through bindingAdapterPosition.
                onItemClick?.invoke(data[bindingAdapterPosition])
            }
        }
}
