package com.ixrotor.main.trubrokerstories.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bayut.bayuteg.R
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener

/**
 * Full-screen overlay that plays six gesture hints one after another: tap right, tap left, swipe
 * left, swipe right, press and swipe down. A tap skips the current hint, and the skip text ends
 * the whole sequence.
 */
class TruBrokerPlayerOnboarding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var flOnboardingContainer: FrameLayout

    private lateinit var clTapRight: ConstraintLayout
    private lateinit var ivTapRight: ImageView
    private lateinit var clTapLeft: ConstraintLayout
    private lateinit var ivTapLeft: ImageView
    private lateinit var clSwipeLeft: ConstraintLayout
    private lateinit var ivSwipeLeft: ImageView
    private lateinit var clSwipeRight: ConstraintLayout
    private lateinit var ivSwipeRight: ImageView
    private lateinit var clPress: ConstraintLayout
    private lateinit var ivPress: ImageView
    private lateinit var clSwipeDown: ConstraintLayout
    private lateinit var ivSwipeDown: ImageView

    private lateinit var tvSkip: TextView

    /**
     * Used to trigger the next animation when the current one ends
     **/
    private val animationListener: TruBrokerOnboardingAnimatorListener by lazy { TruBrokerOnboardingAnimatorListener(this) }

    /**
     * The current animation used to step-trough the onboarding animation steps
     **/
    private var currentAnimation: ViewPropertyAnimator? = null

    /**
     * The current step used to step-trough the onboarding animation steps
     **/
    private var step = 0

    /**
     * The number of millis to delay the start of an animation
     */
    private var animationDelay = 500L

    /**
     * The duration of a single animation step in millis
     */
    private var animationDuration = 1_500L

    /**
     * Used to notify the parent that the onboarding has reached the end
     */
    var onOnboardingEnded: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tru_broker_story_player_onboarding, this, true)

        flOnboardingContainer = findViewById(R.id.fl_onboarding_container)
        flOnboardingContainer.setSafeClickListener {
            // Cancelling ends the current step, so the listener moves on to the next one
            currentAnimation?.cancel()
        }

        //
        // Setup the animations elements for tap right item
        //
        clTapRight = findViewById(R.id.cl_tap_right)
        ivTapRight = findViewById(R.id.iv_tap_right)

        //
        // Setup the animations elements for tap left item
        //
        clTapLeft = findViewById(R.id.cl_tap_left)
        ivTapLeft = findViewById(R.id.iv_tap_left)

        //
        // Setup the animations elements for swipe left item
        //
        clSwipeLeft = findViewById(R.id.cl_swipe_left)
        ivSwipeLeft = findViewById(R.id.iv_swipe_left)

        //
        // Setup the animations elements for swipe right item
        //
        clSwipeRight = findViewById(R.id.cl_swipe_right)
        ivSwipeRight = findViewById(R.id.iv_swipe_right)

        //
        // Setup the animations elements for press item
        //
        clPress = findViewById(R.id.cl_press)
        ivPress = findViewById(R.id.iv_press)

        //
        // Setup the animations elements for swipe down item
        //
        clSwipeDown = findViewById(R.id.cl_swipe_down)
        ivSwipeDown = findViewById(R.id.iv_swipe_down)

        //
        // Setup the skip text view
        //
        tvSkip = findViewById(R.id.tv_skip)
        tvSkip.setSafeClickListener {
            endOnboarding()
        }

        // Inset padding is applied to this view so the hints and the skip button stay clear of the
        // system bars.
        InsetHelper.applyInsetPadding(this, true, true, false, false)
    }

    private fun endOnboarding() {
        // Cancel current animation
        currentAnimation?.setListener(null)
        currentAnimation?.cancel()
        // Clearing the reference means a later tap on the container has no animation to cancel.
        currentAnimation = null

        // Notify parent about the status
        onOnboardingEnded?.invoke()
    }

    /**
     * Only the animator listener calls this. Advancing past step 5 ends the onboarding.
     */
    internal fun nextStep() {
        step += 1
        playOnboardingStep()
    }

    private fun playOnboardingStep() {
        // Each step hides the previous step's group and shows its own, so only one hint is visible
        // at a time. Step 0 hides nothing because nothing was shown before it.
        when (step) {
            0 -> {
                // Tap right
                clTapRight.visibility = VISIBLE

                // Animate the tap indicator
                currentAnimation = ivTapRight.animate()
                    .setStartDelay(animationDelay)
                    .setDuration(animationDuration)
                    .setUpdateListener {
                        // The animated value is the animator's progress, from 0 to 1 over the
                        // step's duration.
                        val start = it.animatedValue as Float
                        // Folds progress into a triangle wave: it rises from 0 to 0.5 at the
                        // midpoint and falls back to 0 at the end.
                        val up = if (start <= .5f) start else 1f - start
                        // Shrinks by up to 10% and then grows back. At progress 0.25, up is 0.25
                        // and scale is 0.95. At 0.5 the scale is 0.9, and at 1 it is 1 again.
                        val scale = 1f - up * 2f * 0.1f
                        ivTapRight.scaleX = scale
                        ivTapRight.scaleY = scale
                    }.setInterpolator(AccelerateDecelerateInterpolator())
            }

            1 -> {
                // Tap left
                clTapRight.visibility = GONE
                clTapLeft.visibility = VISIBLE

                // Animate the tap indicator
                currentAnimation = ivTapLeft.animate()
                    .setStartDelay(animationDelay)
                    .setDuration(animationDuration)
                    .setUpdateListener {
                        // Same as the tap-right step: the image shrinks to 0.9 at the midpoint and
                        // returns to full size.
                        val start = it.animatedValue as Float
                        val up = if (start <= .5f) start else 1f - start
                        val scale = 1f - up * 2f * 0.1f
                        ivTapLeft.scaleX = scale
                        ivTapLeft.scaleY = scale
                    }.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            }

            2 -> {
                // Swipe left
                clTapLeft.visibility = GONE
                clSwipeLeft.visibility = VISIBLE

                // Animate the swipe indicator
                currentAnimation = ivSwipeLeft.animate()
                    .setStartDelay(animationDelay)
                    .setDuration(animationDuration)
                    .setUpdateListener {
                        val start = it.animatedValue as Float

                        // Move the image along with the animation progress
                        val params = ivSwipeLeft.layoutParams as ConstraintLayout.LayoutParams
                        // The bias runs from 1 to 0, so the image slides from the right edge to
                        // the left as progress goes from 0 to 1.
                        params.horizontalBias = 1 - start
                        // Reassigning the layout params makes the view lay out again with the new
                        // bias.
                        ivSwipeLeft.layoutParams = params
                    }
            }

            3 -> {
                // Swipe right
                clSwipeLeft.visibility = GONE
                clSwipeRight.visibility = VISIBLE

                // Animate the swipe indicator
                currentAnimation = ivSwipeRight.animate()
                    .setStartDelay(animationDelay)
                    .setDuration(animationDuration)
                    .setUpdateListener {
                        val start = it.animatedValue as Float

                        // Move the image along with the animation progress
                        val params = ivSwipeRight.layoutParams as ConstraintLayout.LayoutParams
                        // The bias runs from 0 to 1, moving the image from left to right.
                        params.horizontalBias = start
                        ivSwipeRight.layoutParams = params
                    }
            }

            4 -> {
                // Press
                clSwipeRight.visibility = GONE
                clPress.visibility = VISIBLE

                // Animate the press indicator
                currentAnimation = ivPress.animate()
                    .setStartDelay(animationDelay)
                    .setDuration(animationDuration)
                    .setUpdateListener {
                        val start = it.animatedValue as Float
                        // A one-way shrink with no return: the scale goes from 1 at the start to
                        // 0.9 at the end.
                        val scale = 1f - start * 0.1f
                        ivPress.scaleX = scale
                        ivPress.scaleY = scale
                    }.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            }

            5 -> {
                // Swipe down
                clPress.visibility = GONE
                clSwipeDown.visibility = VISIBLE

                // Animate the swipe indicator
                currentAnimation = ivSwipeDown.animate()
                    .setStartDelay(animationDelay)
                    .setDuration(animationDuration)
                    .setUpdateListener {
                        val start = it.animatedValue as Float

                        // Move the image along with the animation progress
                        val params = ivSwipeDown.layoutParams as ConstraintLayout.LayoutParams
                        // Only the top half of the track is used: the bias goes from 0 to 0.5.
                        params.verticalBias = start * 0.5f
                        ivSwipeDown.layoutParams = params
                    }
            }

            else -> {
                // Mark the end of the onboarding
                endOnboarding()
                // Returning here skips attaching the listener, so no further step is scheduled
                // after the last one.
                return
            }
        }

        // The listener calls nextStep when this animation ends. That is what chains the steps from
        // 0 through 5 and then into the end branch.
        currentAnimation?.setListener(animationListener)
        currentAnimation?.start()
    }

    /**
     * Plays the current step without advancing it, so the first call starts at step 0.
     */
    fun startOnboarding() {
        playOnboardingStep()
    }

}
