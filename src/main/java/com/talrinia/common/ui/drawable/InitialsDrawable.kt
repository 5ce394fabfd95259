/*
 * Draws a name's uppercased initials in the centre of its bounds, using one paint that is set up
 * at construction and also takes alpha and colour filter changes.
 */
package com.talrinia.common.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import res.Fonts

class InitialsDrawable(text: String, @DimenRes textSizeRes: Int, context: Context) :
    Drawable() {

    private val paint = Paint()

    // First letter of the first word, plus first letter of the last word if there are several
    private val initials = text.trim().split("""\s+""".toRegex())
        .filter { it.isNotEmpty() }
        .let {
            when {
                it.isEmpty() -> ""
                it.size == 1 -> it.first().first().toString()
                else -> "${it.first().first()}${it.last().first()}"
            }
        }.uppercase()

    init {
        paint.color = -0xd74e93
        paint.textSize = context.resources.getDimension(textSizeRes)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = ResourcesCompat.getFont(context, Fonts.main)
    }

    override fun draw(canvas: Canvas) {
        // Ascent is negative, so with an ascent of -30 and a descent of 10 the baseline sits 10 px
        // below the centre, which centres the glyphs.
        val centerY = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(initials, bounds.exactCenterX(), centerY, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }
}
