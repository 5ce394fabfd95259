package com.ixrotor.main.trubrokerstories.presentation.ui.views

import android.animation.Animator

/**
 * Used to trigger the next animation when the current one finishes
 */
internal class TruBrokerOnboardingAnimatorListener(
    private val onboarding: TruBrokerPlayerOnboarding
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * An Animator also calls onAnimationEnd after it is cancelled, so cancelling a step advances
     * the sequence just as finishing it does.
     */
    override fun onAnimationEnd(animation: Animator) = onboarding.nextStep()

    /**
     * Nothing is done here because onAnimationEnd follows and advances the step.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
