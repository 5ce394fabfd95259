/*
 * Forwards every RangeSlider value change, with its slider, value and user flag, to the static
 * PriceFilter.handleSliderChange for the filter given at construction.
 */
package com.talrinia.browselisting.listing.ui;

import com.google.android.material.slider.RangeSlider;

public final class PriceFilterSliderListener implements RangeSlider.OnChangeListener {
  public final PriceFilter filter;

  public PriceFilterSliderListener(PriceFilter filter) {
    this.filter = filter;
  }

  @Override
  public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
    PriceFilter.handleSliderChange(filter, slider, value, fromUser);
  }
}
