/*
 * Linear layout manager, reverse layout off, whose smooth scrolls run at the speed set by the
 * constructor's milliseconds-per-inch value.
 */
package com.talrinia.browselisting.utils

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedLayoutManager(
    context: Context, orientation: Int,
    private val MILLISECONDS_PER_INCH: Float
) : LinearLayoutManager(context, orientation, false) {

    private val mContext: Context

    init {
        mContext = context
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(mContext) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Gives milliseconds per pixel: 100 on a 400 dpi screen yields 100 / 400 = 0.25
                // ms, so larger values scroll more slowly.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Uses this layout manager's own vector, so the scroll direction follows its
                // orientation.
                return this@SpeedLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
