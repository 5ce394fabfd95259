/*
 * Specializes the shared property detail pager with app-level wiring. Creation registers an
 * install-state listener, checks whether an update is required, and copies search context from the
 * intent into the view model for impression analytics. While resumed, the activity is the
 * connectivity listener, so a regained connection repeats the update check. Login goes either
 * through the auth flow or through a login screen opened for a result. onActivityResult then
 * refreshes user state and opens the smart share or re-shows the role dialog, handles in-app
 * update results, and finally defers to super.
 */
package com.ixrotor.main.detail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixrotor.main.adapters.SwipeablePropertyPagerAdapter
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.BrowseListingFragment
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.managers.InAppUpdateManager
import com.ixrotor.main.smartshare.ui.activity.SmartShareHostActivity
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.viewmodels.PropertyActionViewModel
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3 as BasePropertyDetailActivityRevision3

class PropertyDetailActivityRevision3 : BasePropertyDetailActivityRevision3<PropertyActionViewModel>(), ConnectivityReceiver.ConnectivityReceiverListener {

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    override fun getViewModel(): Class<PropertyActionViewModel> = PropertyActionViewModel::class.java

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.registerUpdateInstallStateListener()
        // Also repeated by onNetworkConnectionChanged each time the connection returns while this
        // screen is resumed.
        appBaseViewModel.updateIfRequired(this)
        isFromInternalDeepLink = intent.getBooleanExtra("is_from_internal_deep_link", false)
        // Missing search extras become empty strings, which logPropertyImpression later turns into
        // "undefined".
        viewModel.searchId = intent?.getStringExtra("search_id") ?: ""
        viewModel.searchType = intent?.getStringExtra("search_type") ?: ""
        viewModel.sortingType = intent?.getStringExtra("sorting_type") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Set on resume and cleared with null on pause, so connection changes are handled only
        // while this screen is in the foreground.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.setConnectivityReceiverListener(null)
    }

    //endregion lifecycle

    override fun getPropertySwipeAdapter(
            fm: FragmentManager,
            propertyInfoList: MutableList<PropertyInfo>,
            bundle: Bundle,
            position: Int
    ): SwipeablePropertyPagerAdapter {
        return SwipeablePropertyPagerAdapter(fm, propertyInfoList, bundle, position)
    }

    override fun getDataFromDeepLink(context: Context?, data: Uri) {
        super.getDataFromDeepLink(context, data)
    }

    override fun getSmartShareActivityClass(): Class<out SmartShareActivity> = SmartShareHostActivity::class.java

    override fun logPropertyImpression(propertyInfo: PropertyInfo) {
        val dataBundle = Bundle().apply {
            // For example, an intent without search_id leaves searchId as "", which is sent as
            // "undefined". The sorting type has no such fallback, so it can be sent empty.
            putString(AnalyticsEventParam.SEARCH_ID.value, viewModel.searchId.takeIf { it.isNotEmpty() } ?: "undefined")
            putString(AnalyticsEventParam.SEARCH_TYPE.value, viewModel.searchType.takeIf { it.isNotEmpty() } ?: "undefined")
            putString(AnalyticsEventParam.SORTING_TYPE.value, viewModel.sortingType)
        }
        appBaseViewModel.pushEvent(
                FcmEventsEnums.PROPERTY_IMPRESSION,
                PageNamesEnum.PAGE_OFFER_DETAIL,
                null,
                propertyInfo,
                dataBundle
        )
        // Off-plan listings also log a project-level impression; when the intent has no
        // project_data bundle, an empty Bundle is passed instead.
        if (propertyInfo.isOffPlan) {
            viewModel.logOffPlanPropertyImpressionEvent(intent.getBundleExtra("project_data") ?: Bundle(), propertyInfo)
        }
    }

    override fun logSmartShareModalEvent(position: Int, propertyId: String, role: SmartShareUserRole) {
        viewModel.logSmartShareModalEvent(position, propertyId, role)
    }

    override fun logSmartShareModalImpressionEvent(position: Int, propertyId: String) {
        viewModel.logSmartShareModalImpressionEvent(position, propertyId)
    }

    override fun logSmartShareOpenLinkEvent(position: Int, propertyId: String) {
        viewModel.logSmartShareOpenLinkEvent(position, propertyId)
    }


    override fun goToHomeScreen() {
        super.goToHomeScreen()
        BaseHomeNavigator.openWithClearStack(this)
    }

    override fun startLoginFlow(position: Int, requestCode: Int, isSmartShareLogin: Boolean) {
        // With Keycloak enabled, the auth flow starts with a freshly built analytics bundle and
        // ignores position, requestCode and isSmartShareLogin. Only the other branch waits for a
        // result.
        if (viewModel.isKeyCloakEnabled()) {
            AuthFlowLauncher.launchAuthFlow(this, AnalyticsBundleBuilder.newBuilder().build())
        } else {
            // (activity, listing position, page, request code, data): the result comes back under requestCode.
            AuthNavigator.openLoginActivityForResult(
                this,
                position,
                if (isSmartShareLogin) PageNamesEnum.PAGE_SMART_SHARE else PageNamesEnum.PAGE_PROPERTY_DETAIL,
                requestCode,
                viewModel.getSmartShareLoginBundle(if (isSmartShareDeepLink()) 2 else 1)
            )
        }
    }

    override fun getPropertyDetailFragment(): Fragment = BrowseListingFragment()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request codes 103 and 223344 are handled alike. User state is refreshed for every
            // result, cancel included, before the smart share check reads the user id.
            103, 223344 -> {
                viewModel.appUserManager.onUserStateChanged()
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // On success with no smart share held, nothing happens. An agent role
                        // drops to home seeker when the signed-in user id differs from the share's
                        // agent id; for example, user "a1" against agent "b2" opens the share as a
                        // home seeker.
                        viewModel.smartShare?.let { smartShare ->
                            if (viewModel.smartShareRole == SmartShareUserRole.AGENT && viewModel.appUserManager.getUserId() != smartShare.agentExternalID)
                                viewModel.smartShareRole = SmartShareUserRole.HOME_SEEKER
                            startSmartShareActivity(smartShare)
                        }
                    }
                    // Cancel does nothing. Any other result code re-shows the role dialog, which
                    // requires viewModel.smartShare to be non-null.
                    Activity.RESULT_CANCELED -> Unit
                    else -> showSmartShareUserRoleDialog(viewModel.smartShare!!, false)
                }
            }
            // A cancelled immediate update logs the dismissal and then ends the whole task.
            InAppUpdateManager.IN_APP_UPDATE_IMMEDIATE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    viewModel.firebaseEventsRepository.logDismissInAppUpdateEvent()
                    finishAndRemoveTask()
                }
            }
            // A cancelled flexible update is only logged; the screen stays open.
            InAppUpdateManager.IN_APP_UPDATE_FLEXIBLE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    viewModel.firebaseEventsRepository.logDismissInAppUpdateEvent()
                }
            }
        }
        // super runs for every request code, including those handled above, after this class's own
        // handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a regained connection triggers the check; losing it does nothing.
        if (isConnected)
            appBaseViewModel.updateIfRequired(this)
    }

}
