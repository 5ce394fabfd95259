/*
 * Adapts RangeSlider change callbacks to FilterFragment by passing the slider, value and fromUser
 * flag unchanged to the static handleSliderV1Change, together with the fragment captured at
 * construction.
 */
package com.talrinia.browselisting.listing.ui.fragment;

import com.google.android.material.slider.RangeSlider;

public final class FilterRangeChangeListener implements RangeSlider.OnChangeListener {

  public final FilterFragment fragment;

  public FilterRangeChangeListener(FilterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
    FilterFragment.handleSliderV1Change(this.fragment, slider, value, fromUser);
  }
}
