/*
 * Fills a dashboard RecyclerView row that shows a section's empty or loading placeholder. The mode
 * is fixed once in the constructor: with showShimmer set it starts the shimmer animation,
 * otherwise it hides the view-all label. bind then picks a section title and a link label from the
 * row's view type. For the listing stats and listings types it also wires a post-an-ad control to
 * the optional click callback, passing an empty AdInfo and the "POST_AN_AD" tag.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.enums.DashboardViewStatesEnum
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton

/**
 * onPropertyClick takes an AdInfo, a string action tag and two ints; this holder only ever passes
 * zeros for the ints.
 */
class EmptyViewHolder(
    val itemView: View,
    val showShimmer: Boolean = false,
    private val onPropertyClick: ((AdInfo, String, Int, Int) -> Unit)? = null
) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Both labels are used through safe calls below, so a layout without one of these ids leaves
     * that text untouched.
     */
    private val titleTextView = itemView.findViewById<TextView>(R.id.tv_rec_posted_lbl)
    private val viewAllTextView = itemView.findViewById<TextView>(R.id.tv_view_all_listings)

    init {
        if(showShimmer){
            // The cast requires shimmer_view to be a ShimmerFrameLayout, or it throws
            // ClassCastException; the animation starts once per holder, not on each bind.
            itemView.findViewById<View>(R.id.shimmer_view).apply {
                (this as ShimmerFrameLayout).startShimmer()
            }
        }else{
            // The label stays GONE, so in this mode the text bind writes into it is never shown.
            viewAllTextView?.visibility = View.GONE
        }
    }

    fun bind(viewType: Int) {
        // A null context or an unlisted view type both give an empty title.
        titleTextView?.text = (itemView.context?.run {
            when (viewType) {
                DashboardViewStatesEnum.LISTING_STATS_VIEW.value -> {
                    getString(R.string.STR_LISTINGS)
                }

                DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value -> {
                    getString(R.string.STR_PERFORMANCE)
                }

                DashboardViewStatesEnum.CREDIT_STATS_VIEW.value -> {
                    getString(R.string.STR_CREDIT_INFO)
                }

                DashboardViewStatesEnum.LISTINGS_VIEW.value -> {
                    getString(R.string.dashboard_lbl_recently_posted)
                }

                DashboardViewStatesEnum.QUOTA_STATS_VIEW.value -> {
                    getString(R.string.STR_QUOTA_CREDIT)
                }

                DashboardViewStatesEnum.TRUBROKER_BANNER_VIEW.value -> {
                    getString(R.string.str_trubroker)
                }
                DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_VIEW.value -> {
                    getString(R.string.str_agent_performance)
                }

                else -> ""
            }
        } ?: "")

        // QUOTA_STATS_VIEW gets an empty label, and the trubroker banner type reuses its title
        // string as the link text.
        viewAllTextView?.text = (itemView.context?.run {
            when (viewType) {
                DashboardViewStatesEnum.LISTING_STATS_VIEW.value -> {
                    getString(R.string.dashboard_lbl_view_all)
                }

                DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value -> {
                    getString(R.string.STR_VIEW_DETAILS)
                }

                DashboardViewStatesEnum.CREDIT_STATS_VIEW.value -> {
                    getString(R.string.STR_VIEW_HISTORY)
                }

                DashboardViewStatesEnum.LISTINGS_VIEW.value -> {
                    getString(R.string.dashboard_lbl_view_all)
                }

                DashboardViewStatesEnum.QUOTA_STATS_VIEW.value -> {
                    ""
                }

                DashboardViewStatesEnum.TRUBROKER_BANNER_VIEW.value -> {
                    getString(R.string.str_trubroker)
                }
                DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_VIEW.value -> {
                    getString(R.string.lbl_learn_more)
                }

                else -> ""
            }
        } ?: "")
        // The listing stats branch dereferences llMain and btn_post_ad without null checks, while
        // the listings branch skips quietly if either ll_main or tv_post_listing is missing.
        val llMain = itemView.findViewById<LinearRoundedCornersLayout>(R.id.ll_main)
        // Example: LISTING_STATS_VIEW with showShimmer true also fails the else-if, so no listener
        // is set; LISTINGS_VIEW sets its listener even in shimmer mode.
        if (viewType == DashboardViewStatesEnum.LISTING_STATS_VIEW.value && !showShimmer)
            llMain.findViewById<MaterialButton>(R.id.btn_post_ad).setOnClickListener {
                // A null onPropertyClick makes the click do nothing.
                onPropertyClick?.invoke(AdInfo(), "POST_AN_AD", 0, 0)
            }
        else if (viewType == DashboardViewStatesEnum.LISTINGS_VIEW.value) {
            llMain?.let {
                val tvPostListings = it.findViewById<View>(R.id.tv_post_listing)
                tvPostListings?.setOnClickListener {
                    onPropertyClick?.invoke(AdInfo(), "POST_AN_AD", 0, 0)
                }
            }
        }
    }
}
