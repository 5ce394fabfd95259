/*
 * Builds a broker's earned-points section. AsyncLayoutInflater creates the layout off the main
 * thread, the result is added to the container, and the list and earn-more button are bound before
 * collection starts. Collection of the view model's points result is tied to the owner's
 * lifecycle. Successful results either fill the adapter or hide the whole container.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.adapters.TruPointsAdapter
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentPointsViewModel
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TruBrokerPointsView(
    private val context: Context,
    internal val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    internal val truBrokerPointsDetailViewModel: AgentPointsViewModel,
    private val onEarnTruPointsClick: () -> Unit,
    private val eventLogger: TruBrokerAnalytics,
) {
    private lateinit var rvEarnedPoints: RecyclerView
    private lateinit var tvEarnMorePoints: TextView

    /**
     * Created on first access, so one adapter instance is attached to the list and receives every
     * submitted list.
     */
    internal val earnedPointsAdapter: TruPointsAdapter by lazy { TruPointsAdapter() }

    /**
     * Nothing is bound until the callback runs, and the view is added by hand because
     * AsyncLayoutInflater does not attach it to the parent.
     */
    fun inflate() {
        AsyncLayoutInflater(context).inflate(R.layout.layout_tru_broker_points, container) { view, _, _ ->
            container.addView(view)
            onUiInflated(view)
        }
    }

    /**
     * Binding precedes collection so that a result arriving at once finds the list already wired
     * to the adapter.
     */
    private fun onUiInflated(view: View) {
        initUi(view)
        attachCollectors()
    }

    private fun initUi(view: View) {
        rvEarnedPoints = view.findViewById(R.id.rv_earned_points)
        rvEarnedPoints.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvEarnedPoints.adapter = earnedPointsAdapter
        tvEarnMorePoints = view.findViewById(R.id.tv_earn_more_points)

        // The earn-more event is logged with a null argument before the caller's callback runs.
        tvEarnMorePoints.setSafeClickListener {
            eventLogger.logEarnMorePointsEvent(null)
            onEarnTruPointsClick()
        }
    }

    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs while the owner is at least CREATED, and it restarts whenever the
            // lifecycle leaves and re-enters that state.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest drops work on an older result when a newer one arrives.
                    // Results other than ApiSuccess are ignored, leaving visibility and list
                    // unchanged.
                    truBrokerPointsDetailViewModel.agentPointsDetail.collectLatest { result ->

                        // Hide the whole section when there are no earned points to show
                        if (result is ApiSuccess) {
                            val earnedPoints =
                                truBrokerPointsDetailViewModel.generateEarnedPoints(result.data)
                            // An empty list only hides the container and keeps whatever list the
                            // adapter last received.
                            if (earnedPoints.isNotEmpty()) {
                                container.visibility = View.VISIBLE
                                earnedPointsAdapter.submitList(earnedPoints)
                            } else {
                                container.visibility = View.GONE
                            }
                        }

                    }
                }


            }
        }
    }
}
