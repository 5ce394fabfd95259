/*
 * Call hooks: the view one fires before dialing or showing the picker, and the click one fires
 * after dialing.
 */
package com.talrinia.browselisting.communication;

public interface CallListener {
    void phoneViewCallBackListener();
    void phoneClickCallBackListener();
}
