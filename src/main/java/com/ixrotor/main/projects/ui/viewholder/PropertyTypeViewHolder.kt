/*
 * Binds a property-type card: an image and title from an AvailableUnit, plus a nested vertical
 * list of its room types that receives the floor-plan click callback unchanged.
 */
package com.ixrotor.main.projects.ui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.projects.ui.adapter.RoomTypesAdapter
import app.listing.AvailableUnit

class PropertyTypeViewHolder(
    view: View,
    private val onFloorPlanClicked: (List<String>) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val ivPropertyTypeImage: ImageView = view.findViewById(R.id.iv_property_type_image)
    private val tvPropertyTypeTitle: TextView = view.findViewById(R.id.tv_property_type_title)
    private val rvRoomTypes: RecyclerView = view.findViewById(R.id.rv_room_types)

    fun bind(availableUnit: AvailableUnit) {
        // propertyTypeImage is used as a drawable resource id and resolved against the item's
        // context.
        ivPropertyTypeImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, availableUnit.propertyTypeImage))
        tvPropertyTypeTitle.text = availableUnit.propertyTypeTitle

        // Each bind installs a fresh layout manager and adapter, so a recycled card never shows
        // the previous unit's room types.
        rvRoomTypes.layoutManager = LinearLayoutManager(itemView.context)
        rvRoomTypes.adapter = RoomTypesAdapter(availableUnit.roomTypes, onFloorPlanClicked)
    }
}
