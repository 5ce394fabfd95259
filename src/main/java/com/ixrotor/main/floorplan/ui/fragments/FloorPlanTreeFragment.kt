/*
 * Search list fragment that takes its host as the list listener when the host is the floor plan
 * search activity. It reports each floor plan tree update as an open-screen analytics event.
 */
package com.ixrotor.main.floorplan.ui.fragments

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.floorplan.ui.activity.FloorPlanSearchActivity
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanSearchListFragment
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.FloorPlanTree

class FloorPlanTreeFragment : FloorPlanSearchListFragment() {

    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With any other host, mListener keeps whatever the parent's onAttach left in it.
        if (context is FloorPlanSearchActivity) {
            mListener = context as FloorPlanSearchListFragment.OnFloorPlanListListener?
        }
    }

    override fun onUpdateFloorPlanTree(isProject: Boolean, floorPlanTree: FloorPlanTree?) {
        // Example: isProject true logs the project page, while false logs the neighbourhood page.
        var page = PageNamesEnum.PAGE_FLOOR_PLAN_PROJECT
        if (!isProject) {
            page = PageNamesEnum.PAGE_FLOOR_PLAN_NEIGHBOURHOOD
        }
        // floorPlanTree may be null and is passed on unchanged as the event payload.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, page, null, floorPlanTree)
    }

}
