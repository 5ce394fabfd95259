/*
 * Reuses all of the base rail setup and binding, and only builds a CommuteRailAdapter in place of
 * the default adapter.
 */
package com.ixrotor.main.scenes.home.viewholders

import android.view.View

import com.ixrotor.main.enums.HomeCardType
import com.ixrotor.main.scenes.home.adapters.HomeRailAdapter
import com.ixrotor.main.scenes.home.adapters.CommuteRailAdapter

class CommuteRailViewHolder(view: View) : HomeRailViewHolderBase(view) {
    override fun createHomeRailAdapter(homeRailItems: List<HomeCardType>, onClick: (HomeCardType) -> Unit): HomeRailAdapter =
        CommuteRailAdapter(homeRailItems, onClick)
}
