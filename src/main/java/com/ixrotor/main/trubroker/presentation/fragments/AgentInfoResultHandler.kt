/*
 * Maps the initial agent fetch result onto the fragment's shimmer placeholder and error view. On
 * success it shares the loaded agent with four view models and then requests the transactions
 * summary. A null result or any other result subtype changes nothing.
 */
package com.ixrotor.main.trubroker.presentation.fragments

/**
 * Shows the loading, error or loaded state for the initial agent info result
 * and hands the loaded agent to the fragment's view models.
 */
internal class AgentInfoResultHandler(
    private val fragment: TruBrokerAgentDetailFragment
) {
    suspend operator fun invoke(result: com.talrinia.common.model.ApiResult<com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel>?) {
        when (result) {
            is com.talrinia.common.model.ApiLoading -> {
                fragment.shimmerLayout.visibility = android.view.View.VISIBLE
                fragment.shimmerFrameLayout.startShimmer()
                // Hides any earlier error while the shimmer placeholder is showing.
                fragment.errorViewHelperRev1.toggleErrorVisibility(false)
            }

            is com.talrinia.common.model.ApiError -> {
                fragment.shimmerLayout.visibility = android.view.View.GONE
                fragment.shimmerFrameLayout.stopShimmer()
                fragment.errorViewHelperRev1.displayError(result.error!!)
            }

            is com.talrinia.common.model.ApiSuccess -> {
                // Set before any initAgent call, so every view model gets the agent with the
                // fragment's story id. A null id becomes empty.
                result.data.storyExternalId = fragment.storyExternalId.orEmpty()
                fragment.shimmerLayout.visibility = android.view.View.GONE
                fragment.shimmerFrameLayout.stopShimmer()
                fragment.truBrokerTransactionsSummaryViewModel.initAgent(result.data)
                fragment.truBrokerLeaderboardViewModel.initAgent(result.data)
                fragment.truBrokerTransactionsViewModel.initAgent(result.data)
                fragment.viewModel.initAgent(result.data)
                // Runs after all initAgent calls, so the summary view model already holds the
                // agent when the request starts.
                fragment.truBrokerTransactionsSummaryViewModel.getAgentTransactionsSummary()
            }

            else -> Unit
        }
    }
}
