/*
 * A PlaceholderHighlight that paints a flat highlight colour and fades it by using the animation
 * progress directly as alpha.
 */
package com.talrinia.common.compose

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private data class Fade(
  private val highlightColor: Color,
  override val animationSpec: InfiniteRepeatableSpec<Float>,
) : PlaceholderHighlight {
  /**
   * The brush is built once per instance, and it ignores both progress and size.
   */
  private val brush = SolidColor(highlightColor)

  override fun brush(progress: Float, size: Size): Brush = brush
  override fun alpha(progress: Float): Float = progress
}
