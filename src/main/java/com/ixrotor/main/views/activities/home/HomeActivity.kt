/*
 * Extends the home screen to track logins, open the add-property flow and open a posted ad
 * afterwards. onCreate registers a local "login_logout_broadcast" receiver, which onDestroy
 * removes, and it logs RTB open events when that flag is on. It also registers the post-ad result
 * launcher, which openAddPropertyActivity hands to the view model. Users who are not logged in are
 * sent to sign in first, through KeyCloak or the older login screen.
 */
package com.ixrotor.main.views.activities.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.enums.BottomNavTab
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.viewmodels.HomeViewModel
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.pm.agency.AcceptInviteBottomSheet

class HomeActivity : HomeActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered once per activity instance here and removed in onDestroy, so
        // it listens for the whole activity lifetime.
        registerBroadcastReceiver()

        if(resources.getBoolean(R.bool.is_rtb_tracking_enabled)){
            (viewModel as HomeViewModel).logRTBHomeEvent()
            (viewModel as HomeViewModel).logRTBLanguageOnAppOpen()
        }

        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // which is why the launcher is created in onCreate rather than when the add-property flow
        // runs.
        postAdActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedClickedAd = result.data?.getStringExtra("adId")
                val selectedPurposeID = result.data?.getStringExtra("purposeId")
                selectedClickedAd?.let {
                    // String?.equals tolerates null, so a missing purposeId counts as not daily
                    // rent and opens the buy/sell screen; a missing adId skips both screens.
                    if (selectedPurposeID.equals(PurposeEnum.daily_rent.id)) {
                        (viewModel as HomeViewModel).iPmContract.openForDailyRental(
                            this,
                            it,
                            1222
                        )
                    } else {
                        (viewModel as HomeViewModel).iPmContract.openForBuySellProperty(
                            this,
                            it,
                            1222
                        )
                    }
                }
            }
        }
    }

    /**
     * Stays null until onCreate assigns it; openAddPropertyActivity passes it along as is.
     */
    private var postAdActivityLauncher: ActivityResultLauncher<Intent>?=null

    /**
     * Every matching broadcast, login or logout, marks agent details for refetch before the RTB
     * check.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            (viewModel as HomeViewModel).preferenceHandler.saveShouldFetchAgentDetails(true)

            if(resources.getBoolean(R.bool.is_rtb_tracking_enabled)){
                // The extra defaults to true, so a broadcast without it still logs the RTB login
                // event; a null intent does not.
                if(intent?.getBooleanExtra("is_new_login", true) == true){
                    (viewModel as HomeViewModel).logRTBUserLoginEvent()
                }
            }
        }
    }

    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("login_logout_broadcast")

        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(mReceiver, intentFilter)
    }

    private fun unRegisterBroadcastReceiver() {
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.unregisterReceiver(mReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadcastReceiver()
    }

    override fun openAddPropertyActivity() {
        // Returns early on a repeated tap, before any event is logged.
        if (isDoubleClick()) return

        if (viewModel != null) {
            (viewModel as HomeViewModel).postAdEventsLogger.logPostListingEvent(
                AnalyticsEventParam.HOME.value
            )
        }

        // Logged-in users go straight to the form, and the launcher from onCreate is handed along
        // with it.
        if ((viewModel as HomeViewModel).appUserManager.isUserLoggedIn()) {
            (viewModel as HomeViewModel).launchAddPropertyActivity(this,false,postAdActivityLauncher)
        } else {
            if ((viewModel as HomeViewModel).isKeyCloakEnabled()) {
                (viewModel as HomeViewModel).keyCloakEventLogger.logLoginClickEvent(Bundle())
                // Under ADD_PROPERTY (as the legacy login below), which onActivityResult answers by opening the form.
                AuthFlowLauncher.launchAuthFlow(
                    this, AnalyticsBundleBuilder.newBuilder().build(), ADD_PROPERTY
                )
            } else {
                // The legacy login is opened for a result under request code 2000, tagged with
                // PAGE_ADD_PROPERTY.
                AuthNavigator.openLoginActivityForResult(
                    this,
                    2000,
                    PageNamesEnum.PAGE_ADD_PROPERTY,
                    null
                )
            }
        }
    }

    override fun openInvitationBottomSheet() {
        // A missing invitation key is passed on as an empty string rather than null.
        AcceptInviteBottomSheet.open(supportFragmentManager, (viewModel as HomeViewModel).getInvitationKey() ?: "")
    }

    override fun setSearchTitleBasedOnSelection(b: Boolean){
        val searchMenuItem = binding.bottomNavView.menu
            .findItem(BottomNavTab.SEARCH.id)
        // findItem can return null, in which case the title is left untouched; true makes the
        // search label bold and false makes it regular.
        searchMenuItem?.title = if (b) {
            makeBottomNavTitleBold(
                getString(R.string.lbl_search)
            )
        } else {
            makeBottomNavTitleRegular(
                getString(R.string.lbl_search)
            )
        }
    }
}
