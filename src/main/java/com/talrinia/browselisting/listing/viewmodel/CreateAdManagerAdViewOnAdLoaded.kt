package com.talrinia.browselisting.listing.viewmodel

import ads.AdViewModel

/**
 * Suspends until the nativeAds flow accepts the ad, so collectors see each loaded ad.
 */
internal suspend fun SearchResultsViewModelBase.emitAdManagerAdView(adView: AdViewModel) {
    nativeAds.emit(adView)
}
