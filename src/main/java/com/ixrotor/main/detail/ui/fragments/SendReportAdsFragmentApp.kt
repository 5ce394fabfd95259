/*
 * Adds analytics to the version 1 report-ad form. On view creation it builds a bundle describing
 * the reported listing from the view model's propertyInfo. It pushes that bundle as a report
 * property page view through the activity-scoped MainViewModel, before the base inflates the view.
 * The send-report hook passes the chosen issue and the same propertyInfo to MainViewModel. The
 * success screen shown afterwards is ReportAdSuccessScreen.
 */
package com.ixrotor.main.detail.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.utils.BedCountUtils as AnalyticsBundleHelper
import com.ixrotor.main.utils.PurposeUtils
import com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum

class SendReportAdsFragmentApp : SendReportAdsFragmentV1()
{
    /**
     * Scoped to the host activity, so fragments of that activity share one instance; it is created
     * lazily on first access with the inherited factory.
     */
    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Recomputed on every read, so it reflects propertyInfo at that moment, and each read returns
     * a new Bundle.
     */
    private val bundleForPropertyInfo: Bundle
        get()
        {
            val info = viewModel.propertyInfo
            val bundle = Bundle()
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, info.externalID)
            bundle.putString(AnalyticsEventParam.PURPOSE.value, PurposeUtils.getPurpose(info.purpose))
            bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.value, info.typeSlug)
            // Area, baths and price are sent as text through toString.
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA.value, info.area.toString())
            bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.value, AnalyticsBundleHelper.getBedCount(info.rooms))
            // Price is added only when present, so a missing price leaves the key out instead of
            // storing the text null.
            if (info.price != null)
            {
                bundle.putString(AnalyticsEventParam.PROPERTY_PRICE.value, info.price.toString())
            }
            bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.value, info.baths.toString())
            bundle.putString(AnalyticsEventParam.RENT_FREQUENCY.value, info.rentFrequency)
            // The && chain stops at the first false, so propertyVerification is only read when the
            // listing is verified and it is non-null.
            bundle.putString(FirebaseEventsEnums.TRUCHECK_ENABLED.value, (info.isVerified && info.propertyVerification != null && info.propertyVerification?.isEligible!!).toString())
            bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.value, "property")
            return bundle
        }

    override fun getReportAdSuccessFragment(): ReportAdSuccessScreen
    {
        return ReportAdSuccessScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Read once into a local, because each access to the property builds a new bundle.
        val bundleForPropertyInfo = this.bundleForPropertyInfo
        // Runs on every view creation, so recreating the view logs another page view.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.REPORT_PROPERTY, null, null, bundleForPropertyInfo)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun logSendReportEvent(issue: String)
    {
        // Replaces the base logging hook without calling super, so only MainViewModel records the
        // report.
        val info = viewModel.propertyInfo
        appBaseViewModel.logSendReportEvent(issue, info)
    }
}
