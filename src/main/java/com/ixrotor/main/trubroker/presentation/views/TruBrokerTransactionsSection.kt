/*
 * Builds the closed-deals section of an agent screen and keeps it in step with two view models.
 * inflate() loads the layout off the main thread, then binds views, starts state collection, picks
 * the first tab and asks for the summary and the first page of deals. The lateinit views can be
 * used only after that callback has run. A ClosedDealsUIState given to
 * handleTransactionListUiState picks the selected tab's result, and each ApiSuccess, ApiError or
 * ApiLoading is turned into visibility changes and items for a ConcatAdapter of deal cards
 * followed by shimmer rows. Tab clicks, the error retry button and the endless scroll listener all
 * request more data through AgentDealsViewModel.getAgentClosedDeals.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.graphics.Rect
import android.text.BidiFormatter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.trubroker.presentation.adapters.ClosedDealsAdapter
import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.ixrotor.main.trubroker.presentation.models.DealPurposeTotals
import com.ixrotor.main.trubroker.presentation.models.enums.ClosedDealsStatus
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDealsViewModel
import com.ixrotor.main.trubroker.presentation.viewmodels.ClosedDealsUIState
import com.ixrotor.main.trubroker.presentation.viewmodels.TransactionSummaryViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.setSafeClickListener
import agent.analytics.AgentAnalyticsLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.talrinia.common.adapter.BaseSimpleSelectionAdapter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Holds the views, adapters and paging listener of one section; container receives the inflated
 * layout, lifecycleOwner scopes every coroutine launched here, and the two callbacks hand
 * navigation and card clicks back to the host.
 */
