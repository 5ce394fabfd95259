/*
 * Collects the story metrics result flow: loading and error states hide the metrics row, while a
 * success passes its data to the fragment to show the current story's metrics.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import android.view.View
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StoryMetricsCollector(private val fragment: TruBrokerStoryFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.storyMetrics.collectLatest { result ->
            when (result) {
                is ApiLoading -> {
                    fragment.llMetrics.visibility = View.GONE
                }
                is ApiError -> {
                    fragment.llMetrics.visibility = View.GONE
                }
                is ApiSuccess -> {
                    // This branch does not set the metrics row's visibility itself; that is left
                    // to updateCurrentStoryMetrics.
                    fragment.updateCurrentStoryMetrics(result.data)
                }
            }
        }
    }
}
