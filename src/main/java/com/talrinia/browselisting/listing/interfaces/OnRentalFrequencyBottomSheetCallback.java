/*
 * Rental frequency bottom sheet events: tile selection, apply with a value, and dialog show or
 * dismiss.
 */
package com.talrinia.browselisting.listing.interfaces;

public interface OnRentalFrequencyBottomSheetCallback {
    public void onTileSelected(String type);
    public void onApplyBtnClicked(String value);
    public void onShowDialog();
    public void onDismissDialog();
}
