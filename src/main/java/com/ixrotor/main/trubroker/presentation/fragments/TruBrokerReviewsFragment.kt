/*
 * Shows an agent's reviews in a list that loads further pages as the user scrolls. onCreate gives
 * the view model the agent's external id and the first reviews from the arguments. onViewCreated
 * then builds the list, with review rows followed by shimmer placeholder rows in one
 * ConcatAdapter, and attaches an endless-scroll listener. Last, it collects the view model's
 * agentReviews state. Each new successful page is added to the review adapter, and
 * canLoadMoreReviews on the shown count decides whether shimmer rows stay and paging stays on;
 * loading and error states turn paging off.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.AgentReviewResponse
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.trubroker.presentation.adapters.ReviewAdapter
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerReviewsViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TruBrokerReviewsFragment :
    BaseFragment<TruBrokerReviewsViewModel, ViewDataBinding>() {

    private lateinit var rvReviews: RecyclerView
    private lateinit var ivBack: ImageView
    private lateinit var tvToolbarTitle: TextView

    private val agentReviewAdapter by lazy {
        ReviewAdapter()
    }

    private val agentReviewShimmerAdapter by lazy {
        // Placeholder rows shown below the reviews while another page may still arrive; setting
        // items to 0 hides them.
        LayoutCountAdapter(com.bayut.bayuteg.R.layout.view_holder_agent_review_shimmer).apply {
            items = 2
        }
    }

    lateinit var agentReviewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * The last success object that was added to the list, compared by identity so the same result
     * delivered again is not added twice.
     */
    private var lastShownReviewsResult: Any? = null

    private val agentReviewContentAdapter: ConcatAdapter by lazy {
        ConcatAdapter(agentReviewAdapter, agentReviewShimmerAdapter)
    }

    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // agent reviews
                launch {
                    viewModel.agentReviews.collectLatest { agentReviewsResult ->
                        when (agentReviewsResult) {
                            is ApiLoading -> {
                                // Turned off during a request so further scrolling cannot start a
                                // second load at the same time.
                                agentReviewScrollListener.isEnabled = false
                            }

                            is ApiError -> {
                                // A failed page keeps the reviews already shown and removes the
                                // shimmer rows; canLoadMoreReviews is false while the state is an
                                // error, so paging stays off.
                                agentReviewScrollListener.isEnabled = false
                                agentReviewShimmerAdapter.items = 0
                            }

                            // No state yet, so the list and paging are left as they are.
                            null -> {}

                            is ApiSuccess -> {
                                val currentReviewCount = agentReviewAdapter.itemCount
                                // Example: with 10 reviews shown and a new page of 10, the count
                                // becomes 20; if the same object arrives again, nothing is added
                                // and the count stays 10.
                                val isNewPage = agentReviewsResult !== lastShownReviewsResult
                                lastShownReviewsResult = agentReviewsResult
                                if (isNewPage) agentReviewAdapter.updateItems(agentReviewsResult.data.reviews)
                                // This count assumes updateItems adds the page to the reviews
                                // already shown.
                                val shownReviewCount = if (isNewPage) currentReviewCount + agentReviewsResult.data.reviews.size else currentReviewCount
                                if (viewModel.canLoadMoreReviews(shownReviewCount)) {
                                    agentReviewShimmerAdapter.items = 2
                                    agentReviewScrollListener.isEnabled = true
                                } else {
                                    agentReviewShimmerAdapter.items = 0
                                    agentReviewScrollListener.isEnabled = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUi(root: View) {
        ivBack = root.findViewById(R.id.iv_back)
        ivBack.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        tvToolbarTitle = root.findViewById(R.id.tv_title)
        val name = arguments?.getString(AGENT_NAME) ?: ""
        tvToolbarTitle.text = name

        rvReviews = root.findViewById(com.bayut.bayuteg.R.id.rv_reviews)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        agentReviewScrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Checked again here because the listener can fire even when the shown count
                // already reaches what the view model allows.
                if (viewModel.canLoadMoreReviews(agentReviewAdapter.itemCount)) {
                    viewModel.loadMoreReviews()
                }
            }
        }.apply {
            // Paging starts disabled and stays off until the first successful result decides
            // whether more can load.
            startingPageIndex = 1
            isEnabled = false
        }

        // The listener is built with the same layout manager that the list then uses, since it
        // reads scroll positions from that manager.
        rvReviews.addOnScrollListener(agentReviewScrollListener)
        rvReviews.layoutManager = linearLayoutManager
        rvReviews.adapter = agentReviewContentAdapter
    }

    override fun getLayoutRes() = com.bayut.bayuteg.R.layout.fragment_tru_broker_reviews

    override fun getViewModel() = TruBrokerReviewsViewModel::class.java

    override fun isStatusBarContentLight(color: Int) = true

    override fun getStatusBarBgColor() = R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The id is set before initReviews runs, so it is already there if the view model
            // needs it while taking the first reviews.
            it.getString(AGENT_EXTERNAL_ID)?.let { id -> viewModel.agentExternalId = id }
        }
        arguments?.let {
            it.getParcelable<AgentReviewResponse>(REVIEWS)?.let(viewModel::initReviews)
        }
    }

    companion object {
        private const val AGENT_EXTERNAL_ID = "agentExternalID"
        private const val AGENT_NAME = "agentName"
        private const val REVIEWS = "reviews"

        /**
         * All three values are stored as arguments, so onCreate can pass them to the view model
         * again when the fragment is recreated.
         */
        fun getInstance(
            agentExternalId: String,
            agentName: String,
            reviews: AgentReviewResponse
        ) = TruBrokerReviewsFragment().apply {
            arguments = bundleOf(
                AGENT_EXTERNAL_ID to agentExternalId,
                AGENT_NAME to agentName,
                REVIEWS to reviews
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyInsetPadding(
            view,
            statusBar = true,
            navigationBar = true,
            ime = false,
            consume = true,
        )
        // initUi must run before attachCollectors, because the collector uses
        // agentReviewScrollListener, which initUi assigns.
        initUi(view)
        attachCollectors()
    }
}
