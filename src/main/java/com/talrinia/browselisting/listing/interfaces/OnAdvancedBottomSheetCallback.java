/*
 * Advanced filter bottom sheet events: reset, apply with a query string, item selection, and
 * dialog show or dismiss.
 */
package com.talrinia.browselisting.listing.interfaces;

public interface OnAdvancedBottomSheetCallback {
    public void onResetBtnClicked();
    public void onApplyBtnClicked(String query);
    public void onItemSelected(String type);
    public void onShowDialog();
    public void onDismissDialog();
}
