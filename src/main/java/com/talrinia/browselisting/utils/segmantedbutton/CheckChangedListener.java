/*
 * Callback receiving the button's new checked state after it changes.
 */
package com.talrinia.browselisting.utils.segmantedbutton;

public interface CheckChangedListener {

    void onCheckChanged(boolean isChecked);

}
