/*
 * Builds a new adapter of agency placeholder rows without setting a count. The scroll listener and
 * the collector set the count later.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter

object AgencyShimmerAdapterFactory : () -> LayoutCountAdapter {
    override fun invoke(): LayoutCountAdapter {
        return LayoutCountAdapter(R.layout.view_holder_tru_broker_agency_shimmer)
    }
}
