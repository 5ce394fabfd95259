/*
 * Builds the filter screen for listing search on top of a shared filter fragment. It adds off-plan
 * filters (handover date, sale type, payment plan and completion percentage), a down payment
 * slider, and a tab that switches between properties and new projects. Each filter widget writes
 * its result back into the view model's search query model and records a name/value pair in
 * hashMapOfEvents; logFilterChangedEvent later turns each recorded pair into a filter-changed or
 * reset analytics event. The searchResultsView LiveData and toggleOffPlanFilters decide which
 * sections are visible, based on the query model, the flow (smart share, commute, map) and the
 * hosting activity. On a TruBroker activity, several sections are removed from the layout before
 * the base setup runs, and back navigation, insets, page type and purpose handling follow their
 * own rules.
 */
package com.ixrotor.main.browselisting.ui

import analytics.ContentTypeEnum
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.filter.ui.CompletionPercentFilter
import com.ixrotor.main.browselisting.filter.ui.DeveloperFilter
import com.ixrotor.main.browselisting.filter.ui.FeeWaiverFilter
import com.ixrotor.main.browselisting.filter.ui.FilterPresenter
import com.ixrotor.main.browselisting.filter.ui.HandoverDateFilter
import com.ixrotor.main.browselisting.filter.ui.ProjectStatusFilter
import com.ixrotor.main.browselisting.filter.ui.RoiFilter
import com.ixrotor.main.browselisting.filter.ui.SaleTypeFilter
import com.ixrotor.main.browselisting.filter.ui.UpfrontCashFilter
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.ixrotor.main.viewmodels.ListingSearchViewModel2
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.ixrotor.main.smartshare.ui.activity.SmartShareHostActivity
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.enums.SearchResultsViewEnum
import com.talrinia.browselisting.filter.FilterTextUIHelper
import com.talrinia.browselisting.listing.ui.PriceFilter
import com.talrinia.browselisting.listing.ui.fragment.FilterFragmentRevision1
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.browselisting.listing.ui.fragment.MapBaseSearchFragment
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.common.projects.data.ProjectModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.activity.AddCommuteLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.ixrotor.main.ui.AddKeywordsActivity

/**
 * Typed on ListingSearchViewModel; getViewModel below returns the same class object, and every
 * viewModel call in this class goes through that type.
 */
class OffPlanFilterFragment : FilterFragmentRevision1<ListingSearchViewModel>() {

    /**
     * Assigned only in setDownPaymentFilter, so it stays null when the down payment filter is
     * disabled. Every use goes through a safe call, which makes handleDownPaymentVisibility,
     * resetDownPaymentValues and the down payment part of toggleOffPlanFilters do nothing in that
     * case.
     */
    private var downPayment: PriceFilter? = null
    /**
     * The group and its two buttons are looked up in initViews. Checking a button calls
     * handleSearchTypeChanged, which switches between the listings view and the projects view.
     */
    private var rgSearchType: RadioGroup? = null
    private var rbProperties: RadioButton? = null
    private var rbNewProjects: RadioButton? = null

    /**
     * Parent containers for the off-plan filter widgets, found in initViews. A container that is
     * already gone from the layout when it is looked up stays null, and its filter is then never
     * built.
     */
    private var flSaleType: FrameLayout? = null
    private var flHandoverDate: FrameLayout? = null
    private var flPaymentPlan: FrameLayout? = null
    private var flFeeWaiver: FrameLayout? = null
    private var flCompletionPercentage: FrameLayout? = null
    private var flProjectStatus: FrameLayout? = null
    private var flDeveloper: FrameLayout? = null
    private var flUpfrontCash: FrameLayout? = null
    private var flRoi: FrameLayout? = null
    /**
     * Filter objects that each draw into one of the containers above. They are created in
     * initViews only when showOffPlanFilters() is true, and resetOffPlanFilters resets whichever
     * of them are non-null.
     */
    private var asyncProjectStatusFilter: ProjectStatusFilter? = null
    private var asyncDeveloperFilter: DeveloperFilter? = null
    private var asyncFeeWaiverFilter: FeeWaiverFilter? = null
    private var asyncUpfrontCashFilter: UpfrontCashFilter? = null
    private var asyncRoiFilter: RoiFilter? = null
    private var asyncHandOverDateFilter: HandoverDateFilter? = null
    private var asyncSaleTypeFilter: SaleTypeFilter? = null
    private var asyncPaymentPlanFilter: FilterPresenter? = null
    private var asyncCompletionPercentFilter: CompletionPercentFilter? = null
    /**
     * Set in onCreate only on a TruBroker activity, from the "listing_pagetype" argument. When it
     * is null, the logging code falls back to PAGE_NEWSEARCH, PAGE_SEARCH_RESULTS or PAGE_FILTERS,
     * depending on the event.
     */
    private var listingPageType: PageNamesEnum? = null
    /**
     * Direct parent of the filter sections; onViewCreated removes the TruBroker-unused sections
     * from it.
     */
    private var llFilterComponents: LinearLayout? = null


    /**
     * Scoped to the activity through the base class's viewModelFactory, so it is shared with other
     * fragments of the same activity. In this class it only carries analytics calls.
     */
    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * An empty selection logs nothing. Otherwise the is_new_add_agency_screen resource picks
     * between the simple selection event and the detailed one, which carries the current query
     * model and where the selection came from.
     */
    override fun logEventOnAgencySelected(
        selectedAgencies: List<Agency>,
        interactedFrom: GADataLayerEnums,
    ) {
        if (selectedAgencies.isNotEmpty()) {
            if (resources.getBoolean(R.bool.is_new_add_agency_screen)){
                viewModel.logAgencySelectionEvent()
            }else {
                viewModel.logAgencySelectedEvent(
                    viewModel.getPropertySearchQueryModel(),
                    interactedFrom
                )
            }
        }
    }

    /**
     * This callback and the ones up to onAgencyCleared only forward to a view model analytics
     * logger. None of them changes the query model or the visible views.
     */
    override fun onCommuteLocationSelected(commuteLocationEnum: CommuteLocationEnum, locaName: String) {
        viewModel.logCommuteLocationSelectedEvent(commuteLocationEnum, locaName)
    }

    override fun onCommuteSearchToggled(isEnabled: Boolean) {
       viewModel.logCommuteSearchEnabledEvent(isEnabled)
    }

    override fun onCommuteTravelTimeSelected(timeInSec: Int) {
        viewModel.logCommuteTravelTimeSelectedEvent(timeInSec)
    }

    override fun onTravelTimeInfoClicked() {
         viewModel.logTravelTimeInfoClickedEvent()
    }

    override fun onAgencyScreenOpen() {
        viewModel.logNewAgencyScreenOpenEvent()
    }

    override fun onAgencyRemoved(agency: Agency) {
        viewModel.logAgencyRemovedEvent(agency)
    }

    override fun onAgencyCleared() {
        viewModel.logAgencyClearAllEvent()
    }

