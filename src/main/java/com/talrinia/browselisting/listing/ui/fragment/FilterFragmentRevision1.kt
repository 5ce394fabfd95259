package com.talrinia.browselisting.listing.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.enums.CommuteBasedSearchOnboarding
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AdvancedFilterSelectionView
import com.talrinia.browselisting.listing.ui.AgencySelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionViewRev1
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.BathsSelectionView
import com.talrinia.browselisting.listing.ui.BedsSelectionView
import com.talrinia.browselisting.listing.ui.CommuteCardSelectionView
import com.talrinia.browselisting.listing.ui.CommuteTravelTimeSelectionView
import com.talrinia.browselisting.listing.ui.CompletionStatusSelectionView
import com.talrinia.browselisting.listing.ui.DeveloperFirstSelectionView
import com.talrinia.browselisting.listing.ui.FrequencySelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.KeywordsSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.ui.ResidenceTypeSelectionView
import com.talrinia.browselisting.listing.ui.SmartShareSelectionView
import com.talrinia.browselisting.listing.ui.TruBrokerSortView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.FilterUiException
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.browselisting.ui.AddKeywordsActivityBase
import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.activity.AddCommuteLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.locations.ui.activity.SelectCityActivity
import com.google.gson.Gson
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Filter screen that holds every filter selection view and keeps them in step with the view
 * model's property search query model; it also receives price unit and area unit callbacks.
 *
 * Fragment for the filter screen. Each selection view may be null, so every call on one goes
 * through ?. and does nothing when that section is not present.
 *
 * This is the fragment where user can change the search conditions
 */
