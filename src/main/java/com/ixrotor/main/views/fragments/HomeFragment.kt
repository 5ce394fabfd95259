package com.ixrotor.main.views.fragments

import android.net.ConnectivityManager
import android.net.Network
import android.view.Gravity
import androidx.lifecycle.Observer
import com.bayut.bayuteg.R
import com.ixrotor.main.FavouritesSyncManager
import com.ixrotor.main.browselisting.ui.bottomsheets.PropertyHistoryBottomSheet
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.networking.models.api6.SavedSearchInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import org.greenrobot.eventbus.EventBus

class HomeFragment {
    private suspend fun syncFavourites() {
        // Waits for any running favourites sync job before reading the list, so the screen does
        // not load favourites that are about to change; a null job means nothing is running and
        // the list loads at once.
        FavouritesSyncManager.syncFavouritesJob?.join()
        // The list reload touches views, so it is switched to the main thread after the join,
        // which may finish on another dispatcher.
        withContext(Dispatchers.Main) {
            getFavoritesList()
        }
    }

    inner class RequestPermissionsAction :
        (() -> Unit) {
        override fun invoke() {
            requestMissingPermissions()
        }
    }

    inner class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Network callbacks arrive off the main thread; the UI change is posted to it, and is
            // skipped when the fragment is no longer attached to an activity.
            activity?.runOnUiThread {
                hideNoInternetLayoutAndTryAgain()
            }
        }
    }

    private fun showPropertyHistory(
        property: PropertyInfo,
        listPosition: Int,
        pageName: PageNamesEnum,
    ) {
        val propertyHistoryBottomSheet =
            PropertyHistoryBottomSheet.getInstance(property, listPosition, pageName, null)
        propertyHistoryBottomSheet.show(childFragmentManager, "PropertyHistoryBottomSheet")
    }

    inner class PopularSearchLocationCallback(
        private val propertySearchQueryModel: PropertySearchQueryModel,
    ) :
        (LocationInfo?) -> Unit {
        override fun invoke(locationInfo: LocationInfo?) {
            // A null location means the lookup found nothing, so the search is neither changed nor
            // opened.
            locationInfo?.let { location ->
                propertySearchQueryModel.locationList.add(location)
                openBottomNavSearch(propertySearchQueryModel = propertySearchQueryModel)
            }
        }
    }

    inner class SavedSearchesCallback(
        private val savedSearchInfoList: List<SavedSearchInfo>?,
    ) :
        (List<LocationInfo>?) -> Unit {
        override fun invoke(locationInfoList: List<LocationInfo>?) {
            // Each location is stored under both of its slugs, so a saved search can find it by
            // either one; a later location with the same slug replaces the earlier one.
            locationInfoList?.forEach { locationInfo ->
                locationInfoHashMap[locationInfo.locationSlug] = locationInfo
                locationInfoHashMap[locationInfo.locationSlugL1] = locationInfo
            }
            viewModel.queryModelList =
                viewModel.getQueryModelListForSavedSearches(
                    savedSearchInfoList = savedSearchInfoList ?: arrayListOf(),
                    locationInfoHashMap = locationInfoHashMap,
                    context = context
                )
            adapter?.savedSearchList = savedSearchInfoList
        }
    }

    inner class RecentlyViewedCollector :
        FlowCollector<RecentlyViewedProperty> {
        override suspend fun emit(value: RecentlyViewedProperty) {
            val item =
                viewModel.propertyInfoList.firstOrNull {
                    // Only a matching item whose status differs is picked, so repeated emissions
                    // of the same status do not refresh the adapter.
                    it.externalID == value.propertyId && it.propertyViewedStatusEnum != value.viewedStatusEnum
                }
            item?.let {
                item.propertyViewedStatusEnum = value.viewedStatusEnum
                adapter?.refreshFavoritesList()
            }
        }
    }

    inner class UnfavoriteConfirmationCallback(val position: Int, val propertyId: String) :
        ConfirmationDialog.ConfirmationDialogCallBack {
        override fun onDialogPositiveButtonResponse() {
            // The upper bound equals the list size, so a position one past the last item still
            // passes this check.
            if (position in 0..viewModel.propertyInfoList.size) {
                // The id is stored on the fragment because the result callback reads it later to
                // post the unfavourite event.
                externalId = propertyId
                viewModel.toggleFavorite(externalId, isSaveAction = false)
                    .observe(viewLifecycleOwner, UnfavoriteResultCallback())
                // Logged-out users get the event at once; logged-in users get it only after the
                // server confirms, in the result callback.
                if (!viewModel.appUserManager.isUserLoggedIn)
                    postPropertyUnFavoriteEvent(propertyId)
            }
        }

        override fun onDialogNegativeButton() {
        }
    }

    inner class UnfavoriteResultCallback : (ApiResult<Boolean>) -> Unit {
        override fun invoke(result: ApiResult<Boolean>) {
            // A success with no user id skips both the event and the reload.
            if (result is ApiSuccess && viewModel.userManager.userId != null) {
                postPropertyUnFavoriteEvent(externalId)
                getFavoritesList()
            } else if (result is ApiError && result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                showInternetErrorSnackbar(
                    show = true,
                    parentLayout = homeRootLayout,
                    gravity = Gravity.BOTTOM,
                    anchorViewID = R.id.snackbar
                )
            }
        }
    }

    private object DefaultScopeProvider :
        () -> EventBus {
        override fun invoke(): EventBus {
            return EventBus.getDefault()
        }
    }

    private fun LoggedOutFavObserverCallback(receiver: Any?): Function1<List<FavouritesModel>, Unit> {
        return (receiver as HomeFragment)::loggedOutFavObserver
    }

    private class FunctionObserver(private val function: Function1<Any?, Unit>) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Equality and hash go by the wrapped function, so two wrappers of the same function count
         * as one observer when added or removed.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    private inner class LoggedOutFavObserverReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, HomeFragment::class.java, "loggedOutFavObserver", "loggedOutFavObserver(Ljava/util/List;)V", 0),
        Function1<List<FavouritesModel>, Unit> {
        override fun invoke(favouritesModels: List<FavouritesModel>) {
            (receiver as HomeFragment).loggedOutFavObserver(favouritesModels)
        }
    }
}
