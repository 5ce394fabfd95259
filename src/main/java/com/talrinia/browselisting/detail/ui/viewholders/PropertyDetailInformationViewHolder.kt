/*
 * Shows a property's building details as a vertical list inside a detail row, making a new adapter
 * only when the model is flagged as changed, and passes info-icon taps from that adapter to the
 * outer listener.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailBuildingAdapter
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class PropertyDetailInformationViewHolder(
    private val view: View,
    private val listener: InformationClickListener?
) : PropertyDetailViewHolderBase(view),
    PropertyDetailBuildingAdapter.DetailBuildingAdapterClickListener {
    private var propertyDetailAdapter: PropertyDetailBuildingAdapter? = null
    private var rvPropertyDetails: RecyclerView? = null

    init {
        rvPropertyDetails = view.findViewById(R.id.rv_property_detail)
    }

    fun bind(propertyDetailUIModel: PropertyDetailUIModel) {
        // The flag is cleared first, so binding the same model again keeps the current adapter.
        if (propertyDetailUIModel.isChanged) {
            propertyDetailUIModel.isChanged = false
            // Entries with a null or empty value are dropped, so three items with one blank value
            // give two rows.
            propertyDetailAdapter =
                PropertyDetailBuildingAdapter(propertyDetailUIModel.propertyDetailList.filter { !it.value.isNullOrEmpty()} as ArrayList<PropertyBuildingDetailsData>).also {
                    // This lets the adapter's info-icon taps reach onInfoIconClick below.
                    it.listener = this
                }
            rvPropertyDetails?.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            rvPropertyDetails?.adapter = propertyDetailAdapter
        }

    }

    override fun onInfoIconClick(position: Int, infoType: String) {
        // With no listener the tap is ignored.
        listener?.onInfoIconClick(position, infoType)

    }

    interface InformationClickListener {
        fun onInfoIconClick(position: Int, infoType: String)
    }

    data class PropertyDetailUIModel(
        var propertyDetailList: ArrayList<PropertyBuildingDetailsData>
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy, and a copy starts
         * as true.
         */
        var isChanged: Boolean = true
    }
}
