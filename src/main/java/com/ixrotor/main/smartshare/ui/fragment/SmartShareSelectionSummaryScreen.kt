/*
 * Adapts the generic smart share selection summary fragment to the main app, pointing it at
 * ListingSearchViewModel, a white status bar and the property detail activity. Login failure, link
 * generation and selection callbacks from the base class become analytics events on
 * smartShareViewModel, and card clicks go to the activity-scoped MainViewModel. startLoginFlow
 * picks between two login paths based on a viewModel flag.
 */
package com.ixrotor.main.smartshare.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.smartshare.ui.fragment.SmartShareSelectionSummaryFragment
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.InsetHelper

class SmartShareSelectionSummaryScreen : SmartShareSelectionSummaryFragment<ListingSearchViewModel>() {

    /**
     * Shared with every fragment of the host activity, so card clicks are recorded on the same
     * MainViewModel instance that the properties screen uses.
     */
    private val appBaseViewModel by activityViewModels<MainViewModel> {viewModelFactory}

    override fun getViewModel() = ListingSearchViewModel::class.java
    override fun getStatusBarBgColor() = R.color.white
    override fun getPropertyDetailActivityClass() = com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3::class.java
    override fun onNotAgentClick() {
        smartShareViewModel.logSmartShareLoginFailureNotAnAgentEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyInsetPadding(view, statusBar = true, navigationBar = false, consume = false)
    }

    override fun onLogInAgainClick() {
        smartShareViewModel.logSmartShareLoginFailureRetryLoginEvent()
    }

    override fun logSmartShareFinalPropertiesSelectionEvent() {
       smartShareViewModel.logSmartShareFinalPropertiesSelectedEvent()
    }

    override fun logSmartShareSelectPageViewEvent() {
        smartShareViewModel.logSmartShareSelectPageViewEvent()
    }

    override fun onGenerateLinkClick() {
       smartShareViewModel.logSmartShareGenerateLinkEvent()
    }
    override fun onSmartShareLoginFailureBottomSheetShow() {
        smartShareViewModel.logSmartShareLoginFailureBottomSheetEvent()
    }

    override fun onPropertyClicked(position: Int, property: PropertyInfo, searchModel: PropertySearchQueryModel?) {
        // As on the properties screen, the is_fat_card_enabled resource picks the card variant
        // recorded in the bundle.
        appBaseViewModel.eventPropertyCardClick(FirebaseEventsEnums.PROPERTY.value,
                                                property.externalID,
                                                property.purpose,
                                                viewModel.createListingCardBundle(property.externalID, position,false,viewModel.propertyCardVariant(resources.getBoolean(R.bool.is_fat_card_enabled))))
    }

    override fun startLoginFlow() {
        // When the Keycloak check passes, the auth flow starts with an analytics bundle built
        // without setting any fields.
        if(viewModel.isKeyCloakEnabled()){
            AuthFlowLauncher.launchAuthFlow(requireActivity(), AnalyticsBundleBuilder.newBuilder().build())
        }else{
          // Otherwise the login screen is opened from the activity with the page tagged
          // PAGE_SMART_SHARE, and smartShareLoginBundle is passed along with it.
          AuthNavigator.openLoginActivityForResult(
              requireActivity(),
              -1,
              PageNamesEnum.PAGE_SMART_SHARE,
              223344,
              smartShareViewModel.smartShareLoginBundle
          )
        }
    }
}
