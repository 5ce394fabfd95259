/*
 * Shows listing search results on top of a recommended-properties base fragment, with
 * ListingSearchViewModel holding the search query and most analytics calls. Location picking goes
 * out to an add-location activity under request code 300. The result writes the chosen and
 * excluded locations into the query model, may reset the sort, pushes the update and then swaps
 * this fragment for a filter search fragment. Card gestures and badge taps are forwarded to the
 * view model as analytics events. After the view is created, the fragment binds the leads listener
 * and builds the error view. It also collects contact updates that patch cards in place. Favourite
 * and card-click events go through the activity-scoped MainViewModel.
 */
package com.ixrotor.main.browselisting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.enums.SearchTypeEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.browselisting.listing.ui.fragment.RecommendedPropertiesFragmentRevision1
import com.talrinia.browselisting.ui.PropertyViewedContactedBottomSheet
import com.talrinia.browselisting.ui.SendEmailActivityRevision1
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class SearchResultsFragment2() : RecommendedPropertiesFragmentRevision1<ListingSearchViewModel>() {

    /**
     * Each call builds a new OffPlanFilterFragment.
     */
    override fun getFilterFragment(): Fragment {
        return OffPlanFilterFragment()
    }

    /**
     * Each call builds a new SearchResultsFragment; navigateToFilterSearch hands it to
     * FilterSearchBaseFragment.getInstance.
     */
    override fun getFilterSearchBaseFragment(): Fragment {
        return SearchResultsFragment()
    }

    override fun navigateToLocationScreen() {
        // Opens the picker for several locations, prefilled with the current included and excluded
        // lists. The same code 300 goes to both requestCode and start, and onActivityResult
        // matches it. The safe casts pass null when a list is not an ArrayList. The exclude toggle
        // is preset only when at least one location is already excluded.
        AddLocationActivityRevision1.IntentBuilder()
            .isSingleSelection(false)
            .isShowPropertyCount(resources.getBoolean(R.bool.is_show_property_count))
            .propertySearchQueryModel(viewModel.getPropertySearchQueryModel())
            .selectedCity(viewModel.getSelectedCity())
            .selectedLocations(viewModel.getPropertySearchQueryModel()?.locationList as? ArrayList<LocationInfo>)
            .excludedLocations(viewModel.getPropertySearchQueryModel()?.excludedLocationsList as? ArrayList<LocationInfo>)
            .requestCode(300)
            .isExcludingLocations(viewModel.excludedLocationsCount() > 0)
            .showExcludeLocationCell(true)
            .locationTypesToShow(viewModel.getLocationTypesToShow() as ArrayList<Int>)
            .locationPurpose(viewModel.locationPurpose)
            .fromScreen(null)
            .start(
                this,
                300,
                requireContext(),
                getAddLocationActivityRev1ClassName()
            )
    }

    override fun navigateToFilterSearch(isFromHome: Boolean) {
        // Takes result_source from the activity's deep-link data. It falls back to an empty string
        // when the activity, intent, data or parameter is missing.
        val resultSource = if (activity?.intent?.data?.getQueryParameter("result_source") != null) {
            (activity?.intent?.data)?.getQueryParameter("result_source")
        } else {
            ""
        }

        // Takes is_web lowercased, so is_web=FALSE becomes "false". The default is "true" when the
        // parameter is absent.
        val isWeb = if (activity?.intent?.data?.getQueryParameter("is_web") != null) {
            (activity?.intent?.data)?.getQueryParameter("is_web")?.lowercase(Locale.ROOT)
        } else {
            "true"
        }

        // Builds the filter search screen from the current query model as a landed search from an
        // external link.
        val filterSearchBaseFragment =
            FilterSearchBaseFragment.getInstance(
                viewModel.getPropertySearchQueryModel(),
                isFromHome,
                true,
                true,
                null,
                null,
                false,
                viewModel.flowType,
                false,
                getFilterSearchBaseFragment(),
                false,
                resultSource,
                isWeb,
                SearchTypeEnum.LANDED_SEARCH.value,
                null,
                GADataLayerEnums.EXTERNAL_LINK.value,
                false
            )
        // The two flags are written only if the new fragment already has an arguments bundle. The
        // host activity must be a FilterSearchActivityRevision1, because it is cast before this
        // fragment is removed and the new one opened.
        if (filterSearchBaseFragment != null) {
            filterSearchBaseFragment?.arguments?.putBoolean("GoBackToHome", true)
            filterSearchBaseFragment?.arguments?.putBoolean("is_from_deep_link", true)
            (activity as FilterSearchActivityRevision1).supportFragmentManager.beginTransaction()
                .remove(this).commit()
            (activity as FilterSearchActivityRevision1).openFilterSearchBaseFragment(
                filterSearchBaseFragment
            )
        }
    }

    override fun onSwipeEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        fatCardVariant: String,
        slideIndex: Int
    ) {
        // Sends propertyInfo.propertyPosition instead of the adapter position parameter, so the
        // event records the card's own stored position.
        viewModel.swipeEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            fatCardVariant,
            slideIndex
        )
    }

    override fun logLastImageSwipe(
        propertyInfo: PropertyInfo,
        position: Int,
        imagesListSize: Int,
    ) {
        // Like the swipe event, the position parameter is ignored in favour of propertyPosition.
        viewModel.logLastImageSwipeEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            imagesListSize
        )
    }

    override fun logMorePhotos(propertyInfo: PropertyInfo, index: Int, numberOfImages: Int) {
        // The index parameter is unused; only the stored position and image count are logged.
        viewModel.logMorePhotosEvent(propertyInfo, propertyInfo.propertyPosition, numberOfImages)
    }

    override fun onOffPlanBadgeClicked(propertyInfo: PropertyInfo, position: Int) {
        // Passes null for the last argument; the TruCheck handler below passes false and null.
        viewModel.logOffPlanBadgeClickedEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            null
        )
    }

    override fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo, position: Int) {
        viewModel.logTruCheckBadgeClickedEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            false,
            null
        )
    }

    override fun onViewedContactedBadgeClicked(propertyInfo: PropertyInfo, displayDate: String, callFromLegacy: Int) {
        // Logs the tap first, then shows a sheet built from the card's viewed status and the
        // supplied display date.
        viewModel.logViewedContactedBadgeClickedEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            viewModel.flowType
        )
        val bottomSheet: PropertyViewedContactedBottomSheet = PropertyViewedContactedBottomSheet(
            requireContext(),
            R.style.bottomSheetDialogTheme,
            propertyInfo.propertyViewedStatusEnum,
            displayDate
        )
        // Dismissing the sheet, by any route, logs the minimize event for the same card.
        bottomSheet.setOnDismissListener { viewModel.logViewedContactedBottomSheetMinimizeEvent(propertyInfo,propertyInfo.propertyPosition) }
        bottomSheet.show()
    }

    /**
     * Injected before use; leadsClickListener reads it on every access.
     */
    @Inject
    lateinit var leadsClickListenerFactory: LeadsClickListenerFactory
    /**
     * The getter calls the factory on each read rather than caching a listener. The search metric
     * source and leadsEventParamsProvider are passed each time.
     */
    override val leadsClickListener: LeadsClickListener
        get() = leadsClickListenerFactory.create(
            MetricSourceEnum.SEARCH,
            leadsEventParamsProvider,
            { propertyInfo, emailInquiry ->
                val uid = MetricSourceEnum.SEARCH.value
                // propertyInfo and emailInquiry are asserted with !!, so a null from the caller
                // throws NullPointerException here.
                val type = GADataLayerEnums.LISTING_SCREEN.value
                // Passes this app's own SendEmailActivityRevision1 class as the activity to open,
                // along with search id, search type and sort string for tracking.
                SendEmailActivityRevision1.open(
                    this@SearchResultsFragment2,
                    propertyInfo!!,
                    viewModel.getPropertySearchQueryModel(),
                    viewModel.userManager,
                    uid,
                    emailInquiry!!,
                    com.ixrotor.main.browselisting.ui.SendEmailActivityRevision1::class.java,
                    type,
                    viewModel.flowType,
                    viewModel.resultSource,
                    viewModel.isFromWeb,
                    false,
                    viewModel.basicFiltersComparator.searchId,
                    viewModel.getSearchType(),
                    viewModel.getSortString(viewModel.getPropertySearchQueryModel()?.sort)
                )
            },
            { viewModel.sendNewSearchEvent() },
        )

    /**
     * This is the activity class handed to start in navigateToLocationScreen.
     */
    override fun getAddLocationActivityRev1ClassName(): Class<out AddLocationActivityRevision1<*>> {
        return com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the location picker (code 300) are handled here; other codes go to the
        // superclass alone.
        if (requestCode == 300) {
            // The query is touched only when the result extras echo key_request_code_location as
            // 300. A cancelled picker with no data skips straight to navigation.
            if ((data != null)
                && (data.extras != null)
                && (data.extras?.getInt("key_request_code_location") == 300)
            ) {
                val locationList: ArrayList<LocationInfo>? =
                    if (data.getParcelableArrayListExtra<LocationInfo>("added_locations") != null)
                        data.getParcelableArrayListExtra("added_locations")
                    else null
                var excludedLocations: ArrayList<LocationInfo>? =
                    if (data.getParcelableArrayListExtra<LocationInfo>("excluded_locations") != null)
                        data.getParcelableArrayListExtra("excluded_locations")
                    else null

                // A missing extra stores null, which clears that list on the query model.
                viewModel.getPropertySearchQueryModel()?.locationList = locationList
                viewModel.getPropertySearchQueryModel()?.excludedLocationsList = excludedLocations

                // The call receives true when more than one location was chosen. For example, 2
                // locations pass true, while 1 or none pass false. If that call returns false
                // while the sort is TRU_BROKER_SORT, the sort falls back to POPULARITY.
                if (!viewModel.canShowTruBrokerFirstSort((locationList?.size ?: 0) > 1) && (viewModel.getPropertySearchQueryModel()?.sort
                        ?: null) == Configuration.TRU_BROKER_SORT
                ) {
                    viewModel.getPropertySearchQueryModel()?.sort = Configuration.POPULARITY
                }

                // Runs after the lists and sort are set, so the pushed update carries all of them.
                viewModel.updatePostPropertySearchQueryModelJob()
            }
            // Runs for every code-300 result, including ones whose data was rejected above.
            navigateToFilterSearch(true)
        }
    }

    override fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo?,
        searchQueryModel: PropertySearchQueryModel?,
        isFavourite: Boolean,
        extra: Int
    ) {
        // The superclass handles the action first; the analytics event is sent only for a non-null
        // property.
        super.onFavoriteActionSuccess(propertyInfo, searchQueryModel, isFavourite, extra)
        if (propertyInfo != null) {
            val pageName: PageNamesEnum = PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES
            val baseBundle: Bundle = getBaseBundleForEvents()
            // Result source and is_web are added only together, and only when a result source
            // exists.
            if (viewModel.resultSource.isNotEmpty()) {
                baseBundle.putString(AnalyticsEventParam.RESULT_SOURCE.value, viewModel.resultSource)
                baseBundle.putString(AnalyticsEventParam.IS_WEB.value, viewModel.isFromWeb)
            }
            baseBundle.putString(AnalyticsEventParam.FLOW_TYPE.value,viewModel.flowType)

            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_FAV_TOGGLE, pageName,
                viewModel.getPropertySearchQueryModel(),
                propertyInfo, baseBundle
            )
        }
    }

    override fun onPropertyClicked(
        position: Int,
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
        // Reports the card click through the activity-scoped view model with page number, flow
        // type and card variant. The fat-card setting from resources picks the variant.
        appBaseViewModel.eventPropertyCardClick(
            propertyInfo,
            propertyInfo.propertyPosition,
            viewModel.currentPageNumber,
            viewModel.flowType,
            viewModel.propertyCardVariant(resources.getBoolean(R.bool.is_fat_card_enabled)),
            FirebaseScreensValue.search_results,
            viewModel.getSearchResultImpressionExperimentGroup(),
            PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES.value
        )
    }

    override fun openHomeActivityWithClearStack() {
        BaseHomeNavigator.openWithClearStack(context)
    }

    override fun isViewShimmer(isShow: Boolean) {
        // Skipped when detached, so late loading callbacks never touch the shimmer view.
        if (activity != null && isAdded) {
            if (isShow) {
                mShimmerViewContainer.startShimmer()
                mShimmerViewContainer.visibility = View.VISIBLE
            } else {
                mShimmerViewContainer.stopShimmer()
                mShimmerViewContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Assigned in onViewCreated, so the error view methods must not run before the view exists.
     */
    private lateinit var errorHelper: ErrorStateView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the listener's observers to the view lifecycle, so they end when the view is
        // destroyed.
        leadsClickListener.addObservers(viewLifecycleOwner)

        errorHelper = ErrorStateView(
            context = requireContext(),
            view = view.findViewById(R.id.cl_error_container)
        )

        addCollectors()
    }

    private fun addCollectors() {
        // Runs in the view's lifecycle scope. flowWithLifecycle collects only while the view is at
        // least STARTED, and emissions are not collected while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.leadsUseCase.contactedSharedFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        with(listingAdapter) {
                            // Updates the first card whose viewed status changed and refreshes it
                            val index = data?.indexOfFirst { changed ->
                                if (changed is PropertyInfo && changed.externalID == it.propertyId &&
                                    changed.propertyViewedStatusEnum != it.getViewedStatusEnum()
                                ) {
                                    changed.propertyViewedStatusEnum = it.getViewedStatusEnum()
                                    true
                                } else {
                                    false
                                }
                            } ?: -1
                            // The index is -1 when adapter data is null or no card matched. A
                            // match has already been updated inside the predicate, so only a
                            // redraw remains.
                            if (index != -1) {
                                notifyItemChange(index)
                            }
                        }

                    }
            }
        }
    }

    override fun getPageName(): String {
        // Falls back to the base page name when the view model has no page group.
        return viewModel.getPageGroup() ?: super.getPageName()
    }

    override fun hideListingsErrorView() {
        // toggle visibility of cl_error_container
        errorHelper.toggleErrorVisibility(false)
    }

    override fun showListingsErrorView(errorType: ErrorResponseEnum) {
        // toggle visibility of cl_error_container to make it visible
        errorHelper.toggleErrorVisibility(true)
        // update the data dynamically
        errorHelper.displayError(error = errorType)

        // The action button is hidden for NO_DATA_RECEIVED, but the retry listener below is still
        // attached.
        if (errorType == ErrorResponseEnum.NO_DATA_RECEIVED) {
            // hide the action button here
            errorHelper.toggleActionButtonVisibility(false)
        }

        // set listeners to actions when we have CTA
        errorHelper.setActionButtonListener {
            // Retry simply fetches the recommended properties again.
            fetchRecommendedProperties()
        }
    }

    /**
     * Each getter reads the view model at call time, so lead events report the current sort,
     * search id and flow.
     */
    private val leadsEventParamsProvider = object : LeadsEventParamsProvider {
        override fun getPageNameEnum(): PageNamesEnum =
            when {
                // Remarketing takes precedence over recommended properties; otherwise the plain
                // search results page is used.
                viewModel.isRemarketingCampaign() -> PageNamesEnum.PAGE_REMARKETING_SEARCHRESULTS
                viewModel.loadRecommendedProperties() -> PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES
                else -> PageNamesEnum.PAGE_SEARCH_RESULTS
            }
        override fun getSortingType(): String? =
            viewModel.getSortString(viewModel.getPropertySearchQueryModel()?.sort)
        override fun getListingSearchType(): String? =
            viewModel.getSearchType()
        override fun getListingSearchId(): String =
            viewModel.basicFiltersComparator.searchId
        override fun getResultSource(): String =
            viewModel.resultSource
        // An absent page group becomes an empty string.
        override fun getPageGroup(): String =
            viewModel.getPageGroup() ?: ""
        override fun getFlowType(): String =
            viewModel.flowType
        override fun getExperimentGroup(): String? =
            viewModel.experimentGroupType

    }

    /**
     * Starts a fresh bundle holding only the page group; callers add further parameters.
     */
    private fun getBaseBundleForEvents(): Bundle {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel.getPageGroup())
        return bundle
    }

    override fun getPropertyDetailRevision3Class(): Class<out PropertyDetailActivityRevision3> {
        return PropertyDetailActivityRevision3::class.java
    }


    /**
     * Shared with the host activity through activityViewModels and built by viewModelFactory.
     */
    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Tells the base class which view model type to create for this fragment.
     */
    override fun getViewModel(): Class<ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }
}
