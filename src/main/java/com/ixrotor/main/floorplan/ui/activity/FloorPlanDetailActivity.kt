/*
 * Wraps the shared floor plan detail screen. On creation it pushes an open-screen analytics event.
 * Its full-image view opens this module's own full-image activity.
 */
package com.ixrotor.main.floorplan.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum

class FloorPlanDetailActivity : com.talrinia.browselisting.floorplan.ui.activity.FloorPlanDetailActivity() {

    /**
     * Resolved lazily on first use, here inside onCreate, through the factory the parent class
     * exposes.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed after super.onCreate, so mFloorPlan is read only once the parent's onCreate has
        // run; it goes out as the event's payload.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_FLOOR_PLAN_DETAIL, null, mFloorPlan)
    }

    override fun getFloorPlanFullImageClass(): Class<FloorPlanFullImageActivity> {
        return FloorPlanFullImageActivity::class.java
    }
}
