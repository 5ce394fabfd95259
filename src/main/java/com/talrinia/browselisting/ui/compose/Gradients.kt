/*
 * Builds Compose brushes: a shimmer gradient whose end point animates back and forth, with a
 * transparent variant for when animation is off, and a plain vertical gradient over given colors.
 */
package com.talrinia.browselisting.ui.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset

object Gradients {

    /**
     * Must be called from composition; the transition is remembered across recompositions, and
     * each new value of the animated float redraws the brush.
     */
    @Composable
    fun shimmerBrush(
        animated: Boolean = true, targetValue: Float = 1000f, colors: List<Color>,
        durationMillis: Int = 1000
    ): Brush {
        return if (animated) {
            val transition = rememberInfiniteTransition()
            // With Reverse repeat the value runs from 0 up to targetValue over durationMillis and
            // back again; with the defaults it is near 500 halfway up.
            val translateAnim = transition.animateFloat(
                initialValue = 0f,
                targetValue = targetValue,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = durationMillis),
                    RepeatMode.Reverse
                ),
            )
            // The end point slides along the diagonal, so the gradient stretches from the top-left
            // corner out to (v, v) and shrinks back.
            Brush.linearGradient(
                colors = colors,
                start = Offset.Zero,
                end = Offset(x = translateAnim.value, y = translateAnim.value)
            )
        } else {
            // Both colors are transparent and start equals end, so this brush draws nothing
            // visible.
            Brush.linearGradient(
                listOf(Color.Transparent, Color.Transparent),
                start = Offset.Zero,
                end = Offset(x = 0f, y = 0f)
            )
        }
    }

    fun verticalGradient(listOfColors: List<Color>): Brush {
        return Brush.verticalGradient(
            colors = listOfColors
        )
    }

}
