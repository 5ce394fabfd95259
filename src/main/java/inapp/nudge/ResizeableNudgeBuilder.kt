/*
 * Builds nudges whose media area can be animated between a minimised and a fullscreen size.
 * addScreenControllers puts two icon buttons in the same corner, and a click runs a transition.
 * The transition builds an AnimatorSet in getResizeValueAnimator, where two value animators resize
 * the container views and the media view on every frame. When the set ends, the end listener fixes
 * the final layout params and swaps which button is visible. Start and end of each change are
 * reported through notifyDisplaySizeChangeStart and notifyDisplaySizeChangeEnd to the single
 * displaySizeListener, which handleBackgroundImage installs to show or hide a background image.
 * Fade helpers and an audio toggle cover the remaining controller UI.
 */
package inapp.nudge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import enums.ControlType
import enums.DisplaySize
import inapp.CacheUtils
import listeners.DisplaySizeCallback
import app.config.model.Dimensions
import res.AnimationRes
import res.IconRes
import sizing.SizeUtils
import style.ContainerStyle
import utils.LayoutUtils
import widget.WidgetBuilderMeta

@Suppress("TooManyFunctions")
internal abstract class ResizeableNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta
) : NudgeBuilder(widgetBuilderMeta) {

    /**
     * Prefix put in front of every log message written by this class.
     */
    private val tag: String = "InApp_9.1.0_ResizeableNudgeBuilder"

    /**
     * Stays null until handleBackgroundImage assigns it, so the notify methods do nothing before
     * that. Each call to handleBackgroundImage replaces the previous callback, so only one
     * consumer is ever notified.
     */
    private var displaySizeListener: DisplaySizeCallback? = null

    /**
     * Set by the two transition methods right after the animator starts, not when it ends, so
     * during an animation it already holds the target size. Reading it before any button has been
     * clicked throws UninitializedPropertyAccessException.
     */
    lateinit var currentDisplaySize: DisplaySize

    /**
     * Will attach two controllers to the container.
     *
     * maximise
     * minimise
     */
    fun addScreenControllers(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: Dimensions,
        displaySize: DisplaySize,
        controllerContainer: FrameLayout,
        mediaView: View
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag addScreenControllers(): Will try to add displaySize controllers to media controller" }

        // Both buttons are anchored bottom-end in the same FrameLayout and overlap, so the code
        // keeps exactly one of them visible at a time.
        val fullscreenController = getControllerButton(
            gravity = Gravity.BOTTOM or Gravity.END,
            imageBitmapName = IconRes.MAXIMIZE_ICON
        )
        // A missing entry for this control type leaves contentDescription null rather than
        // failing.
        val maximizeButtonContentDescription =
            widgetBuilderMeta.payload.contentDescriptions[ControlType.MAXIMIZE]
        fullscreenController.contentDescription = maximizeButtonContentDescription?.value

        val minimiseController = getControllerButton(
            gravity = Gravity.BOTTOM or Gravity.END,
            imageBitmapName = IconRes.MINIMIZE_ICON
        )
        val minimizeButtonContentDescription =
            widgetBuilderMeta.payload.contentDescriptions[ControlType.MINIMIZE]
        minimiseController.contentDescription = minimizeButtonContentDescription?.value

        // The animator is rebuilt from the current layout params on every click, so each
        // transition starts from wherever the container actually is.
        fullscreenController.setOnClickListener {
            runFullscreenTransition(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                mediaView,
                fullscreenController,
                minimiseController,
                it
            )
        }
        controllerContainer.addView(fullscreenController)

        minimiseController.setOnClickListener {
            runMinimiseTransition(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                mediaView,
                minimiseController,
                fullscreenController,
                it
            )
        }
        controllerContainer.addView(minimiseController)

        // The button that leads to the other size is the one shown. Starting FULLSCREEN shows
        // minimise, and starting MINIMISED shows maximise.
        when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                minimiseController.visibility = View.VISIBLE
                fullscreenController.visibility = View.GONE
            }

            DisplaySize.MINIMISED -> {
                minimiseController.visibility = View.GONE
                fullscreenController.visibility = View.VISIBLE
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag addScreenControllers(): displaySize controllers added successfully. Default displaySize: $displaySize" }
    }

    /**
     * Provides ImageView with controller icon.
     */
    fun getControllerButton(gravity: Int, imageBitmapName: Int): ImageView {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getControllerButton() : " }

        // A missing bitmap throws IllegalStateException instead of returning an icon-less button,
        // and the exception reaches the caller of addScreenControllers.
        val imageBitmap = LayoutUtils.getControllerBitmap(
            widgetBuilderMeta.sdkInstance,
            widgetBuilderMeta.context,
            imageBitmapName
        ) ?: throw IllegalStateException(
            "getControllerButton() : Couldn't create controller button, imageBitmap is null."
        )

        val controllerContainer = ImageView(widgetBuilderMeta.context)
        // 48dp button with 8dp padding
        val imageButtonSize = (48 * widgetBuilderMeta.density).toInt()

        // For example, with a density of 2.0 the button is 96 px square and the padding is 16 px
        // per side, which leaves 64 px for the icon.
        val buttonSize = Dimensions(imageButtonSize, imageButtonSize)

        controllerContainer.setImageBitmap(imageBitmap)
        // FrameLayout params are used so that gravity can place the button, which means the button
        // must be added to a FrameLayout.
        val controlLayout = FrameLayout.LayoutParams(buttonSize.width, buttonSize.height)
        controlLayout.gravity = gravity
        val padding = (8 * widgetBuilderMeta.density).toInt()
        controllerContainer.setPadding(padding, padding, padding, padding)
        controllerContainer.layoutParams = controlLayout
        // Marked clickable so the ImageView receives the click listeners attached in
        // addScreenControllers.
        controllerContainer.isClickable = true

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getControllerButton() : completed" }
        return controllerContainer
    }

    /**
     * Provides the [AnimatorSet] for changing the image size.
     */
    fun getResizeValueAnimator(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: Dimensions,
        displaySize: DisplaySize,
        mediaView: View
    ): AnimatorSet {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator(): will try build animator according to displaySize=$displaySize" }

        // will try to handle change in layout
        val containerStyle = widgetBuilderMeta.payload.container.style

        // calculate change in size of the view
        val initialContainerDimension = Dimensions(
            primaryContainerLayout.layoutParams.width,
            primaryContainerLayout.layoutParams.height
        )

        // A WRAP_CONTENT (-2) or MATCH_PARENT (-1) height is a constant, not a size. It is
        // replaced with the measured height so interpolation starts from real pixels.
        if (initialContainerDimension.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            initialContainerDimension.height == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            initialContainerDimension.height =
                CacheUtils.getViewDimensions(primaryContainerLayout).height
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator(): initial view dimension=$initialContainerDimension" }

        // calculate the full screen image sizes
        val fullScreenMediaDimension =
            SizeUtils.getContainerSize(widgetBuilderMeta.screen, containerStyle)
        // The media height is scaled to keep the aspect ratio at the new width. For 1280x720 media
        // and a fullscreen width of 1080, the height is 720*1080/1280 = 607 after integer
        // division. Multiplying before dividing keeps precision, and a media width of zero throws
        // ArithmeticException.
        fullScreenMediaDimension.height =
            mediaDimension.height * fullScreenMediaDimension.width / mediaDimension.width
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator(): fullscreen video dimension=$fullScreenMediaDimension" }

        // calculate the minimised image sizes
        val minimisedMediaDimension = SizeUtils.resolveLayoutSize(
            dimension = widgetBuilderMeta.screen.dimensions,
            displaySizeStyle = containerStyle
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator(): minimised video dimension=$minimisedMediaDimension" }
        // The minimised media height is scaled the same way, against the resolved minimised width.
        minimisedMediaDimension.height =
            mediaDimension.height * minimisedMediaDimension.width / mediaDimension.width

        // and get the target view dimension
        val targetContainerDimension = when (displaySize) {
            // Called again instead of reusing fullScreenMediaDimension, whose height was replaced
            // by the aspect-scaled media height above. The container target therefore keeps the
            // container's own height.
            DisplaySize.FULLSCREEN -> {
                SizeUtils.getContainerSize(widgetBuilderMeta.screen, containerStyle)
            }

            DisplaySize.MINIMISED -> {
                SizeUtils.resolveLayoutSize(
                    dimension = widgetBuilderMeta.screen.dimensions,
                    displaySizeStyle = containerStyle
                )
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator(): target view dimension=$targetContainerDimension" }

        // Animates only a 0 to 1 fraction. The listener maps that fraction onto the start and
        // target sizes captured above, so the sizes are fixed when the animator is built.
        val changeViewSize = ValueAnimator.ofFloat(0.toFloat(), 1.toFloat())
        changeViewSize.addUpdateListener {
            onResizeAnimationUpdate(
                primaryContainerLayout,
                mediaContainer,
                initialContainerDimension,
                targetContainerDimension,
                displaySize,
                it
            )
        }

        // A second 0 to 1 animator drives the media view separately from the containers, because
        // media and containers have different start and end sizes.
        val changeImageSize = ValueAnimator.ofFloat(0.toFloat(), 1.toFloat())
        changeImageSize.addUpdateListener {
            onMediaAnimationUpdate(
                displaySize,
                mediaView,
                minimisedMediaDimension,
                fullScreenMediaDimension,
                it
            )
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator(): completed" }

        // Duration and interpolator set on the AnimatorSet apply to both children. Played
        // together, both animators run 300 ms in lockstep with an ease-in-out curve.
        return AnimatorSet().apply {
            playTogether(changeViewSize, changeImageSize)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
        }
    }

    /**
     * Updates the container view dimension to match animated value.
     */
    private fun onResizeAnimationUpdate(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        initialDimension: Dimensions,
        targetDimension: Dimensions,
        displaySize: DisplaySize,
        valueAnimator: ValueAnimator
    ) {
        // animatedFraction is the fraction after the interpolator, so the size changes slowly at
        // both ends of the 300 ms.
        updateContainerAnimatedDimension(
            primaryContainerLayout,
            mediaContainer,
            initialDimension,
            targetDimension,
            valueAnimator.animatedFraction,
            displaySize
        )
    }

    /**
     * Updates the content view dimension to match animated value.
     */
    private fun onMediaAnimationUpdate(
        displaySize: DisplaySize,
        mediaView: View,
        minimisedMediaDimension: Dimensions,
        fullScreenMediaDimension: Dimensions,
        valueAnimator: ValueAnimator
    ) {
        // The direction is picked from the target. Going fullscreen interpolates from the
        // minimised media size to the fullscreen one, and minimising does the reverse. The start
        // size is computed, not measured, so the media jumps to it on the first frame.
        when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                updateViewAnimatedDimension(
                    mediaView,
                    minimisedMediaDimension,
                    fullScreenMediaDimension,
                    valueAnimator.animatedFraction
                )
            }

            DisplaySize.MINIMISED -> {
                updateViewAnimatedDimension(
                    mediaView,
                    fullScreenMediaDimension,
                    minimisedMediaDimension,
                    valueAnimator.animatedFraction
                )
            }
        }
    }

    /**
     * Updates the container view dimension to match animated value.
     *
     * @param initialDimension Initial dimension of the container.
     * @param targetDimension  Target dimension of the container.
     * @param fractionCovered  The percentage of the animation covered. 0-1
     */
    private fun updateContainerAnimatedDimension(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        initialDimension: Dimensions,
        targetDimension: Dimensions,
        fractionCovered: Float,
        displaySize: DisplaySize
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag updateContainerAnimatedDimension(): will update the dimension for fraction=$fractionCovered and animating to displaySize: $displaySize" }

        // Linear interpolation from the start to the target size. For example, a start width of
        // 720, a target of 1080 and a fraction of 0.5 give 720 + 360*0.5 = 900, and toInt
        // truncates any fraction of a pixel.
        val finalWidth = (initialDimension.width +
            (targetDimension.width - initialDimension.width) * fractionCovered).toInt()

        // The height uses the same formula. The start height was already replaced by the measured
        // height when it was WRAP_CONTENT or MATCH_PARENT, so no negative constant takes part in
        // the math.
        val finalHeight = (initialDimension.height +
            (targetDimension.height - initialDimension.height) * fractionCovered).toInt()

        widgetBuilderMeta.sdkInstance.logger.log { "$tag updateContainerAnimatedDimension(): currentWidth= $finalWidth currentHeight=$finalHeight" }

        // update media container dimension, needed for correct place of controllers
        mediaContainer.layoutParams.apply {
            // The media container always takes the interpolated size so the controllers anchored
            // inside it move with the edges.
            width = finalWidth
            height = finalHeight
        }

        // update media container parent for correct closing button layout
        (mediaContainer.parent as View).apply {
            // The cast assumes mediaContainer is attached to a parent, and throws if its parent is
            // null.
            layoutParams.apply {
                width = finalWidth

                // Only a transition to fullscreen gives the parent an animated height. When
                // minimising, it stays WRAP_CONTENT on every frame so it follows the shrinking
                // media container.
                height = if (displaySize == DisplaySize.FULLSCREEN) {
                    finalHeight
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        // The primary container follows the same rule as the media container's parent: an animated
        // width always, and an animated height only toward FULLSCREEN.
        primaryContainerLayout.layoutParams.apply {
            width = finalWidth
            height = if (displaySize == DisplaySize.FULLSCREEN) {
                finalHeight
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag updateContainerAnimatedDimension(): updated dimensions for fraction=$fractionCovered and animating to displaySize: $displaySize" }
    }

    /**
     * Updates the content view dimension to match animated value.
     *
     * @param view              view to update
     * @param initialDimension  Initial dimension of the container.
     * @param targetDimension   Target dimension of the container.
     * @param fractionCovered   The percentage of the animation covered. 0-1
     */
    private fun updateViewAnimatedDimension(
        view: View,
        initialDimension: Dimensions,
        targetDimension: Dimensions,
        fractionCovered: Float
    ) {
        // Same interpolation as for the containers, applied between the two media sizes picked by
        // onMediaAnimationUpdate.
        val finalWidth = (initialDimension.width +
            (targetDimension.width - initialDimension.width) * fractionCovered).toInt()

        val finalHeight = (initialDimension.height +
            (targetDimension.height - initialDimension.height) * fractionCovered).toInt()

        widgetBuilderMeta.sdkInstance.logger.log { "$tag updateViewAnimatedDimension(): currentWidth= $finalWidth currentHeight=$finalHeight" }

        // updateLayoutParams casts to FrameLayout.LayoutParams, so mediaView must sit in a
        // FrameLayout. Its centre gravity keeps the media centred as it grows or shrinks.
        view.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.CENTER
            width = finalWidth
            height = finalHeight
        }
    }

    /**
     * Runs the resize animation to fullscreen and fires the display size change callbacks.
     */
    private fun runFullscreenTransition(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: Dimensions,
        mediaView: View,
        fullscreenController: ImageView,
        minimiseController: ImageView,
        view: View
    ) {
        val displaySize = DisplaySize.FULLSCREEN
        // A new AnimatorSet and listener are created per click, and the listener removes itself
        // when the animation ends.
        val animator = getResizeValueAnimator(
            primaryContainerLayout,
            mediaContainer,
            mediaDimension,
            displaySize,
            mediaView
        )
        val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                // Passes MINIMISED, the size being left, not the target. The callback from
                // handleBackgroundImage treats that as a signal to make the background image
                // visible as the nudge grows.
                notifyDisplaySizeChangeStart(DisplaySize.MINIMISED)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The primary container is assumed to be a child of a FrameLayout; any other
                // parent type makes this cast throw.
                val params: FrameLayout.LayoutParams =
                    primaryContainerLayout.layoutParams as FrameLayout.LayoutParams
                // After the animation ends, the fixed animated height is replaced by MATCH_PARENT
                // plus TOP gravity, so the fullscreen nudge keeps filling its parent when the
                // parent later resizes.
                params.gravity = params.gravity or Gravity.TOP
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                // The params object is assigned back so the view applies the changed values.
                primaryContainerLayout.layoutParams = params
                (mediaContainer.parent as View).updateLayoutParams {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                fullscreenController.visibility = View.GONE
                minimiseController.visibility = View.VISIBLE
                animator.removeListener(this)
                // The end notification passes the size that was reached, unlike the start
                // notification, which passes the size being left.
                notifyDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)
                (mediaView.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                }.also {
                    // Gravity is set back to centre on the media view after the last frame.
                    mediaView.layoutParams = it
                }
            }
        }
        animator.addListener(listener)
        animator.start()
        // Assigned right after start, so the property reports FULLSCREEN while the animation is
        // still running.
        currentDisplaySize = displaySize
    }

    /**
     * Runs the resize animation to minimised and fires the display size change callbacks.
     */
    private fun runMinimiseTransition(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: Dimensions,
        mediaView: View,
        minimiseController: ImageView,
        fullscreenController: ImageView,
        view: View
    ) {
        val displaySize = DisplaySize.MINIMISED
        val animator = getResizeValueAnimator(
            primaryContainerLayout,
            mediaContainer,
            mediaDimension,
            displaySize,
            mediaView
        )

        val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                val sdkInstance = widgetBuilderMeta.sdkInstance
                // Same cast as the fullscreen end handler, so the primary container must be inside
                // a FrameLayout here too.
                val contentContainerLayout =
                    primaryContainerLayout.layoutParams as FrameLayout.LayoutParams

                // Before the first frame, the container's FrameLayout params and the payload media
                // config are handed to LayoutUtils.applyFullscreenLayoutParams, and the per-frame
                // updates then shrink from there.
                LayoutUtils.applyFullscreenLayoutParams(
                    sdkInstance = sdkInstance,
                    primaryContainerLayout = contentContainerLayout,
                    mediaConfig = widgetBuilderMeta.payload.mediaConfig
                )

                // Passes FULLSCREEN, the size being left. The background callback hides the image
                // as soon as shrinking starts.
                notifyDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Unlike the fullscreen end handler, the container params are not reset here,
                // because each frame has already left the heights at WRAP_CONTENT.
                minimiseController.visibility = View.GONE
                fullscreenController.visibility = View.VISIBLE
                animator.removeListener(this)
                // Reports MINIMISED as the size that was reached, so the background callback keeps
                // the image hidden.
                notifyDisplaySizeChangeEnd(DisplaySize.MINIMISED)
                (mediaView.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                }.also {
                    mediaView.layoutParams = it
                }
            }
        }
        animator.addListener(listener)
        animator.start()
        // Assigned right after start, so the property reports MINIMISED while the animation is
        // still running.
        currentDisplaySize = displaySize
    }

    /**
     * Toggle controller buttons according to [mute].
     *
     * @param mute            if true (sound off) will show the audio off button, if false (sound on) will show the audio on button
     * @param audioOffButton  audio off button [View]
     * @param audioOnButton   audio on button [View]
     */
    fun handleAudioController(
        mute: Boolean,
        audioOffButton: View,
        audioOnButton: View
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag handleAudioController(): isMute=$mute" }
        // A true mute flag shows the audio-off button, and false shows the audio-on button.
        // Exactly one of the two is visible afterwards.
        if (mute) {
            audioOffButton.visibility = View.VISIBLE
            audioOnButton.visibility = View.GONE
        } else {
            audioOffButton.visibility = View.GONE
            audioOnButton.visibility = View.VISIBLE
        }
    }

    /**
     * Open so subclasses can react to size changes. The base version only forwards to
     * displaySizeListener and does nothing while it is null.
     */
    open fun notifyDisplaySizeChangeEnd(displaySize: DisplaySize) {
        displaySizeListener?.onDisplaySizeChangeEnd(displaySize)
    }

    /**
     * Forwards the start of a size change to displaySizeListener, which receives the size being
     * left, not the target.
     */
    open fun notifyDisplaySizeChangeStart(displaySize: DisplaySize) {
        displaySizeListener?.onDisplaySizeChangeStart(displaySize)
    }

    val primaryDisplaySize: DisplaySize
        @Throws(CouldNotCreateViewException::class)
        get() =
            containerStyle.displaySize
                ?: throw CouldNotCreateViewException("'displaySize' is not defined for primary container.")

    /**
     * Handle background image. Show/hide background image in case of
     * expanded/minimised mode
     */
    fun handleBackgroundImage(containerStyle: ContainerStyle, imageView: ImageView) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : " }
        // Only hides the image for a minimised start. For a fullscreen start, the image keeps its
        // current visibility.
        if (containerStyle.displaySize == DisplaySize.MINIMISED) {
            imageView.visibility = View.GONE
        }
        // With the transitions, a fullscreen change shows the image at start and leaves it visible
        // at end. A minimise change hides it at start and keeps it hidden at end.
        displaySizeListener = object : DisplaySizeCallback {

            override fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize) {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd(): currentDisplaySize: $currentDisplaySize" }
                // Hides the image again at the end of a minimise transition. The end of a
                // fullscreen transition leaves visibility unchanged.
                if (currentDisplaySize == DisplaySize.MINIMISED) {
                    imageView.visibility = View.GONE
                }
            }

            override fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize) {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart(): currentDisplaySize: $currentDisplaySize" }
                // At start, a MINIMISED argument means the nudge is growing, so the image is
                // shown. A FULLSCREEN argument means it is shrinking, so the image is hidden.
                val visibility = if (currentDisplaySize == DisplaySize.MINIMISED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                imageView.visibility = visibility
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : completed" }
    }

    /**
     * Shows the controller and, if [autoHide] is set, hides it after 1.5 sec.
     */
    fun showMediaController(controllerView: View, autoHide: Boolean) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag showMediaController(): " }
        // The early return stops a second fade-in from running on an already visible controller,
        // and stops another delayed hide from being queued.
        if (controllerView.visibility == View.VISIBLE) {
            return
        }

        val fadeAnimation =
            AnimationUtils.loadAnimation(widgetBuilderMeta.context, AnimationRes.FADE_IN)
        fadeAnimation.duration = 300L
        // fillAfter keeps the end state of the fade-in once the 300 ms are over.
        fadeAnimation.fillAfter = true

        controllerView.animation = fadeAnimation
        controllerView.visibility = View.VISIBLE
        // The hide is posted on the view's message queue 1500 ms later. A hide posted by an
        // earlier call is not cancelled, so it can fire sooner than 1.5 s after a later show.
        if (autoHide) {
            // Any Throwable from posting is logged at level 1 and not rethrown, so the controller
            // stays visible.
            try {
                controllerView.postDelayed({
                    hideMediaController(controllerView)
                }, 1500L)
            } catch (ex: Throwable) {
                widgetBuilderMeta.sdkInstance.logger.log(1, ex) { "$tag showMediaController(): " }
            }
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag showMediaController(): completed" }
    }

    /**
     * Hides the provided view
     * @see showMediaController
     */
    private fun hideMediaController(view: View) {
        // Return if view is already hidden
        if (view.visibility == View.GONE) {
            // The early return stops a fade-out from replaying on a view that is already hidden.
            return
        }

        val fadeAnimation =
            AnimationUtils.loadAnimation(widgetBuilderMeta.context, AnimationRes.FADE_OUT)

        fadeAnimation.duration = 300L
        // fillAfter is off because the view is set to GONE at the same time, so no end state needs
        // to persist.
        fadeAnimation.fillAfter = false

        view.animation = fadeAnimation
        view.visibility = View.GONE
    }

    /**
     * An unchecked cast: a payload style of any other type throws ClassCastException here and in
     * primaryDisplaySize. getResizeValueAnimator declares a local containerStyle with the same
     * name that hides this property.
     */
    val containerStyle get() = widgetBuilderMeta.payload.container.style as ContainerStyle
}
