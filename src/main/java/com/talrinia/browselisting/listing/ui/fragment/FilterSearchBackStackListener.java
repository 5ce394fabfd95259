/*
 * Relays every FragmentManager back stack change to the FilterSearchBaseFragment captured at
 * construction by calling its static notifyBackStackChanged; it keeps no other state.
 */
package com.talrinia.browselisting.listing.ui.fragment;

import androidx.fragment.app.FragmentManager;

public final class FilterSearchBackStackListener implements FragmentManager.OnBackStackChangedListener {

  public final FilterSearchBaseFragment fragment;

  public FilterSearchBackStackListener(FilterSearchBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onBackStackChanged() {
    FilterSearchBaseFragment.notifyBackStackChanged(this.fragment);
  }
}
