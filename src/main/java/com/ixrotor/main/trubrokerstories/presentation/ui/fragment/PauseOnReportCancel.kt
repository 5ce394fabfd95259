/*
 * Zero-argument callback that pauses the fragment's player and does nothing if the player is null.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

internal class PauseOnReportCancel(private val fragment: TruBrokerStoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.player?.pause()
    }
}
