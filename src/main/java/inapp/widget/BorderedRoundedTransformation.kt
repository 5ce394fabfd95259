/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle and strokes a border
 * along the same outline. Corner radius and stroke width both come from the border, scaled by the
 * radius factor passed in.
 */
package inapp.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import inapp.model.Border
import inapp.utils.toArgbColor
import java.security.MessageDigest

internal class BorderedRoundedTransformation constructor(
    private val border: Border?,
    private val radius: Float
) : BitmapTransformation() {

    private fun drawRoundedBorder(source: Bitmap, border: Border?, radius: Float): Bitmap {
        val output =
            Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Each size is the border's value times radius, and a null border gives 0 for both. For
        // example, border radius 4.0 and width 1.0 with radius 3.0 give a 12 corner and a 3
        // stroke.
        val cornerRadius = (border?.radius ?: 0.0) * radius
        val strokeWidth = (border?.width ?: 0.0) * radius

        val paint = Paint()
        val rectSrc = Rect(0, 0, source.width, source.height)
        val rectF = RectF(rectSrc)
        paint.isAntiAlias = true
        paint.color = -0x1
        paint.style = Paint.Style.FILL
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        // SRC_IN keeps the source only where the opaque rounded fill was painted, so pixels
        // outside the corners stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, rectSrc, rectSrc, paint)
        // A null border or color gives color 0, so the stroke is not visible.
        paint.color = border?.color?.toArgbColor() ?: 0
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        return output
    }

    override fun transform(
        pool: BitmapPool,
        bitmap: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output keeps the source's size; the pool and the requested width and height are not
        // used.
        return drawRoundedBorder(bitmap, border, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
