package com.talrinia.browselisting.listing.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.Agency
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.nex3z.flowlayout.FlowLayout

open class FilterFragment<VM : SearchResultsViewModelBase?> : BaseFragment<VM, ViewDataBinding?>(),
    ScrollToViewListener,
    OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var clearAllAgenciesView: View? = null
    private var ivAgecnyArrow: ImageView? = null
    /**
     * Maps each filter to its current event value. An empty string marks a filter that has been
     * cleared.
     */
    private var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()

    private var flowLayout: FlowLayout? = null

    /**
     * Called when a keyword chip is removed from flowLayoutKeywords
     */
    private fun onKeywordChipRemoved(
        chipLayout: View,
        chipitem: String,
        argument: View
    ) {
        flowLayoutKeywords?.removeView(chipLayout)
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.keywords?.remove(
            chipitem
        )
        (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.keywords?.let {
            // Once the last keyword is gone the event value is blanked and the empty chip row is
            // hidden and emptied.
            if (it.isEmpty()) {
                hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = ""
                flowLayoutKeywords?.visibility = View.GONE
                flowLayoutKeywords?.removeAllViews()
            }
        }
    }

    private fun onFlowAddLocationClick(argument: View) {
        openLocationActivity((argument))
    }

    private fun onExcludedLocationRemoved(
        chipLayout: LinearLayout,
        chipItem: LocationInfo,
        argument: View
    ) {
        // The chip view is removed first so the row updates at once. The query model is changed
        // next, then prices are fetched again and the query is posted.
        flowLayout?.removeView(chipLayout)

        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.excludedLocationsList?.remove(
            chipItem
        )

        (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)

        (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()

        // The map page is looked up by its tag in the parent's child manager. When it doesn't
        // exist, the map update is skipped and the chips are still rebuilt.
        val filterFragment = (parentFragment as? FilterSearchBaseFragment)
        filterFragment?.childFragmentManager?.let {

            it.findFragmentByTag(getString(R.string.search_listing_lbl_map_view))
                ?.let { it1 ->
                    (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()
                        ?.let { propertySearchQueryModel ->
                            (it1 as? MapBaseSearchFragment)?.updateMapPosition(
                                propertySearchQueryModel.excludedLocationsList
                            )
                        }
                }
        }

        // The location row is rebuilt from the updated query model, so it matches the included and
        // excluded lists.
        addChildViewsFlowLayout()
    }

    private fun onAreaAddLocationClick(argument: View) {
        openLocationActivity(argument)
    }

    private fun onLocationRemoved(chipLayout: LinearLayout, chipItem: LocationInfo, argument: View) {
        // The removal event is logged while the location is still in the list.
        removeChipEvent()
        flowLayout?.removeView(chipLayout)
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.locationList?.remove(
            chipItem
        )

        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.locationList?.let {
            // Two or more locations remain, so the button clears all of them; with one or none it
            // clears only the selected locations. A null list takes the same single-selection
            // label.
            if ((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.locationList!!.size > 1) {
                clearBtn?.text = getString(R.string.clear_all_text)
            } else {
                clearBtn?.text = getString(R.string.clear_text_selected_locations)
            }
        } ?: kotlin.run {
            clearBtn?.text = getString(R.string.clear_text_selected_locations)
        }

        (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)

        (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.locationList?.let {
            if (it.isEmpty()) {
                hashMapOfEvents[FiltersNameEnum.LOC_NAME] = ""
            }
        }

        (parentFragment as? FilterSearchBaseFragment)?.let {
            it.childFragmentManager.let {

                it.findFragmentByTag(getString(R.string.search_listing_lbl_map_view))
                    ?.let { it1 ->
                        (it1 as? MapBaseSearchFragment)?.updateMapPosition(
                            (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.locationList
                        )
                    }
            }
        }

        addChildViewsFlowLayout()
    }

    private fun onClearLocationsClick(argument: View) {
        flowLayout?.removeAllViews()

        // Location names are read before the list is cleared; after clearing they would be gone.
        logClearLocationsEvent(extractLocNames((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.locationList))

        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.locationList?.clear()
        (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)
        (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()
    }

    private var layoutAgency: LinearLayout? = null

    private fun onAgencyRemoved(
        chipLayout: LinearLayout,
        chipItem: Agency,
        argument: View
    ) {
        flowLayoutAgency?.removeView(chipLayout)
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.agencyList?.remove(
            chipItem
        )
        (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()

        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.agencyList?.let {
            // With no agencies left the agency section is hidden. The clear-all control is hidden
            // and the arrow shown only when the resource flag turns that feature on.
            if(it.isEmpty()){
                hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] = ""
                flowLayoutAgency?.visibility = View.GONE
                layoutAgency?.visibility = View.GONE
                if((context?.resources?.getBoolean(R.bool.is_clear_all_on_agencies_filter_enabled) == true)){
                    clearAllAgenciesView?.visibility = View.GONE
                    ivAgecnyArrow?.visibility = View.VISIBLE
                }
            }
        }


        // The agency row is rebuilt from the updated query model.
        addChildViewsToAgencyFlowLayout()
    }

    private fun onClearKeywordsClick(argument: View) {
        flowLayoutKeywords?.removeAllViews()
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.keywords?.clear()
        (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.keywords?.let {
            // clear() leaves the list empty, so this branch runs whenever a keyword list exists.
            if(it.isEmpty()) {
                flowLayoutKeywords?.visibility = View.GONE
                hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = ""
            }
        }
    }

    private var flowLayoutAgency: FlowLayout? = null

    private fun addKeywordToFlowLayout(keyWord: String) {
        // Empty keywords and keywords already in the query are ignored, so each keyword shows up
        // as one chip and one query entry.
        if (keyWord.isNotEmpty() && !((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()
                ?.keywords?.contains(keyWord) == true)
        ) {
            (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.keywords?.add(
                keyWord
            )
            addChildViewToKeywordFlowLayout(keyWord,true)
            // mKeywordList feeds only the keyword event value; the query model keeps the keyword
            // list that is actually searched.
            mKeywordList.add(keyWord)
            (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()

            // The event value holds every keyword added in this fragment joined by ";", e.g.
            // "pool;garden". Removing a keyword doesn't take it out of mKeywordList, so the value
            // is only reset once the query has no keywords left.
            hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] =
                TextUtils.join(
                    ";",
                    mKeywordList
                )
        }
    }


    private fun onMoreAgencyChipClick(argument: View) {
        openAddAgencyActivity((argument))
    }

    private fun onMoreLocationChipClick(argument: View) {
        openLocationActivity((argument))
    }

    private fun clearAllSelectedAgencies() {
        // The same query model object is cleared and then handed back, so the view model sees the
        // change before the chips are rebuilt.
        val queryModel = (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()
        queryModel?.agencyList?.clear()
        (viewModel as SearchResultsViewModelBase).updatePropertySearchQueryModel(queryModel)
        addChildViewsToAgencyFlowLayout()
    }

    /**
     * Clears included and excluded locations alike.
     */
    private fun clearAllSelectedLocations() {
        val queryModel = (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()
        queryModel?.locationList?.clear()
        queryModel?.excludedLocationsList?.clear()
        (viewModel as SearchResultsViewModelBase).updatePropertySearchQueryModel(queryModel)
        addChildViewsFlowLayout()
    }

    private var bathSelectionAdapter: SelectionAdapter<KeyValueModel<*>?>? = null
    /**
     * The adapter selection and the query's bath values are cleared together so the UI and the
     * query stay in step. Nothing is posted here.
     */
    private fun clearBathsSelection() {
        bathSelectionAdapter?.deSelectAll()
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.baths?.clear()
    }

    /**
     * The adapter selection and the query's bed values are cleared together so the UI and the
     * query stay in step. Nothing is posted here.
     */
    private fun clearBedsSelection() {
        bedSelectionAdapter?.deSelectAll()
        (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.beds?.clear()
    }

    private var cbsOnboardingLayout: View? = null
    /**
     * The close event is logged before the onboarding layout is hidden.
     */
    private fun closeCbsOnboarding(listType: String, categoryId: Int) {
        (viewModel as SearchResultsViewModelBase).logCbsFilterOnboardingCloseEvent(listType, categoryId)
        cbsOnboardingLayout?.visibility = View.GONE
    }

    private var flowLayoutKeywords: FlowLayout? = null
    private val mKeywordList: MutableList<String> = ArrayList()
    private var clearBtn: TextView? = null
}