    /**
     * Removes TruBroker-unused sections, runs the base setup, and then wires insets, the
     * results-view observer and the sale type refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        llFilterComponents = view.findViewById(R.id.ll_filter_components)

        // The removal runs before super.onViewCreated, so the base setup works with a hierarchy
        // that no longer contains those sections.
        if (viewModel.isTruBrokerActivity(activity)) {

            // Remove the components that the TruBroker screen does not use
            listOf(
                R.id.rg_search_type_tabs,
                R.id.commute_card_selection_view,
                R.id.stub_area_range_constraint_group,
                R.id.fl_handover_date_container,
                R.id.fl_payment_plan_container,
                R.id.fl_fee_waiver_container,
                R.id.fl_completion_percentage_container,
                R.id.fl_project_status_container,
                R.id.fl_developer_container,
                R.id.fl_upfront_cash_container,
                R.id.fl_roi_container,
                R.id.stub_advanced_filter_constraint_group,
                R.id.stub_keyword_layout_group,
                R.id.stub_agency_layout_group,
                R.id.fl_sale_type_container
            ).forEach { resId ->
                view.findViewById<View?>(resId)?.let { llFilterComponents?.removeView(it) }
            }
        }


        // The open-screen event is pushed once per view creation; onResume pushes a page-view
        // event on every resume.
        super.onViewCreated(view, savedInstanceState)
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.PAGE_NEWSEARCH,
            null,
            null
        )
        // The cast is to a nullable type, so a layout without dots_animation leaves threeDots null
        // instead of throwing.
        this.threeDots = view.findViewById<View>(R.id.dots_animation) as LoadingDots?


        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            when {
                // The when branches are checked in order. A TruBroker activity gets only top
                // padding equal to the status bar height. Any other activity except
                // FilterSearchActivityRevision1 gets only the bottom margin below.
                // FilterSearchActivityRevision1 gets neither.
                viewModel.isTruBrokerActivity(activity) -> {
                    // Example: a 63-pixel status bar gives 63 pixels of top padding, which keeps
                    // the content out from under the status bar.
                    val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    view.setPaddingRelative(
                       0,
                        statusBarHeight,
                       0,
                       0
                    )
                }

                activity !is FilterSearchActivityRevision1 -> {
                    val navBarHeight =
                        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    // The bottom margin of buttonContainer is set to the navigation bar height,
                    // for example 48 pixels, so the buttons stay above the navigation bar. A null
                    // buttonContainer is skipped.
                    buttonContainer?.let { container ->
                        val lp =
                            container.layoutParams as ViewGroup.MarginLayoutParams
                        lp.bottomMargin = navBarHeight
                        // Assigning the params back is what requests a new layout; changing lp in
                        // place alone would not.
                        container.layoutParams = lp
                    }
                }
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // The lambda parameter named view is the SearchResultsViewEnum value and hides the
        // fragment's view inside this block. Every emission, including values handled by the empty
        // else branch, ends with toggleOffPlanFilters.
        viewModel.searchResultsView.observe(viewLifecycleOwner) { view ->
            when (view) {
                // Switching back to listings brings back the sections that the PROJECTS branch
                // hides, and reloads purpose, completion status and residence type from the
                // current query model.
                SearchResultsViewEnum.LISTINGS -> {
                    updateNoOfPropertiesSearchButton()
                    // Commute views are shown only when NBS is enabled, the flow is not smart
                    // share and daily rental is not the selected purpose. If any one of these
                    // fails, they are hidden.
                    locationSelectionView?.handleCommuteViewsVisibility(viewModel.isNbsEnabled() && !viewModel.isSmartShareFlow() && !viewModel.isDailyRentalPurposeSelected()
                    )
                    commuteCardSelectionView?.handleCommuteCardVisibility(
                        viewModel.getCommuteCardVisibility() && viewModel.isSmartShareFlow().not()
                    )
                    purposeSelectionView?.visibility = View.VISIBLE
                    purposeSelectionView?.setPurposeRadioGroup(viewModel.getPropertySearchQueryModel())
                    completionStatusSelectionView?.setSelectedCompletionStatus(viewModel.getPropertySearchQueryModel()?.completionStatus)
                    residenceTypeSelectionView?.setSelectedResidenceType(viewModel.getPropertySearchQueryModel()?.residenceType)
                }

                SearchResultsViewEnum.PROJECTS -> {
                    // The cast picks the ProjectModel overload of setSelectedProject, so that null
                    // clears the selected project.
                    viewModel.setSelectedProject(null as ProjectModel?) // No project is selected
                    // Removing the observer before adding it again keeps numberOfProjectsObserver
                    // registered only once across repeated switches to PROJECTS. The fresh
                    // registration also delivers the latest count again, which refreshes the
                    // button text.
                    viewModel.projectsCountLiveData.removeObserver(numberOfProjectsObserver)
                    viewModel.projectsCountLiveData.observe(
                        viewLifecycleOwner,
                        numberOfProjectsObserver
                    )
                    // Projects search has no commute, purpose or completion status sections, so
                    // all of them are hidden here.
                    locationSelectionView?.handleCommuteViewsVisibility(false)
                    commuteCardSelectionView?.handleCommuteCardVisibility(false)
                    purposeSelectionView?.visibility = View.GONE
                    completionStatusSelectionView?.visibility = View.GONE
                    residenceTypeSelectionView?.setViewVisibility(false)
                }

                else -> {}
            }
            toggleOffPlanFilters()
        }

        // Observe direct from developer enabled changes to refresh the sale type items
        viewModel.isDirectFromDeveloperEnabled.observe(viewLifecycleOwner) {
            // When the direct-from-developer flag changes, the sale type widget gets a new item
            // list from the view model. Nothing happens while the sale type filter has not been
            // built.
            asyncSaleTypeFilter?.updateSaleTypeItems(viewModel.getSaleTypeQuickFilterValues())
        }
    }

    override fun handleDownPaymentVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden slider takes up no space.
        downPayment?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getViewModel(): Class<ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }

    override fun isToUseActivityContext(): Boolean {
        // True only for FilterSearchActivityRevision1 and SmartShareHostActivity hosts.
        return activity is FilterSearchActivityRevision1 || activity is SmartShareHostActivity
    }

    override fun canShowTruBrokerFirstSort(): Boolean {
        // The base rule must allow it. On a TruBroker activity, the "enable_tru_broker_first"
        // argument must also be true; missing arguments count as false.
        return super.canShowTruBrokerFirstSort() && (!viewModel.isTruBrokerActivity(activity) || arguments?.getBoolean("enable_tru_broker_first", false) == true)
    }

    fun getPageType(): PageNamesEnum {
        // Falls back to PAGE_NEWSEARCH when onCreate did not set a page type.
        return listingPageType ?: PageNamesEnum.PAGE_NEWSEARCH
    }

    override fun getStatusBarBgColor(): Int {
        // A transparent status bar background, paired with light status bar content from
        // isStatusBarContentLight for every screen position.
        return com.talrinia.login.R.color.transparent
    }

    override fun isStatusBarContentLight(mCurrentScreenPosition: Int) = true

    override fun isToUseParentFragmentContext(): Boolean = true

    /**
     * Runs the base view setup first, then looks up the off-plan containers, builds the filter
     * widgets, the search type tabs and the down payment slider.
     */
    override fun initViews(view: View) {
        super.initViews(view)

        flSaleType = view.findViewById(R.id.fl_sale_type_container)
        flHandoverDate = view.findViewById(R.id.fl_handover_date_container)
        flPaymentPlan = view.findViewById(R.id.fl_payment_plan_container)
        flFeeWaiver = view.findViewById(R.id.fl_fee_waiver_container)
        flCompletionPercentage = view.findViewById(R.id.fl_completion_percentage_container)
        flProjectStatus = view.findViewById(R.id.fl_project_status_container)
        flDeveloper = view.findViewById(R.id.fl_developer_container)
        flUpfrontCash = view.findViewById(R.id.fl_upfront_cash_container)
        flRoi = view.findViewById(R.id.fl_roi_container)

        // Off-plan widgets are built only when showOffPlanFilters() is true. The same query model
        // instance is handed to each filter as its starting state.
        if (viewModel.showOffPlanFilters()) {
            val model = viewModel.getPropertySearchQueryModel()
            // Runs before the widgets are built, so the containers already have their correct
            // visibility when the filters draw into them.
            toggleOffPlanFilters()


            // Each off-plan filter callback follows the same order: store the filled model and its
            // event value through onOffPlanFilterUpdated, then ask the view model for a new price
            // aggregate. An empty handover display value is later logged as a reset.
            flHandoverDate?.let { container ->
                asyncHandOverDateFilter =
                    HandoverDateFilter(
                        requireContext(),
                        container,
                        model,
                        viewModel.createHandoverDateDataList()
                    ) { filledModel ->
                        onOffPlanFilterUpdated(
                            filledModel,
                            FiltersNameEnum.HANDOVER_DATE,
                            filledModel.handoverDate?.displayValue.orEmpty()
                        )
                        viewModel.fetchPriceAggregateAlgolia(context)
                    }

            }
            flSaleType?.let { container ->
                asyncSaleTypeFilter =
                    SaleTypeFilter(requireContext(), container, model) { filledModel ->

                        val value = when (filledModel.saleType) {
                            SaleTypeEnum.NEW.name -> SaleTypeEnum.NEW.eventValue
                            SaleTypeEnum.RESALE.name -> SaleTypeEnum.RESALE.eventValue
                            SaleTypeEnum.DIRECT_FROM_DEVELOPER.name -> SaleTypeEnum.DIRECT_FROM_DEVELOPER.eventValue
                            else -> SaleTypeEnum.ALL.eventValue
                        }

                        onOffPlanFilterUpdated(filledModel,
                            FiltersNameEnum.SALE_TYPE , value)
                        viewModel.fetchPriceAggregateAlgolia(context)
                    }
            }
            // The payment plan event value is empty when there is no maximum, which logs as a
            // reset. Otherwise it is "0-" followed by the maximum converted with toInt(), so a
            // maximum of 60 gives "0-60".
            flPaymentPlan?.let { container ->
                asyncPaymentPlanFilter =
                    FilterPresenter(requireContext(), container, model) { filledModel ->

                        val value = if (filledModel.paymentPlanMax == null)
                            ""
                        else
                            "0-" + filledModel.paymentPlanMax!!.toInt()
                        onOffPlanFilterUpdated(
                            filledModel,
                            FiltersNameEnum.PAYMENT_PLAN,
                            value
                        )
                        viewModel.fetchPriceAggregateAlgolia(context)
                    }
            }

            // The completion percentage event value is the helper's text for min and max joined
            // with "-". It is an empty string when there is no completion percentage or when the
            // helper returns null.
            flCompletionPercentage?.let { container ->
                asyncCompletionPercentFilter = CompletionPercentFilter(
                    requireContext(),
                    container, model
                ) { filledModel ->
                    val value =
                        filledModel.completionPercentage?.let {
                            FilterTextUIHelper.getNumbersWithSeperator(
                                it.min,
                                it.max,
                                "-"
                            ).orEmpty()
                        }.orEmpty()

                    onOffPlanFilterUpdated(
                        filledModel,
                        FiltersNameEnum.COMPLETION_PERCENTAGE,
                        value
                    )
                    viewModel.fetchPriceAggregateAlgolia(context)
                }
            }
        }

        rgSearchType = view.findViewById(R.id.rg_search_type_tabs)
        rbProperties = view.findViewById(R.id.rb_properties)
        rbNewProjects = view.findViewById(R.id.rb_new_projects)

        // Tabs are shown only when the view model allows them and the screen was not opened from
        // the map search fragment.
        if (viewModel.shouldShowSearchTypeTabs() && fromScreen != MapBaseSearchFragment::class.java.canonicalName) {
            rgSearchType?.visibility = View.VISIBLE
            // The checked states are set before the listener is attached, so this first setup does
            // not call handleSearchTypeChanged.
            rbProperties?.isChecked = viewModel.isListingsView()
            rbNewProjects?.isChecked = viewModel.isProjectsView()
            rgSearchType?.setOnCheckedChangeListener { group, checkedId ->
                handleSearchTypeChanged(group, checkedId)
            }
        } else {
            rgSearchType?.visibility = View.GONE
        }

        // Price bars are shown only while the listings view is active; handleSearchTypeChanged
        // updates this on each tab switch.
        priceSelectionViewRev1?.showPriceBars = viewModel.isListingsView()
        if (viewModel.isTruBrokerActivity(activity)){
            // On a TruBroker activity, commute is switched off completely as well as hidden.
            locationSelectionView?.completelyDisableCommute = true
            locationSelectionView?.handleCommuteViewsVisibility(false)
        }
        // Down payment is set up only when its filter is enabled; otherwise downPayment stays
        // null.
        if (viewModel.isDownPaymentFilterEnabled()) setDownPaymentFilter()
        // An empty listener makes the toolbar clickable, so taps on it are consumed and do not
        // reach the views beneath.
        toolbar?.setOnClickListener {}
    }


