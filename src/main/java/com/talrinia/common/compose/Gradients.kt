/*
 * Provides brush factories for shimmer and vertical gradients. When enabled, shimmerBrush moves a
 * linear gradient's end point diagonally from the origin to (targetValue, targetValue) and back,
 * repeating forever. When disabled, it returns a static black brush whose start and end are both
 * the origin.
 */
package com.talrinia.common.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {

    @Composable
    fun shimmerBrush(
        showShimmer: Boolean = true,
        targetValue: Float = 1000f,
        colors: List< Color >,
        durationMillis: Int = 1000,
    ): Brush {

        return if (showShimmer) {
            val transition = rememberInfiniteTransition()
            // With the defaults, the end offset runs from 0 to 1000 over 1000 ms and then back
            // because of Reverse, so a full back-and-forth cycle takes 2000 ms.
            val translateAnimation = transition.animateFloat(
                initialValue = 0f,
                targetValue = targetValue,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis),
                    repeatMode = RepeatMode.Reverse
                )
            )

            Brush.linearGradient(
                colors,
                start = Offset.Zero,
                end = Offset(x = translateAnimation.value, y = translateAnimation.value)
            )
        } else {
            // This fallback ignores the caller's colors and targetValue.
            Brush.linearGradient(
                colors = listOf(Color.Black, Color.Black),
                start = Offset.Zero,
                end = Offset.Zero
            )
        }
    }

    fun verticalGradient(listOfColors: List<Color>): Brush = Brush.verticalGradient (listOfColors)
}
