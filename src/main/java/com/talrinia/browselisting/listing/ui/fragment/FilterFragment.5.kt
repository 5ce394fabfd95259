package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.FilterScreenTruCheckBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MarginItemDecoration
import com.talrinia.common.util.MultiLangMarginItemDecoration
import com.nex3z.flowlayout.FlowLayout

/**
 * Filter screen generic over the search view model; also receives scroll, price-unit, area-unit
 * and popular-area callbacks. View fields are nullable because each layout variant holds only some
 * of these views.
 */
open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener, OnLoadPopularAreaItemData {

    private var advanceFiltersLayout: ConstraintLayout? = null
    private var advanceFiltersLayoutGroup: View? = null
    private var agencyLayout: ConstraintLayout? = null
    private var agencyLayoutGroup: View? = null
    private var areaMaxTv: TextView? = null
    private var areaMinTv: TextView? = null
    private var bedBathListItemDecoration: MarginItemDecoration? = null
    private var clearAllAgenciesView: View? = null
    private var completionStatusGroup: View? = null
    private var etAgency: EditText? = null
    private var flowLayoutAgency: FlowLayout? = null
    private var flowLayoutKeywords: FlowLayout? = null
    private var furnishingStatusGroup: View? = null
    private var locationClickView: View? = null
    private var mView: View? = null
    private var priceMaxTv: TextView? = null
    private var priceMinTv: TextView? = null
    private var recyclerAdvancedFilters: RecyclerView? = null
    private var recyclerBaths: RecyclerView? = null
    private var recyclerBeds: RecyclerView? = null
    private var recyclerCompletionStatus: RecyclerView? = null
    private var recyclerFurnishingStatus: RecyclerView? = null
    private var recyclerPropertyType: RecyclerView? = null
    private var rentalItemDecoration: MarginItemDecoration? = null
    private var resetTv: TextView? = null
    private var searchTv: TextView? = null

    companion object {
        private val TAG = FilterFragment::class.java.name
    }

    private var fromScreen = ""


    /**
     * Wires the filter screen once the view exists. The whole body runs inside one try, so any
     * exception stops the remaining wiring and is only logged.
     */
    private fun initUI() {
        try {
            getParentPropertyTypes()
            locationClickView = view?.findViewById(R.id.location_click)

            val multiLangMarginItemDecoration: MultiLangMarginItemDecoration

            // Right-to-left layouts use their own first/last margin for the chip lists, and zero
            // end margin for bed, bath and rental items.
            if (!requireContext().getResources().getBoolean(R.bool.is_right_to_left)) {
                multiLangMarginItemDecoration = MultiLangMarginItemDecoration(
                    resources.getDimension(R.dimen.filter_fragment_first_last_list_item_margin).toInt(),
                    resources.getDimension(R.dimen._3ssp).toInt(),
                    (viewModel as SearchResultsViewModelBase).preferenceHandler
                )
                bedBathListItemDecoration =
                    MarginItemDecoration(resources.getDimension(R.dimen.filter_fragment_first_last_bed_bath_item_margin).toInt(), resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt())
                rentalItemDecoration =
                    MarginItemDecoration(resources.getDimension(R.dimen.filter_fragment_first_last_rental_item_margin).toInt(), resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt())
            } else {
                multiLangMarginItemDecoration = MultiLangMarginItemDecoration(resources.getDimension(R.dimen.filter_fragment_first_last_list_item_margin_RTL).toInt(),
                    resources.getDimension(R.dimen._3ssp).toInt(),
                    (viewModel as SearchResultsViewModelBase).preferenceHandler)
                bedBathListItemDecoration = MarginItemDecoration(0, resources.getDimension(R.dimen._4ssp).toInt())
                rentalItemDecoration = MarginItemDecoration(0, resources.getDimension(R.dimen._4ssp).toInt())
            }

            recyclerPropertyType?.addItemDecoration(multiLangMarginItemDecoration)
            recyclerAdvancedFilters?.addItemDecoration(multiLangMarginItemDecoration)

            // bedBathListItemDecoration is assigned in both branches above, so the !! here cannot
            // hit null.
            recyclerFurnishingStatus?.addItemDecoration(bedBathListItemDecoration!!)
            recyclerCompletionStatus?.addItemDecoration(bedBathListItemDecoration!!)

            recyclerBeds?.addItemDecoration(bedBathListItemDecoration!!)
            recyclerBaths?.addItemDecoration(bedBathListItemDecoration!!)

            setupPurposeUI()
            intializeFrequencyAdapter()


            setBedsAdapter()
            setBathsAdapter()


            (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.keywords?.let { keywords ->
                if ((viewModel as SearchResultsViewModelBase).isNewKeywords) {
                    initKeywordLayoutRevision1(keywords)
                } else {
                    initializeKeywordFlowLayout(keywords)
                }
            }

            // typeParentId is read with !!, so a null search query model throws here and skips
            // everything after this point.
            setPropTypeAdapter((viewModel as SearchResultsViewModelBase).propertyTypeManager.getPropertyTypeByParentId((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()!!.typeParentId))

            // Each optional list gets an adapter only when its RecyclerView exists in the current
            // layout.
            if(recyclerAdvancedFilters != null) {
                setAdvancedFilterAdapter((viewModel as SearchResultsViewModelBase).getAdvancedFiltersList())
            }

            if(recyclerFurnishingStatus != null) {
                setFurnishingStatusAdapter((viewModel as SearchResultsViewModelBase).getFurnishingStatusList())
            }

            if(recyclerCompletionStatus != null) {
                setCompletionStatusAdapter((viewModel as SearchResultsViewModelBase).getCompletionStatusList())
            }

            initPropertyTypeWidget()


            // The newer keyword search replaces the older one; the price-range-from listener is
            // bound only for the older keyword path.
            if ((viewModel as SearchResultsViewModelBase).isNewKeywords)
                initKeywordsSearchV1()
            else {
                initKeyWordsSearch()

                mView?.findViewById<TextView>(R.id.price_range_from)?.setOnClickListener {
                    openPriceRangeDialog(
                        it
                    )
                }
            }

            mView?.findViewById<ImageView>(R.id.trucheck_icon)?.setOnClickListener {
                FilterScreenTruCheckBottomSheet(
                    requireContext(),
                    R.style.bottomSheetDialogTheme
                ).show()
            }


            // When agency filtering is enabled and the screen was opened from
            // MapBaseSearchFragment, completion, furnishing, agency, keyword and advanced-filter
            // sections are hidden.
            if (resources.getBoolean(R.bool.enable_agency_filter)) {

                if (fromScreen == MapBaseSearchFragment::class.java.canonicalName) {
                    val tempLayout1 = view?.findViewById<ConstraintLayout>(R.id.keyword_layout)
                    val tempLayout2 = view?.findViewById<ConstraintLayout>(R.id.keyword_layout_group)
                    completionStatusGroup?.visibility = View.GONE
                    furnishingStatusGroup?.visibility = View.GONE
                    // Layouts have either agencyLayout or agencyLayoutGroup; the group variant
                    // also needs the agency flow layout hidden, since it is not inside the group.
                    agencyLayout?.run {
                        visibility = View.GONE
                    } ?: run {
                        if (agencyLayoutGroup != null) {
                            agencyLayoutGroup?.run {
                                visibility = View.GONE
                            }
                            flowLayoutAgency?.visibility = View.GONE
                        }
                    }

                    // Same variant split for keywords: keyword_layout is preferred, and the group
                    // form also hides the keyword flow layout.
                    if (tempLayout1 != null) {
                        tempLayout1.visibility = View.GONE
                    } else if (tempLayout2 != null) {
                        tempLayout2.visibility = View.GONE
                        flowLayoutKeywords?.visibility = View.GONE
                    }


                    advanceFiltersLayout?.run {
                        visibility = View.GONE
                    } ?: run {
                        if (getAdvanceFiltersLayoutGroup() != null) {
                            getAdvanceFiltersLayoutGroup()?.run {
                                visibility = View.GONE
                            }
                        }
                    }
                }
                // The agency picker opens from etAgency when present; otherwise from whichever
                // agency container the layout provides.
                etAgency?.run {
                    setOnClickListener { openAddAgencyActivity(it) }
                } ?: run {
                    if (agencyLayout != null) {

                        agencyLayout?.run {
                            setOnClickListener { openAddAgencyActivity(it) }
                        }

                    } else if (agencyLayoutGroup != null) {

                        agencyLayoutGroup?.run {
                            setOnClickListener { openAddAgencyActivity(it) }
                        }

                    }
                }
            } else {
                // With agency filtering disabled, the agency section is hidden using the same
                // layout variant rules as the map case.
                agencyLayout?.run {
                    visibility = View.GONE
                } ?: run {
                    if (agencyLayoutGroup != null) {
                        agencyLayoutGroup?.run {
                            visibility = View.GONE
                        }
                        flowLayoutAgency?.visibility = View.GONE
                    }
                }
            }
            view?.findViewById<View>(R.id.tv_clear_all_selected_locations)?.setOnClickListener { clearAllSelectedLocations() }
            // Closing the excluded-locations alert records it as shown before refreshing its
            // visibility, so the refresh sees the new state.
            view?.findViewById<View>(R.id.iv_excluding_locations_dialog_close)?.setOnClickListener {
                (viewModel as SearchResultsViewModelBase).setExcludedLocationAlertShown()
                updateExcludeAlertVisibility()
            }

            // making locations views functional
            view?.findViewById<View>(R.id.add_loc_et)?.setOnClickListener { openLocationActivity(it) }
            view?.findViewById<View>(R.id.tv_selected_locations)?.setOnClickListener { openLocationActivity(it) }
            view?.findViewById<View>(R.id.et_loc)?.setOnClickListener { openLocationActivity(it) }
            view?.findViewById<View>(R.id.map_button_container)?.setOnClickListener {
                launchMapActivity(it)
            }

            setLottieAnimationView(view?.findViewById<LottieAnimationView>(R.id.lottie_pulse_animation))

            resetTv?.setOnClickListener { resetValues(it) }
            getSearchTv()?.setOnClickListener { close(it) }

            areaMinTv?.setOnClickListener { openAreaRangeDialog(it) }
            areaMaxTv?.setOnClickListener { openAreaRangeDialog(it) }
            priceMinTv?.setOnClickListener { openPriceRangeDialog(it) }
            priceMaxTv?.setOnClickListener { openPriceRangeDialog(it) }
            clearAllAgenciesView =
                view?.findViewById(R.id.tv_clear_all_selected_agencies)
            clearAllAgenciesView?.setOnClickListener { clearAllSelectedAgencies() }


            // Price and area labels are filled after their click listeners are attached,
            // reflecting the current query values.
            updatePriceValue()
            updateAreaValue()

            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.canShowBedsBaths(
                true,
                false
            )?.let { setBedsVisibility(it) }
            (viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.canShowBedsBaths(
                false,
                true
            )?.let { setBathsVisibility(it) }
        } catch (e: Exception) {
            // Failures are logged with the fragment class name as tag rather than rethrown,
            // leaving the screen partly wired.
            Logger.e(
                TAG,
                "Error while initialize UI components and message =" + e.message
            )
            e.printStackTrace()

        }
    }
}
