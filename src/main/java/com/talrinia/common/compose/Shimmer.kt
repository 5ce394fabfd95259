/*
 * Shimmer placeholder highlight: it fades in up to progressForMaxAlpha and then fades out, while a
 * radial gradient with transparent edges spreads from the top-left corner.
 */
package com.talrinia.common.compose

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

internal data class Shimmer(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float = 0.6f
) : PlaceholderHighlight {

    /**
     * With the default 0.6, progress 0.3 gives 0.5 on the way up, and progress 0.8 gives 1 - 0.2 /
     * 0.4 = 0.5 on the way down.
     */
    override fun alpha(progress: Float): Float {
        return if (progress <= progressForMaxAlpha)
            lerp(0f, 1f, progress / progressForMaxAlpha)
        else
            lerp(
                1f,
                0f,
                (progress - progressForMaxAlpha) / (1 - progressForMaxAlpha)
            )
    }

    /**
     * The radius reaches twice the larger side at progress 1, and the 0.01 floor keeps it positive
     * at progress 0.
     */
    override fun brush(progress: Float, size: Size): Brush {
        return Brush.radialGradient(
            colors = listOf(
                highlightColor.copy(alpha = 0f),
                highlightColor,
                highlightColor.copy(alpha = 0f)
            ),
            center = Offset(x = 0f, y = 0f),
            radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f)
        )
    }
}
