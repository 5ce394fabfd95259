package com.ixrotor.main.trubroker.presentation.views

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.ixrotor.main.trubroker.presentation.models.enums.ClosedDealsStatus
import com.ixrotor.main.trubroker.presentation.viewmodels.ClosedDealsListUiState
import com.talrinia.common.adapter.BaseSimpleSelectionAdapter
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TruBrokerTransactionsSection {
    private fun initializeTransactionsSummaryObservers(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, which re-applies the
            // latest combined state to the views.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    combine(
                        truBrokerTransactionsSummaryViewModel.transactionSummaryUiState,
                        truBrokerTransactionsViewModel.transactionsCountUiState
                    ) { apiSummaryResult, apiCountResult ->
                        when {
                            // Loading wins over errors. If either source is still loading, the
                            // shimmer shows even when the other has already failed.
                            apiSummaryResult.transactionSummary is ApiLoading || apiCountResult.closedTransactionsCount is ApiLoading -> {
                                flSummary.visibility = View.VISIBLE
                                tvHeading.visibility = View.GONE
                                flClaimMoreTransactions.visibility = View.GONE
                                llTransactionsSummary.visibility = View.GONE
                                transactionsSummaryShimmer.visibility = View.VISIBLE
                                clHowToClaim.visibility = View.GONE
                                llNoTransactions.visibility = View.GONE
                            }
                            // The summary error is checked before the count error. Either one
                            // hides the whole section, so the order only decides which branch
                            // runs.
                            apiSummaryResult.transactionSummary is ApiError -> {
                                hideTransactionSummarySection()
                            }

                            apiCountResult.closedTransactionsCount is ApiError -> {
                                hideTransactionSummarySection()
                            }

                            // Both sources must have succeeded. Any other mix matches no branch
                            // and leaves the views as they were.
                            apiSummaryResult.transactionSummary is ApiSuccess && apiCountResult.closedTransactionsCount is ApiSuccess -> {
                                val apiCountStats = apiCountResult.closedTransactionsCount.data
                                val apiTransactionSummary = apiSummaryResult.transactionSummary.data
                                transactionsSummaryShimmer.visibility = View.GONE
                                tvHeading.visibility = View.VISIBLE
                                val isTransactionsAvailable =
                                    apiTransactionSummary.transactions.any{ it.totalDealsCount > 0 }
                                if (isTransactionsAvailable) {
                                    flSummary.visibility = View.VISIBLE
                                    llTransactionsSummary.visibility = View.VISIBLE
                                    flClaimMoreTransactions.visibility = if (truBrokerTransactionsViewModel.isItMe()) View.VISIBLE else View.GONE
                                    clHowToClaim.visibility = View.GONE
                                    llNoTransactions.visibility = View.GONE
                                    // The position in the list decides the card: index 0 fills the
                                    // sale views, index 1 fills the rent views, and any further
                                    // entries are ignored.
                                    apiTransactionSummary.transactions.forEachIndexed { index, transaction ->
                                        when (index) {
                                            0 -> updateSummaryViews(
                                                clSaleSummary,
                                                tvSaleDealsAmount,
                                                tvSaleDealsCount,
                                                transaction
                                            )
                                            1 -> updateSummaryViews(
                                                clRentSummary,
                                                tvRentDealsAmount,
                                                tvRentDealsCount,
                                                transaction
                                            )
                                        }
                                    }
                                } else {
                                    // Hide the transaction section
                                    flSummary.visibility = View.GONE
                                    flClaimMoreTransactions.visibility = View.GONE
                                    // The empty states differ by owner. Only the own profile gets
                                    // the claim guidance; other profiles get the plain
                                    // no-transactions message.
                                    if (truBrokerTransactionsSummaryViewModel.isItMe()) {
                                        llNoTransactions.visibility = View.GONE

                                        // Show the "How to Claim" section if there are no pending or rejected transactions
                                        if (apiCountStats.pending > 0 || apiCountStats.rejected > 0) {
                                            updateTransactionSummaryHeading(true, false)
                                            llNoApprovedTransactions.visibility = View.VISIBLE
                                            clHowToClaim.visibility = View.GONE
                                        } else {
                                            // Update the heading text and image on this specific condition.
                                            updateTransactionSummaryHeading(true, true)
                                            llNoApprovedTransactions.visibility = View.GONE
                                            clHowToClaim.visibility = View.VISIBLE
                                        }
                                    } else {
                                        // Hide the "How to Claim" section on another agent's profile
                                        clHowToClaim.visibility = View.GONE
                                        llNoTransactions.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }.collect()
                }

                launch {
                    truBrokerTransactionsViewModel.closedDealsUiState.collectLatest { uiState ->
                        transactionStatusAdapter.setSelectedItemPosition(
                            ClosedDealsStatus.values().indexOfFirst { it.name == uiState.currentSelectedTab }
                        )
                        errorViewHelperRev1.toggleErrorVisibility(false)
                        // The scroll listener stays disabled while a new state is handled. It is
                        // turned back on only in the success branch, so an error or loading state
                        // leaves paging off.
                        closedDealsScrollListener.isEnabled = false
                        hideEmptyTransactionListMessage()
                        // Hide the existing records
                        updateRecyclerViewHeight()
                        handleTransactionListUiState(uiState)
                    }
                }
            }
        }
    }

    private fun initializeClosedDealsListeners(){
        closedDealsScrollListener = object : EndlessRecyclerViewScrollListener(binding.rvAgentDetailClosedDeals.layoutManager, 5) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // The listener is disabled first so further scrolling does not request the same
                // page twice. The load call is posted so it runs after the current scroll callback
                // returns.
                closedDealsScrollListener.isEnabled = false
                adapterClosedDeals.showShimmer()
                binding.rvAgentDetailClosedDeals.post {
                    propertyListingViewModel.searchPropertyLoadMore()
                }
            }
        }
        // closedDealsScrollListener is replaced here, so the instance built in
        // initClosedDealsScrollListener is not the one attached to the list.
        binding.rvAgentDetailClosedDeals.addOnScrollListener(closedDealsScrollListener)
    }

    private val propertyClickListener by lazy {
        { transactionID: String, position: Int, dealPurpose: String, transaction: ClosedDealCard ->
            onTransactionCardClick(truBrokerTransactionsViewModel.getTransactionById(transactionID), position, dealPurpose)
            truBrokerAnalyticsController.logTransactionClickEvent(
                closedDeal = transaction,
                agentExternalID = transactionID,
                status = transaction.dealStatus,
                tabType = "transactions",
                pageName = PageNamesEnum.AGENT_DETAIL_PAGE,
                agentAssignedID = truBrokerTransactionsViewModel.agent.externalId,
                agencyAssignedID = truBrokerTransactionsViewModel.agent.agencyExternalId
            )
        }
    }

    val transactionStatusAdapter = BaseSimpleSelectionAdapter(object : OnItemClickListener{
        override fun onItemClick(
            view: View,
            position: Int,
            `object`: Any,
            adapter: BaseRvAdapter<*, *>
        ) {
            // The clicked item is its label string, and it is passed on as the tab key.
            truBrokerTransactionsViewModel.updateTransactionStatusTab(`object` as String)
            errorViewHelperRev1.toggleErrorVisibility(false)
        }
    }
    ).apply {
        // There is one tab per ClosedDealsStatus, in declaration order. The initial counts come
        // from the statuses value at construction time.
        submitList(ClosedDealsStatus.values().map { status ->
            val textId = when (status) {
                ClosedDealsStatus.PENDING -> R.string.pending_transactions_number
                ClosedDealsStatus.APPROVED -> R.string.approved_transactions_number
                ClosedDealsStatus.REJECTED -> R.string.rejected_transactions_number
            }
            val stringCount = status.getDealCount(truBrokerTransactionsViewModel.statuses)
            string{ textId } argStr stringCount
        })
    }

    private fun hideTransactionSummarySection() {
        binding.flSummary.visibility = View.GONE
        binding.flClaimMoreTransactions.visibility = View.GONE
        binding.transactionsSummaryShimmer.visibility = View.GONE
        binding.tvHeading.visibility = View.GONE
        binding.clHowToClaim.visibility = View.GONE
        binding.llNoTransactions.visibility = View.GONE
    }

    fun observeTransactionsSummaryAndTransactionsCount() {
        // Unlike the observer above, this collection is not paused when stopped; it runs until the
        // scope ends.
        lifecycleScope.launch {
            // Observe the transaction summary UI state and transaction count UI state simultaneously
            combine(
                truBrokerTransactionsSummaryViewModel.transactionSummaryUiState,
                truBrokerTransactionsViewModel.transactionsCountUiState
            ) { apiSummaryResult, apiCountResult ->
                when {
                    apiSummaryResult.transactionSummary is ApiLoading || apiCountResult.closedTransactionsCount is ApiLoading -> {
                        flSummary.visibility = View.VISIBLE
                        tvHeading.visibility = View.GONE
                        flClaimMoreTransactions.visibility = View.GONE
                        llTransactionsSummary.visibility = View.GONE
                        transactionsSummaryShimmer.visibility = View.VISIBLE
                        clHowToClaim.visibility = View.GONE
                        llNoTransactions.visibility = View.GONE
                    }
                    apiSummaryResult.transactionSummary is ApiError -> {
                        hideTransactionSummarySection()
                    }

                    apiCountResult.closedTransactionsCount is ApiError -> {
                        hideTransactionSummarySection()
                    }

                    apiSummaryResult.transactionSummary is ApiSuccess && apiCountResult.closedTransactionsCount is ApiSuccess -> {
                        val apiCountStats = apiCountResult.closedTransactionsCount.data
                        val apiTransactionSummary = apiSummaryResult.transactionSummary.data
                        transactionsSummaryShimmer.visibility = View.GONE
                        tvHeading.visibility = View.VISIBLE
                        val isTransactionsAvailable =
                            apiTransactionSummary.transactions.any{ it.totalDealsCount > 0 }
                        if (isTransactionsAvailable) {
                            flSummary.visibility = View.VISIBLE
                            llTransactionsSummary.visibility = View.VISIBLE
                            flClaimMoreTransactions.visibility = if (truBrokerTransactionsViewModel.isItMe()) View.VISIBLE else View.GONE
                            clHowToClaim.visibility = View.GONE
                            llNoTransactions.visibility = View.GONE
                            apiTransactionSummary.transactions.forEachIndexed { index, transaction ->
                                when (index) {
                                    0 -> updateSummaryViews(
                                        clSaleSummary,
                                        tvSaleDealsAmount,
                                        tvSaleDealsCount,
                                        transaction
                                    )
                                    1 -> updateSummaryViews(
                                        clRentSummary,
                                        tvRentDealsAmount,
                                        tvRentDealsCount,
                                        transaction
                                    )
                                }
                            }
                        } else {
                            // Hide the transaction section
                            flSummary.visibility = View.GONE
                            flClaimMoreTransactions.visibility = View.GONE
                            if (truBrokerTransactionsSummaryViewModel.isItMe()) {
                                llNoTransactions.visibility = View.GONE

                                // Show the "How to Claim" section if there are no pending or rejected transactions
                                if (apiCountStats.pending > 0 || apiCountStats.rejected > 0) {
                                    updateTransactionSummaryHeading(true, false)
                                    llNoApprovedTransactions.visibility = View.VISIBLE
                                    clHowToClaim.visibility = View.GONE
                                } else {
                                    // Update the heading text and image on this specific condition.
                                    updateTransactionSummaryHeading(true, true)
                                    llNoApprovedTransactions.visibility = View.GONE
                                    clHowToClaim.visibility = View.VISIBLE
                                }
                            } else {
                                // Hide the "How to Claim" section on another agent's profile
                                clHowToClaim.visibility = View.GONE
                                llNoTransactions.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }.collect()
        }
    }

    // Function to handle transaction list UI states and render the data.
    private fun handleTransactionListUiState(uiState: ClosedDealsListUiState) {
        // Display or hide the close the deals list shimmer based on its visibility.
        // Custom getter is being used to handle the visibility of the shimmer effect.
        // refer the updateClosedDealListShimmerVisibility function.
        updateClosedDealListShimmerVisibility = updateClosedDealListShimmerVisibility and uiState.closedTransactionsListShimmerShowHide
        when (uiState.closedTransactionsListUiState) {
            is ApiSuccess -> {
                // Update UI states based on success
                isLastPage()
                // Paging is turned back on only after a successful page, so onLoadMore cannot fire
                // again while a request is pending.
                closedDealsScrollListener.isEnabled = true
                adapterClosedDeals.updateLoadingState(LoadingState.Loaded())
                // Update the RecyclerView Height
                updateRecyclerViewHeight(uiState.closedTransactionsCount.totalCount)
                submitClosedDealsList(uiState.closedTransactionsListUiState.data)
                setupTransactionsList()
                adapterClosedDeals.notifyDataSetChanged()
                errorViewHelperRev1.toggleErrorVisibility(false)
                updateClosedDealListShimmerVisibilityGetterValue()
                updatePropertyListVisibility()
                showEmptyTransactionListMessage(adapterClosedDeals.itemCount == 0, uiState)
            }
            is ApiError -> {
                // On error the list is emptied and its height set to 0, so rows from an earlier
                // tab do not stay behind the error view.
                updateRecyclerViewHeight(0)
                submitClosedDealsList(emptyList())
                adapterClosedDeals.notifyDataSetChanged()
                adapterClosedDeals.updateLoadingState(LoadingState.Loaded(true))
                errorViewHelperRev1.toggleErrorVisibility(true)
                updatePropertyListVisibility()
            }
            is ApiLoading -> {
                // The shimmer shows only for a first load with the flag set, or while a next page
                // is loading. Other loading states keep the current rows.
                if (uiState.closedTransactionsListShimmerShowHide || closedDealsScrollListener.isLoading) {
                    adapterClosedDeals.showShimmer()
                }
            }
            else -> {}
        }
    }

    private val adapterClosedDealsShimmer by lazy {
        // Five placeholder rows are shown while the list loads.
        LayoutCountAdapter(R.layout.view_holder_closed_deal_shimmer).apply { setItems(5) }
    }

    fun setupTransactionsList() {
        binding.rvAgentDetailClosedDealsShimmer.adapter = adapterClosedDealsShimmer
        binding.rvAgentDetailClosedDeals.adapter = adapterClosedDeals
        binding.rvAgentDetailClosedDeals.setHasFixedSize(true)
        adapterClosedDeals.propertyClickListener = propertyClickListener
    }
    fun initializeTransactions(){
        binding.rvTransactionsTabs.initRecyclerView(transactionStatusAdapter,RecyclerView.HORIZONTAL)
        // With no item animator, a change in tab selection redraws in place.
        binding.rvTransactionsTabs.itemAnimator = null

        // The adapter must exist before the scroll listeners and observers that call it are set
        // up.
        initClosedDealsAdapter()
        initClosedDealsScrollListener()
        initializeClosedDealsListeners()
        observeTransactionsSummaryAndTransactionsCount()
    }

    private fun initClosedDealsAdapter() {
        val recyclerView = binding.rvAgentDetailClosedDeals
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        adapterClosedDeals = TruBrokerTransactionListAdapter(layoutManager = layoutManager)

        // Add OnScrollListener to RecyclerView
        binding.rvAgentDetailClosedDeals.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The list is made visible again only when exactly one item fills the view past
                // the first position.
                if (lastVisibleItemGetter() > 0 && lastVisibleItemGetter() == firstVisibleItemGetter()){
                    binding.rvAgentDetailClosedDeals.visibility = View.VISIBLE
                }
            }
        })

        initTransactionShimmerAdapter()
    }

    private fun initClosedDealsScrollListener() {
        closedDealsScrollListener = object : EndlessRecyclerViewScrollListener(binding.rvAgentDetailClosedDeals.layoutManager, 5) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                closedDealsScrollListener.isEnabled = false
                adapterClosedDeals.showShimmer()
                binding.rvAgentDetailClosedDeals.post {
                    truBrokerTransactionsViewModel.searchPropertyLoadMore()
                }
            }

            // On the last page, paging stops and the footer shimmer is removed.
            override fun onIsLastPageStatus(lastPageStatus: Boolean) {
                if (lastPageStatus) {
                    closedDealsScrollListener.isEnabled = false
                    adapterClosedDeals.showShimmer(false)
                }
            }
        }
    }

    fun togglePendingApprovedRejectedCount(){
        lifecycleScope.launch {
            // Launch a coroutine to collect the transaction statuses
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                truBrokerTransactionsViewModel.statuses.collect { statuses ->
                    // Update the adapter with the retrieved statuses for the user own profile.
                    // Agent will be retrieved after the getting agent data API is executed all all data will be retrieved.
                    if(dataSectionsViewModel.isItMe()){
                        // Check if there's a change in pending, approved, or rejected status counts
                        val hasStatusChanged = statuses != previousStatuses

                        // Initialize submitList with existing values in the transactionsTabsList
                        val submitList = transactionStatusAdapter.itemsList.toMutableList()

                        // Update relevant counts in submitList based on the retrieved statuses
                        submitList[0] = this@TruBrokerTransactionsSection.getString(R.string.pending_transactions_number).format(statuses.dealsPending)
                        submitList[1] = this@TruBrokerTransactionsSection.getString(R.string.approved_transactions_number).format(statuses.dealsApproved)
                        submitList[2] = this@TruBrokerTransactionsSection.getString(R.string.rejected_transactions_number).format(statuses.dealsRejected)

                        // Submit the updated list to transactionStatusAdapter
                        // Only submit the list if there's a change in status counts
                        if (hasStatusChanged) {
                            transactionStatusAdapter.submitList(submitList)
                        }
                        // Update previousStatuses with the current statuses for comparison in the next update
                        previousStatuses = statuses
                    }
                }
            }
        }
    }

    fun submitClosedDealsList(list: List<ClosedDealCard>) {
        startShimmerTimer.invoke()
        val currentCount = adapterClosedDeals.currentList.size
        // Lists of the same size are not resubmitted, so a new list with the same number of items
        // but different content is dropped. The shimmer timer above still runs in that case.
        if (currentCount == list.size) {
            return
        }
        val submit = Runnable {
            adapterClosedDeals.submitList(list.toMutableList())
        }
        submit.run()
    }

    // Re-enables the closed deals scroll listener once the given delay has passed
    private fun enableScrollListenerAfterDelay(timeMillis: Long) {
        // If the scope is cancelled before the delay ends, the listener is not re-enabled.
        lifecycleScope.launch {
            delay(timeMillis)
            closedDealsScrollListener.isEnabled = true
        }
    }

    //show/hide Property shimmers and property list on screen
    private var startShimmerTimer = ScrollListenerEnabler(300)
    /**
     * Each read ANDs the stored flag with handleShimmerVisibility(), so the shimmer shows only
     * while both agree, even if the field is still true.
     */
    private var updateClosedDealListShimmerVisibility: Boolean = true
        get() = field and handleShimmerVisibility()
}
