package com.talrinia.browselisting.listing.ui.fragment

import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.InlineAlertButtonModel
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment

/**
 * Revised search results screen. Keeps the banner ad state of the listing: the ad loaded last, the
 * ad placed in the listing adapter, the ad shown among projects and the listing index the next ad
 * goes to.
 */
open class SearchResultFragmentRevision1<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>() {

    lateinit var inlineAlertButtonModel: InlineAlertButtonModel

    var adViewLoaded: AdManagerAdView? = null
    var adModelAtAdapter: AdManagerAdView? = null
    var adsToProjects: AdManagerAdView? = null
    var adCurrentIndex: Int = FIRST_AD_INDEX

    override fun getViewModel(): Class<VM> {
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_result
    }

    /**
     * Forgets the ads shown so far, so the next results load places fresh ads from the first ad
     * slot on.
     */
    fun reinitiateAdsVariables() {
        adViewLoaded = null
        adModelAtAdapter = null
        adsToProjects = null
        adCurrentIndex = FIRST_AD_INDEX
    }

    /**
     * Wraps a failure of the results list so it is reported apart from other crashes.
     */
    class SearchResultsRecyclerViewException(cause: Throwable) : Exception(cause)

    companion object {
        private const val FIRST_AD_INDEX = 5
    }
}
