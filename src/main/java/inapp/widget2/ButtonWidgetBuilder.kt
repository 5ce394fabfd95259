/*
 * Builds an Android Button for an in-app widget whose style must be a ButtonStyle. create2 applies
 * text, colour, an optional font resource and padding. It then sizes the button from the resolved
 * campaign dimensions, raising the height when the measured button is shorter than the minimum,
 * and narrowing the width for non-intrusive templates. The primary container's display size
 * chooses between full-width and fixed-width LinearLayout params, followed by alignment, margins,
 * background and gravity. Buttons with a focused-state style are passed to the
 * updateStartFocusView callback.
 */
package inapp.widget2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.config.model.Dimensions
import enums.Orientation
import inapp.CacheUtils
import layout.LayoutUtils
import model.InAppWidget
import model.WidgetBuilderMeta
import sdk.SdkUtils
import style.ButtonStyle
import layout.PayloadUtils
import utils.SizeUtils

internal class ButtonWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit
)  : BaseWidgetBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.1.0_ButtonWidget"

    fun create2(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: Dimensions
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log {
            " $tag create() : Will create button widget: $widget"
        }

        val button = Button(widgetBuilderMeta.context)

        bindText(button, widget.component)

        // Unchecked cast: a component whose style is not a ButtonStyle throws ClassCastException
        // here, before any sizing happens.
        val buttonStyle = widget.component.style as ButtonStyle

        widgetBuilderMeta.sdkInstance.logger.log {
            " $tag create() : Style: $buttonStyle"
        }

        button.textSize = buttonStyle.font.size
        button.setTextColor(
            LayoutUtils.getTextColor(
                widgetBuilderMeta.sdkInstance,
                buttonStyle
            )
        )

        // Support for font style
        val resId = widgetBuilderMeta.context.resources.getIdentifier(
            buttonStyle.font.name,
            "font",
            widgetBuilderMeta.context.packageName
        )

        // getIdentifier returns 0 when no font resource has that name, so the button keeps its
        // default typeface.
        if (resId > 0) {
            button.typeface = ResourcesCompat.getFont(
                widgetBuilderMeta.context,
                resId
            )
        }

        // This object is changed in place by the height and width steps below, and is then used
        // for the layout params.
        val campaignDimensions =
            SizeUtils.resolveLayoutSize(widgetBuilderMeta.viewCreationMeta.deviceDimensions, widget.component.style)

        widgetBuilderMeta.sdkInstance.logger.log {
            " $tag create() : Campaign Dimension: $campaignDimensions"
        }

        // Add padding to button
        val padding =
            SizeUtils.getPaddingValues(buttonStyle.padding, widgetBuilderMeta.viewCreationMeta.deviceDimensions)

        widgetBuilderMeta.sdkInstance.logger.log {
            " $tag create() : Padding: $padding"
        }

        button.setPadding(padding.left, padding.top, padding.right, padding.bottom)

        // for button, do a dummy measure and align height based on layout height.
        val dimensions = CacheUtils.getViewDimensions(button)

        widgetBuilderMeta.sdkInstance.logger.log {
            " $tag create() : Calculated Dimensions: $dimensions"
        }

        val minimumHeight = SdkUtils.getMinimumWidgetHeight(
            widgetBuilderMeta.context,
            buttonStyle.minHeight
        )

        widgetBuilderMeta.sdkInstance.logger.log {
            " $tag create() : Minimum height for widget: $minimumHeight"
        }

        // The measured height is only compared here; the campaign height is what gets replaced.
        // For example, a minimum of 120 against a measured 90 sets the campaign height to 120. A
        // measured 150 keeps whatever resolveLayoutSize returned.
        if (minimumHeight > dimensions.height) {
            campaignDimensions.height = minimumHeight
        }

        /**
         * This code is added to manage Max Width in case of non intrusive
         */
        if (widgetBuilderMeta.payload
                .templateType == "NON_INTRUSIVE"
        ) {
            // Only the width is reduced, and toExclude.height is ignored; for example 900 minus
            // 100 gives 800.
            campaignDimensions.width = campaignDimensions.width - toExclude.width
        }

        /**
         * Setting the dimensions depending upon the primaryContainer style.
         */
        widgetBuilderMeta.sdkInstance.logger.log {
            " $tag create() : Final Dimensions: $campaignDimensions"
        }

        val primaryContainerStyle = PayloadUtils.getPrimaryContainerStyle(
            widgetBuilderMeta.payload
        )

        // With any display size set, the width becomes MATCH_PARENT and only the height comes from
        // campaignDimensions. In that case the non-intrusive width reduction above has no effect
        // on the result.
        val layoutParams =
            if (primaryContainerStyle.displaySize != null) LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                campaignDimensions.height
            ) else LinearLayout.LayoutParams(campaignDimensions.width,
                campaignDimensions.height
            )

        // Alignment and margins both go into the same params object, which is assigned to the
        // button only after both are applied.
        LayoutUtils.applyAlignment(layoutParams, parentOrientation, buttonStyle)
        // Add margin to Button
        val margin =
            SizeUtils.getMarginValues(widgetBuilderMeta.viewCreationMeta.deviceDimensions, buttonStyle.margin)

        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)

        button.layoutParams = layoutParams

        val background =
            LayoutUtils.getBackground(
                widgetBuilderMeta.sdkInstance,
                widgetBuilderMeta.densityScale,
                buttonStyle
            )

        LayoutUtils.setBackground(button, background)

        val textAlignment =
            LayoutUtils.getGravity(
                buttonStyle.textAlignment
            )

        // The style's text gravity is OR-ed with CENTER; when getGravity yields null, CENTER alone
        // is used.
        button.gravity = textAlignment?.let { Gravity.CENTER or it } ?: Gravity.CENTER

        // Manages focus view in-app interaction
        if (buttonStyle.focusedStateStyle != null) {
            // Called only for buttons whose style defines a focused state; other buttons never
            // reach the callback.
            updateStartFocusView(button)
        }

        return button
    }
}
