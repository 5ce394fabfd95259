/*
 * Shows detail chips in a RecyclerView with two view types: TRUBROKER_STORY chips get their own
 * layout and holder, and every other chip uses the normal one. Click listeners are attached once
 * when a holder is created. They look up the chip at click time through bindingAdapterPosition and
 * pass its type to onItemClick. addChips refills the backing list in place but does not notify the
 * adapter, so the caller has to refresh it afterwards.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum
import com.talrinia.browselisting.detail.model.PropertyDetailChip
import com.talrinia.browselisting.detail.ui.adapter.viewholder.PropertyDetailChipViewHolder
import com.talrinia.browselisting.detail.ui.adapter.viewholder.TruBrokerStoryChipViewHolder
import com.talrinia.common.util.setSafeClickListener

/**
 * items keeps the ArrayList passed in, so the clear and refill in addChips change that same list
 * instance.
 */
class PropertyDetailChipsAdapter(
    private val items: ArrayList<PropertyDetailChip>,
    private val onItemClick: (PropertyDetailChipEnum) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These codes come from getItemViewType and are matched in onCreateViewHolder.
         */
        private const val NORMAL_CHIP = 1
        private const val TRU_BROKER_STORY_CHIP = 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == PropertyDetailChipEnum.TRUBROKER_STORY) {
            TRU_BROKER_STORY_CHIP
        } else {
            NORMAL_CHIP
        }
    }

    /**
     * No notify call is made here; until the caller notifies the adapter, RecyclerView may bind
     * positions against the old size.
     */
    fun addChips(items: List<PropertyDetailChip>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder types other than these two are not bound.
        when (holder) {
            is PropertyDetailChipViewHolder -> { holder.bind(items[position]) }
            is TruBrokerStoryChipViewHolder -> { holder.bind(items[position]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NORMAL_CHIP -> {
                val holder = PropertyDetailChipViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.view_holder_property_detail_chip,
                            parent,
                            false
                        )
                )
                // getOrNull absorbs NO_POSITION (-1) when a chip is clicked while it is being
                // removed or before its position is settled.
                holder.itemView.setSafeClickListener {
                    items.getOrNull(holder.bindingAdapterPosition)?.let { onItemClick(it.type) }
                }
                holder
            }

            TRU_BROKER_STORY_CHIP -> {
                val holder = TruBrokerStoryChipViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.view_holder_tru_broker_story_chip,
                            parent,
                            false
                        )
                )
                // This repeats the normal-chip handler, so both chip kinds report their type the
                // same way.
                holder.itemView.setSafeClickListener {
                    items.getOrNull(holder.bindingAdapterPosition)?.let { onItemClick(it.type) }
                }
                holder
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }


}
