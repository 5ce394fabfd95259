package app.qr.render

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Interface for transforming a [Drawable] into a [Bitmap]
 */
interface BitmapTransformer {
    /**
     * Transforms a [Drawable] into a [Bitmap] of the specified [width] and [height]
     *
     * @param drawable The [Drawable] to transform
     * @param width The width of the resulting [Bitmap]
     * @param height The height of the resulting [Bitmap]
     * @return The transformed [Bitmap]
     */
    fun toBitmap(drawable: Drawable, width: Int, height: Int): Bitmap

    /**
     * Always renders at ARGB_8888, four bytes per pixel, so a 100 x 100 request needs 40,000
     * bytes.
     */
    object DefaultBitmapTransformer : BitmapTransformer {
        override fun toBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
            return drawable.toBitmap(
                width = width, height = height,
                config = Bitmap.Config.ARGB_8888
            )
        }
    }
}
