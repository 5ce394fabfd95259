/*
 * Exposes the repository's seen stories directly, adding no logic of its own.
 */
package com.ixrotor.main.trubrokerstories.domain

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository

class SeenStoriesUseCase (
    private val truBrokerStoryRepository: TruBrokerStoryRepository
) {

     operator fun invoke() = truBrokerStoryRepository.getSeenStories()
}
