/*
 * Shows the fragment's loader and plays its animation while the agent leads result is loading, and
 * hides it and cancels the animation for any other result.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.view.View
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult

internal class AgentLeadsLoaderCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun handle(result: ApiResult<Unit>?) {
        // A null result leaves the loader as it is.
        result ?: return
        if (result is ApiLoading) {
            fragment.flLoader.visibility = View.VISIBLE
            fragment.loaderAnimation.playAnimation()
        } else {
            fragment.flLoader.visibility = View.GONE
            fragment.loaderAnimation.cancelAnimation()
        }
    }
}
