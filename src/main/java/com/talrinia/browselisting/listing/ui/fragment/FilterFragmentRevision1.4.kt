package com.talrinia.browselisting.listing.ui.fragment

import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AdvancedFilterSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionViewRev1
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.BathsSelectionView
import com.talrinia.browselisting.listing.ui.BedsSelectionView
import com.talrinia.browselisting.listing.ui.CompletionStatusSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum

/**
 * Fragment for the filter screen. Each selection view may be null, so every call on one goes
 * through ?. and does nothing when that section is not present.
 */
open class FilterFragmentRevision1 <VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener  {
    protected var completionStatusSelectionView: CompletionStatusSelectionView? = null
    protected var advancedFilterSelectionView: AdvancedFilterSelectionView? = null
    private var bedsSelectionView: BedsSelectionView? = null
    private var bathsSelectionView: BathsSelectionView? = null
    private var areaSelectionViewRev1: AreaSelectionViewRev1? = null
    private var areaSelectionView: AreaSelectionView? = null
    protected var purposeSelectionView: PurposeSelectionView? = null

    /**
     * Holds one event value per filter name. Each new selection replaces the earlier value for
     * that filter, so only the latest choice is kept.
     */
    val hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()




    private fun setAdvancedFilterAdapter(optionList: List<AdvancedFilterEnum>){
        advancedFilterSelectionView?.setAdvancedFilterAdapter(optionList, viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold, viewModel.preferenceHandler)
        advancedFilterSelectionView?.setOnItemSelectedCallback { isOptionSelected, selectedPosition ->
            when {
                isOptionSelected -> {
                    viewModel.setAdvancedFilter(optionList[selectedPosition].key)
                    // An event is stored only while an advanced filter is still set. An empty or
                    // null value leaves the earlier entry as it was.
                    if (viewModel.getPropertySearchQueryModel()?.advancedFilter.isNullOrEmpty().not()) {
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] = viewModel.getAdvancedFilterEvent(viewModel.getPropertySearchQueryModel()!!.advancedFilter)
                    }
                }
                else -> {
                    // Deselecting clears the filter with an empty string. The event is still
                    // stored with whatever value the query model then holds.
                    viewModel.setAdvancedFilter("")

                    //Click Event
                    if (viewModel.getPropertySearchQueryModel() != null) {
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] = viewModel.getAdvancedFilterEvent(viewModel.getPropertySearchQueryModel()!!.advancedFilter)
                    }
                    // Redraws the list so no option still looks selected after deselection.
                    advancedFilterSelectionView?.advancedFilterAdapter?.notifyDataSetChanged()
                }
            }
            // Runs after both branches, so price aggregates are fetched again on every select or
            // deselect.
            viewModel.fetchPriceAggregateAlgolia(context)

        }
    }

    private fun setAreaSliderRev1Value() {
        if(areaSelectionViewRev1 != null) {
            areaSelectionViewRev1?.setAreaRange(viewModel.propertySearchQueryModel,viewModel.areaRepository)
        }

        // Listeners are set after the range. When the host is not a FilterSearchActivity, the
        // category data load is skipped.
        areaSelectionViewRev1?.setScrollToViewListener(this)
        areaSelectionViewRev1?.setInteractionListenerValue(this)

        (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)

    }

    private fun setAreaSliderValue() {
        if(areaSelectionView != null) {
            areaSelectionView?.setAreaRange(viewModel.propertySearchQueryModel, viewModel.areaRepository)
        }
        // Same steps as the Rev1 slider, but on the other area view. Either view may be the one
        // present.
        areaSelectionView?.setScrollToViewListener(this)
        areaSelectionView?.setInteractionListenerValue(this)
        (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)

    }



     private fun setBathsAdapter(){
        // The query model must be non-null here because baths are read with !!. The current baths
        // are turned into ids from bathList so the adapter can show them as preselected.
        bathsSelectionView?.setBathsAdapter(viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold, viewModel.bathList, viewModel.convertValueToIds(viewModel.getPropertySearchQueryModel()!!.baths, viewModel.bathList))
        bathsSelectionView?.setOnItemSelectedCallback { viewModel ->
            this.viewModel.setBaths(viewModel)

            if (this.viewModel.getPropertySearchQueryModel() != null) {
                hashMapOfEvents[FiltersNameEnum.BATHS_FILTER] = this.viewModel.getBathsCommaSeparatedList(this.viewModel.getPropertySearchQueryModel()!!.baths)
            }

            // The event is stored before the hook and the price fetch run.
            onBathFilterSelected()
            this.viewModel.fetchPriceAggregateAlgolia(context)
        }
    }

     private fun setBedsAdapter(){
        // As with baths, this needs a non-null query model. Current beds are turned into ids
        // against bedList to preselect them.
        bedsSelectionView?.setBedsAdapter(viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold, viewModel.bedList, viewModel.convertValueToIds(viewModel.getPropertySearchQueryModel()!!.beds, viewModel.bedList))
        bedsSelectionView?.setOnItemSelectedCallback { viewModel ->
            this.viewModel.setBeds(viewModel)
            this.viewModel.fetchPriceAggregateAlgolia(context)

            onBedFilterSelected()

            //Click Event
            if (this.viewModel.getPropertySearchQueryModel() != null) {
                hashMapOfEvents[FiltersNameEnum.BEDS_FILTER] = this.viewModel.getBedsCommaSeparatedList(this.viewModel.getPropertySearchQueryModel()!!.beds)
            }

        }
    }

    private fun setCompletionStatusAdapter(optionList: List<CompletionStatusEnum>){
        // An unset completion status defaults to ALL before the adapter is built, so one option
        // starts out selected.
        if (viewModel.getPropertySearchQueryModel()?.completionStatus == null){
            viewModel.getPropertySearchQueryModel()?.completionStatus = CompletionStatusEnum.ALL.value
        }
        completionStatusSelectionView?.setCompletionStatusAdapter(optionList, viewModel.getPropertySearchQueryModel(), viewModel.isSelectionBold)
        completionStatusSelectionView?.setOnItemSelectedCallback { isOptionSelected, selectedPosition ->
            when {
                isOptionSelected -> {
                    viewModel.updateFilterCompletionStatus(optionList[selectedPosition].value)
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = optionList[selectedPosition].value
                }
                else -> {
                    // Deselecting stores an empty status in the view model, while the event
                    // records ALL.
                    viewModel.updateFilterCompletionStatus("")
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = CompletionStatusEnum.ALL.value
                    completionStatusSelectionView?.completionStatusAdapter?.notifyDataSetChanged()
                }
            }
            viewModel.fetchPriceAggregateAlgolia(context)

            // The purpose radio group is redrawn from the updated query model. Off-plan filters
            // are then toggled to match the new status.
            purposeSelectionView?.setPurposeRadioGroup(viewModel.getPropertySearchQueryModel())
            toggleOffPlanFilters()

        }
    }

}
