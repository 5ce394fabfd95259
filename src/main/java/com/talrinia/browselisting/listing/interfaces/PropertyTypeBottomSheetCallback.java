/*
 * Property type bottom sheet callback whose one method handles its reset button.
 */
package com.talrinia.browselisting.listing.interfaces;

public interface PropertyTypeBottomSheetCallback {

    public void onResetBtnClicked();

}
