/*
 * Map location screen that binds MapLocationViewModelRevision2 as its view model and plays slide
 * animations as it becomes visible or leaves. onResume applies the right-to-left slide after the
 * base resume work, and onPause applies the reverse slide after the base pause work.
 */
package com.ixrotor.main.ui.extended;

import com.bayut.bayuteg.R;
import com.talrinia.locations.ui.activity.extended.MapLocationActivity;
import com.talrinia.locations.viewmodel.extended.MapLocationViewModelRevision2;

public final class MapLocationActivityRevision2App extends MapLocationActivity {

    public static final int $stable = 0;

    public final void exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        exitTransition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openingTransition();
    }

    public final void openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public Class<MapLocationViewModelRevision2> getViewModel() {
        return MapLocationViewModelRevision2.class;
    }
}
