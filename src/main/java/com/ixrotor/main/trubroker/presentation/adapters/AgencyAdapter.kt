/*
 * Shows AgencyModel2 items in rows inflated from view_holder_select_agency and bound through
 * AgencyViewHolder. A tap on a row hands its item to onItemClick. The adapter keeps its own list,
 * and updateItems replaces it wholesale.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.agents.AgencyViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.AgencyModel2
import com.talrinia.common.util.setSafeClickListener

class AgencyAdapter(
    items: List<AgencyModel2>,
    private val onItemClick: (AgencyModel2) -> Unit
) : RecyclerView.Adapter<AgencyViewHolder>() {

    /**
     * This is a fresh ArrayList built from the constructor list, so later changes to the caller's
     * list are not seen here until updateItems is called.
     */
    private val data = ArrayList(items)
    private var isLoading = false
    override fun getItemCount(): Int = if (isLoading) 10 else data.size
    fun updateItems(items: List<AgencyModel2>) {
        data.clear()
        data.addAll(items)
        // Every row is redrawn, because the new list may differ at any position.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AgencyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_select_agency, parent, false)
        ).apply {
            // The listener is attached once per holder. bindingAdapterPosition is read when the
            // row is tapped, so a recycled holder reports the item it shows now, not the one it
            // was created for.
            itemView.setSafeClickListener {
                onItemClick(data[bindingAdapterPosition])
            }
        }
}
