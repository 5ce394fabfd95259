/*
 * Gives a horizontal RecyclerView a springy overscroll at its left and right edges in place of the
 * glow. Each pull shifts the list's translationX away from the pulled edge and cancels any running
 * spring. A release, or a fling that hits the edge, starts a SpringAnimation that pulls
 * translationX back to 0. Its stiffness of 200 is far softer than the 1500 used for the vertical
 * bounce, so the list settles more slowly.
 */
package com.talrinia.browselisting.utils

import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Canvas

class HorizontalBounceFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int) = object: EdgeEffect(recyclerView.context) {

        var translationAnim: SpringAnimation? = null

        private fun createAnim() = SpringAnimation(recyclerView, DynamicAnimation.TRANSLATION_X)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(0.75f)
                    .setStiffness(200.0f)
            )

        private fun handlePull(deltaDistance: Float) {
            if (direction == DIRECTION_LEFT) {
                // LEFT
                val translationYDelta = 1 * recyclerView.width * deltaDistance * .3f
                recyclerView.translationX += translationYDelta
                translationAnim?.cancel()
            }
            if (direction == DIRECTION_RIGHT) {
                // RIGHT
                val translationYDelta = -1 * recyclerView.width * deltaDistance  * .3f
                recyclerView.translationX += translationYDelta
                translationAnim?.cancel()
            }
        }
        override fun onPull(deltaDistance: Float) {
            super.onPull(deltaDistance)
            handlePull(deltaDistance)
        }

        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)
            handlePull(deltaDistance)
        }
        // Returning false draws no glow and asks for no further frame from this edge effect.
        override fun draw(canvas: Canvas?) = false
        override fun isFinished() = translationAnim?.isRunning != true
        override fun onRelease() {
            super.onRelease()
            if (recyclerView.translationX != 0f) {
                translationAnim = createAnim()?.apply { start() }
            }
        }
        override fun onAbsorb(velocity: Int) {
            super.onAbsorb(velocity)
            if (direction == DIRECTION_LEFT) {
                // LEFT
                val finalVelocity = velocity * 1 * 0.4f
                translationAnim?.cancel()
                translationAnim = createAnim()
                    .setStartVelocity(finalVelocity)
                    ?.apply { start() }
            }
            if (direction == DIRECTION_RIGHT) {
                // RIGHT
                val finalVelocity = velocity * -1 * 0.4f
                translationAnim?.cancel()
                translationAnim = createAnim()
                    .setStartVelocity(finalVelocity)
                    ?.apply { start() }
            }
        }
    }
}
