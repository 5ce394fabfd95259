package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import com.nex3z.flowlayout.FlowLayout

open class FilterFragment<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener,
    OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var propertyTypeAdapter: SelectionAdapter<PropertyTypeInfo?>? = null
    private var subCategoryAdapter: SelectionAdapter<PropertyTypeInfo?>? = null
    private var recyclerPropertyType: RecyclerView? = null
    private var parentPropertyTypeAdapter: SelectionAdapter<PropertyTypeInfo?>? = null
    private var advancedFilterAdapter: SelectionAdapter<AdvancedFilterEnum?>? = null
    private var furnishingStatusAdapter: SelectionAdapter<FurnishingStatus>? = null
    private var completionStatusAdapter: SelectionAdapter<CompletionStatusEnum>? = null

    private var bathSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var purposeRadioGroup: RadioGroup? = null
    private var areaUnitSelectionView: AreaUnitSelectionView? = null
    private var priceUnitSelectionView: PriceUnitSelectionView? = null
    private var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1? = null
    private var truCheckSwitch: SwitchCompat? = null
    private var advanceFiltersLayoutGroup: View? = null

    private var flowLayout: FlowLayout? = null
    var selectedLocationsAdapter: SelectedItemsAdapter<LocationInfo>? = null

    var rvSelectedLocations: RecyclerView? = null

    private var flowLayoutKeywords: FlowLayout? = null
    private var selectedKeywordsRecyclerView: RecyclerView? = null

    private var layoutAgency: LinearLayout? = null
    private var flowLayoutAgency: FlowLayout? = null
    private var selectedAgenciesAdapter: SelectedItemsAdapter<Agency>? = null
    var rvSelectedAgencies: RecyclerView? = null

    private var ivRemoveCommuteLocationA: ImageView? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var ivRemoveCommuteLocationB: ImageView? = null
    private var tvCommuteLocationBTitle: TextView? = null
    private var sbTravelTime: SeekBar? = null

    open fun resetValues(view: View?) {
        // Short fade animation on the given view.
        val anim: Animation = AlphaAnimation(1.0f, 0.8f)
        view?.startAnimation(anim)
        getMainScroll()?.scrollTo(0, 0)
        // Clears location, excluded-location and keyword lists on the live query model before the
        // views are rebuilt, so the chips re-added below start from empty lists; a null model
        // skips this silently.
        viewModel.propertySearchQueryModel.value?.run {
            locationList = ArrayList()
            excludedLocationsList = ArrayList()
            keywords = ArrayList()
        }
        setLocationClickViewVisibility(View.VISIBLE)
        flowLayout?.removeAllViews()
        selectedLocationsAdapter?.removeAllItems()
        rvSelectedLocations?.visibility = View.GONE
        flowLayoutKeywords?.removeAllViews()
        flowLayoutKeywords?.visibility = View.GONE
        flowLayoutAgency?.removeAllViews()
        flowLayoutAgency?.visibility = View.GONE
        layoutAgency?.visibility = View.GONE
        selectedAgenciesAdapter?.removeAllItems()
        rvSelectedAgencies?.visibility = View.GONE
        // In the smart share flow the agency list on the query model is kept even though the
        // agency chips and adapter are cleared above.
        if (!viewModel.isSmartShareFlow) {
            viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
        }
        // Rebuilds the location and agency flow layouts after they were emptied, so their default
        // child views come back.
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        // Defaults to rent when there is no context or the resource is false.
        val isPurposeBuyDefault =
            context?.resources?.getBoolean(R.bool.IS_PURPOSE_BUY_DEFAULT) ?: false
        if (isPurposeBuyDefault) {
            // The buy branch asserts a non-null query model and throws if it is missing, while the
            // rent branch skips the reset on null.
            viewModel.getPropertySearchQueryModel()!!.resetDefaultValues(PurposeEnum.for_sale.value)
            getPurposeRadioGroup()?.check(R.id.buy_rb)
        } else {
            viewModel.getPropertySearchQueryModel()?.resetDefaultValues(PurposeEnum.to_rent.value)
            getPurposeRadioGroup()?.check(R.id.rent_rb)
        }
        // Reset Property Type
        val parentPropertyId = viewModel.getDefaultParentPropertyTypeId(requireContext())
        viewModel.getPropertySearchQueryModel()?.setTypeParentId(parentPropertyId)
        if (parentPropertyId == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            resetParentPropertyType(R.id.residential_rb)

        } else {
            resetParentPropertyType(R.id.commercial_rb)
        }
        viewModel.apply {
            // Throws if the query model is null at this point.
            val tabPosition = getTabPositionOfPropertyType(getPropertySearchQueryModel()!!.typeParentId)
            resetParentPropertyTypeTab(tabPosition)
        }

        propertyTypeAdapter?.deSelectAll()
        // When the resource flag is set, position 0 is selected after clearing, so the first entry
        // is left selected instead of nothing.
        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
            propertyTypeAdapter?.selectedItemPosition = 0
            propertyTypeAdapter?.notifyDataSetChanged()
        }
        parentPropertyTypeAdapter?.deSelectAll()
        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
            parentPropertyTypeAdapter?.selectedItemPosition = 0
            parentPropertyTypeAdapter?.notifyDataSetChanged()
        }
        subCategoryAdapter?.deSelectAll()
        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
            subCategoryAdapter?.selectedItemPosition = 0
            subCategoryAdapter?.notifyDataSetChanged()
        }
        // Sub-categories are emptied because they depend on a property type that has just been
        // reset.
        setSubCategoryAdapter(ArrayList())
        getBedSelectionAdapter()?.deSelectAll()
        bathSelectionAdapter?.deSelectAll()
        advancedFilterAdapter?.deSelectAll()
        furnishingStatusAdapter?.deSelectAll()
        completionStatusAdapter?.deSelectAll()
        // Only one slider family is reset: price and area in the older layout, or the Rev1 area
        // view in the revised filters, whose price is reset further down.
        if (!viewModel.isFiltersRevision) {
            setPriceSliderValue()
            priceUnitSelectionView?.resetPriceValues()
            setAreaSliderValue()
            areaUnitSelectionView?.resetAreaRangeValues()
        } else {
            setAreaSliderRev1Value()
            areaUnitSelectionViewRev1?.resetAreaRangeValues()
        }
        viewModel.getPropertySearchQueryModel()?.agencyTier = null
        viewModel.getPropertySearchQueryModel()?.productTier = null
        intializeFrequencyAdapter()
        viewModel.preferenceHandler.setLastSelectedSort(Configuration.POPULARITY)
        // These fields are written directly after resetDefaultValues, so they override whatever
        // that call left for sort, toggles, ranges and string filters.
        viewModel.propertySearchQueryModel.value?.apply {
            sort = Configuration.POPULARITY
            isTrucheckEnabled = false
            getTruCheckSwitch()?.isChecked = false
            isVideoAdsEnabled = false
            isVerifiedEnabled = false
            isVerifiedEnabled = false
            // Zero for both bounds of area and price is the unset range.
            areaMax = 0.0
            areaMin = 0.0
            priceMax = 0
            priceMin = 0
            advancedFilter = ""
            furnishingStatus = ""
            completionStatus = ""
        }

        viewModel.resetCommuteData()
        tvCommuteLocationATitle?.text = ""
        ivRemoveCommuteLocationA?.visibility = View.GONE
        tvCommuteLocationBTitle?.text = ""
        ivRemoveCommuteLocationB?.visibility = View.GONE
        // The travel time slider returns to a progress of 15 after the commute data is cleared.
        sbTravelTime?.progress = 15

        updateAreaValue()

        // The cast throws if the keywords list has no adapter or one of another type.
        if (viewModel.isNewKeywords) {
            (selectedKeywordsRecyclerView?.adapter as SelectedItemsAdapter<*>).removeAllItems()
            updateKeywordsLayoutVisibility()
        }
        // Revised filters refill the price range from an Algolia aggregate fetch instead of the
        // local price value.
        if (viewModel.isFiltersRevision) {
            resetPriceEditTextV1()
            updatePriceSelectionV1()
            viewModel.fetchPriceAggregateAlgolia(context)
        } else {
            updatePriceValue()
        }
        // Runs after every field above is reset so the posted query model carries the full reset
        // state.
        viewModel.updatePostPropertySearchQueryModelJob()
        resetAds()
        onResetFilters()
        onResetClickFilters()
        Toast.makeText(context, getString(R.string.STR_FIELDS_RESET), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only scrolls when nothing has been selected yet in the property type list.
     */
    open fun scrollToInitialPosition() {
        // Scroll to the initial position
        propertyTypeAdapter?.apply {
            val position = selectedItemPosition
            if (position == SelectionAdapter.INITIAL_POSITION) {
                // The 100 ms delay lets the list lay out before the scroll is attempted.
                recyclerPropertyType?.postDelayed(
                    { scrollToInitialPositionAfterDelay(position, this@FilterFragment) },
                    100
                )
            }
        }
    }


    open fun setAdvanceFiltersLayoutGroup(advanceFiltersLayoutGroup: View?) {
        this.advanceFiltersLayoutGroup = advanceFiltersLayoutGroup
    }


    /**
     * Binds the Rev1 area view to the shared query model, area data and unit constraints; 101 is
     * passed through as it stands.
     */
    open fun setAreaSliderRev1Value() {
        areaUnitSelectionViewRev1?.setAreaRange(
            viewModel.propertySearchQueryModel,
            viewModel.areaRepository,
            viewModel.areaUnitConstraints,
            101
        )
        // Listeners are attached after the range is set, so callbacks reach this fragment only for
        // user changes made afterwards.
        areaUnitSelectionViewRev1?.scrollToViewListener = this
        areaUnitSelectionViewRev1?.interactionListener = this
        (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
    }
}