    /**
     * Called from each off-plan filter callback.
     */
    private fun onOffPlanFilterUpdated(
        filledModel: PropertySearchQueryModel,
        eventName: FiltersNameEnum,
        eventValue: String,
    ) {
        // postValue hands the value to the main thread later. Observers therefore see it after the
        // current callback returns, and if several posts happen before that dispatch, only the
        // last one is delivered.
        viewModel.propertySearchQueryModel.postValue(filledModel)
        // One entry per filter name, so a later change overwrites the earlier value until the map
        // is logged.
        hashMapOfEvents[eventName] = eventValue
    }

    @SuppressLint("SetTextI18n")
    private fun setDownPaymentFilter() {
        // Looked up from the fragment's view; if the view is not there yet, downPayment stays null
        // and the rest of this method does nothing.
        downPayment = view?.findViewById(R.id.downpayment_filter)
        downPayment?.run {
            // The unit label uses the selected currency's title in the language stored in the
            // preference handler.
            findViewById<TextView>(R.id.price_range_value_tv).text =
                String.format(
                    resources.getString(R.string.filter_unit_lbl),
                    viewModel.currencyRepository.getSelectedCurrencyUnit().getCurrencyTitle(
                        Configuration.getLanguageEnum(viewModel.preferenceHandler)
                    )
                )
            // The slider is bounded by the computed down payment maximum and seeded with the view
            // model's current minimum and maximum inputs, in the repository's currency unit.
            downPayment?.initPriceFilter(
                viewModel.calculateDownPaymentMaxPrice().toFloat(),
                viewModel.getDownPaymentInputPriceMin().toFloat(),
                viewModel.getDownPaymentInputPriceMax().toFloat(),
                viewModel.currencyRepository.getCurrencyUnit()
            )
            downPayment?.setTitle(R.string.str_down_payment)
            onFocusChangeListener
            // A side reported as -1 is stored as 0; any other value is converted to the default
            // unit and truncated to Long. Example: left -1 and right 500000 give min 0 and max
            // equal to the converted 500000. Both values go into the current query model, the post
            // job is updated, and each value is recorded as an event only when its text differs
            // from the STR_MIN_PRICE or STR_MAX_PRICE resource string.
            onSliderChanged = { leftMinProgress, rightMaxProgress ->
                var downPaymentPriceMin = 0.0
                var downPaymentPriceMax = 0.0
                if (leftMinProgress != -1L)
                    downPaymentPriceMin =
                        viewModel.convertDownPaymentPriceToDefaultUnit(leftMinProgress.toDouble())
                if (rightMaxProgress != -1L)
                    downPaymentPriceMax =
                        viewModel.convertDownPaymentPriceToDefaultUnit(rightMaxProgress.toDouble())
                viewModel.propertySearchQueryModel.value?.setDownPaymentMin(
                    downPaymentPriceMin.toLong()
                )

                viewModel.propertySearchQueryModel.value?.setDownPaymentMax(
                    downPaymentPriceMax.toLong()
                )

                viewModel.updatePostPropertySearchQueryModelJob()
                if (viewModel.propertySearchQueryModel.value?.downPaymentMin?.toString() != getString(com.talrinia.pm.R.string.STR_MIN_PRICE))
                    hashMapOfEvents[FiltersNameEnum.DOWNPAYMENT_PRICE_FILTER] =
                        viewModel.propertySearchQueryModel.value?.downPaymentMin.toString()
                if (viewModel.propertySearchQueryModel.value?.downPaymentMax?.toString() != getString(com.talrinia.pm.R.string.STR_MAX_PRICE))
                    hashMapOfEvents[FiltersNameEnum.DOWNPAYMENT_PRICE_FILTER_MAX] =
                        viewModel.propertySearchQueryModel.value?.downPaymentMax.toString()
            }
        }

    }

