/*
 * A timer task that asks the view's parent to stop intercepting touches; if the view or its parent
 * is null, it does nothing.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.View
import java.util.TimerTask

class ChartDisallowInterceptTask internal constructor(private val view: View?) : TimerTask() {

    override fun run() {
        view?.parent?.requestDisallowInterceptTouchEvent(true)
    }
}
