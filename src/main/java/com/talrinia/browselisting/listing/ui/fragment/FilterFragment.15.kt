package com.talrinia.browselisting.listing.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.nex3z.flowlayout.FlowLayout
import collections.CollectionOps

open class FilterFragment<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    internal var selectedLocationsAdapter: SelectedItemsAdapter<LocationInfo>? = null
    private var flowLayout: FlowLayout? = null
    private var flowLayoutKeywords: FlowLayout? = null
    internal var rvSelectedLocations: RecyclerView? = null
    private var clearBtn: TextView? = null
    private var ccClearBtn: View? = null
    private var linearLocation: LinearLayout? = null

    /**
     * Fills the included or excluded location chips, or the selected locations list
     */
    override fun addChildViewsFlowLayout() {
        if (resources.getBoolean(R.bool.add_location_rev1_enabled)) {
            rvSelectedLocations = view?.findViewById(R.id.rv_selected_locations)
            val addLocET = view?.findViewById<AppCompatEditText>(R.id.add_loc_et)
            val properties = viewModel.getPropertySearchQueryModel()?.locationList
            if (!properties.isNullOrEmpty()) {
                // The adapter gets a copy of the location list, so arranging it here does not
                // reorder the query model's own list.
                val dataList = viewModel.getPropertySearchQueryModel()?.locationList?.let { ArrayList(it) } ?: ArrayList()
                CollectionOps.arrange(dataList)

                rvSelectedLocations?.let {
                    // The adapter is built once and reused; later calls empty it and add the fresh
                    // copy instead of replacing it.
                    if (selectedLocationsAdapter == null) {
                        selectedLocationsAdapter = object : SelectedItemsAdapter<LocationInfo>(
                            dataList,
                            this,
                            { position ->
                                selectedLocationsAdapter?.let {
                                    viewModel.getPropertySearchQueryModel()
                                        ?.locationList?.removeAt(position)
                                    // The position has already been removed from the query model's
                                    // list; notifyItemRemoved is used while items remain, and a
                                    // full refresh is used once the adapter reports none.
                                    if (selectedLocationsAdapter?.itemCount ?: 0 > 0)
                                        selectedLocationsAdapter?.notifyItemRemoved(
                                            position
                                        )
                                    else selectedLocationsAdapter?.notifyDataSetChanged()
                                    // When the last selected location is removed, the list is
                                    // hidden and the input hint falls back to the single-location
                                    // wording.
                                    if (selectedLocationsAdapter?.itemCount ?: 0 == 0) {
                                        rvSelectedLocations?.visibility = View.GONE
                                        addLocET?.setHint(R.string.location_lbl_search_location_rev_1)
                                    }
                                    setClearLocationVisibility()
                                }

                            },
                            {
                                // Tapping the list focuses the location input, but only while the
                                // fragment still has a view.
                                if (view != null) addLocET?.requestFocus()
                            }) {}
                    } else {
                        selectedLocationsAdapter?.let { adapter ->
                            adapter.removeAllItems()
                        }
                        selectedLocationsAdapter?.addItems(dataList)
                    }

                    rvSelectedLocations?.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    rvSelectedLocations?.adapter = selectedLocationsAdapter
                    // The price aggregate is refetched each time the selected locations are
                    // rebound.
                    viewModel.fetchPriceAggregateAlgolia(context)
                    if (selectedLocationsAdapter?.itemCount == 0) {
                        rvSelectedLocations?.visibility = View.GONE
                    } else rvSelectedLocations?.visibility = View.VISIBLE
                    if (addLocET != null) {
                        if (!viewModel.getPropertySearchQueryModel()?.locationList.isNullOrEmpty())
                            addLocET.setHint(R.string.location_lbl_search_locations_rev_1)
                        else addLocET.setHint(R.string.location_lbl_search_location_rev_1)
                    }
                }
            } else {
                // With no selected locations the rev1 list is hidden; the adapter keeps its old
                // items until the next non-empty call.
                rvSelectedLocations?.visibility = View.GONE
            }

        } else {
            val locations = viewModel.getPropertySearchQueryModel()?.locationList
            if (!locations.isNullOrEmpty()) {
                val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()

                var locListParam: List<LocationInfo>? = propertySearchQueryModel?.locationList

                linearLocation?.visibility = View.VISIBLE
                flowLayout?.visibility = View.VISIBLE
                setLocationClickViewVisibility(View.GONE)
                updateLocationSection(true)
                flowLayout?.let {
                    if (it.childCount > 0) {
                        flowLayout?.removeAllViews()
                    }
                }

                if (locListParam != null) {
                    for (response in locListParam) {
                        // Each chip is inflated without a parent, and only its inner "linear" view
                        // is added to the flow layout, so that view is the one removed later.
                        val location_class = layoutInflater.inflate(R.layout.row_grid_locations, null, false)
                        val locDel = location_class.findViewById<ImageView>(com.talrinia.locations.R.id.ic_loc)
                        val loc_name = location_class.findViewById<TextView>(R.id.loc_name_tv)
                        loc_name.text = response.getTitle(
                            Configuration.getLanguageEnum(viewModel.getPreferenceHandler()).value
                        )

                        val linear = location_class.findViewById<LinearLayout>(R.id.linear)
                        locDel?.let {
                            // The ic_loc icon shows only for locations with a positive radius.
                            if (response.radius > 0) it.visibility = View.VISIBLE else it.visibility = View.GONE
                        }
                        linear.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                Configuration.KEY_PROPERTY_SEARCH_QUERY_MODEL,
                                viewModel.getPropertySearchQueryModel()
                            )
                            navigate(R.id.locationSearchFragment, bundle)
                        }
                        val ib = location_class.findViewById<View>(R.id.close_ib)
                        ib.setOnClickListener {
                            // Removal is by the captured LocationInfo, not by index, so the chip
                            // keeps working after earlier chips have been removed.
                            viewModel.getPropertySearchQueryModel()?.locationList?.remove(response)

                            // Removing the last location rebuilds the whole section, which
                            // switches to the excluded list or the empty state; otherwise only
                            // this chip's view is dropped.
                            if (viewModel.getPropertySearchQueryModel()?.locationList.isNullOrEmpty()) {
                                addChildViewsFlowLayout()
                            } else {
                                flowLayout?.removeView(linear)
                            }

                            setClearLocationVisibility()
                        }

                        if (resources.getBoolean(R.bool.add_location_rev1_enabled)) {
                            val addLocET = view?.findViewById<AppCompatEditText>(R.id.add_loc_et)
                            if (addLocET != null) {
                                if (locListParam.isNotEmpty()) addLocET.setHint(R.string.location_lbl_search_locations_rev_1)
                                else addLocET.setHint(R.string.location_lbl_search_location_rev_1)
                            }
                            // With the rev1 layout each chip is inserted at index 0, so the chips
                            // end up in reverse list order ahead of any chips added afterwards.
                            flowLayout?.addView(linear, 0)
                        } else {
                            flowLayout?.addView(linear)
                        }

                    }
                }

                // The add-more chip appears only while the selection is below
                // LOCATION_SELECTION_LIMIT and the resource flag enables it.
                if (locListParam != null && locListParam.size < Configuration.LOCATION_SELECTION_LIMIT) {
                    if (context?.resources?.getBoolean(R.bool.is_add_more_locations_for_filter_enabled) == true) {
                        addMoreLocationChip()
                    }
                }

                // Adds the clear button as the last chip
                if (resources.getBoolean(R.bool.add_location_rev1_enabled)) {
                    clearBtn?.setPaddingRelative(
                        resources.getDimension(R.dimen._5sdp).toInt(),
                        resources.getDimension(R.dimen._8sdp).toInt(),
                        resources.getDimension(R.dimen._19sdp).toInt(),
                        resources.getDimension(R.dimen._10sdp).toInt()
                    )
                    // More than one location uses the "clear all" label; exactly one uses the
                    // selected-locations label.
                    if (locListParam?.let { it.size > 1 } == true) clearBtn?.text =
                        getString(R.string.clear_all_text)
                    else clearBtn?.text = getString(R.string.clear_text_selected_locations)
                    clearBtn?.setOnClickListener {
                        // Setting the list to null, not emptying it, makes the rebuild below treat
                        // the section as having no included locations.
                        viewModel.getPropertySearchQueryModel()?.locationList = null
                        addChildViewsFlowLayout()
                    }
                    // ccClearBtn is added after all location chips and the add-more chip, so it is
                    // always the last child.
                    flowLayout?.addView(ccClearBtn)
                }
            } else {
                // Excluded locations are shown only when there are no included locations, so the
                // two chip sets never appear together.
                val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
                var excLocList = propertySearchQueryModel?.excludedLocationsList
                if (!excLocList.isNullOrEmpty()) {
                    excLocList =
                        viewModel.getPropertySearchQueryModel()?.excludedLocationsList

                    linearLocation?.visibility = View.VISIBLE
                    flowLayout?.visibility = View.VISIBLE
                    setLocationClickViewVisibility(View.GONE)
                    updateLocationSection(true)

                    flowLayout?.let {
                        if (it.childCount > 0) {
                            flowLayout?.removeAllViews()
                        }
                    }

                    if (excLocList != null) {
                        for (response in excLocList) {
                            val location_class = layoutInflater.inflate(R.layout.row_grid_excluded_location, null, false)
                            val linear = location_class.findViewById<LinearLayout>(R.id.linear)

                            val loc_name = location_class.findViewById<TextView>(R.id.loc_name_tv)
                            loc_name.text =
                                response.getTitle(
                                    Configuration.getLanguageEnum(
                                        viewModel.getPreferenceHandler()
                                    ).value
                                )

                            linear.setOnClickListener {

                                val bundle = Bundle()
                                bundle.putParcelable(
                                    Configuration.KEY_PROPERTY_SEARCH_QUERY_MODEL,
                                    viewModel.getPropertySearchQueryModel()
                                )
                                // KEY_EXCLUDED tells the location search screen to edit the
                                // excluded list rather than the included one.
                                bundle.putBoolean(Configuration.KEY_EXCLUDED, true)
                                navigate(R.id.locationSearchFragment, bundle)
                            }

                            location_class.findViewById<View>(R.id.close_ib).setOnClickListener {
                                viewModel.getPropertySearchQueryModel()?.excludedLocationsList?.remove(response)

                                // As with included chips, emptying the excluded list rebuilds the
                                // section so the empty state takes over.
                                if (viewModel.getPropertySearchQueryModel()?.excludedLocationsList.isNullOrEmpty()) {
                                    addChildViewsFlowLayout()
                                } else {
                                    flowLayout?.removeView(linear)
                                }
                            }

                            flowLayout?.addView(linear)
                        }
                    }
                    if (excLocList?.let { it.size < Configuration.LOCATION_SELECTION_LIMIT } == true && context?.resources?.getBoolean(
                            R.bool.is_add_more_locations_for_filter_enabled
                        ) == true) {
                        excludeMoreLocationChip()
                    }
                } else {
                    linearLocation?.visibility = View.GONE
                    updateLocationSection(false)
                    flowLayout?.visibility = View.GONE
                    // The location click view is made visible again only if old chips had to be
                    // removed here.
                    flowLayout?.let {
                        if (it.childCount > 0) {
                            flowLayout?.removeAllViews()
                            setLocationClickViewVisibility(View.VISIBLE)
                        }
                    }
                }

            }
        }
        // These run on every path, including the rev1 branch and the empty state, so the exclude
        // alert and clear control follow the current lists.
        updateExcludeAlertVisibility()
        setClearLocationVisibility()
    }

    /**
     * Adds Child view into keyword flow layout
     * @param keyword text
     * @param userAdded inserts the chip before the last one when keywords exist
     */
    open fun addChildViewToKeywordFlowLayout(
        keyword: String,
        userAdded: Boolean
    ) {
        // The keyword flow layout is looked up on each call, so the field follows the current
        // view.
        flowLayoutKeywords = view?.findViewById(R.id.fl_keywords)
        flowLayoutKeywords?.let {
            val view = layoutInflater.inflate(R.layout.view_holder_selected_item, null, false)
            view?.findViewById<TextView>(R.id.tv_item_text)?.text = keyword
            view.findViewById<View>(R.id.iv_remove_item)
                .setOnClickListener {
                    // The chip's keyword is captured, so the matching entry is removed from the
                    // query model along with this view.
                    viewModel.getPropertySearchQueryModel()?.removeKeyword(keyword)
                    flowLayoutKeywords?.removeView(view)
                    val propertySearchQueryModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
                    val totalChipsAdded: List<String>? = propertySearchQueryModel?.getKeywords()
                    // The keyword layout stays visible while any keyword remains in the query
                    // model and is hidden once none do.
                    if(!totalChipsAdded.isNullOrEmpty()){
                        flowLayoutKeywords?.visibility = View.VISIBLE
                    }else {
                        flowLayoutKeywords?.visibility = View.GONE
                    }
                }

            val propertySearchQueryModel: PropertySearchQueryModel? = this.viewModel.getPropertySearchQueryModel()
            val totalChipsAdded: List<String>? = propertySearchQueryModel?.getKeywords()

            if (userAdded && totalChipsAdded != null) {
                // The insert index is size minus one because the keyword is assumed to be already
                // counted in the query model, so the new chip lands just before the last existing
                // child; with an empty list it goes first.
                flowLayoutKeywords?.addView(view, if (totalChipsAdded.isEmpty()) 0 else totalChipsAdded.size - 1)
            } else {
                flowLayoutKeywords?.addView(view)
            }
            flowLayoutKeywords?.visibility = View.VISIBLE

            // The clear-all keywords button is added only when a user-added keyword makes the
            // count exactly one, so it is created once rather than on every later addition.
            if (totalChipsAdded != null && totalChipsAdded.size == 1 && userAdded) {
                addClearAllKeywordsButton()
            }
        }
    }

}
