package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AdvancedFilterSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionViewRev1
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.BathsSelectionView
import com.talrinia.browselisting.listing.ui.BedsSelectionView
import com.talrinia.browselisting.listing.ui.CompletionStatusSelectionView
import com.talrinia.browselisting.listing.ui.FrequencySelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.ui.ResidenceTypeSelectionView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.StringUtils

open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener,
    OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var mainScroll: ScrollView? = null

    internal var priceSelectionView: PriceSelectionView? = null
    private var priceSelectionViewRev1: PriceSelectionViewRev1? = null
    private var bedsSelectionView: BedsSelectionView? = null
    private var bathsSelectionView: BathsSelectionView? = null
    private var areaSelectionView: AreaSelectionView? = null
    private var areaSelectionViewRev1: AreaSelectionViewRev1? = null
    private var locationSelectionView: LocationSelectionView? = null
    private var purposeSelectionView: PurposeSelectionView? = null
    private var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    private var completionStatusSelectionView: CompletionStatusSelectionView? = null
    private var residenceTypeSelectionView: ResidenceTypeSelectionView? = null
    private var advancedFilterSelectionView: AdvancedFilterSelectionView? = null
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    private var truCheckSelectionView: TruCheckSelectionView? = null
    internal var frequencySelectionView: FrequencySelectionView? = null
    private val hashMapOfEvents = hashMapOf<FiltersNameEnum, String>()

    internal fun updateUiWithSearchQueryModel(filterModel: PropertySearchQueryModel?) {

        filterModel?.let {

            purposeSelectionView?.setPurposeRadioGroup(it)

            truCheckSelectionView?.setTruCheckToggleState(it.isTrucheckEnabled)

            propertyTypeSelectionView?.updateUiWithSearchQueryModel(it, viewModel.propertyTypeManager)

            frequencySelectionView?.selectedFrequency(viewModel.selectedFrequencyId, viewModel.frequencyList)

            // A price of exactly 0 shows the "min price" label instead of "0"; a null price falls
            // through to the else branch and is formatted from the text "null".
            val priceMin = if(filterModel.priceMin != null && filterModel.priceMin == 0L)
                getString(R.string.STR_MIN_PRICE)
            else
                StringUtils.getDelimeterString(filterModel.priceMin.toString())

            // Same rule as priceMin: 0 shows the "max price" label, null is formatted from "null".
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

            // Bed and bath values in the model are turned into the ids of their lists before being
            // handed to the views.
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
                    viewModel.convertNewValueToIds(it.baths, viewModel.bathList),
                    viewModel.bathList
                )
            }

            // Only one area view is updated, picked by the filters revision flag; price updates
            // the old view in both cases.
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

            // A null or empty frequency is stored back into the model as ANY, so later readers of
            // this model never see it empty.
            filterModel.apply {
                if(frequency.isNullOrEmpty()) {
                    frequency = RentalFrequencyEnum.ANY.key
                }
            }

            // Frequency is applied a second time, after the default above has been written to the
            // model.
            frequencySelectionView?.selectedFrequency(viewModel.selectedFrequencyId, viewModel.frequencyList)

            // Stays -1 when no furnishing status matches; on duplicates the last matching index
            // wins.
            var position = -1
            viewModel.furnishingStatusList.forEachIndexed { index, furnishingStatus ->
                if (furnishingStatus.furnishingStatus == it.furnishingStatus)
                    position = index
            }

            furnishingStatusSelectionView?.selectedPositionFurnishing(position)

            // Completion status falls back to index 0 when nothing matches, unlike furnishing,
            // which keeps -1 so no item is selected.
            position = 0
            viewModel.completionStatusList.forEachIndexed { index, completionStatus ->

                if (completionStatus.value == it.completionStatus)
                    position = index
            }

            completionStatusSelectionView?.selectedPositionCompletion(position)

            position = 0
            // Residence type is matched against completionStatus, not a residence field, and falls
            // back to index 0.
            viewModel.residenceTypeList.forEachIndexed { index, residenceType ->
                if (residenceType.value == it.completionStatus)
                    position = index
            }

            residenceTypeSelectionView?.selectedPositionResidenceType(position)


            val hasAdvancedFilter = filterModel.advancedFilter

            // Stays -1 when the advanced filter key matches no entry, so no position is chosen.
            position = -1
            viewModel.advancedFiltersList.forEachIndexed { index, filter ->
                if (filter.key == hasAdvancedFilter)
                    position = index
            }

            if(advancedFilterSelectionView != null) {
                (advancedFilterSelectionView as AdvancedFilterSelectionView).selectedPositionAdvancedFilter(position)
            }

            viewModel.getPropertySearchQueryModel()?.let { propertySearchQueryModel ->

                if(!propertySearchQueryModel.keywords.isNullOrEmpty()) {
                    initKeywordLayoutRevision1(propertySearchQueryModel.keywords ?: emptyList())
                }
            }

            addChildViewsToAgencyFlowLayout()
        }
    }

    /**
     * Joins location names with a trailing comma after each, e.g. "A,B,". An empty or null list
     * gives "".
     */
    private fun extractLocNames(locList: List<LocationInfo>?): String {

        var locNames = ""
        locList?.forEach {
            locNames += "${it.n},"
        }

        return locNames
    }

    open fun logClearLocationsEvent(locNames: String) {
        hashMapOfEvents[FiltersNameEnum.LOC_NAME] = locNames
    }

    /**
     * Sets the location selection callbacks and adapter, then refreshes the price aggregates
     */
    fun addChildViewsFlowLayout() {
        // On removal the location is dropped from the live query model, the model is pushed again,
        // the map is moved to the remaining locations and price aggregates are fetched again.
        locationSelectionView?.setOnItemRemoved { locationInfo ->
            viewModel.getPropertySearchQueryModel()?.locationList?.remove(locationInfo)
            viewModel.propertySearchQueryModel.r(viewModel.getPropertySearchQueryModel())
            // Once no location remains, the logged location-name event value is reset to an empty
            // string.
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

        // The names are logged before the list is cleared; after clear() there would be nothing to
        // extract.
        locationSelectionView?.setOnItemsCleared {
            logClearLocationsEvent(extractLocNames(viewModel.getPropertySearchQueryModel()?.locationList))
            viewModel.getPropertySearchQueryModel()?.locationList?.clear()
            viewModel.propertySearchQueryModel.r(viewModel.getPropertySearchQueryModel())

            viewModel.fetchPriceAggregateAlgolia(context)
        }

        locationSelectionView?.setSelectedLocationAdapter(
            viewModel.getPropertySearchQueryModel(),
            viewModel.preferenceHandler
        )

        // Price aggregates are also fetched once when the callbacks are set, not only on removal
        // or clear.
        viewModel.fetchPriceAggregateAlgolia(context)
    }

    /**
     * ScrollToViewListener callback, scrolls the main scroll view to the given view
     * */
    override fun ScrollToView(view: View?) {
        // Does nothing unless both the scroll view and the target view are present.
        if (getMainScroll() != null && view != null) {
           scrollToView(getMainScroll()!!, view)
        }
    }

    /**
     * Gives out the live map, not a copy, so writes from callers change the events this fragment
     * holds.
     */
    fun getHashMapOfEvents(): HashMap<FiltersNameEnum, String> {
        return hashMapOfEvents
    }

    /**
     * Open so subclasses can supply their own scroll view; this class only holds the field.
     */
    open fun getMainScroll(): ScrollView? {
        return mainScroll
    }
}
