/*
 * Subclass of the shared full-image floor plan screen. On creation it pushes two analytics events
 * through the activity's view model, an image-view event and a page-view event, both carrying
 * mFloorPlan.
 */
package com.ixrotor.main.floorplan.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum

class FloorPlanFullImageActivity : com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity() {

    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_FLOOR_PLAN_IMAGE_VIEW, PageNamesEnum.PAGE_OFFER_DETAIL, null, mFloorPlan)
        // Both events fire on every onCreate, including when the activity is recreated after a
        // configuration change.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_FLOOR_PLAN_DETAIL, null, mFloorPlan)
    }

}
