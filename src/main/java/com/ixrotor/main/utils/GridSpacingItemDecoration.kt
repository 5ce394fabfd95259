package com.ixrotor.main.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every cell the same left, top, right and bottom gap in pixels; the last cell gets
 * lastItemBottom below it instead, so it can scroll clear of views laid over the list's foot.
 */
class GridSpacingItemDecoration(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int, private val lastItemBottom: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = left
        outRect.top = top
        outRect.right = right
        outRect.bottom = if (position == state.itemCount - 1) lastItemBottom else bottom
    }
}
