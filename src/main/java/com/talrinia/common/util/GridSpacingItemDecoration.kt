/*
 * Spreads a fixed gap across the cells of a grid by giving each cell left and right offsets based
 * on its column, and, if asked, top and bottom offsets too, so every cell keeps the same width.
 * The column is position modulo spanCount, so it assumes each item takes one span.
 */
package com.talrinia.common.util

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(context: Context, private val spanCount: Int, spacingDp: Int, private val includeEdge: Boolean, private val includeTopBottom: Boolean) :
    RecyclerView.ItemDecoration() {
    /**
     * The gap is converted from dp to pixels once and truncated to an Int.
     */
    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp.toFloat(), context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right of 30/10, 20/20 and
            // 10/30, so each inner gap is 30 and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (includeTopBottom) {
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            }
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0, so inner gaps stay 30 and the
            // outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            if (includeTopBottom) {
                // The first row gets no top offset, so space appears only between rows.
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }
}
