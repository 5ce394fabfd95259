/*
 * Shows a collapsible list of building details inside one detail-screen row, and forwards its show
 * more, show less and check-icon taps to an optional listener. bind only acts while the model's
 * isChanged flag is true, and it clears the flag first. Binding the same instance again therefore
 * leaves the views as they were. Each acting bind builds a fresh adapter and layout manager for
 * the inner RecyclerView.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailBuildingAdapter
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.SafeClickListener

class PropertyDetailBuildingViewHolder(private val view: View, private val listener: DetailBuildingClickListener?) : PropertyDetailViewHolderBase(view) {

    private val rvBuildings: RecyclerView? = view.findViewById(R.id.rv_buildings)
    private val rlShowLess: RelativeLayout? = view.findViewById(R.id.rl_show_less)
    private val rlShowMore: RelativeLayout? = view.findViewById(R.id.rl_show_more)
    private val ivDLDCheck: AppCompatImageView? = view.findViewById(R.id.iv_dld_check)
    private var buildingAdapter: PropertyDetailBuildingAdapter? = null

    fun bind(buildingUiModel: BuildingsUIModel) {
        if (buildingUiModel.isChanged) {
            buildingUiModel.isChanged = false
            buildingAdapter = PropertyDetailBuildingAdapter(buildingUiModel.buildingDetailsList, true).apply {
                isExpanded = buildingUiModel.isExpanded
            }

            rvBuildings?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            rvBuildings?.adapter = buildingAdapter

            // Show less appears only when the resource flag is true for the current configuration
            // and the list is expanded; otherwise it is removed from the layout.
            rlShowLess?.visibility = if (view.resources.getBoolean(R.bool.is_show_less_features) && buildingUiModel.isExpanded)
                View.VISIBLE
            else
                View.GONE
            // Show more needs a collapsed list with more than five entries: six collapsed items
            // show it, exactly five do not.
            rlShowMore?.visibility = if (!buildingUiModel.isExpanded && buildingUiModel.buildingDetailsList.size > 5)
                View.VISIBLE
            else
                View.GONE

            rlShowLess?.setOnClickListener { listener?.onShowLessBuildingsClick() }
            rlShowMore?.setOnClickListener { listener?.onShowMoreBuildingsClick() }
            ivDLDCheck?.setOnClickListener(SafeClickListener {
                listener?.onBuildingCheckedIconClick()
            })
        }
    }

    interface DetailBuildingClickListener {

        fun onShowMoreBuildingsClick()

        fun onShowLessBuildingsClick()

        fun onBuildingCheckedIconClick()
    }

    data class BuildingsUIModel(
        var buildingDetailsList: ArrayList<PropertyBuildingDetailsData>,
        var isExpanded: Boolean
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; every new
         * instance, including a copy, starts as true and gets bound.
         */
        var isChanged: Boolean = true
    }
}
