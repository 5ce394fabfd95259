package com.talrinia.browselisting.listing.viewmodel

import ads.AdViewModel

/**
 * Suspends until projectNativeAds accepts the ad, kept apart from listing ads.
 */
internal suspend fun SearchResultsViewModelBase.emitProjectAdManagerAdView(adView: AdViewModel) {
    projectNativeAds.emit(adView)
}
