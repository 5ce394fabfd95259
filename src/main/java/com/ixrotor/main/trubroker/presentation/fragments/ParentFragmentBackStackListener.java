/*
 * Relays each back stack change of the fragment manager it is registered on to
 * TruBrokerAgentDetailFragment.updateBackCallbackState.
 */
package com.ixrotor.main.trubroker.presentation.fragments;

import androidx.fragment.app.FragmentManager;

public final class ParentFragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final TruBrokerAgentDetailFragment fragment;

    public ParentFragmentBackStackListener(TruBrokerAgentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        // Runs once per back stack change, with no filtering.
        this.fragment.updateBackCallbackState();
    }
}
