/*
 * Lists BrokerModel items in rows inflated from view_holder_select_agent and bound by
 * TruBrokerViewHolder, and passes a tapped item to onItemClick. The rows come from a private copy
 * of the items. updateItems clears that copy, refills it and redraws every row.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.agents.TruBrokerViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.common.util.setSafeClickListener

class AgentAdapter(
    items: List<BrokerModel>,
    private val onItemClick: (BrokerModel) -> Unit
) : RecyclerView.Adapter<TruBrokerViewHolder>() {

    /**
     * This copy belongs to the adapter, so changing the list given to the constructor has no
     * effect on what is shown.
     */
    private val data = ArrayList(items)
    private var isLoading = false

    override fun getItemCount(): Int = if (isLoading) 10 else data.size


    fun updateItems(items: List<BrokerModel>) {
        data.clear()
        data.addAll(items)
        // There is no diffing, so the whole list is rebound even if only one broker changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TruBrokerViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TruBrokerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_select_agent, parent, false)
        ).apply {
            // The item is looked up by bindingAdapterPosition at tap time rather than captured at
            // bind time, so reused holders stay correct after scrolling or updateItems.
            itemView.setSafeClickListener {
                onItemClick(data[bindingAdapterPosition])
            }
        }
}
