/*
 * Builds a new adapter of agent placeholder rows that starts at three rows, the same count a first
 * agent page shows.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter

object AgentShimmerAdapterFactory : () -> LayoutCountAdapter {
    override fun invoke(): LayoutCountAdapter {
        return LayoutCountAdapter(R.layout.view_holder_tru_broker_agent_shimmer).also { it.items = 3 }
    }
}