class TruBrokerTransactionsSection(
    internal val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    internal val truBrokerTransactionsSummaryViewModel: TransactionSummaryViewModel,
    internal val truBrokerTransactionsViewModel: AgentDealsViewModel,
    internal val truBrokerAnalyticsController: AgentAnalyticsLogger,
    private val onNavigateToTransactions: () -> Unit,
    internal val onTransactionCardClick: (
        transaction: TransactionItemModel?,
        position: Int,
        dealPurpose: String
    ) -> Unit
) {

    /**
     * Tab whose list updateAdapterItems last rendered; it is null until the first success, so the
     * first list always counts as a tab change and resets paging and scroll position.
     */
    private var prevSelectedTab: ClosedDealsStatus? = null

    internal lateinit var tvHeading: TextView
    internal lateinit var transactionsSummaryShimmer: View
    internal lateinit var llTransactionsSummary: View
    internal lateinit var flSummary: FrameLayout
    internal lateinit var flClaimMoreTransactions: FrameLayout
    internal lateinit var clSaleSummary: ConstraintLayout
    internal lateinit var tvSaleDealsCount: TextView
    internal lateinit var tvSaleDealsAmount: TextView
    internal lateinit var clRentSummary: ConstraintLayout
    internal lateinit var tvRentDealsCount: TextView
    internal lateinit var tvRentDealsAmount: TextView
    internal lateinit var llNoTransactions: LinearLayout
    internal lateinit var clHowToClaim: ConstraintLayout
    private lateinit var flGoToTransactions: FrameLayout
    internal lateinit var llNoApprovedTransactions: LinearLayout
    private lateinit var flGoToTransactions2: FrameLayout
    private lateinit var rvTransactionStatus: RecyclerView
    private lateinit var tvClosedDealsHeading: TextView
    private lateinit var tvClosedDealsSubHeading: TextView
    private lateinit var transactionHeaderShimmer: View
    private lateinit var rvClosedDeals: RecyclerView
    private lateinit var tvEmptyTransactionsList: TextView
    /**
     * Height in pixels given to rvClosedDeals; it is read in setupRecyclerView and again on every
     * successful list update, so a value set before inflation finishes is the one the first layout
     * uses.
     */
    var maxHeight: Int = 0
    /**
     * Assigned in setupRecyclerView and kept disabled until enableScrollListenerAfter turns it on.
     */
    internal lateinit var closedDealsScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Wraps cl_error_container; its action button, wired in initUI, retries the failed requests.
     */
    internal lateinit var errorViewHelperRev1: ErrorStateView

    /**
     * One tab per ClosedDealsStatus value in enum order; allowUnselect is turned off, so the base
     * selection adapter does not let a selected tab be cleared.
     */
    internal val transactionStatusAdapter: TabLabelAdapter by lazy {
        TabLabelAdapter(
            ClosedDealsStatus.values().toList(),
            TabClickHandler()
        ).also {
            it.allowUnselect = false
        }
    }

    /**
     * The currency repository and the own-profile flag are read once, on first access, and are not
     * refreshed afterwards.
     */
    private val agentClosedDealResultAdapter: ClosedDealsAdapter by lazy {
        ClosedDealsAdapter(
            truBrokerTransactionsViewModel.currencyRepository,
            truBrokerTransactionsViewModel.isItMe(),
            TransactionClickHandler(this)
        )
    }
    private val closedDealsShimmerAdapter: LayoutCountAdapter by lazy(ShimmerAdapterFactory)
    /**
     * Deal cards come first and shimmer rows after them, so while a further page is loading, the
     * placeholders sit below the cards that have already loaded.
     */
    private val agentClosedDealAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            agentClosedDealResultAdapter,
            closedDealsShimmerAdapter
        )
    }

    /**
     * Call once; until the async callback runs, none of the lateinit views exist. The starting tab
     * is ALL on the viewer's own profile and APPROVED on anyone else's.
     */
    fun inflate() {
        AsyncLayoutInflater(context).inflate(
            R.layout.layout_tru_broker_transactions,
            container
        ) { view, _, _ ->
            container.addView(view)
            // Views are bound and collectors started before any request, so every state the
            // requests produce finds initialised views.
            onUiInflated(view)
            // The tab is stored before the request is made, so the state it emits is routed to the
            // matching list in handleTransactionListUiState.
            truBrokerTransactionsViewModel.updateCurrentSelectedClosedDealsTab(
                if (truBrokerTransactionsViewModel.isItMe()) {
                    ClosedDealsStatus.ALL.name
                } else {
                    ClosedDealsStatus.APPROVED.name
                }
            )
            truBrokerTransactionsSummaryViewModel.getAgentTransactionsSummary()
            truBrokerTransactionsViewModel.getAgentClosedDeals(
                dealStatus = if (truBrokerTransactionsViewModel.isItMe()) {
                    ClosedDealsStatus.ALL.name
                } else {
                    ClosedDealsStatus.APPROVED.name
                }
            )
        }
    }

    /**
     * May be called before async inflation completes; the isInitialized check avoids an
     * UninitializedPropertyAccessException.
     */
    fun scrollToTop() {
        if (this::rvClosedDeals.isInitialized) rvClosedDeals.scrollToPosition(0)
    }

    /**
     * The order matters: the collectors touch lateinit views, so initUI must bind them first.
     */
    private fun onUiInflated(view: View) {
        initUI(view)
        attachCollectors()
    }

    /**
     * Finds and wires every view. The heading starts in its "has transactions" form
     * (withNoTransactions = false).
     */
    private fun initUI(view: View) {
        tvHeading = view.findViewById(R.id.tv_deal_summary)
        updateTransactionSummaryHeading(
            truBrokerTransactionsSummaryViewModel.isItMe(),
            false
        )
        flSummary = view.findViewById(R.id.fl_summary)
        transactionsSummaryShimmer = view.findViewById(R.id.transaction_summary_shimmer)
        llTransactionsSummary = view.findViewById(R.id.ll_transactions_summary)
        clSaleSummary = view.findViewById(R.id.cl_sale_summary)
        tvSaleDealsCount = view.findViewById(R.id.tv_sale_deal_count)
        tvSaleDealsAmount = view.findViewById(R.id.tv_sale_deals_sales_volume_amount)
        clRentSummary = view.findViewById(R.id.cl_rent_summary)
        tvRentDealsCount = view.findViewById(R.id.tv_rent_deal_count)
        tvRentDealsAmount = view.findViewById(R.id.tv_rent_deals_sales_volume_amount)

        flClaimMoreTransactions = view.findViewById(R.id.fl_claim_more_transactions)
        // This button and the two "go to transactions" buttons below log the same analytics event
        // and then navigate through the same callback.
        flClaimMoreTransactions.setSafeClickListener {
            truBrokerAnalyticsController.logClaimMoreTransactionsEvent(
                pageSection = "claim_map_widget",
                pageGroup = "transactions",
                page = PageNamesEnum.AGENT_DETAIL_PAGE,
                agentId = truBrokerTransactionsViewModel.agent.externalId,
                agencyId = truBrokerTransactionsViewModel.agent.agencyExternalId
            )
            onNavigateToTransactions()
        }
        clHowToClaim = view.findViewById(R.id.cl_how_to_claim)

        // Second of the three buttons that share the claim analytics event and the navigation
        // callback.
        flGoToTransactions = view.findViewById(R.id.fl_go_to_transactions)
        flGoToTransactions.setSafeClickListener {
            truBrokerAnalyticsController.logClaimMoreTransactionsEvent(
                pageSection = "claim_map_widget",
                pageGroup = "transactions",
                page = PageNamesEnum.AGENT_DETAIL_PAGE,
                agentId = truBrokerTransactionsViewModel.agent.externalId,
                agencyId = truBrokerTransactionsViewModel.agent.agencyExternalId
            )
            onNavigateToTransactions()
        }
        llNoApprovedTransactions = view.findViewById(R.id.ll_no_approved_transactions)
        // Third of the three buttons that share the claim analytics event and the navigation
        // callback.
        flGoToTransactions2 = view.findViewById(R.id.fl_go_to_transactions_2)
        flGoToTransactions2.setSafeClickListener {
            truBrokerAnalyticsController.logClaimMoreTransactionsEvent(
                pageSection = "claim_map_widget",
                pageGroup = "transactions",
                page = PageNamesEnum.AGENT_DETAIL_PAGE,
                agentId = truBrokerTransactionsViewModel.agent.externalId,
                agencyId = truBrokerTransactionsViewModel.agent.agencyExternalId
            )
            onNavigateToTransactions()
        }
        llNoTransactions = view.findViewById(R.id.ll_no_transactions)
        rvTransactionStatus = view.findViewById(R.id.rv_transaction_status)
        rvTransactionStatus.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, tab selection changes redraw in place without change animations.
        rvTransactionStatus.itemAnimator = null
        // Each removal is done at index 0 because the indices shift after every removal; this
        // clears any decorations already attached, so that only the spacing decoration below is
        // left.
        val totalDecorations: Int = rvTransactionStatus.itemDecorationCount
        for (i in 0 until totalDecorations) {
            rvTransactionStatus.removeItemDecorationAt(0)
        }

        rvTransactionStatus.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each tab gets 3sdp on both sides, which puts a 6sdp gap between neighbouring
                // tabs.
                outRect.left = context.resources.getDimensionPixelSize(R.dimen._3sdp)
                outRect.right = context.resources.getDimensionPixelSize(R.dimen._3sdp)
            }
        })

        rvTransactionStatus.adapter = transactionStatusAdapter
        // Status tabs are shown only on the viewer's own profile; other agents' sections show only
        // the APPROVED list.
        rvTransactionStatus.visibility =
            if (!truBrokerTransactionsSummaryViewModel.isItMe()) View.GONE else View.VISIBLE
        tvClosedDealsHeading = view.findViewById(R.id.tv_deal_closed)
        tvClosedDealsSubHeading = view.findViewById(R.id.tv_past_transactions)
        updateTransactionClosedDealsHeading(truBrokerTransactionsViewModel.isItMe())
        transactionHeaderShimmer = view.findViewById(R.id.transaction_header_shimmer)
        rvClosedDeals = view.findViewById(R.id.rv_closed_deals)
        setupRecyclerView()
        tvEmptyTransactionsList = view.findViewById(R.id.tv_empty_transaction_list)
        val errorParent = view.findViewById<View>(R.id.cl_error_container)
        errorViewHelperRev1 = ErrorStateView(context, errorParent)
        // Retry asks for the summary again only if it has not succeeded. It resets the selected
        // tab's page to 0 so the list reloads from its first page.
        errorViewHelperRev1.setActionButtonListener {
            if (truBrokerTransactionsSummaryViewModel.transactionSummaryUiState.value.transactionSummary !is ApiSuccess) {
                truBrokerTransactionsSummaryViewModel.getAgentTransactionsSummary()
            }
            val closedDealsTabType =
                truBrokerTransactionsViewModel.closedDealsUiState.value.currentSelectedTab
            truBrokerTransactionsViewModel.currentPageMap[closedDealsTabType] = 0
            truBrokerTransactionsViewModel.getAgentClosedDeals(
                dealStatus = closedDealsTabType
            )
        }
    }

    /**
     * With repeatOnLifecycle(CREATED), the collector runs from creation until the owner is
     * destroyed, so it keeps collecting while the screen is stopped in the background.
     */
    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                ObserveTransactionsBlock(this@TruBrokerTransactionsSection)(this)
            }
        }
    }

    /**
     * Hides rootView when the count is 0. Otherwise it shows the count and an amount of the form
     * "<unit> <value>": for unit "USD" and value "1.2M" the text is "USD 1.2M", with 10ssp on
     * characters 0–3, 14ssp from index 4 to the end, and the space at index 3 left unsized.
     */
    internal fun updateSummaryViews(
        rootView: View,
        tvSaleDealsAmount: TextView,
        tvSaleDealsCount: TextView,
        data: DealPurposeTotals
    ) {
        if (data.totalDealsCount == 0) {
            rootView.visibility = View.GONE
        } else {
            val currencyUnit =
                truBrokerTransactionsSummaryViewModel.currencyRepository.getCurrencyUnit()
            val convertedValue = ConversionUtils.getConvertedPriceLabel(
                data.totalDealsAmount,
                truBrokerTransactionsSummaryViewModel.currencyRepository,
                1
            )
            val amountStr = "$currencyUnit $convertedValue"
            val spannableString = SpannableStringBuilder(amountStr)
            spannableString.setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen._10ssp)),
                0,
                currencyUnit.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._14ssp)),
                currencyUnit.length + 1,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvSaleDealsAmount.text = spannableString
            tvSaleDealsCount.text = data.totalDealsCount.toString()
            rootView.visibility = View.VISIBLE
        }
    }

    /**
     * On the viewer's own profile, the text depends on whether there are transactions. For another
     * agent, a name N becomes "N's " plus the summary string; in right-to-left layouts it becomes
     * the bidi-wrapped N, a space and the string, with no possessive.
     */
    internal fun updateTransactionSummaryHeading(
        isItMe: Boolean,
        withNoTransactions: Boolean
    ) {
        tvHeading.text = if (isItMe) {
            if (withNoTransactions) {
                context.getString(R.string.start_claiming_transactions)
            } else {
                context.getString(R.string.your_transactions_summary)
            }
        } else {
            if (context.resources.getBoolean(R.bool.is_right_to_left)) {
                "${BidiFormatter.getInstance().unicodeWrap(truBrokerTransactionsSummaryViewModel.agentName)} " +
                        context.getString(R.string.agent_transaction_summary)
            } else {
                "${truBrokerTransactionsSummaryViewModel.agentName}'s " +
                        context.getString(R.string.agent_transaction_summary)
            }
        }
    }

    /**
     * Runs only for another agent; on the viewer's own profile the headings keep their layout
     * text. Here the name is bidi-wrapped in both directions and is also the format argument of
     * the subheading.
     */
    private fun updateTransactionClosedDealsHeading(isItMe: Boolean) {
        if (!isItMe) {
            val agentName =
                BidiFormatter.getInstance().unicodeWrap(truBrokerTransactionsSummaryViewModel.agentName)
            tvClosedDealsHeading.text = if (context.resources.getBoolean(R.bool.is_right_to_left)) {
                "$agentName ${context.getString(R.string.agent_closed_transactions)}"
            } else {
                "${agentName}'s ${context.getString(R.string.agent_closed_transactions)}"
            }
            tvClosedDealsSubHeading.text =
                context.getString(R.string.agent_past_year_transactions, agentName)
        }
    }

    /**
     * The selected tab is updated before the request, so the resulting state is shown under that
     * tab. The analytics filter value is the lowercased enum name, e.g. "pending".
     */
    internal fun onTabClicked(closeDealsStatus: ClosedDealsStatus) {
        truBrokerTransactionsViewModel.updateCurrentSelectedClosedDealsTab(closeDealsStatus.name)
        truBrokerTransactionsViewModel.getAgentClosedDeals(
            dealStatus = closeDealsStatus.name,
            isTabSwitched = false
        )
        truBrokerAnalyticsController.logTransactionsFilterEvent(
            "transactions",
            closeDealsStatus.name.lowercase(),
            PageNamesEnum.AGENT_DETAIL_PAGE,
            truBrokerTransactionsViewModel.agent.externalId,
            truBrokerTransactionsViewModel.agent.agencyExternalId
        )
    }

    /**
     * The height is set before anything else. Paging starts at index 1, and the listener stays
     * disabled so load-more cannot fire before the first page has been shown.
     */
    private fun setupRecyclerView() {
        updateRecyclerViewHeight()
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        closedDealsScrollListener =
            ClosedDealsScrollListener(linearLayoutManager)
                .apply {
                    startingPageIndex = 1
                    isEnabled = false
                }
        rvClosedDeals.addOnScrollListener(closedDealsScrollListener)
        rvClosedDeals.layoutManager = linearLayoutManager
        rvClosedDeals.itemAnimator = null
        rvClosedDeals.adapter = agentClosedDealAdapter
    }

    /**
     * Gives the list a fixed height of maxHeight minus diff; a diff of 0 restores the full height.
     */
    private fun updateRecyclerViewHeight(diff: Int = 0) {
        val list = rvClosedDeals.layoutParams
        list.height = this.maxHeight - diff
        rvClosedDeals.layoutParams = list
    }

    /**
     * An empty ALL list means the agent has no deals in any state, so the header and the list are
     * hidden and nothing else runs. An empty single tab keeps the tabs on the viewer's own profile
     * and shows that tab's message. On another agent's profile, it shows the no-transactions block
     * and hides the header instead.
     */
    private fun updateTransactionListApiSuccess(
        list: List<ClosedDealCard>,
        closedDealsTabType: ClosedDealsStatus
    ) {
        if (closedDealsTabType == ClosedDealsStatus.ALL && list.isEmpty()) {
            hideTransactions()
            return
        }
        errorViewHelperRev1.toggleErrorVisibility(false)
        if (list.isEmpty()) {
            if (truBrokerTransactionsViewModel.isItMe()) {
                showEmptyTransactionListMessage(closedDealsTabType)
                llNoTransactions.visibility = View.GONE
                toggleTransactionHeaderSection(true)
                tvEmptyTransactionsList.visibility = View.VISIBLE
            } else {
                llNoTransactions.visibility = View.VISIBLE
                toggleTransactionHeaderSection(false)
                tvEmptyTransactionsList.visibility = View.GONE
            }
        } else {
            llNoTransactions.visibility = View.GONE
            rvClosedDeals.visibility = View.VISIBLE
            tvEmptyTransactionsList.visibility = View.GONE
        }
        // Placeholders are removed before the new items go in, so shimmer rows from loading are
        // never left under the real cards.
        clearShimmers()
        // Shrink the list when only a few cards are shown
        if (list.isEmpty())
            updateRecyclerViewHeight(
                context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._100sdp)
            )
        else if (list.size < 3) {
            updateRecyclerViewHeight(
                context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._100sdp)
            )
        } else {
            // Three or more cards use the full maxHeight.
            updateRecyclerViewHeight()
        }
        // While the view model reports more pages for this tab, two shimmer rows are appended
        // after the cards as a paging indicator.
        updateAdapterItems(list, closedDealsTabType)
        if (truBrokerTransactionsViewModel.hasMoreDataByStatus(closedDealsTabType.name)) {
            displayShimmers(2)
        }
        // The listener is switched on only 500 ms after the items are set, and stays on from then,
        // so later pages load as the user scrolls.
        enableScrollListenerAfter(500)
    }

    /**
     * The error is shown, and both placeholder rows and cards are removed, so only the error state
     * remains in the list area.
     */
    private fun updateTransactionListApiError(errorResponseEnum: ErrorResponseEnum?) {
        displayError(errorResponseEnum)
        clearShimmers()
        clearAdapterItems()
    }

    /**
     * Loading replaces any cards with three shimmer rows and hides a previous error.
     */
    private fun updateTransactionListApiLoading() {
        errorViewHelperRev1.toggleErrorVisibility(false)
        displayShimmers(3)
        clearAdapterItems()
    }

    /**
     * On a tab change, the adapter is told to treat the list as new, the listener's paging
     * counters are reset, and the list scrolls back to the top. On the same tab, the new list is
     * passed without those resets.
     */
    private fun updateAdapterItems(
        list: List<ClosedDealCard>,
        closedDealsTabType: ClosedDealsStatus
    ) {
        agentClosedDealResultAdapter.updateItems(list, prevSelectedTab != closedDealsTabType)
        if (prevSelectedTab != closedDealsTabType) {
            closedDealsScrollListener.resetState()
            lifecycleOwner.lifecycleScope.launch {
                rvClosedDeals.scrollToPosition(0)
            }
        }
        prevSelectedTab = closedDealsTabType
    }

    private fun clearAdapterItems() {
        agentClosedDealResultAdapter.updateItems(emptyList())
    }

    /**
     * A null error falls back to API_REQUEST_FAILURE, so the error view always has a message to
     * show.
     */
    private fun displayError(errorResponseEnum: ErrorResponseEnum?) {
        errorViewHelperRev1.displayError(
            errorResponseEnum ?: ErrorResponseEnum.API_REQUEST_FAILURE
        )
    }

    /**
     * The when covers all four ClosedDealsStatus values, each with its own "no claims" string.
     */
    private fun showEmptyTransactionListMessage(closedDealsTabType: ClosedDealsStatus) {
        tvEmptyTransactionsList.visibility = View.VISIBLE
        when (closedDealsTabType) {
            ClosedDealsStatus.ALL -> tvEmptyTransactionsList.text =
                context.getString(R.string.no_all_claims)

            ClosedDealsStatus.PENDING -> tvEmptyTransactionsList.text =
                context.getString(R.string.no_pending_claims)

            ClosedDealsStatus.REJECTED -> tvEmptyTransactionsList.text =
                context.getString(R.string.no_rejected_claims)

            ClosedDealsStatus.APPROVED -> tvEmptyTransactionsList.text =
                context.getString(R.string.no_approved_claims)
        }
    }

    internal fun hideEmptyTransactionListMessage() {
        tvEmptyTransactionsList.visibility = View.GONE
    }

    /**
     * The shimmer adapter's items value is the number of placeholder rows it shows; 0 shows none.
     */
    private fun displayShimmers(count: Int) {
        closedDealsShimmerAdapter.items = count
    }

    private fun clearShimmers() {
        closedDealsShimmerAdapter.items = 0
    }

    /**
     * Hides both the header with its tabs and the list area, but leaves the summary visible.
     */
    private fun hideTransactions() {
        toggleTransactionHeaderSection(false)
        toggleTransactionListSection(false)
    }

    /**
     * Tabs need both show and the viewer's own profile; the headings need only show.
     */
    private fun toggleTransactionHeaderSection(show: Boolean) {
        tvClosedDealsHeading.visibility = if (show) View.VISIBLE else View.GONE
        tvClosedDealsSubHeading.visibility = if (show) View.VISIBLE else View.GONE
        rvTransactionStatus.visibility =
            if (!show || !truBrokerTransactionsViewModel.isItMe()) View.GONE else View.VISIBLE
    }

    /**
     * The list and the empty-list text follow show. The error view is toggled with the same flag.
     */
    private fun toggleTransactionListSection(show: Boolean) {
        rvClosedDeals.visibility = if (show) View.VISIBLE else View.GONE
        tvEmptyTransactionsList.visibility = if (!show) View.GONE else View.VISIBLE
        errorViewHelperRev1.toggleErrorVisibility(show)
    }

    /**
     * Used when the summary holds no deals: everything is hidden, from the summary to the header
     * shimmer.
     */
    private fun showScreenEmptyState() {
        hideTransactionSummarySection()
        toggleTransactionListSection(false)
        toggleTransactionHeaderSection(false)
        toggleTransactionHeaderShimmer(false)
    }

    internal fun hideTransactionSummarySection() {
        tvHeading.visibility = View.GONE
        flSummary.visibility = View.GONE
        flClaimMoreTransactions.visibility = View.GONE
    }

    private fun showTransactionSummarySection() {
        tvHeading.visibility = View.VISIBLE
        flSummary.visibility = View.VISIBLE
        flClaimMoreTransactions.visibility = View.VISIBLE
    }

    /**
     * An empty summary wins over any list state. While isInitialLoad is set, the header shimmer
     * takes the header's place. The tab name is then matched against the enum names; an unmatched
     * name, or a state that is none of the three result types, leaves the list as it is.
     */
    internal fun handleTransactionListUiState(
        closedDealsUiState: ClosedDealsUIState
    ) {
        if (isTransactionSummaryEmpty()) {
            showScreenEmptyState()
            return
        }
        toggleTransactionHeaderSection(!truBrokerTransactionsViewModel.isInitialLoad)
        toggleTransactionHeaderShimmer(truBrokerTransactionsViewModel.isInitialLoad)
        when (closedDealsUiState.currentSelectedTab) {
            ClosedDealsStatus.ALL.name -> {
                val value = closedDealsUiState.allClosedDeals
                if (value is ApiSuccess) {
                    updateTransactionListApiSuccess(
                        list = value.data,
                        closedDealsTabType = ClosedDealsStatus.ALL
                    )
                } else if (value is ApiError) {
                    updateTransactionListApiError(value.error)
                } else if (value is ApiLoading) {
                    updateTransactionListApiLoading()
                }
            }

            ClosedDealsStatus.PENDING.name -> {
                val value = closedDealsUiState.pendingClosedDeals
                if (value is ApiSuccess) {
                    updateTransactionListApiSuccess(
                        list = value.data,
                        closedDealsTabType = ClosedDealsStatus.PENDING
                    )
                } else if (value is ApiError) {
                    updateTransactionListApiError(value.error)
                } else if (value is ApiLoading) {
                    updateTransactionListApiLoading()
                }
            }

            ClosedDealsStatus.REJECTED.name -> {
                val value = closedDealsUiState.rejectedClosedDeals
                if (value is ApiSuccess) {
                    updateTransactionListApiSuccess(
                        list = value.data,
                        closedDealsTabType = ClosedDealsStatus.REJECTED
                    )
                } else if (value is ApiError) {
                    updateTransactionListApiError(value.error)
                } else if (value is ApiLoading) {
                    updateTransactionListApiLoading()
                }
            }

            ClosedDealsStatus.APPROVED.name -> {
                val value = closedDealsUiState.approvedClosedDeals
                if (value is ApiSuccess) {
                    updateTransactionListApiSuccess(
                        list = value.data,
                        closedDealsTabType = ClosedDealsStatus.APPROVED
                    )
                } else if (value is ApiError) {
                    updateTransactionListApiError(value.error)
                } else if (value is ApiLoading) {
                    updateTransactionListApiLoading()
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine on the lifecycle scope, so the pending enable is
     * dropped if that scope ends first.
     */
    private fun enableScrollListenerAfter(millis: Long) {
        lifecycleOwner.lifecycleScope.launch {
            delay(millis)
            closedDealsScrollListener.isEnabled = true
        }
    }

    private fun toggleTransactionHeaderShimmer(show: Boolean) {
        transactionHeaderShimmer.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Empty when there are no transactions or none of them has a closed deal
    private fun isTransactionSummaryEmpty(): Boolean {
        // Anything other than ApiSuccess, such as loading or an error, counts as not empty, so
        // list handling goes on.
        var isEmpty = false
        val value = truBrokerTransactionsViewModel.transactionSummaryUiState.value.transactionSummary
        if (value is ApiSuccess) {
            if (value.data.transactions.isEmpty()) {
                isEmpty = true
            } else {
                val propertyPurposes = value.data.transactions
                var nonZeroDealCount = 0
                // The loop stops at the first purpose with a positive count, so nonZeroDealCount
                // is only ever 0 or 1. Counts [0, 2] give "not empty"; [0, 0] give "empty".
                for (propertyPurpose in propertyPurposes) {
                    if (propertyPurpose.totalDealsCount > 0) {
                        nonZeroDealCount++
                        break
                    }
                }

                if (nonZeroDealCount == 0) {
                    isEmpty = true
                }
            }
        }
        return isEmpty
    }


    /**
     * Inner so that it can reach the section's view model. Each tab name is sent back as that
     * tab's deal status, and any other name sends no request.
     */
    inner class ClosedDealsScrollListener(layoutManager: LinearLayoutManager) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView
        ) {
            // The unchecked cast throws if the state holds no value yet or is not a
            // ClosedDealsUIState. The page and item count from the listener are ignored, so the
            // view model must track paging itself.
            val uiState = (truBrokerTransactionsViewModel.closedDealsUiState.value as ClosedDealsUIState)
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
     * Kept as a function object so the base selection adapter can call it as its click callback;
     * it forwards to onTabClicked.
     */
    inner class TabClickHandler : (ClosedDealsStatus) -> Unit {
        override fun invoke(tab: ClosedDealsStatus) {
            onTabClicked(tab)
        }
    }

    /**
     * Labels each tab with the string resource from its status's titleResId, resolved in the
     * section's context.
     */
    inner class TabLabelAdapter(
        status: List<ClosedDealsStatus>,
        clickHandler: TabClickHandler
    ) : BaseSimpleSelectionAdapter<ClosedDealsStatus>(status, clickHandler) {
        override fun getLabelText(item: ClosedDealsStatus): String =
            context.getString(item.titleResId)
    }
}
