package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.ResidenceTypeSelectionView
import com.talrinia.browselisting.listing.ui.TruBrokerSortView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import java.util.HashMap
import kotlinx.coroutines.launch

open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    protected var truBrokerSortView: TruBrokerSortView? = null
    private var truCheckSelectionView: TruCheckSelectionView? = null
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    protected var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    protected var residenceTypeSelectionView: ResidenceTypeSelectionView? = null
    protected var priceSelectionViewRev1: PriceSelectionViewRev1? = null
    /**
     * Holds one event value per filter. A later selection overwrites the earlier value for the
     * same filter.
     */
    var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()


    private fun setFurnishingStatusAdapter(data: List<FurnishingStatus>) {
        furnishingStatusSelectionView?.setFurnishingStatusAdapter(
            data,
            viewModel.isSelectionBold,
            viewModel.getPropertySearchQueryModel()
        )

        furnishingStatusSelectionView?.setOnItemSelectedCallback { isSelected, position ->
            if (isSelected) {
                viewModel.updateFilterFurnishingStatus(data[position].furnishingStatus)
                hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] =
                    when (data[position]) {
                        FurnishingStatus.ALL -> "all"
                        else -> data[position].furnishingStatus
                    }

            } else {
                // Deselecting sends an empty status to the view model but records "all" as the
                // event value. The adapter is refreshed so that no row stays drawn as selected.
                viewModel.updateFilterFurnishingStatus("")
                hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] = "all"
                furnishingStatusSelectionView?.furnishingStatusAdapter?.notifyDataSetChanged()
            }

            // Price aggregates depend on furnishing status, so they are fetched again after every
            // change, including a deselect.
            viewModel.fetchPriceAggregateAlgolia(context)

        }
        // Furnishing status is shown only for the to_rent purpose. A null query model or purpose
        // hides it.
        furnishingStatusSelectionView?.visibility =
            if (viewModel.getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.to_rent.slug) View.VISIBLE else View.GONE
    }

    private fun setPropTypeAdapter(data: List<PropertyTypeInfo?>?) {
        propertyTypeSelectionView?.setOnItemSelectedCallBack { p ->
            onPropertyTypeSelected(p)
            p?.let { it ->
                viewModel.getPropertySearchQueryModel()?.setPropertyType(it)
                hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] = it.titleLang1
            } ?: kotlin.run {
                // Runs only when the callback passes null. If a property type is already set, the
                // query falls back to the type found by its parentId. With no parentId,
                // mainPropertyType is null and the type is cleared.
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
            // Beds and baths are shown or hidden separately, and both follow the property type
            // that was just set.
            viewModel.getPropertySearchQueryModel()?.let {
                setBedsVisibility(it.canShowBedsBaths(true, false))
            }
            viewModel.getPropertySearchQueryModel()?.let {
                setBathsVisibility(it.canShowBedsBaths(false, true))
            }
            viewModel.fetchPriceAggregateAlgolia(context)
            viewModel.updatePostPropertySearchQueryModelJob()
            updateAreaUnitTitle()

            // The area slider that gets refreshed depends on the filters revision flag, matching
            // the one that is on screen.
            if (viewModel.isFiltersRevision) updateAreaRangeRev1Slider() else updateAreaRangeSlider()

        }

        // The selection callback is registered before the adapter is set.
        propertyTypeSelectionView?.setPropTypeAdapter(
            data, viewModel.isSelectionBold,
            viewModel.preferenceHandler, viewModel.propertyTypeDrawableUtils,
            viewModel.getPropertySearchQueryModel()
        )
    }

    private fun setResidenceTypeAdapter(data: List<ResidenceTypeEnum>) {
        viewModel.getPropertySearchQueryModel()?.let {
            // Defaults a missing residence type to ALL before the adapter is built, so the adapter
            // always receives a non-null selection.
            if (it.residenceType == null) {
                viewModel.getPropertySearchQueryModel()?.setResidenceType(ResidenceTypeEnum.ALL.value)
            }
        }

        residenceTypeSelectionView?.setResidenceTypeAdapter(
            data,
            viewModel.getPropertySearchQueryModel(),
            viewModel.isSelectionBold
        )

        residenceTypeSelectionView?.setOnItemSelectedCallback { isSelected, position ->
            if (isSelected) {
                viewModel.updateFilterResidenceTypeStatus(data[position].value)
                hashMapOfEvents[FiltersNameEnum.RESIDENCE_TYPE] =
                    when (data[position]) {
                        ResidenceTypeEnum.FAMILY -> "family"
                        ResidenceTypeEnum.SINGLES -> "singles"
                        ResidenceTypeEnum.ALL -> "all"
                    }
            } else {
                // Same pattern as furnishing status: empty value to the view model, "all" for the
                // event, then the adapter is redrawn.
                viewModel.updateFilterResidenceTypeStatus("")
                hashMapOfEvents[FiltersNameEnum.RESIDENCE_TYPE] = "all"
                residenceTypeSelectionView?.residenceTypeAdapter?.notifyDataSetChanged()
            }
        }

    }

    private fun setResidenceTypeData() {
        residenceTypeSelectionView?.setResidenceTypeData(viewModel.residenceTypeList)

    }

    /**
     * The residence type view is visible only when the filter is enabled and the main category
     * equals the residential type id. Nothing changes while the fragment has no context.
     */
    private fun setResidenceTypeViewVisibility(propertyMainCategory: Int) {
        context?.let { context ->
            residenceTypeSelectionView?.setViewVisibility(
                viewModel.isResidenceTypeFilterEnabled
                        && propertyMainCategory == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
            )

        }


    }

    private fun setTrucheckSwitch() {
        val selectionAreaData: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
        // Both the resource flag and a non-null query model are required. Otherwise the TruCheck
        // view is hidden and no callback is registered.
        if (resources.getBoolean(R.bool.is_trucheck_filter_enabled) && selectionAreaData != null) {
            truCheckSelectionView?.handleTruCheckVisibility(true)
            truCheckSelectionView?.setCheckedIdCallBack { isTruCheck ->
                val searchModel = viewModel.getPropertySearchQueryModel()
                // Stores the current sort before it is overwritten, so it can be read back later.
                viewModel.preferenceHandler.setLastSelectedSort(searchModel?.sort)
                searchModel?.setTrucheckEnabled(isTruCheck)
                // Re-sort only when the TruBroker switch is present and not being pressed
                val shouldReorderList = truBrokerSortView?.truBrokerSwitch?.isPressed == false
                if (shouldReorderList) {
                    val sort = if (isTruCheck) Configuration.TRUCHECK_SORT else Configuration.POPULARITY
                    searchModel?.setSort(sort)
                    // Reassigning the value pushes the changed model to observers. The in-place
                    // setSort call alone does not do that.
                    viewModel.propertySearchQueryModel.value = searchModel
                }
                hashMapOfEvents[FiltersNameEnum.TRUCHECK_ENABLED] = if (isTruCheck) "true" else "false"
            }

            truCheckSelectionView?.setTruCheckSwitchListener(viewModel.getPropertySearchQueryModel())

        } else {
            truCheckSelectionView?.handleTruCheckVisibility(false)
        }
    }

    private fun setupObservers() {
        // Price bars and price state are observed only in the filters revision.
        if (viewModel.isFiltersRevision) {
            viewModel.priceBarsLiveData.observe(viewLifecycleOwner) { priceBars ->
                priceSelectionViewRev1?.updatePriceBars(priceBars)
            }

            // flowWithLifecycle stops collection below STARTED and restarts it on return. The
            // launch is tied to the view lifecycle, so it ends when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.filterPriceState
                    .flowWithLifecycle(
                        viewLifecycleOwner.lifecycle,
                        Lifecycle.State.STARTED
                    )
                    .collect(FilterPriceStateCollector(this@FilterFragmentRevision1))
            }
        }
    }

}
