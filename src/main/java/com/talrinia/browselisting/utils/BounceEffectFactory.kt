/*
 * Gives a RecyclerView a springy overscroll at its bottom edge in place of the platform glow. The
 * factory hands RecyclerView one anonymous EdgeEffect per edge. Pulls shift the whole list's
 * translationY, and a release or an absorbed fling starts a SpringAnimation that pulls
 * translationY back to 0. Each pull cancels any running spring, so the finger and the spring never
 * fight.
 */
package com.talrinia.browselisting.utils

import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Canvas

class BounceEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int) = object: EdgeEffect(recyclerView.context) {

        // Kept so that later pulls can cancel it and isFinished can report whether it is still
        // running.
        var translationAnim: SpringAnimation? = null

        private fun createAnim() = SpringAnimation(recyclerView, DynamicAnimation.TRANSLATION_Y)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(0.75f)
                    .setStiffness(1500f)
            )

        private fun handlePull(deltaDistance: Float) {
            if (direction == DIRECTION_BOTTOM) {
                // Bottom
                val translationYDelta = -1 * recyclerView.width * deltaDistance * 0.5f
                recyclerView.translationY += translationYDelta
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
        override fun draw(canvas: Canvas?) = false
        override fun isFinished() = translationAnim?.isRunning != true
        override fun onRelease() {
            super.onRelease()
            if (recyclerView.translationY != 0f) {
                translationAnim = createAnim()?.apply { start() }
            }
        }
        override fun onAbsorb(velocity: Int) {
            super.onAbsorb(velocity)
            if (direction == DIRECTION_BOTTOM) {
                // Bottom
                val finalVelocity = velocity * -1 * 0.5f
                translationAnim?.cancel()
                translationAnim = createAnim()
                    .setStartVelocity(finalVelocity)
                    ?.apply { start() }
            }
        }
    }
}