    /**
     * Every tab switch forces the purpose to for-sale and the completion status to off-plan, then
     * opens the chosen view. The query model is assigned with value, not postValue, so it changes
     * before the view switch.
     */
    private fun handleSearchTypeChanged(group: RadioGroup?, i: Int) {
        val model = viewModel.getPropertySearchQueryModel()
        model?.setPurpose(PurposeEnum.for_sale.value)
        model?.setCompletionStatus(CompletionStatusEnum.OFF_PLAN.value)
        viewModel.propertySearchQueryModel.value = model
        // Price bars follow the properties tab: checked means shown, and any other id means
        // hidden.
        priceSelectionViewRev1?.showPriceBars = rbProperties?.id == i
        if (rbProperties?.id == i) {
            viewModel.openListingsView()
        } else if (rbNewProjects?.id == i) {
            // Choosing new projects also reports the tab click through onNewProjectsTabClick.
            viewModel.openProjectsView()
            onNewProjectsTabClick()
        }

        // The post job update and the new-search event run for both tabs, after the view has been
        // switched.
        viewModel.updatePostPropertySearchQueryModelJob()
        viewModel.logNewSearchEvent()
    }

    override fun roomId(): Int {
        // When AppConstants lists excluded property type ids, the first one is used; otherwise the
        // base class's id applies.
        if (!AppConstants.propertyTypeIdsExcluded.isEmpty())
            return AppConstants.propertyTypeIdsExcluded.get(0)
        else
            return super.roomId()
    }

    /**
     * This override and the three after it return the app-package subclass in place of the shared
     * class named in each return type.
     */
    override fun getAddLocationRev1ClassName(): Class<out AddLocationActivityRevision1<*>?> {
        return com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1::class.java
    }

    override fun getAddKeyWordsActivityClass(): Class<AddKeywordsActivity> {
        return AddKeywordsActivity::class.java
    }

    override fun getAddAgencyRevision1Class(): Class<out AddAgencyActivityRevision1<*>?> {
        return com.ixrotor.main.ui.AddAgencyActivityRevision1::class.java
    }

    override fun getAddCommuteLocationActivityClassName(): Class<out AddCommuteLocationActivity<*>?> {
        return com.ixrotor.main.locations.ui.activity.AddCommuteLocationActivity::class.java
    }

    /**
     * Acts only when the host is HomeActivity2. The bottom nav is shown again through a
     * FilterSearchBaseFragment parent if there is one, and then the home fragment is shown. With
     * any other host, nothing happens.
     */
    override fun navigateBackToHome() {
        (activity as? HomeActivity2)?.run {
            (parentFragment as? FilterSearchBaseFragment<*>)?.bottomNavVisibility?.showHideBottomNav(
                View.VISIBLE
            )
            redirectToHomeFragment()
        }
    }

    override fun onAreaSeekbarValueChanged(fromValue: String?, toValue: String?, isManual: Boolean) {
        // The base handling runs first. The isManual flag then picks the manual-input event or the
        // seekbar event, both tagged with the filter screen.
        super.onAreaSeekbarValueChanged(fromValue, toValue,isManual)
        if (isManual)
            viewModel.logManualAreaInputEvent(
                fromValue,
                toValue,
                AnalyticsEventParam.FILTER_SCREEN
            )
        else
            viewModel.logAreaRangeFromSeekbarEvent(
                fromValue,
                toValue,
                AnalyticsEventParam.FILTER_SCREEN
            )

    }

    override fun onPriceSeekbarValueChanged(fromValue: String?, toValue: String?, isManual: Boolean) {
        // Same pattern as the area seekbar, using the price range loggers.
        super.onPriceSeekbarValueChanged(fromValue, toValue,isManual)
        if (isManual)
            viewModel.logPriceRangeManualInputEvent(
                fromValue,
                toValue,
                AnalyticsEventParam.FILTER_SCREEN
            )
        else
            viewModel.logPriceRangeFromSeekbarEvent(
                fromValue,
                toValue,
                AnalyticsEventParam.FILTER_SCREEN
            )

    }

