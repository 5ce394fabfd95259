package inapp.nudge

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.config.model.Dimensions
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import enums.DisplaySize
import layout.LayoutUtils
import placement.InAppPosition
import sizing.getContainerSize
import sizing.getMarginValues
import style.ContainerStyle
import widget.Margin
import widget.Spacing
import widget.WidgetBuilderMeta

/**
 * Base class for nudge type widget builders. Sets up the size, gravity and margins of the primary container.
 */
internal open class NudgeBuilder(
    val widgetBuilderMeta: WidgetBuilderMeta
) {
    /**
     * Builds the margins and, for full screen, fills the campaign dimensions from the container
     * size; other display sizes keep the width given.
     */
    private val logTag = "InApp_9.1.0_NudgeBuilder"

    /**
     * Sets the layout params of the primary container based on the display size and the position of the nudge.
     * For the full screen display size the campaign dimensions are updated to the container size.
     *
     * @param containerLayout RelativeLayout primary container of the view.
     * @param containerStyle style of the view container.
     * @param campaignDimensions Dimensions of the campaign.
     *
     * @throws CouldNotCreateViewException Thrown if the InApp position is not supported.
     */
    @Throws(CouldNotCreateViewException::class)
    internal fun setPrimaryContainerDimensions(
        containerLayout: RelativeLayout,
        containerStyle: ContainerStyle,
        campaignDimensions: Dimensions
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag setPrimaryContainerDimensions() : will set primary container dimensions for nudges." }
        val layoutParams: FrameLayout.LayoutParams
        // Full screen overwrites the passed campaignDimensions in place, so the caller's object
        // afterwards holds the container size. The container also fills the parent height instead
        // of wrapping its content.
        if (containerStyle.displaySize() == DisplaySize.FULLSCREEN) {
            val fullSizeValue: Dimensions = getContainerSize(widgetBuilderMeta.viewCreationMeta, containerStyle)
            widgetBuilderMeta.sdkInstance.logger.log { "$logTag setPrimaryContainerDimensions() : fullScreen dimension: $fullSizeValue" }
            campaignDimensions.apply {
                width = fullSizeValue.width
                height = fullSizeValue.height
            }
            layoutParams = FrameLayout.LayoutParams(campaignDimensions.width, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            layoutParams =
                FrameLayout.LayoutParams(campaignDimensions.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Transform the position specific margins
        val optimalMargin =
            transformMarginForInAppPosition(containerStyle.margin(), widgetBuilderMeta.payload.position)
        // Gravity is set from the position, and transformMarginForInAppPosition has already thrown
        // for any position other than TOP or a BOTTOM variant.
        LayoutUtils.setGravity(widgetBuilderMeta.sdkInstance, layoutParams, widgetBuilderMeta.payload.position)
        // The margin from the transform already holds the top inset for a TOP nudge, so it is added
        // here only for the other positions.
        val topInset = if (widgetBuilderMeta.payload.position == InAppPosition.TOP) 0 else widgetBuilderMeta.viewCreationMeta.primaryContainerTopInset
        when (containerStyle.displaySize()) {
            DisplaySize.MINIMISED -> {
                // For example, a TOP nudge with a top margin of 16 and an inset of 24 gets a top of
                // 16 + 24 = 40.
                layoutParams.setMargins(
                    optimalMargin.left(),
                    optimalMargin.top() + topInset,
                    optimalMargin.right(),
                    optimalMargin.bottom()
                )
            }
            DisplaySize.FULLSCREEN -> {
                // Adding TOP anchors a full screen container to the top edge, whatever gravity the
                // position set.
                layoutParams.gravity = layoutParams.gravity or Gravity.TOP
                layoutParams.setMargins(
                    optimalMargin.left(),
                    optimalMargin.top() + topInset,
                    optimalMargin.right(),
                    optimalMargin.bottom()
                )
            }
            else -> {
                // Other display sizes use only the position-adjusted margins, with no extra inset.
                layoutParams.setMargins(
                    optimalMargin.left(),
                    optimalMargin.top(),
                    optimalMargin.right(),
                    optimalMargin.bottom()
                )
            }
        }
        containerLayout.layoutParams = layoutParams
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag setPrimaryContainerDimensions() : " }
    }

    /**
     * Converts the margin to spacing values and adds the top inset for the top position or the bottom inset for
     * the bottom positions.
     *
     * @param margin Margin calculated from the views theme
     * @param position InAppPosition to be promoted
     * @throws CouldNotCreateViewException Thrown if an unsupported InAppPosition is provided.
     * @return Spacing Transformed margin for use.
     * @see [InAppPosition]
     */
    @Throws(CouldNotCreateViewException::class)
    internal fun transformMarginForInAppPosition(margin: Margin, position: InAppPosition): Spacing {
        // Margins are resolved against the device dimensions before any inset is added.
        val marginSpacing = getMarginValues(widgetBuilderMeta.viewCreationMeta.deviceDimensions, margin)
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag transformMarginForInAppPosition() : Position: $position" }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: $widgetBuilderMeta.viewCreationMeta" }
        return when (position) {
            // Bottom positions add the bottom inset to the bottom margin only, so a bottom margin
            // of 8 with an inset of 48 becomes 56.
            InAppPosition.BOTTOM, InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> {
                Spacing(
                    marginSpacing.left(),
                    marginSpacing.right(),
                    marginSpacing.top(),
                    marginSpacing.bottom() + widgetBuilderMeta.viewCreationMeta.primaryContainerBottomInset
                )
            }
            InAppPosition.TOP -> {
                // Spacing takes its values as left, right, top, bottom, which is not the order of
                // the setMargins calls that read them.
                Spacing(
                    marginSpacing.left(),
                    marginSpacing.right(),
                    marginSpacing.top() + widgetBuilderMeta.viewCreationMeta.primaryContainerTopInset,
                    marginSpacing.bottom()
                )
            }
            else -> throw CouldNotCreateViewException("Unsupported InApp position: $position")
        }
    }
}
