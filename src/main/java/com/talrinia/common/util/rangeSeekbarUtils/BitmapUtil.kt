/*
 * Converts a Drawable to a Bitmap. A BitmapDrawable hands back its own bitmap, and any other
 * drawable is painted onto a new ARGB_8888 bitmap.
 */
package com.talrinia.common.util.rangeSeekbarUtils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object BitmapUtil {
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val width = if (!drawable.bounds.isEmpty) drawable.bounds.width() else drawable.intrinsicWidth
        val height = if (!drawable.bounds.isEmpty) drawable.bounds.height() else drawable.intrinsicHeight

        // The size comes from the bounds, or from the intrinsic size when the bounds are empty.
        // Each side is raised to at least 1, because createBitmap rejects zero or negative sizes.
        val bitmap = Bitmap.createBitmap(
            if (width > 0) width else 1,
            if (height > 0) height else 1,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // This overwrites the caller's drawable bounds, moving them to the origin, and the change
        // stays after return.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)

        return bitmap
    }
}
