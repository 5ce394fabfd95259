package com.talrinia.common.util

import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that ignores repeated taps within bounceClickInterval ms, like
 * SafeClickListener does for views.
 */
open class SafeClickableSpan(
    private var bounceClickInterval: Int = Configuration.BOUNCE_CLICK_INTERVAL,
    private val onSafeClick: (View) -> Unit
) : ClickableSpan() {

    private var lastClickTime: Long = 0

    override fun onClick(widget: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (currentClickTime - lastClickTime > bounceClickInterval) {
            lastClickTime = currentClickTime
            onSafeClick(widget)
        }
    }
}
