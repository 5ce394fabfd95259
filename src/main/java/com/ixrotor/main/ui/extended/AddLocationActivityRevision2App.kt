/*
 * Adds the host app's analytics and map-picker flow to the shared add-location screen, whose
 * behaviour comes from the base activity. Each logging hook forwards to a MainViewModel obtained
 * through the base's viewModelFactory, or to the screen's own view model. The map button opens
 * MapPinLocationActivity with a query built from the current search model. onActivityResult then
 * takes the picked location back into the selection and may close this screen with it as the
 * result.
 */
package com.ixrotor.main.ui.extended

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.views.activities.MapPinLocationActivity
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2
import com.talrinia.locations.viewmodel.extended.AddLocationViewModelRevision2
import locations.viewmodels.AddLocationAlgoliaViewModel

class AddLocationActivityRevision2App : AddLocationActivityRevision2() {
    /**
     * Created lazily on first access through the base activity's viewModelFactory, and separate
     * from the screen's own viewModel; the app-level analytics hooks below go through it.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<AddLocationViewModelRevision2> =
        AddLocationAlgoliaViewModel::class.java as Class<AddLocationViewModelRevision2>

    override fun logSearchLocationEvent() {
    }

    protected override fun returnResult(resultCode: Int) {
        super.returnResult(resultCode)
    }

    override fun logLocationAddedEvent(
        location: LocationInfo,
        interactedFrom: String,
        contentType: String
    ) {
    }

    override fun addSelectedLocation(locationInfo: LocationInfo): Boolean {
        // The location goes through the base's onLocationSelected, and the method then returns
        // true regardless of what that did.
        onLocationSelected(locationInfo)
        return true
    }

    /**
     * Logs firebase events for removing location chip manually.
     *
     * @param isExclude If locations to exclude.
     */
    override fun firebaseRemoveChipEvent(isExclude: Boolean) {
        // The second argument to the dismiss event is always null from this path.
        appBaseViewModel.logDismissLocationEventRev1(isExclude,null)
    }

    override fun logClearLocationEventRev1(locNames: String, isExclude: Boolean) {
        appBaseViewModel.logClearLocationEventRev1(locNames, isExclude)
    }

    override fun logLocationEvent(interactedTo: String?) {
        appBaseViewModel.logLocationAccessEvent(interactedTo, PageNamesEnum.PAGE_ADD_LOCATION.value)

    }

    override fun logResetLocationEvent() {
        // A reset is only logged while the chip view is showing; otherwise nothing is sent.
        if(isChipView()) {
            appBaseViewModel.logResetLocationEventRev1(isFromOnboarding);
        }

    }

    override fun logOpenScreenEvent() {
        // A remote config flag decides which page name both the open-screen and page-view events
        // are reported under.
        val isHomeScreenVariant2On =
            viewModel.firebaseRemoteConfig()
                .getBoolean("is_home_screen_variant_2")

        if (isHomeScreenVariant2On) {
            // With the flag on, both events carry the current propertySearchQueryModel; the else
            // branch sends them with no query model.
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_LOCATION_SUGGESTION, propertySearchQueryModel, null)
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_LOCATION_SUGGESTION, propertySearchQueryModel, null)
            val bundle = Bundle()
            if (isFromOnboarding) {
                bundle.putBoolean("isFromOnboarding",isFromOnboarding);
            }

        } else {
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_ADD_LOCATION, null, null)
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_ADD_LOCATION, null, null)
        }
    }


    /**
     * Logs analytics event when user click on "Exclude Locations" button
     *
     */
    override fun logExcludeLocationsClickEvent() {
        appBaseViewModel.logExcludeLocationsClickEvent()
    }

    override fun launchMapViewActivity() {
        // The base behaviour runs first, then the map-button event is logged, and only then is the
        // map screen opened.
        super.launchMapViewActivity()
        viewModel.logMapCTAPressedEvent(
            propertySearchQueryModel,
            AnalyticsEventParam.ADD_LOCATIONS_SCREEN.value
        )
        // The filter query comes from the current search model, the area unit derived from that
        // model and the repository's default currency, so the map screen can apply the same
        // filters.
        val rootQuery = viewModel.makeSearchQueryFilters(
            this, propertySearchQueryModel,
            viewModel.getAreaUnitForSearch(propertySearchQueryModel),
            viewModel.currencyRepository.defaultCurrencyUnit
        );
        MapPinLocationActivity.open(
            this,
            propertySearchQueryModel,
            selectedCity,
            rootQuery,
            hasOtherLocationsSelected()
        )
    }

    /**
     * Adds the location returned for request code 200 to the selection.
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        Intent data
     */
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only map-picker results are handled here, and only when they are RESULT_OK; a cancelled
        // map result is dropped without reaching super, and every other request code goes to the
        // base.
        if (requestCode == AddLocationActivityRevision2.MAP_LOCATION_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val isKeepLocationScreenOpen =
                        data?.getBooleanExtra("keep_location_screen", false);
                    val locationInfo = data?.getParcelableExtra<LocationInfo>("selected_locations");
                    // isExcludingLocations decides whether the picked location joins the excluded
                    // or the included list.
                    viewModel.addLocationToSelectedList(locationInfo, isExcludingLocations)
                    val locationIntent = Intent()
                    locationIntent.putExtra("selected_locations", locationInfo)
                    // Only an explicit false closes the screen: a missing extra yields false and
                    // finishes with the location, a null intent yields null and the screen stays
                    // open.
                    if (isKeepLocationScreenOpen == false) {
                        setResult(Activity.RESULT_OK, locationIntent)
                        finish()
                    }
                } catch (e: Exception) {
                    // Any exception while reading extras or updating the selection is printed and
                    // swallowed, leaving the screen open.
                    e.printStackTrace()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
