package com.ixrotor.main.trubroker.presentation.views

import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter

object ShimmerAdapterFactory : Function0<LayoutCountAdapter> {
    /**
     * A fresh closed-deals placeholder adapter on each call; the section sets its count through
     * displayShimmers and clearShimmers.
     */
    override fun invoke() = LayoutCountAdapter(R.layout.view_holder_closed_deal_shimmer)
}
