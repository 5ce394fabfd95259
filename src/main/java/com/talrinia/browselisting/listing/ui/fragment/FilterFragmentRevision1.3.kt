package com.talrinia.browselisting.listing.ui.fragment

import android.graphics.Point
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AgencySelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionViewRev1
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.CompletionStatusSelectionView
import com.talrinia.browselisting.listing.ui.FrequencySelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.FilterUiException
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Logger
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.locations.model.CommuteLocationEnum

open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var agencySelectionView: AgencySelectionView? = null
    private var completionStatusSelectionView: CompletionStatusSelectionView? = null
    private var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    private var locationSelectionView: LocationSelectionView? = null
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    private var priceSelectionView: PriceSelectionView? = null
    private var areaSelectionView: AreaSelectionView? = null
    private var areaSelectionViewRev1: AreaSelectionViewRev1? = null
    private var frequencySelectionView: FrequencySelectionView? = null

    private var resetTv: TextView? = null
    private var searchTv: TextView? = null

    private var cbsOnboardingLayout: View? = null
    private var cbsOnboardingNext: TextView? = null

    private var fromScreen = ""
    private var onboardingStep = 1

    companion object {
        private val TAG = FilterFragmentRevision1::class.java.simpleName
    }

    private fun initUI() {
        try {
            propertyTypeSelectionView?.setItemDecorationForPropertyTypes(viewModel.preferenceHandler)
            setupPurposeUI()
            setResidenceTypeData()
            intializeFrequencyAdapter()
            setBedsAdapter()
            setBathsAdapter()
            viewModel.propertySearchQueryModel?.keywords?.let {
                initKeywordLayoutRevision1(it)
            }
            // typeParentId is read with a non-null assertion; a null query model throws here, and
            // the catch below logs it instead of crashing the screen, leaving the later setup
            // steps undone.
            setPropTypeAdapter(
                viewModel.propertyTypeManager.getPropertyTypeByParentId(
                    viewModel.propertySearchQueryModel!!.typeParentId
                )
            )

            setAdvancedFilterAdapter(viewModel.advancedFiltersList)
            setFurnishingStatusAdapter(viewModel.furnishingStatusList)
            setCompletionStatusAdapter(viewModel.completionStatusList)
            setResidenceTypeAdapter(viewModel.residenceTypeList)
            initPropertyTypeWidget()
            initKeywordsSearchV1()

            // Completion and furnishing status filters are hidden when this screen was opened from
            // the map search fragment, compared by canonical class name.
            if (fromScreen == MapBaseSearchFragment::class.java.canonicalName) {
                completionStatusSelectionView?.visibility = View.GONE
                furnishingStatusSelectionView?.visibility = View.GONE
            }

            // Runs after the two status views may have been hidden above, so its visibility
            // changes take effect last.
            toggleOffPlanFilters()

            agencySelectionView?.apply {
                setOnAgencyScreenOpenCallback {
                    onAgencyScreenOpen()
                }
                setAgencyEditTextClickListener(
                    viewModel.propertySearchQueryModel,
                    this@FilterFragmentRevision1,
                    addAgencyRevision1Class
                )
            }

            locationSelectionView?.run {
                setAddLocationCallBack {
                    onLocationOpen()
                }
            }

            locationSelectionView?.setAddLocationClickListener(
                viewModel.propertySearchQueryModel, requireActivity(),
                viewModel.selectedCity, viewModel.excludedLocationsCount(),
                viewModel.locationTypesToShow, viewModel.locationPurpose, addLocationRev1ClassName
            )

            resetTv?.setSafeClickListener {

                resetValues(it)
            }
            getSearchTv()?.setSafeClickListener {
                if (viewModel.isFromHome) {
                    // Flags "buy, all completion statuses" on the view model only for searches
                    // started from home, before the filter screen closes.
                    run { viewModel }.setBuyAllSelectedFromHome(run { viewModel }.propertySearchQueryModel?.purpose?.slug == PurposeEnum.for_sale.value.slug
                            && run { viewModel }.propertySearchQueryModel?.completionStatus == CompletionStatusEnum.ALL.value)
                }
                close(it)
            }

            viewModel.propertySearchQueryModel?.let {
                setBedsVisibility(it.canShowBedsBaths(true, false))
            }
            viewModel.propertySearchQueryModel?.let {
                setBathsVisibility(it.canShowBedsBaths(false, true))
            }

        } catch (e: Exception) {
            Logger.logCrashlyticsException(FilterUiException(e.message, e.cause))
            Logger.e(TAG, "Error while initialize UI components and message =" + e.message)
        }
    }

    private fun intializeFrequencyAdapter() {
        frequencySelectionView?.intializeFrequencyAdapter(
            viewModel.isSelectionBold,
            viewModel.selectedFrequencyId,
            viewModel.frequencyList
        )

        frequencySelectionView?.setOnItemSelectedCallback {

            // The query's frequency mirrors the adapter's current selection, and becomes null when
            // nothing is selected.
            viewModel.propertySearchQueryModel?.frequency =
                (frequencySelectionView?.frequencySelectionAdapter?.selectedItem as KeyValueModel?)?.key

            // Without a selected frequency, the last one in the list gets selected
            if (viewModel.propertySearchQueryModel?.frequency == null) {

                // Indexes the last element of frequencyList, so this step requires that list to be
                // non-empty whenever no frequency is selected.
                frequencySelectionView?.frequencySelectionAdapter?.clickAction(((viewModel.frequencyList[viewModel.frequencyList.size - 1]) as KeyValueModel).id)

            }
            // The analytics event map only gets an entry when a frequency is actually set.
            viewModel.propertySearchQueryModel?.frequency?.let {
                hashMapOfEvents[FiltersNameEnum.RENTAL_FREQUENCY] = it
            }
            viewModel.updatePostPropertySearchQueryModelJob()

            // The price slider and price fields are reset only when an item is selected and the
            // view model reports that the price range changed for the new rent frequency.
            if ((frequencySelectionView?.frequencySelectionAdapter?.selectedItem as KeyValueModel?) != null && viewModel.updatePriceRangeOnRentFrequencyChange()) {
                setPriceSliderValue()
                priceSelectionView?.resetPriceValues()
            }

            // Price aggregates are refetched on every frequency selection, whether or not the
            // range changed.
            viewModel.fetchPriceAggregateAlgolia(context)
        }
    }

    private fun scrollMainToBottom(filterFragmentRevision1: FilterFragmentRevision1<*>) {
            // fullScroll is posted so it runs after the pending layout pass; called straight away,
            // the scroll range could still reflect the old content height.
            filterFragmentRevision1.mainScroll?.post {
                filterFragmentRevision1.mainScroll?.fullScroll(View.FOCUS_DOWN)
            }
    }

    private fun onResetClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.resetValues(it)
    }

    private fun onCbsCrossWithHide(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.closeCbsOnboarding("Cross" , filterFragmentRevision1.onboardingStep)
        // Unlike onCbsCrossClicked, this also hides the onboarding layout directly.
        filterFragmentRevision1.cbsOnboardingLayout?.visibility = View.GONE
    }

    private fun onCbsNextClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        (filterFragmentRevision1.viewModel).logCbsFilterOnboardingClickEvent(filterFragmentRevision1.cbsOnboardingNext?.text.toString() , filterFragmentRevision1.onboardingStep)
        // The step counter advances after the click event is logged, so the event records the step
        // the user was on.
        filterFragmentRevision1.onboardingStep++
        filterFragmentRevision1.showCbsOnboarding()
    }

    private fun onCbsSkipClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.closeCbsOnboarding("Skip" , filterFragmentRevision1.onboardingStep)
    }

    private fun onCbsCrossClicked(filterFragmentRevision1: FilterFragmentRevision1<*>, it: View){
        filterFragmentRevision1.closeCbsOnboarding("Cross" , filterFragmentRevision1.onboardingStep)
    }

    private fun removeCommuteLocation(locationEnum: CommuteLocationEnum) {
        if (locationEnum == CommuteLocationEnum.A) {
            locationSelectionView?.setTextForLocA("", false)
        } else if (locationEnum == CommuteLocationEnum.B) {
            locationSelectionView?.setTextForLocB("", false)
        }
    }

    private fun removePropertyTypeItem(key: Int, propertyTypeInfoList: MutableList<PropertyTypeInfo>?) {
        propertyTypeInfoList?.let {
            // Only the first entry with a matching typeId is removed; a null list is ignored.
            val propertyTypeInfo = it.firstOrNull {
                it.typeId == key
            }
            propertyTypeInfo?.let { propertyType ->
                it.remove(propertyType)
            }
        }
    }

    private fun resetAds() {
        // Ads are reset only when hosted by FilterSearchBaseFragment, on the results fragment
        // found in the parent's child fragment manager by tag; if that fragment is missing or of
        // another type, nothing happens.
        if (parentFragment is FilterSearchBaseFragment) {
            var searchResult: SearchResultFragmentRevision1? =
                (parentFragment?.childFragmentManager?.findFragmentByTag(
                    getString(R.string.STR_SEARCH_RESULT)
                ) as? SearchResultFragmentRevision1)
            searchResult?.reinitiateAdsVariables()
        }
    }

    private fun resetAreaUnitValues() {
        // "0" is stored for both bounds as the reset state of the area range.
        viewModel.propertySearchQueryModel?.areaMin = "0"
        viewModel.propertySearchQueryModel?.areaMax = "0"

        // The filters revision flag decides which of the two area views holds the range to reset.
        if (viewModel.isFiltersRevision) {
            areaSelectionViewRev1?.resetAreaRangeValues()
        } else {
            areaSelectionView?.resetAreaRangeValues()
        }

        // The aggregate fetch and query model update follow the reset so both see the cleared area
        // bounds.
        viewModel.fetchPriceAggregateAlgolia(context)
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    private fun resetParentPropertyType(id: Int) {
        propertyTypeSelectionView?.setTabRadioGroup(id)
    }

    private fun scrollToView(
        scrollContainer: ScrollView,
        view: View?
    ) {
        val p = Point()

        view?.run {
            // Fills p with the view's offset relative to scrollContainer, walking up from its
            // parent, so nested views are measured against the scroll container itself rather than
            // their direct parent.
            getDeepChildOffset(scrollContainer, parent, view, p)
        }
        // The target is scrolled to 300 pixels above the view's top, so some content stays visible
        // over it; a view at y = 800 scrolls to 500. If view is null, p stays at (0, 0) and the
        // call scrolls to -300, which ScrollView clamps to the top.
        scrollContainer.smoothScrollTo(0, p.y - 300)
    }
}
