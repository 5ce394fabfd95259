/*
 * Builds the agent reviews section off the main thread and connects it to the view model's review
 * stream. inflate() inflates the layout asynchronously and adds it to the container. Then initUi
 * binds views and handlers, attachCollectors starts observing agentReviews, and only after that is
 * the first fetch requested. For each loading, error or success state, the collector switches
 * between the loader, the error panel and the review group. It lists at most five reviews, and a
 * view-all frame appears when there are more.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.bayut.bayuteg.R.id as ViewIds
import com.ixrotor.main.trubroker.presentation.adapters.ReviewAdapter
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AgentReviewsView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    val viewModel: AgentDetailsViewModel,
    private val onViewAllClick: () -> Unit
) {

    private lateinit var flLoader: FrameLayout
    private lateinit var grpReviews: Group
    private lateinit var rvReviews: RecyclerView
    private lateinit var loaderAnimation: LottieAnimationView
    private lateinit var flViewAllReviews: FrameLayout
    private lateinit var errorViewHelperRev1: ErrorStateView

    private val agentReviewAdapter by lazy { ReviewAdapter() }

    /**
     * This must run after initUi, because the collector writes to the lateinit views; onUiInflated
     * keeps that order.
     */
    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {// Collect State
            // Collection restarts whenever the owner returns to CREATED and is cancelled when it
            // drops below. collectLatest drops work on an older state as soon as a newer one
            // arrives.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { // Collect State
                launch {
                    viewModel.agentReviews.collectLatest { apiState ->
                        flLoader.isVisible = apiState is ApiLoading
                        grpReviews.isVisible = apiState is ApiSuccess

                        when (apiState) {
                            is ApiLoading -> {
                                errorViewHelperRev1.toggleErrorVisibility(false)
                                loaderAnimation.playAnimation()
                            }

                            is ApiError -> {
                                loaderAnimation.cancelAnimation()
                                val error = apiState.error
                                errorViewHelperRev1.displayError(error!!)
                                // The action button is hidden for the two no-reviews errors. Every
                                // other error shows it, and its listener from initUi calls
                                // fetchAgentReviews again.
                                errorViewHelperRev1.toggleActionButtonVisibility(error != ErrorResponseEnum.NO_REVIEWS_FOUND && error != ErrorResponseEnum.NO_REVIEWS_FOR_AGENT)
                            }

                            is ApiSuccess -> {
                                loaderAnimation.cancelAnimation()
                                agentReviewAdapter.updateItems(apiState.data.reviews.take(5))
                                // The check uses nbHits rather than the list size: with nbHits 5
                                // the frame is hidden, and with 6 it is shown while five reviews
                                // are listed.
                                flViewAllReviews.isVisible = apiState.data.nbHits > 5
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }


    private fun initUi(view: View) {

        rvReviews = view.findViewById(ViewIds.rv_reviews)
        rvReviews.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvReviews.adapter = agentReviewAdapter

        flViewAllReviews = view.findViewById(ViewIds.fl_view_all_reviews)
        // The view-all click only invokes the callback from the constructor; navigation is left to
        // the caller.
        flViewAllReviews.setSafeClickListener {
            onViewAllClick.invoke()
        }

        grpReviews = view.findViewById(ViewIds.grp_reviews)
        flLoader = view.findViewById(ViewIds.fl_loader)
        loaderAnimation = view.findViewById(ViewIds.loader_animation)

        // The error helper wraps this container, and its action button is wired to refetch
        // reviews.
        val errorLayoutRev1: View = view.findViewById(ViewIds.cl_error_container)
        errorViewHelperRev1 = ErrorStateView(context, errorLayoutRev1)
        errorViewHelperRev1.setActionButtonListener {
            viewModel.fetchAgentReviews()
        }

    }

    private fun onUiInflated(view: View) {
        // Views are bound first, so they are assigned before any collected state touches them.
        initUi(view = view)
        attachCollectors()
    }

    fun inflate() {
        AsyncLayoutInflater(context)
            .inflate(R.layout.layout_tru_broker_agent_reviews, container) { view, _, _ ->
                container.addView(view)
                onUiInflated(view = view)
                // The fetch is requested only after the layout is attached, its views are bound
                // and the collector has been launched.
                viewModel.fetchAgentReviews()
            }
    }

}
