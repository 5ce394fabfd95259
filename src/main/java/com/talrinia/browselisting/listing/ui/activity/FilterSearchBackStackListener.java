/*
 * Passes each fragment back stack change to the static FilterSearchActivity.handleBackStackChange,
 * along with the activity given at construction.
 */
package com.talrinia.browselisting.listing.ui.activity;

import androidx.fragment.app.FragmentManager;

public final class FilterSearchBackStackListener implements FragmentManager.OnBackStackChangedListener {
  public final FilterSearchActivity activity;

  public FilterSearchBackStackListener(FilterSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    FilterSearchActivity.handleBackStackChange(activity);
  }
}
