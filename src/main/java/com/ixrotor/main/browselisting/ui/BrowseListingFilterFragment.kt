/*
 * Provides the listing search filter screen: it binds its views, reflects the view model's
 * property search query model in them, and writes user choices back into that model. City,
 * purpose, property type tab, currency and area unit changes each update the query model and then
 * republish it through the view model's propertySearchQueryModel LiveData with postValue, so other
 * observers see the change. Several steps are deferred with postDelayed and check isAdded or
 * context again when they run, because the fragment may have been detached by then. The many
 * overrides mostly forward callbacks from FilterFragment into analytics calls on the
 * activity-scoped MainViewModel or on the screen's own view model. onViewCreated must bind the
 * view fields before any handler runs, since every handler reaches its views through these
 * nullable fields.
 */
package com.ixrotor.main.browselisting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics.ContentTypeEnum
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import com.bayut.bayuteg.R.id as ViewIds
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.listings.ui.activity.AddAgencyActivity
import com.ixrotor.main.locations.ui.activity.AddCommuteLocationActivity
import com.ixrotor.main.locations.ui.activity.SelectCityActivity
import com.ixrotor.main.ui.AddKeywordsActivity
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.ixrotor.main.viewmodels.ListingSearchViewModel2
import com.ixrotor.main.views.activities.MapPinLocationActivity
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.ixrotor.main.smartshare.ui.activity.SmartShareHostActivity
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.bottomsheet.AreaSliderBottomSheet
import com.talrinia.browselisting.listing.ui.fragment.FilterFragment
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.browselisting.ui.ClassificationFilterView
import com.talrinia.browselisting.utils.segmantedbutton.SegmentedButton
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.common.ui.DimmedPromptBackground
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.FontUtils
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import com.talrinia.locations.interfaces.OnSelectCityBottomSheetCallback
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.locations.ui.activity.extended.SelectCityBottomSheet
import com.talrinia.pm.R
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout

/**
 * Filter screen for listing searches, typed with ListingSearchViewModel; the open hooks below
 * choose which activities, contexts and logging it uses.
 */
class BrowseListingFilterFragment : FilterFragment<ListingSearchViewModel>() {

    /**
     * Activity-scoped, so every fragment in the same activity shares this instance; it is built by
     * viewModelFactory and used here mainly to send analytics events.
     */
    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * The view references below start as null and are filled in onViewCreated; a layout without
     * one of these ids leaves it null, and each use goes through ?. so that control is skipped.
     */
    private var selectCityTitleTv: TextView? = null
    private var clearSelectedLocationTv: TextView? = null
    private var ivLocationArrow: ImageView? = null
    private var spaceLocationFlowLayout: Space? = null
    private var spaceExcludeAlert: Space? = null
    private var tvExcludeLocationsAlert: TextView? = null
    private var bgExcludeLocAlert: View? = null
    private var ivExcludingLocationsDialogClose: ImageView? = null

    /**
     * Checked means rent and unchecked means sale, as set in setSelectedPurpose and read in
     * setupPurposeSegmentBtn.
     */
    private var purposeSegmentButton: SegmentedButton? = null
    private var verifiedFilterView: ClassificationFilterView? = null
    private var videoFilterView: ClassificationFilterView? = null
    /**
     * Assigned only when initPropertyTypeWidget falls back to the tab layout; otherwise
     * resetParentPropertyTypeTab does nothing.
     */
    private var tabLayout: TabLayout? = null
    /**
     * Only one set of price/area views is bound, depending on viewModel.isFiltersRevision: these
     * two for the older layout, areaUnitSelectionViewRev1 for the revision.
     */
    private var areaUnitSelectionView: AreaUnitSelectionView? = null
    private var priceUnitSelectionView: PriceUnitSelectionView? = null
    private var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1? = null
    private var cityV: View? = null
    private var locationV: View? = null
    private var tvApplyFilters: TextView? = null
    private var locationBadge: View? = null

    /**
     * Supplies the concrete ViewModel class for the generic FilterFragment parameter.
     */
    override fun getViewModel(): Class<ListingSearchViewModel> = ListingSearchViewModel::class.java

    /**
     * Returns the app module's own subclass, referenced by full name because the imported
     * AddLocationActivityRevision1 is the library's generic base type.
     */
    override fun getAddLocationRev1ClassName(): Class<out AddLocationActivityRevision1<*>> =
        com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1::class.java

    override fun getAddKeyWordsActivityClass(): Class<AddKeywordsActivity> = AddKeywordsActivity::class.java

    /**
     * Same pattern as above: the app's agency screen subclass, not the imported generic base
     * class.
     */
    override fun getAddAgencyRevision1Class(): Class<out AddAgencyActivityRevision1<*>> =
        com.ixrotor.main.ui.AddAgencyActivityRevision1::class.java

    override fun getAddAgencyClass(): Class<AddAgencyActivity> = AddAgencyActivity::class.java

    override fun getSelectCityClassName(): Class<SelectCityActivity> = SelectCityActivity::class.java

    /**
     * True only when the host activity is FilterSearchActivityRevision1 or SmartShareHostActivity;
     * any other host, such as HomeActivity2, gets false.
     */
    override fun isToUseActivityContext(): Boolean =
        getActivity() is FilterSearchActivityRevision1 || getActivity() is SmartShareHostActivity

