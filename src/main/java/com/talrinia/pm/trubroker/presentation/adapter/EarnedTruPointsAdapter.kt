/*
 * Shows earned TruPoint history rows. Each row is a SimpleTruPointViewHolder built from the
 * inflated layout and the language string given to the adapter. Lists come in through the
 * inherited submitList and are diffed by entry id.
 */
package com.talrinia.pm.trubroker.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.pm.R
import com.talrinia.pm.trubroker.domain.EarnedTruPoint
import com.talrinia.pm.trubroker.presentation.viewholder.SimpleTruPointViewHolder

class EarnedTruPointsAdapter(val language: String) :
    ListAdapter<EarnedTruPoint, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<EarnedTruPoint>() {
            override fun areItemsTheSame(
                oldItem: EarnedTruPoint,
                newItem: EarnedTruPoint
            ): Boolean {
                return oldItem.id == newItem.id
            }


            override fun areContentsTheSame(
                oldItem: EarnedTruPoint,
                newItem: EarnedTruPoint
            ): Boolean {
                // Contents are compared by id only, so an entry whose other fields change but
                // whose id stays the same is not rebound.
                return oldItem.id == newItem.id
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimpleTruPointViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_simple_tru_point_history, parent, false),
            language
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleTruPointViewHolder).bind(getItem(position))
    }
}
