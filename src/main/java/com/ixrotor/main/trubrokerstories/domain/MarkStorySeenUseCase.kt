/*
 * Records that a story was seen by calling the repository on the IO dispatcher. The mark is tied
 * to this device's id from preferences, not to a user.
 */
package com.ixrotor.main.trubrokerstories.domain

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository
import com.talrinia.common.preference.PreferenceHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkStorySeenUseCase(
    private val truBrokerStoryRepository: TruBrokerStoryRepository,
    private val preferenceHandler: PreferenceHandler
) {
    suspend operator fun invoke(
        storyId: String
    ) = withContext(
        Dispatchers.IO
    )
    {
        // This is read inside the IO context, so the preference lookup also happens off the
        // caller's thread.
        val deviceId = preferenceHandler.deviceId

        truBrokerStoryRepository.markStoryAsSeen(deviceId, storyId)
    }
}
