package com.talrinia.browselisting.listing.ui.fragment

import android.animation.Animator
import android.view.View

/**
 * Runs the commute based search teachmarks: one animation at a time, played over a background
 * view that dims the screen behind the onboarding card.
 */
class CBSTeachmarksAnimatorManager private constructor() {

    private var animator: Animator? = null
    private var backgroundView: View? = null

    /**
     * Starts the given teachmarks animation over the background view, stopping any running one.
     */
    fun startAnimation(animator: Animator, backgroundView: View?) {
        stopAnimation()
        this.animator = animator
        this.backgroundView = backgroundView
        backgroundView?.visibility = View.VISIBLE
        animator.start()
    }

    /**
     * Hides the background view; the animation itself goes on.
     */
    fun dismissBackgroundView() {
        backgroundView?.visibility = View.GONE
        backgroundView = null
    }

    /**
     * Ends the animation and hides its background view.
     */
    fun stopAnimation() {
        animator?.cancel()
        animator = null
        dismissBackgroundView()
    }

    companion object {
        @Volatile
        private var instance: CBSTeachmarksAnimatorManager? = null

        @JvmStatic
        fun getInstance(): CBSTeachmarksAnimatorManager =
            instance ?: synchronized(this) {
                instance ?: CBSTeachmarksAnimatorManager().also { instance = it }
            }
    }
}
