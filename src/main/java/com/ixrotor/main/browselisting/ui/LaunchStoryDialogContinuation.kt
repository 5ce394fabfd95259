/*
 * Runs as a coroutine body that picks the first story group whose first entry has a non-blank id
 * and shows a Facebook or Instagram onboarding dialog for it, anchored at the carousel's first
 * story position. create builds a fresh instance bound to the same fragment and stories, invoke
 * runs that instance's invokeSuspend at once, and invokeSuspend does all the work without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixrotor.main.browselisting.ui

import com.bayut.bayuteg.R
import com.ixrotor.main.trubrokerstories.presentation.ui.views.FacebookStoryOnboardingDialog
import com.ixrotor.main.trubrokerstories.presentation.ui.views.InstagramStoryOnboardingDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.listing.model.TruBrokerStoryUiModel
import storytype.StoryType

/**
 * Coroutine body that shows the story onboarding dialog for the first story whose first entry
 * has a non-blank id, anchored at the carousel's first story position.
 */
@Suppress("UNCHECKED_CAST")
private class LaunchStoryDialogContinuation(
    private val fragment: ProjectsSearchResultFragment,
    private val stories: List<TruBrokerStoryUiModel>,
    completion: Continuation<Unit>?,
) : SuspendLambda(
    arity = 2,
    completion = completion as Continuation<Any?>?,
), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LaunchStoryDialogContinuation(fragment, stories, completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as LaunchStoryDialogContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The position is null when the fragment has no carousel; the body then returns Unit and
        // shows no dialog.
        val storyPosition = fragment.truBrokerListingStoriesCarousel?.firstStoryPosition
        // Needs at least one group whose first entry has a non-blank id, and each group checked
        // before it must have a non-empty stories list, or first() throws; this lookup runs before
        // the null check on the position.
        return stories.first {
            !it.stories.first().id.isBlank()
        }.let { truBrokerStory ->
            if (storyPosition == null) return Unit
            // Any story type other than FACEBOOK gets the Instagram dialog.
            if (fragment.listingCarouselViewModel.storyType == StoryType.FACEBOOK) {
                FacebookStoryOnboardingDialog(
                    ctx = fragment.requireContext(),
                    isRtl = fragment.resources.getBoolean(R.bool.is_right_to_left),
                    showStoryAtPosition = storyPosition,
                    truBrokerStory = truBrokerStory
                ).show()
            } else {
                InstagramStoryOnboardingDialog(
                    ctx = fragment.requireContext(),
                    isRtl = fragment.resources.getBoolean(R.bool.is_right_to_left),
                    showStoryAtPosition = storyPosition,
                    truBrokerStory = truBrokerStory
                ).show()
            }
            Unit
        }
    }
}
