/*
 * Passes each stories value to the fragment's listing-carousel handler.
 */
package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the listing-carousel TruBroker stories and hands them to the
 * fragment.
 */
internal class ListingCarouselStoriesLauncher(
    private val fragment: ProjectsSearchResultFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(fragment) {
        // collectLatest cancels a handler call that is still suspended when a newer value arrives,
        // so only the latest stories finish handling.
        listingCarouselViewModel.truBrokerStories
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .collectLatest { onTruBrokerListingCarouselStoriesCollect(it) }
    }
}
