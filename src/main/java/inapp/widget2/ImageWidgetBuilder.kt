package inapp.widget2

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.config.model.Dimensions
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import enums.DisplaySize
import enums.Orientation
import inapp.CacheUtils
import inapp.cache.VideoUrlResolver
import inapp.nudge.ImageNudgeBuilder
import java.io.File
import layout.LayoutUtils
import model.InAppWidget
import model.MediaStyle
import model.WidgetBuilderMeta
import sdk.SdkUtils
import style.ContainerStyle
import style.ImageStyle
import layout.PayloadUtils
import utils.SizeUtils

internal class ImageWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout
)  : BaseWidgetBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.1.0_ImageWidget"


    /**
     * Will calculate the dimensions available for the imageView.
     *
     * @param isMaxSize whether the image should take the container size
     * @param containerStyle the style of the container in which image will be hosted
     * @param imageStyle the style of the imageview
     * @param toExclude the dimensions to be subtracted from the calculated size
     * @return the dimensions imageview should not exceed
     */
    private fun getImageDimensions2(
        isMaxSize: Boolean, containerStyle: ContainerStyle,
        imageStyle: ImageStyle, toExclude: Dimensions
    ): Dimensions {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getImageDimensions() : "
        }

        // Three cases: fullscreen container size, resolved container size, or the image's own
        // style size.
        val campaignDimensions: Dimensions =
            if (isMaxSize) {
                // size is fullscreen, resolve to full-screen layout dimensions
                if (containerStyle.displaySize === DisplaySize.FULLSCREEN) {
                    val containerSize = SizeUtils.getContainerSize(widgetBuilderMeta.viewCreationMeta, containerStyle)

                    widgetBuilderMeta.sdkInstance.logger.log {
                        "$tag getImageDimensions(): fullscreen Dimensions: $containerSize"
                    }

                    containerSize
                } else {
                    // get content dimension and optimize for phone/tablet
                    SizeUtils.resolveLayoutSize(
                        widgetBuilderMeta.viewCreationMeta.deviceDimensions, containerStyle
                    )
                }
            } else {
                // cropped dimensions, configurable
                SizeUtils.resolveLayoutSize(
                    widgetBuilderMeta.viewCreationMeta.deviceDimensions, imageStyle
                )
            }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getImageDimensions(): campaign Dimensions:" + campaignDimensions
        }

        // remove the excluded dimensions from the available size
        return Dimensions(
            campaignDimensions.width - toExclude.width,
            campaignDimensions.height - toExclude.height
        )
    }

    /**
     * Method to load image for ImageView
     *
     * @param imageView: {ImageView} view in which the image is loaded
     * @param widget: {InAppWidget} widget holding the image source
     * @param dimensions: {Dimensions} dimension of desired image
     * @param mediaStyle: {MediaStyle} media style for view
     */
    private fun loadBitmap2(
        imageView: ImageView,
        widget: InAppWidget,
        dimensions: Dimensions,
        mediaStyle: MediaStyle
    ) {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadBitmap() : will load bitmap in ImageView."
        }

        // With no content, the view gets no layout params, and create4 falls back to dimensions.
        if (widget.component.content == null) {
            return
        }

        val imageToLoad= VideoUrlResolver(
            widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance
        ).downloadBitmap(
            widgetBuilderMeta.context,
            widget.component.content!!,
            widgetBuilderMeta.payload.campaignId
        ) ?: throw ImageNotFoundException("Image download failure")

        val realDimensions = Dimensions(
            width = imageToLoad.width,
            height = imageToLoad.height
        )

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadBitmap() : Image dimensions: $realDimensions"
        }

        // apply changes the passed-in object, so the caller's dimensions are changed too.
        val finalDimensions = dimensions.apply {
            // Keeps the aspect ratio with integer math, for example 400 by 200 at width 300 gives
            // height 150; a zero bitmap width throws ArithmeticException.
            height = realDimensions.height * dimensions.width / realDimensions.width
        }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadBitmap() : Final dimensions: $finalDimensions"
        }

        // should be calculated & assigned every-time
        imageView.layoutParams =
            LinearLayout.LayoutParams(
                finalDimensions.width,
                finalDimensions.height
            )

        val bitmap = LayoutUtils.scaleBitmap(imageToLoad, finalDimensions)

        CacheUtils.loadImageInto(
            widgetBuilderMeta.context,
            widgetBuilderMeta.sdkInstance,
            imageView,
            bitmap,
            mediaStyle,
            widgetBuilderMeta.densityScale,
            false
        )

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadBitmap() : completed"
        }
    }

    private fun loadGif2(
        imageView: ImageView,
        isMaxSize: Boolean,
        widget: InAppWidget,
        imageStyle: ImageStyle,
        dimensions: Dimensions,
        mediaStyle: MediaStyle
    ): File? {

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : will load gif in ImageView."
        }

        // Returns before setting layout params, same as for a bitmap with no content.
        if (widget.component.content == null) {
            return null
        }

        val imageToLoad = VideoUrlResolver(
            widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance
        ).downloadFile(
            widget.component.content!!,
            widgetBuilderMeta.payload.campaignId
        )

        // A missing file is treated like a failed download and thrown as ImageNotFoundException.
        if (imageToLoad == null || !imageToLoad.exists()) {
            throw ImageNotFoundException("Gif Download failure")
        }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : Real dimensions: ViewDimension(width:" + imageStyle.realWidth.toInt() + ", height: " + imageStyle.realHeight
                .toInt()
        }

        // design_width/ design_height = container/x
        val dimension = dimensions.apply {
            // Uses the style's design size rather than the file, for example 600 by 300 at width
            // 300 gives 150; a zero realWidth makes the ratio infinite or NaN before toInt.
            height = (imageStyle.realHeight * dimensions.width / imageStyle.realWidth).toInt()
        }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : Final Dimensions: $dimension"
        }

        // should be calculated & assigned every-time
        if (isMaxSize) {
            // FrameLayout params because a max-size gif is placed in the container
            // ImageNudgeBuilder creates.
            val frameLayoutParams = FrameLayout.LayoutParams(
                dimension.width,
                dimension.height
            )

            frameLayoutParams.gravity = Gravity.CENTER

            imageView.layoutParams = frameLayoutParams

            // gif would always scale fit_xy
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            val linearLayoutParams = LinearLayout.LayoutParams(
                dimension.width,
                dimension.height
            )

            imageView.layoutParams = linearLayoutParams

            // gif would always scale fit_center
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        CacheUtils.loadGifInto(
            widgetBuilderMeta.sdkInstance,
            widgetBuilderMeta.context,
            imageView,
            imageToLoad,
            mediaStyle,
            widgetBuilderMeta.densityScale
        )

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : completed"
        }

        return imageToLoad
    }

    /**
     * Creates image view for assets.
     * tries to load gif if available, otherwise loads static asset
     *
     * @param widget           backing data
     * @param parentOrientation parent orientation
     * @param toExclude        dimensions to be excluded from the image size
     * @return view
     */
    fun create4(widget: InAppWidget, parentOrientation: Orientation, toExclude : Dimensions): View {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : Will create image widget: $widget"
        }

        // Checked before any view work, so a missing Glide fails both static images and gifs.
        if (!CacheUtils.isGlideAvailable()) {
            widgetBuilderMeta.sdkInstance.logger.log(1) {
                "$tag create() : Image is of gif type, Glide dependency is missing"
            }
            throw UnsupportedOperationException("Library support not found: Image and GIF require Glide library.")
        }

        // if source available and type is gif
        val shouldLoadGif: Boolean =
            widget.component.content != null && SdkUtils.isNotEmpty(widget.component.content) &&
                Uri.parse(widget.component.content!!).path?.endsWith(".gif", ignoreCase = true) == true

        val containerStyle = PayloadUtils.getPrimaryContainerStyle(widgetBuilderMeta.payload)

        // MAX_SIZE if it is gif and fullscreen container
        val isMaxSize = (shouldLoadGif && containerStyle.displaySize !== null)

        // Throws ClassCastException if the component style is not an ImageStyle.
        val realDimensions =
            widget.component.style as ImageStyle

        // should be calculated once to get optimal layout size. This should be used if the
        // layout size is required to be shared to the inflated layout
        val dimensions: Dimensions = getImageDimensions2(
            isMaxSize,
            containerStyle,
            realDimensions,
            toExclude
        )

        // image view
        val imageView = ImageView(widgetBuilderMeta.context)

        var imageToLoad: File? = null
        if (shouldLoadGif) {
            imageToLoad = loadGif2(
                imageView,
                isMaxSize,
                widget,
                realDimensions,
                dimensions,
                realDimensions.mediaStyle
            )
        } else {
            loadBitmap2(
                imageView,
                widget,
                dimensions,
                realDimensions.mediaStyle
            )
        }

        // translate necessary gravity for scale
        val layoutParams = FrameLayout.LayoutParams(
            imageView.layoutParams?.width ?: dimensions.width,
            imageView.layoutParams?.height ?: dimensions.height
        )

        // Max-size gifs are always centered, and the style's alignment is ignored.
        if (isMaxSize) {
            layoutParams.gravity = Gravity.CENTER
        } else {
            LayoutUtils.applyFrameAlignment(
                layoutParams,
                parentOrientation, realDimensions
            )
        }

        // Add margin to Image
        val margin = SizeUtils.getMarginValues(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions, realDimensions.margin
        )

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : Image marginSpacing: $margin"
        }

        // Margins go on these final params, since the loaders' params are replaced.
        layoutParams.setMargins(
            margin.left,
            margin.top,
            margin.right,
            margin.bottom
        )

        imageView.layoutParams = layoutParams

        // add padding to widget
        val padding = SizeUtils.getPaddingValues(
            realDimensions.padding, widgetBuilderMeta.viewCreationMeta.deviceDimensions
        )

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : Image Padding: $padding"
        }

        //set image padding
        imageView.setPadding(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom
        )

        imageView.contentDescription = widget.component.accessibility?.text

        // Max-size gifs return the wrapper from ImageNudgeBuilder, not the image view itself.
        if (isMaxSize) {
            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag create() : resizeable gif, creating container"
            }

            // the resizeable gif is wrapped in its own container
            val imageNudgeBuilder = ImageNudgeBuilder(
                widgetBuilderMeta, imageView, imageToLoad, realDimensions
            )

            return imageNudgeBuilder.createImageView(
                parentOrientation, primaryContainer, toExclude
            )
        }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : widget: $widget creation completed"
        }

        return imageView
    }
}
