package com.talrinia.common.util

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context): LinearSmoothScroller(context) {
    /**
     * Ignores snapPreference and aligns the view start to the box start; e.g. viewStart 120,
     * boxStart 0 scrolls by -120.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return boxStart - viewStart
    }
}
