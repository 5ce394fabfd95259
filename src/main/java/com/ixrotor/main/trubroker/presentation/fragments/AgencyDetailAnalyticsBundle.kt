/*
 * Builds the base analytics Bundle for the agency detail fragment from its story id, flow type and
 * view model. The story keys (item id, item name, page type, page section and flow type) are added
 * only when storyId is non-null. The website section, listing page type and agency ids are always
 * put.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.domain.events.EventBundleProvider
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyViewModel

class AgencyDetailAnalyticsBundle(
    private val fragment: TruBrokerAgencyDetailFragment,
) :
    EventBundleProvider {

    override fun getBaseBundle(): Bundle = Bundle().apply {
        // When storyId is null, none of these five keys are set, and the bundle carries only the
        // three keys put below.
        fragment.storyId?.let {
            putString(AnalyticsEventParam.ITEM_ID.value, it)
            putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
            putString(
                AnalyticsEventParam.PAGE_TYPE.value,
                "agencydetailpage"
            )
            putString(AnalyticsEventParam.PAGE_SECTION.value, "agency_detail")
            putString(AnalyticsEventParam.FLOW_TYPE.value, fragment.flowType)
        }

        // These values are stored in the bundle.
        putString(AnalyticsEventParam.WEBSITE_SECTION.value, "agents")
        // These values are added to the returned bundle.
        putString(AnalyticsEventParam.LISTING_PAGETYPE.value, "agencydetailpage")
        // Throws ClassCastException if the fragment's view model is not an
        // AgencyViewModel.
        putString(
            AnalyticsEventParam.AGENCY_IDS.value,
            (fragment.viewModel as AgencyViewModel).agencyExternalId?.toString()
        )
    }
}
