package com.talrinia.common.compose

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/**
 * A shimmer highlight: a glow that sweeps over the placeholder and fades in and out, repeating
 * every 1.7 seconds.
 */
fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color = Color(0x99FFFFFF),
    animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
        animation = tween(durationMillis = 1700, delayMillis = 200),
        repeatMode = RepeatMode.Restart
    ),
    progressForMaxAlpha: Float = 0.6f
): PlaceholderHighlight = Shimmer(highlightColor, animationSpec, progressForMaxAlpha)

/**
 * While visible is true the content is hidden behind a shape filled with color, with the
 * highlight (if any) animated on top; when it is false the content is drawn as it is.
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null
): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "placeholder")
    val progress = highlight?.let {
        transition.animateFloat(0f, 1f, it.animationSpec, label = "placeholderHighlight").value
    } ?: 0f
    drawWithContent {
        if (!visible) {
            drawContent()
        } else {
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(outline, color)
            if (highlight != null) {
                drawOutline(outline, highlight.brush(progress, size), alpha = highlight.alpha(progress))
            }
        }
    }
}
