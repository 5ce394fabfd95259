/*
 * Stores every emitted ad view, null included, in the fragment's adsToProjects field, overwriting
 * the previous value unchecked.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.flow.FlowCollector

internal class AdsToProjectsCollector(
    private val revision: SearchResultFragmentRevision1<*>,
) : FlowCollector<AdManagerAdView?> {
    override suspend fun emit(value: AdManagerAdView?) {
        this.revision.adsToProjects = value
    }
}
