package com.talrinia.browselisting.utils.SnapHelpers;

/**
 * Receives the new position each time the snap position changes.
 */
public interface OnSnapPositionChangeListener {
    /**
     * Called when snap position is changed.
     *
     * @param position New snap position
     */
    void onSnapPositionChange(int position);

}
