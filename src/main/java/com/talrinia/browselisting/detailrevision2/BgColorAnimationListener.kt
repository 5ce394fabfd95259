/*
 * Animator listener whose four callbacks all do nothing, so attaching it changes no stage of an
 * animation.
 */
package com.talrinia.browselisting.detailrevision2

import android.animation.Animator

class BgColorAnimationListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
