/*
 * Shows broker models in a RecyclerView list, one featured-agent row each, and sends row clicks to
 * the onClick callback. Rows are inflated in onCreateViewHolder and filled by the holder's bind.
 * New lists go in through addData, and DiffUtil compares them against the list already shown.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agents.EmptyViewHolder2
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.util.setSafeClickListener

class FeaturedAgentAdapter(
    val onClick: (item: TruBrokerListingModel.BrokerModel, position: Int) -> Unit,
) : ListAdapter<TruBrokerListingModel.BrokerModel, EmptyViewHolder2>(
    object : DiffUtil.ItemCallback<TruBrokerListingModel.BrokerModel>() {
        override fun areItemsTheSame(
            oldItem: TruBrokerListingModel.BrokerModel,
            newItem: TruBrokerListingModel.BrokerModel,
        ): Boolean {
            // Rows count as the same item when externalId matches, so a broker whose details
            // changed is updated in place rather than removed and re-added.
            return oldItem.externalId == newItem.externalId
        }

        override fun areContentsTheSame(
            oldItem: TruBrokerListingModel.BrokerModel,
            newItem: TruBrokerListingModel.BrokerModel,
        ): Boolean {
            // Relies on the model's equals, so any field that differs triggers a rebind.
            return oldItem == newItem
        }
    },
) {

    fun addData(agents: List<TruBrokerListingModel.BrokerModel>) {
        submitList(agents)
    }

    override fun onBindViewHolder(holder: EmptyViewHolder2, position: Int) {
        getItem(position).let { item -> holder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder2 {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_tru_broker_featured_agent, parent, false)

        return EmptyViewHolder2(view).apply {
            itemView.setSafeClickListener {
                // The position is read when the click happens, not captured at creation, so it
                // follows the row after the list has shifted.
                val item = getItem(bindingAdapterPosition)
                onClick(item, bindingAdapterPosition)
            }
        }
    }
}
