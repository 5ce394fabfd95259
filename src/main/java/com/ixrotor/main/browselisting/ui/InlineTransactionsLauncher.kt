/*
 * Places inline transactions rows into the listing adapter. Values of other types are dropped by
 * the type filter. A row is added only when the view model allows it, the row has enough data and
 * the view model gives a position.
 */
package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.ixrotor.main.models.TransactionsListingRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Inserts the inline transactions section into the listing when it is
 * enabled and at least two transactions are available.
 */
internal class InlineTransactionsLauncher(
    private val fragment: ProjectsSearchResultFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(fragment) {
        viewModel.inlineTransactionsSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .filterIsInstance<TransactionsListingRow>()
            .collect { uiModel: TransactionsListingRow ->
                val canShow = viewModel.shouldShowInlineTransactions()
                if (canShow && uiModel.transactionsData.size >= 2) {
                    val position: Int? = viewModel.getInlineTransactionsPosition()
                    // A null position means nothing is added for this emission, even when the
                    // other checks pass.
                    if (position != null) {
                        listingAdapter?.addDataAfterListings(position, uiModel)
                    }
                }
            }
    }
}
