/*
 * Builds the HTML nudge, a RelativeLayout sized as a percentage of the screen. It uses FrameLayout
 * params whose margins and gravity come from the payload's margin and position. transformMargin
 * converts the payload margin into pixel spacing, then adds the status-bar height or the
 * navigation-bar width on the sides the position and orientation call for. createView attaches the
 * params, starts loading the HTML, and then edits that same params object for margins and gravity.
 * Any position other than TOP and the three bottom ones throws CouldNotCreateViewException, which
 * setContainerMargin catches and logs.
 */
package engine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import inapp.cache.VideoUrlResolver
import com.moengage.inapp.internal.d_2
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import app.config.model.Dimensions
import app.config.model.SdkInstance
import enums.InAppPosition
import layout.getMarginValues
import layout.percentToPixels
import model.Margin
import model.NudgePayload
import model.Spacing
import model.ViewCreationMeta
import nudge.NudgeDimensions
import utils.isLandscape

/**
 * Creates the View for presenting a Nudge InApp.
 */

internal class HtmlNudgeViewEngine(
    context: Context,
    sdkInstance: SdkInstance,
    private val nudgePayload: NudgePayload,
    viewCreationMeta: ViewCreationMeta,
) : HtmlViewEngine(context, sdkInstance, nudgePayload, viewCreationMeta) {

    private val logTag = "InApp_9.1.0_HtmlNudgeViewEngine"

    private fun calculateDimensions(
        nudgeDimensions: NudgeDimensions,
        viewCreationMeta: ViewCreationMeta
    ): Dimensions {
        // Height and width are each scaled against the matching screen dimension in
        // viewCreationMeta, not against the parent view.
        return Dimensions(
            height = percentToPixels(
                nudgeDimensions.heightPercent, viewCreationMeta.dimensions.height
            ),
            width = percentToPixels(
                nudgeDimensions.widthPercent, viewCreationMeta.dimensions.width
            )
        )
    }

    /**
     * This private overload works on FrameLayout params and does not read window insets.
     * Orientation is handled only inside transformMargin.
     */
    private fun setContainerMargin(sdkInstance: SdkInstance, layoutParams: FrameLayout.LayoutParams) {
        try {
            sdkInstance.logger.log {
                "$logTag setContainerMargin(): ViewCreationMeta : $viewCreationMeta"
            }
            val spacing =
                transformMargin(nudgePayload.dimensions.margin, nudgePayload.position)
            sdkInstance.logger.log {
                "$logTag setContainerMargin(): Transformed Margin Spacing : $spacing"
            }
            layoutParams.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom)
        } catch (e: Throwable) {
            // An unsupported position or any other failure skips setMargins, so the params keep
            // their earlier margins and the nudge is placed by gravity alone.
            sdkInstance.logger.log(1, e) {
                "$logTag setContainerMargin(): "
            }
        }
    }

    fun transformMargin(margin: Margin, position: InAppPosition): Spacing {
        // The payload margin is converted against the screen dimensions before any inset is added.
        val marginSpacing = getMarginValues(viewCreationMeta.dimensions, margin)
        sdkInstance.logger.log {
            "$logTag transformMarginForInAppPosition() : Position: $position, Margin: $margin"
        }
        sdkInstance.logger.log {
            "$logTag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: $viewCreationMeta"
        }
        val leftMargin: Int
        val topMargin: Int
        val rightMargin: Int
        val bottomMargin: Int

        // In landscape the navigation-bar width is added on the left and right and nothing at the
        // bottom; in portrait only the bottom gets it.
        val leftInsets: Int = if (isLandscape(context)) viewCreationMeta.navigationBarWidth else 0
        val bottomInsets: Int = if (isLandscape(context)) 0 else viewCreationMeta.navigationBarWidth
        val rightInsets: Int = leftInsets

        when (position) {

            // Top nudges clear the status bar and take the left inset. In portrait, with status
            // bar 24, nav bar 48 and all margins 10, this gives left 10, top 34, right 10, bottom
            // 10. In landscape, left becomes 58.
            InAppPosition.TOP -> {
                leftMargin = marginSpacing.left + leftInsets
                topMargin = marginSpacing.top + statusBarHeight
                rightMargin = marginSpacing.right
                bottomMargin = marginSpacing.bottom
            }

            // Bottom nudges take the right and bottom insets. With the same numbers in portrait
            // this gives right 10, bottom 58; in landscape it gives right 58, bottom 10.
            InAppPosition.BOTTOM, InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> {
                leftMargin = marginSpacing.left
                topMargin = marginSpacing.top
                rightMargin = marginSpacing.right + rightInsets
                bottomMargin = marginSpacing.bottom + bottomInsets
            }

            else -> throw CouldNotCreateViewException("Unsupported InApp position: $position")
        }
        return Spacing(
            left = leftMargin,
            right = rightMargin,
            top = topMargin,
            bottom = bottomMargin
        )
    }

    override fun createView(): View {
        sdkInstance.logger.log {
            "$logTag createPrimaryContainer(): $viewCreationMeta"
        }
        val nudgeContainer = RelativeLayout(d_2.h())
        nudgeContainer.id = nudgePayload.containerId

        val dimensions = calculateDimensions(nudgePayload.dimensions, viewCreationMeta)

        sdkInstance.logger.log {
            "$logTag createPrimaryContainer(): Height: ${dimensions.height} - Width: ${dimensions.width}"
        }

        // These are FrameLayout params, so their margins and gravity take effect only inside a
        // FrameLayout parent.
        val layoutParams =
            FrameLayout.LayoutParams(dimensions.width, dimensions.height)
        nudgeContainer.layoutParams = layoutParams

        loadAssetsInto(
            nudgeContainer,
            VideoUrlResolver(context, sdkInstance).getAssetsPath(payload.campaignId))
        // Margins and gravity are written into the params object already attached to the
        // container, so nothing needs to be reassigned.
        setContainerMargin(sdkInstance, layoutParams)
        layoutParams.gravity = getGravity(sdkInstance, nudgePayload.position)
        nudgeContainer.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        return nudgeContainer
    }
}
