/*
 * Relays each back stack change of the fragment manager it is registered on to
 * TruBrokerSearchFragment.toggleBackPressedCallback.
 */
package com.ixrotor.main.trubroker.presentation.fragments;

import androidx.fragment.app.FragmentManager;

public final class ChildFragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final TruBrokerSearchFragment fragment;

    public ChildFragmentBackStackListener(TruBrokerSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        // Runs once per back stack change, with no filtering.
        this.fragment.toggleBackPressedCallback();
    }
}
