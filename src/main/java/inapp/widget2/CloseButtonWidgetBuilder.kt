/*
 * Builds a clickable ImageView used as a close button. The icon is downloaded from the component
 * content for the campaign; if there is no content or the download returns null, a bundled close
 * icon resource is decoded instead. The icon is scaled to a 24-unit square inside a 48-unit square
 * view with 8 units of padding per side, each multiplied by densityScale and truncated to pixels.
 */
package inapp.widget2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.config.model.Dimensions
import enums.Orientation
import inapp.cache.VideoUrlResolver
import layout.LayoutUtils
import model.InAppWidget
import model.Spacing
import model.WidgetBuilderMeta
import res.IconRes

internal class CloseButtonWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta
) : BaseWidgetBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.1.0_CloseButtonWidget"

    fun create3(widget: InAppWidget, parentOrientation: Orientation, toExclude: Dimensions) : View {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : Will create close button." + widget
        }

        // load icon
        var icon: Bitmap? =
            widget.component.content?.let {
                // Runs only when content is non-null; whatever downloadBitmap returns, including
                // null, becomes the icon.
                val path = VideoUrlResolver(
                    widgetBuilderMeta.context,
                    widgetBuilderMeta.sdkInstance
                ).downloadBitmap(
                    widgetBuilderMeta.context,
                    it,
                    widgetBuilderMeta.payload.campaignId
                )
                path
            }

        // Covers both null content and a failed download.
        if (icon == null) {
            val imageRes: Int =
                IconRes.closeButton
            icon = BitmapFactory.decodeResource(widgetBuilderMeta.context.getResources(), imageRes)
        }

        // minimum 48pt layout -> 24pt icon size
        val layoutDimension: Int = (48f * widgetBuilderMeta.densityScale).toInt()
        // For example, densityScale 2.0 gives 96x96, while 1.33 gives 63.84, which truncates to
        // 63x63.
        val closeButtonSize = Dimensions(layoutDimension, layoutDimension)

        // scale the close button image
        var iconLength: Int = (24f * widgetBuilderMeta.densityScale).toInt()
        val imageView = ImageView(widgetBuilderMeta.context)
        // decodeResource can return null, in which case scaling is skipped and a null bitmap is
        // set on the view.
        if (icon != null) {
            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag create(): scaling close button."
            }

            icon = LayoutUtils.scaleBitmap(
                icon, Dimensions(iconLength, iconLength)
            )
        }

        imageView.setImageBitmap(icon)

        // The view is sized to the 48-unit square, not to the icon, which keeps the touch area
        // larger than the image.
        val layoutParams =
            RelativeLayout.LayoutParams(
                closeButtonSize.width,
                closeButtonSize.height
            )

        // add padding to button
        val padding: Int = (8f * widgetBuilderMeta.densityScale).toInt()
        // At densityScale 2.0, 96 minus 2×16 padding leaves 64 pixels of content space for the
        // 48-pixel icon.
        val paddingSpacing = Spacing(padding, padding, padding, padding)

        imageView.setPadding(
            paddingSpacing.left,
            paddingSpacing.top,
            paddingSpacing.right,
            paddingSpacing.bottom
        )

        imageView.layoutParams = layoutParams
        // The view is marked clickable, but no click listener is attached in this method.
        imageView.isClickable = true

        // A null accessibility entry leaves the content description null.
        imageView.contentDescription = widget.component.accessibility?.text

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : widget: $widget creation completed"
        }
        return imageView
    }
}
