package com.talrinia.browselisting.listing.ui.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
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
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.loadingdots.LoadingDots
import com.talrinia.locations.model.CommuteLocationEnum
import java.util.HashMap
import java.util.Locale
import animation.PriceScalingJob
import timber.log.Timber

open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {
    companion object {
        val TAG: String = FilterFragmentRevision1::class.java.simpleName
        const val LISTING_PAGETYPE = "listing_pagetype"
        const val PREVIOUS_SEARCH_QUERY_MODEL = "previous_search_query_model"
        const val PRIMARY_CATEGORY_PARENT_ID = 1
        const val KEY_SCREEN_NAME = "from_screen_name"
        const val ENABLE_TRU_BROKER_FIRST = "enable_tru_broker_first"
    }

    private var filterSearchInterface: FilterSearchInterface? = null
    private lateinit var purposeSelectionView: PurposeSelectionView
    private lateinit var propertyTypeSelectionView: PropertyTypeSelectionView
    private lateinit var residenceTypeSelectionView: ResidenceTypeSelectionView
    private var bedsSelectionView: BedsSelectionView? = null
    private var bathsSelectionView: BathsSelectionView? = null
    private lateinit var areaSelectionView: AreaSelectionView
    private lateinit var areaSelectionViewRev1: AreaSelectionViewRev1
    lateinit var priceSelectionView: PriceSelectionView
    protected var priceSelectionViewRev1: PriceSelectionViewRev1? = null
        private set
    private lateinit var keywordSelectionView: KeywordsSelectionView
    private var smartShareSelectionView: SmartShareSelectionView? = null
    private  var agencySelectionView: AgencySelectionView? = null
    var developerFirstSelectionView: DeveloperFirstSelectionView? = null
    private  var truBrokerSortView: TruBrokerSortView? = null
    private lateinit var furnishingStatusSelectionView: FurnishingStatusSelectionView
    private var completionStatusSelectionView: CompletionStatusSelectionView? = null
    private lateinit var truCheckSelectionView: TruCheckSelectionView
    var frequencySelectionView: FrequencySelectionView? = null
    private  var advancedFilterSelectionView: AdvancedFilterSelectionView? = null
    private  var commuteCardSelectionView: CommuteCardSelectionView? = null
    private  var commuteTravelTimeSelectionView: CommuteTravelTimeSelectionView? = null
    /**
     * Updates the search button only for commute-based searches. Regular searches are handled by
     * the two observers below, so this one returns at once otherwise.
     */
    private val numberOfCommutePropertiesObserver = Observer<ApiResult<Int>> {
        if (viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled() != true) {
            return@Observer
        }
        // With commute search on but neither location chosen there is nothing to count. The button
        // falls back to the generic label and the dots stop.
        if (viewModel.propertySearchQueryModel?.commuteLocationA == null && viewModel.propertySearchQueryModel?.commuteLocationB == null) {
            getSearchTv()?.text = getString(R.string.show_properties)
            showHideDotsAnimation(false)
            return@Observer
        }
        when (it) {
            is ApiSuccess -> {
                val totalProperties = it.data
                if (viewModel.isFiltersRevision())
                    // The price bar highlight needs the current step size. This assumes
                    // filterPriceState already holds a FilterPriceModel; otherwise the cast
                    // throws.
                    priceSelectionViewRev1?.highlightPriceBarAgainstPositivePropertyCount(
                        totalProperties,
                       (viewModel.filterPriceState.value as FilterPriceModel).stepSize )
                // A count of -1 means no usable total. In that case the generic label is shown
                // instead of a formatted count.
                if (totalProperties != -1) {
                    // The count is formatted with the user's chosen language locale, not the
                    // device default, so digits match the app language.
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
                // Any non-success result, such as loading or an error, blanks the label and shows
                // the loading dots in its place.
                getSearchTv()?.text = ""
                showHideDotsAnimation(true)
            }
        }
    }

    /**
     * Handles plain integer counts for non-project, non-commute searches. A null query model also
     * ends the observer early through the elvis return.
     */
    private val noOfPropertiesObserver = Observer<Int> {
        if (viewModel.isProjectsView()
            || (viewModel.propertySearchQueryModel
                ?: return@Observer).isCommuteBasedSearchEnabled()
        ) {
            return@Observer
        }
        // The price bar is only highlighted in the filters revision, and only when a count
        // actually arrived.
        if(viewModel.isFiltersRevision() && it != null)
         priceSelectionViewRev1?.highlightPriceBarAgainstPositivePropertyCount(it,(viewModel.filterPriceState.value as FilterPriceModel).stepSize)
        getSearchTv()?.text = String.format(
            getString(R.string.filter_search_btn_property_count), it?.let { count ->
                (viewModel as SearchResultsViewModelBase).getSearchTextString(count)
            }
        )
        showHideDotsAnimation(false)
    }

    /**
     * Same guards as noOfPropertiesObserver, but for a result wrapper. Loading shows the dots; an
     * error restores the generic label.
     */
    private val numberOfProperties = Observer<ApiResult<Int>> {
        if (viewModel.isProjectsView()
            || (viewModel.propertySearchQueryModel
                ?: return@Observer).isCommuteBasedSearchEnabled()
        ) {
            return@Observer
        }
        when (it) {
            is ApiLoading -> showHideDotsAnimation(true)
            is ApiError -> {
                showHideDotsAnimation(false)
                getSearchTv()?.text = getString(R.string.show_properties)
            }
            is ApiSuccess -> {
                if (viewModel.isFiltersRevision())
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
    private var mView: View? = null
    private var threeDots: LoadingDots? = null
    private lateinit var mainScroll: ScrollView
    private var searchTv: TextView? = null
    private var clearBtn: TextView? = null
    private var resetTv: TextView? = null
    private var ccClearBtn: View? = null
    private var toolbar: View? = null
    private var btnBack: View? = null
    private var buttonContainer: View? = null
    private lateinit var locationSelectionView: LocationSelectionView
    private lateinit var currencyUnitTitleTv: TextView
    private lateinit var areaUnitTitleTv: TextView

    private lateinit var cbsOnboardingView: View
    private var cbsOnboardingLayout: View? = null
    private lateinit var cbsOnboardingLocationAContainer: View
    private lateinit var cbsOnboardingLocationBContainer: View
    private lateinit var closeCbsOnboardingView: View
    private lateinit var tvCbsOnboardingInfo: TextView
    private lateinit var tvCbsOnboardingTitle: TextView
    private lateinit var cbsOnboardingSkip: TextView
    private lateinit var cbsOnboardingNext: TextView
    private lateinit var tvResetFilters: TextView

    private var animationJob: PriceScalingJob? = null
    private var fromScreen: String? = ""
    private var onboardingStep: Int = 1

    private var lastSelectedPurpose: String = ""

    private var hashMapOfEvents : HashMap<FiltersNameEnum,String> = HashMap()

    fun showHideDotsAnimation(show: Boolean) {
        // While the commute onboarding overlay is visible, the button and dots are left as they
        // are, so count updates cannot change them underneath the overlay.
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
     * Clears both the on-screen selection and the query model, so the next search does not keep
     * stale bed filters.
     */
    private fun clearBedsSelection() {
        bedsSelectionView?.clearBedsSelection()
        viewModel.propertySearchQueryModel?.beds?.clear()
    }

    private fun clearBathsSelection() {
        bathsSelectionView?.clearBathsSelection()
        viewModel.propertySearchQueryModel?.baths?.clear()
    }

    /**
     * Applies the filters first, then records the save button click on the grandparent fragment.
     * This assumes the grandparent is a TalkativeFragment; otherwise the cast throws.
     */
    fun saveFiltersAfterChange() {
        filterSearchInterface?.applyFilters()

        (requireParentFragment().requireParentFragment() as TalkativeFragment<VM>
                )
            .addRemoveButtonClickEventsMap(
                ButtonName.FILTER_SAVE_BTN.name,
                null, EventName.BTNCLICK_EVENT)
    }


    private fun setViews() {
        searchTv?.setOnClickListener {
            // Purpose selection is cleared and both unit titles are made visible again before the
            // search is applied.
            purposeSelectionView.clearPurposeSelection()
            areaUnitTitleTv.visibility = View.VISIBLE
            currencyUnitTitleTv.visibility = View.VISIBLE
            KeyboardUtils.hideKeyboard(requireActivity())
            if (viewModel.isProjectsView()) {
                filterSearchInterface?.applyFilters()
            } else {
                (this.requireParentFragment() as? FilterSearchBaseFragment)?.fromScreen?.let {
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

            // A second click event is logged carrying the button's current text, for example a
            // formatted property count.
            getSearchTv()?.text?.let {
                val parmBundle = Bundle();
                parmBundle.putString("event_search_btn_text",it.toString())
                (requireParentFragment().requireParentFragment() as TalkativeFragment<VM>
                        ).addRemoveButtonClickEventsMap(
                    ButtonName.FILTER_SAVE_BTN.name,
                    parmBundle, EventName.BTNCLICK_EVENT)
            }

        }
        threeDots?.setOnClickListener {
            clearLocationSelection()
        }

        clearBtn?.setOnClickListener {
            //clear focus from edit text on clear button click
            locationSelectionView.binding.getRoot().clearFocus();
            if (viewModel.isProjectsView()) {
                filterSearchInterface?.applyDefaultFilters()
            } else {
                (this.requireParentFragment() as? FilterSearchBaseFragment)?.fromScreen?.let {
                    if(it == FiltersNameEnum.SAVE_SEARCH_QUERY.name)
                        filterSearchInterface?.applyDefaultFiltersDialogMode()
                    else if(it == FiltersNameEnum.SAVE_CBS.name)
                        filterSearchInterface?.applyDefaultFiltersWithLocationHisID()
                    else
                        sendEvent(resetFilterEventMap,EventName.FILTER_RESET_EVENT)
                } ?: sendEvent(resetFilterEventMap,EventName.FILTER_RESET_EVENT)
            }
            // Runs after the reset so visibility and margins reflect the new query state.
            handleResetBtnAndMargins()
        }
        cbsOnboardingNext.setOnClickListener {
            (viewModel as SearchResultsViewModelBase).logCbsFilterOnboardingSkipNextEvent("next",onboardingStep)
            // Step 3 is the last onboarding step. Finishing it marks onboarding as already shown
            // and closes the overlay, and the step counter is still advanced afterwards.
            if (onboardingStep == 3) {
                viewModel.filterHistoryLiveData.value = viewModel.filterHistoryLiveData?.value?.apply {
                    isCBSOnBoardingFirstTimeShow = false
                }
                closeCbsOnboarding("btn_click",onboardingStep)
            }
            adjustCbsOnboardingLayout(++onboardingStep)
        }

        cbsOnboardingSkip.setOnClickListener {
            (viewModel as SearchResultsViewModelBase).logCbsFilterOnboardingSkipNextEvent("skip",onboardingStep)
            // Skipping marks onboarding as shown only when skipped at step 2. Skipping at other
            // steps closes the overlay without storing that flag.
            if (onboardingStep == 2) {
                viewModel.filterHistoryLiveData.value = viewModel.filterHistoryLiveData?.value?.apply {
                    isCBSOnBoardingFirstTimeShow = false
                }
            }
            closeCbsOnboarding("skip_click",onboardingStep)
        }

        closeCbsOnboardingView.setOnClickListener {
            (viewModel as SearchResultsViewModelBase).logCbsFilterOnboardingCloseEvent("close_icon",onboardingStep)
            // The close icon stores the shown flag only at the final step 3.
            if (onboardingStep == 3) {
                viewModel.filterHistoryLiveData.value = viewModel.filterHistoryLiveData?.value?.apply {
                    isCBSOnBoardingFirstTimeShow = false
                }
            }
            closeCbsOnboarding("close_icon",onboardingStep)
        }

        resetTv?.setOnClickListener {
            (viewModel as SearchResultsViewModelBase).apply {
                val locationAmount = commuteLocationA.value?.second
                    ?: if (propertySearchQueryModel?.commuteLocationA != null) 1 else 0
                val propCount = propertySearchQueryModel?.getSearchedPropCount() ?: 0
                logCbsFilterSubmitEvent( "clear all","-",
                    numberOfRecord = propCount, isCommuteFilter = true
                )
            }
            (this.requireParentFragment() as? FilterSearchBaseFragment)?.fromScreen?.let {
                if(it == FiltersNameEnum.SAVE_CBS.name)
                    filterSearchInterface?.applyDefaultFiltersInCommuteMode()
            } ?: kotlin.run {
                if ((viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.isCommuteBasedSearchEnabled() == true)
                    filterSearchInterface?.applyDefaultFiltersInCommuteMode()
                else
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.copy()
                        ?.let { filterSearchInterface?.applyResetFiltersInFilterMode(it) }
            }
            Timber.d("view is $it")
            applyResetFilterBehaviourForCommuteMode()
        }

        ccClearBtn?.setOnClickListener {

            (this.requireParentFragment() as? FilterSearchBaseFragment)?.fromScreen?.let {
                if(it == FiltersNameEnum.SAVE_CBS.name)
                    filterSearchInterface?.applyDefaultFiltersInCommuteMode()
            } ?: kotlin.run {

                // The query is copied before the price defaults are applied, so the previous area
                // unit and currency can be carried over to the commute locations.
                val previousFilters = (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.copy()
                filterSearchInterface?.apply {
                    applyDefaultPriceFiltersInCommuteModeWithoutQuery()
                    previousFilters?.let {
                        applyResetedAreaUnitAndCurrencyToCommuteLocations(it)
                    }
                }
            }

        }

        btnBack?.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            (this.requireParentFragment() as? FilterSearchBaseFragment)?.fromScreen?.let {
                if(it == FiltersNameEnum.SAVE_CBS.name)
                    filterSearchInterface?.applyCBSCancelFilters()
                else
                    filterSearchInterface?.applyCancelFilters()
            } ?: filterSearchInterface?.applyCancelFilters()


        }


    }

    fun handleResetBtnAndMargins() {

        // INVISIBLE rather than GONE keeps the reset button's space in the layout for projects and
        // commute searches.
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
        // The search button's end margin is derived from the label lengths of the reset and clear
        // buttons. A missing text counts as 0.
        getSearchTv()?.updateLayoutParams<LinearLayout.LayoutParams> {
            marginEnd = (viewModel as SearchResultsViewModelBase).getWeightMarginEnd(
                resetTv?.text?.length ?: 0,
                clearBtn?.text?.length ?: 0
            ).toInt()
        }
    }

    /**
     * The button is looked up by id on each call and is null once the binding is gone. Subclasses
     * may override it to point at another view.
     */
    open fun getSearchTv(): TextView? = _binding?.getRoot()?.findViewById<TextView>(R.id.searchTv)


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
        // Walks up from the child, adding each view's left and top until the given parent is
        // reached. For example, a child at top 30 inside a container at top 200 yields y = 230.
        // Every ancestor on the way must be a ViewGroup, and the parent must be in the chain, or
        // the cast fails.
        val parentGroup = descendant as ViewGroup
        out.x += descendant1.left
        out.y += descendant1.top

        if (parentGroup == parent) {
            return
        }
        getDeepChildOffset(parent, parentGroup.parent, parentGroup, out)
    }

    private fun closeCbsOnboarding(screen: String,step: Int) {
        (viewModel as SearchResultsViewModelBase).logCbsFilterOnboardingCloseEvent(screen,step)
        cbsOnboardingLayout?.visibility = View.GONE

    }

    private fun fetchIsochronesAgainstLocation(info: CommuteLocationInfo?, cle: CommuteLocationEnum) {

        (this.viewModel as SearchResultsViewModelBase).cancelPropertyContourFilterSortTask()
        (this.viewModel as SearchResultsViewModelBase).commutePropertyLiveData.value = ApiLoading
        (this.viewModel as SearchResultsViewModelBase).numberOfCommutePropertiesLiveData.value = ApiLoading
        this.viewModel.setFetchingIsochrones(true)
        // When hosted in FilterSearchBaseFragment, the observation is tied to the parent's view
        // lifecycle, so results still arrive while that parent's view exists.
        val owner = if (this.parentFragment is FilterSearchBaseFragment) {
            this.requireParentFragment().viewLifecycleOwner
        } else {
            this.viewLifecycleOwner
        }
        (this.viewModel as SearchResultsViewModelBase).fetchIsochronesAgainstLocation(
            info!!.latitude,
            info.longitude
        ).observe(
            owner, IsochronesObserver(
                cle, this
            )
        )
    }


    override fun shouldPreventScroll(isScrolling: Boolean) {
        if (isScrolling) {
            // Returning false lets touches through to the location view. Returning true consumes
            // them, which blocks interaction while not scrolling.
            locationSelectionView.binding.getRoot().setOnTouchListener { v, event ->
                false
            }
        } else
            locationSelectionView.binding.getRoot().setOnTouchListener { v, event ->
                true
            }

    }

    private fun hideBedOnParentType() {

        // Beds and baths are hidden when the parent type is commercial.
        bedsSelectionView?.handleBedsViewVisibility(
            !(viewModel as SearchResultsViewModelBase
                    ).isParentTypeIdCommercial())
    }

    private fun hideBathOnParentType() {

        bathsSelectionView?.handleBathsViewVisibility(
            !(viewModel as SearchResultsViewModelBase
                    ).isParentTypeIdCommercial())
    }

    private fun completionStatusVisibility() {
        (completionStatusSelectionView)?.visibility =
            if ((viewModel as SearchResultsViewModelBase
                ).propertySearchQueryModel?.purpose?.slug == PurposeEnum.for_sale.slug)
                View.VISIBLE
            else View.GONE

    }

    /**
     * Joins location titles in the app language with ", ". For example, two titles give "A, B". A
     * null or empty list gives an empty string.
     */
    private fun extractLocNames(cbsUnits : List<LocationInfo>?) : String {
        val names = StringBuilder()
        if (cbsUnits != null) {
            for (info in cbsUnits){
                names.append(info.getTitle(Configuration.getLanguageEnum((viewModel as SearchResultsViewModelBase).preferenceHandler).value))
                if (cbsUnits.indexOf(info) != cbsUnits.size -1) {
                    names.append(", ")
                }
            }

        }
        return names.toString()
    }

}
