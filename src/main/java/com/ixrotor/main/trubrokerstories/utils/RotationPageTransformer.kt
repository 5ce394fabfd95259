package com.ixrotor.main.trubrokerstories.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

// Rotates each page around its Y axis, pivoting on the edge shared with the neighbouring page.
class RotationPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val isRTL = page.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // Pivoting on the shared edge keeps the two visible pages hinged together; for RTL the
        // edges swap.
        page.pivotY = page.height * 0.5f
        page.pivotX = when {
            position < 0f -> if (isRTL) 0f else page.width.toFloat()
            else -> if (isRTL) page.width.toFloat() else 0f
        }

        val maxRotation = 45f
        // Rotation scales with position, so at position -1 or 1 the page is turned 45 degrees and
        // at 0 it is flat.
        page.rotationY = when {
            position < 0f -> if (isRTL) -maxRotation * position else maxRotation * position
            else -> if (isRTL) -maxRotation * position else maxRotation * position
        }
    }
}
