/*
 * Drives the shimmer placeholder from the initial agency fetch result: loading shows the
 * placeholder and starts shimmering, while an error or a success hides it and stops the shimmer.
 * Only a success passes the loaded agency on to the view model.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.view.View
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

internal class ShimmerAgencyCollector(private val fragment: TruBrokerAgencyDetailFragment) {

    suspend fun handle(result: ApiResult<TruBrokerListingModel.AgencyModel>?) {
        // A null result changes nothing, and so does a result that is none of the three handled
        // types.
        result ?: return
        if (result is ApiLoading) {
            fragment.shimmerLayout.visibility = View.VISIBLE
            fragment.shimmerFrameLayout.startShimmer()
        } else if (result is ApiError) {
            fragment.shimmerLayout.visibility = View.GONE
            fragment.shimmerFrameLayout.stopShimmer()
        } else if (result is ApiSuccess) {
            fragment.shimmerLayout.visibility = View.GONE
            fragment.shimmerFrameLayout.stopShimmer()
            // Runs after the shimmer is hidden and hands the fetched agency to the view model's
            // initAgency.
            fragment.viewModel.initAgency(result.data)
        }
    }
}
