/*
 * Forwards each value change of a Material RangeSlider to a static handler on
 * InlineAreaViewHolderRevision1, together with the area holder and the slider it was built with.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import com.google.android.material.slider.RangeSlider;

public final class AreaSliderListener implements RangeSlider.OnChangeListener {
    public final InlineAreaViewHolderRevision1 areaHolder;
    public final RangeSlider slider;

    public AreaSliderListener(InlineAreaViewHolderRevision1 areaHolder, RangeSlider slider) {
        this.areaHolder = areaHolder;
        this.slider = slider;
    }

    /**
     * Both the slider stored at construction and the slider the callback reports are passed on,
     * along with the new value and whether the user caused it.
     */
    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // Delegate to the static helper function
        InlineAreaViewHolderRevision1.onRangeSliderChanged(areaHolder, this.slider, slider, value, fromUser);
    }
}
