/*
 * Forwards each value change of a Material RangeSlider to a static handler on
 * InlinePriceViewHolderRevision1, together with the price holder and the slider it was built with.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import com.google.android.material.slider.RangeSlider;

public final class PriceSliderListener implements RangeSlider.OnChangeListener {
    public final InlinePriceViewHolderRevision1 priceHolder;
    public final RangeSlider slider;

    public PriceSliderListener(InlinePriceViewHolderRevision1 priceHolder, RangeSlider slider) {
        this.priceHolder = priceHolder;
        this.slider = slider;
    }

    /**
     * Both the slider stored at construction and the slider the callback reports are passed on,
     * along with the new value and whether the user caused it.
     */
    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // Delegate to the static helper function
        InlinePriceViewHolderRevision1.onPriceRangeChanged(priceHolder, this.slider, slider, value, fromUser);
    }
}
