/*
 * A Toolbar whose own touch handler always declines events, so touches on its bare surface are not
 * consumed and can reach views behind it.
 */
package com.talrinia.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.Toolbar

class NonClickableToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false // return false meaning the event is not being used
    }
}
