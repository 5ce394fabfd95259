/*
 * Shows an agent's deal summary widget inside a supplied container, built from a layout that
 * inflate() inflates off the main thread and then adds to the container. Once the layout is added,
 * onUiInflated binds the views and click handlers, attachCollectors starts reacting to the view
 * model's summary state, and the summary is requested. Loading shows a shimmer, an error hides the
 * whole container, and success shows either per-purpose cards or an empty state. The lateinit view
 * fields are only assigned in onUiInflated, so that step must run before anything reads them,
 * which the order of steps in inflate's callback ensures.
 */
package com.ixrotor.main.trubroker.presentation.views

import agent.analytics.AgentAnalyticsLogger
import android.content.Context
import android.text.BidiFormatter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.DealPurposeTotals
import com.ixrotor.main.trubroker.presentation.viewmodels.TransactionSummaryViewModel
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Has no lifecycle of its own: state collection runs in lifecycleOwner's lifecycleScope and stops
 * when that scope is cancelled.
 */
class AgentTransactionsSummaryView(
    private val context: Context,
    val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TransactionSummaryViewModel,
    private val onViewAllClick: () -> Unit,
    private val onNavigateToTransactions: () -> Unit,
    private val truBrokerAnalyticsController: AgentAnalyticsLogger
) {
    /**
     * All view fields below are assigned only in onUiInflated; reading one before the inflation
     * callback has run throws UninitializedPropertyAccessException.
     */
    lateinit var flSummary: FrameLayout
    lateinit var tvViewAll: TextView
    lateinit var llTransactionsSummary: View
    lateinit var transactionsSummaryShimmer: View
    lateinit var clSaleSummary: ConstraintLayout
    lateinit var tvSaleDealsCount: TextView
    lateinit var tvSaleDealsAmount: TextView
    lateinit var clRentSummary: ConstraintLayout
    lateinit var tvRentDealsCount: TextView
    lateinit var tvRentDealsAmount: TextView
    lateinit var flClaimMoreTransactions: FrameLayout
    lateinit var llNoTransactionsSummary: LinearLayout
    private lateinit var flGoToTransactions: FrameLayout
    private lateinit var tvHeading: TextView

    /**
     * Each call launches a new collector. collectLatest cancels handling of a state still in
     * progress when a newer one arrives, so the views reflect the latest state.
     */
    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.transactionSummaryUiState.collectLatest { uiState ->

                when (val result = uiState.transactionSummary) {
                    is ApiLoading -> {
                        // Show loading state
                        flSummary.visibility = View.VISIBLE
                        tvViewAll.visibility = View.GONE
                        llTransactionsSummary.visibility = View.GONE
                        transactionsSummaryShimmer.visibility = View.VISIBLE
                        llNoTransactionsSummary.visibility = View.GONE
                        flClaimMoreTransactions.visibility = View.GONE
                        // The container is shown again here because the error branch sets it to
                        // GONE, so a later reload after an error becomes visible again.
                        container.visibility = View.VISIBLE
                    }

                    is ApiError -> {
                        // Hide container on error
                        container.visibility = View.GONE
                    }

                    is ApiSuccess -> {
                        // Hide shimmer as data loaded
                        transactionsSummaryShimmer.visibility = View.GONE

                        val data = result.data
                        // True when at least one entry has deals; an empty list gives false and
                        // leads to the no-transactions state.
                        val hasTransactions = data.transactions.any { it.totalDealsCount > 0 }

                        if (hasTransactions) {
                            tvViewAll.visibility = View.VISIBLE
                            flSummary.visibility = View.VISIBLE
                            llTransactionsSummary.visibility = View.VISIBLE
                            llNoTransactionsSummary.visibility = View.GONE
                            flClaimMoreTransactions.visibility = View.VISIBLE
                            // Update sale and rent summary views
                            data.transactions.forEachIndexed { index, transaction ->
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
                            // Empty state: the summary frame, view-all link and claim button are
                            // hidden, and only the no-transactions layout is shown.
                            tvViewAll.visibility = View.GONE
                            flSummary.visibility = View.GONE
                            llTransactionsSummary.visibility = View.GONE
                            llNoTransactionsSummary.visibility = View.VISIBLE
                            flClaimMoreTransactions.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * tvHeading is bound before updateTransactionSummaryHeading is called because that method
     * writes to it.
     */
    private fun onUiInflated(view: View) {

        tvHeading = view.findViewById<TextView>(R.id.tv_deal_summary)
        updateTransactionSummaryHeading(viewModel.isItMe())

        tvViewAll = view.findViewById<TextView>(R.id.tv_view_all)
        tvViewAll.setSafeClickListener {
            onViewAllClick()
        }

        flSummary = view.findViewById(R.id.fl_summary)
        transactionsSummaryShimmer = view.findViewById(R.id.transaction_summary_shimmer)
        llTransactionsSummary = view.findViewById(R.id.ll_transactions_summary)

        clSaleSummary = view.findViewById(R.id.cl_sale_summary)
        tvSaleDealsCount = view.findViewById(R.id.tv_sale_deal_count)
        tvSaleDealsAmount =
            view.findViewById(R.id.tv_sale_deals_sales_volume_amount)

        clRentSummary = view.findViewById(R.id.cl_rent_summary)
        tvRentDealsCount = view.findViewById(R.id.tv_rent_deal_count)
        tvRentDealsAmount =
            view.findViewById(R.id.tv_rent_deals_sales_volume_amount)

        flClaimMoreTransactions = view.findViewById(R.id.fl_claim_more_transactions)
        // Logs the claim event with the agent and agency ids from the view model, then navigates.
        // It uses the same navigation callback as flGoToTransactions; only the logged event
        // differs.
        flClaimMoreTransactions.setSafeClickListener {
            truBrokerAnalyticsController.logClaimMoreTransactionsEvent(
                pageSection = "claim_map_widget",
                pageGroup = "overview",
                page = PageNamesEnum.AGENT_DETAIL_PAGE,
                agentId = viewModel.agentExternalId,
                agencyId = viewModel.agencyExternalId
            )
            onNavigateToTransactions()
        }

        llNoTransactionsSummary = view.findViewById(R.id.ll_no_transactions_summary)

        flGoToTransactions = view.findViewById(R.id.fl_go_to_transactions)
        flGoToTransactions.setSafeClickListener {
            truBrokerAnalyticsController.logVisitDubaiTransactionsEvent(
                pageSection = "claim_map_widget",
                page = PageNamesEnum.AGENT_DETAIL_PAGE,
                agentId = viewModel.agentExternalId,
                agencyId = viewModel.agencyExternalId
            )
            onNavigateToTransactions()
        }

    }

    /**
     * A card with a zero deal count is hidden and returned from early, so the amount and count of
     * that card are not updated. Otherwise the amount is shown as the currency unit, a space, and
     * the converted price label, with the unit in a smaller font.
     */
    fun updateSummaryViews(
        layout: View,
        amountView: TextView,
        countView: TextView,
        dealTotals: DealPurposeTotals
    ) {
        if (dealTotals.totalDealsCount == 0) {
            layout.visibility = View.GONE
            return
        }
        val currencyUnit = viewModel.currencyRepository.currencyUnit
        val convertedPrice = ConversionUtils.getConvertedPriceLabel(
            dealTotals.totalDealsAmount,
            viewModel.currencyRepository,
            1
        )
        // Worked example: a 3-character unit and a 5-character label give a 9-character string, so
        // the first span covers indices 0 to 3 and the second covers 4 to 9, leaving the space at
        // index 3 unstyled.
        val priceLabel = "$currencyUnit $convertedPrice"
        val spannable = SpannableStringBuilder(priceLabel)
        spannable.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen._10ssp)),
            0,
            currencyUnit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Starts one character after the unit to skip the separating space, and runs to the end of
        // the string so the whole converted label gets the larger size.
        spannable.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._14ssp)),
            currencyUnit.length + 1,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        amountView.text = spannable

        countView.text = dealTotals.totalDealsCount.toString()
        // Set to VISIBLE explicitly because an earlier state with zero deals may have hidden this
        // card.
        layout.visibility = View.VISIBLE
    }

    /**
     * Your-own-profile case uses a fixed string. For another agent, the layout direction picks
     * between two formats of the agent's name followed by the summary string.
     */
    private fun updateTransactionSummaryHeading(isItMe: Boolean) {
        tvHeading.text = if (isItMe) {
            context.getString(R.string.your_transactions_summary)
        } else {
            if (context.resources.getBoolean(R.bool.is_right_to_left)) {
                // BidiFormatter.unicodeWrap adds directional marks around the name so that a name
                // in the opposite script does not reorder the surrounding right-to-left text; no
                // possessive suffix is added in this branch.
                val unicodeWrap = BidiFormatter.getInstance().unicodeWrap(viewModel.agentName)
                "$unicodeWrap ${context.getString(R.string.agent_transaction_summary)}"
            } else {
                "${viewModel.agentName}${'\''}s ${context.getString(R.string.agent_transaction_summary)}"
            }
        }
    }

    /**
     * AsyncLayoutInflater inflates off the main thread and runs the callback on the main thread.
     * The container is passed only for layout params, so the view still has to be added with
     * addView.
     */
    fun inflate() {
        AsyncLayoutInflater(context)
            .inflate(
                R.layout.layout_tru_broker_transactions_summary,
                container
            ) { view, _, _ ->
                container.addView(view)
                // Views are bound, then the collector is attached, then the summary is requested,
                // so every UI state the collector handles finds its views already assigned.
                onUiInflated(view)
                attachCollectors()
                viewModel.getAgentTransactionsSummary()
            }
    }
}
