/*
 * Emits a loaded project ad view into the view model's projectNativeAds stream, suspending the
 * caller.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.google.android.gms.ads.admanager.AdManagerAdView

internal suspend fun SearchResultsViewModelBase.emitProjectAdManagerAdView(adView: AdManagerAdView) {
    projectNativeAds.emit(adView)
}
