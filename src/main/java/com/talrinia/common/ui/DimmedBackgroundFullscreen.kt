/*
 * Prompt background that paints a dimming rectangle over the whole display before the library's
 * full-screen background. prepare sizes the rectangle from the system display metrics, and update
 * fades it with the animation value.
 */
package com.talrinia.common.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground

class DimmedBackgroundFullscreen(color: Int) : FullscreenPromptBackground() {
    private val dimPaint: Paint = Paint()
    private val dimBounds: RectF = RectF()

    init {
        dimPaint.color = color
    }

    override fun draw(canvas: Canvas) {
        // Painted before super.draw, so the prompt background sits on top of the dim layer.
        canvas.drawRect(dimBounds, dimPaint)
        super.draw(canvas)
    }

    override fun prepare(options: PromptOptions<*>, animating: Boolean, clipToBounds: Rect) {
        super.prepare(options, animating, clipToBounds)

        val metrics = Resources.getSystem().displayMetrics
        // The indexed set assigns left, top, right and bottom, covering the screen from the
        // origin.
        dimBounds[0f, 0f, metrics.widthPixels.toFloat()] = metrics.heightPixels.toFloat()
    }

    override fun update(options: PromptOptions<*>, revealFraction: Float, animatingValue: Float) {
        super.update(options, revealFraction, animatingValue)
        // Overrides the alpha of the constructor colour: an animating value of 0.5 gives alpha
        // 100, and 1 gives 200.
        dimPaint.alpha = (200 * animatingValue).toInt()
    }
}
