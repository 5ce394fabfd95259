/*
 * Gives items of a horizontal list an outer margin at both ends of the list and an inner margin on
 * the sides that face neighbours.
 */
package com.talrinia.common.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalListItemMarginDecoration(private val firstLastItemMargin: Int, private val innerItemMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstLastItemMargin
            // A lone item gets the outer margin on both sides.
            outRect.right = if (parent.layoutManager?.itemCount == 1) firstLastItemMargin else innerItemMargin
        } else if (parent.layoutManager != null && parent.getChildAdapterPosition(view) == parent.layoutManager!!.itemCount - 1) {
            outRect.left = innerItemMargin
            outRect.right = firstLastItemMargin
        } else {
            outRect.left = innerItemMargin
            // Two neighbours each add this margin, so the gap between them is twice
            // innerItemMargin.
            outRect.right = innerItemMargin
        }
    }
}
