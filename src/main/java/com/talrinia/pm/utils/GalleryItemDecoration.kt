/*
 * Gives every RecyclerView item the same fixed left, top, right and bottom offsets in pixels,
 * whatever its position.
 */
package com.talrinia.pm.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GalleryItemDecoration(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = top
        outRect.bottom = bottom
        outRect.left = left
        outRect.right = right
    }
}
