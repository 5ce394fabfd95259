/*
 * Callback receiving a window's WindowManager.LayoutParams when they change.
 */
package com.talrinia.browselisting.utils.segmantedbutton;

import android.view.WindowManager;

public interface OverlayDraggableListener {
    void onParamsChanged(WindowManager.LayoutParams initialParams);
}
