/*
 * After a 500 ms wait, shows the stories onboarding with the given stories when the view model
 * allows it, then marks it as shown.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import kotlinx.coroutines.delay
import app.listing.model.TruBrokerStoryUiModel

internal class StoriesOnboardingCollector(
    private val fragment: TruBrokerAgentDetailFragment,
    private val agentStories: TruBrokerStoryUiModel
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // delay suspends, so cancelling the calling coroutine during the wait skips the
        // onboarding.
        delay(500L)
        if (fragment.truBrokerAgentStoriesViewModel.shouldShowTruBrokerDpvStoriesOnboarding()) {
            fragment.showTruBrokerDpvStoriesOnboarding(agentStories)
            fragment.truBrokerAgentStoriesViewModel.truBrokerDpvStoriesOnboardingShown()
        }
    }
}
