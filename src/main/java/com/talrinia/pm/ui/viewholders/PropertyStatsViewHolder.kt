/*
 * Shows combined view and lead counts for an ad by adding its property stats to its story stats.
 * It forwards taps on the two sections to a listener that is optional and given at construction.
 * bind() is the only place the text and handlers are set, so every rebind of a recycled holder
 * replaces or clears what the previous item left.
 */
package com.talrinia.pm.ui.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R

class PropertyStatsViewHolder(view: View, private val leadsAndStatsClickListener: LeadsAndViewClickListener?) :
    RecyclerView.ViewHolder(view) {

    private val clViewSection: ConstraintLayout = view.findViewById(R.id.views_stats_section)
    private val clLeadsSection: ConstraintLayout = view.findViewById(R.id.leads_stats_section)
    private val tvView: AppCompatTextView = view.findViewById(R.id.tv_views_ad_perf)
    private val tvLeads: AppCompatTextView = view.findViewById(R.id.tv_leads_ad_perf)

    private fun getConvertedCount(count: Int): String {
        return ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(count.toString())
    }

    fun bind(adInfo: AdInfo) {
        val propertyStatsInfo = adInfo.propertyStats
        val storyStatsInfo = adInfo.storyStats
        // Counts and click handlers are set only when both stats objects are present; otherwise
        // the counts are cleared and the sections get no click handler.
        if (propertyStatsInfo != null && storyStatsInfo != null) {

            // A null impressions or story-views value is replaced with "0" before conversion.
            // Impressions "120" plus story views "30" give 150.
            val viewCount = StringUtils.toInt(propertyStatsInfo.impressions ?: "0", 0) + StringUtils.toInt(
                storyStatsInfo.getStoryViews() ?: "0",
                0
            )
            // The lead count adds the property's total leads to the story leads; a null story
            // value becomes "0".
            val leadCount = StringUtils.toInt(propertyStatsInfo.totalLeadsCountStr) + StringUtils.toInt(
                storyStatsInfo.getStoryLeads() ?: "0"
            )
            // Both sums pass through getConvertedCount, which hands the number as a string to the
            // ConversionUtils helper for display.
            tvView.text = getConvertedCount(viewCount)
            tvLeads.text = getConvertedCount(leadCount)

            clLeadsSection.setOnClickListener { leadsAndStatsClickListener?.onLeadsClick() }
            clViewSection.setOnClickListener { leadsAndStatsClickListener?.onViewsCLick() }
        } else {
            tvView.text = ""
            tvLeads.text = ""
            // Clearing the handlers stops taps on this recycled holder from firing for an item it
            // no longer shows.
            clLeadsSection.setOnClickListener(null)
            clViewSection.setOnClickListener(null)
        }
    }

    /**
     * Callbacks for taps on the views and leads sections. They are invoked only while both stats
     * objects were present at bind.
     */
    interface LeadsAndViewClickListener {
        fun onViewsCLick()
        fun onLeadsClick()
    }

    data class PropertyStatsModel(
        var propertyInfo: AdInfo?,
        var propertySearchQueryModel: PropertySearchQueryModel?
    )
}
