package com.ixrotor.main.trubroker.presentation.views

import android.view.View
import com.ixrotor.main.trubroker.presentation.models.enums.ClosedDealsStatus
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Collectors of the transactions section, run by repeatOnLifecycle: the summary and the status
 * counts are combined into the summary card, and every closed-deals state is rendered as the list.
 */
internal class ObserveTransactionsBlock(
    private val section: TruBrokerTransactionsSection
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(section) {
            scope.launch {
                combine(
                    truBrokerTransactionsSummaryViewModel.transactionSummaryUiState,
                    truBrokerTransactionsViewModel.transactionsCountUiState
                ) { apiSummaryResult, apiCountResult ->
                    val summary = apiSummaryResult.transactionSummary
                    val count = apiCountResult.closedTransactionsCount
                    when {
                        // Loading wins over errors: the shimmer shows while either source loads.
                        summary is ApiLoading || count is ApiLoading -> {
                            flSummary.visibility = View.VISIBLE
                            tvHeading.visibility = View.GONE
                            flClaimMoreTransactions.visibility = View.GONE
                            llTransactionsSummary.visibility = View.GONE
                            transactionsSummaryShimmer.visibility = View.VISIBLE
                            clHowToClaim.visibility = View.GONE
                            llNoTransactions.visibility = View.GONE
                        }

                        summary is ApiError || count is ApiError -> hideTransactionSummarySection()

                        summary is ApiSuccess && count is ApiSuccess -> {
                            transactionsSummaryShimmer.visibility = View.GONE
                            tvHeading.visibility = View.VISIBLE
                            if (summary.data.transactions.any { it.totalDealsCount > 0 }) {
                                flSummary.visibility = View.VISIBLE
                                llTransactionsSummary.visibility = View.VISIBLE
                                flClaimMoreTransactions.visibility =
                                    if (truBrokerTransactionsViewModel.isItMe()) View.VISIBLE else View.GONE
                                clHowToClaim.visibility = View.GONE
                                llNoTransactions.visibility = View.GONE
                                // Index 0 fills the sale card and index 1 the rent card.
                                summary.data.transactions.forEachIndexed { index, transaction ->
                                    when (index) {
                                        0 -> updateSummaryViews(clSaleSummary, tvSaleDealsAmount, tvSaleDealsCount, transaction)
                                        1 -> updateSummaryViews(clRentSummary, tvRentDealsAmount, tvRentDealsCount, transaction)
                                    }
                                }
                            } else {
                                flSummary.visibility = View.GONE
                                flClaimMoreTransactions.visibility = View.GONE
                                // Only the own profile gets the claim guidance.
                                if (truBrokerTransactionsSummaryViewModel.isItMe()) {
                                    llNoTransactions.visibility = View.GONE
                                    if (count.data.pending > 0 || count.data.rejected > 0) {
                                        updateTransactionSummaryHeading(true, false)
                                        llNoApprovedTransactions.visibility = View.VISIBLE
                                        clHowToClaim.visibility = View.GONE
                                    } else {
                                        updateTransactionSummaryHeading(true, true)
                                        llNoApprovedTransactions.visibility = View.GONE
                                        clHowToClaim.visibility = View.VISIBLE
                                    }
                                } else {
                                    clHowToClaim.visibility = View.GONE
                                    llNoTransactions.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }.collect()
            }

            scope.launch {
                truBrokerTransactionsViewModel.closedDealsUiState.collectLatest { uiState ->
                    transactionStatusAdapter.setSelectedItemPosition(
                        ClosedDealsStatus.values().indexOfFirst { it.name == uiState.currentSelectedTab }
                    )
                    errorViewHelperRev1.toggleErrorVisibility(false)
                    // Paging stays off until a successful page turns it back on.
                    closedDealsScrollListener.isEnabled = false
                    hideEmptyTransactionListMessage()
                    handleTransactionListUiState(uiState)
                }
            }
        }
    }
}
