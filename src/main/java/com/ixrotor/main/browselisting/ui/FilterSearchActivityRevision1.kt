/*
 * Specializes the shared filter-search screen for this app by supplying the two result fragments
 * and the view model class, building the search query from a deep-link URI, and adding in-app
 * update checks. An update check runs in onCreate. It runs again whenever ConnectivityReceiver
 * reports that the network is back, but only between onResume and onPause, because the listener is
 * set and cleared there. Cancelling the immediate update flow closes the whole task, while
 * cancelling the flexible flow is only logged. A quick-search tile passed in the launching intent
 * is logged once the base class hands over the query model.
 */
package com.ixrotor.main.browselisting.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.managers.InAppUpdateManager
import com.ixrotor.main.models.ListTileData
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.ixrotor.main.views.GuidesWebViewActivity
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.login.R

class FilterSearchActivityRevision1 : com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1<ListingSearchViewModel>(), ConnectivityReceiver.ConnectivityReceiverListener {

    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun getFilterSearchBaseFragment(): Fragment = SearchResultsFragment()

    override fun getRecommendedPropertiesFragmentRevision1(): Fragment = SearchResultsFragment2()


    override fun getViewModel(): Class<ListingSearchViewModel> = ListingSearchViewModel::class.java

    override fun isTrueFullScreen(): Boolean = true


    override fun getSearchQueryModel(pathSegments: MutableList<String>, language: String, uri: Uri): PropertySearchQueryModel {
        // Path segments are mapped first, with every literal "off-plan" segment dropped
        // beforehand; for example, segments [a, off-plan, b] are mapped as [a, b].
        val model = viewModel.getMapSearchQueryHelper().mapSearchQueryModelForSegements(this, pathSegments.filter { it != "off-plan" }, viewModel.propertyTypesRepository, viewModel.getLocationsRepository(), viewModel.areaRepository, language)
        // The query-string step receives the model built from the path and its return value is
        // unused, so it must run second and the same model object is what gets returned.
        viewModel.getMapSearchQueryHelper().mapSearchQueryModelForQueryString(viewModel.getApplication(), viewModel.currencyRepository, viewModel.areaRepository, model, viewModel.getLocationsRepository(), viewModel.agencyRepository, viewModel.getAreaUnitConstraints(), uri, language)
        return model
    }

    // re-check for app updates once connectivity is back
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            appBaseViewModel.updateIfRequired(this)
        }
    }


    override fun onSearchQueryModelCreated(searchQueryModel: PropertySearchQueryModel?) {
        super.onSearchQueryModelCreated(searchQueryModel)
        var listTileData: ListTileData? = null
        // The tile is read only when the key is present, and the event is skipped if the extra
        // does not come back as a ListTileData.
        if (intent != null && intent.extras?.containsKey("quickSearchEventData") == true) {
            intent?.let { itIntent ->
                listTileData = itIntent.getParcelableExtra("quickSearchEventData")
            }
            listTileData?.let { itListTileData ->
                viewModel.logBrowsePropertyQuickSearchEvent(itListTileData, searchQueryModel)
            }
        }

    }

    override fun updateStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, statusBarBgColor)
        // OR-ing keeps the flags already set and adds only the light-status-bar flag, which gives
        // dark status bar icons over the transparent background.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    /**
     * transparent status bar background
     */
    override fun getStatusBarBgColor(): Int = R.color.transparent

    override fun onResume() {
        super.onResume()
        // Registered here and cleared in onPause, so reconnect events only trigger update checks
        // while this screen is in the foreground.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.setConnectivityReceiverListener(null)

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The install-state listener is registered before the first update check is requested.
        appBaseViewModel.registerUpdateInstallStateListener()
        appBaseViewModel.updateIfRequired(this)

    }

    // detect cancel and dismiss signals from in app update dialog

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling an immediate update logs the dismissal and closes the whole task, so the
            // app cannot be used without updating.
            if (requestCode == InAppUpdateManager.IN_APP_UPDATE_IMMEDIATE_REQUEST_CODE) {
                viewModel.firebaseEventsRepository.logDismissInAppUpdateEvent()
                finishAndRemoveTask()
            } else if (requestCode == InAppUpdateManager.IN_APP_UPDATE_FLEXIBLE_REQUEST_CODE) {
                viewModel.firebaseEventsRepository.logDismissInAppUpdateEvent()
            }
        }
    }

    override fun commuteBasedDeeplink(url: String, title: String) {
        GuidesWebViewActivity.open(this, title, url, 1600)
    }

}
