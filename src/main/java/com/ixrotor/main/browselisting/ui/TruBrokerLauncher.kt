package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the TruBroker data and hands each value to the fragment.
 */
internal class TruBrokerLauncher(
    private val fragment: ProjectsSearchResultFragment,
) {
    /**
     * Every value is forwarded while STARTED or above; handling is left to the fragment.
     */
    suspend operator fun invoke(scope: CoroutineScope) = with(fragment) {
        viewModel.truBrokerData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { onTruBrokerCollect(it) }
    }
}
