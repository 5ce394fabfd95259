/*
 * Turns an ingestion result into loader visibility. Loading shows the frame and plays its
 * animation. Every other non-null result hides the frame and cancels the animation.
 */
package com.ixrotor.main.trubroker.presentation.fragments

/**
 * Shows the loader while the metrics ingestion is loading and hides it otherwise.
 */
internal class LoaderStateHandler(
    private val fragment: TruBrokerAgentDetailFragment
) {
    suspend operator fun invoke(result: com.talrinia.common.model.ApiResult<Unit>?) {
        // A null result leaves the loader as it is.
        if (result == null) return
        when (result) {
            is com.talrinia.common.model.ApiLoading -> {
                fragment.flLoader.visibility = android.view.View.VISIBLE
                fragment.loaderAnimation.playAnimation()
            }

            else -> {
                fragment.flLoader.visibility = android.view.View.GONE
                fragment.loaderAnimation.cancelAnimation()
            }
        }
    }
}
