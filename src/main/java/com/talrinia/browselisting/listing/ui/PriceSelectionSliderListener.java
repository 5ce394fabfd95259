package com.talrinia.browselisting.listing.ui;

import com.google.android.material.slider.RangeSlider;

/**
 * Adapts the slider callback onto PriceSelectionViewRev1.onSliderV1Change for the held view,
 * with no filtering of calls.
 */
public final class PriceSelectionSliderListener implements RangeSlider.OnChangeListener {
  public final PriceSelectionViewRev1 priceSelectionView;

  public PriceSelectionSliderListener(PriceSelectionViewRev1 priceSelectionView) {
    this.priceSelectionView = priceSelectionView;
  }

  @Override
  public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
    PriceSelectionViewRev1.onSliderV1Change(priceSelectionView, slider, value, fromUser);
  }
}
