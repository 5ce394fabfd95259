/*
 * Shows an agency's reviews as a paged list. Arguments from getInstance give the view model an
 * external id and a first page in onCreate. onViewCreated then builds the RecyclerView and
 * collects the view model's review state. The list joins the real reviews with a shimmer footer,
 * and the footer's row count works as the loading indicator. An endless scroll listener asks for
 * the next page, and each ApiSuccess decides whether paging stays on. initUi must run before
 * attachCollectors, because the collector touches the lateinit scroll listener.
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
import agent.AgencyReviewsResult
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.trubroker.presentation.adapters.AgencyReviewAdapter
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyReviewsViewModel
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

class AgencyReviewsFragment : BaseFragment<AgencyReviewsViewModel, ViewDataBinding>() {

    /**
     * Assigned in initUi, so reading it earlier throws UninitializedPropertyAccessException. The
     * collector turns it on only after a success that leaves more reviews to fetch.
     */
    lateinit var agencyReviewScrollListener: EndlessRecyclerViewScrollListener

    private lateinit var ivBack: ImageView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var rvReviews: RecyclerView

    /**
     * Lazy and held by the fragment, not by its view, so the reviews it holds outlive a view
     * recreation.
     */
    private val agencyReviewAdapter by lazy { AgencyReviewAdapter() }

    /**
     * The last ApiSuccess object passed to the adapter. It is compared by identity, so the same
     * object emitted again to a new view is not added a second time.
     */
    private var lastShownReviewsResult: Any? = null

    /**
     * Footer of placeholder rows: 2 while another page may come, 0 once paging stops or fails.
     */
    private val agencyReviewShimmerAdapter by lazy {
        LayoutCountAdapter(com.bayut.bayuteg.R.layout.view_holder_agency_review_shimmer).apply {
            items = 2
        }
    }

    private val agencyReviewContentAdapter by lazy {
        // Reviews come first and shimmer second, so the placeholders sit below the last review.
        ConcatAdapter(agencyReviewAdapter, agencyReviewShimmerAdapter)
    }

    override fun getLayoutRes(): Int = com.bayut.bayuteg.R.layout.fragment_tru_broker_reviews

    override fun getViewModel(): Class<AgencyReviewsViewModel> = AgencyReviewsViewModel::class.java

    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent

    override fun isStatusBarContentLight(color: Int): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before any view exists, so the view model holds the id and first page before
        // collection starts.
        arguments?.let {
            it.getString(AGENCY_EXTERNAL_ID)?.let { agencyExternalId ->
                viewModel.agencyExternalId = agencyExternalId
            }

            it.getParcelable<AgencyReviewsResult>(REVIEWS)?.let { reviews ->
                viewModel.initReviews(reviews)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        InsetHelper.applyInsetPadding(view, true, true, false, true)

        initUi(view)
        attachCollectors()
    }

    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects from CREATED until the view is destroyed, so results still reach the list
            // while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.agencyReviews.collectLatest { result ->
                        when (result) {
                            is ApiLoading -> {
                                // Turned off during a load so further scrolling cannot start a
                                // second request.
                                agencyReviewScrollListener.isEnabled = false
                            }

                            is ApiSuccess -> {
                                val itemCount = agencyReviewAdapter.itemCount
                                // A recreated view collects the same result again; the
                                // fragment-scoped adapter already holds that page.
                                val isNewPage = result !== lastShownReviewsResult
                                lastShownReviewsResult = result
                                if (isNewPage) agencyReviewAdapter.updateItems(result.data.reviews)

                                // The count includes the new page only when it was just added.
                                // Example: 10 reviews held and a new page of 10 gives 20. The same
                                // result collected again with 20 already held also gives 20.
                                if (viewModel.canLoadMoreReviews(if (isNewPage) itemCount + result.data.reviews.size else itemCount)) {
                                    agencyReviewScrollListener.isEnabled = true
                                    agencyReviewShimmerAdapter.items = 2
                                } else {
                                    agencyReviewScrollListener.isEnabled = false
                                    agencyReviewShimmerAdapter.items = 0
                                }
                            }

                            is ApiError -> {
                                // A failed page keeps the reviews already shown and removes the
                                // shimmer footer; canLoadMoreReviews is false while the state is
                                // an error, so the scroll listener stays off.
                                agencyReviewScrollListener.isEnabled = false
                                agencyReviewShimmerAdapter.items = 0
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        // back handler
        ivBack = view.findViewById(R.id.iv_back)
        ivBack.setSafeClickListener {
            // Goes through the dispatcher so any registered back callbacks run first.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // set toolbar title
        tvToolbarTitle = view.findViewById(R.id.tv_title)
        // Falls back to an empty title when the argument is missing.
        tvToolbarTitle.text = arguments?.getString(AGENCY_NAME) ?: ""

        // init views
        rvReviews = view.findViewById(com.bayut.bayuteg.R.id.rv_reviews)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        agencyReviewScrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView?) {
                // Checks again with the current count, since state may have changed after the
                // listener was last enabled.
                if (viewModel.canLoadMoreReviews(agencyReviewAdapter.itemCount)) {
                    viewModel.loadMoreReviews()
                }
            }
        }
        // Page numbers count from 1; onLoadMore ignores page, and the view model chooses what to
        // load next.
        agencyReviewScrollListener.startingPageIndex = 1
        // Stays off until the first ApiSuccess shows that more reviews exist.
        agencyReviewScrollListener.isEnabled = false
        rvReviews.addOnScrollListener(agencyReviewScrollListener)
        rvReviews.layoutManager = linearLayoutManager
        rvReviews.adapter = agencyReviewContentAdapter
    }

    companion object {
        private const val AGENCY_EXTERNAL_ID = "agencyExternalID"
        private const val AGENCY_NAME = "agencyName"
        private const val REVIEWS = "reviews"

        /**
         * Builds the fragment with the three argument keys that onCreate and initUi read back.
         * reviews is stored as a Parcelable.
         */
        fun getInstance(
            agencyExternalId: String,
            agencyName: String,
            reviews: AgencyReviewsResult
        ): AgencyReviewsFragment {
            val fragment = AgencyReviewsFragment()
            fragment.arguments = bundleOf(
                AGENCY_EXTERNAL_ID to agencyExternalId,
                AGENCY_NAME to agencyName,
                REVIEWS to reviews
            )
            return fragment
        }
    }
}
