@file:JvmName("ViewAnimations")

package com.ixrotor.main.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation

/**
 * a function to show view and run a slide up animation
 * @param duration set the animation duration
 */
fun View.slideUp(duration: Int = 2000) {
    // The view is made visible before the translate starts, so the slide is seen.
    visibility = View.VISIBLE
    // Translates from one view height below its position back to its resting place.
    val animate = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
    animate.duration = duration.toLong()
    animate.fillAfter = true
    startAnimation(animate)
}

/**
 * a function to show view with slide down  animation
 * @param duration set the animation duration
 */
fun View.slideDown(duration: Int = 2000) {
    visibility = View.VISIBLE
    val animate = TranslateAnimation(0f, 0f, 0f, height.toFloat())
    animate.duration = duration.toLong()
    animate.fillAfter = true
    startAnimation(animate)
}

/**
 * a function to collapse a view with animation
 * @param duration not used; the animation duration follows the view's height
 */
fun View.collapse(duration: Long = 2000) {
    // Uses the last measured height, so the view must have been laid out; a zero height gives a
    // zero duration.
    val initialHeight = measuredHeight

    val a = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            // At the final frame the view is hidden instead of set to zero height, leaving its
            // layout height at its last animated value.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                val layoutParams = layoutParams
                // With initialHeight 300 and interpolatedTime 0.5 the height becomes 150.
                layoutParams.height = (initialHeight - (initialHeight * interpolatedTime).toInt())
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    a.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }


    })
    // 1dp/ms
    a.duration = (initialHeight / resources.displayMetrics.density).toInt().toLong()
    startAnimation(a)
}

/**
 * a function to fade out a view with animation
 * @param duration set the animation duration
 */
fun View.fadeOut(duration: Long = 2000, startOffset: Long = 1000) {

    val fadeOut: Animation = AlphaAnimation(1f, 0f)
    fadeOut.interpolator = AccelerateInterpolator()
    fadeOut.startOffset = startOffset
    fadeOut.duration = duration
    // The fade runs inside a set, but the listener sits on the inner fade, which hides the view
    // when it ends.
    val animation = AnimationSet(false)
    animation.addAnimation(fadeOut)
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }


    })
    startAnimation(animation)
}

fun View.setCellWidth() {
    val displayMetrics = resources.displayMetrics
    val width =  displayMetrics.widthPixels
    val layoutParams = this.layoutParams
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Sets the width to 91% of the screen width, so 1080 px gives 982 px.
    layoutParams.width = (width - (width * 9).toFloat() / 100).toInt()
    this.layoutParams = layoutParams
}
