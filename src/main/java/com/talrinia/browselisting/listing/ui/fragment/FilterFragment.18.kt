package com.talrinia.browselisting.listing.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.locations.model.CommuteLocationEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Filter screen for a search; reports picks on the shared view model and records the latest value
 * of each filter in hashMapOfEvents, one entry per FiltersNameEnum.
 */
open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var mView: View? = null
    private var filterSearchInterface: FilterSearchInterface? = null
    private var fromScreen: String = ""
    private var ivRemoveCommuteLocationA: ImageView? = null
    private var ivRemoveCommuteLocationB: ImageView? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var tvCommuteLocationBTitle: TextView? = null
    private var hashMapOfEvents: HashMap<FiltersNameEnum, String?> = HashMap()
    private var mainScroll: ScrollView? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Both checks test the same request code, so only 305 with non-null extras reaches the
            // agency branch.
            if ((requestCode == 305 || requestCode == 305) && data?.extras != null) {
                if (data != null && data.getParcelableArrayListExtra<Agency>("agency") != null) {
                    val agencyList = data.getParcelableArrayListExtra<Agency>("agency")
                    // The picked list replaces the query's agency list rather than adding to it,
                    // so an empty result clears the agency filter.
                    viewModel.getPropertySearchQueryModel()?.agencyList = agencyList
                    agencyList?.let {
                        hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] =
                            viewModel.getAgencyIds(it)
                    }
                    viewModel.updatePostPropertySearchQueryModelJob()
                    addChildViewsToAgencyFlowLayout()
                    if (agencyList != null && agencyList.isNotEmpty()) {
                        // The 100 ms delay lets the agency chips added just above lay out before
                        // scrolling, so the scroll reaches the new bottom.
                        getMainScroll()?.postDelayed({ getMainScroll()?.fullScroll(View.FOCUS_DOWN) }, 100)
                        logEventOnAgencySelected(agencyList, GADataLayerEnums.FILTER_SCREEN)
                    }
                }
            } else if (requestCode == 1000) {
                // A null result leaves both commute locations unchanged, but the error check below
                // still runs.
                data?.let {
                    val commuteLocationTitle = data.getStringExtra("LOCATION_TITLE")
                    val selectedLocation: CommuteLocationInfo? =
                        data.getParcelableExtra("SELECTED_LOCATION")
                    if (CommuteLocationEnum.A.title == commuteLocationTitle) {
                        // The old location A is removed before the new one is set and its
                        // isochrones fetched, so the previous shape is not kept beside the new
                        // one.
                        viewModel.removeCommuteLocationA()
                        viewModel.getPropertySearchQueryModel()?.commuteLocationA =
                            selectedLocation
                        tvCommuteLocationATitle?.text = selectedLocation?.name
                        ivRemoveCommuteLocationA?.visibility = View.VISIBLE
                        fetchIsochronesAgainstLocation(
                            selectedLocation,
                            CommuteLocationEnum.A
                        )
                    } else if (CommuteLocationEnum.B.title == commuteLocationTitle) {
                        viewModel.removeCommuteLocationB()
                        viewModel.getPropertySearchQueryModel()?.commuteLocationB =
                            selectedLocation
                        tvCommuteLocationBTitle?.text = selectedLocation?.name
                        ivRemoveCommuteLocationB?.visibility = View.VISIBLE
                        fetchIsochronesAgainstLocation(
                            selectedLocation,
                            CommuteLocationEnum.B
                        )
                    }
                }
                // The error is hidden once either location is set, not only the one just picked.
                if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null || viewModel.getPropertySearchQueryModel()?.commuteLocationB != null)
                    hideCommuteLocationError()
            } else if (requestCode == 616) {
                // A missing list becomes empty, so a null result clears every keyword.
                val keywords = data?.getStringArrayListExtra("selected_keywords") ?: listOf()
                viewModel.keywordsList = keywords.toMutableList()
                initKeywordLayoutRevision1(viewModel.keywordsList)
                val propertySearchModel = viewModel.propertySearchQueryModel.value
                // The query model and viewModel.keywordsList share one list, so later edits to
                // either are seen by both.
                propertySearchModel?.keywords = viewModel.keywordsList
                // One added-keyword event is sent for every selected keyword, including ones that
                // were already selected before.
                viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.keywordsList.forEach { onKeywordFilterAdded(it) } }
                updateKeywordsLayoutVisibility()
                viewModel.updatePostPropertySearchQueryModelJob()
            }
            // Price aggregates are fetched again after any successful result, including request
            // codes that no branch above handles.
            viewModel.fetchPriceAggregateAlgolia(context)
        } else {
            // A cancelled commute picker can still leave a location set from an earlier pick, so
            // the error is checked again here.
            if (requestCode == 1000) {
                if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null || viewModel.getPropertySearchQueryModel()?.commuteLocationB != null) {
                    hideCommuteLocationError()
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes priority; a parent FilterSearchBaseFragment is used only when
        // the activity does not implement the interface.
        if (context is FilterSearchInterface) {
            filterSearchInterface = context
        } else if (parentFragment is FilterSearchBaseFragment<*>) {
            filterSearchInterface = parentFragment as FilterSearchBaseFragment<*>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null)
            // When arguments exist but have no screen name, the search result screen's class name
            // is used.
            fromScreen = requireArguments().getString(
                "from_screen_name",
                SearchResultFragment::class.java.canonicalName
            )

        val fragment =
            parentFragment as? FilterSearchBaseFragment<*>
        // The parent's FAB is disabled for this fragment's lifetime and enabled again in
        // onDestroy.
        fragment?.disableFabView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = super.onCreateView(inflater, container, savedInstanceState)
        // Aggregates are fetched before observers are set up, so a result that arrives first
        // reaches them only if the observed data keeps its last value.
        viewModel.fetchPriceAggregateAlgolia(context)
        setupObservers()
        return mView
    }


    override fun onDestroy() {
        super.onDestroy()
        val fragment =
            parentFragment as? FilterSearchBaseFragment<*>
        fragment?.enableFabView()
    }

    fun onFailedToGetSearchResultCount() {
        showHideDotsAnimation(false)
    }
    override fun onPriceSeekbarValueChanged(minValue: String?, maxValue: String?, b: Boolean) {
        // getString needs the fragment attached, so callbacks that arrive after detach are
        // ignored.
        if (!isAdded) return
        // A value whose text equals the placeholder label is not logged as a price filter.
        if (viewModel.propertySearchQueryModel.value?.priceMin?.toString() != getString(R.string.STR_MIN_PRICE)) {
            hashMapOfEvents[FiltersNameEnum.PRICE_FILTER] = viewModel.propertySearchQueryModel.value?.priceMin.toString()
        }
        if (viewModel.propertySearchQueryModel.value?.priceMax?.toString() != getString(R.string.STR_MAX_PRICE)) {
            hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER] = viewModel.propertySearchQueryModel.value?.priceMax.toString()
        }
    }

    override fun onAreaSeekbarValueChanged(minValue: String?, maxValue: String?, b: Boolean) {
        if (viewModel.getPropertySearchQueryModel() != null) {
            // A missing or zero minimum area is not logged; a logged area is rounded, so 120.6 is
            // stored as "121".
            if ((viewModel.propertySearchQueryModel.value?.areaMin ?: 0.0) > 0.0) {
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

    override fun onResume() {
        super.onResume()
        filterSearchInterface?.setTitle(getString(R.string.STR_FILTERS))
        hideShowPulseAnimation((viewModel as SearchResultsViewModelBase).isMapListingFirstRun())
    }
}
