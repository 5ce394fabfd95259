/*
 * When the animation ends, it makes the given view INVISIBLE, so the view keeps its layout space.
 * Start and repeat do nothing.
 */
package com.talrinia.browselisting.detailrevision2

import android.view.View
import android.view.animation.Animation

class ViewHideAnimationListener(private val view:View) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {}
}
