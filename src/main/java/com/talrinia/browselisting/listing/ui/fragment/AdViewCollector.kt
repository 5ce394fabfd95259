/*
 * Stores each new ad view from a flow on the fragment, as both the adapter's ad model and the
 * loaded ad.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.flow.FlowCollector

internal class AdViewCollector<VM>(
    private val revision: SearchResultFragmentRevision1<VM>,
) : FlowCollector<AdManagerAdView?> {
    override suspend fun emit(value: AdManagerAdView?) {
        // Skips null, the view already loaded, and a fragment missing listing data or an adapter.
        if (value != null && value != revision.adViewLoaded && revision.listingItems.listingData != null && revision.listingAdapter != null) {
            // Only place the ad while its slot index still lies within the loaded properties
            if (revision.adCurrentIndex <= revision.collectPropertyObjects(revision.listingItems.listingData).size) {
                // An index equal to the property count still passes, such as index 5 with 5
                // properties.
                revision.adModelAtAdapter = value
                revision.adViewLoaded = value
            }
        }
    }
}
