/*
 * Builds a new adapter of six featured-agent shimmer rows each time it is invoked, so it can be
 * passed wherever an adapter factory is expected.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter

object FeaturedAgentShimmerAdapterProvider : Function0<LayoutCountAdapter> {
    override fun invoke() =
        LayoutCountAdapter(R.layout.view_holder_tru_broker_featured_agent_shimmer)
            .apply { items = 6 }
}
