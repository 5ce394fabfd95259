package com.ixrotor.main.locations.ui.activity;

/**
 * Only binds the shared activity's type parameter to za.a_2; all behaviour is inherited.
 */
public final class AddCommuteLocationActivity extends com.talrinia.locations.ui.activity.AddCommuteLocationActivity<za.a_2> {
}
