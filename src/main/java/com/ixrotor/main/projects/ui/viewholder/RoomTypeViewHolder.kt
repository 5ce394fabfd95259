/*
 * Binds one expandable room-type row. bind writes the title, starting price, column headers and a
 * nested list of rooms, then handleState applies the expanded or collapsed look. collapse and
 * expand rerun only handleState, so the owning adapter can toggle a row without rebinding it, but
 * only after bind has set the nested adapter. The floor-plan callback is passed unchanged to the
 * nested rooms adapter.
 */
package com.ixrotor.main.projects.ui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.projects.ui.adapter.RoomsAdapter
import app.listing.RoomType

class RoomTypeViewHolder(
    view: View,
    private val onFloorPlanClicked: (List<String>) -> Unit
) : RecyclerView.ViewHolder(view) {


    private val clRoom: ConstraintLayout = view.findViewById(R.id.cl_room)
    private val llRoomHeader: LinearLayout = view.findViewById(R.id.ll_room_header)
    private val tvRoomType: TextView = view.findViewById(R.id.tv_room_type)
    private val tvStartingPrice: TextView = view.findViewById(R.id.tv_starting_price)
    private val ivExpandCollapse: ImageView = view.findViewById(R.id.iv_expand_collapse)
    private val clHeader: ConstraintLayout = view.findViewById(R.id.cl_header)
    private val tvAreaHeader: TextView = view.findViewById(R.id.tv_area_header)
    private val tvAreaUnit: TextView = view.findViewById(R.id.tv_area_unit)
    private val tvPriceHeader: TextView = view.findViewById(R.id.tv_price_header)
    private val tvPriceUnit: TextView = view.findViewById(R.id.tv_price_unit)
    private val tvFloorPlanHeader: TextView = view.findViewById(R.id.tv_floor_plan_header)
    private val rvRooms: RecyclerView = view.findViewById(R.id.rv_rooms)

    /**
     * Switches every state-dependent visual together: container and header backgrounds, text and
     * chevron colours, the chevron icon, and the visibility of the column header and room list.
     */
    private fun handleState(shouldExpand: Boolean) {
        clRoom.background =
            ContextCompat.getDrawable(
                itemView.context,
                if (shouldExpand) R.drawable.expanded_room_container_background else R.drawable.default_room_container_background
            )
        llRoomHeader.background =
            ContextCompat.getDrawable(
                itemView.context,
                if (shouldExpand) R.drawable.expanded_room_header_background else R.drawable.default_room_header_background
            )

        tvRoomType.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (shouldExpand) com.talrinia.pm.R.color.selected_item_text_color else R.color.text_color_6
            )
        )
        tvStartingPrice.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (shouldExpand) com.talrinia.pm.R.color.selected_item_text_color else R.color.text_color_6
            )
        )

        ivExpandCollapse.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (shouldExpand) com.talrinia.pm.R.drawable.ic_chevron_left else com.talrinia.pm.R.drawable.ic_chevron_right
            )
        )
        ivExpandCollapse.imageTintList = ContextCompat.getColorStateList(
            itemView.context,
            if (shouldExpand) com.talrinia.pm.R.color.selected_item_text_color else R.color.text_color_6
        )

        clHeader.visibility = if (shouldExpand) View.VISIBLE else View.GONE
        // The room list shows only when the row is expanded and has rooms, so an expanded row with
        // zero rooms keeps it GONE. The !! requires an adapter, which bind sets before it calls
        // this.
        rvRooms.visibility = if (rvRooms.adapter!!.itemCount > 0 && shouldExpand) View.VISIBLE else View.GONE
    }

    fun bind(roomType: RoomType, isExpanded: Boolean) {
        tvRoomType.text = roomType.title
        // An empty startingPrice is formatted as "0", and the result is parsed as HTML so markup
        // in the resource string is rendered.
        tvStartingPrice.text = HtmlCompat.fromHtml(
            itemView.context.getString(R.string.unit_starting_price, roomType.currencyUnit, roomType.startingPrice.ifEmpty { "0" }),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The price is hidden when empty and when exactly "0", so the "0" substituted above never
        // appears; a value such as "0.0" would still show.
        tvStartingPrice.visibility = if (roomType.startingPrice.isNotEmpty() && roomType.startingPrice != "0") View.VISIBLE else View.GONE

        clHeader.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // Every '.' and space is removed from the whole formatted label, so an areaUnit of "sq.
        // ft" contributes "sqft"; the price label below is not stripped.
        tvAreaUnit.text =
            itemView.context.getString(R.string.unit_label, roomType.areaUnit).replace(".", "").replace(" ", "")
        // Each hide flag removes both the column header and its unit label; RoomViewHolder hides
        // the values themselves from each Room's own flags.
        tvAreaHeader.visibility = if (roomType.hideArea) View.GONE else View.VISIBLE
        tvAreaUnit.visibility = if (roomType.hideArea) View.GONE else View.VISIBLE

        tvPriceUnit.text = itemView.context.getString(R.string.unit_label, roomType.currencyUnit)
        tvPriceHeader.visibility = if (roomType.hidePrice) View.GONE else View.VISIBLE
        tvPriceUnit.visibility = if (roomType.hidePrice) View.GONE else View.VISIBLE

        tvFloorPlanHeader.visibility = if (roomType.hideFloorPlan) View.GONE else View.VISIBLE

        // A fresh adapter on each bind keeps a recycled row from showing the previous room type's
        // rooms.
        rvRooms.layoutManager = LinearLayoutManager(itemView.context)
        rvRooms.adapter = RoomsAdapter(roomType.rooms, onFloorPlanClicked)

        // This call must come after the adapter is set, because handleState reads its item count.
        handleState(isExpanded)
    }

    fun collapse() {
        handleState(false)
    }

    fun expand() {
        handleState(true)
    }
}
