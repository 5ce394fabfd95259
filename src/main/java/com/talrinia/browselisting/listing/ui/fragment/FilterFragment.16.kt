package com.talrinia.browselisting.listing.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.RowSelectedItemBinding
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Utils
import com.talrinia.locations.model.CommuteLocationEnum
import com.nex3z.flowlayout.FlowLayout

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    OnLoadPopularAreaItemData, AreaUnitSelectionView.OnAreaUnitInteractionListener,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    ScrollToViewListener {

    private var flowLayout: FlowLayout? = null
    private var flowLayoutKeywords: FlowLayout? = null
    private var layoutAgency: LinearLayout? = null
    private var flowLayoutAgency: FlowLayout? = null
    private var clearAllAgenciesView: View? = null
    private var advanceFiltersLayoutGroup: View? = null
    private var areaUnitTitleTv: TextView? = null
    private var bathTitleTv: TextView? = null
    private var bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var bedTitleTv: TextView? = null
    private var btnBack: ImageButton? = null
    private var filterSearchInterface: FilterSearchInterface? = null
    private var ivAgecnyArrow: ImageView? = null
    private var mainScroll: ScrollView? = null
    var rvSelectedAgencies: RecyclerView? = null
    private var selectedAgenciesAdapter: SelectedItemsAdapter<Agency>? = null
    private var fromScreen = ""



    /**
     * Rebuilds the agency selection UI from the query model's agency list. The new agency screen
     * resource selects the horizontal RecyclerView; otherwise the agency flow layout is used only
     * when the agency filter is enabled. Nothing happens while the query model is null.
     */
    open fun addChildViewsToAgencyFlowLayout() {
        viewModel.getPropertySearchQueryModel()?.let {
            if (resources.getBoolean(R.bool.is_new_add_agency_screen)) {
                rvSelectedAgencies = view?.findViewById<RecyclerView>(R.id.rv_selected_agencies)
                if (rvSelectedAgencies != null) {
                    rvSelectedAgencies?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The adapter is built once and bound to the query model's agency list; later
                    // calls empty it and reload the current agencies so it stays in step with the
                    // model after removals.
                    if (selectedAgenciesAdapter == null) {
                        selectedAgenciesAdapter =
                            object : SelectedItemsAdapter<Agency>(
                                viewModel.getPropertySearchQueryModel()!!.agencyList,
                                { removeAgencyItem(it) },
                                { removeAgencyItem(it) }
                            ) {
                                override fun bindViewModel(item: Agency, binding: ViewDataBinding) {
                                    if (binding is RowSelectedItemBinding) {
                                        binding.itemViewModel = item
                                    }
                                }

                                override fun getLayoutRes(): Int {
                                    return R.layout.row_selected_item
                                }
                            }
                    } else {
                        selectedAgenciesAdapter?.removeAllItems()
                        viewModel.getPropertySearchQueryModel()?.agencyList?.let {
                            selectedAgenciesAdapter?.addItems(it)
                        }
                    }
                    rvSelectedAgencies?.adapter = selectedAgenciesAdapter

                    // The selected-agencies list is shown only when the adapter holds at least one
                    // agency; a missing adapter counts as zero and hides it.
                    if (selectedAgenciesAdapter?.itemCount ?: 0 > 0) {
                        rvSelectedAgencies?.visibility = View.VISIBLE
                    } else {
                        rvSelectedAgencies?.visibility = View.GONE
                    }
                }
            } else if (resources.getBoolean(R.bool.enable_agency_filter)) {
                flowLayoutAgency = view?.findViewById(R.id.fl_agency)
                layoutAgency = view?.findViewById(R.id.linear_agency)
                if (flowLayoutAgency != null && viewModel.getPropertySearchQueryModel() != null) {
                    val agencyList: List<Agency>? = viewModel.getPropertySearchQueryModel()?.agencyList
                    if (agencyList != null) {
                        flowLayoutAgency?.visibility = View.VISIBLE
                        layoutAgency?.visibility = View.VISIBLE
                        // Existing chips are cleared first because this method runs again after
                        // every removal, and leftover chips would otherwise be duplicated.
                        if (flowLayoutAgency != null && flowLayoutAgency!!.childCount > 0) {
                            flowLayoutAgency?.removeAllViews()
                        }
                        if (!agencyList.isNullOrEmpty()) {
                            flowLayoutAgency?.visibility = View.VISIBLE
                            layoutAgency?.visibility = View.VISIBLE
                            for (agency in agencyList) {
                                val view = LayoutInflater.from(
                                    context
                                ).inflate(R.layout.row_grid_agency, null, false)
                                // Only the inner LinearLayout is added to the flow layout, so the
                                // close listener is registered on a view inside it before it is
                                // added.
                                val layout: LinearLayout = view.findViewById(R.id.linear)
                                view.findViewById<TextView>(R.id.agecny_name_tv).text =
                                    agency.title
                                view.findViewById<View>(R.id.close_ib)
                                    .setOnClickListener {
                                        removeAgencyChip(layout,agency,it)
                                    }

                                flowLayoutAgency?.addView(layout)
                            }
                            clearAllAgenciesView =
                                view?.findViewById(R.id.tv_clear_all_selected_agencies)
                            if (context?.resources?.let {
                                    it.getBoolean(R.bool.is_clear_all_on_agencies_filter_enabled)
                                } == true) {
                                clearAllAgenciesView?.visibility = View.VISIBLE

                                ivAgecnyArrow?.visibility = View.GONE
                            }

                            // The add-more chip is appended after the agency chips, so it stays
                            // last, and it appears only while the selection is below the
                            // configured agency limit.
                            if (agencyList.size < Configuration.AGENCY_SELECTION_LIMIT && context?.resources?.let {
                                    it.getBoolean(R.bool.is_add_more_chip_on_agencies_filter_enabled)
                                } == true) {
                                addMoreAgencyChip()
                            }


                        } else {


                            // With an empty agency list, the clear-all control is hidden and the
                            // arrow shown again, undoing what the non-empty branch set.
                            if (context?.resources?.let {
                                    it.getBoolean(R.bool.is_clear_all_on_agencies_filter_enabled)
                                } == true) {
                                clearAllAgenciesView?.visibility = View.GONE
                                ivAgecnyArrow?.visibility = View.VISIBLE

                            }

                            flowLayoutAgency?.visibility = View.GONE
                            layoutAgency?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun onAddMoreAgencyClicked(view: View) {
        val addMoreListener =
            AddMoreListener(flowLayoutAgency)
        addMoreListener.onClick(view)
    }

    /**
     * Removing an agency edits the query model's list and then redraws all chips from it; the
     * layout and view arguments are not used here.
     */
    private fun removeAgencyChip(layout: LinearLayout, agency: Agency,view:View) {
        viewModel.getPropertySearchQueryModel()?.agencyList?.remove(agency)
        addChildViewsToAgencyFlowLayout()
    }

    /**
     * Appends the clear-all control to the keyword flow layout when the resource flag allows it.
     * Only the inner TextView is added, while the click listener sits on the inflated root.
     */
    open fun addClearAllKeywordsButton() {
        if (!resources.getBoolean(R.bool.enable_clear_all_button)) {
            return
        }
        flowLayoutKeywords = view?.findViewById(R.id.fl_keywords)
        val view = layoutInflater.inflate(R.layout.selected_location_clear_btn, null, false)
        view.setOnClickListener {
            onClearAllKeywordsClicked(it)
        }
        val textView: TextView = view.findViewById(R.id.clear_text_selected_locations)
        flowLayoutKeywords?.addView(textView)
        flowLayoutKeywords?.visibility = View.VISIBLE
    }

    /**
     * Clearing keywords empties both the search text and the filter search item list, then removes
     * and hides every view in the keyword flow layout.
     */
    private fun onClearAllKeywordsClicked(view: View) {
        viewModel.searchQuery.value = ""
        viewModel.filterSearchItemList.clear()
        flowLayoutKeywords?.removeAllViews()
        flowLayoutKeywords?.visibility = View.GONE
    }

    /**
     * Inflates the shared add-more row layout; its click opens the agency picker through
     * AddMoreListener bound to the agency flow layout.
     */
    open fun addMoreAgencyChip() {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.row_grid_add_more_locations, null, false)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear)
        linearLayout.setOnClickListener {
            onAddMoreAgencyClicked(it)
        }
        flowLayoutAgency?.addView(linearLayout)
    }

    open fun addMoreLocationChip() {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.row_grid_add_more_locations, null, false)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear)
        linearLayout.setOnClickListener {
            onAddMoreLocationClicked(
                it
            )
        }
        flowLayout?.addView(linearLayout)
    }

    private fun onAddMoreLocationClicked(view: View) {
        val addMoreLocatListener = AddMoreLocationListener()
        addMoreLocatListener.onClick(view)
    }


    /**
     * The exclude chip shares its click handling with add-more location, so both open the same
     * location picker.
     */
    open fun excludeMoreLocationChip() {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.row_exclude_more, null, false)
        val linearLayout = view?.findViewById<LinearLayout>(R.id.linear)
        linearLayout?.setOnClickListener {
            onExcludeMoreLocationClicked(
                it
            )
        }
        flowLayout?.addView(linearLayout)
    }


    private fun onExcludeMoreLocationClicked(view: View) {
        val addMoreLocatListener = AddMoreLocationListener()
        addMoreLocatListener.onClick(view)
    }

    /**
     * Applies the filters and closes the screen. A commute-based search needs at least one commute
     * location; without one an error is shown, the scroll returns to the top, an event is logged
     * and nothing else happens.
     */
    open fun close(view: View) {
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true) {
            if (viewModel.getPropertySearchQueryModel()?.commuteLocationA == null && viewModel.getPropertySearchQueryModel()?.commuteLocationB == null) {
                showCommuteLocationError()
                getMainScroll()?.smoothScrollTo(0, 0)
                viewModel.logNoCommuteLocationSelectedEvent()
                return
            }
        }

        // Each commute location that is set is reported separately, so A and B can be applied
        // independently.
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null) {
            onCommuteLocationSelected(
                CommuteLocationEnum.A, viewModel.getPropertySearchQueryModel()!!.commuteLocationA.name
            )
        }
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationB != null)
            onCommuteLocationSelected(
                CommuteLocationEnum.B,
                viewModel.getPropertySearchQueryModel()!!.commuteLocationB.name
            )
        // Results are shown and the keyboard hidden before range validation, so these steps run
        // even when the range check fails below.
        viewModel.isShowTapTarget.value = true
        onShowResult()
        Utils.hideSoftKeyboard(activity)
        // price and area ranges are valid when the max is unset (0) or not below the min
        if ((viewModel.propertySearchQueryModel.value!!.priceMax == 0L || viewModel.propertySearchQueryModel.value!!.priceMin <= viewModel.propertySearchQueryModel.value!!.priceMax) && (viewModel.propertySearchQueryModel.value!!.areaMax == 0.0 || viewModel.propertySearchQueryModel.value!!.areaMin <= viewModel.propertySearchQueryModel.value!!.areaMax)
        ) {
            // The ranges passed, so ads are reset and reloaded, except in the smart share flow,
            // before the close is handed to the filter search interface. For example min 500 with
            // max 0 passes, while min 500 with max 300 shows the snack error instead.
            fromScreen = ""
            if (!viewModel.isSmartShareFlow) {
                resetAds()
                if (resources?.getBoolean(R.bool.is_ads_enabled) == true) {
                    viewModel.createCustomAd(context)
                    viewModel.loadAds()
                }
            }
            filterSearchInterface?.handleClose()
        } else {
            context?.apply {
                showSnack(getString(R.string.filter_price_area_snack_error_lbl))
            }
        }

        // starting the contour filter task only if commute-based search is enabled and no commute data is loading or loaded
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true && viewModel.commutePropertyLiveData.value !is ApiLoading && viewModel.commuteDataSize == 0) {
            // This check runs after the range validation whatever its outcome, so a commute search
            // may start the contour task even when the snack error was shown.
            viewModel.startPropertyContourFilterSortTask()
        }
    }

    /**
     * Returns an empty Intent by default; subclasses are expected to supply the real target.
     */
    open fun getAddCommuteLocationActivityIntent(): Intent {
        return Intent()
    }

    open fun getAdvanceFiltersLayoutGroup(): View? {
        return advanceFiltersLayoutGroup
    }

    open fun getAreaUnitTitleTv(): TextView? {
        return areaUnitTitleTv
    }

    open fun getBathTitleTv(): TextView? {
        return bathTitleTv
    }

    open fun getBedSelectionAdapter(): SelectionAdapter<KeyValueModel<*>>? {
        return bedSelectionAdapter
    }

    open fun getBedTitleTv(): TextView? {
        return bedTitleTv
    }

    open fun getBtnBack(): ImageButton? {
        return btnBack
    }

}
