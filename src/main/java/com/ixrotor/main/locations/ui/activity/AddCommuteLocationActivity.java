package com.ixrotor.main.locations.ui.activity;

/**
 * Only binds the shared activity's type parameter to the app's commute search view model; all behaviour is inherited.
 */
public final class AddCommuteLocationActivity extends com.talrinia.locations.ui.activity.AddCommuteLocationActivity<app.locations.di.CommuteLocationSearchViewModel> {
}
