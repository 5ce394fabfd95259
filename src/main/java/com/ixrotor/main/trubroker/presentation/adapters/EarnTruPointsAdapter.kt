/*
 * Shows earned points, choosing a layout for each item from its ListingTier. HOT and SIGNATURE
 * items get their own layouts backed by TruPointsViewHolder, and any other tier uses the simple
 * layout with EarnedPointsViewHolder. getItemViewType passes the tier's ordinal to
 * onCreateViewHolder, which maps it back to a layout. onBindViewHolder picks the bind call by
 * holder class.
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
import app.agents.EarnedPointsViewHolder
import app.agents.TruPointsViewHolder

class EarnTruPointsAdapter : ListAdapter<EarnedTruPoint2, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EarnedTruPoint2>() {
    override fun areContentsTheSame(oldItem: EarnedTruPoint2, newItem: EarnedTruPoint2): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity is full equality, so an edited item diffs as a removal plus an insertion, and equal
     * items count as the same item.
     */
    override fun areItemsTheSame(oldItem: EarnedTruPoint2, newItem: EarnedTruPoint2): Boolean {
        return oldItem == newItem
    }
}) {

    // For example, a HOT item returns HOT.ordinal, which the when below turns into the hot layout;
    // both sides use ordinal, so they agree whatever order the enum has.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ListingTier.HOT.ordinal -> {
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_earn_hot_tru_point, parent, false).let {
                    TruPointsViewHolder(it)
                }
            }

            ListingTier.SIGNATURE.ordinal -> {
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_earn_signature_tru_point, parent, false).let {
                    TruPointsViewHolder(it)
                }
            }

            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_earn_simple_tru_point, parent, false).let {
                    EarnedPointsViewHolder(it)
                }
            }
        }
    }

    // The holders share only RecyclerView.ViewHolder, so the cast picks the right bind; a holder
    // of any other class would stay unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EarnedPointsViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is TruPointsViewHolder) {
            holder.bind(getItem(position))
        }
    }
}
