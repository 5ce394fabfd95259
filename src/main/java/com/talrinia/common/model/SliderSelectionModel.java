/*
 * Holds a slider's selected range as two long bounds.
 */
package com.talrinia.common.model;

public final class SliderSelectionModel {

    public static final int $stable = 8;
    private long maxValue;
    private long minValue;

    /**
     * Takes the maximum before the minimum and stores both as given, with no check that the
     * minimum is at most the maximum.
     */
    public SliderSelectionModel(long maxValue, long minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    public final long getMaxValue() {
        return this.maxValue;
    }

    public final long getMinValue() {
        return this.minValue;
    }

    public final void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMinValue(long minValue) {
        this.minValue = minValue;
    }
}
