/*
 * Shows a vertical agent leaderboard from the view model's leaderBoardDataFlow, switching between
 * a shimmer placeholder, the list and an error view. onViewCreated must run initUi first, because
 * the title, the collector and the error handling all use the views and helpers it binds; only
 * then does it start collecting and call loadData. Each emission is routed through
 * attachCollectors to showProgress, hideProgress and showErrorView. Tapping a highlighted row
 * opens the points history, and the error view's button either opens the how-to-earn sheet or
 * reloads.
 */
package com.talrinia.pm.trubroker.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.util.BaseActionTypeUtils
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.ErrorViewHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.bottomsheets.EarnTruPointBottomSheet
import com.talrinia.pm.trubroker.presentation.activity.TruBrokerActivity
import com.talrinia.pm.trubroker.presentation.adapter.AgentLeaderboardAdapter
import com.talrinia.pm.trubroker.presentation.viewmodels.TruBrokerLeaderboardViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TruBrokerLeaderboardFragment :
    BaseFragment<TruBrokerLeaderboardViewModel, ViewDataBinding>() {

    private var shimmerView: View? = null
    private var tvTitle: TextView? = null
    private lateinit var rvLeaderboard: RecyclerView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    private lateinit var ivBack: ImageView
    private var errorView: ErrorViewHelper? = null

    /**
     * Created lazily on first use, so initUi and the collector share one instance; taps on rows
     * whose isHighlighted is false are ignored.
     */
    internal val agentLeaderboardResultsAdapter: AgentLeaderboardAdapter by lazy {
        AgentLeaderboardAdapter { brokerModel ->
            if (brokerModel.isHighlighted) {
                openTruPointHistory()
            }
        }
    }

    /**
     * Returns true for any color passed in.
     */
    override fun isStatusBarContentLight(color: Int): Boolean {
        return true
    }

    override fun getLayoutRes(): Int = R.layout.fragment_tru_broker_leaderboard_layout

    override fun getStatusBarBgColor(): Int {
        return R.color.white
    }

    override fun getViewModel(): Class<TruBrokerLeaderboardViewModel> = TruBrokerLeaderboardViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1) Initialize all UI elements and helpers first
        initUi(view)

        // 2) Now safe to set titles (which reference tvTitle)
        setTitle(getString(R.string.str_leader_board))

        // 3) Attach data collectors
        attachCollectors()

        // 4) Kick off data load
        viewModel.loadData()

        // 5) Apply insets
        InsetHelper.applyInsetPadding(
            view,
            statusBar = true,
            navigationBar = true,
            ime = false,
            consume = true
        )
    }

    /**
     * Null-safe so a call before initUi has bound the shimmer does nothing.
     */
    override fun hideProgress() {
        shimmerView?.visibility = View.GONE
    }

    override fun showProgress() {
        shimmerView?.visibility = View.VISIBLE
    }

    private fun attachCollectors() {
        // Scoped to the view lifecycle so collection stops when the view is destroyed, not when
        // the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops the handling of an older emission once a newer one arrives.
                viewModel.leaderBoardDataFlow.collectLatest { apiResult ->
                    when (apiResult) {
                        is ApiSuccess -> {
                            hideProgress()
                            val list = apiResult.data
                            // A null or empty list shows the NO_TRU_POINTS error and skips
                            // addData, so the adapter keeps whatever rows it already held.
                            if (!list.isNullOrEmpty()) {
                                showErrorView(null)
                                agentLeaderboardResultsAdapter.addData(list, true, true)
                            } else {
                                showErrorView(ErrorResponseEnum.NO_TRU_POINTS)
                            }
                        }
                        is ApiError -> {
                            hideProgress()
                            // A null error falls back to API_REQUEST_FAILURE, so a failure never
                            // leaves the screen blank without a message.
                            showErrorView(apiResult.error ?: ErrorResponseEnum.API_REQUEST_FAILURE)
                        }
                        is ApiLoading -> {
                            // Hides any earlier error first so the shimmer is not shown under it.
                            showErrorView(null)
                            showProgress()
                        }
                        // A null value has no state to render and is ignored.
                        null -> Unit
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        // shimmer and back button
        shimmerView = view.findViewById(R.id.lytShimmerLeaderboard)
        ivBack     = view.findViewById(R.id.iv_back)
        tvTitle    = view.findViewById(R.id.tv_title)
        // Back goes through the activity's dispatcher; if the fragment is detached, activity is
        // null and the tap does nothing.
        ivBack.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // RecyclerView setup
        rvLeaderboard = view.findViewById(R.id.rv_leaderboard)
        // Vertical and not reversed, so the first item in the list is at the top.
        rvLeaderboard.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvLeaderboard.adapter       = agentLeaderboardResultsAdapter

        // snack helper for errors
        customErrorSnackHelper = CustomErrorSnackHelper(view, duration = 3000L)

        // shared error-view helper
        errorView = ErrorViewHelper(view).apply {
            setActionButtonListener(View.OnClickListener {
                // The enum is read when the button is clicked, so the action follows the error
                // most recently passed to setError.
                val ere = this@TruBrokerLeaderboardFragment.errorView?.errorEnum
                // Only this action type opens the bottom sheet, hosted by childFragmentManager;
                // any other error, or none, retries loadData.
                if (ere?.actionType == BaseActionTypeUtils.ActionValues.HOW_TO_EARN_TRU_POINTS) {
                    EarnTruPointBottomSheet.openHowToEarnTrupointsBottomSheet(childFragmentManager)
                } else {
                    viewModel.loadData()
                }
            })
        }
    }

    internal fun openTruPointHistory() {
        // The click event is logged before the history screen is launched.
        viewModel.logViewTruPointsHistoryClickEvent()
        TruBrokerActivity.openAgentTruPointsHistory(
            requireContext(), viewModel.userManager.userId.toInt()
        )
    }

    private fun setTitle(title: String) {
        tvTitle?.text = title
    }

    internal fun showErrorView(errorResponseEnum: ErrorResponseEnum?) {
        // null hides the error view; any enum shows it.
        errorView?.setErrorViewVisibility(if (errorResponseEnum == null) View.GONE else View.VISIBLE)
        // The content is replaced only for a non-null enum, so hiding leaves the last error's
        // content in place.
        errorResponseEnum?.let {
            errorView?.setError(context, ErrorResponse.Builder(it).build())
        }
    }

    private fun showSnackbar(msg: String, shouldHide: Boolean) {
        customErrorSnackHelper.showSnack(msg, shouldHide, false)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be set up.
         */
        fun getInstance() = TruBrokerLeaderboardFragment()
    }

}
