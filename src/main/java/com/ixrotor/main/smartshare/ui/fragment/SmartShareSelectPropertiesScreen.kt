/*
 * Binds the generic smart share property selection fragment to the main app. It supplies the
 * ListingSearchViewModel type, the white status bar colour and the property detail activity, then
 * turns card and badge callbacks from the base class into analytics calls. Those calls go to three
 * places: the fragment's own viewModel for swipe, photo and badge events, the base class's
 * smartShareViewModel for page view and entry count events, and an activity-scoped MainViewModel
 * for card clicks. TruBroker badge events go to an injected AgentAnalyticsLogger instead. The DLD
 * history badge is the one callback here that shows UI, opening a property history bottom sheet.
 */
package com.ixrotor.main.smartshare.ui.fragment

import agent.analytics.AgentAnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.bottomsheets.PropertyHistoryBottomSheet
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.smartshare.ui.fragment.SmartShareSelectPropertiesFragment
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.InsetHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class SmartShareSelectPropertiesScreen : SmartShareSelectPropertiesFragment<ListingSearchViewModel>() {
    /**
     * Scoped to the host activity, so any fragment in that activity asking for MainViewModel gets
     * this same instance; it is built through the base class's viewModelFactory.
     */
    private val appBaseViewModel by activityViewModels<MainViewModel> {viewModelFactory}

    /**
     * Being lateinit, it must be injected before either TruBroker logging method runs, or reading
     * it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var truBrokerAnalyticsController: AgentAnalyticsLogger
    override fun getStatusBarBgColor() = R.color.white
    override fun getPropertyDetailActivityClass() = com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3::class.java
    override fun getViewModel() = ListingSearchViewModel::class.java
    override fun onSwipeEvent(property: PropertyInfo, position: Int, cardVariant: String, imagePosition: Int) {
        viewModel.swipeEvent(property, position, cardVariant, imagePosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base setup comes first; it pads only for the status bar and
        // leaves the insets unconsumed.
        InsetHelper.applyInsetPadding(view, statusBar = true, navigationBar = false, consume = false)
    }


    override fun onPropertyClicked(position: Int, property: PropertyInfo, searchModel: PropertySearchQueryModel?) {
        // The card variant comes from the is_fat_card_enabled boolean resource, so resource
        // qualifiers decide which variant goes into the listing card bundle; searchModel plays no
        // part.
        appBaseViewModel.eventPropertyCardClick(FirebaseEventsEnums.PROPERTY.value,
                                                property.externalID,
                                                property.purpose,
                                                viewModel.createListingCardBundle(property.externalID, position,false, viewModel.propertyCardVariant(resources.getBoolean(R.bool.is_fat_card_enabled))))
    }

    override fun logSmartShareSelectPageViewEvent() {
       smartShareViewModel.logSmartShareSelectPageViewEvent()
    }

    override fun logSmartShareSearchPageViewEvent() {
        smartShareViewModel.logSmartShareSearchPageViewEvent()
    }

    override fun logSmartShareRecommendPropertiesEntryCountEvent() {
        smartShareViewModel.logSmartShareRecommendedPropertiesEntryCountEvent()
    }


    override fun onOffPlanBadgeClicked(property: PropertyInfo, badge: Int) {
        // Each badge handler tags its event with the smart share flow type so these clicks can be
        // told apart from other listing flows.
        viewModel.logOffPlanBadgeClickedEvent(property, badge, FlowTypeEnum.FLOW_TYPE_SMARTSHARE.value)
    }

    override fun onTruCheckBadgeClicked(property: PropertyInfo, adapterPosition: Int) {
        viewModel.logTruCheckBadgeClickedEvent(property, adapterPosition, false, FlowTypeEnum.FLOW_TYPE_SMARTSHARE.value)
    }

    override fun onViewedContactedBadgeClicked(property: PropertyInfo, adapterPosition: Int) {
        viewModel.logViewedContactedBadgeClickedEvent(property, adapterPosition, FlowTypeEnum.FLOW_TYPE_SMARTSHARE.value)
    }

    override fun logTruBrokerAchievementShare(property: PropertyInfo) {
        // Both TruBroker events report PAGE_SMART_SHARE_HOME, while the history bottom sheet below
        // uses PAGE_SMART_SHARE.
        truBrokerAnalyticsController.logShareAchievement(property, AgentBadgeTypeEnum.TRU_BROKER, PageNamesEnum.PAGE_SMART_SHARE_HOME)
    }

    override fun logTruBrokerBadgeClick(property: PropertyInfo) {
        truBrokerAnalyticsController.logBadgeClick(property, AgentBadgeTypeEnum.TRU_BROKER, PageNamesEnum.PAGE_SMART_SHARE_HOME)
    }

    override fun onDLDHistoryBadgeClick(property: PropertyInfo, position: Int, screenName: PageNamesEnum) {
        with(childFragmentManager) {
            // The tag lookup stops repeated taps from stacking sheets, and it only works because
            // show uses the same tag string.
            if (findFragmentByTag("PropertyHistoryBottomSheet") == null)
                // The fragment's lifecycleScope cancels this launch once the fragment is
                // destroyed, so the sheet is never shown on a dead fragment.
                lifecycleScope.launch {
                    PropertyHistoryBottomSheet.getInstance(
                        propertyInfo = property,
                        listingPosition = position,
                        listingPageType = PageNamesEnum.PAGE_SMART_SHARE,
                        flowType = PageNamesEnum.PAGE_SMART_SHARE.value
                    )
                        .show(
                        childFragmentManager,
                        "PropertyHistoryBottomSheet"
                    )
                }
        }
    }

    override fun logHistoryBadgeEvent(property: PropertyInfo, position: Int, screenName: PageNamesEnum) {
        // The caller's screenName is passed on, with null as the final argument.
        viewModel.logHistoryBadgeEvent(property, position, screenName, null)
    }

    override fun logMorePhotos(property: PropertyInfo, position: Int, imagePosition: Int) {
        viewModel.logMorePhotosEvent(property, position, imagePosition)
    }

    override fun logLastImageSwipe(property: PropertyInfo, position: Int, imagePosition: Int) {
        viewModel.logLastImageSwipeEvent(property, position, imagePosition)
    }
}
