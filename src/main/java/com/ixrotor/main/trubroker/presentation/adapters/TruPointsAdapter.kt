/*
 * Shows TruPoints entries, choosing a layout for each item from its ListingTier. HOT and SIGNATURE
 * items use their own layouts with ListingCountViewHolder, and any other tier falls back to the
 * simple layout with ActivityPointsViewHolder. The tier's ordinal travels as the view type from
 * getItemViewType to onCreateViewHolder. onBindViewHolder then picks the bind call by holder
 * class.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.EarnedTruPoint as EarnedTruPoint2
import com.ixrotor.main.trubroker.presentation.models.enums.ListingTier
import app.agents.ActivityPointsViewHolder
import app.agents.ListingCountViewHolder

class TruPointsAdapter : ListAdapter<EarnedTruPoint2, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EarnedTruPoint2>() {
    override fun areContentsTheSame(oldItem: EarnedTruPoint2, newItem: EarnedTruPoint2): Boolean {
        return oldItem == newItem
    }

    /**
     * With equality as identity, any change to an item shows as remove-plus-insert, not an
     * in-place rebind.
     */
    override fun areItemsTheSame(oldItem: EarnedTruPoint2, newItem: EarnedTruPoint2): Boolean {
        return oldItem == newItem
    }
}) {

    // For example, a SIGNATURE item yields SIGNATURE.ordinal, which selects the signature layout
    // below; every tier other than HOT and SIGNATURE lands in the else branch.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ListingTier.HOT.ordinal -> {
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_hot_tru_point, parent, false).let {
                    ListingCountViewHolder(it)
                }
            }

            ListingTier.SIGNATURE.ordinal -> {
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_signature_tru_point, parent, false).let {
                    ListingCountViewHolder(it)
                }
            }

            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_simple_tru_point, parent, false).let {
                    ActivityPointsViewHolder(it)
                }
            }
        }
    }

    // The casts decide which holder's bind runs, since both share only RecyclerView.ViewHolder; a
    // holder of any other class is left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityPointsViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is ListingCountViewHolder) {
            holder.bind(getItem(position))
        }
    }
}
