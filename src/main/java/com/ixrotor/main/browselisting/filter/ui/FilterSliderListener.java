/*
 * Forwards Material Slider change events to the static FilterPresenter handler, together with the
 * presenter and the slider captured when the listener was built.
 */
package com.ixrotor.main.browselisting.filter.ui;

import com.google.android.material.slider.Slider;

public final class FilterSliderListener implements com.google.android.material.slider.BaseOnChangeListener<Slider> {
    public final FilterPresenter controller;
    public final Slider slider;

    public FilterSliderListener(FilterPresenter controller, Slider slider) {
        this.controller = controller;
        this.slider = slider;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        onSliderChanged(slider, value, fromUser);
    }

    public void onSliderChanged(Slider slider, float value, boolean fromUser) {
        // The stored slider comes first, then the one that raised the event; the value and
        // fromUser flag pass through unchanged.
        FilterPresenter.handleSliderValueChange(controller, this.slider, slider, value, fromUser);
    }
}
