package com.talrinia.browselisting.listing.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AdvancedFilterSelectionView
import com.talrinia.browselisting.listing.ui.AgencySelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.CommuteCardSelectionView
import com.talrinia.browselisting.listing.ui.CommuteTravelTimeSelectionView
import com.talrinia.browselisting.listing.ui.DeveloperFirstSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.SmartShareSelectionView
import com.talrinia.browselisting.listing.ui.TruBrokerSortView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.loadingdots.LoadingDots
import com.talrinia.locations.model.CommuteLocationEnum
import kotlinx.coroutines.launch

open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding?>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {
    private var cbsOnboardingLayout: View? = null

    private var mView: View? = null
    private var smartShareSelectionView: SmartShareSelectionView? = null
    private var threeDots: LoadingDots? = null
    private var commuteCardSelectionView: CommuteCardSelectionView? = null
    private var locationSelectionView: LocationSelectionView? = null
    private var commuteTravelTimeSelectionView: CommuteTravelTimeSelectionView? = null
    private var currencyUnitTitleTv: TextView? = null
    private var cbsOnboardingSkip: TextView? = null
    private var cbsOnboardingNext: TextView? = null
    private var closeCbsOnboardingView: View? = null
    private var agencySelectionView: AgencySelectionView? = null
    private var advancedFilterSelectionView: AdvancedFilterSelectionView? = null

    private var priceSelectionViewRev1: PriceSelectionViewRev1? = null

    private var truBrokerSortView: TruBrokerSortView? = null

    private var truCheckSelectionView: TruCheckSelectionView? = null

    var developerFirstSelectionView: DeveloperFirstSelectionView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflates each listed stub. Setting a ViewStub to VISIBLE replaces it with its layout, so
        // these groups always exist before initViews looks them up. A stub that is already gone,
        // because it was inflated before, returns null and is skipped.
        listOf(
            R.id.stub_rent_frequency_constraint_group,
            R.id.stub_group_bedrooms,
            R.id.stub_group_baths,
            R.id.stub_area_range_constraint_group,
            R.id.stub_furnishing_status_constraint_group,
            R.id.stub_completion_constraint_group,
            R.id.stub_advanced_filter_constraint_group,
            R.id.stub_keyword_layout_group,
            R.id.stub_agency_layout_group
        ).forEach { stubId ->
            view.findViewById<ViewStub>(stubId)?.let { stub ->
                stub.visibility = View.VISIBLE
            }
        }
        // Unlike the list above, this stub is inflated only when the view model enables the
        // residence type filter. Otherwise it stays a collapsed stub.
        view.findViewById<ViewStub>(R.id.stub_residence_type_constraint_group)?.visibility = if (viewModel.isResidenceTypeFilterEnabled()) View.VISIBLE else View.GONE

        // Runs after the stubs are inflated so that views inside them can be found.
        initViews(view)
        if (viewModel.isAdvancedFiltersEnabled()) {
            advancedFilterSelectionView?.visibility = View.VISIBLE
        }
        getBtnBack()?.setSafeClickListener { onBackButtonClick() }
        getTvResetFilters()?.setOnClickListener {

            viewModel?.setFrequencySelectedForAllPurpose()
            propertyType = null
            resetFilter()
            updateAreaUnitTitle()
            setTrucheckSwitch()
            setAttributesValues()
            // Later steps read the query model, so the coroutine waits for the update job to
            // finish before checking the map location and switching the commute, TruBroker and
            // TruCheck views. The lines after this block are not delayed and run before it.
            lifecycleScope.launch {
                viewModel?.updatePostPropertySearchQueryModelJob()?.join()
                checkGoogleMapOnNotNullLocation()
                getLocationSelectionView()?.hideCommuteViewsOnResetFilters()
                getTruBrokerSortView()?.toggleVisibility(false)
                getTruCheckSelectionView()?.handleTruCheckVisibility(
                    true
                )
                onCommuteSearchToggled(false)
            }
            // Runs straight away on the main thread while the coroutine above is still waiting on
            // the update job.
            updatePriceAndAreaSelectionView(null, true)
            getCommuteCardSelectionView()?.resetCommuteCard()
            getLocationSelectionView()?.resetAllLocationButtons()
            getLocationSelectionView()?.handleMapOverlayVisibility(false)

        }

        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        // Falls back to the repository's selected currency when the query model has none. The unit
        // title is set only if one of the two gives a value.
        var currencyInfo = propertySearchQueryModel?.currencyInfo
        if (currencyInfo == null) {
            currencyInfo = viewModel.currencyRepository.selectedCurrencyUnit
        }

        // Derive the parent type from the selected property type when none is set
        if (propertySearchQueryModel != null && propertySearchQueryModel.typeParentId == 0) {
            val isCommercial =
                (propertySearchQueryModel.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                    context
                ))
            if (isCommercial) {
                viewModel.getPropertySearchQueryModel()?.typeParentId = PropertyTypeEnum.COMMERCIAL.getTypeId(
                    context
                )
            } else viewModel.getPropertySearchQueryModel()?.typeParentId =
                PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
        }

        // Clears the product tier every time this view is created.
        viewModel.getPropertySearchQueryModel()?.productTier = null
        updateAreaUnitTitle()
        setTrucheckSwitch()
        initTruBrokerSortView()
        if (currencyInfo != null) {
            getCurrencyUnitTitleTv()?.run {
                text = java.lang.String.format(
                    this@FilterFragmentRevision1.resources.getString(R.string.filter_unit_lbl),
                    currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
                )
            }

        }
        // The commute switch is wired only outside the smart share flow. In that flow the commute
        // views are hidden further down.
        if (!viewModel.isSmartShareFlow) {
            locationSelectionView?.setCommuteSwitchCallBack { checked: Boolean ->
                viewModel.toggleCommuteSearch(checked)
                toggleOffPlanFilters()

                if (!checked) {
                    getThreeDots()?.visibility = View.GONE
                }
                developerFirstSelectionView?.handleDeveloperFirstVisibility(checked)
                if (checked) {
                    getTruCheckSelectionView()?.handleTruCheckVisibility(
                        false
                    )
                    getTruBrokerSortView()?.toggleVisibility(false)
                } else {
                    getTruCheckSelectionView()?.handleTruCheckVisibility(
                        true
                    )
                }
                handleDownPaymentVisibility(!checked)
                // When daily rental is enabled, the commute card is hidden only if the switch is
                // off and daily rental is not checked. Otherwise it is hidden whenever the switch
                // is off.
                val hideCommuteCardContainer = if (context?.let {
                        viewModel.isDailyRentalPurposeEnabled(
                            it
                        )
                    } == true) {
                    !checked && !viewModel.isDailyRentalPurposeChecked(context)
                } else !checked
                getCommuteCardSelectionView()?.handleCommuteCardVisibility(
                    hideCommuteCardContainer
                )
                // Calls onCommuteSearchToggled only when the model's flag differs from the new
                // state, which stops a repeat toggle for the same state.
                if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != checked) {
                    onCommuteSearchToggled(checked)
                }

                // The contour sort task starts when commute is on and at least one of location A
                // or B is set. With neither set, no task is started.
                if (checked) {
                    if (viewModel.getPropertySearchQueryModel()?.commuteLocationA?.let { it } != null) {
                        viewModel.startPropertyContourFilterSortTask()
                    } else {
                        if (viewModel.getPropertySearchQueryModel()?.commuteLocationB?.let { it } != null) viewModel.startPropertyContourFilterSortTask()
                    }
                }
                updateNoOfPropertiesSearchButton()
                commuteTravelTimeSelectionView?.handleCommuteTravelTimeVisibility(checked)
                if (checked) {
                    // Onboarding is shown, and its event logged, only when commute is being
                    // switched on and shouldShowCbsOnboarding allows it.
                    val shouldShowCbsOnboarding = shouldShowCbsOnboarding()
                    if (shouldShowCbsOnboarding) {
                        viewModel.logCbsFilterOnboardingOpenEvent()
                        showCbsOnboarding()
                    }
                }
            }
        }

        val isChecked: Boolean? =
            viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled?.let { it }
        isChecked?.let { locationSelectionView?.setCommuteButtonState(it) }
        locationSelectionView?.commuteLocationAClickListener(
            this,
            addCommuteLocationActivityClassName
        )
        locationSelectionView?.removeLocationAClickListener()
        locationSelectionView?.removeLocationBClickListener()
        // Pending contour work is cancelled before location A is removed. If location B remains,
        // the sort task restarts for it. With no location left, only the commute property count is
        // refreshed.
        locationSelectionView?.setOnRemoveLocationACallBack {
            viewModel.cancelPropertyContourFilterSortTask()
            viewModel.cancelPropertyContourMapTask(CommuteLocationEnum.A)
            viewModel.removeCommuteLocationA()
            removeCommuteLocation(CommuteLocationEnum.A)
            if (viewModel.getPropertySearchQueryModel()?.commuteLocationB == null) {
                viewModel.updateNumberOfCommuteProperties()

            } else {
                viewModel.startPropertyContourFilterSortTask()
            }
        }
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null) {
            val locationName =
                viewModel.getPropertySearchQueryModel()?.commuteLocationA?.name
            locationSelectionView?.setTextForLocA(locationName, true)
        }
        locationSelectionView?.commuteLocationBClickListener(
            this,
            addCommuteLocationActivityClassName
        )
        // Same as for A, with the roles of A and B swapped.
        locationSelectionView?.setOnRemoveLocationBCallBack {
            viewModel.cancelPropertyContourFilterSortTask()
            viewModel.cancelPropertyContourMapTask(CommuteLocationEnum.B)
            viewModel.removeCommuteLocationB()
            removeCommuteLocation(CommuteLocationEnum.B)
            if (viewModel.getPropertySearchQueryModel()?.commuteLocationA == null) {
                viewModel.updateNumberOfCommuteProperties()
            } else {
                viewModel.startPropertyContourFilterSortTask()
            }
        }
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationB != null) {
            // The null check above makes the forced unwrap hold as long as the model does not
            // change in between.
            locationSelectionView?.setTextForLocB(
                viewModel.getPropertySearchQueryModel()!!.commuteLocationB.name,
                true
            )
        }
        commuteTravelTimeSelectionView?.setTravelTimeInfoCallBack { onTravelTimeInfoClicked() }
        // The travel time is written to the model on every progress change, but the sort task
        // starts only when the touch ends. This avoids one task per slider step.
        commuteTravelTimeSelectionView?.setOnProgressChangedCallBack { value: Int ->
            viewModel.getPropertySearchQueryModel()?.travelTime = value
        }
        commuteTravelTimeSelectionView?.setOnStopTrackingTouchCallBack { value: Int ->
            onCommuteTravelTimeSelected(value)
            viewModel.startPropertyContourFilterSortTask()
        }
        commuteTravelTimeSelectionView?.setTravelTimeSeekBarChangedListener(
            viewModel.getPropertySearchQueryModel(),
            viewModel.preferenceHandler
        )

        cbsOnboardingLayout?.setOnClickListener {

        }

        cbsOnboardingNext?.setOnClickListener {

        }

        cbsOnboardingSkip?.setOnClickListener {

        }
        closeCbsOnboardingView?.setOnClickListener {
        }
        commuteCardSelectionView?.setCommuteCardCallBack {
            getLocationSelectionView()?.setCommuteButtonState(true)
        }
        if (viewModel.isSmartShareFlow && viewModel.getSmartShareProperty() != null) {
            locationSelectionView?.handleCommuteViewsVisibility(false)
            val smartShareProperty = viewModel.getSmartShareProperty()
            smartShareSelectionView?.visibility = View.VISIBLE
            smartShareSelectionView?.setTextForSmartSharePropertyType(
                smartShareProperty,
                viewModel.preferenceHandler
            )
            smartShareSelectionView?.setTextForSmartSharePurpose(smartShareProperty)
            smartShareSelectionView?.setTextForSmartShareLocation(
                smartShareProperty,
                viewModel.preferenceHandler
            )
            smartShareSelectionView?.tvSmartShareBeds
            // Studio text is used only when rooms is 0 or -1 and the property uses the studio
            // logic. For example, rooms = 2 and baths = 1 give "2 Beds, 1 Bath" in the formatted
            // locale, taking plural forms from the resources.
            if (smartShareProperty != null) {
                // Beds text falls back to "studio" when the property has no room count
                var bedsAndBathsText =
                    if (smartShareProperty.rooms != 0 && smartShareProperty.rooms != -1 || !smartShareProperty.showStudioLogic()) {
                        StringUtils.formatNumberInLocale(smartShareProperty.rooms) + " " + resources.getQuantityString(
                            R.plurals.numberOfBeds,
                            smartShareProperty.rooms,
                            smartShareProperty.rooms
                        )
                    } else {
                        getString(R.string.STR_STUDIO)
                    }
                val bathsText = String.format(
                    "%s %s",
                    StringUtils.formatNumberInLocale(smartShareProperty.baths),
                    resources.getQuantityString(
                        R.plurals.numberOfBaths,
                        smartShareProperty.baths,
                        smartShareProperty.baths
                    )
                )
                // When both parts are present they are joined with ", ". When the beds text is
                // empty, only the baths text is used. The group is hidden only when the result is
                // empty.
                if (bedsAndBathsText.isNotEmpty() && bathsText.isNotEmpty()) {
                    bedsAndBathsText = String.format("%s, %s", bedsAndBathsText, bathsText)
                } else if (bedsAndBathsText.isEmpty()) {
                    bedsAndBathsText = if (bathsText.isNotEmpty()) bathsText else ""
                }
                if (bedsAndBathsText.isNotEmpty()) {
                    smartShareSelectionView?.controlSmartShareBedsGroupVisibility(true)
                    smartShareSelectionView?.setTextForSmartShareBeds(bedsAndBathsText)
                } else {
                    smartShareSelectionView?.controlSmartShareBedsGroupVisibility(false)
                }
            }
        } else {
            locationSelectionView?.handleCommuteViewsVisibility(resources.getBoolean(R.bool.is_commute_base_search_enabled))
            smartShareSelectionView?.visibility = View.GONE
        }



        initUI()
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        updateNoOfPropertiesSearchButton()

        // The revision price view reads the filter price state and the query model through
        // callbacks, so it always gets current values rather than a copy taken at setup.
        if (viewModel.isFiltersRevision) {
            priceSelectionViewRev1?.initPriceSelectionV1(
                viewModel.getPropertySearchQueryModel(),
                viewModel.currencyRepository.currencyUnit
            )

            priceSelectionViewRev1?.setGetFilterPriceModelCallback {
                viewModel.filterPriceState.value
            }

            priceSelectionViewRev1?.setGetPropertySearchQueryModelCallback {
                viewModel.getPropertySearchQueryModel()
            }
            setAreaSliderRev1Value()

        } else {
            setPriceSliderValue()
            setAreaSliderValue()
        }

        locationSelectionView?.handleLocationContainerVisibility(
            viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled ?: false
        )
        // The remote config flag "is_nbs_enabled" overrides the resource flag set earlier. When it
        // is off, the commute views are hidden even if the resource enables them.
        if (!viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled")) locationSelectionView?.handleCommuteViewsVisibility(
            false
        )
        locationSelectionView?.handleCommuteContainerVisibility(
            viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled")
                    && viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled
                    == true
        )
        // The smart share flow hides the commute views and the agency view again here, after the
        // earlier setup, so this block decides their final state.
        if (viewModel.isSmartShareFlow) {
            commuteCardSelectionView?.handleCommuteCardVisibility(false)
            locationSelectionView?.handleCommuteViewsVisibility(false)
            agencySelectionView?.visibility = View.GONE
        } else {
            commuteCardSelectionView?.handleCommuteCardVisibility(viewModel.commuteCardVisibility)
            locationSelectionView?.handleCommuteContainerVisibility(
                (viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled")
                        && viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled
                        == true)
            )
        }

        // Runs once the view lifecycle reaches STARTED. The previous filters sheet opens only when
        // commute search is off, or the smart share flow is on, and this is neither the projects
        // view nor a jump straight to results.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            if ((viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != true
                        || viewModel.isSmartShareFlow) && !viewModel.isProjectsView && !viewModel.isToOpenResultScreen
            ) {
                if (viewModel.hasValidPreviousFilters() && FilterSearchBaseFragment.SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS) {
                    // IS_FIRST_TIME is a shared flag cleared before the sheet is built. Later
                    // fragments in the same process therefore never show the sheet again.
                    if (PreviousAppliedFiltersBottomSheet.IS_FIRST_TIME) {
                        PreviousAppliedFiltersBottomSheet.IS_FIRST_TIME = false
                        val bottomSheet = PreviousAppliedFiltersBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "propertySearchQueryModel",
                            viewModel.getPropertySearchQueryModel()
                        )
                        bundle.putParcelable(
                            "previous_search_query_model",
                            viewModel.previousSearchQueryModel
                        )
                        val rentFrequencyItem =
                            viewModel.frequencyList.firstOrNull { it.id == viewModel.getSelectedFrequencyId(
                                viewModel.previousSearchQueryModel
                            ) }
                        // A frequency value that is not an Int, or a missing frequency, counts as
                        // 0.
                        val selectedFrequency =
                            (rentFrequencyItem?.value?.takeIf { it as? Int != null } as? Int) ?: 0
                        // A value of 0 becomes YEARLY, and ANY becomes 0. Every other frequency is
                        // passed as it is.
                        bundle.putInt(
                            "selected_frequency",
                            if (selectedFrequency == 0) RentalFrequencyEnum.YEARLY.value else {
                                if (selectedFrequency != RentalFrequencyEnum.ANY.getValue()) {
                                    selectedFrequency
                                } else {
                                    0
                                }
                            }
                        )
                        bottomSheet.arguments = bundle
                        bottomSheet.setListener(SheetListener(this@FilterFragmentRevision1))
                        // The sheet is shown 200 ms later, and only if the fragment is still
                        // attached by then. This avoids showing it on a fragment that has been
                        // detached.
                        mView?.postDelayed({
                            if (context != null && isAdded) {
                                onPreviousAppliedFilterBottomSheetShown()
                                bottomSheet.show(childFragmentManager, null)
                            }
                        }, 200)
                    }
                }
            }
        }

        developerFirstSelectionView?.visibility = if (viewModel.shouldShowDeveloperFirstSort().not()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        developerFirstSelectionView?.setDeveloperFirstButtonState(
            viewModel.getPropertySearchQueryModel()?.sort == Configuration.DEVELOPER_FIRST
        )
        developerFirstSelectionView?.setDeveloperFirstCallBack {
            // Switching developer first off sets the sort to POPULARITY, not to the sort that was
            // used before.
            viewModel.getPropertySearchQueryModel()?.sort = if (it) {
                Configuration.DEVELOPER_FIRST
            } else {
                Configuration.POPULARITY
            }
            viewModel.updatePostPropertySearchQueryModelJob()
        }
        developerFirstSelectionView?.setDeveloperFirstClickListener()

        // Every change to the query model shows the TruBroker sort again, when allowed, with its
        // check following whether the sort is TRU_BROKER_SORT.
        viewModel.propertySearchQueryModel.observe(viewLifecycleOwner, {

            if (canShowTruBrokerFirstSort()) {
                getTruBrokerSortView()?.toggleVisibility(true)
                getTruBrokerSortView()?.setChecked(it.sort == Configuration.TRU_BROKER_SORT)
            } else {
                getTruBrokerSortView()?.toggleVisibility(false)
            }
        })

    }

    companion object {
        val TAG: String = FilterFragmentRevision1::class.java.simpleName
    }
}
