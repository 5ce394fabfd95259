package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AdvancedFilterSelectionView
import com.talrinia.browselisting.listing.ui.AgencySelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionViewRev1
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.BathsSelectionView
import com.talrinia.browselisting.listing.ui.BedsSelectionView
import com.talrinia.browselisting.listing.ui.CommuteCardSelectionView
import com.talrinia.browselisting.listing.ui.CommuteTravelTimeSelectionView
import com.talrinia.browselisting.listing.ui.CompletionStatusSelectionView
import com.talrinia.browselisting.listing.ui.DeveloperFirstSelectionView
import com.talrinia.browselisting.listing.ui.FrequencySelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.KeywordsSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.ui.ResidenceTypeSelectionView
import com.talrinia.browselisting.listing.ui.SmartShareSelectionView
import com.talrinia.browselisting.listing.ui.TruBrokerSortView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment

/**
 * This is the fragment where user can change the search conditions
 */
open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener {
    private var toolbar: View? = null
    private var buttonContainer: View? = null
    private var purposeSelectionView: PurposeSelectionView? = null
    private var bedsSelectionView: BedsSelectionView? = null
    private var bathsSelectionView: BathsSelectionView? = null
    private var priceSelectionViewRev1: PriceSelectionViewRev1? = null
    private var resetTv: TextView? = null
    private var keywordSelectionView: KeywordsSelectionView? = null
    private var completionStatusSelectionView: CompletionStatusSelectionView? = null
    private var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    private var locationSelectionView: LocationSelectionView? = null
    private var residenceTypeSelectionView: ResidenceTypeSelectionView? = null
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    private var agencySelectionView: AgencySelectionView? = null
    private var advancedFilterSelectionView: AdvancedFilterSelectionView? = null
    private var commuteTravelTimeSelectionView: CommuteTravelTimeSelectionView? = null
    private var commuteCardSelectionView: CommuteCardSelectionView? = null

    private var clearBtn: TextView? = null
    private var ccClearBtn: View? = null

    internal var priceSelectionView: PriceSelectionView? = null
    internal var developerFirstSelectionView: DeveloperFirstSelectionView? = null
    internal var frequencySelectionView: FrequencySelectionView? = null
    private var truCheckSelectionView: TruCheckSelectionView? = null
    private var truBrokerSortView: TruBrokerSortView? = null
    private var smartShareSelectionView: SmartShareSelectionView? = null
    private var areaSelectionView: AreaSelectionView? = null
    private var areaSelectionViewRev1: AreaSelectionViewRev1? =null

    // CBS Onboarding
    private var cbsOnboardingLayout: View? = null
    private var cbsOnboardingView: View? = null
    private var cbsOnboardingLocationAContainer: View? = null
    private var cbsOnboardingLocationBContainer: View? = null
    private var closeCbsOnboardingView: View? = null
    private var tvCbsOnboardingTitle: TextView? = null
    private var tvCbsOnboardingInfo: TextView? = null
    private var cbsOnboardingNext: TextView? = null
    private var cbsOnboardingSkip: TextView? = null
    /**
     * The onboarding step starts at 1 and is passed to closeCbsOnboarding so the close is tied to
     * the step the user had reached.
     */
    private var onboardingStep: Int = 1

    /**
     * Returns true when the back press was consumed by closing the visible commute-based-search
     * onboarding overlay, and false to let the caller handle it normally. It returns false when no
     * query model exists, when commute-based search is off, or when the overlay is missing or not
     * visible.
     */
    fun handleBackPress(): Boolean {
        val queryModel = viewModel.getPropertySearchQueryModel()
        if (queryModel != null && queryModel.isCommuteBasedSearchEnabled) {
            // The property is copied into a local so the null check and the visibility read act on
            // the same reference, since a mutable property cannot be smart-cast.
            val layout = cbsOnboardingLayout
            if (layout != null && layout.visibility == View.VISIBLE) {
                // This records the close as a "Cross" action at the current onboarding step, the
                // same way the close icon would.
                closeCbsOnboarding("Cross", onboardingStep)
                return true
            }
        }
        return false
    }

    /**
     * This binds the views from the inflated layout. The revision flag decides which price and
     * area widgets are bound, so only one of each pair is ever non-null for a given fragment.
     */
    override fun initViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        buttonContainer = view.findViewById(R.id.bottom_constraint)
        mainScroll = view.findViewById(R.id.main_scroll)
        purposeSelectionView = view.findViewById(R.id.purpose_selection_view)
        keywordSelectionView = view.findViewById(R.id.keyword_selection_view)
        agencySelectionView = view.findViewById(R.id.agency_selection_view)
        bedsSelectionView = view.findViewById(R.id.beds_selection_view)
        bathsSelectionView = view.findViewById(R.id.baths_selection_view)
        locationSelectionView = view.findViewById(R.id.location_selection_view)
        furnishingStatusSelectionView = view.findViewById(R.id.furnishing_status_selection_view)
        completionStatusSelectionView = view.findViewById(R.id.completion_status_selection_view)
        residenceTypeSelectionView = view.findViewById(R.id.residence_type_selection_view)
        advancedFilterSelectionView = view.findViewById(R.id.advanced_filter_selection_view)
        developerFirstSelectionView = view.findViewById(R.id.developer_first_selection_view)
        frequencySelectionView = view.findViewById(R.id.frequency_selection_view)
        truCheckSelectionView = view.findViewById(R.id.trucheck_selection_view)
        truBrokerSortView = view.findViewById(R.id.tru_broker_sort_view)
        propertyTypeSelectionView = view.findViewById(R.id.property_type_selection_view)
        smartShareSelectionView = view.findViewById(R.id.smart_share_selection_view)
        commuteTravelTimeSelectionView =
            view.findViewById(R.id.commute_travel_time_selection_view)
        commuteCardSelectionView = view.findViewById(R.id.commute_card_selection_view)
        resetTv = view.findViewById(R.id.reset_tv)

        areaUnitTitleTv = view.findViewById(R.id.area_range_value_tv)
        currencyUnitTitleTv = view.findViewById(R.id.price_range_value_tv)
        searchTv = view.findViewById(R.id.search_tv)
        btnBack = view.findViewById(R.id.cancel_ib_tb)
        tvResetFilters = view.findViewById(R.id.tv_reset_filters)

        // The comparison with true means that a null flag takes the non-revision branch.
        if (viewModel.isFiltersRevision == true) {
            // In the revision layout the price widget uses R.id.price_selection_view. The older
            // branch looks up R.id.price_range_selector instead, so the two code paths must not
            // share the id.
            priceSelectionViewRev1 = view.findViewById(R.id.price_selection_view)
            callBacksForPriceViewRev1()
            // Both branches bind the area widget from the same R.id.area_range_selector but cast
            // it to different types. The layout for each branch must therefore hold the matching
            // class, or the lookup will fail when the result is used.
            areaSelectionViewRev1 = view.findViewById<AreaSelectionViewRev1>(R.id.area_range_selector).also {
                // The seekbar listener is attached inside also() so it is set up on the same
                // instance that gets assigned, before the edit-text listeners are added.
                it?.setCustomRangeSeekbarListenerPost(viewModel.propertySearchQueryModel)
            }
            areaSelectionViewRev1?.setFocusChangedListenerOnMinMaxEditText(viewModel.propertySearchQueryModel)
            // The min and max text listeners also receive the area repository, unlike the focus
            // listener, which only needs the query model.
            areaSelectionViewRev1?.setTextChangedListenerOnMinEditText(viewModel.propertySearchQueryModel, viewModel.getAreaRepository())
            areaSelectionViewRev1?.setTextChangedListenerOnMaxEditText(viewModel.propertySearchQueryModel, viewModel.getAreaRepository())
        } else {
            // The older price widget is initialised through setPriceViews(), while the revision
            // widget uses callBacksForPriceViewRev1(). Each setup routine only suits its own
            // widget type.
            priceSelectionView = view.findViewById(R.id.price_range_selector)
            setPriceViews()
            areaSelectionView = view.findViewById<AreaSelectionView>(R.id.area_range_selector).also {
                it?.setCustomRangeSeekbarListenerPost(viewModel.propertySearchQueryModel)
            }
            areaSelectionView?.setFocusChangedListenerOnMinMaxEditText(viewModel.propertySearchQueryModel)
            areaSelectionView?.setTextChangedListenerOnMinEditText(viewModel.propertySearchQueryModel, viewModel.getAreaRepository())
            areaSelectionView?.setTextChangedListenerOnMaxEditText(viewModel.propertySearchQueryModel, viewModel.getAreaRepository())
        }


        // The clear-locations button is inflated with no parent and is not attached, so it is not
        // part of this fragment's hierarchy until something adds it elsewhere. With a null root,
        // the layout params from its XML root are not applied.
        val rootView : View? = layoutInflater.inflate(R.layout.selected_location_clear_btn, null, false)
        ccClearBtn = rootView
        // clearBtn is the text view inside ccClearBtn, so both references point into the same
        // detached view tree.
        clearBtn = rootView?.findViewById<TextView>(R.id.clear_text_selected_locations)



        // CBS Onboarding stuff
        cbsOnboardingLayout = view.findViewById(R.id.cbs_onboarding_layout)
        cbsOnboardingView = view.findViewById(R.id.cbs_onboarding_view)
        cbsOnboardingLocationAContainer = view.findViewById(R.id.cbs_location_a_container)
        cbsOnboardingLocationBContainer = view.findViewById(R.id.cbs_location_b_container)
        closeCbsOnboardingView = view.findViewById(R.id.iv_close_cbs_onboarding)
        tvCbsOnboardingTitle = view.findViewById(R.id.tv_cbs_onboarding_heading)
        tvCbsOnboardingInfo = view.findViewById(R.id.tv_cbs_onboarding_info)
        cbsOnboardingNext = view.findViewById(R.id.tv_cbs_onboarding_next)
        cbsOnboardingSkip = view.findViewById(R.id.tv_cbs_onboarding_skip)


        // The dots animation is looked up last. Nothing in this method depends on its position,
        // but it is only valid after the view has been inflated, like every other lookup here.
        threeDots = view.findViewById(R.id.dots_animation)
    }

}
