package com.talrinia.browselisting.listing.ui.fragment

import ads.AdViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted ad model, including null, to the fragment's project ad slot.
 */
internal class AdsToProjectsCollector(
    private val revision: SearchResultFragmentRevision1<*>,
) : FlowCollector<AdViewModel?> {
    override suspend fun emit(value: AdViewModel?) {
        this.revision.setAdsToProjects(value)
    }
}
