/*
 * LinearLayout whose background is a rounded rectangle built once, at inflation, from four XML
 * attributes: fill colour, corner radius, stroke colour and stroke width. It has only the
 * attribute-set constructor.
 */
package com.talrinia.pm.ui.custom_layouts

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talrinia.pm.R

class LinearRoundedCornersLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinearRoundedCornersLayout)
        // Unset attributes fall back to 0: a transparent fill, square corners and a zero-width
        // stroke, so no border is drawn.
        val bgColor = a.getColor(R.styleable.LinearRoundedCornersLayout_backgroundColor, 0)
        val radius = a.getDimensionPixelSize(R.styleable.LinearRoundedCornersLayout_cornerRadius, 0)
        val strokeColor = a.getColor(R.styleable.LinearRoundedCornersLayout_strokeColor, 0)
        val strokeWidth = a.getDimensionPixelSize(R.styleable.LinearRoundedCornersLayout_strokeWidth, 0)
        a.recycle()

        // Set the background color and corner radius
        val layoutBg = GradientDrawable()
        layoutBg.shape = GradientDrawable.RECTANGLE
        layoutBg.setColor(bgColor)
        layoutBg.cornerRadius = radius.toFloat()
        layoutBg.setStroke(strokeWidth, strokeColor)
        background = layoutBg
    }
}
