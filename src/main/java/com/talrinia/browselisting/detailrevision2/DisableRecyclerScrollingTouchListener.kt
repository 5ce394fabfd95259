/*
 * Touch listener that always returns false, so no touch is consumed and every event reaches the
 * view's own touch handling.
 */
package com.talrinia.browselisting.detailrevision2

import android.view.MotionEvent
import android.view.View

class DisableRecyclerScrollingTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