    override fun isToUseParentFragmentContext(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so returning to this fragment from the back stack logs the
        // open event again; onResume sends a separate page view event.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_NEWSEARCH, null, null)

        selectCityTitleTv = view.findViewById(R.id.tv_selected_city)
        purposeSegmentButton = view.findViewById(ViewIds.segBuyRent)
        cityV = view.findViewById(ViewIds.city_v)
        locationV = view.findViewById(ViewIds.location_click)
        // The same layout ids map to different widget types depending on the flag. The generic
        // findViewById cast is checked when the value is stored in the typed field, so a layout
        // that does not match the flag throws ClassCastException here.
        if (viewModel.isFiltersRevision){
            val rangeSliderId = ViewIds.price_range_selector
            priceUnitSelectionViewV1 = view.findViewById<RangeSlider>(rangeSliderId)
            areaUnitSelectionViewRev1 = view.findViewById<AreaUnitSelectionViewRev1?>(ViewIds.area_range_selector)
        } else {
        // Older layout: both ids are bound to the non-revision unit selection views, which the
        // currency bottom sheet and the popular area tiles use later.
        priceUnitSelectionView = view.findViewById<PriceUnitSelectionView?>(ViewIds.price_range_selector)
            areaUnitSelectionView = view.findViewById<AreaUnitSelectionView?>(ViewIds.area_range_selector)
    }
        clearSelectedLocationTv = view.findViewById(ViewIds.tv_clear_all_selected_locations)
        ivLocationArrow = view.findViewById(ViewIds.iv_location_arrow)
        spaceLocationFlowLayout = view.findViewById(ViewIds.spaceLocationFlowLayout)
        spaceExcludeAlert = view.findViewById(ViewIds.spaceExcludeAlert)
        tvExcludeLocationsAlert = view.findViewById(ViewIds.tv_exclude_locations_alert)
        bgExcludeLocAlert = view.findViewById(ViewIds.bg_exclude_loc_alert)
        ivExcludingLocationsDialogClose = view.findViewById(ViewIds.iv_excluding_locations_dialog_close)


        tvApplyFilters = view.findViewById(ViewIds.tv_apply_filters)
        locationBadge = view.findViewById(ViewIds.location_badge)
        threeDots = view.findViewById(ViewIds.dots_animation)

        // These calls read the fields bound above, so they must stay after the findViewById calls.
        // initVerifiedFilterView must also run before verifiedTapAction, which does nothing while
        // verifiedFilterView is null.
        setClearLocationVisibility()
        updateExcludeAlertVisibility()
        setSelectedPurpose()
        initVerifiedFilterView()
        initVideoFilterView()

        // Read once here; the city observer below reads from this same reference rather than
        // fetching the model again.
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()

        // The title is set only when a city is already chosen; otherwise the text from the layout
        // stays.
        if (propertySearchQueryModel?.selectedCity != null) {
            selectCityTitleTv?.text = (propertySearchQueryModel.selectedCity?.getCityTitle(viewModel.preferenceHandler.language))
        }
        cityV?.setOnClickListener({ v: View -> openCityActivity(v) })
        locationV?.setOnClickListener({ v: View -> openLocationActivity(v) })

        // The currency and area unit titles react to taps only when this resource flag is true;
        // otherwise they stay plain labels.
        if (resources.getBoolean(com.bayut.bayuteg.R.bool.enable_filter_unit_change)) {
            currencyUnitTitleTv?.setOnClickListener({ v: View -> changeCurrencyBottomSheet(v) })
            getAreaUnitTitleTv()?.setOnClickListener({ v: View -> changeAreaBottomSheet(v) })
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. The
        // emitted city id is ignored: the title is rebuilt from the selected city in the query
        // model, in the language from preferenceHandler.
        viewModel.onCityChanged.observe(getViewLifecycleOwner(), { cityId: Any? ->
            selectCityTitleTv?.text =
                    (propertySearchQueryModel?.selectedCity?.getCityTitle(
                        viewModel.preferenceHandler.language
                    ))
        })
        verifiedTapAction()
        // The apply button calls close(v); the results themselves are reported through
        // onShowResult.
        tvApplyFilters?.setOnClickListener(View.OnClickListener({ v: View ->
            close(v)
        }))

        // Only under HomeActivity2 does the root get status bar padding. consume = false leaves
        // the insets available to child views.
        if (getActivity() is HomeActivity2) {
            InsetHelper.applyInsetPadding(
                view,
                statusBar = true,
                navigationBar = false,
                consume = false
            )
        }
    }

    //TapTargets
    fun verifiedTapAction() {
        if (!viewModel.isShowVerifiedTapTarget() && verifiedFilterView != null) {
            mainScroll?.postDelayed({
                mainScroll?.smoothScrollTo(0, 1200)
                verifiedTapTarget()
            }, 700)
        }
    }

    fun verifiedTapTarget() {
        // The delay lets the scroll settle before the prompt measures its target. The isAdded
        // check is needed because requireContext() would throw if the fragment had been detached
        // in the meantime.
        view?.postDelayed({
            if (isAdded) {
                // Any exception from building or showing the prompt, including the !! on
                // verifiedFilterView, is logged and swallowed, so the filter screen keeps working
                // without the prompt.
                try {
                    MaterialTapTargetPrompt.Builder(this)
                        .setTarget(verifiedFilterView!!.switchBtn.id)
                        .setPrimaryTextTypeface(FontUtils.getLatoBoldFont(requireContext()))
                        .setSecondaryTextTypeface(FontUtils.getLatoFont(requireContext()))
                        .setPrimaryText(resources.getString(R.string.tap_target_heading_lbl_verified))
                        .setBackgroundColour(resources.getColor(R.color.tap_target_prompt_color))
                        .setPrimaryTextColour(resources.getColor(com.bayut.bayuteg.R.color.white))
                        .setSecondaryTextColour(resources.getColor(com.bayut.bayuteg.R.color.white))
                        .setPrimaryTextSize(resources.getDimension(com.bayut.bayuteg.R.dimen._16ssp))
                        .setSecondaryTextSize(resources.getDimension(com.bayut.bayuteg.R.dimen._12ssp))
                        .setSecondaryText(resources.getString(R.string.tap_target_lbl_verified))
                        .setPromptBackground(DimmedPromptBackground(resources.getColor(com.talrinia.login.R.color.bg_tap_target_color)))
                        .setFocalColour(resources.getColor(com.bayut.bayuteg.R.color.white))
                        .setCaptureTouchEventOutsidePrompt(true)
                        .setPromptStateChangeListener { prompt: MaterialTapTargetPrompt, state: Int ->
                            if (state == 6) {
                                viewModel.saveVerifiedShownTapTargets(true)
                                mainScroll?.postDelayed({
                                    mainScroll?.smoothScrollTo(
                                        0,
                                        0
                                    )
                                }, 100)
                            }
                        }
                        .show()
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            }
        }, 800)
    }

    private fun initVerifiedFilterView() {
        // Looked up through view?, so calling this before the view exists leaves the field null
        // and skips the setup. The switch is bound to the query model, and each toggle is logged
        // with this fragment's canonical name as the source.
        verifiedFilterView = view?.findViewById(ViewIds.verified_filter_view)
        verifiedFilterView?.setVerifiedView(
            viewModel.propertySearchQueryModel,
            101
        ) { isChecked: Boolean ->
            appBaseViewModel.logVerifiedEvent(
                isChecked,
                BrowseListingFilterFragment::class.java.canonicalName as String
            )
        }
    }

    private fun initVideoFilterView() {
        // Same pattern as the verified switch, but for the video filter, logged through
        // logVideoEvent.
        videoFilterView = view?.findViewById(ViewIds.video_filter_view)
        videoFilterView?.setVideoFilterView(
            viewModel.propertySearchQueryModel,
            101
        ) { isChecked: Boolean ->
            appBaseViewModel.logVideoEvent(
                isChecked,
                BrowseListingFilterFragment::class.java.canonicalName as String
            )
        }
    }

    //Apply Filters
    override fun onShowResult() {
        // Logs the confirm-filters event with the query model as it stands when the results are
        // shown.
        appBaseViewModel.logConfirmFilterEvent(
            viewModel.getPropertySearchQueryModel(),
            null,
            AnalyticsEventParam.FILTER_SCREEN,
            null
        )
    }

    /**
     * Each key in the map of changed filters is checked on its own, so one call can send several
     * events, in the fixed order of the blocks below. A change is tagged PAGE_SEARCH_RESULTS,
     * while a reset is tagged PAGE_FILTERS.
     */
    override fun logFilterChangedEvent(hashMapOfEvents: HashMap<FiltersNameEnum, String>) {
        try {
            if (hashMapOfEvents.containsKey(FiltersNameEnum.COMPLETION_STATUS)) {
                appBaseViewModel.logCompletionStatusChangeEvent(
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS],
                    PageNamesEnum.PAGE_NEWSEARCH,
                    null
                )
            }
            if (hashMapOfEvents.containsKey(FiltersNameEnum.FURNISHING_STATUS)) {
                appBaseViewModel.logFurnishingStatusChangeEvent(hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS],
                    PageNamesEnum.PAGE_NEWSEARCH)
            }
            //TruCheck
            if (hashMapOfEvents.containsKey(FiltersNameEnum.TRUCHECK_ENABLED)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.TRUCHECK_ENABLED.value,
                    hashMapOfEvents.getValue(FiltersNameEnum.TRUCHECK_ENABLED),
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            //PURPOSE
            if (hashMapOfEvents.containsKey(FiltersNameEnum.PURPOSE_FILTER)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.PURPOSE_FILTER.value,
                    hashMapOfEvents.getValue(FiltersNameEnum.PURPOSE_FILTER),
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            //LOCATION
            if (hashMapOfEvents.containsKey(FiltersNameEnum.LOC_NAME)) {
                // Only values longer than one character count as a change. An empty or
                // single-character value is logged as a reset of the location filter. The same
                // rule applies to beds, baths, agency and advanced filters.
                if (hashMapOfEvents.getValue(FiltersNameEnum.LOC_NAME).length > 1) {
                    appBaseViewModel.logFilterChangedEvent(
                        FiltersNameEnum.LOC_NAME.value,
                        hashMapOfEvents.getValue(FiltersNameEnum.LOC_NAME),
                        PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        null,
                        null
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        FiltersNameEnum.LOC_NAME.value, PageNamesEnum.PAGE_FILTERS.value, null
                    )
                }
            }
            //PROPERTYTYPE
            if (hashMapOfEvents.containsKey(FiltersNameEnum.PROPERTY_TYPE_FILTER)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.PROPERTY_TYPE_FILTER.value,
                    hashMapOfEvents.getValue(FiltersNameEnum.PROPERTY_TYPE_FILTER),
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            //PRICE
            if (hashMapOfEvents.containsKey(FiltersNameEnum.PRICE_FILTER)) {
                var changedS = ConversionUtils.getConvertedPrice(
                    viewModel.currencyRepository.selectedCurrencyUnit,
                    viewModel.currencyRepository.defaultCurrencyUnit,
                    hashMapOfEvents[FiltersNameEnum.PRICE_FILTER]?.toDoubleOrNull(),
                    2
                ).toString()
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.PRICE_FILTER.value,
                    changedS,
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            // Same conversion as the minimum price, applied to the maximum price value.
            if (hashMapOfEvents.containsKey(FiltersNameEnum.PRICE_MAX_FILTER)) {
                var changedS = ConversionUtils.getConvertedPrice(
                    viewModel.currencyRepository.selectedCurrencyUnit,
                    viewModel.currencyRepository.defaultCurrencyUnit,
                    hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER]?.toDoubleOrNull(),
                    2
                ).toString()
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.PRICE_MAX_FILTER.value,
                    changedS,
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            //BEDS
            if (hashMapOfEvents.containsKey(FiltersNameEnum.BEDS_FILTER)) {
                // For example, a one-character bed value is reported as a reset rather than a
                // change.
                if (hashMapOfEvents.getValue(FiltersNameEnum.BEDS_FILTER).length > 1) {
                    appBaseViewModel.logFilterChangedEvent(
                        FiltersNameEnum.BEDS_FILTER.value,
                        hashMapOfEvents.getValue(FiltersNameEnum.BEDS_FILTER),
                        PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        null,
                        null
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        FiltersNameEnum.BEDS_FILTER.value, PageNamesEnum.PAGE_FILTERS.value, null
                    )
                }
            }
            //AREA
            if (hashMapOfEvents.containsKey(FiltersNameEnum.AREA_FILTER)) {
                // Area values are converted between the repository's two default area units before
                // logging, in the same way prices are converted between currencies.
                var changedS = ConversionUtils.getConvertedArea(
                    viewModel.areaRepository.stratDefaultAreaUnit,
                    viewModel.areaRepository.api6DefaultUnit,
                    hashMapOfEvents[FiltersNameEnum.AREA_FILTER]?.toDoubleOrNull(),
                    2
                ).toString()
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.AREA_FILTER.value,
                    changedS,
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            if (hashMapOfEvents.containsKey(FiltersNameEnum.AREA_MAX_FILTER)) {
                // Same area conversion as above, for the maximum area value.
                var changedS = ConversionUtils.getConvertedArea(
                    viewModel.areaRepository.stratDefaultAreaUnit,
                    viewModel.areaRepository.api6DefaultUnit,
                    hashMapOfEvents[FiltersNameEnum.AREA_MAX_FILTER]?.toDoubleOrNull(),
                    2
                ).toString()
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.AREA_MAX_FILTER.value,
                    changedS,
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            //BATHS
            if (hashMapOfEvents.containsKey(FiltersNameEnum.BATHS_FILTER)) {
                if (hashMapOfEvents.getValue(FiltersNameEnum.BATHS_FILTER).length > 1) {
                    appBaseViewModel.logFilterChangedEvent(
                        FiltersNameEnum.BATHS_FILTER.value,
                        hashMapOfEvents.getValue(FiltersNameEnum.BATHS_FILTER),
                        PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        null,
                        null
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        FiltersNameEnum.BATHS_FILTER.value, PageNamesEnum.PAGE_FILTERS.value, null
                    )
                }
            }
            //KEYWORDS
            if (hashMapOfEvents.containsKey(FiltersNameEnum.KEYWORDS_FILTER)) {
                // Unlike the length > 1 checks, any non-empty keyword string, even one character,
                // counts as a change; only an empty or null value is logged as a reset.
                if (hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER]?.isNotEmpty() == true) {
                    appBaseViewModel.logFilterChangedEvent(
                        FiltersNameEnum.KEYWORDS_FILTER.value,
                        hashMapOfEvents.getValue(FiltersNameEnum.KEYWORDS_FILTER),
                        PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        null,
                        null
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        FiltersNameEnum.KEYWORDS_FILTER.value, PageNamesEnum.PAGE_FILTERS.value, null
                    )
                }
            }
            //AGENCY
            if (hashMapOfEvents.containsKey(FiltersNameEnum.AGENCY_FILTER)) {
                if (hashMapOfEvents.getValue(FiltersNameEnum.AGENCY_FILTER).length > 1) {
                    appBaseViewModel.logFilterChangedEvent(
                        FiltersNameEnum.AGENCY_FILTER.value,
                        hashMapOfEvents.getValue(FiltersNameEnum.AGENCY_FILTER),
                        PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        null,
                        null
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        FiltersNameEnum.AGENCY_FILTER.value, PageNamesEnum.PAGE_FILTERS.value, null
                    )
                }
            }
            //ADVANCED FILTERS
            if (hashMapOfEvents.containsKey(FiltersNameEnum.ADVANCED_FILTERS)) {
                if (hashMapOfEvents.getValue(FiltersNameEnum.ADVANCED_FILTERS).length > 1) {
                    appBaseViewModel.logFilterChangedEvent(
                        FiltersNameEnum.ADVANCED_FILTERS.value,
                        hashMapOfEvents.getValue(FiltersNameEnum.ADVANCED_FILTERS),
                        PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        null,
                        null
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        FiltersNameEnum.ADVANCED_FILTERS.value, PageNamesEnum.PAGE_FILTERS.value, null
                    )
                }
            }
            //RENTAL FREQUENCY
            if (hashMapOfEvents.containsKey(FiltersNameEnum.RENTAL_FREQUENCY)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.RENTAL_FREQUENCY.value,
                    hashMapOfEvents.getValue(FiltersNameEnum.RENTAL_FREQUENCY),
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    null,
                    null
                )
            }
            //RESET FILTERS
            if (hashMapOfEvents.containsKey(FiltersNameEnum.RESET_FILTERS)) {
                // The map's value becomes the reset event's name, not a filter value.
                appBaseViewModel.logResetFilterEvent(
                    hashMapOfEvents.getValue(FiltersNameEnum.RESET_FILTERS), PageNamesEnum.PAGE_FILTERS.value, null
                )
            }
        } catch (e: Exception) {
            // Any exception ends the remaining blocks and is only logged, so one bad value can
            // suppress the events after it without crashing the screen.
            Logger.logCrashlyticsException(e)
        }
    }

    /**
     * Builds the callback for the city picker and hands it to viewModel.openCityActivity along
     * with the picker class, this fragment's name and 303. The select-city event is logged right
     * away, when the picker opens, not when a city is chosen.
     */
    fun openCityActivity(v: View?) {
        val citySelectionCompletion: OnSelectCityBottomSheetCallback =
            object : OnSelectCityBottomSheetCallback {

                override fun onCitySelected(data: Intent?) {
                    // Only the first entry of the "selected_cities" list is used as the new city;
                    // an empty list changes nothing.
                    val cityLocations =
                        data?.getParcelableArrayListExtra<LocationInfo>("selected_cities")
                    if (cityLocations != null) {
                        val selectedCity: ArrayList<LocationInfo>? =
                            data.getParcelableArrayListExtra<LocationInfo>("selected_cities")!!
                        if (selectedCity != null && selectedCity.size > 0) {

                            // Switching from one chosen city to a different one clears included
                            // locations, excluded locations and agencies. When no city was chosen
                            // before, or the same city is picked again, these lists are kept.
                            if (viewModel.getPropertySearchQueryModel()?.selectedCity != null &&
                                selectedCity[0].cityId != viewModel.getPropertySearchQueryModel()?.selectedCity?.cityId
                            ) {
                                viewModel.getPropertySearchQueryModel()?.locationList = null
                                viewModel.getPropertySearchQueryModel()?.excludedLocationsList = null
                                viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
                            }
                            (viewModel as SearchResultsViewModelBase).saveUserSelectedCity(
                                selectedCity[0]
                            )
                            // The city is stored before the following calls because the price
                            // aggregate fetch, the job update and the area title and sliders all
                            // read it from the query model.
                            viewModel.getPropertySearchQueryModel()?.selectedCity =
                                selectedCity[0]
                            viewModel.fetchPriceAggregateAlgolia(context)
                            viewModel.updatePostPropertySearchQueryModelJob()
                            updateAreaUnitTitle()

                            if (viewModel.isFiltersRevision) {
                                updateAreaRangeRev1Slider()
                            } else {
                                updateAreaRangeSlider()
                            }
                            selectCityTitleTv?.text =
                                viewModel.propertySearchQueryModel.value?.selectedCity?.getCityTitle(
                                    viewModel.preferenceHandler.language
                                )
                        }
                    }

                    // The location and agency chips are rebuilt only when the picker was shown as
                    // a child SelectCityBottomSheet under this tag. This runs even when no city
                    // came back in the result.
                    val selectCityBottomSheet: Fragment? =
                        childFragmentManager.findFragmentByTag("SelectCityBottomSheet")
                    if (selectCityBottomSheet is SelectCityBottomSheet) {
                        addChildViewsFlowLayout()
                        addChildViewsToAgencyFlowLayout()
                    }
                }

                // Hides the soft keyboard when the city picker closes, whether or not a city was
                // chosen.
                override fun onDismissDialog() {
                    Utils.hideSoftKeyboard(activity)
                }
            }

        viewModel.openCityActivity(
            activity,
            this,
            getSelectCityClassName(),
            BrowseListingFilterFragment::class.java.canonicalName,
            citySelectionCompletion,
            303
        )
        appBaseViewModel.logSelectCityEvent(viewModel.getPropertySearchQueryModel())
    }

    /**
     * Logs that the location picker opened, with the current query model and FILTER_SCREEN as the
     * source.
     */
    override fun onLocationOpen() {
        appBaseViewModel.logLocationEvent(
            viewModel.getPropertySearchQueryModel(), AnalyticsEventParam.FILTER_SCREEN
        )
    }

    override fun logClearLocationsEvent(locaNames: String) {
        appBaseViewModel.logClearLocationEventRev1(locaNames, false)
    }

    /**
     * The clear-all text and the location arrow are mutually exclusive: one is visible exactly
     * when the other is gone.
     */
    override fun updateLocationSection(hasLocation: Boolean) {
        if (hasLocation){
            clearSelectedLocationTv?.visibility = View.VISIBLE;
            ivLocationArrow?.visibility = View.GONE;
        }else{
            clearSelectedLocationTv?.visibility = View.GONE
            ivLocationArrow?.visibility = View.VISIBLE
        }
    }

    override fun removeChipEvent() {
            appBaseViewModel.logDismissLocationEventRev1(false, null)
    }
    /**
     * The alert background, text, close icon and spacer always share one visibility, derived from
     * isExcludeLocationAlertToBeShown().
     */
    override fun updateExcludeAlertVisibility() {
        val visibility = if (viewModel.isExcludeLocationAlertToBeShown()) View.VISIBLE else View.GONE
        bgExcludeLocAlert?.visibility = visibility
        tvExcludeLocationsAlert?.visibility = visibility
        ivExcludingLocationsDialogClose?.visibility = visibility
        spaceExcludeAlert?.visibility = visibility
    }

    override fun getStatusBarBgColor(): Int = com.bayut.bayuteg.R.color.white
    /**
     * Reports light status bar content for every color, alongside the white background above.
     */
    override fun isStatusBarContentLight(statusBarBgColor: Int): Boolean = true
    override fun onResetFilters() {
        // Logged with SEARCH_RESULTS as the source, not FILTER_SCREEN.
        appBaseViewModel.logResetFilterEvent(AnalyticsEventParam.SEARCH_RESULTS, null)
    }

    override fun onCommuteSearchToggled(isEnabled: Boolean) {
        viewModel.logCommuteSearchEnabledEvent(isEnabled)
    }

    override fun onCommuteTravelTimeSelected(timeInMinutes: Int) {
        viewModel.logCommuteTravelTimeSelectedEvent(timeInMinutes)
    }

    override fun onCommuteLocationSelected(
        commuteLocationEnum: CommuteLocationEnum, locationName: String
    ) {
        viewModel.logCommuteLocationSelectedEvent(commuteLocationEnum, locationName)
    }

    override fun onTravelTimeInfoClicked() {
        viewModel.logTravelTimeInfoClickedEvent()
    }


    /**
     * Each of these three handlers acts only when the parent is a FilterSearchBaseFragment. The
     * view model cast throws ClassCastException if it is not a ListingSearchViewModel2. The page
     * value is the nearby page name when the parent came from nearby, otherwise an empty string.
     */
    override fun onApplyPreviousAppliedFilters() {
        if (parentFragment is FilterSearchBaseFragment<*>) {
            val vm: ListingSearchViewModel2 = viewModel as ListingSearchViewModel2
            val baseFragment: FilterSearchBaseFragment<*> =
                parentFragment as FilterSearchBaseFragment<*>
            vm.logApplyPreviousAppliedFilters(if (baseFragment.isFromNearby) PageNamesEnum.PAGE_LOCATION_NEARBY.value else "")
        }
    }

    override fun onPreviousAppliedFilterBottomSheetShown() {
        if (parentFragment is FilterSearchBaseFragment<*>) {
            val vm: ListingSearchViewModel2 = viewModel as ListingSearchViewModel2
            val baseFragment: FilterSearchBaseFragment<*> =
                parentFragment as FilterSearchBaseFragment<*>
            vm.logPreviousAppliedFilterImpressionEvent(if (baseFragment.isFromNearby) PageNamesEnum.PAGE_LOCATION_NEARBY.value else "")
        }
    }

    override fun onDismissPreviousAppliedFiltersBottomSheet() {
        if (parentFragment is FilterSearchBaseFragment<*>) {
            val vm: ListingSearchViewModel2 = viewModel as ListingSearchViewModel2
            val baseFragment: FilterSearchBaseFragment<*> =
                parentFragment as FilterSearchBaseFragment<*>
            vm.logDismissPreviousAppliedFiltersBottomSheet(if (baseFragment.isFromNearby) PageNamesEnum.PAGE_LOCATION_NEARBY.value else "")
        }
    }

    /**
     * Uses the first id in AppConstants.propertyTypeIdsExcluded when that list is non-empty;
     * otherwise it falls back to the inherited id.
     */
    override fun roomId(): Int {
        return if (AppConstants.propertyTypeIdsExcluded.size > 0) {
            AppConstants.propertyTypeIdsExcluded[0]
        } else {
            super.roomId()
        }
    }

    /**
     * When the inherited setup returns false, the property type tab layout is used instead, if the
     * layout has one. This override returns false in every case.
     */
    override fun initPropertyTypeWidget():Boolean {
        if (!super.initPropertyTypeWidget()) {
            tabLayout = view?.findViewById(ViewIds.propertyTypeTabView)
            if (tabLayout != null) {
                initPropertyTypeTabLayoutWidget(tabLayout!!)
            }
        }
        return false
    }

    private fun initPropertyTypeTabLayoutWidget(tabLayout: TabLayout) {
        // Tabs are added only while a context is attached. The saved parent type id, or -1 when
        // there is none, picks the tab selected first; this happens before the listener is added,
        // so the initial selection does not trigger it.
        context?.let { viewModel.addPropertyTypeTabs(it, tabLayout) }
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        val typeParentId = propertySearchQueryModel?.typeParentId ?: -1
        tabLayout.getTabAt(viewModel.getTabPositionOfPropertyType(typeParentId))?.select()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {


                val propertyTypeEnumFromTabPosition = viewModel.getPropertyTypeEnumFromTabPosition(tab.position)
                val isResidentialPropertyType = (propertyTypeEnumFromTabPosition == PropertyTypeEnum.RESIDENTIAL)
                // Checked both before posting and again inside the delayed block, because the
                // fragment can be detached during the 400 ms delay. The price reset also depends
                // on the is_price_range_change_for_property_type flag.
                if (context != null && isAdded) {

                    view?.postDelayed({
                        updateParentPropertyType(propertyTypeEnumFromTabPosition, isResidentialPropertyType)
                        if (context != null && isAdded && resources.getBoolean(R.bool.is_price_range_change_for_property_type)) {
                            setPriceSliderValue()
                        }
                    },400)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Loads the property types for the saved parent id; an id of 0 or below, including the -1
        // default, falls back to RESIDENTIAL.
        if (typeParentId > 0){
            getPropertyTypeById(typeParentId)
        }else{
            getPropertyTypeById(PropertyTypeEnum.RESIDENTIAL.typeId)
        }
    }

    /**
     * Rebuilds the filter state for a newly selected parent property type tab. The steps run in
     * this order: beds and baths, parent id, subtype, purpose, publish, sliders, scroll.
     */
    private fun updateParentPropertyType(propertyTypeEnumFromTabPosition: PropertyTypeEnum, isResidentialPropertyType: Boolean) {
        if (context != null && isAdded) {

            setBedsVisibility(isResidentialPropertyType)

            setBathsVisibility(isResidentialPropertyType)

            // Beds and baths are hidden for non-residential types, so they are also cleared;
            // otherwise hidden bed or bath values would stay in the query.
            if (!isResidentialPropertyType){
                viewModel.getPropertySearchQueryModel()?.getBeds()?.clear();
                viewModel.getPropertySearchQueryModel()?.getBaths()?.clear();
            }

            // The chosen subtype belongs to the old parent, so it is cleared once the new parent
            // id is stored.
            viewModel.getPropertySearchQueryModel()?.setTypeParentId(propertyTypeEnumFromTabPosition.getTypeId(context))
            if (viewModel.getPropertySearchQueryModel()?.propertyType != null) {
                viewModel.getPropertySearchQueryModel()?.propertyType = null
            }
            getPropertyTypeById(propertyTypeEnumFromTabPosition.getTypeId(context))
            updateAreaUnitTitle()
            onPropertyPurposeSelected()

            // Observers are notified only after all model changes above, so they see the new
            // parent, the cleared subtype and the cleared beds and baths together.
            viewModel.propertySearchQueryModel.postValue(viewModel.getPropertySearchQueryModel())

            if (viewModel.isFiltersRevision) {
                updateAreaRangeRev1Slider()
            } else {
                updateAreaRangeSlider()
            }

            // scroll to the top of the fragment
            scrollToInitialPosition()
        }
    }

    /**
     * Stores the currency on the query model, shows its title in the user's language, and
     * republishes the model.
     */
    private fun updateCurrencyValue(currencyInfo: CurrencyInfo) {
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        propertySearchQueryModel?.setCurrencyInfo(currencyInfo)
                currencyUnitTitleTv?.setText(currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler)))
                viewModel.propertySearchQueryModel.postValue(propertySearchQueryModel)
    }

    /**
     * Sets both price bounds to "0" and resets the older price view. The revision slider is not
     * touched here. This is called after a currency change.
     */
    private fun resetPriceValues() {
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        propertySearchQueryModel?.setPriceMax("0")
        propertySearchQueryModel?.setPriceMin("0")
        priceUnitSelectionView?.resetPriceValues()
        viewModel.propertySearchQueryModel.postValue(propertySearchQueryModel)
    }

    fun setSelectedPurpose() {
        // Returns at once when the layout has no purpose button. After 100 ms, a for_sale purpose
        // unchecks the button; any other purpose, including none, checks it, which is the rent
        // side. The change listener is attached after this setChecked.
        if (purposeSegmentButton == null) return;
        view?.postDelayed(Runnable {
            if (viewModel.getPropertySearchQueryModel() != null) {
                if (viewModel.getPropertySearchQueryModel()?.purpose?.id == PurposeEnum.for_sale.id) {
                    purposeSegmentButton?.setChecked(false)
                } else {
                    purposeSegmentButton?.setChecked(true)
                }
                setupPurposeSegmentBtn()
            }
        }, 100)
    }

    /**
     * On toggle, a missing completion status defaults to ALL, and purpose becomes to_rent when
     * checked and for_sale otherwise. After 100 ms the price slider is refreshed, the model
     * republished and the purpose saved, so the slider reads the new purpose.
     */
    private fun setupPurposeSegmentBtn() {
        purposeSegmentButton?.setOnCheckChangeListener { isChecked: Boolean ->
            if (viewModel.getPropertySearchQueryModel()?.completionStatus == null) {
                viewModel.getPropertySearchQueryModel()?.setCompletionStatus(CompletionStatusEnum.ALL.value)
            }

            viewModel.getPropertySearchQueryModel()?.setPurpose(if (isChecked) PurposeEnum.to_rent.value else PurposeEnum.for_sale.value)
            viewModel.logPurposeEvent()
                view?.postDelayed(Runnable {
                    setPriceSliderValue()
                    viewModel.propertySearchQueryModel.postValue(viewModel.getPropertySearchQueryModel())
                    viewModel.saveUserSelectedPurpose()
                }, 100)
        }
    }

      /**
       * The inherited handling runs first. Typed input (isManual) and slider drags are logged as
       * different events.
       */
      override fun onAreaSeekbarValueChanged(from: String?, to: String?, isManual: Boolean) {
        super.onAreaSeekbarValueChanged(from, to, isManual)
        if (isManual) {
            viewModel.logManualAreaInputEvent(
                from, to, AnalyticsEventParam.FILTER_SCREEN
            )
        } else {
            viewModel.logAreaRangeFromSeekbarEvent(
                from, to, AnalyticsEventParam.FILTER_SCREEN
            )
        }
    }

    override fun onPriceSeekbarValueChanged(from: String?, to: String?, isManual: Boolean) {
        super.onPriceSeekbarValueChanged(from, to, isManual)
        if (isManual) {
            viewModel.logPriceRangeManualInputEvent(
                from, to, AnalyticsEventParam.FILTER_SCREEN
            )
        } else {
            viewModel.logPriceRangeFromSeekbarEvent(
                from, to, AnalyticsEventParam.FILTER_SCREEN
            )
        }
    }

    /**
     * Shows a bottom sheet to change the area unit.
     * @param view is the clicked view
     */
    fun changeAreaBottomSheet(view: View?) {
        // Uses the area unit already on the query model, or the repository's default when none is
        // set, to show the current title.
        val areaUnitInfo = viewModel.getPropertySearchQueryModel()?.areaInfo
            ?: viewModel.areaRepository.getDefaultSelectedAreaUnit()

        val title = areaUnitInfo.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
        val bottomSheet = AreaSliderBottomSheet.BottomSheetSelectionDialog(
            requireContext(),
            com.bayut.bayuteg.R.style.bottomSheetDialogTheme,
            getString(R.string.STR_CHANGE_AREA_UNIT),
            title,
            viewModel.getAreaUnitList(Configuration.getLanguageEnum(viewModel.preferenceHandler)),
            Configuration.getLanguageEnum(viewModel.preferenceHandler),
            AreaSliderBottomSheet.BottomSheetSelectionDialog.BottomSheetOnUserAction { data ->
                val propertySearchQueryModel = viewModel.propertySearchQueryModel.value!!
                // On selection, the unit is stored and marked as chosen by the user, and the area
                // constraints are reapplied for the property type before the title and slider
                // refresh. The !! throws if the LiveData has no value yet.
                val selectedUnit = data.value as AreaUnitInfo
                propertySearchQueryModel.areaInfo = selectedUnit
                viewModel.setUserSelectedAreaUnit(true)
                viewModel.getAreaUnitConstraints().updateAreaUnitAgainstPropertyType(viewModel.propertySearchQueryModel.value)
                updateAreaUnitTitle()
                if (viewModel.isFiltersRevision) {
                    updateAreaRangeRev1Slider()
                } else {
                    updateAreaRangeSlider()
                }
               appBaseViewModel.logAreaUnitSelectedEvent(selectedUnit.getShortTitleLang1())
            })
        bottomSheet.setCancelable(true)
        bottomSheet.show()
        // Logged when the sheet opens, whether or not a unit is then chosen.
        appBaseViewModel.logChangeAreaUnitQuickFilterEvent(AnalyticsEventParam.FILTER_SCREEN)
    }

    /**
     * Shows a bottom sheet to change the currency.
     * @param view is the clicked view
     */
    fun changeCurrencyBottomSheet(view: View?) {
        // Uses the model's currency, or the repository's selected currency when the model has
        // none; the sheet title is its bank code.
        val currencyUnitInfo = viewModel.getPropertySearchQueryModel()?.currencyInfo
            ?: viewModel.currencyRepository.getSelectedCurrencyUnit()

        val title = currencyUnitInfo.bankCode
        val bottomSheet = AreaSliderBottomSheet.BottomSheetSelectionDialog(
            requireContext(),
            com.bayut.bayuteg.R.style.bottomSheetDialogTheme,
            getString(R.string.STR_CHANGE_CURRENCY),
            title,
            viewModel.getCurrencyList(Configuration.getLanguageEnum(viewModel.preferenceHandler)),
            Configuration.getLanguageEnum(viewModel.preferenceHandler),
            AreaSliderBottomSheet.BottomSheetSelectionDialog.BottomSheetOnUserAction { data ->
                val selectedUnit = data.value as CurrencyInfo
                // The new currency is stored and passed to the older price view before the prices
                // are reset, so the cleared bounds apply under the new currency.
                updateCurrencyValue(selectedUnit)
                priceUnitSelectionView?.setChangeCurrency(
                    viewModel.propertySearchQueryModel,viewModel.currencyRepository)

                // This logs the bank code of the newly selected currency.
                appBaseViewModel.logCurrencyUnitChangedEvent(selectedUnit.bankCode)
                resetPriceValues()
            })
        bottomSheet.setCancelable(true)
        bottomSheet.show()
        appBaseViewModel.logChangeCurrencyEvent(AnalyticsEventParam.FILTER_SCREEN)
    }

    /**
     * Only has an effect for the older layout, where priceUnitSelectionView is bound. Position 0
     * fills the parent width and the last adapter position wraps its content; for example, with 6
     * items, position 5 wraps. Other positions keep their layout width.
     */
    override fun bedsBathGirdView(checkBox: CheckBox, position:Int){
        if (priceUnitSelectionView != null) {

            val layoutParams = checkBox.layoutParams
            if (position == 0) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (bedSelectionAdapter != null && position == bedSelectionAdapter?.getItemCount()!! - 1) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            checkBox.layoutParams = layoutParams
        }
    }

    override fun getAddCommuteLocationActivityIntent(): Intent {
        return Intent(context, AddCommuteLocationActivity::class.java)
    }

    /**
     * The inherited handling runs first, then the property type is logged; purpose, bath and bed
     * selections below follow the same pattern.
     */
    override fun onPropertyTypeSelected(typeId: PropertyTypeInfo?) {
        super.onPropertyTypeSelected(typeId)
        viewModel.logPropertyType(ContentTypeEnum.CONTENT_TYPE_PROPERTY_TYPE)
    }

    override fun onAgencyRemoved(agency: Agency) {
        viewModel.logAgencyRemovedEvent(agency)
    }

    override fun onAgencyCleared() {
        viewModel.logAgencyClearAllEvent()
    }

    /**
     * The resource flag picks the event: the new agency screen has its own open event, the older
     * one logs the agency filter with the query model.
     */
    override fun onAgencyScreenOpen() {
        if (resources.getBoolean(com.bayut.bayuteg.R.bool.is_new_add_agency_screen)){
            viewModel.logNewAgencyScreenOpenEvent()
        }else{
            viewModel.logAgencyFilterEvent(
                viewModel.getPropertySearchQueryModel(),
                AnalyticsEventParam.FILTER_SCREEN
            )
        }
    }

    /**
     * Nothing is logged for an empty selection; otherwise the same resource flag as above picks
     * the event.
     */
    override fun logEventOnAgencySelected(selectedAgencies: List<Agency>, interactedFrom:GADataLayerEnums){
        if (selectedAgencies.isNotEmpty()) {
            if (resources.getBoolean(com.bayut.bayuteg.R.bool.is_new_add_agency_screen)) {
                viewModel.logAgencySelectionEvent()
            } else {
                viewModel.logAgencySelectedEvent(viewModel.getPropertySearchQueryModel(), interactedFrom)
            }
        }
    }

    override fun onPopularAreaItemDataChanged(mapFromJson: HashMap<String, ArrayList<PopularAreaRangeItem>>?) {
        // Acts only while added, with both the query model and the map present. The area list is
        // derived from the property type parent id, and popular tiles are shown only in the older
        // layout; choosing a tile refreshes the area unit title and logs the tile's minimum.
        if (isAdded) {
            val psqm = viewModel.getPropertySearchQueryModel()
            if (psqm != null && mapFromJson != null) {
                val areaList = (viewModel as SearchResultsViewModelBase?)?.getPropertyAreaList(
                    requireContext(),
                    psqm.getTypeParentId(),
                    mapFromJson
                )
                if (areaList != null && !viewModel.isFiltersRevision) {
                    areaUnitSelectionView?.getPopularList(areaList){info, item ->
                        updateAreaUnitTitle()
                        appBaseViewModel.logAreaQuickTileSelectedEvent(item.min)
                    }
                }
            }
        }
    }

    override fun onPropertyPurposeSelected() {
        super.onPropertyPurposeSelected()
         viewModel.logPropertyType(ContentTypeEnum.CONTENT_TYPE_PROPERTY_TYPE);
    }

   override fun onBathFilterSelected() {
        super.onBathFilterSelected()
        viewModel.logBedBathEvent(ContentTypeEnum.CONTENT_TYPE_BATH_ROOMS_SELECTED)
    }

    override fun onBedFilterSelected() {
        super.onBedFilterSelected()
        viewModel.logBedBathEvent(ContentTypeEnum.CONTENT_TYPE_BED_ROOMS_SELECTED)
    }

    override fun onKeywordFilterAdded(input: String) {
        viewModel.logKeywordEvent(ContentTypeEnum.CONTENT_TYPE_KEYWORD_ADDED, input)
    }

    /**
     * Hiding the pulse also clears the map first-run flag. The search filters are built using the
     * default currency unit, and the map opens with the query model, the city, those filters, 300
     * and whether other locations are selected.
     */
    override fun launchMapActivity(v: View) {
        hideShowPulseAnimation(false);
        viewModel.logMapCTAPressedEvent(viewModel.getPropertySearchQueryModel(), AnalyticsEventParam.FILTER_SCREEN.getValue())
        val location =
            viewModel.makeSearchQueryFilters(
                requireContext(),
                viewModel.getPropertySearchQueryModel(),
                viewModel.getAreaUnitForSearch(),
                viewModel.currencyRepository.getDefaultCurrencyUnit()
            )

        MapPinLocationActivity.open(
            getActivity(),
            viewModel.getPropertySearchQueryModel(),
            viewModel.getPropertySearchQueryModel()?.selectedCity,
            location,
            hasOtherLocationsSelected(), 300
        )
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the new badge follows the current result of
        // showNewTagOnSelectLocations(). A page view event is also sent on each resume.
        if (viewModel.showNewTagOnSelectLocations()) {
            locationBadge?.visibility = View.VISIBLE
        } else {
            locationBadge?.visibility = View.GONE
        }

        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_NEWSEARCH, null, null)
    }

    /**
     * True only when the location list is non-empty and the model has no pin-map location. The !!
     * is reached only after the first check found a non-empty list, which requires a non-null
     * model.
     */
    private fun hasOtherLocationsSelected(): Boolean {
        return !viewModel.getPropertySearchQueryModel()?.locationList.isNullOrEmpty()
                && !viewModel.getPropertySearchQueryModel()!!.hasPinMapLocation()
    }

    /**
     * Position 0 also scrolls back to the top; other positions only change the tab.
     */
    override fun resetParentPropertyTypeTab(position: Int) {
        tabLayout?.getTabAt(position)?.select()
        if (position == 0) {
            scrollToInitialPosition()
        }
    }

    /**
     * After the inherited reset, the purpose button is set again from the model and both
     * classification switches are reset.
     */
    override fun resetValues(v: View?) {
        super.resetValues(v)
        setSelectedPurpose()
        verifiedFilterView?.resetValue()
        videoFilterView?.resetValue()
    }

    override fun hideShowPulseAnimation(isVisible:Boolean){
        // The animation is started or stopped only when the view exists, but hiding always clears
        // the map first-run flag.
        if (isVisible){
            if (lottieAnimationView != null) {
                lottieAnimationView?.playAnimation()
                lottieAnimationView?.visibility = View.VISIBLE
            }
        }else{
            if (lottieAnimationView != null) {
                lottieAnimationView?.cancelAnimation()
                lottieAnimationView?.visibility = View.GONE
            }
            viewModel.setMapListingFirstRun(false)
        }
    }

    /**
     * Drops the references to the price and area unit views once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        priceUnitSelectionView = null
        areaUnitSelectionView = null
        areaUnitSelectionViewRev1 = null
    }

    override fun setPriceSliderAndAreaTiles(){
        setPriceSliderValue()

    }

    /**
     * Only under HomeActivity2: the parent's bottom navigation is shown again before returning to
     * the home fragment.
     */
    override fun navigateBackToHome() {
        (activity as? HomeActivity2)?.let {
            (parentFragment as? FilterSearchBaseFragment<*>)?.bottomNavVisibility?.showHideBottomNav(View.VISIBLE)
            it.redirectToHomeFragment()
        }
    }

    /**
     * Does nothing unless all three location views are bound. With no locations selected, the
     * arrow is shown only when the is_right_arrow_locations_for_filter_enabled resource is true.
     */
    override fun setClearLocationVisibility(){
        if (clearSelectedLocationTv == null || spaceLocationFlowLayout == null || ivLocationArrow == null)
            return;

        val isLocationsSelected = viewModel.getPropertySearchQueryModel()?.isLocationsSelected == true
        if (isLocationsSelected) {
            clearSelectedLocationTv?.visibility = View.VISIBLE
            spaceLocationFlowLayout?.visibility = View.VISIBLE
            ivLocationArrow?.visibility = View.GONE
        } else {
            clearSelectedLocationTv?.visibility = View.GONE
            spaceLocationFlowLayout?.visibility = View.GONE
            if (resources.getBoolean(com.bayut.bayuteg.R.bool.is_right_arrow_locations_for_filter_enabled)) {
                ivLocationArrow?.visibility = View.VISIBLE
            } else {
                ivLocationArrow?.visibility = View.GONE
            }
        }
    }
}
