/*
 * Hosts one horizontal, paged rail of home cards with a pager indicator. The init block sets up
 * the layout manager, snapping and indicator once per holder. Each bind then installs a new
 * adapter for the given cards, and subclasses override createHomeRailAdapter to change which
 * adapter is used.
 */
package com.ixrotor.main.scenes.home.viewholders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.bayut.bayuteg.R
import com.ixrotor.main.enums.HomeCardType
import com.ixrotor.main.scenes.home.adapters.HomeRailAdapter
import com.ixrotor.main.ui.DirectionalRecyclerView
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

open class HomeRailViewHolderBase(view: View): RecyclerView.ViewHolder(view) {
    private val rvHomeRail: DirectionalRecyclerView = view.findViewById(R.id.rv_home_rail)
    private val indicator: IndefinitePagerIndicator = view.findViewById(R.id.indicator)

    fun bind(homeRailItems: List<HomeCardType>, onClick: (HomeCardType) -> Unit) {
        // A new adapter is created on every bind, so a recycled holder drops the previous rail's
        // items and callback.
        rvHomeRail.adapter = createHomeRailAdapter(homeRailItems, onClick)
    }

    open fun createHomeRailAdapter(homeRailItems: List<HomeCardType>, onClick: (HomeCardType) -> Unit): HomeRailAdapter = HomeRailAdapter(homeRailItems, onClick)

    init {
        // Horizontal layout with vertical scrolling turned off, so the rail only scrolls sideways.
        rvHomeRail.layoutManager = object : LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        // Snap helper keeps the rail aligned to its items
        PagerSnapHelper().attachToRecyclerView(rvHomeRail)
        indicator.attachToRecyclerView(rvHomeRail)
    }
}
