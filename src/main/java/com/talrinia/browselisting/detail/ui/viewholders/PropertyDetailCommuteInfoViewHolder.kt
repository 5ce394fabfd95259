/*
 * Fills two commute blocks, A and B, each with a travel time and a location address, from one
 * model. bind runs only while isChanged is true and clears it first, so rebinding the same
 * instance leaves the blocks as they were.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrinia.browselisting.R
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class PropertyDetailCommuteInfoViewHolder(view: View): PropertyDetailViewHolderBase(view) {

    private val clCommuteAContainer: ConstraintLayout? = view.findViewById(R.id.cl_commute_a_container)
    private val tvTravelTimeA: TextView? = view.findViewById(R.id.tv_travel_time_a)
    private val tvCommuteLocationA: TextView? = view.findViewById(R.id.tv_location_a)
    private val clCommuteBContainer: ConstraintLayout? = view.findViewById(R.id.cl_commute_b_container)
    private val tvTravelTimeB: TextView? = view.findViewById(R.id.tv_travel_time_b)
    private val tvCommuteLocationB: TextView? = view.findViewById(R.id.tv_location_b)

    fun bind(data: CommuteInfoUiModel) {
        if (data.isChanged) {
            data.isChanged = false
            // A block is hidden only when its time is not positive and its location is null. A
            // time of 0 with a location still shows the block, with the time text built from 0. A
            // time of 20 with no location shows the time and sets the address text to null.
            if(data.contourA <= 0 && data.commuteLocationA == null){
                clCommuteAContainer?.visibility = View.GONE
            } else {
                clCommuteAContainer?.visibility = View.VISIBLE
                tvTravelTimeA?.text = itemView.context.getString(R.string.property_detail_commute_travel_time, data.contourA.toString())
                tvCommuteLocationA?.text = data.commuteLocationA?.formattedAddress
            }

            // Same rule as block A, applied to the B fields.
            if(data.contourB <= 0 && data.commuteLocationB == null){
                clCommuteBContainer?.visibility = View.GONE
            } else {
                clCommuteBContainer?.visibility = View.VISIBLE
                tvTravelTimeB?.text = itemView.context.getString(R.string.property_detail_commute_travel_time, data.contourB.toString())
                tvCommuteLocationB?.text = data.commuteLocationB?.formattedAddress
            }
        }
    }

    data class CommuteInfoUiModel(
        val contourA: Int,
        val commuteLocationA: CommuteLocationInfo?,
        val contourB: Int,
        val commuteLocationB: CommuteLocationInfo?
    ) {
        var isChanged: Boolean = true
    }
}
