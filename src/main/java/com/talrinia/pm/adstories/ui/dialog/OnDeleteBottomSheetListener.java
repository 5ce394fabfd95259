/*
 * Callback interface with one method, called to signal a dialog dismissal.
 */
package com.talrinia.pm.adstories.ui.dialog;

public interface OnDeleteBottomSheetListener {

  public void onDismissDialog();

}
