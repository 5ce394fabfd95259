package com.talrinia.common.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

import androidx.compose.animation.core.InfiniteRepeatableSpec

/**
 * Describes a highlight that is played over a placeholder.
 */
interface PlaceholderHighlight {

    /**
     * Returns a [Brush] for the given animation's [progress].
     * @param progress Animation progress as a percentage.
     * @param size The size of the area the highlight is drawn on.
     */
    fun brush(progress: Float, size: Size): Brush

    /**
     * Returns an alpha value for the given animation's [progress].
     * */
    fun alpha(progress: Float): Float

    /**
     * The animation spec used to play the animation for this Highlight.
     * */
    val animationSpec: InfiniteRepeatableSpec<Float>

    /**
     * Companion object of PlaceholderHighlight.
     * */
    companion object

}
