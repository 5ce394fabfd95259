/*
 * Follows the shared mute state in TruBrokerStoryMuteHolder and applies each value to both the
 * player volume and the sound icon, so the two stay in step.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import com.ixrotor.main.trubrokerstories.utils.TruBrokerStoryMuteHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MuteCollector(private val fragment: TruBrokerStoryFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TruBrokerStoryMuteHolder.isMute.collectLatest { isMuted ->
            fragment.setPlayerVolume(isMuted)
            fragment.setSoundIcon(isMuted)
        }
    }
}
