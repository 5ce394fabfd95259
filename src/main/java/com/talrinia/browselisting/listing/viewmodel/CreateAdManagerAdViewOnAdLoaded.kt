/*
 * Emits a loaded ad view into the view model's nativeAds stream, suspending the caller.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.google.android.gms.ads.admanager.AdManagerAdView

internal suspend fun SearchResultsViewModelBase.emitAdManagerAdView(adView: AdManagerAdView) {
    nativeAds.emit(adView)
}
