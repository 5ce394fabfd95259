/*
 * Adapts a Material Slider change callback into a static call on PaymentPlanFilterSheet, passing
 * the sheet and the slider captured at construction along with the event's slider, value and
 * fromUser flag.
 */
package com.ixrotor.main.browselisting.filter.quickfilter.ui;

import com.google.android.material.slider.Slider;

public final class QuickFilterSliderListener implements com.google.android.material.slider.BaseOnChangeListener<Slider> {
    public final PaymentPlanFilterSheet controller;
    public final Slider slider;

    public QuickFilterSliderListener(PaymentPlanFilterSheet controller, Slider slider) {
        this.controller = controller;
        this.slider = slider;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        onSliderChanged(slider, value, fromUser);
    }

    public void onSliderChanged(Slider slider, float value, boolean fromUser) {
        // The captured slider goes before the event's slider; the handler gets both even when they
        // are the same object.
        PaymentPlanFilterSheet.handleSliderValueChange(controller, this.slider, slider, value, fromUser);
    }
}
