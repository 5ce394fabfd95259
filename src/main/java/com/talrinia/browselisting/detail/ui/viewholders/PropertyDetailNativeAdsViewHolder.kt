/*
 * Shows one banner ad from an ad manager inside a row of the property detail list. The ad unit id
 * is built by joining two hooks that subclasses override. bind creates and loads the ad view only
 * once per holder instance, so a recycled holder keeps its first ad. The container gets its
 * margins only in the load callback.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talrinia.browselisting.R
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

open class PropertyDetailNativeAdsViewHolder(view: View): PropertyDetailViewHolderBase(view) {

    private val flNativeAds: FrameLayout =view.findViewById(R.id.fl_native_ads)

    /**
     * Cleared on the first bind and never set back, so every later call does nothing.
     */
    private var shouldLoadData = true


    /**
     * Subclasses override this to give the leading part of the ad unit id.
     */
    open fun getCustomUnitId(): String {
        return ""
    }

    /**
     * Subclasses override this to give the part of the unit id that follows getCustomUnitId.
     */
    open fun getPurposeBasedAdUnit(propertyInfo: PropertyInfo?): String {
        return ""
    }

    fun bind(adRequest: AdManagerAdRequest?, info: PropertyInfo?) {
        if(shouldLoadData){
            shouldLoadData =false
            flNativeAds.removeAllViews()
            val adUnit = getCustomUnitId()+getPurposeBasedAdUnit(info)
            val adView = AdManagerAdView(itemView.context)
            adView.adSize = AdSize.BANNER
            adView.adUnitId = adUnit
            flNativeAds.addView(adView)
            // With a null request, the unloaded ad view stays in the container and no listener is
            // attached. The flag is already false, so no later bind retries.
            adRequest?.let {
                adView.loadAd(it)
                adView.adListener = object : AdListener() {
                    // Give the ad container its margins only once an ad is shown
                    override fun onAdLoaded() {
                        val params = flNativeAds.layoutParams as ViewGroup.MarginLayoutParams
                        params.marginStart = adView.resources.getDimension(R.dimen._12sdp).toInt()
                        params.marginEnd = adView.resources.getDimension(R.dimen._12sdp).toInt()
                        params.topMargin = adView.resources.getDimension(R.dimen._28sdp).toInt()
                        flNativeAds.layoutParams = params
                    }
                }
            }

        }
    }
}
