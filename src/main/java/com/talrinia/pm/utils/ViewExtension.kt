package com.talrinia.pm.utils

import android.animation.Animator
import android.view.View

/**
 * Lifts the view to a translationZ of 50 and animates it back to 0 over 800 ms. The listener
 * callbacks are empty.
 */
fun View.makeViewVisibleWithZTransition() {
    // Start raised above the resting elevation
    translationZ = 50f
    // Animate back down to the resting elevation
    animate()
        .translationZ(0f)
        .setDuration(800)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        .start()
}
