/*
 * Lets the user pick listings for a smart share from two lists, the agent's own listings and the
 * agency's listings, and keeps that selection in the SmartShareViewModel it takes from the host
 * SmartShareActivity. onViewCreated first builds the search query in the fragment's own view
 * model, then binds views and the adapter, then registers observers, and only then starts
 * fetching; that order matters because the observers touch views and the adapter. Both lists are
 * fetched into separate LiveData, but only the one that matches the checked tab is rendered, after
 * the shared ad and already recommended ads are filtered out. Checkbox toggles go to the shared
 * view model, and its selectedListings LiveData drives the adapter's checked set and a sliding
 * bottom sheet that shows the selection count.
 */
package com.talrinia.browselisting.smartshare.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.listing.ListingAdapterClickListener
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.smartshare.enums.SmartShareListingTypeEnum
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.browselisting.smartshare.ui.adapter.PropertySelectionAdapter
import com.talrinia.browselisting.smartshare.viewmodel.SmartShareViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.enums.SellerEntityType
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.yalantis.phoenix.PullToRefreshView

/**
 * Generic over the search view model so subclasses can reuse the screen, although getViewModel
 * always returns the base SearchResultsViewModelBase class cast to Class<VM>; the open no-op hooks
 * below exist for subclasses to add analytics or badge handling.
 */
open class SmartShareSelectPropertiesFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>() {

    private lateinit var rgListingType: RadioGroup
    private lateinit var rbMyListings: RadioButton
    private lateinit var rbAgencyListings: RadioButton
    private lateinit var appBar: AppBarLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvFilterButton: TextView
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var rvPropertySelection: RecyclerView
    private lateinit var pullToRefresh: PullToRefreshView
    /**
     * Unlike the other view fields this one is not private; like them it is only assigned in
     * initUi, so reading it before onViewCreated throws.
     */
    lateinit var propertyCountBottomSheet: LinearLayout
    private lateinit var tvSelectedPropertyCount: TextView
    private lateinit var tvNextButton: TextView

    private lateinit var propertySelectionAdapter: PropertySelectionAdapter

    /**
     * True only from the start of a slide-down until its end callback, so a new selection arriving
     * mid-slide-down still triggers the slide-up instead of being treated as an already visible
     * sheet.
     */
    private var isSheetSlidingDown = false

