/*
 * Builds a TextView for an in-app text component from its TextStyle: font size, color and optional
 * font resource, pixel width and margins from device dimensions, padding, background and border,
 * alignment, visibility and a line limit. The width is the converted style width minus the
 * excluded width, and the height always wraps content. When the style carries a click action, the
 * label is handed to the updateStartFocusView callback supplied by the caller.
 */
package inapp.widget2

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import at.Orientation
import at.WidgetViewType
import dt.TextStyle
import engine.applyBackground
import engine.applyBorder
import engine.getTextColor
import engine.setLayoutGravity
import engine.toGravity
import engine.toIntColor
import layout.transformMargin
import layout.transformPadding
import layout.transformViewDimension
import app.config.model.Dimensions
import vs.InAppWidget
import vs.WidgetBuilderMeta

internal class TextWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit
) : BaseWidgetBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.1.0_TextWidget"

    /**
     * Creates a [TextView] based on the widget's configuration.
     *
     * @param widget                 Widget payload.
     * @param parentOrientation      Orientation of the parent view.
     * @param toExclude              Dimensions to exclude from the widget's width.
     */
    fun createTextView(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: Dimensions,
    ): TextView {
        meta.sdkInstance.logger.log {
            "$tag create() : Will create text widget: $widget"
        }

        val label = TextView(meta.context)
        label.bindText(widget.component)
        val style: TextStyle = widget.component.style as TextStyle
        // The Kotlin textSize property sets the size in sp units.
        label.textSize = style.font.size
        label.setTextColor(getTextColor(meta.sdkInstance, style))
        val fontId = meta.context.resources
            .getIdentifier(style.font.fontName, "font", meta.context.packageName)
        // getIdentifier returns 0 when no font resource has this name, so in that case the default
        // typeface is kept.
        if (fontId > 0) {
            label.typeface = ResourcesCompat.getFont(meta.context, fontId)
        }
        val availableSize =
            transformViewDimension(meta.viewCreationMeta.deviceDimensions, widget.component.style)
        // The excluded width is subtracted for every template, e.g. 720 minus 96 leaves 624.
        availableSize.width = availableSize.width - toExclude.width
        meta.sdkInstance.logger.log { "$tag createTextView() : Campaign Dimension: $availableSize" }
        meta.sdkInstance.logger.log { "$tag createTextView() : toExclude: $toExclude" }
        availableSize.height = LinearLayout.LayoutParams.WRAP_CONTENT
        val padding = transformPadding(style.padding, meta.viewCreationMeta.deviceDimensions)
        meta.sdkInstance.logger.log { "$tag createTextView() : Padding: $padding" }
        label.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        meta.sdkInstance.logger.log { "$tag createTextView() : Final Dimensions: $availableSize" }
        val layoutParams = LinearLayout.LayoutParams(availableSize.width, availableSize.height)
        layoutParams.setLayoutGravity(parentOrientation, style)
        val margin = transformMargin(
            meta.viewCreationMeta.deviceDimensions, style
                .margin
        )
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        label.layoutParams = layoutParams
        val background = GradientDrawable()
        style.background?.color?.let { color ->
            background.setColor(color.toIntColor())
        }
        style.border?.applyBorder(background, meta.density)
        label.applyBackground(background)

        val gravity = style.alignment.toGravity()
        when (gravity) {
            null -> {
                // With no mapped alignment, the text is centered unless the template is
                // non-intrusive and the widget is not feedback text; that case keeps the
                // TextView's default gravity.
                if (meta.payload.templateType != "NON_INTRUSIVE"
                    || widget.viewType == WidgetViewType.FEEDBACK_TEXT
                ) {
                    label.gravity = Gravity.CENTER
                }
            }
            else -> {
                // OR-ing with CENTER keeps the mapped axis and centers the other one, e.g. LEFT
                // becomes left-aligned and vertically centered.
                label.gravity = Gravity.CENTER or gravity
            }
        }
        label.visibility = style.visibility.toViewVisibility()

        // A value of -1 leaves the line limit untouched; any other value, such as 2, cuts the text
        // after two lines with a trailing ellipsis.
        if (style.maxLines != -1) {
            label.maxLines = style.maxLines
            label.ellipsize = TextUtils.TruncateAt.END
        }

        // Only the presence of onClick matters here; its content is not read.
        style
            .onClick
            ?.let {
                updateStartFocusView(label)
            }

        meta.sdkInstance.logger.log {
            "$tag create() : widget: $widget creation completed"
        }

        return label
    }
}
