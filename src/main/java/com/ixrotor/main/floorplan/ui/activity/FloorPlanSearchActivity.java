/*
 * Specializes the library floor plan search screen for this app by returning concrete types from
 * its hooks. Those are the two add-location activity classes, the detail activity class, and a
 * FloorPlanTreeFragment for the list. The base class decides when these hooks run, and this
 * subclass only chooses what they return.
 */
package com.ixrotor.main.floorplan.ui.activity;

import androidx.fragment.app.Fragment;

import com.ixrotor.main.floorplan.ui.fragments.FloorPlanTreeFragment;
import com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1;
import com.ixrotor.main.locations.ui.activity.AddLocationScreenActivity;

public final class FloorPlanSearchActivity extends com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity {
    public static final int $stable = 0;

    @Override // com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity
    public Class<AddLocationScreenActivity> getAddLocationClassName() {
        return AddLocationScreenActivity.class;
    }

    @Override // com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity
    protected Fragment getFloorPlanSearchListFragment() {
        // Returns a new fragment on every call, so repeated calls give distinct instances.
        return new FloorPlanTreeFragment();
    }

    @Override // com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity
    protected Class<FloorPlanDetailActivity> getFloorPlanDetailClass() {
        return FloorPlanDetailActivity.class;
    }

    @Override // com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity
    public Class<AddLocationActivityRevision1> getAddLocationRev1ClassName() {
        return AddLocationActivityRevision1.class;
    }
}
