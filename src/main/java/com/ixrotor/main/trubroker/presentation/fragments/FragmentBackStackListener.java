/*
 * Relays each back stack change of the fragment manager it is registered on to
 * TruBrokerAgencyDetailFragment.updateBackCallbackEnabled.
 */
package com.ixrotor.main.trubroker.presentation.fragments;

import androidx.fragment.app.FragmentManager;

public final class FragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final TruBrokerAgencyDetailFragment fragment;

    public FragmentBackStackListener(TruBrokerAgencyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        // Runs once per back stack change, with no filtering.
        this.fragment.updateBackCallbackEnabled();
    }
}
