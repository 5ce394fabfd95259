/*
 * Click listener that passes a click on to the abstract onDebouncedClick only when more than the
 * debounce interval (1000 ms by default) has gone by since the last click that was passed on.
 * Dropped clicks do not restart the timer.
 */
package com.talrinia.browselisting.utils;

import android.view.View;

public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private static final long DEFAULT_DEBOUNCE_INTERVAL = 1000;

    private long lastClickTime = 0;
    private final long debounceInterval;

    public DebouncedOnClickListener() {
        this.debounceInterval = DEFAULT_DEBOUNCE_INTERVAL;
    }

    public DebouncedOnClickListener(long debounceInterval) {
        this.debounceInterval = debounceInterval;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strict. With the default of 1000 ms, a click exactly 1000 ms after the
        // last one passed on is dropped, and one at 1001 ms goes through. lastClickTime starts at
        // 0, so the first click always passes.
        if (currentTime - lastClickTime > debounceInterval) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }
}
