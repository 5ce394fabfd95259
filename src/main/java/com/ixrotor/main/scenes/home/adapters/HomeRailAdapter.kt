/*
 * Renders one horizontal rail of home cards and forwards a tap on a card to the caller's onClick.
 * Each card type's ordinal is used as its view type, so onCreateViewHolder gets the ordinal back
 * and picks a fixed layout from it. Binding sets only the click listener, because these layouts
 * show no per-item data.
 */
package com.ixrotor.main.scenes.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bayut.bayuteg.R
import com.ixrotor.main.enums.HomeCardType
import com.ixrotor.main.scenes.home.viewholders.RailItemViewHolder
import com.talrinia.common.util.SafeClickListener

open class HomeRailAdapter(val items: List<HomeCardType>, val onClick: (HomeCardType) -> Unit) : RecyclerView.Adapter<RailItemViewHolder>() {
    override fun getItemCount(): Int = items.size

    /**
     * Each ordinal maps to one layout, so RecyclerView only reuses holders between cards of the
     * same type.
     */
    override fun getItemViewType(position: Int): Int = items[position].ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailItemViewHolder =
        RailItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    // Any ordinal not listed here falls through to the tru_estimate_home_rail
                    // layout.
                    HomeCardType.BAYUT_GPT.ordinal -> R.layout.bayut_gpt_home_rail
                    HomeCardType.COMMUTE.ordinal -> R.layout.commute_home_rail
                    HomeCardType.TRUBROKER.ordinal -> R.layout.tru_broker_home_rail
                    HomeCardType.DUBAI_TRANSACTIONS.ordinal -> R.layout.dubai_transactions_home_rail
                    HomeCardType.DAILY_RENTALS.ordinal -> R.layout.daily_rentals_home_rail
                    else -> R.layout.tru_estimate_home_rail
                },
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RailItemViewHolder, position: Int) {
        // Binding replaces the recycled holder's previous listener, and the tap reports the item
        // at the position it was bound with.
        holder.itemView.setOnClickListener(SafeClickListener { onClick(items[position]) })
    }
}
