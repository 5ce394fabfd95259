package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrotor.main.trubroker.presentation.models.enums.ClosedDealsStatus
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDealsViewModel
import com.ixrotor.main.trubroker.presentation.viewmodels.ClosedDealsUiState
import com.talrinia.common.adapter.BaseSimpleSelectionAdapter
import com.talrinia.common.util.EndlessRecyclerViewScrollListener

private class TruBrokerTransactionsSection(
    private val context: Context,
    private val truBrokerTransactionsViewModel: AgentDealsViewModel,
    private val onTabClicked: (ClosedDealsStatus) -> Unit
) {

    /**
     * Fires when the list nears its end and asks the view model for more deals on the tab the user
     * is viewing.
     */
    inner class ClosedDealsScrollListener(layoutManager: LinearLayoutManager) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView
        ) {
            // The unchecked cast throws if the state holds no value yet or is not a
            // ClosedDealsUiState. The page and item count from the listener are ignored, so the
            // view model must track paging itself.
            val uiState = (truBrokerTransactionsViewModel.closedDealsUiState.value as ClosedDealsUiState)
            // Loads the next page of closed deals for the currently selected tab
            when (uiState.currentSelectedTab) {
                "ALL" -> {
                    truBrokerTransactionsViewModel.getAgentClosedDeals("ALL")


                }
                "PENDING" -> {
                    truBrokerTransactionsViewModel.getAgentClosedDeals("PENDING")

                }
                "REJECTED" -> {
                    truBrokerTransactionsViewModel.getAgentClosedDeals("REJECTED")
                }
                "APPROVED" -> {
                    truBrokerTransactionsViewModel.getAgentClosedDeals("APPROVED")

                }

            }

        }
    }


    /**
     * Wraps the constructor callback as a function object so it can be passed where the selection
     * adapter expects a handler.
     */
    inner class TabClickHandler : (ClosedDealsStatus) -> Unit {
        override fun invoke(tab: ClosedDealsStatus) {
            onTabClicked(tab)
        }
    }

    inner class TabLabelAdapter(
        status: List<ClosedDealsStatus>,
        clickHandler: TabClickHandler
    ) : BaseSimpleSelectionAdapter<ClosedDealsStatus>(status, clickHandler) {
        /**
         * Each tab label comes from the string resource on its status.
         */
        override fun getLabelText(item: ClosedDealsStatus): String =
            context.getString(item.titleResId)
    }
}
