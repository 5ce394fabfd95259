/*
 * Slider bottom sheet events: apply with minimum and maximum as strings, tile and unit changes,
 * reset, and dialog show or dismiss.
 */
package com.talrinia.browselisting.listing.interfaces;

public interface OnSliderBottomSheetCallback {
    void onApplyBtnClicked(String minValue, String maxValue);
    void onTileSelected(String rangeType);
    void onUnitChanged(String unit);
    void onResetValue();
    void onShowDialog();
    void onDismissDialog();
}
