/*
 * Singleton factory whose every call returns a new LayoutCountAdapter built on the properties
 * shimmer layout.
 */
package com.ixrotor.main.trubroker.presentation.views

import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter

internal object ShimmerHolderFactory : () -> LayoutCountAdapter {
    override fun invoke(): LayoutCountAdapter {
        return LayoutCountAdapter(R.layout.view_holder_properties_shimmer)
    }
}
