/*
 * Supplies the base analytics bundle for the agents home screen. It holds a fixed website section
 * plus the page type, which is read from the fragment's view model on each call so it reflects the
 * current state.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.domain.events.EventBundleProvider

class AgentsAnalyticsBundleProvider(private val fragment: TruBrokerHomeFragment) :
    EventBundleProvider {
    override fun getBaseBundle(): Bundle = bundleOf(
        AnalyticsEventParam.WEBSITE_SECTION.value to "agents",
        AnalyticsEventParam.LISTING_PAGETYPE.value to fragment.viewModel.getPageType(),
    )
}
