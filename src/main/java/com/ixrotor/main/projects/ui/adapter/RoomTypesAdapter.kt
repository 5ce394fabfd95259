/*
 * Shows expandable room type rows, and each row can open floor plans through the shared callback.
 * A tap flips the row's entry in holderStates and expands or collapses that holder at once.
 * onBindViewHolder reads the same map, so a recycled view comes back in the state its position
 * last had.
 */
package com.ixrotor.main.projects.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.projects.ui.viewholder.RoomTypeViewHolder
import com.talrinia.common.util.SafeClickListener
import app.listing.RoomType

class RoomTypesAdapter(
    val items: List<RoomType>,
    private val onFloorPlanClicked: (List<String>) -> Unit
) : RecyclerView.Adapter<RoomTypeViewHolder>() {

    // Expanded state of each item, keyed by adapter position
    private val holderStates = hashMapOf<Int, Boolean?>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RoomTypeViewHolder, position: Int) {
        val item = items[position]

        var expandHolder = holderStates[position]
        // A position that was never tapped has no entry, so it binds collapsed.
        if (expandHolder == null)
            expandHolder = false

        holder.bind(item, expandHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_room_type, parent, false)

        val holder = RoomTypeViewHolder(view,onFloorPlanClicked)

        // The listener is set once per holder, so it must read the holder's position at tap time
        // rather than capture it here.
        holder.itemView.setOnClickListener(SafeClickListener(
            250,
            RoomTypeClickListener(holder)
        ))


        return holder
    }

    private inner class RoomTypeClickListener(private val holder: RoomTypeViewHolder) : (View) -> Unit {
        override fun invoke(view: View) {
            // The first tap on position 2 stores true and expands the row; the next tap flips it
            // to false and collapses it.
            if (holderStates.containsKey(holder.absoluteAdapterPosition)) {
                holderStates[holder.absoluteAdapterPosition] =
                    !holderStates[holder.absoluteAdapterPosition]!!
            } else {
                holderStates[holder.absoluteAdapterPosition] = true
            }

            if (holderStates[holder.absoluteAdapterPosition]!!) {
                holder.expand()
            } else {
                holder.collapse()
            }
        }

    }
}
