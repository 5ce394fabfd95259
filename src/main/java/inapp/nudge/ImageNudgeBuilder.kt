package inapp.nudge

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.config.model.Dimensions
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import enums.DisplaySize
import enums.Orientation
import inapp.CacheUtils
import style.ImageStyle
import widget.WidgetBuilderMeta
import java.io.File

/**
 * Builds the image or gif media area of a resizeable nudge, with a tap-to-show media controller
 * layered over the image.
 */
internal class ImageNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val imageView: ImageView,
    private val gifFile: File?,
    private val style: ImageStyle
) : ResizeableNudgeBuilder(widgetBuilderMeta) {

    private val logTag = "InApp_9.1.0_ImageNudgeBuilder"

    /**
     * The gif is reloaded at most once, on the first size change that ends in full screen; later
     * changes leave the image as it is.
     */
    private var reloadPending = true

    /**
     * Shows the media controller when the image/gif content is tapped.
     */
    private fun onLayoutClick(controller: FrameLayout, view: View) {
        controller.showMediaController(true)
    }

    /**
     * Creates the controller for the gif/image player and adds the screen controls to it.
     *
     * @param container topmost layer of the nudge.
     * @param layout the layout containing the media display.
     * @param size dimensions of the media display.
     * @param displaySize the current display size of the container.
     * @param view the media display.
     *
     * @return the gif/image view player controller.
     */
    private fun createImageController(
        container: RelativeLayout,
        layout: FrameLayout,
        size: Dimensions,
        displaySize: DisplaySize,
        view: ImageView
    ): FrameLayout {

        // The controller is sized to its parent, anchored to the bottom and starts hidden (GONE);
        // screen controls are attached before its params are set.
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getImageController(): Will create the image/gif controller" }
        val controller = FrameLayout(widgetBuilderMeta.context)
        addScreenControllers(container, layout, size, displaySize, controller, view)

        // Params of the controller
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.BOTTOM
        controller.layoutParams = params
        controller.visibility = View.GONE
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getImageController(): Will create the image/gif controller" }
        return controller
    }

    @Throws(CouldNotCreateViewException::class)
    fun createImageView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: Dimensions
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createView() : will create image view" }
        val root = FrameLayout(widgetBuilderMeta.context)
        // The image goes in first, so the controller added after it draws on top.
        root.addView(imageView)
        // Start in the primary display size.
        currentDisplaySize = primaryDisplaySize
        // Create the player controller to be added over the media view.
        val controller = createImageController(
            primaryContainerLayout,
            root,
            Dimensions(imageView.layoutParams.width, imageView.layoutParams.height), currentDisplaySize, imageView
        )
        // The controller must be a child of the root before the click handler and the visibility
        // call below act on it.
        root.addView(controller)
        // Set the interaction handlers over the media view.
        root.setOnClickListener { v -> onLayoutClick(controller, v) }
        // Shows the controls right away, so the controller is visible when the nudge first appears
        // despite starting as GONE.
        controller.showMediaController(true)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The weight takes effect only when the root is placed inside a LinearLayout.
        layoutParams.weight = 0.9f
        root.layoutParams = layoutParams
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createView() : completed" }
        return root
    }

    override fun notifyDisplaySizeChangeEnd(displaySize: DisplaySize) {
        super.notifyDisplaySizeChangeEnd(displaySize)
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag onDisplaySizeChangeEnd(): " }
        // Reloads only after the change ends, once the new size is applied, and only when a gif
        // file was supplied.
        if (reloadPending && displaySize == DisplaySize.FULLSCREEN && gifFile != null) {
            widgetBuilderMeta.sdkInstance.logger.log { "$logTag onDisplaySizeChangeEnd(): reloading gif " }
            // Cleared before loading, so a failing load is not retried on later size changes.
            reloadPending = false
            CacheUtils.loadGIF(
                widgetBuilderMeta.sdkInstance,
                widgetBuilderMeta.context,
                imageView,
                gifFile,
                style.alternateImageUrl(),
                widgetBuilderMeta.propertyList
            )
        }
    }

    override fun notifyDisplaySizeChangeStart(displaySize: DisplaySize) {
        super.notifyDisplaySizeChangeStart(displaySize)
    }
}
