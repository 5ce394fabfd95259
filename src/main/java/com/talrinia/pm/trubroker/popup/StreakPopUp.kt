/*
 * Shows a one-off dialog that celebrates a month streak, with a Lottie animation above two texts.
 * onStart sizes the window from the screen and makes its background transparent. onViewCreated
 * fills both texts while they are still invisible. After a delay it shrinks and lifts the
 * animation, and when that ends it reveals the texts. Only the month text is painted with a
 * horizontal two-colour gradient.
 */
package com.talrinia.pm.trubroker.popup

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.pm.R

/**
 * Holds its streak count and name as constructor arguments, not arguments in a Bundle, so a popup
 * the system recreates has lost them and closes at once (see onCreate).
 */
class StreakPopUp(val monthStreakCount: Int = 0, val name: String = "") : DialogFragment() {

    /**
     * The timing and scale constants work together: one second after the view is created, the
     * Lottie view spends half a second shrinking to half size and rising by its height divided by
     * 3.5.
     */
    companion object {
        private const val ANIMATION_DELAY_MS = 1000L
        private const val ANIMATION_DURATION_MS = 500L
        private const val SCALE_FACTOR = 0.5f
        private const val TRANSLATION_DIVISOR = 3.5f
        private const val WINDOW_HEIGHT_PERCENT = 0.4f
        private const val WINDOW_WIDTH_PERCENT = 0.9f

        // Gradient color constants
        private const val GRADIENT_START_COLOR = "#FD5900"
        private const val GRADIENT_END_COLOR = "#FFDE00"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A popup the system recreates has lost its streak count and name, so it closes at once
        // rather than show empty ones.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.streak_pop_up, container, false)

    override fun onStart() {
        super.onStart()

        // Set transparent background
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set custom width & height
        dialog?.window?.let { window ->
            val height = (resources.displayMetrics.heightPixels * WINDOW_HEIGHT_PERCENT).toInt()
            // On a 1080 by 2400 pixel screen the dialog becomes 972 wide and 960 tall.
            val width = (resources.displayMetrics.widthPixels * WINDOW_WIDTH_PERCENT).toInt()
            // The window's attributes are edited and then assigned back, because the new size
            // takes effect only once the params are set on the window again.
            window.attributes.apply {
                this.height = height
                this.width = width
                window.attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lottieView = view.findViewById<LottieAnimationView>(R.id.lottieView)
        val tvMonthStreak = view.findViewById<AppCompatTextView>(R.id.tv_month_streak)
        val tvSuccessfulStreak = view.findViewById<AppCompatTextView>(R.id.tv_streak_successful)

        // initially hide texts
        tvMonthStreak.alpha = 0f
        // Alpha 0 keeps both texts in the layout, so their space is already reserved and nothing
        // shifts when they appear.
        tvSuccessfulStreak.alpha = 0f

        tvMonthStreak.text =
            getString(R.string.str_month_Streak, monthStreakCount) // set month streak text
        tvSuccessfulStreak.text =
            getString(R.string.str_streak_successful, name, monthStreakCount)  // set streak success text

        lottieView.postDelayed({
            // The view's height is read when the delayed runnable runs, after layout. A 700 pixel
            // tall view therefore moves up by 200 pixels.
            lottieView.animate()
                .scaleX(SCALE_FACTOR)
                .scaleY(SCALE_FACTOR)
                .translationY(-lottieView.height.toFloat() / TRANSLATION_DIVISOR)
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction {
                    tvMonthStreak.alpha = 1f
                    // This is posted so that it runs after the view has been laid out. It measures
                    // the text width so that the gradient spans exactly the drawn text.
                    tvMonthStreak.post {
                        val textPaint = tvMonthStreak.paint
                        val textWidth = textPaint.measureText(tvMonthStreak.text.toString())
                        val textHeight =  tvMonthStreak.height.toFloat()
                        // The shader goes from x 0 to the text width. CLAMP repeats the end
                        // colours past either edge, and the view must be invalidated before the
                        // new paint is drawn.
                        textPaint.shader = LinearGradient(
                            0f, 0f, textWidth, 0f,
                            intArrayOf(Color.parseColor(GRADIENT_START_COLOR), Color.parseColor(GRADIENT_END_COLOR)),
                            null,
                            Shader.TileMode.CLAMP
                        )
                        tvMonthStreak.invalidate()
                    }
                    // The second text appears at the same moment, with its normal colour and no
                    // gradient.
                    tvSuccessfulStreak.alpha = 1f
                }
                .start()
        }, ANIMATION_DELAY_MS)
    }
}