open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {
    companion object {
        /**
         * Tag for this class's log lines, taken from its simple class name, so a subclass instance
         * still logs under this class's name.
         */
        val TAG: String = FilterFragmentRevision1::class.java.simpleName
        const val LISTING_PAGETYPE = "listing_pagetype"
        const val PREVIOUS_SEARCH_QUERY_MODEL = "previous_search_query_model"
        const val PRIMARY_CATEGORY_PARENT_ID = 1
        /**
         * onCreate reads fromScreen under this same key, spelled out there as a literal rather
         * than through this constant.
         */
        const val KEY_SCREEN_NAME = "from_screen_name"
        const val ENABLE_TRU_BROKER_FIRST = "enable_tru_broker_first"
    }

    /**
     * Receives the apply, reset, cancel and close requests. onAttach takes it from the activity
     * when the activity implements the interface, otherwise from a FilterSearchBaseFragment
     * parent; with neither it stays null and every call on it through ?. does nothing.
     */
    protected var filterSearchInterface: FilterSearchInterface? = null
    /**
     * Selection views are looked up in initViews or handed in by subclasses through the setters
     * near the end of the class; any of them may be null when its section is absent from the
     * layout.
     */
    @JvmField protected var purposeSelectionView: PurposeSelectionView? = null
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    @JvmField protected var residenceTypeSelectionView: ResidenceTypeSelectionView? = null
    private var bedsSelectionView: BedsSelectionView? = null
    private var bathsSelectionView: BathsSelectionView? = null
    /**
     * Only one area view of this pair is set: initViews fills areaSelectionViewRev1 when the view
     * model reports isFiltersRevision and areaSelectionView otherwise. The two price views below
     * follow the same split.
     */
    private var areaSelectionView: AreaSelectionView? = null
    private var areaSelectionViewRev1: AreaSelectionViewRev1? = null
    var priceSelectionView: PriceSelectionView? = null
    var priceSelectionViewRev1: PriceSelectionViewRev1? = null
        protected set
    protected var keywordSelectionView: KeywordsSelectionView? = null
    private var smartShareSelectionView: SmartShareSelectionView? = null
    protected  var agencySelectionView: AgencySelectionView? = null
    var developerFirstSelectionView: DeveloperFirstSelectionView? = null
    private  var truBrokerSortView: TruBrokerSortView? = null
    internal var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    internal var completionStatusSelectionView: CompletionStatusSelectionView? = null
    @JvmField protected var truCheckSelectionView: TruCheckSelectionView? = null
    var frequencySelectionView: FrequencySelectionView? = null
    protected  var advancedFilterSelectionView: AdvancedFilterSelectionView? = null
    protected  var commuteCardSelectionView: CommuteCardSelectionView? = null
    private  var commuteTravelTimeSelectionView: CommuteTravelTimeSelectionView? = null
    /**
     * Counts properties while commute search is on. It reads the query model with !!, so the query
     * model value must exist whenever this observer is attached and receives a value.
     */
    private val numberOfCommutePropertiesObserver = Observer<ApiResult<Int>> {
        if (viewModel.propertySearchQueryModel.value!!.isCommuteBasedSearchEnabled() != true) {
            return@Observer
        }
        // With neither commute place chosen there is nothing to count, so the button falls back to
        // the plain label and the dots stop, whatever state the count source is in.
        if (viewModel.propertySearchQueryModel.value!!.commuteLocationA == null && viewModel.propertySearchQueryModel.value!!.commuteLocationB == null) {
            getSearchTv()?.text = getString(R.string.show_properties)
            showHideDotsAnimation(false)
            return@Observer
        }
        when (it) {
            is ApiSuccess -> {
                val totalProperties = it.data
                // In the revised filter the price histogram bars are highlighted against this
                // count, using the step size of the current price state; the cast requires
                // filterPriceState to hold a FilterPriceModel.
                if (viewModel.isFiltersRevision)
                    priceSelectionViewRev1?.highlightPriceBarAgainstPositivePropertyCount(
                        totalProperties,
                       (viewModel.filterPriceState.value as FilterPriceModel).stepSize )
                // A count of -1 marks an unknown total, so the button shows the generic label
                // instead of a number.
                if (totalProperties != -1) {
                    // The label is formatted with the locale of the user's chosen app language
                    // taken from the preference handler, so the count text follows the app setting
                    // rather than the device locale; getSearchTextString turns the number into the
                    // text placed in the count string.
                    getSearchTv()?.text = String.format(
                        Locale(viewModel.preferenceHandler.getLanguage()),
                        getString(R.string.filter_search_btn_property_count),
                        viewModel.getSearchTextString(totalProperties)
                    )
                }else{
                    getSearchTv()?.text = getString(R.string.show_properties)

                }
                showHideDotsAnimation(false)
            }
            else -> {
                // Any other state, such as loading or an error, blanks the label and shows the
                // dots in its place until a success arrives.
                getSearchTv()?.text = ""
                showHideDotsAnimation(true)
            }
        }
    }

    /**
     * Older count source delivering a plain Int. It stands aside in projects view, in commute mode
     * (where the commute observer takes over), and when there is no query model value at all.
     */
    private val noOfPropertiesObserver = Observer<Int> {
        if (viewModel.isProjectsView()
            || (viewModel.propertySearchQueryModel.value
                ?: return@Observer).isCommuteBasedSearchEnabled()
        ) {
            return@Observer
        }
        // The price bars are highlighted only in the revised filter and only for a non-null count.
        if(viewModel.isFiltersRevision && it != null)
         priceSelectionViewRev1?.highlightPriceBarAgainstPositivePropertyCount(it,(viewModel.filterPriceState.value as FilterPriceModel).stepSize)
        getSearchTv()?.text = String.format(
            getString(R.string.filter_search_btn_property_count), it?.let { count ->
                viewModel.getSearchTextString(count)
            }
        )
        showHideDotsAnimation(false)
    }

    /**
     * Newer count source wrapped in ApiResult. updateNoOfPropertiesSearchButton attaches either
     * this one or noOfPropertiesObserver, depending on useNewNumberPropertiesObserver, and both
     * share the same skip rules.
     */
    private val numberOfProperties = Observer<ApiResult<Int>> {
        if (viewModel.isProjectsView()
            || (viewModel.propertySearchQueryModel.value
                ?: return@Observer).isCommuteBasedSearchEnabled()
        ) {
            return@Observer
        }
        // Loading shows the dots, an error restores the plain label, a success shows the count
        // text; any other result leaves the button unchanged.
        when (it) {
            is ApiLoading -> showHideDotsAnimation(true)
            is ApiError -> {
                showHideDotsAnimation(false)
                getSearchTv()?.text = getString(R.string.show_properties)
            }
            is ApiSuccess -> {
                if (viewModel.isFiltersRevision)
                    priceSelectionViewRev1?.highlightPriceBarAgainstPositivePropertyCount(
                        it.data,
                        (viewModel.filterPriceState.value as FilterPriceModel).stepSize)
                showHideDotsAnimation(false)
                getSearchTv()?.text = getString(
                    R.string.filter_search_btn_property_count,
                    viewModel.getSearchTextString(it.data)
                )
            }
            else -> {}
        }
    }
    /**
     * Root view returned from onCreateView; it is later used to post the delayed previous-filters
     * bottom sheet.
     */
    private var mView: View? = null
    /**
     * Loading dots drawn in place of the search label while a count is pending;
     * showHideDotsAnimation swaps the two.
     */
    @JvmField protected var threeDots: LoadingDots? = null
    private var mainScroll: ScrollView? = null
    @JvmField protected var searchTv: TextView? = null
    private var clearBtn: TextView? = null
    private var resetTv: TextView? = null
    /**
     * Clear-locations row, inflated on its own in initViews; clearBtn is the text view inside it.
     */
    private var ccClearBtn: View? = null
    @JvmField protected var toolbar: View? = null
    private var btnBack: View? = null
    protected var buttonContainer: View? = null
    /**
     * Set in initViews. The lateinit fields below throw if read before that call, which is why
     * onViewCreated calls initViews before setViews and initUI.
     */
    protected lateinit var locationSelectionView: LocationSelectionView
    private lateinit var currencyUnitTitleTv: TextView
    private lateinit var areaUnitTitleTv: TextView

    /**
     * Views of the cbs onboarding overlay, which points first at the commute place A container and
     * then at the B container.
     */
    private var cbsOnboardingView: View? = null
    protected var cbsOnboardingLayout: View? = null
    private var cbsOnboardingLocationAContainer: View? = null
    private var cbsOnboardingLocationBContainer: View? = null
    private lateinit var closeCbsOnboardingView: View
    private var tvCbsOnboardingInfo: TextView? = null
    private var tvCbsOnboardingTitle: TextView? = null
    private lateinit var cbsOnboardingSkip: TextView
    private lateinit var cbsOnboardingNext: TextView
    private var tvResetFilters: TextView? = null

    /**
     * Job for the delayed purpose UI update. It is cancelled before each new purpose change, in
     * onDestroyView and in onDestroy, so at most one update is pending.
     */
    private var animationJob: Job? = null
    /**
     * Name of the screen that opened the filters, read from arguments in onCreate and emptied once
     * close passes its range check; initUI hides completion and furnishing sections when it names
     * the map screen.
     */
    var fromScreen: String = ""
    /**
     * Current onboarding page: 1 points at place A, 2 at place B, and any higher value makes
     * showCbsOnboarding hide the overlay.
     */
    private var onboardingStep: Int = 1

    /**
     * Purpose id chosen last; the purpose callback compares it with the new id to decide whether
     * the change is animated, and it starts empty.
     */
    private var lastSelectedPurpose: String = ""

    /**
     * Last recorded text per filter for analytics, for example BEDS_FILTER mapped to a comma list.
     * Callbacks overwrite entries on each change, resetFilter clears the whole map, and
     * resetFilterEventMap turns it into a Bundle.
     */
    @JvmField protected var hashMapOfEvents : HashMap<FiltersNameEnum,String> = HashMap()

    /**
     * Swaps the search label and the loading dots. While the cbs onboarding overlay is visible the
     * call does nothing; after onDestroyView the overlay field is null, so the swap takes effect
     * again.
     */
    fun showHideDotsAnimation(show: Boolean) {
        if(cbsOnboardingLayout?.visibility == View.VISIBLE){
            return
        }
        if (show) {

            searchTv?.visibility = View.GONE
            threeDots?.visibility = View.VISIBLE
        } else {
            searchTv?.visibility = View.VISIBLE
            threeDots?.visibility = View.GONE
        }
    }

    /**
     * Clears beds on screen and in the query; the query value must exist. setBedsVisibility calls
     * it when the beds section is hidden, so a choice no longer shown does not stay in the search.
     */
    private fun clearBedsSelection() {
        bedsSelectionView?.clearBedsSelection()
        viewModel.propertySearchQueryModel.value!!.beds?.clear()
    }

    private fun clearBathsSelection() {
        bathsSelectionView?.clearBathsSelection()
        viewModel.propertySearchQueryModel.value!!.baths?.clear()
    }

    /**
     * Applies the filters through the host, then records a save-button click on the grandparent
     * TalkativeFragment, if the grandparent is one.
     */
    fun saveFiltersAfterChange() {
        filterSearchInterface?.applyFilters()

        (parentFragment?.parentFragment as? TalkativeFragment<VM>
                )
            ?.addRemoveButtonClickEventsMap(
                ButtonName.FILTER_SAVE_BTN.name,
                null, EventName.BTNCLICK_EVENT)
    }


    /**
     * Wires the fixed buttons of the screen. It reads lateinit views such as the onboarding
     * buttons, the unit titles and locationSelectionView, so it must run after initViews.
     */
    private fun setViews() {
        // Search tap: clears the purpose selection view, shows both unit titles again, hides the
        // keyboard and applies. The save-search and save-cbs entry points apply directly; every
        // other case, including a parent without a fromScreen, goes through
        // saveFiltersAfterChange, which also records a save click.
        searchTv?.setOnClickListener {
            purposeSelectionView?.clearPurposeSelection()
            areaUnitTitleTv.visibility = View.VISIBLE
            currencyUnitTitleTv.visibility = View.VISIBLE
            KeyboardUtils.hideKeyboard(requireActivity())
            if (viewModel.isProjectsView()) {
                filterSearchInterface?.applyFilters()
            } else {
                (this.requireParentFragment() as? FilterSearchBaseFragment<*>)?.fromScreen?.let {
                    if(it == FiltersNameEnum.SAVE_SEARCH_QUERY.name){
                        filterSearchInterface?.applyFilters()
                    }
                    else if(it == FiltersNameEnum.SAVE_CBS.name){
                        filterSearchInterface?.applyFilters()
                    }
                    else
                        saveFiltersAfterChange()
                } ?: saveFiltersAfterChange()

            }

            // Records the text the button showed at tap time, such as the count label, with the
            // click event.
            getSearchTv()?.text?.let {
                val parmBundle = Bundle();
                parmBundle.putString("event_search_btn_text",it.toString())
                (parentFragment?.parentFragment as? TalkativeFragment<VM>
                        )?.addRemoveButtonClickEventsMap(
                    ButtonName.FILTER_SAVE_BTN.name,
                    parmBundle, EventName.BTNCLICK_EVENT)
            }

        }
        // Tapping the loading dots empties the query's selected locations and publishes the query.
        threeDots?.setOnClickListener {
            clearLocationSelection()
        }

        // Clear button: it first drops focus from the location field. Projects view resets to the
        // defaults; save-search uses the dialog-mode reset and save-cbs the reset keeping location
        // history; any other screen only sends the reset event with the recorded filter values.
        // The margins are recomputed afterwards in every case.
        clearBtn?.setOnClickListener {
            //clear focus from edit text on clear button click
            locationSelectionView.clearFocus();
            if (viewModel.isProjectsView()) {
                filterSearchInterface?.applyDefaultFilters()
            } else {
                (this.requireParentFragment() as? FilterSearchBaseFragment<*>)?.fromScreen?.let {
                    if(it == FiltersNameEnum.SAVE_SEARCH_QUERY.name)
                        filterSearchInterface?.applyDefaultFiltersDialogMode()
                    else if(it == FiltersNameEnum.SAVE_CBS.name)
                        filterSearchInterface?.applyDefaultFiltersWithLocationHisID()
                    else
                        sendEvent(resetFilterEventMap,EventName.FILTER_RESET_EVENT)
                } ?: sendEvent(resetFilterEventMap,EventName.FILTER_RESET_EVENT)
            }
            handleResetBtnAndMargins()
        }
        // Next on the onboarding. On page 3 the first-time flag in the filter history is turned
        // off and the overlay closes; the step then still advances, so 3 becomes 4 and
        // showCbsOnboarding hides the overlay.
        cbsOnboardingNext.setOnClickListener {
            viewModel.logCbsFilterOnboardingSkipNextEvent("next",onboardingStep)
            if (onboardingStep == 3) {
                viewModel.filterHistoryLiveData.value = viewModel.filterHistoryLiveData?.value?.apply {
                    isCBSOnBoardingFirstTimeShow = false
                }
                closeCbsOnboarding("btn_click",onboardingStep)
            }
            ++onboardingStep
            showCbsOnboarding()
        }

        // Skip marks the onboarding as seen only when pressed on page 2, then closes the overlay
        // on any page.
        cbsOnboardingSkip.setOnClickListener {
            viewModel.logCbsFilterOnboardingSkipNextEvent("skip",onboardingStep)
            if (onboardingStep == 2) {
                viewModel.filterHistoryLiveData.value = viewModel.filterHistoryLiveData?.value?.apply {
                    isCBSOnBoardingFirstTimeShow = false
                }
            }
            closeCbsOnboarding("skip_click",onboardingStep)
        }

        // The close icon marks the onboarding as seen only on page 3, then closes the overlay on
        // any page.
        closeCbsOnboardingView.setOnClickListener {
            viewModel.logCbsFilterOnboardingCloseEvent("close_icon",onboardingStep)
            if (onboardingStep == 3) {
                viewModel.filterHistoryLiveData.value = viewModel.filterHistoryLiveData?.value?.apply {
                    isCBSOnBoardingFirstTimeShow = false
                }
            }
            closeCbsOnboarding("close_icon",onboardingStep)
        }

        // Reset in commute mode. It first logs a clear-all submit with the current count, 0 when
        // the count is not a loaded number. Under a save-cbs parent it resets in commute mode;
        // with no fromScreen it resets in commute mode when the query is commute-based, else it
        // passes PropertySearchQueryModel.clone of the current query to the filter-mode reset. Any
        // other fromScreen value skips the reset, because the let block returns Unit and the elvis
        // branch does not run.
        resetTv?.setOnClickListener {
            viewModel.apply {
                val locationAmount = if (propertySearchQueryModel.value?.commuteLocationA != null) 1 else 0
                val propCount = ((numberOfPropertiesLiveData.value as? ApiSuccess<*>)?.data as? Number)?.toInt() ?: 0
                logCbsFilterSubmitEvent( "clear all","-",
                    numberOfRecord = propCount, isCommuteFilter = true
                )
            }
            (this.requireParentFragment() as? FilterSearchBaseFragment<*>)?.fromScreen?.let {
                if(it == FiltersNameEnum.SAVE_CBS.name)
                    filterSearchInterface?.applyDefaultFiltersInCommuteMode()
            } ?: kotlin.run {
                if (viewModel.propertySearchQueryModel.value?.isCommuteBasedSearchEnabled() == true)
                    filterSearchInterface?.applyDefaultFiltersInCommuteMode()
                else
                    viewModel.propertySearchQueryModel.value?.let { PropertySearchQueryModel.clone(Gson(), it) }
                        ?.let { filterSearchInterface?.applyResetFiltersInFilterMode(it) }
            }
            Timber.d("view is $it")
            // Whichever path ran, the commute hook and the reset and clear buttons then follow the
            // commute state of the resulting query.
            applyResetFilterBehaviourForCommuteMode()
        }

        // Clear-all row: under a save-cbs parent it resets in commute mode. With no fromScreen it
        // clones the query first, resets only the price filters, and then reapplies the clone's
        // area unit and currency to the commute places, so those survive the price reset.
        ccClearBtn?.setOnClickListener {

            (this.requireParentFragment() as? FilterSearchBaseFragment<*>)?.fromScreen?.let {
                if(it == FiltersNameEnum.SAVE_CBS.name)
                    filterSearchInterface?.applyDefaultFiltersInCommuteMode()
            } ?: kotlin.run {

                val previousFilters = viewModel.propertySearchQueryModel.value?.let { PropertySearchQueryModel.clone(Gson(), it) }
                filterSearchInterface?.apply {
                    applyDefaultPriceFiltersInCommuteModeWithoutQuery()
                    previousFilters?.let {
                        applyResetedAreaUnitAndCurrencyToCommuteLocations(it)
                    }
                }
            }

        }

        // Back: hides the keyboard, then save-cbs cancels with the commute variant while any other
        // screen, or a parent without fromScreen, uses the plain cancel.
        btnBack?.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            (this.requireParentFragment() as? FilterSearchBaseFragment<*>)?.fromScreen?.let {
                if(it == FiltersNameEnum.SAVE_CBS.name)
                    filterSearchInterface?.applyCBSCancelFilters()
                else
                    filterSearchInterface?.applyCancelFilters()
            } ?: filterSearchInterface?.applyCancelFilters()


        }


    }

    /**
     * Reset is made invisible, still taking its space, in projects view and commute mode.
     * Otherwise it shows, the clear button shows only for the text-style query model, and the
     * search button's end margin is computed from the lengths of the reset and clear labels.
     */
    fun handleResetBtnAndMargins() {

        if (viewModel.isProjectsView() || viewModel.isCommuteBasedSearchEnabled()) {
            resetTv?.visibility = View.INVISIBLE
            return
        }


        resetTv?.visibility = View.VISIBLE
        if (viewModel.isQueryModelTextStyle()) {
            clearBtn?.visibility = View.VISIBLE
        } else {
            clearBtn?.visibility = View.GONE
        }
        getSearchTv()?.updateLayoutParams<LinearLayout.LayoutParams> {
            marginEnd = viewModel.getWeightMarginEnd(
                resetTv?.text?.length ?: 0,
                clearBtn?.text?.length ?: 0
            ).toInt()
        }
    }

    /**
     * Looks the search label up by id in the binding root on each call, so it returns null when
     * there is no binding; subclasses may return another view.
     */
    open fun getSearchTv(): TextView? = binding?.getRoot()?.findViewById<TextView>(R.id.searchTv)


    /**
     * Gets the global x/y coordinates of a child view within a parent view.
     * @param parent Parent View being searched.
     * @param descendant ViewParent of the child view.
     * @param descendant1 Child View being searched.
     * @param out Point instance to receive the x/y coordinates determined by the search.
     */
    private fun getDeepChildOffset(
        parent: ViewGroup, descendant: ViewParent, descendant1: View, out: Point
    ) {
        // Adds the child's offset inside its direct parent, then recurses with that parent as the
        // new child until parent is reached. Example: a view at top 40 inside a row at top 900
        // inside content at top 0 gives y = 940. The chain must reach parent; otherwise it ends at
        // a parent that is not a ViewGroup and the cast throws.
        val parentGroup = descendant as ViewGroup
        out.x += descendant1.left
        out.y += descendant1.top

        if (parentGroup == parent) {
            return
        }
        getDeepChildOffset(parent, parentGroup.parent, parentGroup, out)
    }

    /**
     * Logs the close with its source and the current step, then hides the overlay; onboardingStep
     * itself is not reset.
     */
    private fun closeCbsOnboarding(screen: String,step: Int) {
        viewModel.logCbsFilterOnboardingCloseEvent(screen,step)
        cbsOnboardingLayout?.visibility = View.GONE

    }

    /**
     * Starts loading the commute area for a picked place. Running contour sorting is cancelled and
     * both commute live data go to loading, so the button shows dots, before the fetch result is
     * observed through FetchIsochronesAgainstLocationCallback for slot cle. info must not be null.
     */
    private fun fetchIsochronesAgainstLocation(info: CommuteLocationInfo?, cle: CommuteLocationEnum) {

        this.viewModel.cancelPropertyContourFilterSortTask()
        this.viewModel.commutePropertyLiveData.value = ApiLoading
        this.viewModel.numberOfCommutePropertiesLiveData.value = ApiLoading
        this.viewModel.setFetchingIsochrones(true)
        // Under a FilterSearchBaseFragment the parent's view lifecycle owns the observation, so it
        // continues while the parent's view lives; otherwise this fragment's view lifecycle owns
        // it.
        val owner = if (this.parentFragment is FilterSearchBaseFragment<*>) {
            this.requireParentFragment().viewLifecycleOwner
        } else {
            this.viewLifecycleOwner
        }
        this.viewModel.fetchIsochronesAgainstLocation(
            info!!.latitude,
            info.longitude
        ).observe(
            owner, { FetchIsochronesAgainstLocationCallback(
                cle, this
            )(it as ApiResult<Any>) }
        )
    }


    /**
     * Returning true from a touch listener consumes the touch and false lets it through, so while
     * isScrolling is true the location view passes touches on and when it is false it swallows
     * them.
     */
    open fun shouldPreventScroll(isScrolling: Boolean) {
        if (isScrolling) {
            locationSelectionView.setOnTouchListener { v, event ->
                false
            }
        } else
            locationSelectionView.setOnTouchListener { v, event ->
                true
            }

    }

    /**
     * Beds stay visible only when the query's parent property type is not commercial; baths follow
     * the same rule below.
     */
    private fun hideBedOnParentType() {

        bedsSelectionView?.handleBedsViewVisibility(
            !viewModel.isParentTypeIdCommercial())
    }

    private fun hideBathOnParentType() {

        bathsSelectionView?.handleBathsViewVisibility(
            !viewModel.isParentTypeIdCommercial())
    }

    /**
     * Completion status shows only for the sale purpose; any other purpose, or none, hides it.
     */
    private fun completionStatusVisibility() {
        (completionStatusSelectionView)?.visibility =
            if (viewModel.propertySearchQueryModel.value?.purpose?.slug == PurposeEnum.for_sale.slug)
                View.VISIBLE
            else View.GONE

    }

    /**
     * Joins the location titles in the user's language with ", ": [Alpha, Beta] gives "Alpha,
     * Beta", and a null or empty list gives "".
     */
    private fun extractLocNames(cbsUnits : List<LocationInfo>?) : String {
        val names = StringBuilder()
        if (cbsUnits != null) {
            for (info in cbsUnits){
                names.append(info.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler).value))
                if (cbsUnits.indexOf(info) != cbsUnits.size -1) {
                    names.append(", ")
                }
            }

        }
        return names.toString()
    }

    /**
     * Matches the view model's purpose input against each purpose slug, ignoring case, and gives
     * null when no slug matches; the input itself must not be null.
     */
    val selectedPurpose: PurposeEnum?
        /**
         * Getting currently selected purpose.
         *
         * @return After getting from view model then we need to convert it to PurposeEnum.
         */
        get() = PurposeEnum.values().firstOrNull { it.slug.equals(viewModel!!.getSelectedPurposeInput()!!, true) }

    /**
     * Shows the keywords as chips and wires their removal. Removing one or clearing all updates
     * keywordsList, writes it into the query, publishes the query and refreshes the price
     * aggregates.
     */
    private fun initKeywordLayoutRevision1(keywords: List<String>) {
        // keywordsList must be a mutable list for this cast to succeed.
        keywordSelectionView?.onItemRemoved = { itemData: String ->
            (viewModel.keywordsList as MutableList<String>).remove(itemData)
            viewModel.getPropertySearchQueryModel()?.setKeywords(viewModel.keywordsList)
            viewModel.updatePostPropertySearchQueryModelJob()
            viewModel.fetchPriceAggregateAlgolia(context)
            if (viewModel.keywordsList.isNotEmpty()) {
                // The events map keeps the remaining keywords joined by ";", so [pool, gym]
                // becomes "pool;gym"; with none left the entry is removed.
                val s = TextUtils.join(";", viewModel.keywordsList)
                hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = s
            } else {
                hashMapOfEvents.remove(FiltersNameEnum.KEYWORDS_FILTER)
            }
        }
        keywordSelectionView?.onItemsCleared = {
            viewModel.keywordsList = ArrayList()
            viewModel.getPropertySearchQueryModel()?.setKeywords(viewModel.keywordsList)
            viewModel.updatePostPropertySearchQueryModelJob()
            viewModel.fetchPriceAggregateAlgolia(context)
            hashMapOfEvents.remove(FiltersNameEnum.KEYWORDS_FILTER)
        }
        keywordSelectionView?.setKeywordAdapter(keywords)
    }

    /**
     * Makes the keyword field open the keyword picker; its answer comes back in onActivityResult
     * under AddKeywordsActivityBase.REQUEST_CODE.
     */
    private fun initKeywordsSearchV1() {
        keywordSelectionView?.setKeywordsEditTextClickListener(
            viewModel.getPropertySearchQueryModel(), this,
            getAddKeyWordsActivityClass()
        )
    }

    /**
     * Wires the residential and commercial tabs. Each tab callback always sets the parent type,
     * drops a sub type from another parent, reloads the type list and the area unit title. Work
     * meant for a user choice runs only while the radio button isPressed, so programmatic checks
     * skip the category reload, price fetch, publishing and event.
     */
    private fun initPropertyTypeWidget() {
        propertyTypeSelectionView?.residentialCallBack = { rb ->
            viewModel.getPropertySearchQueryModel()?.setTypeParentId(
                PropertyTypeEnum.RESIDENTIAL.getTypeId(
                    context
                )
            )
            // A property type from another parent category no longer applies
            if (viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.COMMERCIAL.getTypeId(
                            context
                        )
                    ) == true || viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.PLOTS.getTypeId(
                            context
                        )
                    ) == true
            ) {
                // A sub type of commercial or plots cannot stay under residential, so the property
                // type is cleared.
                viewModel.getPropertySearchQueryModel()?.propertyType = null
            }
            getPropertyTypeById(PropertyTypeEnum.RESIDENTIAL.getTypeId(context))
            updateAreaUnitTitle()
            if (rb.isPressed) {
                (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
                // Only a tap by the user reaches these steps: browse-by-category data reload,
                // price aggregate fetch, publishing and the analytics entry for the new parent
                // type.
                onPropertyPurposeSelected()
                viewModel.fetchPriceAggregateAlgolia(context)
                viewModel.updatePostPropertySearchQueryModelJob()
                hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] =
                    PropertyTypeEnum.RESIDENTIAL.getTypeName(context)
            }
        }

        // Commercial mirrors the residential callback, dropping residential or plots sub types
        // instead.
        propertyTypeSelectionView?.commercialCallBack = { rb ->
            viewModel.getPropertySearchQueryModel()?.setTypeParentId(
                PropertyTypeEnum.COMMERCIAL.getTypeId(
                    context
                )
            )
            // A property type from another parent category no longer applies
            if (viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.RESIDENTIAL.getTypeId(
                            context
                        )
                    ) == true || viewModel.getPropertySearchQueryModel()?.propertyType
                    ?.isParentPropertyType(
                        PropertyTypeEnum.PLOTS.getTypeId(
                            context
                        )
                    ) == true
            ) {
                viewModel.getPropertySearchQueryModel()?.propertyType = null
            }
            val isBedsAndBathsEnabledInCommercial =
                context?.resources?.getBoolean(R.bool.is_beds_and_baths_enabled_in_commercial)
                    ?: false
            if (isBedsAndBathsEnabledInCommercial) {
                // With the is_beds_and_baths_enabled_in_commercial resource on, switching to
                // commercial empties beds and baths in the query.
                viewModel.propertySearchQueryModel.value?.beds?.clear()
                viewModel.propertySearchQueryModel.value?.baths?.clear()
            }
            getPropertyTypeById(PropertyTypeEnum.COMMERCIAL.getTypeId(context))
            updateAreaUnitTitle()
            if (rb.isPressed) {
                (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
                onPropertyPurposeSelected()
                viewModel.fetchPriceAggregateAlgolia(context)
                viewModel.updatePostPropertySearchQueryModelJob()
                hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] =
                    PropertyTypeEnum.COMMERCIAL.getTypeName(context)
            }
        }

        // On any tab change, beds and baths visibility follow the query's canShowBedsBaths; hiding
        // either one also clears its selection through setBedsVisibility or setBathsVisibility.
        propertyTypeSelectionView?.onTabChangeCallBack = {
            viewModel.getPropertySearchQueryModel()?.let {
                setBedsVisibility(
                    it.canShowBedsBaths(
                        true,
                        false
                    )
                )
            }
            viewModel.getPropertySearchQueryModel()?.let {
                setBathsVisibility(
                    it.canShowBedsBaths(
                        false,
                        true
                    )
                )
            }
        }

        // The tab radio widget is drawn from the query after all three callbacks are in place.
        propertyTypeSelectionView?.initPropertyTypeRadioWidget(
            viewModel.isSelectionBold,
            viewModel.getPropertySearchQueryModel()
        )
    }

    /**
     * Does nothing unless the view model enables TruBroker-first sorting. The switch starts
     * checked when the query already sorts by Configuration.TRU_BROKER_SORT.
     */
    private fun initTruBrokerSortView() {
        if (!viewModel.truBrokerFirstSortEnabled()) return
        truBrokerSortView?.setChecked(
            viewModel.getPropertySearchQueryModel()?.sort == Configuration.TRU_BROKER_SORT
        )
        // A TruBroker change alters the sort only while the TruCheck switch is not being pressed;
        // a null TruCheck view compares unequal to false, so then the sort is left alone. Checking
        // turns TruCheck off and sorts by TruBroker; unchecking returns to popularity and
        // publishes. The event is recorded in every case.
        truBrokerSortView?.checkedIdCallBack = { checkedId ->
            if (truCheckSelectionView?.truCheckSwitch?.isPressed == false) {
                viewModel.getPropertySearchQueryModel()?.apply {
                    sort = if (checkedId) {
                        truCheckSelectionView?.setTruCheckToggleState(false)
                        Configuration.TRU_BROKER_SORT
                    } else {
                        Configuration.POPULARITY
                    }
                }
                viewModel.updatePostPropertySearchQueryModelJob()
            }
            hashMapOfEvents[FiltersNameEnum.TRUBROKER_ENABLED] = if (checkedId) "true" else "false"
        }
    }

    /**
     * Fills all sections from the query model in a fixed order. Any exception is logged to the
     * crash reporter and the log, and the steps after the failing one are skipped, leaving the
     * screen as far as it got.
     */
    private fun initUI() {
        try {
            propertyTypeSelectionView?.setItemDecorationForPropertyTypes(viewModel.preferenceHandler)
            setupPurposeUI()
            setResidenceTypeData()
            intializeFrequencyAdapter()
            setBedsAdapter()
            setBathsAdapter()
            // Keywords present in the query become the view model's list before the chips are
            // drawn from it; the query value must exist.
            viewModel.propertySearchQueryModel.value!!.keywords?.let {
                viewModel.keywordsList = it
                initKeywordLayoutRevision1(it)
            }
            // The property type list shown is the one under the query's current parent type.
            setPropTypeAdapter(
                viewModel.propertyTypeManager.getPropertyTypeByParentId(
                    viewModel.propertySearchQueryModel.value!!.typeParentId
                )
            )

            setAdvancedFilterAdapter(viewModel.getAdvancedFiltersList())
            setFurnishingStatusAdapter(viewModel.furnishingStatusList)
            setCompletionStatusAdapter(viewModel.completionStatusList)
            setResidenceTypeAdapter(viewModel.getResidenceTypeList())
            initPropertyTypeWidget()
            initKeywordsSearchV1()

            // Opened from the map screen, the completion and furnishing status sections are
            // hidden.
            if (fromScreen == MapBaseSearchFragment::class.java.canonicalName) {
                completionStatusSelectionView?.visibility = View.GONE
                furnishingStatusSelectionView?.visibility = View.GONE
            }

            toggleOffPlanFilters()

            // Tapping the agency field calls the onAgencyScreenOpen hook and opens the agency
            // picker, which answers in onActivityResult.
            agencySelectionView?.apply {
                onAgencyScreenOpenCallback = {
                    onAgencyScreenOpen()
                }
                setAgencyEditTextClickListener(
                    viewModel.propertySearchQueryModel.value,
                    this@FilterFragmentRevision1,
                    getAddAgencyRevision1Class()
                )
            }

            // Opening the location picker from the location view calls the onLocationOpen hook.
            locationSelectionView?.run {
                addLocationCallBack = {
                    onLocationOpen()
                }
            }

            locationSelectionView?.setAddLocationClickListener(
                viewModel.propertySearchQueryModel.value, requireActivity(),
                viewModel.getSelectedCity(), viewModel.excludedLocationsCount(),
                viewModel.getLocationTypesToShow(), viewModel.locationPurpose, getAddLocationRev1ClassName()
            )

            // A reset tap runs resetValues, which puts the whole query back to its defaults and
            // redraws every section.
            resetTv?.setSafeClickListener {

                resetValues(it)
            }
            // From the home screen it first records whether the query is buy with completion ALL;
            // close then validates and applies.
            getSearchTv()?.setSafeClickListener {
                if (viewModel.isFromHome) {
                    run { viewModel }.setBuyAllSelectedFromHome(run { viewModel }.propertySearchQueryModel.value?.purpose?.slug == PurposeEnum.for_sale.value.slug
                            && run { viewModel }.propertySearchQueryModel.value?.completionStatus == CompletionStatusEnum.ALL.value)
                }
                close(it)
            }

            // Beds and baths visibility come last, after their adapters exist; hiding one also
            // clears its selection.
            viewModel.propertySearchQueryModel.value!!.let {
                setBedsVisibility(it.canShowBedsBaths(true, false))
            }
            viewModel.propertySearchQueryModel.value!!.let {
                setBathsVisibility(it.canShowBedsBaths(false, true))
            }

        } catch (e: Exception) {
            Logger.logCrashlyticsException(FilterUiException(e.message, e.cause))
            Logger.e(TAG, "Error while initialize UI components and message =" + e.message)
        }
    }

    /**
     * Builds the rental frequency list with the query's frequency selected, using the view model's
     * frequency list.
     */
    private fun intializeFrequencyAdapter() {
        frequencySelectionView?.intializeFrequencyAdapter(
            viewModel.isSelectionBold,
            viewModel.getSelectedFrequencyId(),
            viewModel.getFrequencyList()
        )

        // A selection writes the selected item's key into the query; the query value must exist.
        frequencySelectionView?.onItemSelectedCallback = {

            viewModel.propertySearchQueryModel.value!!.frequency =
                (frequencySelectionView?.frequencySelectionAdapter?.selectedItem as KeyValueModel?)?.key

            // Without a selected frequency, the last one in the list gets selected
            if (viewModel.propertySearchQueryModel.value!!.frequency == null) {

                // With no frequency key selected, the last item of the frequency list is selected
                // through clickAction; the list must not be empty here.
                frequencySelectionView?.frequencySelectionAdapter?.clickAction(((viewModel.getFrequencyList()[viewModel.getFrequencyList().size - 1]) as KeyValueModel).id)

            }
            viewModel.propertySearchQueryModel.value!!.frequency?.let {
                hashMapOfEvents[FiltersNameEnum.RENTAL_FREQUENCY] = it
            }
            viewModel.updatePostPropertySearchQueryModelJob()

            if ((frequencySelectionView?.frequencySelectionAdapter?.selectedItem as KeyValueModel?) != null && viewModel.updatePriceRangeOnRentFrequencyChange()) {
                setPriceSliderValue()
                priceSelectionView?.resetPriceValues()
            }

            viewModel.fetchPriceAggregateAlgolia(context)
        }
    }

    /**
     * Scrolls the given fragment's main scroll view to the bottom once the queued layout work has
     * run, since post defers the call.
     */
    private fun scrollMainToBottom(filterFragmentRevision1: FilterFragmentRevision1<*>) {
            filterFragmentRevision1.mainScroll?.post {
                filterFragmentRevision1.mainScroll?.fullScroll(View.FOCUS_DOWN)
            }
    }

    /**
     * Helpers that take the fragment explicitly; each forwards to the matching member on that
     * fragment.
     */
    private fun onResetClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.resetValues(it)
    }

    private fun onCbsCrossWithHide(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.closeCbsOnboarding("Cross" , filterFragmentRevision1.onboardingStep)
        filterFragmentRevision1.cbsOnboardingLayout?.visibility = View.GONE
    }

    /**
     * Logs the Next button text with the current step, then advances the step and shows the next
     * page.
     */
    private fun onCbsNextClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        (filterFragmentRevision1.viewModel).logCbsFilterOnboardingClickEvent(filterFragmentRevision1.cbsOnboardingNext?.text.toString() , filterFragmentRevision1.onboardingStep)
        filterFragmentRevision1.onboardingStep++
        filterFragmentRevision1.showCbsOnboarding()
    }

    private fun onCbsSkipClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.closeCbsOnboarding("Skip" , filterFragmentRevision1.onboardingStep)
    }

    private fun onCbsCrossClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.closeCbsOnboarding("Cross" , filterFragmentRevision1.onboardingStep)
    }

    /**
     * Empties the text of commute slot A or B and marks it unset; any other slot value changes
     * nothing.
     */
    internal fun removeCommuteLocation(locationEnum: CommuteLocationEnum) {
        if (locationEnum == CommuteLocationEnum.A) {
            locationSelectionView?.setTextForLocA("", false)
        } else if (locationEnum == CommuteLocationEnum.B) {
            locationSelectionView?.setTextForLocB("", false)
        }
    }

    /**
     * Removes, in place, the first type whose typeId equals key; no match or a null list changes
     * nothing.
     */
    private fun removePropertyTypeItem(key: Int, propertyTypeInfoList: MutableList<PropertyTypeInfo>?) {
        propertyTypeInfoList?.let {
            val propertyTypeInfo = it.firstOrNull {
                it.typeId == key
            }
            propertyTypeInfo?.let { propertyType ->
                it.remove(propertyType)
            }
        }
    }

    /**
     * Only under a FilterSearchBaseFragment parent: finds the search results child by its tag
     * string and calls reinitiateAdsVariables on it; no such child does nothing.
     */
    private fun resetAds() {
        if (parentFragment is FilterSearchBaseFragment<*>) {
            var searchResult: SearchResultFragmentRevision1<*>? =
                (parentFragment?.childFragmentManager?.findFragmentByTag(
                    getString(R.string.STR_SEARCH_RESULT)
                ) as? SearchResultFragmentRevision1<*>)
            searchResult?.reinitiateAdsVariables()
        }
    }

    /**
     * Area min and max go back to 0 in the query and on the area view of the active revision, then
     * price aggregates refresh and the query is published.
     */
    private fun resetAreaUnitValues() {
        viewModel.propertySearchQueryModel.value!!.setAreaMin("0")
        viewModel.propertySearchQueryModel.value!!.setAreaMax("0")

        if (viewModel.isFiltersRevision) {
            areaSelectionViewRev1?.resetAreaRangeValues()
        } else {
            areaSelectionView?.resetAreaRangeValues()
        }

        viewModel.fetchPriceAggregateAlgolia(context)
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    /**
     * Checks the parent type tab given by its radio button id.
     */
    private fun resetParentPropertyType(id: Int) {
        propertyTypeSelectionView?.setTabRadioGroup(id)
    }

    /**
     * Scrolls so that the view sits 300 px below the container top: a view at y 1200 gives a
     * target of 900. A null view leaves the point at 0, which gives -300 and so the top of the
     * container.
     */
    private fun scrollToView(
        scrollContainer: ScrollView,
        view: View?
    ) {
        val p = Point()

        view?.run {
            getDeepChildOffset(scrollContainer, parent, view, p)
        }
        scrollContainer.smoothScrollTo(0, p.y - 300)
    }

    /**
     * Advanced options select one key on the query. Selecting records the view model's event text
     * for the new key; deselecting empties the key, records the event for the empty value and
     * redraws the list. Price aggregates refresh in both cases.
     */
    private fun setAdvancedFilterAdapter(optionList: List<AdvancedFilterEnum>){
        advancedFilterSelectionView?.setAdvancedFilterAdapter(optionList, viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold, viewModel.preferenceHandler)
        advancedFilterSelectionView?.onItemSelectedCallback = { isOptionSelected, selectedPosition ->
            when {
                isOptionSelected -> {
                    viewModel.setAdvancedFilter(optionList[selectedPosition].key)
                    if (viewModel.getPropertySearchQueryModel()?.advancedFilter.isNullOrEmpty().not()) {
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] = viewModel.getAdvancedFilterEvent(viewModel.getPropertySearchQueryModel()!!.advancedFilter)
                    }
                }
                else -> {
                    viewModel.setAdvancedFilter("")

                    //Click Event
                    if (viewModel.getPropertySearchQueryModel() != null) {
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] = viewModel.getAdvancedFilterEvent(viewModel.getPropertySearchQueryModel()!!.advancedFilter)
                    }
                    advancedFilterSelectionView?.advancedFilterAdapter?.notifyDataSetChanged()
                }
            }
            viewModel.fetchPriceAggregateAlgolia(context)

        }
    }

    /**
     * Loads the revised area range from the query and the area repository, makes this fragment the
     * scroll and interaction listener, and asks a FilterSearchActivity host to reload
     * browse-by-category data, which reports back through this fragment's
     * OnLoadPopularAreaItemData.
     */
    private fun setAreaSliderRev1Value() {
        if(areaSelectionViewRev1 != null) {
            areaSelectionViewRev1?.setAreaRange(viewModel.propertySearchQueryModel,viewModel.areaRepository)
        }

        areaSelectionViewRev1?.setScrollToViewListener(this)
        areaSelectionViewRev1?.setInteractionListenerValue(this)

        (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)

    }

    /**
     * Same steps for the older area view.
     */
    private fun setAreaSliderValue() {
        if(areaSelectionView != null) {
            areaSelectionView?.setAreaRange(viewModel.propertySearchQueryModel, viewModel.areaRepository)
        }
        areaSelectionView?.setScrollToViewListener(this)
        areaSelectionView?.setInteractionListenerValue(this)
        (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)

    }

     /**
      * The query's bath values are converted to list ids to preselect them, so the query must not
      * be null here. A change writes the chosen values back, records them comma separated, calls
      * onBathFilterSelected and refreshes the price aggregates.
      */
     private fun setBathsAdapter(){
        bathsSelectionView?.setBathsAdapter(viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold, viewModel.bathList, viewModel.convertValueToIds(viewModel.getPropertySearchQueryModel()!!.baths, viewModel.bathList).toMutableList())
        // The lambda parameter shadows viewModel, so the fragment's view model is reached through
        // this.viewModel inside it.
        bathsSelectionView?.onItemSelectedCallback = { viewModel ->
            this.viewModel.setBaths(viewModel.map { it.model })

            if (this.viewModel.getPropertySearchQueryModel() != null) {
                hashMapOfEvents[FiltersNameEnum.BATHS_FILTER] = this.viewModel.getBathsCommaSeparatedList(this.viewModel.getPropertySearchQueryModel()!!.baths)
            }

            onBathFilterSelected()
            this.viewModel.fetchPriceAggregateAlgolia(context)
        }
    }

     /**
      * Beds work like baths: preselection from the query's bed values, then on change the new
      * values go back, price aggregates refresh, onBedFilterSelected runs and the event records
      * the comma list.
      */
     private fun setBedsAdapter(){
        bedsSelectionView?.setBedsAdapter(viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold, viewModel.bedList, viewModel.convertValueToIds(viewModel.getPropertySearchQueryModel()!!.beds, viewModel.bedList))
        bedsSelectionView?.onItemSelectedCallback = { viewModel ->
            this.viewModel.setBeds(viewModel.map { it.model })
            this.viewModel.fetchPriceAggregateAlgolia(context)

            onBedFilterSelected()

            //Click Event
            if (this.viewModel.getPropertySearchQueryModel() != null) {
                hashMapOfEvents[FiltersNameEnum.BEDS_FILTER] = this.viewModel.getBedsCommaSeparatedList(this.viewModel.getPropertySearchQueryModel()!!.beds)
            }

        }
    }

    /**
     * A query without a completion status is set to ALL before the adapter is built. Deselecting
     * stores an empty status while the event records ALL. After any change the purpose radio group
     * is redrawn from the query and the off-plan sections are toggled.
     */
    private fun setCompletionStatusAdapter(optionList: List<CompletionStatusEnum>){
        if (viewModel.getPropertySearchQueryModel()?.completionStatus == null){
            viewModel.getPropertySearchQueryModel()?.completionStatus = CompletionStatusEnum.ALL.value
        }
        completionStatusSelectionView?.setCompletionStatusAdapter(optionList, viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold)
        completionStatusSelectionView?.onItemSelectedCallback = { isOptionSelected, selectedPosition ->
            when {
                isOptionSelected -> {
                    viewModel.updateFilterCompletionStatus(optionList[selectedPosition].value)
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = optionList[selectedPosition].value
                }
                else -> {
                    viewModel.updateFilterCompletionStatus("")
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = CompletionStatusEnum.ALL.value
                    completionStatusSelectionView?.completionStatusAdapter?.notifyDataSetChanged()
                }
            }
            viewModel.fetchPriceAggregateAlgolia(context)

            purposeSelectionView?.setPurposeRadioGroup(viewModel.getPropertySearchQueryModel())
            toggleOffPlanFilters()

        }
    }

    /**
     * Selecting ALL records "all" and other entries record their own status; deselecting stores an
     * empty status and records "all". The section shows only for the rent purpose.
     */
    private fun setFurnishingStatusAdapter(data: List<FurnishingStatus>) {
        furnishingStatusSelectionView?.setFurnishingStatusAdapter(
            data,
            viewModel.isSelectionBold,
            viewModel.getPropertySearchQueryModel()
        )

        furnishingStatusSelectionView?.onItemSelectedCallback = { isSelected, position ->
            if (isSelected) {
                viewModel.updateFilterFurnishingStatus(data[position].furnishingStatus)
                hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] =
                    when (data[position]) {
                        FurnishingStatus.ALL -> "all"
                        else -> data[position].furnishingStatus
                    }

            } else {
                viewModel.updateFilterFurnishingStatus("")
                hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] = "all"
                furnishingStatusSelectionView?.furnishingStatusAdapter?.notifyDataSetChanged()
            }

            viewModel.fetchPriceAggregateAlgolia(context)

        }
        furnishingStatusSelectionView?.visibility =
            if (viewModel.getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.to_rent.slug) View.VISIBLE else View.GONE
    }

    /**
     * A chosen type goes into the query. Null means deselected: a selected sub type then falls
     * back to its parent type found by parentId. Beds and baths visibility, price aggregates,
     * publishing and the area unit title follow, and the area slider of the active revision is
     * refreshed.
     */
    private fun setPropTypeAdapter(data: List<PropertyTypeInfo?>?) {
        propertyTypeSelectionView?.onItemSelectedCallBack = { p ->
            onPropertyTypeSelected(p)
            p?.let { it ->
                viewModel.getPropertySearchQueryModel()?.setPropertyType(it)
                hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] = it.titleLang1
            } ?: kotlin.run {
                if (viewModel.getPropertySearchQueryModel()?.propertyType != null) {
                    // Deselecting a sub type falls back to its parent type
                    val mainPropertyType =
                        viewModel.getPropertySearchQueryModel()?.propertyType?.parentId?.let {
                            viewModel.getPropertyTypeByTypeId(
                                it.toInt()
                            )
                        }
                    viewModel.getPropertySearchQueryModel()?.setPropertyType(mainPropertyType)
                }
            }
            viewModel.getPropertySearchQueryModel()?.let {
                setBedsVisibility(it.canShowBedsBaths(true, false))
            }
            viewModel.getPropertySearchQueryModel()?.let {
                setBathsVisibility(it.canShowBedsBaths(false, true))
            }
            viewModel.fetchPriceAggregateAlgolia(context)
            viewModel.updatePostPropertySearchQueryModelJob()
            updateAreaUnitTitle()

            if (viewModel.isFiltersRevision) updateAreaRangeRev1Slider() else updateAreaRangeSlider()

        }

        propertyTypeSelectionView?.setPropTypeAdapter(
            data?.filterNotNull(), viewModel.isSelectionBold,
            viewModel.preferenceHandler, viewModel.getPropertyTypeDrawableUtils(),
            viewModel.getPropertySearchQueryModel()
        )
    }

    /**
     * A query without a residence type is set to ALL first. Selecting records "family", "singles"
     * or "all"; deselecting stores an empty value, records "all" and redraws the list.
     */
    private fun setResidenceTypeAdapter(data: List<ResidenceTypeEnum>) {
        viewModel.getPropertySearchQueryModel()?.let {
            if (it.residenceType == null) {
                viewModel.getPropertySearchQueryModel()?.setResidenceType(ResidenceTypeEnum.ALL.value)
            }
        }

        residenceTypeSelectionView?.setResidenceTypeAdapter(
            data,
            viewModel.getPropertySearchQueryModel(),
            viewModel.isSelectionBold
        )

        residenceTypeSelectionView?.onItemSelectedCallback = { isSelected, position ->
            if (isSelected) {
                viewModel.updateFilterResidenceTypeStatus(data[position].value)
                hashMapOfEvents[FiltersNameEnum.RESIDENCE_TYPE] =
                    when (data[position]) {
                        ResidenceTypeEnum.FAMILY -> "family"
                        ResidenceTypeEnum.SINGLES -> "singles"
                        ResidenceTypeEnum.ALL -> "all"
                    }
            } else {
                viewModel.updateFilterResidenceTypeStatus("")
                hashMapOfEvents[FiltersNameEnum.RESIDENCE_TYPE] = "all"
                residenceTypeSelectionView?.residenceTypeAdapter?.notifyDataSetChanged()
            }
        }

    }

    private fun setResidenceTypeData() {
        residenceTypeSelectionView?.setResidenceTypeData(viewModel.getResidenceTypeList())

    }

    /**
     * Residence type shows only when the view model enables it and the given parent id is the
     * residential one; while detached from a context nothing changes.
     */
    private fun setResidenceTypeViewVisibility(propertyMainCategory: Int) {
        context?.let { context ->
            residenceTypeSelectionView?.setViewVisibility(
                viewModel.isResidenceTypeFilterEnabled()
                        && propertyMainCategory == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
            )

        }


    }

    /**
     * The TruCheck section appears only when its resource flag is on and a query exists; otherwise
     * it is hidden.
     */
    private fun setTrucheckSwitch() {
        val selectionAreaData: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
        if (resources.getBoolean(R.bool.is_trucheck_filter_enabled) && selectionAreaData != null) {
            truCheckSelectionView?.handleTruCheckVisibility(true)
            // The current sort is saved as the last selected one before anything changes. The sort
            // changes only when the TruBroker switch exists and is not being pressed; then
            // TruCheck picks its own sort or popularity, and the query LiveData is set again so
            // its observers react.
            truCheckSelectionView?.checkedIdCallBack = { isTruCheck ->
                val searchModel = viewModel.getPropertySearchQueryModel()
                viewModel.preferenceHandler.setLastSelectedSort(searchModel?.sort)
                searchModel?.setTrucheckEnabled(isTruCheck)
                // Re-sort only when the TruBroker switch is present and not being pressed
                val shouldReorderList = truBrokerSortView?.truBrokerSwitch?.isPressed == false
                if (shouldReorderList) {
                    val sort = if (isTruCheck) Configuration.TRUCHECK_SORT else Configuration.POPULARITY
                    searchModel?.setSort(sort)
                    viewModel.propertySearchQueryModel.value = searchModel
                }
                hashMapOfEvents[FiltersNameEnum.TRUCHECK_ENABLED] = if (isTruCheck) "true" else "false"
            }

            truCheckSelectionView?.setTruCheckSwitchListener(viewModel.getPropertySearchQueryModel())

        } else {
            truCheckSelectionView?.handleTruCheckVisibility(false)
        }
    }

    /**
     * Only the revised filter observes the price bars and the price state.
     */
    private fun setupObservers() {
        if (viewModel.isFiltersRevision) {
            viewModel.priceBarsLiveData.observe(viewLifecycleOwner) { priceBars ->
                priceSelectionViewRev1?.updatePriceBars(priceBars as List<Double>)
            }

            // The state flow is collected only while the view lifecycle is at least STARTED; each
            // emitted value is handed to a new PriceModelChangeHandler for this fragment.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.filterPriceState
                    .flowWithLifecycle(
                        viewLifecycleOwner.lifecycle,
                        Lifecycle.State.STARTED
                    )
                    .collect { PriceModelChangeHandler(this@FilterFragmentRevision1).handle(it) }
            }
        }
    }

    /**
     * Draws the purpose section for the query, passing whether the off-plan purpose is enabled;
     * subclasses may override.
     */
    protected open fun setUiForPurpose(model: PropertySearchQueryModel?) {
        purposeSelectionView?.setUIForPurpose(model, viewModel.isSelectionBold, resources.getBoolean(R.bool.is_off_plan_purpose_enabled))
    }

    /**
     * Rent frequency shows only in listings view with the rent purpose.
     */
    protected fun rentFrequencyVisibility() {
        frequencySelectionView?.isVisible =
            viewModel.isListingsView()
                    && viewModel.getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.to_rent.slug
    }

    /**
     * Shows the onboarding page at onboardingStep, draws the purpose section, preselects the
     * purpose and wires the close image to the FilterSearchActivity back action. It requires an
     * existing view, a purpose selection view and a non-null purpose input.
     */
    open fun initializeComponent() {
        showCbsOnboarding()
        setupPurposeUI()
        val purposeSelectionView: PurposeSelectionView? = view!!.findViewById<PurposeSelectionView?>(R.id.purpose_selection_view)
        val purpose: String? = viewModel!!.getSelectedPurposeInput()!!
        purposeSelectionView!!.setSelectedPrice(purpose, resources.getBoolean(R.bool.is_commute_card_animation_enabled))
        view!!.findViewById<ImageView?>(R.id.close_filter_screen_image)?.setOnClickListener(object :
            View.OnClickListener {
            public override fun onClick(view: View) {
                if (getActivity() is FilterSearchActivity<*>) {
                    (requireActivity() as FilterSearchActivity<*>).onBackPressed()
                }
            }
        })
    }

    /**
     * Wires the purpose callbacks; both use the query model read when this method ran.
     */
    private fun setupPurposeUI() {
        val queryModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
        // After a purpose change, frequency and completion visibility follow; a user selection
        // also saves the purpose and records its analytics name.
        purposeSelectionView?.handleCompletionStatusFrequencyVisibility = { isPurposeSelected: Boolean ->
            rentFrequencyVisibility()
            completionStatusVisibility()
            if (isPurposeSelected) {
                viewModel.saveUserSelectedPurpose()
                if (queryModel?.purpose != null) {
                    hashMapOfEvents.put(FiltersNameEnum.PURPOSE_FILTER, queryModel.purpose.gaName)
                }
            }
        }
        // Furnishing shows only when the checked id is "rent", and the daily-rent views follow
        // whether the daily-rent purpose is checked.
        purposeSelectionView?.checkedIdCallBack = { checkedId: String, radioButton: RadioButton ->
            furnishingStatusSelectionView?.visibility =
                (if ((checkedId == "rent")) View.VISIBLE else View.GONE)
            val isDailyRentalsEnabled = resources.getBoolean(R.bool.is_daily_rentals_enabled)
            val isAnimationEnabled = resources.getBoolean(R.bool.is_commute_card_animation_enabled)
            val currentPurpose = PurposeEnum.daily_rent.name
            val isDailyRent: Boolean = checkedId == currentPurpose
            updateDailyRentalViewsVisibility(isDailyRent)

            //animate only when switching to or from daily rent
            val duration: Long =
                if (((lastSelectedPurpose != currentPurpose) && (checkedId != currentPurpose)) || !isAnimationEnabled) 0 else 300
            animationJob?.cancel()
            animationJob = viewLifecycleOwner.lifecycleScope.launch {
                // The duration is 300 ms only when moving into or out of daily rent with animation
                // enabled: last to_rent and new daily rent gives 300, last to_rent and new
                // for_sale gives 0. The previous job is cancelled first, so only the newest change
                // finishes.
                setupPurposeUiAfterDelay(
                    duration,
                    checkedId,
                    radioButton,
                    currentPurpose,
                    isDailyRentalsEnabled,
                    isDailyRent
                )
            }

            lastSelectedPurpose = checkedId
        }
        // The purpose UI is drawn last, once both callbacks are in place.
        setUiForPurpose(queryModel)
    }

    /**
     * Updates the onboarding info based on the provided onboarding.
     *
     * @param onboarding Corresponding CBS onboarding state.
     */
    private fun updateOnboardingInfo(onboarding: CommuteBasedSearchOnboarding) {
        // A resource id of -1 on either button hides that button instead of setting its text.
        tvCbsOnboardingTitle?.text = getString(onboarding.titleResId)
        tvCbsOnboardingInfo?.text = getString(onboarding.infoResId)
        if (onboarding.positiveButtonResId != -1) {
            cbsOnboardingNext?.visibility = (View.VISIBLE)
            cbsOnboardingNext?.text = (getString(onboarding.positiveButtonResId))
        } else {
            cbsOnboardingNext?.visibility = (View.GONE)
        }
        if (onboarding.negativeButtonResId != -1) {
            cbsOnboardingSkip?.visibility = (View.VISIBLE)
            cbsOnboardingSkip?.text = (getString(onboarding.negativeButtonResId))
        } else {
            cbsOnboardingSkip?.visibility = (View.GONE)
        }
    }

    /**
     * Places the overlay for the current step. Step 1 waits one second in the view lifecycle scope
     * before measuring the place A container; step 2 measures place B after the next layout pass.
     * Any other step hides the overlay. The parent must be a FilterSearchBaseFragment or the cast
     * throws.
     */
    private fun showCbsOnboarding() {
        when (onboardingStep) {
            1 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_A)
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000L)
                    val location = IntArray(2)
                    locationSelectionView?.llCommuteLocationAContainer?.getLocationOnScreen(location)
                    cbsOnboardingLayout?.visibility = (View.VISIBLE)
                    cbsOnboardingLocationAContainer?.visibility = (View.VISIBLE)
                    cbsOnboardingLocationBContainer?.visibility = (View.GONE)
                    // Top padding lines the overlay up with the container: a container at screen y
                    // 640 with a status bar of 72 gives a padding of 568.
                    cbsOnboardingView?.setPaddingRelative(
                        0,
                        location[1] - (parentFragment as FilterSearchBaseFragment<*>).statusBarSize,
                        0,
                        0
                    )
                }
            }

            2 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_B)
                locationSelectionView?.post {
                    val location = IntArray(2)
                    locationSelectionView?.llCommuteLocationBContainer?.getLocationOnScreen(location)
                    cbsOnboardingLayout?.visibility = (View.VISIBLE)
                    cbsOnboardingLocationAContainer?.visibility = (View.GONE)
                    cbsOnboardingLocationBContainer?.visibility = (View.VISIBLE)
                    cbsOnboardingView?.setPaddingRelative(
                        0,
                        location[1] - (parentFragment as FilterSearchBaseFragment<*>).statusBarSize,
                        0,
                        0
                    )
                }
            }

            else -> {
                cbsOnboardingLayout?.visibility = (View.GONE)
            }
        }
    }

    /**
     * Applies only with daily rentals enabled. Daily rent hides the parent type tabs and commute
     * views, sets the daily-rent purpose and unchecks commute; the commute card then shows only
     * for a non-daily purpose with the commute option unchecked.
     */
    private fun updateDailyRentalViewsVisibility(isDailyRent: Boolean) {
        if (!resources.getBoolean(R.bool.is_daily_rentals_enabled)) return
         val isAnimationEnabled = resources.getBoolean(R.bool.is_commute_card_animation_enabled)
        propertyTypeSelectionView?.showPropertyTypesParent(!isDailyRent)
        locationSelectionView?.handleCommuteViewsVisibility(resources.getBoolean(R.bool.is_commute_base_search_enabled) && !isDailyRent)
        if (isDailyRent) {
            viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.daily_rent.value
            locationSelectionView?.makeCommuteSwitchUnChecked()
        }
        val showAdditionalOptionsView: Boolean = if (
            isDailyRent
        ) {
            false
        } else {
            locationSelectionView?.isCommuteOptionChecked() == false
        }

        commuteCardSelectionView?.handleCommuteCardVisibility(
            visible = showAdditionalOptionsView,
            animation=isAnimationEnabled
        )
    }

    /**
     * Gives callers the live events map itself, so changes they make show up in later events.
     */
    open fun getHashMap(): HashMap<FiltersNameEnum, String> {
        return hashMapOfEvents
    }

    open fun onLoadPopularAreaITemData(callback: () -> Unit) {}

    /**
     * Price unit pick from the price unit selector; a null area sets both limits to 0.
     */
    open fun onPriceUnitDataCallback(filterDecimalAreaModel: FilterDecimalAreaModel.Area?) {
        onPriceUnitSelected(filterDecimalAreaModel)
    }

    /**
     * Area unit pick from the area unit selector; a null area sets both limits to 0.
     */
    open fun onAreaUnitDataCallback(filterDecimalAreaModel: FilterDecimalAreaModel.Area?) {
        onAreaUnitSelected(filterDecimalAreaModel)
    }

    /**
     * The host title is set on every resume.
     */
    override fun onResume() {
        super.onResume()
        filterSearchInterface?.setTitle(getString(R.string.STR_FILTERS))
    }

    /**
     * Cancels the pending purpose animation and forgets the overlay view before the view goes
     * away; with the overlay null, showHideDotsAnimation no longer returns early.
     */
    override fun onDestroyView() {
        animationJob?.cancel()
        cbsOnboardingLayout=null
        super.onDestroyView()

    }

    /**
     * Redraws every section from the given model; null does nothing. The purpose, TruCheck, type,
     * frequency, price, beds, baths, area, status and advanced sections follow the model, then
     * keyword and agency chips.
     */
    internal fun updateUiWithSearchQueryModel(filterModel: PropertySearchQueryModel?) {

        filterModel?.let {

            purposeSelectionView?.setPurposeRadioGroup(it)

            truCheckSelectionView?.setTruCheckToggleState(it.isTrucheckEnabled)

            propertyTypeSelectionView?.updateUiWithSearchQueryModel(it, viewModel.propertyTypeManager)

            frequencySelectionView?.selectedFrequency(viewModel.getSelectedFrequencyId(), viewModel.getFrequencyList())

            // A price of 0 shows the min or max placeholder text, other values are grouped with
            // delimiters; these texts go only to the revised price view.
            val priceMin = if(filterModel.priceMin != null && filterModel.priceMin == 0L)
                getString(R.string.STR_MIN_PRICE)
            else
                StringUtils.getDelimeterString(filterModel.priceMin.toString())

            val priceMax = if(filterModel.priceMax != null && filterModel.priceMax == 0L)
                getString(R.string.STR_MAX_PRICE)
            else
                StringUtils.getDelimeterString(filterModel.priceMax.toString())

            if(viewModel.isFiltersRevision) {
                priceSelectionViewRev1?.setPriceEditTextValues(priceMin, priceMax)
            }

            priceSelectionView?.setPriceRange(
                viewModel.propertySearchQueryModel,
                viewModel.currencyRepository,
                viewModel.getPropertySearchQueryModel()?.currencyInfo ?: viewModel.currencyRepository.selectedCurrencyUnit
            )

            bedsSelectionView?.let { selection ->
                //here convert values to ids
                selection.setBedsData(
                    viewModel.convertNewValueToIds(it.beds, viewModel.bedList),
                    viewModel.bedList
                )
            }


            bathsSelectionView?.let { selection ->
                //here convert values to ids
                selection.setBathsData(
                    viewModel.convertNewValueToIds(it.baths, viewModel.bathList).toMutableList(),
                    viewModel.bathList
                )
            }

            if(viewModel.isFiltersRevision) {
                areaSelectionViewRev1?.setAreaRange(
                    viewModel.propertySearchQueryModel,
                    viewModel.areaRepository
                )
            } else {
                areaSelectionView?.setAreaRange(
                    viewModel.propertySearchQueryModel,
                    viewModel.areaRepository
                )
            }

            // An empty frequency becomes ANY on the model before the frequency list is selected a
            // second time, so that second selection sees it.
            filterModel.apply {
                if(frequency.isNullOrEmpty()) {
                    frequency = RentalFrequencyEnum.ANY.key
                }
            }

            frequencySelectionView?.selectedFrequency(viewModel.getSelectedFrequencyId(), viewModel.getFrequencyList())

            // Furnishing falls back to -1 when nothing matches, completion and residence type to
            // 0, and the advanced filter to -1.
            var position = -1
            viewModel.furnishingStatusList.forEachIndexed { index, furnishingStatus ->
                if (furnishingStatus.furnishingStatus == it.furnishingStatus)
                    position = index
            }

            furnishingStatusSelectionView?.selectedPositionFurnishing(position)

            position = 0
            viewModel.completionStatusList.forEachIndexed { index, completionStatus ->

                if (completionStatus.value == it.completionStatus)
                    position = index
            }

            completionStatusSelectionView?.selectedPositionCompletion(position)

            position = 0
            // Residence type is matched against the query's residence type and falls back to
            // index 0.
            viewModel.getResidenceTypeList().forEachIndexed { index, residenceType ->
                if (residenceType.value == it.residenceType)
                    position = index
            }

            residenceTypeSelectionView?.selectedPositionResidenceType(position)


            val hasAdvancedFilter = filterModel.advancedFilter

            position = -1
            viewModel.getAdvancedFiltersList().forEachIndexed { index, filter ->
                if (filter.key == hasAdvancedFilter)
                    position = index
            }

            if(advancedFilterSelectionView != null) {
                (advancedFilterSelectionView as AdvancedFilterSelectionView).selectedPositionAdvancedFilter(position)
            }

            // Keyword chips are redrawn only when the query holds keywords.
            viewModel.getPropertySearchQueryModel()?.let { propertySearchQueryModel ->

                if(!propertySearchQueryModel.keywords.isNullOrEmpty()) {
                    initKeywordLayoutRevision1(propertySearchQueryModel.keywords ?: emptyList())
                }
            }

            addChildViewsToAgencyFlowLayout()
        }
    }

    /**
     * Records the cleared location names; subclasses may add logging.
     */
    open fun logClearLocationsEvent(locNames: String) {
        hashMapOfEvents[FiltersNameEnum.LOC_NAME] = locNames
    }

    /**
     * Sets the location selection callbacks and adapter, then refreshes the price aggregates
     */
    fun addChildViewsFlowLayout() {
        // Removing a location edits the list in place and sets the LiveData to the same query so
        // its observers run; an empty list records an empty location event, and a map child of the
        // parent moves to the remaining locations.
        locationSelectionView?.onItemRemoved = { locationInfo ->
            viewModel.getPropertySearchQueryModel()?.locationList?.remove(locationInfo)
            viewModel.propertySearchQueryModel.setValue(viewModel.getPropertySearchQueryModel())
            if(viewModel.getPropertySearchQueryModel()?.locationList?.isNullOrEmpty() == true) {
                getHashMapOfEvents()[FiltersNameEnum.LOC_NAME] = ""
            }

            (parentFragment as? FilterSearchBaseFragment<*>)?.childFragmentManager?.findFragmentByTag(getString(
                R.string.search_listing_lbl_map_view
            ))?.let {
                (it as? MapBaseSearchFragment<*>)?.updateMapPosition(viewModel.getPropertySearchQueryModel()?.locationList)
            }

            viewModel.fetchPriceAggregateAlgolia(context)
        }

        // Clearing records the names first, since they are gone once the list is cleared.
        locationSelectionView?.onItemsCleared = {
            logClearLocationsEvent(extractLocNames(viewModel.getPropertySearchQueryModel()?.locationList))
            viewModel.getPropertySearchQueryModel()?.locationList?.clear()
            viewModel.propertySearchQueryModel.setValue(viewModel.getPropertySearchQueryModel())

            viewModel.fetchPriceAggregateAlgolia(context)
        }

        locationSelectionView?.setSelectedLocationAdapter(
            viewModel.getPropertySearchQueryModel(),
            viewModel.preferenceHandler
        )

        // Price aggregates refresh every time this runs, including from onViewCreated, resetValues
        // and a location picker answer.
        viewModel.fetchPriceAggregateAlgolia(context)
    }

    /**
     * ScrollToViewListener callback, scrolls the main scroll view to the given view
     * */
    override fun ScrollToView(view: View?) {
        // Nothing happens without a main scroll view or a target view.
        if (getMainScroll() != null && view != null) {
           scrollToView(getMainScroll()!!, view)
        }
    }

    fun getHashMapOfEvents(): HashMap<FiltersNameEnum, String> {
        return hashMapOfEvents
    }

    open fun getMainScroll(): ScrollView? {
        return mainScroll
    }

    /**
     * Skipped in the smart share flow. Clearing or removing agencies edits the query's list in
     * place, sets the LiveData again, hides the list when it becomes empty and calls the matching
     * hook.
     */
    fun addChildViewsToAgencyFlowLayout() {
        if (!viewModel.isSmartShareFlow()) {
            agencySelectionView?.onItemsCleared = {
                viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
                viewModel.propertySearchQueryModel.setValue(viewModel.getPropertySearchQueryModel())
                agencySelectionView?.hideAgencyRecyclerView()
                onAgencyCleared()
            }
            agencySelectionView?.onItemRemoved = { agency ->
                viewModel.getPropertySearchQueryModel()?.agencyList?.remove(agency)
                viewModel.propertySearchQueryModel.setValue(viewModel.getPropertySearchQueryModel())
                if (viewModel.getPropertySearchQueryModel()?.agencyList?.isEmpty() == true) {
                    hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] = ""
                    agencySelectionView?.hideAgencyRecyclerView()
                }
                onAgencyRemoved(agency)
            }
            agencySelectionView?.setAgencyAdapter(
                viewModel.preferenceHandler,
                viewModel.getPropertySearchQueryModel()
            )
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_filter_rev1
    }

    /**
     * The daily_rent name gives the daily-rent purpose; any other id, unknown ones included, gives
     * to_rent.
     */
    internal open fun getPurposeFromID(checkedID: String): PurposeModel {
        return if (checkedID == PurposeEnum.daily_rent.name) {
            PurposeEnum.daily_rent.value
        } else {
            PurposeEnum.to_rent.value
        }

    }

    /**
     * Passes whether more than one location is chosen: two locations give true, one or none give
     * false.
     */
    open fun canShowTruBrokerFirstSort(): Boolean {
        return viewModel.canShowTruBrokerFirstSort((viewModel.getPropertySearchQueryModel()?.locationList?.size ?: 0) > 1)
    }

    /**
     * Commute search with neither place chosen shows the location error, scrolls to the top, logs
     * the event and stops here. Otherwise each chosen place is reported, the tap target flag is
     * posted, and price and area ranges are checked before closing.
     */
    open fun close(view: View?) {
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true
            && viewModel.getPropertySearchQueryModel()?.commuteLocationA == null
            && viewModel.getPropertySearchQueryModel()?.commuteLocationB == null
        ) {
            locationSelectionView?.showCommuteLocationError()
            mainScroll?.smoothScrollTo(0, 0)
            viewModel.logNoCommuteLocationSelectedEvent()
            return
        }
        // Each chosen commute place is reported through onCommuteLocationSelected before closing.
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null) {
            onCommuteLocationSelected(
                CommuteLocationEnum.A,
                viewModel.getPropertySearchQueryModel()!!.commuteLocationA.name
            )
        }
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationB != null) {
            onCommuteLocationSelected(
                CommuteLocationEnum.B,
                viewModel.getPropertySearchQueryModel()!!.commuteLocationB.name
            )
        }
        viewModel.isShowTapTarget.postValue(true)
        onShowResult()
        Utils.hideSoftKeyboard(activity)
        // A max of 0 means no upper limit; otherwise the min must not exceed the max
        if ((viewModel.propertySearchQueryModel.value!!.priceMax == 0L
                    || viewModel.propertySearchQueryModel.value!!.priceMin <= viewModel.propertySearchQueryModel.value!!.priceMax)
            && (viewModel.propertySearchQueryModel.value!!.areaMax == 0.0
                    || viewModel.propertySearchQueryModel.value!!.areaMin <= viewModel.propertySearchQueryModel.value!!.areaMax)
        ) {
            // Example: min 500000 with max 300000 fails and shows the snack; min 500000 with max 0
            // passes. On pass, fromScreen is emptied and, outside smart share, ads are reset and
            // created again, with a project ad for off-plan, before the host closes.
            fromScreen = ""
            if (!viewModel.isSmartShareFlow()) {
                resetAds()
                if (resources.getBoolean(R.bool.is_ads_enabled)) {
                    viewModel.createNativeAd(requireContext())
                    if (CompletionStatusEnum.OFF_PLAN.value.equals(viewModel.getPropertySearchQueryModel()?.completionStatus)) {
                        viewModel.createProjectNativeAd(requireContext())
                    }
                }
            }
            filterSearchInterface?.handleClose()
        } else {
            if (context != null) {
                showSnack(context?.getString(R.string.filter_price_area_snack_error_lbl))
            }
        }
        // This check runs whether or not the range check passed: in commute mode with no commute
        // data and nothing loading, contour sorting starts.
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true
            && viewModel.commutePropertyLiveData.value !is ApiLoading
            && viewModel.getCommuteDataSize() == 0
        ) {
            viewModel.startPropertyContourFilterSortTask()
        }
    }

    /**
     * Slider moves write min and max into the query at once; the labels are built in a view model
     * scope coroutine on IO. The touch callback publishes the query.
     */
    fun callBacksForPriceViewRev1() {
        priceSelectionViewRev1?.onSliderV1ChangeListenerCallBack = { priceMin, priceMax, isEndTouch ->
            viewModel.propertySearchQueryModel.value?.priceMin = priceMin
            viewModel.propertySearchQueryModel.value?.priceMax = priceMax
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                applyPriceRangeChange(priceMin, priceMax, isEndTouch)
            }

        }
        priceSelectionViewRev1?.onSliderV1TouchListenerCallBack = {
            viewModel.updatePostPropertySearchQueryModelJob()
        }
    }

    /**
     * Builds both labels off the main thread and sets them on Main. The minimum is formatted with
     * the last flag true, the maximum with true only when it equals salesMax. On release,
     * isEndTouch true, applyPriceChange records and publishes. A missing purpose counts as for
     * sale.
     */
    private suspend fun applyPriceRangeChange(priceMin: Long, priceMax: Long, isEndTouch: Boolean?) {
        var minPrice = priceMin
        var maxPrice = priceMax
        var purposeModel = viewModel.getPropertySearchQueryModel()?.purpose
        if(purposeModel==null){
            purposeModel = PurposeEnum.for_sale.value
        }

        val minPriceText: String = viewModel.getPriceSuffixText(
            salesMax,null,purposeModel,minPrice.toDouble(),
            true
        )
        val maxPriceText: String?
        if (priceMax == salesMax) {
            maxPriceText = viewModel.getPriceSuffixText(
                    salesMax,null,purposeModel,maxPrice.toDouble(),
                    true
            )
        } else {
            maxPriceText = viewModel.getPriceSuffixText(
                    salesMax,null,purposeModel,maxPrice.toDouble(),
                    false
            )
        }
        withContext(Dispatchers.Main) {
            priceSelectionViewRev1?.minValue?.text = minPriceText
            priceSelectionViewRev1?.maxValue?.text = maxPriceText

            if(isEndTouch==true){
                // Applies the price change on the main thread.
                applyPriceChange()
            }
        }

    }

    /**
     * Loads the types under the parent id and refreshes the residence, daily-rent and type list
     * views. It returns at once while detached, since resources and context are needed.
     */
    fun getPropertyTypeById(id: Int ) {
        if (!isAdded) {
            return
        }
        val propertyTypeList = viewModel.getPropertyTypeByParentId(id) as MutableList<PropertyTypeInfo>
        // With delete_home_type on, the type whose id is roomId() is removed; roomId() returns 0
        // unless a subclass overrides it. The list must be a MutableList for the cast above.
        if (resources.getBoolean(R.bool.delete_home_type)){
            removePropertyTypeItem(roomId(), propertyTypeList)
        }


        setResidenceTypeViewVisibility(id)

        // When daily rent is checked, the view model's daily-rental types replace the parent's
        // list.
        val isDailyRentalChecked = viewModel.isDailyRentalPurposeChecked(context)
        updateDailyRentalViewsVisibility(isDailyRentalChecked)
        if (isDailyRentalChecked) {
            updatePropTypeAdapter(viewModel.getDailyRentalPropertyTypes())
        } else {
            updatePropTypeAdapter(propertyTypeList)
        }

    }

    /**
     * Back is consumed only in commute mode with the overlay showing; the overlay then closes and
     * true is returned. Otherwise false lets the host handle back.
     */
    fun handleBackPress(): Boolean {
        val queryModel = viewModel.getPropertySearchQueryModel()
        if (queryModel != null && queryModel.isCommuteBasedSearchEnabled) {
            val layout = cbsOnboardingLayout
            if (layout != null && layout.visibility == View.VISIBLE) {
                closeCbsOnboarding("Cross", onboardingStep)
                return true
            }
        }
        return false
    }

    /**
     * Looks up every view; subclasses may override. onViewCreated calls it after the stubs are
     * inflated, so views inside them are found.
     */
    open fun initViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        buttonContainer = view.findViewById(R.id.bottom_constraint)
        mainScroll = view.findViewById(R.id.main_scroll)
        purposeSelectionView = view.findViewById(R.id.purpose_selection_view)
        keywordSelectionView = view.findViewById(R.id.keyword_selection_view)
        agencySelectionView = view.findViewById(R.id.agency_selection_view)
        bedsSelectionView = view.findViewById(R.id.beds_selection_view)
        bathsSelectionView = view.findViewById(R.id.baths_selection_view)
        locationSelectionView = view.findViewById(R.id.location_selection_view)
        furnishingStatusSelectionView = view.findViewById(R.id.furnishing_status_selection_view)
        completionStatusSelectionView = view.findViewById(R.id.completion_status_selection_view)
        residenceTypeSelectionView = view.findViewById(R.id.residence_type_selection_view)
        advancedFilterSelectionView = view.findViewById(R.id.advanced_filter_selection_view)
        developerFirstSelectionView = view.findViewById(R.id.developer_first_selection_view)
        frequencySelectionView = view.findViewById(R.id.frequency_selection_view)
        truCheckSelectionView = view.findViewById(R.id.trucheck_selection_view)
        truBrokerSortView = view.findViewById(R.id.tru_broker_sort_view)
        propertyTypeSelectionView = view.findViewById(R.id.property_type_selection_view)
        smartShareSelectionView = view.findViewById(R.id.smart_share_selection_view)
        commuteTravelTimeSelectionView =
            view.findViewById(R.id.commute_travel_time_selection_view)
        commuteCardSelectionView = view.findViewById(R.id.commute_card_selection_view)
        resetTv = view.findViewById(R.id.reset_tv)

        areaUnitTitleTv = view.findViewById(R.id.area_range_value_tv)
        currencyUnitTitleTv = view.findViewById(R.id.price_range_value_tv)
        searchTv = view.findViewById(R.id.search_tv)
        btnBack = view.findViewById(R.id.cancel_ib_tb)
        tvResetFilters = view.findViewById(R.id.tv_reset_filters)

        // The revised price and area views get their callbacks and listeners; otherwise the older
        // views do. Both area views share the same id.
        if (viewModel.isFiltersRevision == true) {
            priceSelectionViewRev1 = view.findViewById(R.id.price_selection_view)
            callBacksForPriceViewRev1()
            areaSelectionViewRev1 = view.findViewById<AreaSelectionViewRev1>(R.id.area_range_selector).also {
                it?.setCustomRangeSeekbarListenerPost(viewModel.propertySearchQueryModel)
            }
            areaSelectionViewRev1?.setFocusChangedListenerOnMinMaxEditText(viewModel.propertySearchQueryModel)
            areaSelectionViewRev1?.setTextChangedListenerOnMinEditText(viewModel.propertySearchQueryModel, viewModel.areaRepository)
            areaSelectionViewRev1?.setTextChangedListenerOnMaxEditText(viewModel.propertySearchQueryModel, viewModel.areaRepository)
        } else {
            priceSelectionView = view.findViewById(R.id.price_range_selector)
            setPriceViews()
            areaSelectionView = view.findViewById<AreaSelectionView>(R.id.area_range_selector).also {
                it?.setCustomRangeSeekbarListenerPost(viewModel.propertySearchQueryModel)
            }
            areaSelectionView?.setFocusChangedListenerOnMinMaxEditText(viewModel.propertySearchQueryModel)
            areaSelectionView?.setTextChangedListenerOnMinEditText(viewModel.propertySearchQueryModel, viewModel.areaRepository)
            areaSelectionView?.setTextChangedListenerOnMaxEditText(viewModel.propertySearchQueryModel, viewModel.areaRepository)
        }


        // The clear-locations row is inflated with no parent, so it is not part of this layout
        // until something adds it.
        val rootView : View? = layoutInflater.inflate(R.layout.selected_location_clear_btn, null, false)
        ccClearBtn = rootView
        clearBtn = rootView?.findViewById<TextView>(R.id.clear_text_selected_locations)


        // CBS Onboarding stuff
        cbsOnboardingLayout = view.findViewById(R.id.cbs_onboarding_layout)
        cbsOnboardingView = view.findViewById(R.id.cbs_onboarding_view)
        cbsOnboardingLocationAContainer = view.findViewById(R.id.cbs_location_a_container)
        cbsOnboardingLocationBContainer = view.findViewById(R.id.cbs_location_b_container)
        closeCbsOnboardingView = view.findViewById(R.id.iv_close_cbs_onboarding)
        tvCbsOnboardingTitle = view.findViewById(R.id.tv_cbs_onboarding_heading)
        tvCbsOnboardingInfo = view.findViewById(R.id.tv_cbs_onboarding_info)
        cbsOnboardingNext = view.findViewById(R.id.tv_cbs_onboarding_next)
        cbsOnboardingSkip = view.findViewById(R.id.tv_cbs_onboarding_skip)


        threeDots = view.findViewById(R.id.dots_animation)
    }

    /**
     * Handles picker answers only with RESULT_OK, except a commute answer without OK, which still
     * hides the error when any commute place is set. Every OK answer ends with a price aggregate
     * refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // Agency picker: the picked list replaces the query's, is recorded by ids, published
            // and redrawn; a non-empty pick scrolls to the bottom after 100 ms and calls
            // logEventOnAgencySelected.
            if (requestCode == AddAgencyActivityRevision1.REQUEST_CODE_SELECT_AGENCY && intent?.extras != null) {
                if (intent.getParcelableArrayListExtra<Agency>("agency") != null) {
                    val agencyList = intent.getParcelableArrayListExtra<Agency>("agency")
                    viewModel.getPropertySearchQueryModel()?.agencyList =
                        agencyList

                    agencyList?.let {
                        hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] = viewModel.getAgencyIds(it)
                    }
                    viewModel.updatePostPropertySearchQueryModelJob()
                    addChildViewsToAgencyFlowLayout()
                    agencyList?.let {
                        if (it.isNotEmpty()) {
                            //Scroll to selected agencies
                            (getMainScroll()?.postDelayed({ mainScroll?.fullScroll(View.FOCUS_DOWN) }, 100L))
                            //Log analytics

                            logEventOnAgencySelected(it, GADataLayerEnums.FILTER_SCREEN)
                        }
                    }
                }
            }
            // The location picker's answer (300, as openLocationActivity asks): its added and
            // excluded locations become the query's, and the location chips are rebuilt from them.
            if (requestCode == 300 && intent != null) {
                // The picked locations are applied by the view model, then the chips are rebuilt
                // and price aggregates refresh.
                viewModel.applyPickedLocations(intent)
                addChildViewsFlowLayout()
            }
            // Commute picker: the title says which slot. The old place is removed first, the new
            // one stored, shown and its area fetched. An unknown title changes nothing; the error
            // hides once any place is set.
            if (requestCode == AddCommuteLocationActivity.REQUEST_CODE) {

                intent?.let { data ->
                    val locationTitle = data.getStringExtra("LOCATION_TITLE")
                    val selectedCommuteLocation: CommuteLocationInfo? =
                        data.getParcelableExtra("SELECTED_LOCATION")

                    when (locationTitle) {

                        CommuteLocationEnum.A.title -> {
                            viewModel.removeCommuteLocationA()

                            viewModel.getPropertySearchQueryModel()?.commuteLocationA =  selectedCommuteLocation
                            locationSelectionView?.setTextForLocA(
                                selectedCommuteLocation?.name,
                                true
                            )
                            fetchIsochronesAgainstLocation(selectedCommuteLocation, CommuteLocationEnum.A)

                        }

                        CommuteLocationEnum.B.title -> {
                            viewModel.removeCommuteLocationB()
                            viewModel.getPropertySearchQueryModel()?.commuteLocationB = selectedCommuteLocation

                            locationSelectionView?.setTextForLocB(
                                selectedCommuteLocation?.name,
                                true
                            )
                            fetchIsochronesAgainstLocation(selectedCommuteLocation, CommuteLocationEnum.B)
                        }

                    }
                }

                if ((viewModel.getPropertySearchQueryModel()?.commuteLocationA != null) || (viewModel.getPropertySearchQueryModel()?.commuteLocationB != null)) locationSelectionView?.hideCommuteLocationError()

            }


            // Keyword picker: a missing extra gives an empty list, which then replaces the
            // keywords.
            if (requestCode == AddKeywordsActivityBase.REQUEST_CODE) {
                val keywords = intent?.getStringArrayListExtra("selected_keywords")
                    ?: emptyList<String>()
                keywords?.let { list->

                    viewModel.keywordsList = list.toMutableList()
                    initKeywordLayoutRevision1(viewModel.keywordsList)
                    viewModel.propertySearchQueryModel.value?.keywords = viewModel.keywordsList
                    // onKeywordFilterAdded runs for each keyword on an IO coroutine, so overrides
                    // must not touch views.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.keywordsList.forEach {
                            onKeywordFilterAdded(it)
                        }
                    }
                    hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = TextUtils.join(";", viewModel.keywordsList)

                }
                keywordSelectionView?.updateKeywordsLayoutVisibility()

                viewModel.updatePostPropertySearchQueryModelJob()

            }

            viewModel.fetchPriceAggregateAlgolia(context)
        }
        else if (requestCode == AddCommuteLocationActivity.REQUEST_CODE){ // Hide the error once a commute location is set
            if (viewModel.getPropertySearchQueryModel()?.commuteLocationA!= null || viewModel.getPropertySearchQueryModel()?.commuteLocationB!= null) locationSelectionView?.hideCommuteLocationError()
        }
    }

    /**
     * Hides the keyboard, then closes by host: a smart share activity through the interface, a
     * FilterSearchActivity through onClose, else a FilterSearchBaseFragment parent; with none of
     * them nothing closes.
     */
    protected open fun onBackButtonClick() {

        Utils.hideSoftKeyboard(activity)
        if (activity is SmartShareActivity) {
            filterSearchInterface?.handleClose()
        } else if (activity is FilterSearchActivity<*>) {
            (activity as? FilterSearchActivity<*>)?.onClose(null)
        }
        else if (parentFragment is FilterSearchBaseFragment<*>) {
            (parentFragment as? FilterSearchBaseFragment<*>)?.onClose(null)
        }
    }

    /**
     * Records the area limits for events. The minimum is recorded only above 0 and rounded, so
     * 1250.6 gives "1251"; the maximum whenever its text differs from the max placeholder. Needs a
     * query, then refreshes price aggregates.
     */
    override fun onAreaSeekbarValueChanged(minValue: String?, maxValue: String?, fromUser: Boolean) {

        if (viewModel.getPropertySearchQueryModel() != null) {
            if (viewModel.propertySearchQueryModel.value?.areaMin ?: 0.0 > 0) {
                hashMapOfEvents[FiltersNameEnum.AREA_FILTER] =
                    viewModel.propertySearchQueryModel.value?.areaMin?.roundToInt().toString()
            }
            if (viewModel.propertySearchQueryModel.value?.areaMax.toString() != getString(R.string.STR_MAX_AREA)) {
                hashMapOfEvents[FiltersNameEnum.AREA_MAX_FILTER] =
                    viewModel.propertySearchQueryModel.value?.areaMax?.roundToInt().toString()
            }
            viewModel.fetchPriceAggregateAlgolia(context)
        }
    }

    /**
     * The host activity wins over the parent fragment when both could serve as the filter
     * interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterSearchInterface) {
            filterSearchInterface = (context as FilterSearchInterface)
        }
        else if (parentFragment is FilterSearchBaseFragment<*>) {
            filterSearchInterface = parentFragment as FilterSearchBaseFragment<*>
        }
    }

    /**
     * fromScreen falls back to SearchResultFragment's canonical name only when arguments exist but
     * lack the key; without arguments it stays empty. The parent's fab is disabled here, and
     * onDestroy enables it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Read arguments passed
        if (arguments != null) {
            fromScreen = requireArguments().getString(
                "from_screen_name",
                SearchResultFragment::class.java.canonicalName
            )
        }

        (parentFragment as? FilterSearchBaseFragment<*>)?.disableFabView()

    }

    /**
     * Starts a price aggregate fetch and the price observers as soon as the view exists, before
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        mView = super.onCreateView(inflater, container, savedInstanceState)

        viewModel.fetchPriceAggregateAlgolia(context)

        setupObservers()

        return mView
    }

    override fun onDestroy() {
        super.onDestroy()

        animationJob?.cancel()
        (parentFragment as? FilterSearchBaseFragment<*>)?.enableFabView()

    }

    fun onFailedToGetSearchResultCount() {
        showHideDotsAnimation(false)
    }

    /**
     * Records the price limits whose text differs from the min or max placeholder; does nothing
     * while detached.
     */
    override fun onPriceSeekbarValueChanged(minValue: String?, maxValue: String?, fromUser: Boolean) {
        if(isAdded) {
            if (viewModel.propertySearchQueryModel.value?.priceMin?.toString() != getString(
                    R.string.STR_MIN_PRICE
                )
            ) {
                hashMapOfEvents[FiltersNameEnum.PRICE_FILTER] =
                    viewModel.propertySearchQueryModel.value?.priceMin.toString()
            }
            if (viewModel.propertySearchQueryModel.value?.priceMax?.toString() != getString(
                    R.string.STR_MAX_PRICE
                )
            ) {
                hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER] =
                    viewModel.propertySearchQueryModel.value?.priceMax.toString()
            }
        }
    }

    /**
     * Setting a ViewStub visible inflates it and puts that section into the layout; residence type
     * is inflated only when enabled, since GONE leaves a stub uninflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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
        view.findViewById<ViewStub>(R.id.stub_residence_type_constraint_group)?.visibility = if (viewModel.isResidenceTypeFilterEnabled()) View.VISIBLE else View.GONE

        // initViews must follow the stub inflation and precede setViews, which reads its lateinit
        // views.
        initViews(view)
        setViews()
        if (viewModel.isAdvancedFiltersEnabled()) {
            advancedFilterSelectionView?.visibility = View.VISIBLE
        }
        btnBack?.setSafeClickListener { onBackButtonClick() }
        // Reset filters: sets the frequency for all purposes, drops the property type, resets to
        // the purpose defaults and clears the events, then redraws the unit title, TruCheck, beds,
        // baths, price and area.
        tvResetFilters?.setOnClickListener {

            viewModel?.setFrequencySelectedForAllPurpose()
            viewModel.getPropertySearchQueryModel()?.propertyType = null
            resetFilter()
            updateAreaUnitTitle()
            setTrucheckSwitch()
            setAttributesValues()
            // The coroutine waits for the publish job before redrawing locations and commute
            // views; the lines after it in this listener run without waiting.
            lifecycleScope.launch {
                viewModel?.updatePostPropertySearchQueryModelJob()?.join()
                checkGoogleMapOnNotNullLocation()
                locationSelectionView?.hideCommuteViewsOnResetFilters()
                truBrokerSortView?.toggleVisibility(false)
                truCheckSelectionView?.handleTruCheckVisibility(
                    true
                )
                onCommuteSearchToggled(false)
            }
            updatePriceAndAreaSelectionView(null, true)
            commuteCardSelectionView?.resetCommuteCard()
            locationSelectionView?.resetAllLocationButtons()
            locationSelectionView?.handleMapOverlayVisibility(false)

        }

        // The currency falls back to the repository's selected unit when the query has none.
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        var currencyInfo = propertySearchQueryModel?.currencyInfo
        if (currencyInfo == null) {
            currencyInfo = viewModel.currencyRepository.selectedCurrencyUnit
        }

        // Derive the parent type from the selected property type when none is set
        if (propertySearchQueryModel != null && propertySearchQueryModel.typeParentId == 0) {
            // A parent type of 0 is derived: commercial when the property type id equals the
            // commercial id, residential otherwise.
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

        // The product tier is cleared on every view creation.
        viewModel.getPropertySearchQueryModel()?.productTier = null
        updateAreaUnitTitle()
        setTrucheckSwitch()
        initTruBrokerSortView()
        if (currencyInfo != null) {
            currencyUnitTitleTv?.run {
                text = java.lang.String.format(
                    this@FilterFragmentRevision1.resources.getString(R.string.filter_unit_lbl),
                    currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
                )
            }

        }
        if (!viewModel.isSmartShareFlow()) {
            // Commute switch: toggles commute search and the off-plan sections, hides the dots
            // when off, swaps TruCheck and TruBroker and the down payment, and shows the travel
            // time bar when on.
            locationSelectionView?.commuteSwitchCallBack = { checked: Boolean ->
                viewModel.toggleCommuteSearch(checked)
                toggleOffPlanFilters()

                if (!checked) {
                    threeDots?.visibility = View.GONE
                }
                developerFirstSelectionView?.handleDeveloperFirstVisibility(checked)
                if (checked) {
                    truCheckSelectionView?.handleTruCheckVisibility(
                        false
                    )
                    truBrokerSortView?.toggleVisibility(false)
                } else {
                    truCheckSelectionView?.handleTruCheckVisibility(
                        true
                    )
                }
                handleDownPaymentVisibility(!checked)
                val hideCommuteCardContainer = if (context?.let {
                        // With daily rentals enabled the card flag is true only when commute is
                        // off and daily rent is not checked; without daily rentals, simply when
                        // commute is off.
                        viewModel.isDailyRentalPurposeEnabled(
                            it
                        )
                    } == true) {
                    !checked && !viewModel.isDailyRentalPurposeChecked(context)
                } else !checked
                commuteCardSelectionView?.handleCommuteCardVisibility(
                    hideCommuteCardContainer
                )
                if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != checked) {
                    // The hook fires only when the switch differs from the query's stored flag.
                    onCommuteSearchToggled(checked)
                }

                if (checked) {
                    // Turning commute on with any place already chosen starts contour sorting,
                    // checking A first and then B.
                    if (viewModel.getPropertySearchQueryModel()?.commuteLocationA?.let { it } != null) {
                        viewModel.startPropertyContourFilterSortTask()
                    } else {
                        if (viewModel.getPropertySearchQueryModel()?.commuteLocationB?.let { it } != null) viewModel.startPropertyContourFilterSortTask()
                    }
                }
                updateNoOfPropertiesSearchButton()
                commuteTravelTimeSelectionView?.handleCommuteTravelTimeVisibility(checked)
                if (checked) {
                    // shouldShowCbsOnboarding returns false, so the switch does not open the
                    // overlay.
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
        // The commute button takes the query's stored flag when the query has one.
        isChecked?.let { locationSelectionView?.setCommuteButtonState(it) }
        locationSelectionView?.commuteLocationAClickListener(
            this,
            getAddCommuteLocationActivityClassName()
        )
        locationSelectionView?.removeLocationAClickListener()
        locationSelectionView?.removeLocationBClickListener()
        // Removing place A cancels contour work and its map task, clears it, and then recounts
        // when B is also empty or restarts sorting for B.
        locationSelectionView?.onRemoveLocationACallBack = {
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
            getAddCommuteLocationActivityClassName()
        )
        // Removing place B mirrors A, recounting when A is empty.
        locationSelectionView?.onRemoveLocationBCallBack = {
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
            locationSelectionView?.setTextForLocB(
                viewModel.getPropertySearchQueryModel()!!.commuteLocationB.name,
                true
            )
        }
        commuteTravelTimeSelectionView?.travelTimeInfoCallBack = { onTravelTimeInfoClicked() }
        // Travel time changes update the query live; releasing reports the time and restarts
        // contour sorting.
        commuteTravelTimeSelectionView?.onProgressChangedCallBack = { value: Int ->
            viewModel.getPropertySearchQueryModel()?.travelTime = value
        }
        commuteTravelTimeSelectionView?.onStopTrackingTouchCallBack = { value: Int ->
            onCommuteTravelTimeSelected(value)
            viewModel.startPropertyContourFilterSortTask()
        }
        commuteTravelTimeSelectionView?.setTravelTimeSeekBarChangedListener(
            viewModel.getPropertySearchQueryModel(),
            viewModel.preferenceHandler
        )

        // An empty listener makes the overlay consume taps, so they do not reach the filters
        // beneath it.
        cbsOnboardingLayout?.setOnClickListener {

        }

        // Tapping the commute card turns the commute button on.
        commuteCardSelectionView?.commuteCardCallBack = {
            locationSelectionView?.setCommuteButtonState(true)
        }
        // Smart share with a property shows its type, purpose, location and a beds and baths line,
        // and hides the commute views.
        if (viewModel.isSmartShareFlow() && viewModel.smartShareProperty != null) {
            locationSelectionView?.handleCommuteViewsVisibility(false)
            val smartShareProperty = viewModel.smartShareProperty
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
            // Rooms 2 gives the number with the plural; rooms 0 or -1 with studio logic gives the
            // studio label; the baths text is then joined with ", ".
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
            // Outside smart share, commute views follow the resource flag.
            locationSelectionView?.handleCommuteViewsVisibility(resources.getBoolean(R.bool.is_commute_base_search_enabled))
            smartShareSelectionView?.visibility = View.GONE
        }


        // Sections are filled after the commute wiring, then the location and agency chips and the
        // count observers follow.
        initUI()
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        updateNoOfPropertiesSearchButton()

        // The revised price view gets the query and currency unit, plus callbacks returning the
        // live price state and query.
        if (viewModel.isFiltersRevision) {
            priceSelectionViewRev1?.initPriceSelectionV1(
                viewModel.getPropertySearchQueryModel(),
                viewModel.currencyRepository.currencyUnit
            )

            priceSelectionViewRev1?.getFilterPriceModelCallback = {
                viewModel.filterPriceState.value
            }

            priceSelectionViewRev1?.getPropertySearchQueryModelCallback = {
                viewModel.getPropertySearchQueryModel()
            }
            setAreaSliderRev1Value()

        } else {
            setPriceSliderValue()
            setAreaSliderValue()
        }

        // Commute views also need the remote config flag is_nbs_enabled; the container shows only
        // with it and commute search on.
        locationSelectionView?.handleLocationContainerVisibility(
            viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled ?: false
        )
        if (!viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled")) locationSelectionView?.handleCommuteViewsVisibility(
            false
        )
        locationSelectionView?.handleCommuteContainerVisibility(
            viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled")
                    && viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled
                    == true
        )
        // Smart share hides the commute card, commute views and the agency section.
        if (viewModel.isSmartShareFlow()) {
            commuteCardSelectionView?.handleCommuteCardVisibility(false)
            locationSelectionView?.handleCommuteViewsVisibility(false)
            agencySelectionView?.visibility = View.GONE
        } else {
            commuteCardSelectionView?.handleCommuteCardVisibility(viewModel.getCommuteCardVisibility())
            locationSelectionView?.handleCommuteContainerVisibility(
                (viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled")
                        && viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled
                        == true)
            )
        }

        // Once started, outside commute mode or in smart share, and not in projects view or a
        // result-opening case, previous applied filters are offered once per process through the
        // static IS_FIRST_TIME flag.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            if ((viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != true
                        || viewModel.isSmartShareFlow()) && !viewModel.isProjectsView() && !viewModel.isToOpenResultScreen()
            ) {
                if (viewModel.hasValidPreviousFilters() && FilterSearchBaseFragment.SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS) {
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
                        // The previous query's frequency is looked up; no match or a non-Int value
                        // gives 0, which is sent as YEARLY, ANY is sent as 0, and any other value
                        // as it is.
                        val rentFrequencyItem =
                            viewModel.getFrequencyList().firstOrNull { it.id == viewModel.getSelectedFrequencyId(
                                viewModel.previousSearchQueryModel
                            ) }
                        val selectedFrequency =
                            (rentFrequencyItem?.value?.takeIf { it as? Int != null } as? Int) ?: 0
                        bundle.putInt(
                            "selected_frequency",
                            if (selectedFrequency == 0) RentalFrequencyEnum.YEARLY.value else {
                                if (selectedFrequency != RentalFrequencyEnum.ANY.value) {
                                    selectedFrequency
                                } else {
                                    0
                                }
                            }
                        )
                        bottomSheet.arguments = bundle
                        bottomSheet.listener = PreviousAppliedFiltersListenerRevision1(this@FilterFragmentRevision1)
                        // The sheet shows after 200 ms, and only if the fragment is still
                        // attached.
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

        // Developer-first sorting shows only when the view model allows it.
        developerFirstSelectionView?.visibility = if (viewModel.shouldShowDeveloperFirstSort().not()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        developerFirstSelectionView?.setDeveloperFirstButtonState(
            viewModel.getPropertySearchQueryModel()?.sort == Configuration.DEVELOPER_FIRST
        )
        // The toggle switches the sort between DEVELOPER_FIRST and POPULARITY and publishes the
        // query.
        developerFirstSelectionView?.developerFirstCallBack = {
            viewModel.getPropertySearchQueryModel()?.sort = if (it) {
                Configuration.DEVELOPER_FIRST
            } else {
                Configuration.POPULARITY
            }
            viewModel.updatePostPropertySearchQueryModelJob()
        }
        developerFirstSelectionView?.setDeveloperFirstClickListener()

        // Each query change rechecks TruBroker visibility and its checked state.
        viewModel.propertySearchQueryModel.observe(viewLifecycleOwner, {

            if (canShowTruBrokerFirstSort()) {
                truBrokerSortView?.toggleVisibility(true)
                truBrokerSortView?.setChecked(it.sort == Configuration.TRU_BROKER_SORT)
            } else {
                truBrokerSortView?.toggleVisibility(false)
            }
        })

    }

    /**
     * Opens the location picker only under a FilterSearchBaseFragment parent; onLocationOpen runs
     * either way.
     */
    fun openLocationActivity(view: View) {
        if (parentFragment != null && parentFragment is FilterSearchBaseFragment<*>) {
            openLocationActivity()
        }
        onLocationOpen()
    }

    /**
     * Clears the whole query to defaults: locations, keywords, agencies outside smart share,
     * purpose, parent type, all selections, sort, TruCheck, area, price, frequency and commute
     * data. It then publishes, resets ads and shows a toast.
     */
    open fun resetValues(view: View?) {
        // The tapped view briefly dims to 0.8 alpha as tap feedback.
        val animation = AlphaAnimation(1F, 0.8F) // Dim the tapped view slightly
        view?.startAnimation(animation)
        val mainScroll = this.mainScroll
        mainScroll?.scrollTo(0, 0)

        viewModel.propertySearchQueryModel.value?.apply {
            locationList = arrayListOf()
            excludedLocationsList = arrayListOf()
            keywords = arrayListOf()
        }

        locationSelectionView?.removeAllItems()
        locationSelectionView?.handleRecyclerViewVisibility(false)
        agencySelectionView?.removeAllItems()
        agencySelectionView?.hideAgencyRecyclerView()
        if(!viewModel.isSmartShareFlow()) viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        // Listings view resets through the purpose view; other views reset the query with the sale
        // purpose.
        if (viewModel.isListingsView()) {
            purposeSelectionView?.resetToDefaultValues(viewModel.getPropertySearchQueryModel())
        } else {
            viewModel.getPropertySearchQueryModel()?.resetDefaultValues(PurposeEnum.for_sale.value)
        }
        // Reset the property type after the purpose reset
        val defaultParentType = viewModel.getDefaultParentPropertyTypeId(requireContext())
        // The parent type is reset after the purpose, picking its tab by the default parent type
        // id.
        viewModel.getPropertySearchQueryModel()?.typeParentId = defaultParentType
        if (defaultParentType == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            resetParentPropertyType(R.id.residential_rb)
        } else {
            resetParentPropertyType(R.id.commercial_rb)
        }
        propertyTypeSelectionView?.clearPropertyTypeSelection()
        bedsSelectionView?.clearBedsSelection()
        bathsSelectionView?.clearBathsSelection()
        advancedFilterSelectionView?.clearAdvancedFilters()
        furnishingStatusSelectionView?.clearFurnishingStatus()
        completionStatusSelectionView?.clearCompletionStatus()
        residenceTypeSelectionView?.clearResidenceType()
        // The older view pair is rebuilt and reset; the revised filter resets only its area view
        // here.
        if(!viewModel.isFiltersRevision) {
            setPriceSliderValue()
            priceSelectionView?.resetPriceValues()
            setAreaSliderValue()
            areaSelectionView?.resetAreaRangeValues()
        } else {
            setAreaSliderRev1Value()
            areaSelectionViewRev1?.resetAreaRangeValues()
        }
        viewModel.getPropertySearchQueryModel()?.agencyTier = null
        viewModel.getPropertySearchQueryModel()?.productTier = null
        intializeFrequencyAdapter()
        viewModel.preferenceHandler.lastSelectedSort = Configuration.POPULARITY
        viewModel.propertySearchQueryModel.value?.apply {
            sort = Configuration.POPULARITY
            isTrucheckEnabled = false
            truCheckSelectionView?.setTruCheckToggleState(isTrucheckEnabled)
            isVideoAdsEnabled = false
            isVerifiedEnabled = false
            isVerifiedEnabled = false
            areaMax = 0.0
            areaMin = 0.0
            priceMax = 0L
            priceMin = 0L
            advancedFilter = ""
            furnishingStatus = ""
            // Completion goes to ALL only with buy as the default purpose and outside projects
            // view.
            if (resources.getBoolean(R.bool.IS_PURPOSE_BUY_DEFAULT) && !viewModel.isProjectsView()) completionStatus = CompletionStatusEnum.ALL.value
            frequency = Configuration.defaultRentalFrequency
        }
        viewModel.resetCommuteData()
        locationSelectionView?.setTextForLocA("", false)
        locationSelectionView?.setTextForLocB("", false)
        commuteTravelTimeSelectionView?.setTravelTimeSeekBarProgess()
        //Clear Keyword Data
        keywordSelectionView?.removeAllItems()
        keywordSelectionView?.updateKeywordsLayoutVisibility()
        resetOffPlanFilters()

        // Revised price view: the fields are cleared and the slider set from the query prices,
        // using the adjusted max when the query max is null.
        if(viewModel.isFiltersRevision) {
            priceSelectionViewRev1?.resetPriceEditTextV1()
            priceSelectionViewRev1?.updatePriceSelectionV1((viewModel.getPropertySearchQueryModel()?.priceMin?:0).toFloat(),
                (viewModel.getPropertySearchQueryModel()?.priceMax?:(viewModel.filterPriceState.value as FilterPriceModel).adjustedMax).toFloat(), viewModel.filterPriceState.value as FilterPriceModel)
            viewModel.fetchPriceAggregateAlgolia(context)
        }
        resetDownPaymentValues()
        viewModel.updatePostPropertySearchQueryModelJob()
        resetAds()
        onResetFilters()
        onResetClickFilters()
        Toast.makeText(
            context,
            getString(R.string.STR_FIELDS_RESET),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Hidden baths lose their selection; a commercial parent type then hides them in any case.
     */
    open fun setBathsVisibility(isVisible: Boolean) {
        bathsSelectionView?.setBathsVisibility(mainScroll?.getChildAt(0), isVisible)
        if (!isVisible) clearBathsSelection()
        hideBathOnParentType()
    }

    /**
     * Beds follow the same rule as baths.
     */
    open fun setBedsVisibility(isVisible: Boolean) {
        bedsSelectionView?.setBedsVisibility(mainScroll?.getChildAt(0), isVisible)
        if (!isVisible) clearBedsSelection()
        hideBedOnParentType()
    }

    /**
     * Does nothing in the revised filter.
     */
    open fun setPriceSliderValue() {
        if (viewModel.isFiltersRevision) return
        priceSelectionView?.setPriceRange(viewModel.propertySearchQueryModel, viewModel.currencyRepository, viewModel.getPropertySearchQueryModel()?.currencyInfo ?:
        viewModel.currencyRepository.getSelectedCurrencyUnit())
        priceSelectionView?.setScrollToViewListener(this)
        priceSelectionView?.setInteractionListener(this)
    }

    /**
     * Set Price selected and values if set
     */
    fun setPriceViews() {
        // Binds the older price view to the query: range, slider listeners, typed field listeners
        // and focus, using the query's currency or the repository's selected one.
        priceSelectionView?.apply {
            setPriceSliderRangeEnum(
                    viewModel.getPropertySearchQueryModel(),
                    viewModel.getPropertySearchQueryModel()?.currencyInfo ?: viewModel.currencyRepository.getSelectedCurrencyUnit()
            )
        }
        priceSelectionView?.setCustomRangeSeekbarListenerPost(viewModel.propertySearchQueryModel)
        priceSelectionView?.setCustomRangeSeekbarListenerRealTime(viewModel.propertySearchQueryModel)
        priceSelectionView?.addMinEditTextChangeListener(viewModel.propertySearchQueryModel, viewModel.getPropertySearchQueryModel()?.currencyInfo
                ?: viewModel.currencyRepository.getSelectedCurrencyUnit(), viewModel.currencyRepository)
        priceSelectionView?.addMaxEditTextChangeListener(viewModel.propertySearchQueryModel, viewModel.getPropertySearchQueryModel()?.currencyInfo
                ?: viewModel.currencyRepository.getSelectedCurrencyUnit(), viewModel.currencyRepository)
        priceSelectionView?.setFocusChangedListenerOnMinMaxEditText(viewModel.propertySearchQueryModel)
    }

    /**
     * Runs only with an area view and when the view model reports area values changed; the range
     * then reloads and the limits go to 0.
     */
    protected open fun updateAreaRangeSlider() {

        if (areaSelectionView != null && viewModel.updateAreaValues()) {
            areaSelectionView?.setAreaRange(viewModel.propertySearchQueryModel, viewModel.areaRepository)
            resetAreaUnitValues()
        }
    }

    protected open fun updateAreaRangeRev1Slider() {

        if (areaSelectionViewRev1 != null && viewModel.updateAreaValues()) {
            areaSelectionViewRev1?.setAreaRange(viewModel.propertySearchQueryModel, viewModel.areaRepository)
            resetAreaUnitValues()
        }
    }

    /**
     * Updates No of properties present on search button
     */
    @SuppressLint("SetTextI18n")
    open fun updateNoOfPropertiesSearchButton() {
        // Smart share shows the plain label without counting.
        if (viewModel.isSmartShareFlow()) {
            getSearchTv()?.text = getString(R.string.show_properties)
            return
        }
        // Counting depends on a resource flag. Each observer is removed before observing again,
        // because LiveData rejects one observer on two lifecycle owners; this also avoids
        // duplicates on repeated calls.
        when (resources.getBoolean(R.bool.enable_filter_search_property_count)) {
            true -> {
                // The view model decides whether the new or the old property count observer is used
                if (viewModel.useNewNumberPropertiesObserver()) {
                    viewModel.numberOfPropertiesLiveData.removeObserver(numberOfProperties)
                    viewModel.numberOfPropertiesLiveData.observe(viewLifecycleOwner, numberOfProperties)
                } else {
                    viewModel.noOfPropertiesLiveData.removeObserver(noOfPropertiesObserver)
                    viewModel.noOfPropertiesLiveData.observe(viewLifecycleOwner, noOfPropertiesObserver)
                }

                viewModel.numberOfCommutePropertiesLiveData.removeObserver(numberOfCommutePropertiesObserver)
                viewModel.numberOfCommutePropertiesLiveData.observe(viewLifecycleOwner, numberOfCommutePropertiesObserver)
            }
            else -> {
                showHideDotsAnimation(false)
                getSearchTv()?.text = getString(R.string.show_properties)
            }
        }
    }

    /**
     * Shows selected property type
     * @param propertyTypes: List<PropertyTypeInfo>?
     */
    fun updatePropTypeAdapter(propertyTypes: List<PropertyTypeInfo>?) {
        // -1 is passed when no property type is selected.
        val propTypeSelected = viewModel.getPropertySearchQueryModel()?.propertyType?.typeId ?: -1
        propertyTypeSelectionView?.setPropertyTypeData(propTypeSelected, propertyTypes)
    }

    /**
     * Shows a snackbar with the given message
     * @param message: String?
     */
    fun showSnack(message: String?) {
        // Short snack at the bottom of the main scroll view, only while attached.
        if (context != null) {
            AppAlerts.showSnackBarWithoutAction(
                    getMainScroll(), context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM)
        }
    }

    /**
     * Updates area unit title
     */
    @SuppressLint("SetTextI18n")
    open fun updateAreaUnitTitle() {
        // Nothing happens without an area unit; otherwise the title and the query's unit are set.
        val areaInfo = viewModel.getAreaUnitForSearch()
        areaInfo?.let { info ->
            areaUnitTitleTv?.text = java.lang.String.format(resources.getString(R.string.filter_unit_lbl),
                    viewModel.getAreaUnitTitle(info))
            viewModel.getPropertySearchQueryModel()?.setAreaInfo(info)
            // The query is published only when the view model reports that the area values
            // changed.
            if (viewModel.updateAreaValues()) {
                viewModel.updatePostPropertySearchQueryModelJob()
            }
        }
    }

    /**
     * Stores the unit as the repository default and on the query.
     */
    open fun updateSelectedAreaUnit(areaUnit: AreaUnitInfo?) {
        viewModel.areaRepository.setDefaultSelectedAreaUnit(areaUnit)
        viewModel.getPropertySearchQueryModel()?.setAreaInfo(areaUnit)
    }

    /**
     * Empty hooks for subclasses, from here to the end of the class.
     */
    protected open fun resetDownPaymentValues() {

    }

    open fun logEventOnAgencySelected(selectedAgencies: List<Agency>, interactedFrom: GADataLayerEnums){

    }

    @CallSuper
    open fun setPriceSliderAndAreaTiles() {

    }

    fun setPropertyTypeSelectionView(propertyTypeSelectionView: PropertyTypeSelectionView?) {
        this.propertyTypeSelectionView = propertyTypeSelectionView
    }

    protected fun setPurposeSelectionView(purposeSelectionView: PurposeSelectionView?) {
        this.purposeSelectionView = purposeSelectionView
    }

    protected fun setResidenceTypeSelectionView(residenceTypeSelectionView: ResidenceTypeSelectionView?) {
        this.residenceTypeSelectionView = residenceTypeSelectionView
    }

    protected open fun onPropertySearchQueryModelUpdated() {

    }

    protected fun setToolbar(toolbar: View?) {
        this.toolbar = toolbar
    }

    protected fun setTruCheckSelectionView(truCheckSelectionView: TruCheckSelectionView?) {
        this.truCheckSelectionView = truCheckSelectionView
    }

    protected fun setTruBrokerSortView(truBrokerSortView: TruBrokerSortView?) {
        this.truBrokerSortView = truBrokerSortView
    }

    open fun setSearchTv(searchTv: TextView?) {
        this.searchTv = searchTv
    }

    open fun setThreeDots(threeDots: LoadingDots?) {
        this.threeDots = threeDots
    }

    /**
     * Reset event parameters: every filter value recorded so far, by filter name.
     */
    private val resetFilterEventMap: Bundle
        get() = Bundle().apply {
            // Example: BEDS_FILTER mapped to "2,3" gives a Bundle with key BEDS_FILTER and value
            // "2,3".
            hashMapOfEvents.forEach { (filter, value) -> putString(filter.name, value) }
        }

    /**
     * Hands the event to the screen hosting the filter, which reports the collected events.
     */
    private fun sendEvent(params: Bundle?, eventName: EventName) {
        (parentFragment?.parentFragment as? TalkativeFragment<*>)?.addRemoveButtonClickEventsMap(
            eventName.name, params, eventName)
    }

    /**
     * Empties the selected locations of the query and publishes it.
     */
    private fun clearLocationSelection() {
        // Only the query and the event change; the location chips are not redrawn here.
        viewModel.getPropertySearchQueryModel()?.locationList?.clear()
        hashMapOfEvents[FiltersNameEnum.LOC_NAME] = ""
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    /**
     * After a reset the reset and clear buttons follow the commute state of the new query.
     */
    private fun applyResetFilterBehaviourForCommuteMode() {
        onCommuteSearchToggled(viewModel.isCommuteBasedSearchEnabled())
        handleResetBtnAndMargins()
    }

    /**
     * Top of the sale price range, the upper end of the price slider.
     */
    private val salesMax: Long
        get() = viewModel.filterPriceState.value.endPrice

    /**
     * Publishes the query once the price slider has been released.
     */
    private fun applyPriceChange() {
        // Records an empty string for each limit when there is no query.
        hashMapOfEvents[FiltersNameEnum.PRICE_FILTER] = viewModel.getPropertySearchQueryModel()?.priceMin?.toString() ?: ""
        hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER] = viewModel.getPropertySearchQueryModel()?.priceMax?.toString() ?: ""
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    /**
     * Puts the query back to the defaults of its current purpose and forgets the recorded events.
     */
    private fun resetFilter() {
        // Resets with the query's own purpose, so the purpose itself is kept.
        viewModel.getPropertySearchQueryModel()?.let { it.resetDefaultValues(it.purpose) }
        hashMapOfEvents.clear()
    }

    /**
     * Shows the query's beds, baths, price and area on their selection views again.
     */
    private fun setAttributesValues() {
        setBedsAdapter()
        setBathsAdapter()
        setPriceSliderValue()
        updateAreaRangeSlider()
    }

    /**
     * A price range picked on the price unit selector goes on the query, which is then published.
     */
    private fun onPriceUnitSelected(area: FilterDecimalAreaModel.Area?) {
        // Example: area 1500000.0 to 3000000.0 gives priceMin 1500000 and priceMax 3000000; a null
        // area gives 0 and 0, meaning no limits.
        val queryModel = viewModel.getPropertySearchQueryModel() ?: return
        queryModel.priceMin = area?.min?.toLong() ?: 0L
        queryModel.priceMax = area?.max?.toLong() ?: 0L
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    /**
     * An area range picked on the area unit selector goes on the query, which is then published.
     */
    private fun onAreaUnitSelected(area: FilterDecimalAreaModel.Area?) {
        val queryModel = viewModel.getPropertySearchQueryModel() ?: return
        // Example: area 50.5 to 200.0 becomes areaMin 50.5 and areaMax 200.0; a null area gives
        // 0.0 and 0.0.
        queryModel.areaMin = area?.min ?: 0.0
        queryModel.areaMax = area?.max ?: 0.0
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    /**
     * After a reset the selected-locations list is shown only while the query still has a
     * location.
     */
    private fun checkGoogleMapOnNotNullLocation() {
        // The list shows only while the query still holds a location.
        locationSelectionView.handleRecyclerViewVisibility(!viewModel.getPropertySearchQueryModel()?.locationList.isNullOrEmpty())
    }

    /**
     * Moves the price slider to the given model's prices (the query's when null) and redraws the
     * area range; with resetValues the typed price fields are cleared first.
     */
    private fun updatePriceAndAreaSelectionView(model: PropertySearchQueryModel?, resetValues: Boolean) {
        // Only the older price view is reset; a query max of 0 or null uses the state's
        // adjustedMax, so max 0 with adjustedMax 5000000 gives 5000000.
        val queryModel = model ?: viewModel.getPropertySearchQueryModel()
        if (resetValues) {
            priceSelectionView?.resetPriceValues()
        }
        val priceModel = viewModel.filterPriceState.value
        priceSelectionViewRev1?.updatePriceSelectionV1(
            queryModel?.priceMin?.toFloat() ?: 0f,
            queryModel?.priceMax?.takeIf { it > 0 }?.toFloat() ?: priceModel.adjustedMax,
            priceModel
        )
        updateAreaRangeSlider()
    }

    open fun setTvResetFilters(tvResetFilters: TextView?) {
        this.tvResetFilters = tvResetFilters
    }

    // Getters
    open fun roomId() = 0

    private fun onResetClickFilters() {

    }

    open fun onResetFilters() {

    }

    open fun handleDownPaymentVisibility(isVisible: Boolean) {

    }

    protected open fun resetOffPlanFilters() {

    }

    open fun toggleOffPlanFilters(isVisible: Boolean) {

    }

    open fun toggleOffPlanFilters() {

    }

    open fun showHideProjectsTab(isVisible: Boolean) {

    }

    /**
     * Starts the multi-select location picker with request code 300 and the current locations,
     * exclusions, city and types; its answer returns to onActivityResult under 300.
     */
    private fun openLocationActivity() {
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()

        AddLocationActivityRevision1.IntentBuilder()
                .isSingleSelection(false)
                .isShowPropertyCount(resources.getBoolean(R.bool.is_show_property_count))
                .view(null, true, requireActivity())
                .propertySearchQueryModel(propertySearchQueryModel)
                .selectedCity(viewModel.getSelectedCity())
                .selectedLocations(propertySearchQueryModel?.locationList as ArrayList<LocationInfo>?)
                .excludedLocations(propertySearchQueryModel?.excludedLocationsList as ArrayList<LocationInfo>?)
                .requestCode(300)
                .isExcludingLocations(viewModel.excludedLocationsCount() > 0)
                .showExcludeLocationCell(true)
                .locationTypesToShow(viewModel.getLocationTypesToShow() as ArrayList<Int>)
                .locationPurpose(viewModel.locationPurpose)
                .fromScreen("filter_search")
                .start(this.requireActivity(), 300, requireContext(),
                        getAddLocationRev1ClassName())
    }

    /**
     * Returns false for every call.
     */
    private fun shouldShowCbsOnboarding() = false

    // Open Activity Callbacks
    open fun onLocationOpen() {}

    /**
     * Empty hooks that subclasses override for analytics or extra behaviour; each is called from
     * the matching action above.
     */
    open fun onPropertyTypeSelected(propertyType: PropertyTypeInfo?) {}

    open fun onPropertyPurposeSelected() {}

    // Common Callbacks, empty unless a subclass needs them
    open fun onBedFilterSelected() {}

    open fun onBathFilterSelected() {}

    open fun onAgencyScreenOpen() {}

    open fun onTravelTimeInfoClicked() {}

    open fun onShowResult() {}

    open fun onAdvanceFilterSelected() {}

    open fun onKeywordFilterAdded(input: String) {}

    open fun onAgencyRemoved(agency: Agency) {}

    open fun onAgencyCleared() {}

    open fun onAgencySelected(agencies: List<Agency>) {}

    open fun onCommuteLocationSelected(commuteLocationEnum: CommuteLocationEnum, locationName: String) {}

    open fun onCommuteSearchToggled(enable: Boolean) {}

    open fun onCommuteTravelTimeSelected(selectedTime: Int) {}

    open fun onPreviousAppliedFilterBottomSheetShown() {}

    open fun onApplyPreviousAppliedFilters() {}

    open fun onDismissPreviousAppliedFiltersBottomSheet() {}

    open fun navigateBackToHome() {}

    open fun logFilterChangedEvent(hashMapOfEvents: HashMap<FiltersNameEnum, String>) {}

    // Class names, open for subclasses to override
    open fun getAddLocationClassName(): Class<out AddLocationActivity<*>> = AddLocationActivity::class.java

    /**
     * Activity classes the pickers start; subclasses return their own subclasses.
     */
    open fun getAddLocationRev1ClassName(): Class<out AddLocationActivityRevision1<*>> = AddLocationActivityRevision1::class.java

    open fun getAddKeyWordsActivityClass(): Class<out AddKeywordsActivityBase<*>> = AddKeywordsActivityBase::class.java

    open fun getAddCommuteLocationActivityClassName(): Class<out AddCommuteLocationActivity<*>> = AddCommuteLocationActivity::class.java

    open fun getAddAgencyRevision1Class(): Class<out AddAgencyActivityRevision1<*>> = AddAgencyActivityRevision1::class.java

    open fun getSelectCityClassName(): Class<out SelectCityActivity<*>> = SelectCityActivity::class.java

    /**
     * Unchecked cast from the base view model class to VM.
     */
    override fun getViewModel(): Class<VM> = SearchResultsViewModelBase::class.java as Class<VM>

    override fun onPopularAreaItemDataChanged(popularAreaItemList: HashMap<String, ArrayList<PopularAreaRangeItem>>?) {

    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    override fun isToUseActivityContext() = true

}
