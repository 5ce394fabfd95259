package com.ixrotor.main.smartshare.ui.fragment

import agent.analytics.AgentAnalyticsLogger
import android.os.Bundle
import android.view.View
import com.bayut.bayuteg.R
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.smartshare.ui.fragment.SmartShareFragment
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.InsetHelper
import javax.inject.Inject

/**
 * Binds the shared smart-share shortlist screen to ListingSearchViewModel and supplies the
 * app-specific detail activity and the analytics of the shortlist.
 */
class SmartShareHomeFragment : SmartShareFragment<ListingSearchViewModel>() {

    @Inject
    lateinit var truBrokerAnalyticsController: AgentAnalyticsLogger

    override val propertyDetailActivityClass: Class<out PropertyDetailActivityRevision3<*>>
        get() = com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3::class.java

    override fun getViewModel() = ListingSearchViewModel::class.java
    override fun getStatusBarBgColor() = R.color.white

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyInsetPadding(view, statusBar = true, navigationBar = false, consume = false)
    }

    override fun logSmartShareHomePageViewEvent() {
        smartShareViewModel.logSmartShareHomePageViewEvent()
    }

    override fun logSmartSharePropertyLikeDislikeEvent(propertyInfo: PropertyInfo, status: String, position: Int) {
        smartShareViewModel.logSmartShareLikeDislikePropertyEvent(propertyInfo, status, position)
    }

    override fun logSmartSharePropertyHideUnhideEvent(propertyInfo: PropertyInfo, hidden: Boolean, position: Int) {
        smartShareViewModel.logSmartShareHideUnhidePropertyEvent(propertyInfo, if (hidden) "hide" else "unhide", position)
    }

    override fun onCopyLinkClick() {
        smartShareViewModel.logSmartShareCopyLinkEvent()
    }

    override fun onShareOptionsClick() {
        smartShareViewModel.logSmartShareShareOptionsEvent()
    }

    override fun onSwipeEvent(propertyInfo: PropertyInfo, photoCount: Int, fatCardVariant: String, index: Int) {
        viewModel.swipeEvent(propertyInfo, photoCount, fatCardVariant, index)
    }

    override fun onOffPlanBadgeClicked(propertyInfo: PropertyInfo, position: Int) {
        viewModel.logOffPlanBadgeClickedEvent(propertyInfo, position, FlowTypeEnum.FLOW_TYPE_SMARTSHARE.value)
    }

    override fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo, position: Int) {
        viewModel.logTruCheckBadgeClickedEvent(propertyInfo, position, false, FlowTypeEnum.FLOW_TYPE_SMARTSHARE.value)
    }

    override fun logTruBrokerAchievementShare(propertyInfo: PropertyInfo) {
        truBrokerAnalyticsController.logShareAchievement(propertyInfo, AgentBadgeTypeEnum.TRU_BROKER, PageNamesEnum.PAGE_SMART_SHARE_HOME)
    }

    override fun logTruBrokerBadgeClick(propertyInfo: PropertyInfo) {
        truBrokerAnalyticsController.logBadgeClick(propertyInfo, AgentBadgeTypeEnum.TRU_BROKER, PageNamesEnum.PAGE_SMART_SHARE_HOME)
    }

    override fun logMorePhotos(propertyInfo: PropertyInfo, morePhoto: Int, photoCount: Int) {
        viewModel.logMorePhotosEvent(propertyInfo, morePhoto, photoCount)
    }

    override fun logLastImageSwipe(propertyInfo: PropertyInfo, photoCount: Int, index: Int) {
        viewModel.logLastImageSwipeEvent(propertyInfo, photoCount, index)
    }
}
