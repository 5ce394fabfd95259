/*
 * Builds the rating view for an in-app campaign, picking a standard star bar or a custom icon bar
 * from the view type given at construction. createRatingView configures the bar from the
 * component's style, sizes it in pixels, sets gravity, margins and a bordered background, and
 * returns it. For the custom bar, attachRatingListener turns each change into a rating-change
 * action that carries the chosen icon's value and is handled against the inAppView passed at
 * construction.
 */
package inapp.widget2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import at.Orientation
import at.RatingIconType
import at.WidgetViewType
import com.moengage.inapp.internal.d_2
import com.moengage.inapp.internal.widgets.ratingbar.BaseRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar
import dt.CustomRatingStyle
import dt.RatingStyle
import dt.StyleDimensions
import inapp.RatingClickHandler
import engine.addRatingValue
import engine.applyBackground
import engine.applyBorder
import engine.getRatingChangeAction
import engine.setLayoutGravity
import engine.toIntColor
import layout.transformMargin
import layout.transformViewDimension
import app.config.model.Dimensions
import vs.InAppWidget
import vs.WidgetBuilderMeta
import xs.CustomRatingComponent

internal class RatingWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val viewType: WidgetViewType,
    private val inAppView: View
) :
    BaseWidgetBuilder(widgetBuilderMeta) {
    private val tag = "InApp_9.1.0_RatingWidget"

    fun createRatingView(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: Dimensions,
    ): View {
        meta.sdkInstance.logger.log {
            "$tag create() : Will create rating widget: $widget, viewType: $viewType"
        }

        // Each branch assigns these once, so the shared steps after the if/else use only the base
        // bar type and the common style type.
        val ratingBar: BaseRatingBar
        val defaultStyle: StyleDimensions
        val dimensions: Dimensions

        if (viewType == WidgetViewType.RATING) {
            ratingBar = MoERatingBar(meta.context)
            // A RATING view type is expected to carry a RatingStyle; any other style makes this
            // cast throw ClassCastException.
            defaultStyle = widget.component.style as RatingStyle
            ratingBar.setNumStars(defaultStyle.numStars)
            // Half steps let the bar hold values such as 3.5; otherwise it takes only whole
            // values.
            if (defaultStyle.isHalfStepEnabled) {
                ratingBar.setStepSize(0.5f)
            } else {
                ratingBar.setStepSize(1.0f)
            }

            ratingBar.setColor(defaultStyle.color.toIntColor())
            // Width comes from the device-relative conversion of the style, and height is the
            // style height scaled by density and truncated: 41 at density 2.5 gives 102 px.
            dimensions = Dimensions(
                width = transformViewDimension(meta.viewCreationMeta.deviceDimensions, defaultStyle).width,
                height = (defaultStyle.height * meta.density).toInt()
            )
        } else {
            val typeStar = RatingIconType.STAR
            // The custom bar always uses the star icon type and whole steps, so the listener only
            // sees whole ratings.
            ratingBar = MoECustomRatingBar(meta.context, typeStar)
            defaultStyle = widget.component.style as CustomRatingStyle
            ratingBar.setNumStars(defaultStyle.numStars)
            ratingBar.setStepSize(1.0f)
            val component = widget.component as CustomRatingComponent
            ratingBar.setRatingIcons(component.icons)
            dimensions = Dimensions(
                width = transformViewDimension(meta.viewCreationMeta.deviceDimensions, defaultStyle).width,
                height = (defaultStyle.height * meta.density).toInt()
            )
            // Only this branch attaches a change listener; the standard bar gets none in this
            // class.
            attachRatingListener(ratingBar, widget)
        }
        ratingBar.setIsIndicator(false)

        // Only non-intrusive templates subtract the excluded width, e.g. 600 minus 48 gives 552.
        if (meta.payload.templateType == "NON_INTRUSIVE") {
            dimensions.width -= toExclude.width
        }
        meta.sdkInstance.logger.log {
            "$tag create() : Campaign dimensions: $dimensions"
        }
        val layoutParams = LinearLayout.LayoutParams(dimensions.width, dimensions.height)
        layoutParams.setLayoutGravity(parentOrientation, defaultStyle)
        val margin = transformMargin(meta.viewCreationMeta.deviceDimensions, defaultStyle.margin)
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)

        ratingBar.setLayoutParams(layoutParams)
        // A background is applied even when the style has no border, as a GradientDrawable with no
        // color set.
        val background = GradientDrawable()
        defaultStyle.border?.applyBorder(background, meta.density)
        ratingBar.applyBackground(background)
        meta.sdkInstance.logger.log {
            "$tag create() : widget: $widget creation completed"
        }
        return ratingBar
    }

    /**
     * On each change, the listener finds the rating-change action, looks up the icon for the new
     * rating, adds its value to the action's nested actions and runs the action through
     * RatingClickHandler. A missing action, icon or activity ends the callback early with a log
     * line, and any Throwable is caught and logged so it stays inside the listener.
     */
    private fun attachRatingListener(
        ratingBar: MoECustomRatingBar,
        widget: InAppWidget
    ) {

        meta.sdkInstance.logger.log {
            "$tag setOnCustomRatingBarChangeListener() : "
        }
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            try {
                meta.sdkInstance.logger.log {
                    "$tag setOnCustomRatingBarChangeListener() : onRatingChanged() : rating: $rating"
                }
                val action = getRatingChangeAction(widget.actions)
                if (action == null) {
                    meta.sdkInstance.logger.log {
                        "$tag setOnCustomRatingBarChangeListener() onRatingChanged() : rating change action is null."
                    }
                    return@setOnRatingBarChangeListener
                }
                val ratingComponent = widget.component as CustomRatingComponent
                // Ratings are whole here, so 3.0 reads the icon stored under 3; a missing entry
                // ends the callback.
                val selectedIcon = ratingComponent.icons[rating.toInt()]
                if (selectedIcon == null) {
                    meta.sdkInstance.logger.log(1) {
                        "$tag setOnCustomRatingBarChangeListener() : Couldn't find rating icon for rating $rating"
                    }
                    return@setOnRatingBarChangeListener
                }
                // The value is added before the action is handled, so the handler sees the chosen
                // rating; the content description follows the icon's accessibility text and may
                // become null.
                addRatingValue(action.actions, selectedIcon.value)
                ratingBar.setContentDescription(selectedIcon.accessibility?.text)

                val activity = d_2.g()
                if (activity == null) {
                    meta.sdkInstance.logger.log {
                        "$tag addAction() : Activity is null, Returning"
                    }
                    return@setOnRatingBarChangeListener
                }
                RatingClickHandler(activity, meta.sdkInstance)
                    .handleAction(inAppView, action, meta.payload)
            } catch (e: Throwable) {
                meta.sdkInstance.logger.log(1, e) {
                    " $tag setOnCustomRatingBarChangeListener() : "
                }
            }
        }
        meta.sdkInstance.logger.log {
            "$tag setOnCustomRatingBarChangeListener() : completed"
        }
    }

}
