/*
 * Fills a performance block with a property's lead, impression and click counts from the view
 * model, and makes the leads row open the stats view through the listener. A boolean resource
 * switches between two modes: showing only the lead count, and only for approved properties, or
 * showing all three counts.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class MyPropertySectionPropertyPerformance(val view: View, val listener: OnLeadStatsClickListener) : PropertyDetailViewHolderBase(view) {
    val layoutAddPerformance: LinearLayout = view.findViewById(R.id.layout_add_performance)
    val llLeadsStats: LinearLayout = view.findViewById(R.id.ll_leads_stats)
    val tvStatsLeads: TextView = view.findViewById(R.id.tvStatsLeads)
    val tvStatsImpressions: TextView = view.findViewById(R.id.tvStatsImpressions)
    val tvStatsClicks: TextView = view.findViewById(R.id.tv_clicks_stats)
    val context = view.context


    fun bind(viewModel: DetailActivityViewModelBase) {
        setPropertyStats(viewModel)
        llLeadsStats.setOnClickListener {
            listener.showPropertyStats()
        }
    }

    fun setPropertyStats(viewModel: DetailActivityViewModelBase) {
        if (viewModel.propertyStats != null) {
            layoutAddPerformance.visibility = View.VISIBLE
            val apiUiFiltersEnabled = context.resources.getBoolean(R.bool.is_api8_property_management_flow_enabled)

            if (apiUiFiltersEnabled) {
                // When the flag is on, propertyInfo must be non-null, because the !! on the
                // approval result throws otherwise; unapproved properties have the block hidden.
                if(!viewModel.propertyInfo?.isPropertyApproved(viewModel.getPropertyStatusBaseHelper())!!) {
                    layoutAddPerformance.visibility = View.GONE
                }
                // Only the lead count is refreshed in this mode, with false passed, while the
                // other branch passes true to all three getters.
                tvStatsLeads.text = "${viewModel.propertyStats?.getTotalLeadsCountStr(false)}"
            } else {
                tvStatsImpressions.text = "${viewModel.propertyStats?.getImpressions(true)}"
                tvStatsLeads.text = "${viewModel.propertyStats?.getTotalLeadsCountStr(true)}"
                tvStatsClicks.text = "${viewModel.propertyStats?.getPropertyViewsCount(true)}"
            }
        } else {
            // With no stats loaded the block is still shown, and the counters keep whatever text
            // they held before.
            layoutAddPerformance.visibility = View.VISIBLE
        }
    }

    interface OnLeadStatsClickListener {
        fun showPropertyStats()
    }
}
