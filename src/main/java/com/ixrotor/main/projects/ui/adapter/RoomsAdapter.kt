/*
 * Shows a fixed list of rooms, with one RoomViewHolder per row from view_holder_room, and gives
 * each row the same floor plan callback. The list is set in the constructor and there is no update
 * method, so changing the rooms means building a new adapter.
 */
package com.ixrotor.main.projects.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.projects.ui.viewholder.RoomViewHolder
import app.listing.Room

class RoomsAdapter(
    val items: List<Room>,
    private val onFloorPlanClicked: (List<String>) -> Unit
) : RecyclerView.Adapter<RoomViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_room, parent, false)

        return RoomViewHolder(view,onFloorPlanClicked)
    }

}
