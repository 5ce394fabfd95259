package com.talrinia.browselisting.detail.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.util.CenterSmoothScroller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import kotlin.math.max

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {

    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var propertyDetailList: RecyclerView? = null
    private var pbHeader: ProgressBar? = null
    private var noRailImage: LinearLayout? = null
    private var rvMediaRail: RecyclerView? = null
    private var clContent: ViewGroup? = null

    private var clErrorLayout: ConstraintLayout? = null
    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var isDetailHitFailed = false
    private var showInternetFeedBackMessage: Boolean? = null
    private var recommendedAdapter: MultiViewListingAdapter? = null


    var isMyProperty = false
    private set
    var viewPager: VideoWebViewPager? = null
    var isInitialFragment = false
    private set
    private var flBlankView: FrameLayout? = null

    var isFromRecommended = false
    private set
    var isDetailToDetailTransition = false
    private set
    var isFromDeeplink = false
    private set

    private var ibBackButton: ImageView? = null
    private var ibShareButton: ImageView? = null
    private var ibFavButton: ImageView? = null
    var tvPropertyNotAvailable: TextView? = null

    private var propertyAvailabilityLayout: LinearLayout? = null
    private var propertyAvailabilityTitle: TextView? = null

    private var propertyDetailBottomSheet: View? = null
    private var bottomSheetCollapseArea: View? = null

    protected var isRemarketingCampaign = false
    private set

    protected open fun initiateViews(mView: View) {

        clContent = mView.findViewById(R.id.cl_content)
        rvMediaRail = mView.findViewById(R.id.rv_media_rail)
        noRailImage = mView.findViewById(R.id.no_rail_image)
        tvPropertyNotAvailable = mView.findViewById(R.id.tv_not_available)
        pbHeader = mView.findViewById(R.id.progress_bar_title)
        flBlankView = mView.findViewById(R.id.fl_blank_view)
        clErrorLayout = mView.findViewById(R.id.constraint_error)
        ibBackButton = mView.findViewById(R.id.ib_back_button)
        propertyAvailabilityLayout = mView.findViewById(R.id.property_availability_layout)
        propertyAvailabilityTitle = mView.findViewById(R.id.property_availability_title)

        if (viewModel.isSwipeableDetailViewEnabled()) {
            ibBackButton?.setImageResource(R.drawable.ic_cancel_property_detail)
        }
        // The click handlers receive this fragment along with the view so that shared handlers can
        // act on it.
        ibBackButton?.setOnClickListener { view -> onBackButtonClick(this, view) }

        ibShareButton = mView.findViewById(R.id.ib_share_button)
        ibShareButton?.setOnClickListener { view -> onShareButtonClick(this, view) }

        ibFavButton = mView.findViewById(R.id.ib_favourite_button)
        setFavouriteBtnInitialVisibility()

        propertyDetailBottomSheet = mView.findViewById(R.id.property_detail_bottom_sheet)
        propertyDetailBottomSheet?.setOnClickListener { view -> onBottomSheetClick(view) }

        bottomSheetCollapseArea = mView.findViewById(R.id.bottom_sheet_collapse_area)
        bottomSheetCollapseArea?.setOnClickListener { view -> onBottomSheetCollapseAreaClick(this, view) }

        // The search query model is optional; without arguments it stays null.
        if (arguments != null) {
            mSearchQueryModel = (arguments?.getParcelable("property_search_query_model"))
        }


        // Deeplink launches skip building the detail list here.
        if (isFromDeeplink.not()) {
            setupPropertyDetailList()
        }
        val bottomSheetLeftHandle = mView.findViewById<View>(R.id.bottom_sheet_left_handle)
        val bottomSheetRightHandle = mView.findViewById<View>(R.id.bottom_sheet_right_handle)
        // Mirrors the handle rotation for right-to-left layouts
        val localeOffset = if (resources.getBoolean(R.bool.is_right_to_left)) -1 else 1
        // These starting angles equal the collapsed-state values produced by onSlide, so the
        // handles do not jump on the first drag.
        bottomSheetLeftHandle.rotation = -15f * localeOffset
        bottomSheetRightHandle.rotation = 15f * localeOffset
        propertyDetailBottomSheet?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // The sheet always starts collapsed, whatever state the layout declares.
            bottomSheetBehavior.v0(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.y(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Any drag of the sheet marks the adapter's page load as complete, and this
                    // runs at most once because the flag is checked first.
                    if (getPropertyDetailListAdapter()?.isPageLoadComplete() == false) {
                        getPropertyDetailListAdapter()?.setPageLoadCompleted()
                    }
                    // The collapse area is only tappable past the halfway point, while its alpha
                    // stays near zero until 0.9.
                    if (slideOffset > 0.5)
                        bottomSheetCollapseArea?.visibility = View.VISIBLE
                    else bottomSheetCollapseArea?.visibility = View.INVISIBLE
                    // The collapse area fades in near full expansion and the handles tilt with the offset
                    bottomSheetCollapseArea?.alpha =
                        max(0f, (slideOffset - 0.9f) * 0.4f * 10f)
                    // The handles tilt by 30 × (slideOffset − 0.5) degrees, so they are at -15 and
                    // 15 when collapsed, flat at the midpoint and at 15 and -15 when expanded,
                    // matching the initial rotation set above; localeOffset mirrors the sign for
                    // right-to-left layouts.
                    bottomSheetLeftHandle.rotation = (30 * (slideOffset - 1 / 2.0) * localeOffset).toFloat()
                    bottomSheetRightHandle.rotation = (-30 * (slideOffset - 1 / 2.0) * localeOffset).toFloat()
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            viewModel.getPropertyInfo()?.let {
                                logDetailsRevision1BottomSheetEvent(it, true)
                                // While the sheet is expanded, the activity's pager stops swiping
                                // between listings so that vertical gestures stay in the sheet;
                                // remarketing campaigns leave the pager as it is.
                                if (!isRemarketingCampaign) (activity as? PropertyDetailActivityRevision3)?.viewPager?.disableScroll(
                                    true
                                )
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            viewModel.getPropertyInfo()?.let {
                                logDetailsRevision1BottomSheetEvent(it, false)
                                if (!isRemarketingCampaign) (activity as? PropertyDetailActivityRevision3)?.viewPager?.disableScroll(
                                    false
                                )
                            }
                            // Collapsing returns the detail list to its top so the next expansion
                            // starts from the first section.
                            propertyDetailList?.smoothScrollToPosition(0)
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        initLeadButtons()
        // Ads are only set up when the resource flag enables them.
        if (resources.getBoolean(R.bool.is_ads_enabled)) {
            initAds()
        }
    }

    /**
     * Scrolls the linked floor plan to the centre of the list, then runs the onMoveToFloorPlan
     * hook even when no floor plan row exists.
     */
    fun moveToFloorPlanView() {
        propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.LINKED_FLOOR_PLAN)?.let {
            val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
            if (smoothScroller != null) {
                smoothScroller.setTargetPosition(it)
            }
            (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                smoothScroller
            )
        }
        onMoveToFloorPlan()
    }

    /**
     * Move to mortgage calculator position.
     */
    fun moveToMortgageCalculator() {
        // Unlike the price trend and history moves, this has no follow-up hook.
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.SECTIONS) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.SECTIONS)
                ?.let {
                    // An index of -1 means the section is absent, and returning here also leaves
                    // the whole method.
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
    }

    /**
     * Move to price trend position.
     */
    fun moveToPriceTrends() {
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.TRENDS_HEADER) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.TRENDS_HEADER)
                ?.let {
                    // Returning on -1 exits the method, so onMoveToPriceTrends is skipped in that
                    // case, although it still runs when the section is absent from the adapter.
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
        onMoveToPriceTrends()
    }

    /**
     * Move to property history position.
     */
    fun moveToPropertyHistory() {
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.PROPERTY_HISTORY) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.PROPERTY_HISTORY)
                ?.let {
                    // As with price trends, a -1 index skips the onMoveToPropertyHistory hook, but
                    // a missing section does not.
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
        onMoveToPropertyHistory()
    }


    /**
     * Move to similar transactions position.
     */
    fun moveToSimilarTransactions() {
        // This method has no follow-up hook.
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.SIMILAR_TRANSACTIONS) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.SIMILAR_TRANSACTIONS)
                ?.let {
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
    }


    /**
     * Observe no internet connection response.
     */
    fun observeNoInternetConnectionResponse() {
        // Marks the detail request as failed so later connectivity changes can show feedback, and
        // replaces the description and recommended sections with their error states.
        showInternetFeedBackMessage = true
        isDetailHitFailed = true
        pbHeader?.visibility = View.GONE
        propertyDetailListAdapter?.showDescriptionError()
        propertyDetailListAdapter?.showRecommendedError()
        showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
    }


    /**
     * On activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; a cancelled result leaves favourites and the floor
        // plan view unchanged.
        if (resultCode== Activity.RESULT_OK){
            when (requestCode) {
                // Request 101: when a listing position comes back, the favourite action targets
                // that position; without one, the current property itself is favourited.
                101 -> {
                    if (data != null && data.hasExtra("listing_position")) {
                        val index = data.getIntExtra("listing_position", -1)
                        // A missing position extra reads as -1 and is ignored.
                        if (index > -1)
                            performPropertyFavoriteAction(true, index)
                    } else{
                        viewModel.getPropertyInfo()?.isFavourite = true
                        // The icon depends on whether grouped icons are shown.
                        ibFavButton?.setImageResource(if (viewModel.showGroupedIcons())
                            R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled)
                       // An absent external ID is sent as an empty string.
                       viewModel.toggleFavorite(viewModel.getPropertyInfo()?.externalID?:"", true)
                       showFavoriteSnackBar()

                    }
                }
                // Request 103 copies the returned favourite state onto the matching recommended
                // listing by external ID and refreshes only that row; unmatched IDs and a null
                // adapter are ignored.
                103 -> {
                    val propertyInfo: PropertyInfo? = data?.getParcelableExtra("propertyInfo")
                    val index: Int? =
                        mRecommendedPropertiesList.indexOfFirst { it.externalID == propertyInfo?.externalID }
                            .takeIf { it != -1 }
                    if (index != null && recommendedAdapter != null && propertyInfo != null && index < mRecommendedPropertiesList.size) {
                        mRecommendedPropertiesList[index].setIsFavourite(propertyInfo.getIsFavourite())
                        recommendedAdapter?.notifyItemChange(index)
                    }
                }
                // Request 104 applies the chosen floor plan view type both to the view model and
                // to the linked floor plan row.
                104 -> {
                    data?.run {
                        val selectedType =
                            this.getStringExtra("floor_plan_view_tpye")
                        selectedType?.run {
                            (viewModel as DetailActivityViewModelBase).setFloorPlanViewType(this)
                            propertyDetailListAdapter?.updateLinkedFloorPlanViewType(this)
                        }
                    }
                }
            }
        }

    }
}
