/*
 * Supplies the base analytics bundle for the search screen. It uses the same fixed website section
 * as the agents home screen, plus the page type read from the search fragment's view model at each
 * call.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.domain.events.EventBundleProvider

class SearchAnalyticsBundleProvider(private val fragment: TruBrokerSearchFragment) :
    EventBundleProvider {
    override fun getBaseBundle(): Bundle = bundleOf(
        AnalyticsEventParam.WEBSITE_SECTION.value to "agents",
        AnalyticsEventParam.LISTING_PAGETYPE.value to fragment.viewModel.getPageType(),
    )
}
