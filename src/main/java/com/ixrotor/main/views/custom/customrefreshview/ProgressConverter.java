package com.ixrotor.main.views.custom.customrefreshview;

/**
 * Maps pull distance to indicator scroll offset so the elastic feel can be swapped without
 * touching the refresh view.
 */
public interface ProgressConverter {

    /**
     * Translates how far the user pulled into how far the indicator should scroll.
     * @param scrollPercentage how far the user has pulled.
     * @param refreshTriggerDistance how far the user needs to pull to trigger a refresh.
     * @return amount of space to scroll the indicator.
     */
    float convert(float scrollPercentage, float refreshTriggerDistance);
}
