package com.talrinia.common.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeated taps: like SafeClickListener, a click within
 * Configuration.BOUNCE_CLICK_INTERVAL ms of the last accepted one is dropped. Subclasses handle
 * the accepted clicks in performClick.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    public abstract void performClick(View v);

    @Override
    public void onClick(View v) {
        long currentClickTime = SystemClock.elapsedRealtime();
        if (currentClickTime - lastClickTime > Configuration.BOUNCE_CLICK_INTERVAL) {
            lastClickTime = currentClickTime;
            performClick(v);
        }
    }
}
