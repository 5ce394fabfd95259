package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.repository.RangesRepository
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.loadingdots.LoadingDots
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.slider.RangeSlider
import com.nex3z.flowlayout.FlowLayout

/**
 * Base filter screen shared by search variants; subclasses override the open views and initViews
 * to supply their own layouts while reusing the filter logic here.
 */
open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    lateinit var rangesRepository: RangesRepository
    /**
     * Set once the sheet offering previously used filters has been shown, so it is not offered
     * again on this instance.
     */
    var hasDisplayedPreviousFilterBottomSheet = false
    /**
     * Current onboarding page index, passed along when the overlay is dismissed.
     */
    private var onboardingStep: Int = 0
    /**
     * Holds one event value per filter type. Putting the same key again overwrites the earlier
     * value.
     */
    var hashMapOfEvents = HashMap<FiltersNameEnum, String>()

    private var cbsOnboardingLayout: View? = null
    private var cbsOnboardingView: View? = null
    private var cbsOnboardingLocationAContainer: View? = null
    private var cbsOnboardingLocationBContainer: View? = null
    private var closeCbsOnboardingView: View? = null
    private var tvCbsOnboardingTitle: TextView? = null
    private var tvCbsOnboardingInfo: TextView? = null
    private var cbsOnboardingNext: TextView? = null
    private var cbsOnboardingSkip: TextView? = null

    private var llCommuteLocationContainer: LinearLayout? = null
    private var llCommuteLocationAParentContainer: LinearLayout? = null
    private var llCommuteLocationAContainer: LinearLayout? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var ivRemoveCommuteLocationA: ImageView? = null
    private var llCommuteLocationBParentContainer: LinearLayout? = null
    private var llCommuteLocationBContainer: LinearLayout? = null
    private var tvCommuteLocationBTitle: TextView? = null
    private var ivRemoveCommuteLocationB: ImageView? = null

    private var linearLocation: LinearLayout? = null
    private var commuteCardLayout: View? = null
    open var lottieAnimationView: LottieAnimationView? = null

    private var smartShareCardLayout: View? = null
    private var tvSmartSharePropertyType: TextView? = null
    private var tvSmartSharePurpose: TextView? = null
    private var tvSmartShareLocation: TextView? = null
    private var tvSmartShareBeds: TextView? = null
    private var grpSmartShareBeds: Group? = null

    private var clCommuteCard: ConstraintLayout? = null

    open var threeDots: LoadingDots? = null

    private var advanceFiltersLayout: ConstraintLayout? = null
    private var agencyLayout: ConstraintLayout? = null
    private var agencyLayoutGroup: View? = null
    private var areaMaxTv: TextView? = null
    private var areaMinTv: TextView? = null
    private var areaUnitSelectionView: AreaUnitSelectionView? = null
    private var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1? = null
    private var buyRentCommuteTitle: TextView? = null
    private var ccClearBtn: View? = null
    private var clBathsFilter: ConstraintLayout? = null
    private var clBedsFilter: ConstraintLayout? = null
    private var clearBtn: TextView? = null
    private var commuteSwitch: SwitchCompat? = null
    private var completionStatusGroup: View? = null
    open var currencyUnitTitleTv: TextView? = null
    private var developerFirstGroup: View? = null
    private var developerFirstSwitch: SwitchCompat? = null
    private var dividerBaths: View? = null
    private var dividerBeds: View? = null
    private var etAgency: EditText? = null
    private var fbSliderTicks: FlexboxLayout? = null
    private var flowLayout: FlowLayout? = null
    private var furnishingStatusGroup: View? = null
    open var groupBaths: View? = null
    open var groupBedrooms: View? = null
    private var ivAgecnyArrow: ImageView? = null
    private var ivTravelTimeInfo: ImageView? = null
    private var keywordLayoutGroup: View? = null
    private var llLocationContainer: LinearLayout? = null
    open var mainScroll: ScrollView? = null
    private var maxTravelTimeLayout: View? = null
    private lateinit var priceBarsLinearLayout: LinearLayout
    private lateinit var priceEtMax: EditText
    private lateinit var priceEtMin: EditText
    private var priceMaxTv: TextView? = null
    private var priceMinTv: TextView? = null
    lateinit var priceToolTip: TextView
    private var priceUnitSelectionView: PriceUnitSelectionView? = null
    protected lateinit var priceUnitSelectionViewV1: RangeSlider
    open var purposeRadioGroup: RadioGroup? = null
    private var recyclerAdvancedFilters: RecyclerView? = null
    private var recyclerBaths: RecyclerView? = null
    private var recyclerBeds: RecyclerView? = null
    private var recyclerCompletionStatus: RecyclerView? = null
    private var recyclerFurnishingStatus: RecyclerView? = null
    private var recyclerPropertyType: RecyclerView? = null
    private var recyclerPropertyTypeParent: RecyclerView? = null
    private var recyclerSubCategory: RecyclerView? = null
    private var rentFrequencySection: ConstraintLayout? = null
    private var rentFrequencySectionGroup: View? = null
    private var resetTv: TextView? = null
    private var sbTravelTime: SeekBar? = null
    open var searchTv: TextView? = null
    private var subCategoryTitle: TextView? = null
    open var tabRadioGroup: RadioGroup? = null
    private var truCheckConstraint: ConstraintLayout? = null
    private var truCheckConstraintGroup: View? = null
    open var truCheckSwitch: SwitchCompat? = null
    private var tvCommuteError: TextView? = null
    open var tvResetFilters: TextView? = null
    private var tvTravelTimeTooltip: TextView? = null

    /**
     * Empty until the caller sets the name of the screen that opened the filters.
     */
    var fromScreen: String = ""
    override fun getLayoutRes(): Int {
        return R.layout.fragment_filter
    }

    /**
     * Loads the property types under the given parent id into the sub category
     * list when it exists, otherwise into the property type list.
     * @param id parent property type id
     */
    fun getPropertyTypeById(id: Int) {
        // Guard against calls after the fragment is detached, since resources and the view model
        // would be unsafe to read then.
        if (isAdded) {
            // The cast assumes the view model returns a mutable list. removePropertyTypeItem may
            // change this same list in place before it reaches an adapter.
            val propertyTypeItems = viewModel.getPropertyTypeByParentId(id) as MutableList<PropertyTypeInfo>

            // On builds where the delete_home_type flag is set, the room type is dropped from the
            // list before display.
            if (resources.getBoolean(R.bool.delete_home_type)) {
                removePropertyTypeItem(
                    roomId(),
                    propertyTypeItems
                )
            }

            // When the layout has a sub category list, the items only reach it if the id itself
            // resolves to a known property type, and nothing happens otherwise. When the list is
            // absent from the layout, the items go to the property type list instead.
            recyclerSubCategory?.run {
                if (viewModel.getPropertyTypeByTypeId(id) != null) {
                    setSubCategoryAdapter(propertyTypeItems)
                }
            } ?: run {
                updatePropTypeAdapter(propertyTypeItems)
            }
        }
    }

    protected open fun initViews(view: View) {
        mainScroll = view.findViewById(R.id.main_scroll)
        ivAgecnyArrow = view.findViewById(R.id.iv_agency_arrow)
        recyclerPropertyTypeParent = view.findViewById(R.id.recycler_property_type_parent)
        recyclerSubCategory = view.findViewById(R.id.recycler_subcategory)
        recyclerPropertyType = view.findViewById(R.id.recycler_property_type)
        recyclerFurnishingStatus = view.findViewById(R.id.recycler_furnishing_status)
        recyclerCompletionStatus = view.findViewById(R.id.recycler_completion_status)
        recyclerAdvancedFilters = view.findViewById(R.id.recycler_advanced_filter)
        recyclerBeds = view.findViewById(R.id.recycler_beds)
        recyclerBaths = view.findViewById(R.id.recycler_baths)
        flowLayout = view.findViewById(R.id.flow_layout)
        linearLocation = view.findViewById(R.id.linear_location)
        rentFrequencySection = view.findViewById(R.id.rent_frequency_constraint)
        rentFrequencySectionGroup = view.findViewById(R.id.rent_frequency_constraint_group)
        completionStatusGroup = view.findViewById(R.id.completion_constraint_group)
        furnishingStatusGroup = view.findViewById(R.id.furnishing_status_constraint_group)
        etAgency = view.findViewById(R.id.et_agency)
        resetTv = view.findViewById(R.id.reset_tv)
        areaUnitTitleTv = view.findViewById(R.id.area_range_value_tv)
        currencyUnitTitleTv = view.findViewById(R.id.price_range_value_tv)
        priceMinTv = view.findViewById(R.id.price_range_from)
        priceMaxTv = view.findViewById(R.id.price_range_to)
        areaMinTv = view.findViewById(R.id.area_range_from)
        areaMaxTv = view.findViewById(R.id.area_range_to)
        subCategoryTitle = view.findViewById(R.id.sub_property_type_title_tv)
        truCheckConstraint = view.findViewById(R.id.trucheck_constraint)
        truCheckConstraintGroup = view.findViewById(R.id.trucheck_constraint_group)
        agencyLayout = view.findViewById(R.id.agency_layout)
        agencyLayoutGroup = view.findViewById(R.id.agency_layout_group)
        advanceFiltersLayout = view.findViewById(R.id.advanced_filter_constraint)
        advanceFiltersLayoutGroup = view.findViewById(R.id.advanced_filter_constraint_group)
        keywordLayoutGroup = view.findViewById(R.id.keyword_layout_group)
        searchTv = view.findViewById(R.id.search_tv)
        dividerBaths = view.findViewById(R.id.divider_baths)
        dividerBeds = view.findViewById(R.id.divider_bedrooms)
        bedTitleTv = view.findViewById(R.id.bed_title_tv)
        bathTitleTv = view.findViewById(R.id.bath_title_tv)
        btnBack = view.findViewById(R.id.cancel_ib_tb)
        tvResetFilters = view.findViewById(R.id.tv_reset_filters)
        // Only one set of price and area views is looked up, chosen by isFiltersRevision. When the
        // flag is true, the lateinit price fields are assigned and the older selection views stay
        // null. When it is false, the lateinit fields stay unassigned, and reading them throws
        // UninitializedPropertyAccessException.
        if (viewModel.isFiltersRevision) {
            // The revision layout reuses the id price_range_selector for a RangeSlider. The
            // non-revision branch reads the same id as a PriceUnitSelectionView, so the cast only
            // holds if the inflated layout matches the flag.
            priceUnitSelectionViewV1 = view.findViewById(R.id.price_range_selector)
            priceEtMin = view.findViewById(R.id.price_et_min)
            priceEtMax = view.findViewById(R.id.price_et_max)
            priceToolTip = view.findViewById(R.id.price_tooltip)
            priceBarsLinearLayout = view.findViewById(R.id.ll_price_bars)
            areaUnitSelectionViewRev1 = view.findViewById(R.id.area_range_selector)
        } else {
            priceUnitSelectionView = view.findViewById(R.id.price_range_selector)
            areaUnitSelectionView = view.findViewById(R.id.area_range_selector)
        }
        buyRentCommuteTitle = view.findViewById(R.id.buy_rent_commute_title)

        /**Commute filters*/
        ccClearBtn = layoutInflater.inflate(R.layout.selected_location_clear_btn, null, false)
        clearBtn = ccClearBtn?.findViewById(R.id.clear_text_selected_locations)

        // Commute-based search onboarding overlay. handleBackPress checks its visibility.
        cbsOnboardingLayout = view.findViewById(R.id.cbs_onboarding_layout)
        cbsOnboardingView = view.findViewById(R.id.cbs_onboarding_view)
        cbsOnboardingLocationAContainer = view.findViewById(R.id.cbs_location_a_container)
        cbsOnboardingLocationBContainer = view.findViewById(R.id.cbs_location_b_container)
        closeCbsOnboardingView = view.findViewById(R.id.iv_close_cbs_onboarding)
        tvCbsOnboardingTitle = view.findViewById(R.id.tv_cbs_onboarding_heading)
        tvCbsOnboardingInfo = view.findViewById(R.id.tv_cbs_onboarding_info)
        cbsOnboardingNext = view.findViewById(R.id.tv_cbs_onboarding_next)
        cbsOnboardingSkip = view.findViewById(R.id.tv_cbs_onboarding_skip)

        commuteSwitch = view.findViewById(R.id.commute_switch)
        llLocationContainer = view.findViewById(R.id.cl_location_container)
        llCommuteLocationContainer = view.findViewById(R.id.ll_commute_location_container)

        /** Max travel time field*/
        maxTravelTimeLayout = view.findViewById(R.id.travel_time_constraint_group)
        ivTravelTimeInfo = view.findViewById(R.id.iv_travel_time_info)
        sbTravelTime = view.findViewById(R.id.sb_travel_time)
        fbSliderTicks = view.findViewById(R.id.fb_slider_ticks)
        tvTravelTimeTooltip = view.findViewById(R.id.tv_travel_time_tooltip)
        tvCommuteError = view.findViewById(R.id.tv_commute_error)

        threeDots = view.findViewById(R.id.dots_animation)

        commuteCardLayout = view.findViewById(R.id.commute_card_group)

        clCommuteCard = view.findViewById(R.id.cl_filter_commute_card)
        llCommuteLocationAParentContainer = view.findViewById(R.id.ll_commute_location_a_parent)
        llCommuteLocationAContainer = view.findViewById(R.id.ll_commute_location_a)
        tvCommuteLocationATitle = view.findViewById(R.id.tv_commute_location_a)
        ivRemoveCommuteLocationA = view.findViewById(R.id.iv_remove_commute_location_a)

        llCommuteLocationBParentContainer = view.findViewById(R.id.ll_commute_location_b_parent)
        llCommuteLocationBContainer = view.findViewById(R.id.ll_commute_location_b)
        tvCommuteLocationBTitle = view.findViewById(R.id.tv_commute_location_b)
        ivRemoveCommuteLocationB = view.findViewById(R.id.iv_remove_commute_location_b)

        smartShareCardLayout = view.findViewById(R.id.smart_share_card_group)
        tvSmartSharePropertyType = view.findViewById(R.id.tv_property_type)
        tvSmartSharePurpose = view.findViewById(R.id.tv_purpose)
        tvSmartShareLocation = view.findViewById(R.id.tv_property_location)
        tvSmartShareBeds = view.findViewById(R.id.tv_property_beds)
        grpSmartShareBeds = view.findViewById(R.id.smart_share_beds_group)

        /** Developer First filter*/
        developerFirstGroup = view.findViewById(R.id.developer_first_constraint_group)
        developerFirstSwitch = view.findViewById(R.id.developer_first_switch)

        // The ids group_baths and group_bedrooms are also used by the open groupBaths and
        // groupBedrooms properties in subclasses. Here they are bound as ConstraintLayouts.
        clBathsFilter = view.findViewById(R.id.group_baths)
        clBedsFilter = view.findViewById(R.id.group_bedrooms)
    }

    /**
     * Returns whether the layout offers a radio-group property type selector, so callers can fall
     * back to another widget when it is absent.
     */
    open fun initPropertyTypeWidget(): Boolean {
        tabRadioGroup = view?.findViewById(R.id.property_type_rg_view)
        return if (tabRadioGroup != null) {
            // The non-null assertion reads the property again, so it relies on tabRadioGroup not
            // changing between the check and this call.
            initPropertyTypeRadioWidget(tabRadioGroup!!)
            true
        } else {
            false
        }
    }

    fun handleBackPress(): Boolean {
        val isCbsOn = viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled == true
        // Back is consumed only while commute-based search is on and the onboarding overlay is
        // visible. In that case the overlay is closed as if the cross was tapped, and
        // onboardingStep records how far the user got. A null query model or a missing overlay
        // lets back fall through to the caller.
        if (isCbsOn && cbsOnboardingLayout?.visibility == View.VISIBLE) {
            closeCbsOnboarding("Cross", onboardingStep)
            return true
        }
        return false
    }


}