    override fun onKeywordFilterAdded(keywordsString: String) {
        viewModel.logKeywordEvent(ContentTypeEnum.CONTENT_TYPE_KEYWORD_ADDED, keywordsString)
    }

    /**
     * Logs only when the parent is a FilterSearchBaseFragment. The source is the nearby page value
     * when the parent came from nearby, and an empty string otherwise. The two methods that follow
     * use the same rule.
     */
    override fun onApplyPreviousAppliedFilters() {
        if(parentFragment is FilterSearchBaseFragment<*>) {

            (viewModel as ListingSearchViewModel2).logApplyPreviousAppliedFilters(
                (parentFragment as FilterSearchBaseFragment<*>).isFromNearby.let {
                    if (it)
                        PageNamesEnum.PAGE_LOCATION_NEARBY.value
                    else
                        ""
                }
            )
        }
    }

    override fun onDismissPreviousAppliedFiltersBottomSheet() {
        if(parentFragment is FilterSearchBaseFragment<*>) {
            (viewModel as ListingSearchViewModel2).logDismissPreviousAppliedFiltersBottomSheet(
                (parentFragment as FilterSearchBaseFragment<*>).isFromNearby.let {
                    if (it)
                        PageNamesEnum.PAGE_LOCATION_NEARBY.value
                    else
                        ""
                }
            )
        }
    }

    override fun onPreviousAppliedFilterBottomSheetShown() {
        if(parentFragment is FilterSearchBaseFragment<*>) {
            (viewModel as ListingSearchViewModel2).logPreviousAppliedFilterImpressionEvent(
                (parentFragment as FilterSearchBaseFragment<*>).isFromNearby.let {
                    if (it)
                        PageNamesEnum.PAGE_LOCATION_NEARBY.value
                    else
                        ""
                }
            )
        }
    }

    fun logFilterChangedEvent() {
       // Logs everything collected so far in hashMapOfEvents; the map is not cleared here.
       logFilterChangedEvent(hashMapOfEvents = hashMapOfEvents)
    }

    override fun onPopularAreaItemDataChanged(popularAreaItemListHashMap: HashMap<String, ArrayList<PopularAreaRangeItem>>?) {
    }

    override fun onBedFilterSelected() {
        // Base selection handling runs before the bedroom event is logged; the bath, purpose and
        // property type handlers below follow the same order.
        super.onBedFilterSelected()
        viewModel.logBedBathEvent(ContentTypeEnum.CONTENT_TYPE_BED_ROOMS_SELECTED)
    }

    override fun onBathFilterSelected() {
        super.onBathFilterSelected()
        viewModel.logBedBathEvent(ContentTypeEnum.CONTENT_TYPE_BATH_ROOMS_SELECTED)
    }

    override fun onPropertyPurposeSelected() {
        super.onPropertyPurposeSelected()
        viewModel.logPropertyType(ContentTypeEnum.CONTENT_TYPE_PROPERTY_TYPE)

    }

    override fun onPropertyTypeSelected(selectedType: PropertyTypeInfo?) {
        super.onPropertyTypeSelected(selectedType)
        viewModel.logPropertyType(ContentTypeEnum.CONTENT_TYPE_PROPERTY_TYPE)
    }

    /**
     * Only when down payment is enabled: the query model's minimum and maximum are both set to 0,
     * and the slider is reset against the computed maximum.
     */
    override fun resetDownPaymentValues() {
        if (viewModel.isDownPaymentFilterEnabled()) {
            viewModel.propertySearchQueryModel.value?.setDownPaymentMin(0)
            viewModel.propertySearchQueryModel.value?.setDownPaymentMax(0)
            downPayment?.reset(viewModel.calculateDownPaymentMaxPrice().toFloat())
        }
    }

    override fun logClearLocationsEvent(locaNames: String) {
        // The false flag is passed as given to the shared view model's clear-location logger.
        appBaseViewModel.logClearLocationEventRev1(locaNames,false)
    }

    /**
     * Resets each off-plan filter object that was built; null ones are skipped by the safe calls.
     */
    override fun resetOffPlanFilters() {
        asyncSaleTypeFilter?.resetFilter()
        asyncRoiFilter?.resetFilter()
        asyncDeveloperFilter?.resetFilter()
        asyncUpfrontCashFilter?.resetFilter()
        asyncPaymentPlanFilter?.resetFilter()
        asyncProjectStatusFilter?.resetFilter()
        asyncCompletionPercentFilter?.resetFilter()
        asyncFeeWaiverFilter?.resetFilter()
        asyncHandOverDateFilter?.resetFilter()
    }

    override fun onResetFilters() {
        // The reset event is tagged with the search results purpose, no opening screen and the
        // view model's page group.
        appBaseViewModel.logResetFilterEvent(
            purpose = AnalyticsEventParam.SEARCH_RESULTS,
            openedFrom = null,
            screenName = viewModel.getPageGroup()
        )
    }

    override fun getPurposeFromID(checkedId: String): PurposeModel {
        // On a TruBroker activity, the "all" purpose name maps straight to PurposeEnum.all; every
        // other case goes through the base mapping.
        if (viewModel.isTruBrokerActivity(activity) && checkedId == PurposeEnum.all.name) {
            return PurposeEnum.all.value
        } else
            return super.getPurposeFromID(checkedId)
    }

