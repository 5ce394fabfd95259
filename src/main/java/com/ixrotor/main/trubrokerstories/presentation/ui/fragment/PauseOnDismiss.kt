/*
 * Callback that pauses the fragment's player, or does nothing when no player exists.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

internal class PauseOnDismiss(private val fragment: TruBrokerStoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.player?.pause()
    }
}
