package layout

import app.config.model.Dimensions
import style.ContainerStyle
import style.Style
import model.Container
import model.Margin
import model.Padding
import model.Spacing
import model.ViewCreationMeta

internal object LayoutUtils {

    /**
     * Calculates the size left for the primary container after removing its margins and the status bar height.
     **/
    fun getContainerSize(viewCreationMeta: ViewCreationMeta, primaryContainerStyle: Style): Dimensions {
        val containerMargin = getMarginValues(viewCreationMeta.deviceDimensions, primaryContainerStyle.margin)

        val width = viewCreationMeta.deviceDimensions.width -
                containerMargin.left -
                containerMargin.right

        val height = viewCreationMeta.deviceDimensions.height -
                containerMargin.top -
                containerMargin.bottom -
                viewCreationMeta.statusBarHeight

        return Dimensions(width, height)
    }

    /**
     * Calculates the space taken by the container's border on both sides, added to the given dimensions.
     */
    fun getContainerSizeExcluding(
        container: Container,
        containerToExclude: Dimensions,
        countedViewDimensionRatio: Float
    ): Dimensions {
        val containerStyle = container.style as ContainerStyle
        var viewSize = if (containerStyle.background != null && containerStyle.border != null) {
            // The border width is scaled by the ratio once and then doubled below, covering both
            // sides. Example: width 4 at ratio 2.5 gives 10, so 20 is added to each axis.
            val paddingSum = containerStyle.border.width
            (countedViewDimensionRatio * paddingSum).toInt()
        } else {
            // A border alone, with no background, reserves no space.
            0
        }

        viewSize *= 2

        val dimension = Dimensions(viewSize, viewSize)

        dimension.width += containerToExclude.width
        dimension.height += containerToExclude.height

        return dimension
    }

    /**
     * Resolves the layout dimensions of a view based on the provided style and parent view dimensions.
     */
    fun resolveLayoutSize(viewDimension: Dimensions, style: Style): Dimensions {
        return Dimensions(
            percentToPixels(
                percent = style.width,
                parentWidth = viewDimension.width
            ),
            if (style.height == -2.0) -2 else percentToPixels(
                percent = style.height,
                parentWidth = viewDimension.height
            )
        )
    }

    /**
     * Calculates the margin values (left, right, top, bottom) in pixels from the provided percentages.
     */
    fun getMarginValues(
        viewDimension: Dimensions,
        margin: Margin
    ): Spacing {
        // A zero margin skips the conversion. Left and right scale with the width, top and bottom
        // with the height.
        val left: Int = if (margin.left == 0.0) 0 else
            percentToPixels(margin.left, viewDimension.width)
        val right: Int = if (margin.right == 0.0) 0 else
            percentToPixels(margin.right, viewDimension.width)
        val top: Int = if (margin.top == 0.0) 0 else
            percentToPixels(margin.top, viewDimension.height)
        val bottom: Int = if (margin.bottom == 0.0) 0 else
            percentToPixels(margin.bottom, viewDimension.height)
        return Spacing(left, right, top, bottom)
    }

    /**
     * Calculates the padding values (left, right, top, bottom) in pixels from the provided percentages.
     */
    fun getPaddingValues(padding: Padding, viewDimension: Dimensions): Spacing {

        val left: Int = if (padding.left == 0.0) 0 else
            percentToPixels(padding.left, viewDimension.width)
        val right: Int = if (padding.right == 0.0) 0 else
            percentToPixels(padding.right, viewDimension.width)
        val top: Int = if (padding.top == 0.0) 0 else
            percentToPixels(padding.top, viewDimension.height)
        val bottom: Int = if (padding.bottom == 0.0) 0 else
            percentToPixels(padding.bottom, viewDimension.height)
        return Spacing(left, right, top, bottom)
    }

    /**
     * Converts a percentage to pixels based on the parent dimension.
     **/
    fun percentToPixels(percent: Double, parentWidth: Int): Int {
        // The result is truncated toward zero. Example: 12.5% of 1080 gives 135, and 33.3% of 100
        // gives 33.
        return ((percent * parentWidth) / 100).toInt()
    }
}
