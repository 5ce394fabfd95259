/*
 * Wraps a click callback so that taps arriving too soon after the last accepted tap are dropped,
 * timed with SystemClock.elapsedRealtime.
 */
package com.talrinia.common.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var bounceClickInterval: Int,
    private val function: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    constructor(function: (View) -> Unit) : this(Configuration.BOUNCE_CLICK_INTERVAL, function)

    // Ignores clicks that come within bounceClickInterval ms of the last accepted one
    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // With a 500 ms interval and the last accepted click at 1000, a click at 1400 is ignored
        // and one at 1501 runs; ignored clicks leave lastClickTime unchanged.
        if (currentClickTime - lastClickTime > bounceClickInterval) {
            lastClickTime = currentClickTime
            function(view)
        }
    }
}
