/*
 * Renders a circular avatar bitmap that shows a name's initials, sized from a dimension resource.
 * The fill colour is either the caller's override or a colour picked from a fixed palette by the
 * name's hash, so one name always gets the same colour. The text colour is the contrast colour of
 * that fill.
 */
package com.talrinia.pm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.talrinia.common.extensions.getFirstLetters
import com.talrinia.common.util.getContrastColor
import com.talrinia.pm.R

import kotlin.math.abs

object LetterImageGenerator {
    private val letterBackgroundColors = arrayListOf(
        0xCCD32F2F,
        0xCCC2185B,
        0xCC1976D2,
        0xCC0288D1,
        0xCC0097A7,
        0xCC00796B,
        0xCC388E3C,
        0xCC689F38,
        0xCCF57C00,
        0xCCE64A19
    )

    fun getContactLetterIcon(context: Context, name: String, dummyColour: Int? = null): Bitmap {
        val firstLetters = name.getFirstLetters()

        val letterSize = context.resources.getDimension(R.dimen.letter_icon_size).toInt()
        val bitmap = Bitmap.createBitmap(letterSize, letterSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val textView = TextView(context)
        textView.layout(0, 0, letterSize, letterSize)

        val paint = Paint()
        val color: Int
        if (dummyColour != null)
            color = dummyColour
        else
            color = letterBackgroundColors[abs(name.hashCode()) % letterBackgroundColors.size].toInt()

        paint.color = color
        paint.isAntiAlias = true
        val radius = letterSize / 2f

        val textPaint = Paint()
        textPaint.color = color.getContrastColor()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = radius

        canvas.drawCircle(radius, radius, radius, paint)
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs vertically. The text size is half the icon side.
        canvas.drawText(firstLetters, canvas.width / 2f, (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2), textPaint)

        textView.draw(canvas)
        return bitmap
    }
}
