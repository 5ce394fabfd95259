/*
 * Lets a RecyclerView take a drag from its child views only when the drag moves mostly along an
 * axis its layout manager can scroll; other drags stay with the children.
 */
package com.ixrotor.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DirectionalRecyclerView : RecyclerView {


  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(
    context,
    attrs
  )

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
  ) : super(context, attrs, defStyle)


  /**
   * Position of the last ACTION_DOWN; every move is measured from there, not from the previous
   * move.
   */
  private var lastX = 0f
  private var lastY = 0f

  override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
    val layoutManager = this.layoutManager ?: return super.onInterceptTouchEvent(e)

    // Only intercept a drag when its dominant axis is one the layout manager can scroll
    var shouldIntercept = true
    when (e!!.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        lastX = e.x
        lastY = e.y
        shouldIntercept = true
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = e.x - lastX
        val dy = e.y - lastY
        val canScrollHorizontally = layoutManager.canScrollHorizontally()
        val canScrollVertically = layoutManager.canScrollVertically()
        // Equal distances count as horizontal; on a horizontal-only list, dx=10, dy=30 returns
        // false, while dx=30, dy=10 goes to super.
        shouldIntercept = if (abs(dy) > abs(dx)) {
          canScrollVertically
        } else {
          canScrollHorizontally
        }
      }
    }
    return if (shouldIntercept) {
      super.onInterceptTouchEvent(e)
    } else {
      false
    }
  }
}
