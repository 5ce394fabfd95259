/*
 * Fills and wires a fixed set of section tiles on the property detail screen. When the holder is
 * created, init finds seven section layouts and fills each one's icon, tint, title and description
 * from the matching enum entry. bind then sets visibility and click handling from checks on the
 * view model. Commute and nearby tiles get content but no click handler or visibility change from
 * bind, and the floor plan tile's visibility is never set here.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailSectionEnum
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class PropertyDetailSectionsViewHolder(
    private val view: View,
    private val listener: DetailSectionsClickListener?
) : PropertyDetailViewHolderBase(view) {

    private var mapSection: View? = null
    private var commuteSection: View? = null
    private var nearbySection: View? = null
    private var mortgageSection: View? = null
    private var trendsIndicesSection: View? = null
    private var floorPlanSection: View? = null
    private var homeLoanSection: View? = null

    init {

        mapSection = view.findViewById(R.id.layout_maps_section)
        commuteSection = view.findViewById(R.id.layout_commute_section)
        nearbySection = view.findViewById(R.id.layout_location_nearby_section)
        mortgageSection = view.findViewById(R.id.layout_mortgage_section)
        trendsIndicesSection = view.findViewById(R.id.layout_trend_indices_section)
        floorPlanSection = view.findViewById(R.id.layout_floor_plan_section)
        homeLoanSection = view.findViewById(R.id.layout_home_loan_section)

        // Bind section data
        bindSectionData(mapSection, PropertyDetailSectionEnum.MAPS_SECTION)
        bindSectionData(commuteSection, PropertyDetailSectionEnum.COMMUTE_SECTION)
        bindSectionData(nearbySection, PropertyDetailSectionEnum.NEARBY_SECTION)
        bindSectionData(mortgageSection, PropertyDetailSectionEnum.MORTGAGE_SECTION)
        bindSectionData(trendsIndicesSection, PropertyDetailSectionEnum.TREND_INDICES_SECTION)
        bindSectionData(floorPlanSection, PropertyDetailSectionEnum.FLOOR_PLAN_SECTION)
        bindSectionData(homeLoanSection, PropertyDetailSectionEnum.HOME_LOAN_SECTION)
    }

    /**
     * A null section view is skipped. Each child lookup is optional, so a layout without an icon,
     * title or description just skips that part.
     */
    private fun bindSectionData(
        view: View?,
        pdse: PropertyDetailSectionEnum
    ) {
        view?.let {
            it.findViewById<ImageView>(R.id.iv_icon)?.let { imgView ->
                imgView.setImageResource(pdse.icon)

                // Inside this method the parameter named view hides the holder's view, so
                // this.view is needed to reach the holder's context.
                imgView.backgroundTintList = ContextCompat.getColorStateList(this.view.context, pdse.bgColor)
            }

            it.findViewById<TextView>(R.id.txt_title)?.let { txtView ->
                txtView.text = this.view.context.getString(pdse.title)
            }

            it.findViewById<TextView>(R.id.txt_desc)?.let { descView ->
                descView.text = this.view.context.getString(pdse.description)
            }
        }
    }

    fun bind(viewModel: DetailActivityViewModelBase) {
        // The map tile is always shown, whatever the view model reports.
        mapSection?.visibility = View.VISIBLE
        mapSection?.setOnClickListener {
            listener?.onMapSectionClick()
        }

        // Both branches set visibility, so a reused holder never keeps the mortgage tile's state
        // from an earlier bind.
        mortgageSection?.visibility = if (viewModel.shouldShowMortgageSection()) View.VISIBLE else View.GONE
        mortgageSection?.setOnClickListener {
            listener?.onMortgageSectionClick()
        }

        // Home loan is shown when the check passes and hidden when it fails, so a reused holder
        // does not keep visibility from an earlier bind.
        if (viewModel.shouldShowHomeLoanSection()) {
            homeLoanSection?.let { view ->
                view.visibility = View.VISIBLE
                val icon = view.findViewById<ImageView>(R.id.iv_icon)
                // Padding is cleared only when the tile is shown, and nothing in this class puts
                // it back.
                icon?.setPadding(0, 0, 0, 0)

                view.setOnClickListener {
                    // The home loan tile reports its taps through onMortgageSectionClick, because
                    // the listener interface has no separate method for it.
                    listener?.onMortgageSectionClick()
                }
            }
        } else {
            homeLoanSection?.visibility = View.GONE
        }

        floorPlanSection?.setOnClickListener {
            listener?.onFloorPlanSectionClick()
        }

        // Trends are shown only when the view model has indexes and the property is not the user's
        // own. For example, hasIndexes true with isMyProperty true hides the tile.
        trendsIndicesSection?.visibility = if (!viewModel.hasIndexes || viewModel.isMyProperty) View.GONE else View.VISIBLE
        trendsIndicesSection?.setOnClickListener {
            listener?.onTrendsIndicesSectionClick()
        }
    }

    /**
     * This holder never calls onCommuteSectionClick or onNearbySectionClick.
     */
    interface DetailSectionsClickListener {
        fun onMapSectionClick()
        fun onCommuteSectionClick()
        fun onNearbySectionClick()
        fun onMortgageSectionClick()
        fun onTrendsIndicesSectionClick()
        fun onFloorPlanSectionClick()
    }
}
