/*
 * Binds one room row inside an expanded room type: the label, the area and price ranges, and a
 * floor-plan icon that passes the room's image ids to the callback supplied by the parent adapter.
 */
package com.ixrotor.main.projects.ui.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import app.listing.Room

class RoomViewHolder(
    view: View,
    val onFloorPlanClicked: (List<String>) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val tvRoomLabel: TextView = view.findViewById(R.id.tv_room_label)
    private val tvRoomArea: TextView = view.findViewById(R.id.tv_room_area)
    private val tvRoomPrice: TextView = view.findViewById(R.id.tv_room_price)
    private val flFloorPlan: FrameLayout = view.findViewById(R.id.fl_floor_plan)
    private val ivFloorPlan: ImageView = view.findViewById(R.id.iv_floor_plan)

    fun bind(room: Room) {
        tvRoomLabel.text = room.title

        // With no areaMax the minimum shows alone, or "-" if that is empty too. Otherwise the
        // range spans three lines, so a min of 100 and a max of 150 show as 100, -, 150. The price
        // below follows the same rule.
        tvRoomArea.text = when {
            room.areaMax.isEmpty() -> room.areaMin.ifEmpty { "-" }
            else -> "${room.areaMin}\n-\n${room.areaMax}"
        }
        tvRoomArea.visibility = if (room.hideArea) View.GONE else View.VISIBLE

        tvRoomPrice.text = when {
            room.priceMax.isEmpty() -> room.priceMin.ifEmpty { "-" }
            else -> "${room.priceMin}\n-\n${room.priceMax}"
        }
        tvRoomPrice.visibility = if (room.hidePrice) View.GONE else View.VISIBLE

        // The listener is reset on every bind, so a recycled row reports the current room's ids.
        ivFloorPlan.setOnClickListener {
            onFloorPlanClicked.invoke(room.floorPlanImageIds)
        }
        // INVISIBLE rather than GONE keeps the icon's space inside the frame when there are no
        // images; hideFloorPlan removes the whole frame instead.
        ivFloorPlan.visibility = if (room.floorPlanImageIds.isEmpty()) View.INVISIBLE else View.VISIBLE
        flFloorPlan.visibility = if (room.hideFloorPlan) View.GONE else View.VISIBLE
    }
}