    override fun onResume() {
        super.onResume()
        // Pushed on every resume, so returning to this screen counts as another page view.
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_NEWSEARCH,
            null,
            null
        )
    }

    override fun setUiForPurpose(model: PropertySearchQueryModel?) {
        // Passes the bold-selection setting, the off-plan purpose resource flag and the TruBroker
        // state, so the purpose view can lay itself out for this host.
        purposeSelectionView?.setUIForPurpose(
            model, viewModel.isSelectionBold, resources.getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled),viewModel.isTruBrokerActivity(activity)
        )
    }

     override fun onShowResult() {
        // Logs the confirmed filters using the current query model and the view model's flow type.
        appBaseViewModel.logConfirmFilterEvent(
            viewModel.getPropertySearchQueryModel(), null,
            AnalyticsEventParam.FILTER_SCREEN,
            viewModel.flowType
        )
    }

    override fun setPriceSliderAndAreaTiles() {
        // Only the price slider is set here; area tiles get no handling in this class.
        setPriceSliderValue()
    }

    /**
     * Checks the map in a fixed order and logs at most one changed or reset event per present key,
     * plus the extra RTB events for purpose and property type. An exception from any step is
     * reported through Logger, and the keys after that step are not logged.
     */
    override fun logFilterChangedEvent(
        hashMapOfEvents: HashMap<FiltersNameEnum, String>,
    ) {

        try {
            // Completion status, residence type and furnishing status use their own loggers with
            // PAGE_NEWSEARCH as the fallback page type.
            if (hashMapOfEvents.containsKey(FiltersNameEnum.COMPLETION_STATUS)) {

                appBaseViewModel.logCompletionStatusChangeEvent(
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS],
                    listingPageType ?: PageNamesEnum.PAGE_NEWSEARCH,
                    null, viewModel.getPageGroup()
                )
            }
            if (hashMapOfEvents.containsKey(FiltersNameEnum.RESIDENCE_TYPE)) {
                appBaseViewModel.logResidenceTypeChangeEvent(
                    hashMapOfEvents[FiltersNameEnum.RESIDENCE_TYPE],
                    listingPageType ?: PageNamesEnum.PAGE_NEWSEARCH,
                    null, viewModel.getPageGroup()
                )
            }
            if (hashMapOfEvents.containsKey(FiltersNameEnum.FURNISHING_STATUS)) {
                appBaseViewModel.logFurnishingStatusChangeEvent(
                    hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS],
                    listingPageType ?: PageNamesEnum.PAGE_NEWSEARCH,
                    viewModel.getPageGroup()
                )
            }
            // Generic filter-changed events fall back to PAGE_SEARCH_RESULTS as the source, while
            // reset events below fall back to PAGE_FILTERS.
            if (hashMapOfEvents.containsKey(FiltersNameEnum.TRUCHECK_ENABLED)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.TRUCHECK_ENABLED.value,
                    hashMapOfEvents[FiltersNameEnum.TRUCHECK_ENABLED],
                    listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value, null, null,
                    viewModel.getPageGroup()
                )
            }


            if (hashMapOfEvents.containsKey(FiltersNameEnum.TRUBROKER_ENABLED)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.TRUBROKER_ENABLED.value,
                    hashMapOfEvents[FiltersNameEnum.TRUBROKER_ENABLED],
                    listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value, null, null,
                    viewModel.getPageGroup()
                )
            }

            if (hashMapOfEvents.containsKey(FiltersNameEnum.PURPOSE_FILTER)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.PURPOSE_FILTER.value,
                    hashMapOfEvents[FiltersNameEnum.PURPOSE_FILTER],
                    listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                    if (viewModel.isOffPlanPurposeSelected()) FirebaseEventsEnums.OFF_PLAN_BADGE.value else null,
                    null, viewModel.getPageGroup()
                )

                // The extra RTB purpose event depends on the is_rtb_tracking_enabled resource.
                if (resources.getBoolean(R.bool.is_rtb_tracking_enabled))
                    viewModel.logRTBpurposeSearchEvent()
            }
            if (hashMapOfEvents.containsKey(FiltersNameEnum.LOC_NAME)) {
                // Location names longer than one character are logged as a change; an empty or
                // one-character value is logged as a reset of the location filter.
                if (hashMapOfEvents[FiltersNameEnum.LOC_NAME]!!.length > 1) {
                    appBaseViewModel.logFilterChangedEvent(
                        filterType = FiltersNameEnum.LOC_NAME.value,
                        value = hashMapOfEvents[FiltersNameEnum.LOC_NAME],
                        source = listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        openScreen = null,
                        city = null,
                        screenName = viewModel.getPageGroup()
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        name = FiltersNameEnum.LOC_NAME.value,
                        pageType = listingPageType?.value ?: PageNamesEnum.PAGE_FILTERS.value,
                        screenName = null,
                        uniqueId = viewModel.getPageGroup()
                    )
                }
            }

            if (hashMapOfEvents.containsKey(FiltersNameEnum.PROPERTY_TYPE_FILTER)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.PROPERTY_TYPE_FILTER.value,
                    hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER],
                    listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value, null, null,
                    viewModel.getPageGroup()
                )

                if (resources.getBoolean(R.bool.is_rtb_tracking_enabled))
                    viewModel.logRTBpropertyTypeSearchEvent()
            }


            // Price values are converted between the selected and default currency units before
            // logging. The two down payment keys always use PAGE_SEARCH_RESULTS as their source,
            // whatever listingPageType is.
            if (hashMapOfEvents.containsKey(FiltersNameEnum.PRICE_FILTER))
                logConvertedPriceEvent(FiltersNameEnum.PRICE_FILTER, hashMapOfEvents)
            if (hashMapOfEvents.containsKey(FiltersNameEnum.PRICE_MAX_FILTER))
                logConvertedPriceEvent(FiltersNameEnum.PRICE_MAX_FILTER, hashMapOfEvents)
            if (hashMapOfEvents.containsKey(FiltersNameEnum.DOWNPAYMENT_PRICE_FILTER))
                logConvertedPriceEvent(
                    FiltersNameEnum.DOWNPAYMENT_PRICE_FILTER,
                    hashMapOfEvents,
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value
                )


            if (hashMapOfEvents.containsKey(FiltersNameEnum.DOWNPAYMENT_PRICE_FILTER_MAX))
                logConvertedPriceEvent(
                    FiltersNameEnum.DOWNPAYMENT_PRICE_FILTER_MAX,
                    hashMapOfEvents,
                    PageNamesEnum.PAGE_SEARCH_RESULTS.value
                )
            // Beds, baths, agency and advanced filters go through the length rule in
            // logLengthBasedEvent.
            if (hashMapOfEvents.containsKey(FiltersNameEnum.BEDS_FILTER))
                logLengthBasedEvent(FiltersNameEnum.BEDS_FILTER, hashMapOfEvents)

            // Area values are converted between area units before logging.
            if (hashMapOfEvents.containsKey(FiltersNameEnum.AREA_FILTER)) {
                logConvertedAreaEvent(FiltersNameEnum.AREA_FILTER, hashMapOfEvents)
            }
            if (hashMapOfEvents.containsKey(FiltersNameEnum.AREA_MAX_FILTER)) {
                logConvertedAreaEvent(FiltersNameEnum.AREA_MAX_FILTER, hashMapOfEvents)
            }

            if (hashMapOfEvents.containsKey(FiltersNameEnum.BATHS_FILTER))
                logLengthBasedEvent(FiltersNameEnum.BATHS_FILTER, hashMapOfEvents)

            if (hashMapOfEvents.containsKey(FiltersNameEnum.KEYWORDS_FILTER)) {
                // Null or empty keywords are logged as a reset; any other keyword text is logged
                // as a change.
                if (hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER].isNullOrEmpty()){
                    appBaseViewModel.logResetFilterEvent(
                        name = FiltersNameEnum.KEYWORDS_FILTER.value,
                        pageType = listingPageType?.value ?: PageNamesEnum.PAGE_FILTERS.value,
                        screenName = null,
                        uniqueId = viewModel.getPageGroup()
                    )
                }else {
                    appBaseViewModel.logFilterChangedEvent(
                        filterType = FiltersNameEnum.KEYWORDS_FILTER.value,
                        value = hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER],
                        source = listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                        openScreen = null,
                        city = null,
                        screenName = viewModel.getPageGroup()
                    )
                }

            }

            if (hashMapOfEvents.containsKey(FiltersNameEnum.AGENCY_FILTER)) {
                logLengthBasedEvent(FiltersNameEnum.AGENCY_FILTER, hashMapOfEvents)
            }

            if (hashMapOfEvents.containsKey(FiltersNameEnum.ADVANCED_FILTERS))
                logLengthBasedEvent(FiltersNameEnum.ADVANCED_FILTERS, hashMapOfEvents)

            if (hashMapOfEvents.containsKey(FiltersNameEnum.RENTAL_FREQUENCY)) {
                appBaseViewModel.logFilterChangedEvent(
                    FiltersNameEnum.RENTAL_FREQUENCY.value,
                    hashMapOfEvents[FiltersNameEnum.RENTAL_FREQUENCY],
                    listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value, null,null,
                    viewModel.getPageGroup()
                )
            }

            if (hashMapOfEvents.containsKey(FiltersNameEnum.RESET_FILTERS)) {
                // The stored value itself becomes the reset event's name.
                appBaseViewModel.logResetFilterEvent(
                    name = hashMapOfEvents[FiltersNameEnum.RESET_FILTERS]!!,
                    pageType = listingPageType?.value ?: PageNamesEnum.PAGE_FILTERS.value,
                    screenName = null,
                    uniqueId = viewModel.getPageGroup()
                )
            }

            // Handover date, payment plan and completion percentage take an empty value to mean
            // cleared; see logNonEmptyBasedEvent.
            if (hashMapOfEvents.containsKey(FiltersNameEnum.HANDOVER_DATE))
                logNonEmptyBasedEvent(FiltersNameEnum.HANDOVER_DATE, hashMapOfEvents)

            if (hashMapOfEvents.containsKey(FiltersNameEnum.PAYMENT_PLAN))
                logNonEmptyBasedEvent(FiltersNameEnum.PAYMENT_PLAN, hashMapOfEvents)

            if (hashMapOfEvents.containsKey(FiltersNameEnum.COMPLETION_PERCENTAGE))
                logNonEmptyBasedEvent(FiltersNameEnum.COMPLETION_PERCENTAGE, hashMapOfEvents)

            if (hashMapOfEvents.containsKey(FiltersNameEnum.SALE_TYPE)) {
                // A non-empty sale type is logged lowercased. Otherwise a reset event is logged
                // with the stored value as its name.
                if (hashMapOfEvents[FiltersNameEnum.SALE_TYPE]!!.isNotEmpty()) {
                    appBaseViewModel.logFilterChangedEvent(
                        FiltersNameEnum.SALE_TYPE.value,
                        hashMapOfEvents[FiltersNameEnum.SALE_TYPE]!!.lowercase(),
                        listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value, null,null,
                        viewModel.getPageGroup()
                    )
                } else {
                    appBaseViewModel.logResetFilterEvent(
                        name = hashMapOfEvents[FiltersNameEnum.SALE_TYPE]!!,
                        pageType = listingPageType?.value ?: PageNamesEnum.PAGE_FILTERS.value,
                        screenName = null,
                        uniqueId = viewModel.getPageGroup()
                    )
                }
            }
        } catch (e: Exception) {
            // Logging problems are reported here rather than thrown back to the caller.
            Logger.logCrashlyticsException(e)
        }

    }


    /**
     * The stored text is parsed with toLongOrNull, so non-numeric text reaches the conversion as
     * null. The conversion result is turned into a string for the event. The screenName default is
     * read from listingPageType at each call.
     */
    private fun logConvertedPriceEvent(
        keyValue: FiltersNameEnum,
        hashMapOfEvents: HashMap<FiltersNameEnum, String>,
        screenName: String = listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value,
    ) {
        val selectedCurrencyUnit =
            viewModel.currencyRepository.getSelectedCurrencyUnit()
        val defaultCurrencyUnit =
            viewModel.currencyRepository.defaultCurrencyUnit

        val price = ConversionUtils.getConvertedPrice(
            selectedCurrencyUnit,
            defaultCurrencyUnit, hashMapOfEvents[keyValue]?.toLongOrNull()?.toDouble(), 2
        ).toString()
        appBaseViewModel.logFilterChangedEvent(
            filterType = keyValue.value,
            value = price,
            source = screenName,
            openScreen = null,
            city = null,
            screenName = viewModel.getPageGroup()
        )
    }

    /**
     * Same flow as logConvertedPriceEvent, but converts from the area repository's
     * getStratDefaultAreaUnit to api6DefaultUnit and always uses the page type fallback as the
     * source.
     */
    private fun logConvertedAreaEvent(
        keyValue: FiltersNameEnum,
        hashMapOfEvents: HashMap<FiltersNameEnum, String>,
    ) {
        val selectedAreaUnit =
            viewModel.areaRepository.getStratDefaultAreaUnit()
        val defaultAreaUnit =
            viewModel.areaRepository.api6DefaultUnit
        val area = ConversionUtils.getConvertedArea(
            selectedAreaUnit,
            defaultAreaUnit, hashMapOfEvents[keyValue]?.toLongOrNull()?.toDouble(), 2
        ).toString()
        appBaseViewModel.logFilterChangedEvent(
            filterType = keyValue.value,
            value = area,
            source = listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value,
            openScreen = null,
            city = null,
            screenName = viewModel.getPageGroup()
        )
    }

    /**
     * A value longer than one character is logged as a change under the key's name; otherwise a
     * reset is logged. Example: "3" is logged as a reset, while "12" is logged as a change.
     */
    private fun logLengthBasedEvent(
        keyValue: FiltersNameEnum,
        hashMapOfEvents: HashMap<FiltersNameEnum, String>,
    ) {
        if (hashMapOfEvents[keyValue]!!.length > 1) {
            appBaseViewModel.logFilterChangedEvent(
                filterType = keyValue.value,
                value = hashMapOfEvents[keyValue],
                source = listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                openScreen = null,
                city = null,
                screenName = viewModel.getPageGroup()
            )
        } else {
            appBaseViewModel.logResetFilterEvent(
                name = keyValue.value,
                pageType = listingPageType?.value ?: PageNamesEnum.PAGE_FILTERS.value,
                screenName = null,
                uniqueId = viewModel.getPageGroup()
            )
        }
    }

    // An empty value is logged as a reset, with the value itself as the source
    private fun logNonEmptyBasedEvent(
        keyValue: FiltersNameEnum,
        hashMapOfEvents: HashMap<FiltersNameEnum, String>,
    ) {
        // A non-empty value, such as the handover display text or "0-60" for payment plan, is
        // logged as a change under the key's own name.
        if (hashMapOfEvents[keyValue]!!.isNotEmpty()) {
            appBaseViewModel.logFilterChangedEvent(
                filterType = keyValue.value,
                value = hashMapOfEvents[keyValue],
                source = listingPageType?.value ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value,
                openScreen = null,
                city = null,
                screenName = viewModel.getPageGroup()
            )
        } else {
            appBaseViewModel.logResetFilterEvent(
                name = hashMapOfEvents[keyValue]!!,
                pageType = listingPageType?.value ?: PageNamesEnum.PAGE_FILTERS.value,
                screenName = null,
                uniqueId = viewModel.getPageGroup()
            )
        }
    }


    /**
     * Recomputes the visibility of every filter section from the current query model, the view
     * mode and the flow.
     */
    override fun toggleOffPlanFilters() {
        if (viewModel.showOffPlanFilters()) {
            // Off-plan containers are shown only when the model is off-plan, commute search is off
            // (a null model counts as not off), the flow is not smart share and the screen was not
            // opened from the map.
            val shouldShowFilter =
                viewModel.getPropertySearchQueryModel()?.isOffPlan == true &&
                        viewModel.getPropertySearchQueryModel()
                            ?.isCommuteBasedSearchEnabled == false && !viewModel.isSmartShareFlow() && fromScreen != MapBaseSearchFragment::class.java.canonicalName
            toggleOffPlanFilters(shouldShowFilter)
        }

        // TruCheck applies only to the listings view.
        truCheckSelectionView?.visibility =
            if (viewModel.isListingsView()) View.VISIBLE else View.GONE
        // Rent frequency visibility is recomputed here, through rentFrequencyVisibility, together
        // with the other sections.
        rentFrequencyVisibility()
        // Unlike the first setup in initViews, this recalculation uses showSearchTypeTabs and does
        // not consult shouldShowSearchTypeTabs.
        rgSearchType?.visibility = if (showSearchTypeTabs()) View.VISIBLE else View.GONE

        // Completion status is shown only in the listings view with a for-sale purpose; furnishing
        // status below only with a to-rent purpose.
        completionStatusSelectionView?.visibility =
            if (viewModel.isListingsView() && viewModel.getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug) View.VISIBLE else View.GONE

        furnishingStatusSelectionView?.visibility =
            if (viewModel.getPropertySearchQueryModel()?.purpose?.slug ==
                PurposeEnum.to_rent.slug
            ) View.VISIBLE else View.GONE

        // Advanced filters and keywords follow showListingOnlyItems; agency also needs the flow
        // not to be smart share.
        advancedFilterSelectionView?.visibility =
            if (showListingOnlyItems()) View.VISIBLE else View.GONE
        keywordSelectionView?.visibility =
            if (showListingOnlyItems()) View.VISIBLE else View.GONE
        agencySelectionView?.visibility = if (showListingOnlyItems() &&
            !viewModel.isSmartShareFlow()
        ) View.VISIBLE else View.GONE
        downPayment?.run {
            // Down payment is shown only when the screen was not opened from the map, the query
            // model exists, commute search is off and the flow is not smart share.
            visibility = if (fromScreen != MapBaseSearchFragment::class.java.canonicalName && (
                    if(viewModel.getPropertySearchQueryModel() != null)
                        (viewModel.getPropertySearchQueryModel()!!.isCommuteBasedSearchEnabled.not() && !viewModel.isSmartShareFlow())
                    else false)) View.VISIBLE else View.GONE
        }

    }


    /**
     * Tabs are hidden when the screen was opened from the map, when the query model is null, when
     * commute search is on, or in the smart share flow.
     */
    private fun showSearchTypeTabs(): Boolean {
        return if (fromScreen == MapBaseSearchFragment::class.java.canonicalName)
            false
        else (viewModel.getPropertySearchQueryModel() != null) &&
                (viewModel.getPropertySearchQueryModel()!!.isCommuteBasedSearchEnabled.not()
                        && viewModel.isSmartShareFlow().not() )
    }

    private fun showListingOnlyItems(): Boolean {
        // Listing-only sections need the listings view, a screen not opened from the map, a
        // non-null query model and commute search turned off.
        if (fromScreen == MapBaseSearchFragment::class.java.canonicalName || !viewModel.isListingsView())
            return false
        else {
            return if (viewModel.getPropertySearchQueryModel() != null) {
                (viewModel.getPropertySearchQueryModel()!!.isCommuteBasedSearchEnabled.not())
            } else false
        }
    }



    override fun toggleOffPlanFilters(show: Boolean) {

        // Sale type also requires the listings view; the other three containers follow show alone.
        flHandoverDate?.visibility = if (show) View.VISIBLE else View.GONE
        flPaymentPlan?.visibility = if (show) View.VISIBLE else View.GONE
        flSaleType?.visibility = if (show && viewModel.isListingsView()) View.VISIBLE else View.GONE
        flCompletionPercentage?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onNewProjectsTabClick() {
        // Forwards the new projects tab click to the view model.
        viewModel.onNewProjectsTabClick()
    }

    override fun onLocationOpen() {
        // Logs location opening with the current query model, tagged as the filter screen.
        appBaseViewModel.logLocationEvent(
            viewModel.getPropertySearchQueryModel(),
            AnalyticsEventParam.FILTER_SCREEN
        )
    }

    override fun onBackButtonClick() {
        // A TruBroker activity closes through filterSearchInterface; a null interface means the
        // back press does nothing. Other hosts use the base back handling.
        if (viewModel.isTruBrokerActivity(activity)) {
            filterSearchInterface?.handleClose()
        } else
            super.onBackButtonClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only TruBroker activities read the page type. Agent and agency detail values map to
        // their enum constants, and any other argument, or none, leaves it null.
        if (viewModel.isTruBrokerActivity(activity)) {
            listingPageType = when (arguments?.getString("listing_pagetype")) {
                PageNamesEnum.AGENT_DETAIL_PAGE.value -> PageNamesEnum.AGENT_DETAIL_PAGE
                PageNamesEnum.AGENCY_DETAIL_PAGE.value -> PageNamesEnum.AGENCY_DETAIL_PAGE
                else -> null
            }
        }
    }

    /**
     * Registered in the PROJECTS branch of the results-view observer. Results that arrive while
     * the projects view is not active are ignored.
     */
    private val numberOfProjectsObserver = Observer<ApiResult<Int>> {
        if (viewModel.isProjectsView()) {
            when (it) {
                is ApiLoading -> {
                    // While the count loads, the dots show only when the count feature is enabled.
                    if (resources.getBoolean(R.bool.enable_filter_search_property_count)) {
                        showHideDotsAnimation(true)
                    }
                }
                is ApiError -> {
                    showHideDotsAnimation(false)
                    // On error, the button falls back to the plain "show projects" label.
                    searchTv?.setText(getString(R.string.show_projects))
                }
                is ApiSuccess -> {
                    // The dots are hidden on success whatever the count flag is.
                    showHideDotsAnimation(false)

                    if (resources.getBoolean(R.bool.enable_filter_search_property_count)) {

                        // A count of 1 uses the singular string; any other count, for example 12,
                        // fills show_project_count with the view model's formatted number.
                        searchTv?.let { searchTv ->
                            searchTv.text =
                                        if (it.data == 1) getString(R.string.show_single_project_count) else
                                            getString(
                                                R.string.show_project_count,
                                                viewModel.getFormattedProjectCount(it.data)
                                            )
                        }
                    } else {
                        searchTv?.setText(getString(R.string.show_projects))

                    }
                }
            }
        }
    }

}
