/*
 * Floor plan home fragment that pushes open-screen and page-view events for the floor plan home
 * page through the activity-scoped view model, then lets the parent build the view. It also names
 * this module's search activity as the search destination and white as the status bar color.
 */
package com.ixrotor.main.floorplan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.floorplan.ui.activity.FloorPlanSearchActivity
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanFragment
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum

class FloorPlanHomeFragment : FloorPlanFragment() {

    /**
     * activityViewModels shares one MainViewModel instance with the host activity and any other
     * fragment that asks for it the same way.
     */
    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on each onCreateView, so a view recreated from the back stack sends both events
        // again. The last two arguments are null because no floor plan is involved yet.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_FLOOR_PLAN_HOME, null, null)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_FLOOR_PLAN_HOME, null, null)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getFloorPlanSearchClass(): Class<FloorPlanSearchActivity> {
        return FloorPlanSearchActivity::class.java
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getStatusBarBgColor() = R.color.white
}
