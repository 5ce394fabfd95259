/*
 * Builds a new heading placeholder adapter with one row. The count collector sets it to 1 while
 * loading and to 0 otherwise.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter

object ResultHeadingShimmerAdapterFactory : () -> LayoutCountAdapter {
    override fun invoke(): LayoutCountAdapter {
        return LayoutCountAdapter(R.layout.view_holder_tru_broker_result_heading_shimmer).also {
            it.items = 1
        }
    }
}