    /**
     * Called from the adapter's item click listener just before the detail screen opens; the other
     * hooks below are likewise forwarded from the listener and do nothing unless overridden.
     */
    protected open fun onPropertyClicked(position: Int, propertyInfo: PropertyInfo, parentQueryModel: PropertySearchQueryModel?) {}
    protected open fun onSwipeEvent(propertyInfo: PropertyInfo, position: Int, fatCardVariant: String, dotPosition: Int) {}
    protected open fun onDLDHistoryBadgeClick(propertyInfo: PropertyInfo, index: Int, pageNamesEnum: PageNamesEnum) {}
    protected open fun logHistoryBadgeEvent(propertyInfo: PropertyInfo, index: Int, pageNamesEnum: PageNamesEnum) {}
    protected open fun onOffPlanBadgeClicked(propertyInfo: PropertyInfo, index: Int) {}
    protected open fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo, index: Int) {}
    protected open fun logLastImageSwipe(propertyInfo: PropertyInfo, position: Int, photosNo: Int) {}
    protected open fun logMorePhotos(propertyInfo: PropertyInfo, position: Int, photosNo: Int) {}
    protected open fun logTruBrokerBadgeClick(propertyInfo: PropertyInfo) {}
    protected open fun logTruBrokerAchievementShare(propertyInfo: PropertyInfo) {}
    protected open fun onViewedContactedBadgeClicked(propertyInfo: PropertyInfo, index: Int) {}

    protected open fun logSmartShareSearchPageViewEvent() {
        // During the selection of the properties, the user can open the filter screen.
        // This is the event for the page view of the filter screen on smart share.
    }

    protected open fun logSmartShareSelectPageViewEvent() {
        // Registering onViewCreated
    }

    protected open fun logSmartShareRecommendPropertiesEntryCountEvent() {
        // Registering onViewCreated
    }

    /**
     * Resolved on first access, which must happen after the fragment is attached; the !! throws if
     * the host is not a SmartShareActivity or returns no view model.
     */
    protected val smartShareViewModel: SmartShareViewModel by lazy {
        (activity as? SmartShareActivity)?.getSmartShareViewModel()!!
    }

    override fun getLayoutRes() = R.layout.fragment_smart_share_select_properties

    protected open fun getPropertyDetailActivityClass(): Class<out PropertyDetailActivityRevision3<*>> {
        return PropertyDetailActivityRevision3::class.java
    }

    override fun isToUseActivityContext(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logSmartShareSelectPageViewEvent()
        logSmartShareRecommendPropertiesEntryCountEvent()
        with(viewModel) {
            // The query always includes the agent as a seller; smartShare must already be set on
            // the shared view model or the !! below throws.
            val propertySearchQueryModel = PropertySearchQueryModel().apply {
                // agent properties
                agencyList.add(Agency().apply {
                    externalID = smartShareViewModel.smartShare!!.agentExternalID
                    type = SellerEntityType.AGENT
                })
            }

            // Agency, purpose and frequency are only set when a main property exists; without one
            // the query filters by the agent alone.
            smartShareViewModel.mainPropertyInfo?.let { propertyInfo ->
                // agency properties
                propertySearchQueryModel.agencyList.add(propertyInfo.agency.apply {
                    type = SellerEntityType.AGENCY
                })

                // fetch based on property's purpose not on search query model
                propertySearchQueryModel.purpose = if (propertyInfo.purpose == PurposeEnum.to_rent.slug) {
                    PurposeEnum.to_rent.value
                } else {
                    PurposeEnum.for_sale.value
                }

                // Yearly frequency is set whatever the purpose, so sale queries carry it too.
                propertySearchQueryModel.frequency = RentalFrequencyEnum.YEARLY.key
            }

            // apply default area unit
            propertySearchQueryModel.areaInfo = areaRepository.getDefaultSelectedAreaUnit()

            // sort by popularity
            propertySearchQueryModel.sort = Configuration.POPULARITY

            setPropertySearchQueryModel(propertySearchQueryModel)
        }

        // initUi must run before initObservers, because the observers use the adapter and the
        // views that initUi assigns.
        initUi(view)
        initObservers()

        fetchAgentAndAgencyProperties()
    }

    private fun initObservers() {
        // Both observers check the active tab when a result arrives, so a result for the hidden
        // tab is dropped; switching tabs issues a new fetch for that tab instead of reusing it.
        smartShareViewModel.agentListings.observe(viewLifecycleOwner) { response ->
            if (smartShareViewModel.smartShareListingType == SmartShareListingTypeEnum.MY_LISTINGS) {
                handleApiResult(response as ApiResult<List<PropertyInfo>>)
            }
        }

        smartShareViewModel.agencyListings.observe(viewLifecycleOwner) { response ->
            if (smartShareViewModel.smartShareListingType == SmartShareListingTypeEnum.AGENCY_LISTINGS) {
                handleApiResult(response as ApiResult<List<PropertyInfo>>)
            }
        }

        // Each emission of the shared selection updates the trailing space flag, the count sheet
        // and the adapter's checked set.
        smartShareViewModel.selectedListings.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // update adapter
                propertySelectionAdapter.shouldShowSpace = true
                propertySelectionAdapter.notifyItemInserted(propertySelectionAdapter.itemCount)

                // handle bottom sheet
                tvSelectedPropertyCount.text = if (it.size > 1) {
                    getString(R.string.number_properties_selected, it.size.toString())
                } else {
                    getString(R.string.single_property_selected)
                }
                // The slide-up runs only when the sheet is not already visible or is sliding
                // down, so each new selection otherwise updates just the count text.
                if (propertyCountBottomSheet.visibility != View.VISIBLE || isSheetSlidingDown) {
                    isSheetSlidingDown = false
                    // Cancels a slide-down that may still be running; the flag is cleared first so
                    // the sheet is no longer treated as sliding down.
                    propertyCountBottomSheet.animation?.cancel()

                    // Visibility is set in onAnimationStart, so the sheet is shown as the slide-up
                    // begins even if a cancelled slide-down had hidden it.
                    val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up).apply {
                        // 500 ms replaces whatever duration the animation resource declares; the
                        // slide-down uses the same value.
                        duration = 500
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                propertyCountBottomSheet.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }

                    propertyCountBottomSheet.startAnimation(slideUpAnimation)
                }
            } else {
                // update adapter
                propertySelectionAdapter.shouldShowSpace = false
                // An empty selection removes the trailing space and hides the sheet.
                propertySelectionAdapter.notifyItemRemoved(propertySelectionAdapter.itemCount)

                // handle bottom sheet
                if (propertyCountBottomSheet.visibility == View.VISIBLE) {
                    propertyCountBottomSheet.animation?.cancel()

                    val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down).apply {
                        duration = 500
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {}

                            override fun onAnimationEnd(animation: Animation?) {
                                isSheetSlidingDown = false
                                propertyCountBottomSheet.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                        })
                    }

                    // The flag is set before the animation starts and is cleared in
                    // onAnimationEnd, which also hides the sheet.
                    isSheetSlidingDown = true
                    propertyCountBottomSheet.startAnimation(slideDownAnimation)
                }
            }

            // The checked set is rebuilt from external IDs on every emission and the whole list is
            // redrawn, so checkboxes always mirror the shared selection.
            propertySelectionAdapter.checkedProperties.clear()
            propertySelectionAdapter.checkedProperties.addAll(it.map { property -> property.externalID })
            propertySelectionAdapter.notifyDataSetChanged()
        }

        // Any change to the query, e.g. after filters are applied, fetches both lists again.
        viewModel.propertySearchQueryModel.observe(viewLifecycleOwner) {
            fetchAgentAndAgencyProperties()
        }
    }

    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            activity?.onBackPressed()
        }

        rgListingType = view.findViewById(R.id.rg_listings_type)
        rbMyListings = view.findViewById(R.id.rb_my_listings)
        rbAgencyListings = view.findViewById(R.id.rb_agency_listings)
        // The initial tab comes from the shared view model; it is checked before the listener is
        // registered, so this check does not start a fetch.
        rgListingType.check(
            if (smartShareViewModel.smartShareListingType == SmartShareListingTypeEnum.MY_LISTINGS) {
                R.id.rb_my_listings
            } else {
                R.id.rb_agency_listings
            }
        )
        // Switching tabs bolds the chosen label, stores the tab type, shows the shimmer and
        // fetches only that tab's listings with the current query.
        rgListingType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_my_listings) {
                rbMyListings.typeface = ResourcesCompat.getFont(requireContext(), R.font.empg_bold)
                rbAgencyListings.typeface = ResourcesCompat.getFont(requireContext(), R.font.empg_regular)
                smartShareViewModel.smartShareListingType = SmartShareListingTypeEnum.MY_LISTINGS
                errorViewHelper.setErrorViewVisibility(View.GONE)
                rvPropertySelection.visibility = View.GONE
                shimmerViewContainer.visibility = View.VISIBLE
                shimmerViewContainer.startShimmer()
                smartShareViewModel.fetchAgentProperties(viewModel.getPropertySearchQueryModel())
            } else if (checkedId == R.id.rb_agency_listings) {
                rbMyListings.typeface = ResourcesCompat.getFont(requireContext(), R.font.empg_regular)
                rbAgencyListings.typeface = ResourcesCompat.getFont(requireContext(), R.font.empg_bold)
                smartShareViewModel.smartShareListingType = SmartShareListingTypeEnum.AGENCY_LISTINGS
                errorViewHelper.setErrorViewVisibility(View.GONE)
                rvPropertySelection.visibility = View.GONE
                shimmerViewContainer.visibility = View.VISIBLE
                shimmerViewContainer.startShimmer()
                smartShareViewModel.fetchAgencyProperties(viewModel.getPropertySearchQueryModel())
            }
        }

        tvFilterButton = view.findViewById(R.id.tv_filters)
        tvFilterButton.setOnClickListener {
            openFilterFragment()
        }
        pullToRefresh = view.findViewById(R.id.pull_to_refresh)
        // Pull-to-refresh fetches both lists, not only the visible tab.
        pullToRefresh.setOnRefreshListener {
            fetchAgentAndAgencyProperties()
        }

        shimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        rvPropertySelection = view.findViewById(R.id.rv_property_selection)
        rvPropertySelection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is created only once per fragment instance; later calls reuse it and only
        // re-seed its checked set.
        rvPropertySelection.adapter = getPropertySelectionAdapter()

        appBar = view.findViewById(R.id.app_bar_layout)
        // Pull-to-refresh is enabled only while the app bar is fully expanded, when the offset is
        // exactly 0.
        appBar.addOnOffsetChangedListener { _, verticalOffset ->
            pullToRefresh.isEnabled = (verticalOffset == 0)
        }

        propertyCountBottomSheet = view.findViewById(R.id.property_count_bottom_sheet)
        tvSelectedPropertyCount = view.findViewById(R.id.tv_selected_property_count)

        tvNextButton = view.findViewById(R.id.tv_next)
        tvNextButton.setOnClickListener {
            openSmartShareSelectionSummaryFragment()
        }

        // The error view's action button retries by fetching both lists.
        errorViewHelper?.setActionButtonListener {
            fetchAgentAndAgencyProperties()
        }
    }

    /**
     * Hides the error, shows the shimmer and hides the list before both requests start; the
     * observers decide which result is shown.
     */
    private fun fetchAgentAndAgencyProperties() {
        errorViewHelper.setErrorViewVisibility(View.GONE)
        shimmerViewContainer.visibility = View.VISIBLE
        shimmerViewContainer.startShimmer()
        rvPropertySelection.visibility = View.GONE

        smartShareViewModel.fetchAgentProperties(viewModel.getPropertySearchQueryModel())
        smartShareViewModel.fetchAgencyProperties(viewModel.getPropertySearchQueryModel())
    }

    /**
     * Renders a result for the active tab; any ApiResult that is neither ApiError nor ApiSuccess
     * is ignored and leaves the shimmer running.
     */
    private fun handleApiResult(apiResult: ApiResult<out List<PropertyInfo>>) {
        when (apiResult) {
            is ApiError -> {
                shimmerViewContainer.visibility = View.GONE
                shimmerViewContainer.stopShimmer()
                errorViewHelper.setErrorViewVisibility(View.VISIBLE)
                errorViewHelper.setError(context, ErrorResponse.Builder(apiResult.error).build())
                rvPropertySelection.visibility = View.GONE
                // The refresh spinner is stopped on both error and success, so a pull-to-refresh
                // always ends once a result arrives.
                pullToRefresh.setRefreshing(false)
                // The view model's property count is reset to 0 on error and set to the filtered
                // size on success.
                viewModel.setNoOfProperties(0)
            }

            is ApiSuccess -> {
                shimmerViewContainer.visibility = View.GONE
                shimmerViewContainer.stopShimmer()
                pullToRefresh.setRefreshing(false)

                // leave out the shared ad itself and the already recommended ones
                val properties = apiResult.data.filter {
                    it.externalID != smartShareViewModel.smartShare!!.adExternalID
                            && smartShareViewModel.recommendationList.none { property ->
                        property.adExternalID == it.externalID
                    }
                }

                viewModel.setNoOfProperties(properties.size)
                // If filtering removes everything, the no-data error is shown even though the call
                // succeeded.
                if (properties.isEmpty()) {
                    errorViewHelper.setErrorViewVisibility(View.VISIBLE)
                    errorViewHelper.setError(context, ErrorResponse.Builder(
                        ErrorResponseEnum.NO_DATA_RECEIVED
                    ).build())
                    rvPropertySelection.visibility = View.GONE
                } else {
                    errorViewHelper.setErrorViewVisibility(View.GONE)
                    rvPropertySelection.visibility = View.VISIBLE
                    // The adapter's list is replaced in place, not appended, so switching tabs or
                    // refreshing never mixes the two sources.
                    propertySelectionAdapter.properties.clear()
                    propertySelectionAdapter.properties.addAll(properties)
                    propertySelectionAdapter.notifyDataSetChanged()
                }
            }
            else -> {}
        }
    }

    /**
     * Creates the adapter on first call with an empty list, the view model's currency and area
     * repositories, a click listener and a checkbox callback that forwards each toggle to
     * updateSelectedProperties, which feeds selectedListings back to the observer.
     */
    private fun getPropertySelectionAdapter(): PropertySelectionAdapter {
        if (!::propertySelectionAdapter.isInitialized) {
            propertySelectionAdapter = PropertySelectionAdapter(
                arrayListOf(),
                viewModel.currencyRepository,
                viewModel.areaRepository,
                object : ListingAdapterClickListener() {
                    override fun onItemClick(
                        layoutPosition: Int,
                        propertyInfo: PropertyInfo,
                        propertyView: View?,
                        imageView: View?,
                        positionToDisplay: Int
                    ) {
                        // The detail screen only opens when isAlreadyInteracted returns true; a
                        // null result, when the host is not a BaseActivity, does nothing.
                        val isAlreadyInteracted = (activity as? BaseActivity<*, *>)?.isAlreadyInteracted(propertyView)
                        if (isAlreadyInteracted == true) {
                            onPropertyClicked(layoutPosition, propertyInfo, null)
                            // Opens details for a one-item list with request code 1000 and the
                            // page number one below currentPageNumber.
                            PropertyDetailActivityRevision3.openActivityForResult(
                                activity = activity as Activity,
                                propertyList = arrayListOf(propertyInfo),
                                sharedElement = imageView,
                                requestCode = 1000,
                                singleProperty = layoutPosition,
                                requestFromSearchResult = false,
                                propertySearchQueryModel = null,
                                isNearByEnabled = false,
                                propertyDetailActivityRevision3 = getPropertyDetailActivityClass(),
                                imageIndex = positionToDisplay,
                                searchFormData = propertyInfo.externalID,
                                apiPageNumber = viewModel.currentPageNumber - 1,
                                isRemarketingCampaign = false,
                                isBoost = false,
                                detailAnalyticsPageName = PageNamesEnum.PAGE_SMART_SHARE.value
                            )
                        }
                    }

                    override fun onImageSwipe(
                        propertyInfo: PropertyInfo,
                        position: Int,
                        fatCardVariant: String,
                        dotPosition: Int
                    ) {
                        onSwipeEvent(propertyInfo, position, fatCardVariant, dotPosition)
                    }

                    override fun onTruBrokerBadgeClick(propertyInfo: PropertyInfo): String {
                        logTruBrokerBadgeClick(propertyInfo)
                        // Returns the logged-in user's ID, or an empty string when there is none.
                        return viewModel.userManager.userId ?: ""
                    }

                    override fun onHistoryBadgeClick(propertyInfo: PropertyInfo, index: Int, pageNamesEnum: PageNamesEnum) {
                        logHistoryBadgeEvent(propertyInfo, index, pageNamesEnum)
                        onDLDHistoryBadgeClick(propertyInfo, index, pageNamesEnum)
                    }

                    override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, index: Int) {
                        onOffPlanBadgeClicked(propertyInfo, index)
                    }

                    override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, index: Int) {
                        onTruCheckBadgeClicked(propertyInfo, index)
                    }

                    override fun onShareTruBrokerClicked(propertyInfo: PropertyInfo) {
                        logTruBrokerAchievementShare(propertyInfo)
                    }

                    override fun onViewedContactedBadgeClick(property: PropertyInfo?, origin: String?, index: Int) {
                        // The !! throws if the adapter passes a null property.
                        onViewedContactedBadgeClicked(property!!, index)
                    }

                    override fun logLastImageSwipeEvent(propertyInfo: PropertyInfo, position: Int, photosNo: Int) {
                        logLastImageSwipe(propertyInfo, position, photosNo)
                    }

                    override fun logMorePhotosEvent(propertyInfo: PropertyInfo, position: Int, photosNo: Int) {
                        logMorePhotos(propertyInfo, position, photosNo)
                    }
                },
                { propertyInfo: PropertyInfo, isChecked: Boolean ->
                    smartShareViewModel.updateSelectedProperties(propertyInfo, isChecked)
                }
            )
        }

        // Seeds the checked set from the current selection on every call, so a recreated view
        // shows earlier choices; with no selection value it is left empty.
        propertySelectionAdapter.checkedProperties.clear()
        propertySelectionAdapter.checkedProperties.addAll(
            smartShareViewModel.selectedListings.value?.map { it.externalID } ?: hashSetOf()
        )

        return propertySelectionAdapter
    }

    /**
     * The page view event is logged even when the host is not a SmartShareActivity and the safe
     * call opens nothing.
     */
    private fun openFilterFragment() {
        (activity as? SmartShareActivity)?.openFilterFragment()
        logSmartShareSearchPageViewEvent()
    }

    private fun openSmartShareSelectionSummaryFragment() {
        (activity as? SmartShareActivity)?.openSmartShareSelectionSummaryFragment()
    }

    companion object {
        const val TAG = "SmartShareSelectPropertiesFragment"
    }

    /**
     * The unchecked cast ignores VM, so every subclass gets SearchResultsViewModelBase.
     */
    override fun getViewModel(): Class<VM> {
        return SearchResultsViewModelBase::class.java as Class<VM>
    }
}
