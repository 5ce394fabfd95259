package com.talrinia.common.util

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context): LinearSmoothScroller(context) {
    /**
     * Ignores snapPreference and aligns the view centre to the box centre; e.g. view 100..140,
     * box 0..200 scrolls by -20.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }
}
