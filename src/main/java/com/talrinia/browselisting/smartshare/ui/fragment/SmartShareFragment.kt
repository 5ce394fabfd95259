/*
 * Shows a smart-share screen: a main property, a list of recommended properties, and a bottom
 * sheet summarising the received lead or enquiry. Loading runs as a chain. fetchSmartShareData
 * stores the SmartShare and requests recommendations, and the observers set up in initObservers
 * then request recommendation details and the main property, each step starting the next. The
 * adapter and the PropertyInfo objects it holds are shared state, changed in place by
 * like/dislike, hide and viewed updates. initUi must run before initObservers, because the
 * observers read the adapter with non-null assertions and use views set in initUi.
 */
package com.talrinia.browselisting.smartshare.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.listing.ListingAdapterClickListener
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.smartshare.enums.SmartShareStatusEnum
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.browselisting.smartshare.model.SmartShareRecommendation
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.browselisting.smartshare.ui.adapter.SmartShareAdapter
import com.talrinia.browselisting.smartshare.ui.bottomsheet.SmartShareUpdateSuccessBottomSheet
import com.talrinia.browselisting.smartshare.ui.viewholder.SelectedPropertiesViewHolder
import com.talrinia.browselisting.smartshare.viewmodel.SmartShareViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.util.Configuration
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yalantis.phoenix.PullToRefreshView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The protected open hooks have empty bodies here; a subclass overrides them to react to clicks
 * and to log events, while this class handles loading, display and server updates.
 */
open class SmartShareFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>() {

    /**
     * Passed to openActivityForResult both when a recommendation card is tapped and when the
     * received-lead container is tapped, so overriding it changes the detail screen for both.
     */
    protected open val propertyDetailActivityClass: Class< out PropertyDetailActivityRevision3<*>>
        get() = PropertyDetailActivityRevision3::class.java


    /**
     * Called from the adapter's onItemClick after the viewed update has been requested and before
     * the detail screen opens; the search query is always null here.
     */
    protected open fun onPropertyClicked(
        adapterPosition: Int,
        propertyInfo: PropertyInfo,
        propertySearchQuery: PropertySearchQueryModel?
    ) {
    }
    /**
     * Reached through onViewedContactedBadgeClick, which forces both nullable adapter arguments to
     * non-null, so a null item or date throws there before this hook runs.
     */
    protected open fun onViewedContactedBadgeClicked(
        propertyInfo: PropertyInfo,
        displayDate: String,
        position: Int
    ) {
    }

    /**
     * Receives the adapter's off-plan badge callback, whose rank argument arrives here as
     * position.
     */
    protected open fun onOffPlanBadgeClicked(propertyInfo: PropertyInfo, position: Int) {}
    protected open fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo, position: Int) {}
    /**
     * Forwarded unchanged from the adapter's logLastImageSwipeEvent and logMorePhotosEvent
     * callbacks.
     */
    protected open fun logLastImageSwipe(propertyInfo: PropertyInfo, photoCount: Int, index: Int) {}
    protected open fun logMorePhotos(propertyInfo: PropertyInfo, morePhoto: Int, photoCount: Int) {
    }

    /**
     * Forwarded unchanged from the adapter's onImageSwipe callback.
     */
    protected open fun onSwipeEvent(
        propertyInfo: PropertyInfo,
        photoCount: Int,
        fatCardVariant: String,
        index: Int
    ) {
    }

    /**
     * For a history badge click this runs first, followed by onDLDHistoryBadgeClick with the same
     * arguments.
     */
    protected open fun logHistoryBadgeEvent(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {}

    protected open fun onDLDHistoryBadgeClick(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {}

    /**
     * Runs before the adapter listener returns the current user id for the TruBroker badge.
     */
    protected open fun logTruBrokerBadgeClick(propertyInfo: PropertyInfo) {
    }

    protected open fun logTruBrokerAchievementShare(propertyInfo: PropertyInfo) {
    }

    /**
     * Called when the short-link flow emits an error or a success.
     */
    override fun hideProgress() {
        loaderBackgroundView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    /**
     * Called when the short-link flow emits loading; the animation is started only when
     * progressBar is a LottieAnimationView.
     */
    override fun showProgress() {
        loaderBackgroundView?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
        if (progressBar is LottieAnimationView)
            (progressBar as LottieAnimationView).playAnimation()
    }

    /**
     * Returns the base view-model class for any VM type argument, through an unchecked cast.
     */
    override fun getViewModel() = SearchResultsViewModelBase::class.java as Class<VM>

    override fun isToUseActivityContext() = true

    override fun getLayoutRes() = R.layout.fragment_smart_share

    /**
     * Taken from the host activity on first access, which happens in getSmartShareAdapter during
     * initUi. If the host is not a SmartShareActivity, or its view model is null, the !! throws.
     */
    protected val smartShareViewModel: SmartShareViewModel by lazy {
        (activity as? SmartShareActivity)?.smartShareViewModel!!
    }

    private lateinit var ivClose: ImageView

    private lateinit var pullToRefresh: PullToRefreshView

    private lateinit var tvSmartShareTitle: TextView

    private lateinit var tvSmartShareUpdatedAt: TextView

    private lateinit var mainPropertyShimmer: ShimmerFrameLayout

    private lateinit var rvRecommendedProperties: RecyclerView

    /**
     * Created once by getSmartShareAdapter. The observers and onActivityResult read it afterwards,
     * some with !!, so it must exist before initObservers runs.
     */
    private var smartShareAdapter: SmartShareAdapter? = null

    private lateinit var llSelectPropertyContainer: View

    private lateinit var llSelectPropertiesButton: LinearLayout

    private lateinit var clSharePropertyContainer: View

    private lateinit var tvShareList: TextView

    private lateinit var tvSelectMoreProperties: TextView

    private lateinit var receivedLeadBottomSheet: LinearLayout

    private lateinit var bottomSheetLeftHandle: View

    private lateinit var bottomSheetRightHandle: View

    private lateinit var receivedLeadContainer: View

    private lateinit var tvReceivedLeadTitle: TextView

    /**
     * Wraps receivedLeadContainer and is bound to the main property in setReceivedLeadInfo.
     */
    private lateinit var receivedLead: SelectedPropertiesViewHolder

    /**
     * Shown and hidden together with receivedLeadBottomSheet in the main-property observer.
     */
    private lateinit var vTempView: View

    /**
     * First link of the load chain, called from onViewCreated, pull-to-refresh and the error
     * view's action button. It observes the returned LiveData for the view's lifetime.
     */
    private fun fetchSmartShareData() {
        smartShareViewModel.fetchSmartShareData()
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    // Loading is ignored because callers have already shown the shimmer or the
                    // refresh indicator.
                    ApiLoading -> {}
                    is ApiError -> showLoadError(it)
                    is ApiSuccess -> {
                        // Recently viewed data is reloaded on every success, even when the payload
                        // turns out not to be a SmartShare.
                        viewModel.reloadRecentlyViewedProperties()
                        // When the payload is not a SmartShare the chain stops here, so no
                        // recommendations are requested for this load.
                        val data = it.data as? SmartShare
                        data?.let {
                            // The mainProperty observer later reads this stored value to format
                            // the updated-at date.
                            smartShareViewModel.smartShare = data
                            smartShareViewModel.fetchRecommendations()
                        }
                    }
                }
            })
    }

    /**
     * The coroutine is cancelled when the view is destroyed. The result arrives through the
     * shortLink flow collected in initObservers, not through this call.
     */
    private fun generateShortLink() {
        viewLifecycleOwner.lifecycleScope.launch {
            smartShareViewModel.generateShortLink()
        }
    }

    /**
     * Builds the adapter on the first call and returns the same instance afterwards. isAgent() is
     * read only once, when the adapter is created.
     */
    private fun getSmartShareAdapter(): SmartShareAdapter {
        if (smartShareAdapter == null) {
            smartShareAdapter = SmartShareAdapter(
                null,
                ArrayList(),
                smartShareViewModel.isAgent(),
                viewModel.currencyRepository,
                viewModel.areaRepository,
                viewModel.recentlyViewedHelper,
                object : ListingAdapterClickListener(){
                    override fun onImageSwipe(
                        propertyInfo: PropertyInfo,
                        photoCount: Int,
                        fatCardVariant: String,
                        index: Int
                    ) {
                        onSwipeEvent(propertyInfo, photoCount, fatCardVariant, index)
                    }

                    override fun logLastImageSwipeEvent(
                        propertyInfo: PropertyInfo,
                        photoCount: Int,
                        index: Int
                    ) {
                        logLastImageSwipe(propertyInfo, photoCount, index)
                    }

                    override fun logMorePhotosEvent(
                        propertyInfo: PropertyInfo,
                        morePhotos: Int,
                        photoCount: Int
                    ) {
                        logMorePhotos(propertyInfo, morePhotos, photoCount)
                    }

                    override fun onItemClick(
                        adapterPosition: Int,
                        propertyInfo: PropertyInfo,
                        view: View?,
                        cardParent: View?,
                        recommendationIndex: Int
                    ) {
                        // Acts only when the host is a BaseActivity and isAlreadyInteracted
                        // returns true for the tapped view; otherwise the tap does nothing.
                        if ((activity as? BaseActivity<*, *>)?.isAlreadyInteracted(view) == true) {
                            // Only enquirers, not agents, trigger the viewed update.
                            if (!smartShareViewModel.isAgent())
                                markPropertyAsViewed(propertyInfo, adapterPosition)
                            onPropertyClicked(adapterPosition, propertyInfo, null)
                            // Opens the detail screen with a one-item list. The result comes back
                            // to onActivityResult under REQUEST_CODE_PROPERTY_DETAIL.
                            // currentPageNumber minus one is passed, so page 1 is sent as 0.
                            PropertyDetailActivityRevision3.openActivityForResult(
                                activity!!,
                                ArrayList<PropertyInfo>().apply { add(propertyInfo) },
                                cardParent,
                                REQUEST_CODE_PROPERTY_DETAIL,
                                adapterPosition,
                                false,
                                null,
                                false,
                                propertyDetailActivityClass,
                                recommendationIndex,
                                propertyInfo.externalID,
                                viewModel.currentPageNumber - 1,
                                false,
                                false,
                                PageNamesEnum.PAGE_SMART_SHARE.value
                            )
                        }
                    }

                    // Forwards the TruBroker share tap to logTruBrokerAchievementShare.
                    override fun onShareTruBrokerClicked(propertyInfo: PropertyInfo) {
                        logTruBrokerAchievementShare(propertyInfo)
                    }

                    override fun onViewedContactedBadgeClick(
                        item: PropertyInfo?,
                        copyDateFormat: String?,
                        position: Int
                    ) {
                        // A null item or date from the adapter throws here.
                        onViewedContactedBadgeClicked(
                            item!!,
                            copyDateFormat!!,
                            position
                        )
                    }

                    override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, rank: Int) {
                        onOffPlanBadgeClicked(propertyInfo, rank)
                    }

                    override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, position: Int) {
                        onTruCheckBadgeClicked(propertyInfo, position)
                    }

                    // The hook runs first, then the user id is returned, or an empty string when
                    // it is null.
                    override fun onTruBrokerBadgeClick(propertyInfo: PropertyInfo): String {
                        logTruBrokerBadgeClick(propertyInfo)
                        return viewModel.userManager.userId ?: ""
                    }

                    override fun onHistoryBadgeClick(
                        propertyInfo: PropertyInfo,
                        position: Int,
                        pageNamesEnum: PageNamesEnum
                    ) {
                        logHistoryBadgeEvent(propertyInfo, position, pageNamesEnum)
                        onDLDHistoryBadgeClick(propertyInfo, position, pageNamesEnum)
                    }
                },
                { propertyInfo, position, userStatus ->
                    val previousStatus = propertyInfo.smartShareStatus
                    // Like/dislike is applied optimistically: the card is redrawn with the new
                    // status before the request finishes, and the old status is kept for rollback.
                    // For example, switching LIKED to DISLIKED and then getting an error restores
                    // LIKED.
                    propertyInfo.smartShareStatus = userStatus
                    smartShareAdapter?.notifyItemChanged(position)
                    // Each tap observes its own request for the view's lifetime.
                    smartShareViewModel.updateRecommendationStatus(propertyInfo.smartShareId, userStatus)
                        .observe(viewLifecycleOwner, Observer {
                            when (it) {
                                is ApiSuccess<*> -> {
                                    // On success the status is applied again and the card redrawn,
                                    // then the like/dislike hook is logged with the new status.
                                    propertyInfo.smartShareStatus = userStatus
                                    smartShareAdapter?.notifyItemChanged(position)
                                    logSmartSharePropertyLikeDislikeEvent(propertyInfo, userStatus, position)
                                }
                                is ApiError -> {
                                    // On failure the status captured before the change is
                                    // restored.
                                    propertyInfo.smartShareStatus = previousStatus
                                    smartShareAdapter?.notifyItemChanged(position)
                                }
                            }
                        })
                },
                { propertyInfo, position ->
                    propertyInfo.isHidden = !propertyInfo.isHidden
                    // Hide/unhide is also optimistic: isHidden is flipped and the card redrawn
                    // before the request.
                    smartShareAdapter?.notifyItemChanged(position)
                    // Only the id is sent, so the server toggles the state itself; the local flip
                    // assumes both sides started equal.
                    smartShareViewModel.toggleRecommendationHidden(propertyInfo.smartShareId)
                        .observe(viewLifecycleOwner, Observer {
                            when (it) {
                                is ApiSuccess<*> -> {
                                    // The title count is recalculated only after the server
                                    // confirms, and the hook logs the new hidden value.
                                    recalculateSharedPropertyCount()
                                    logSmartSharePropertyHideUnhideEvent(propertyInfo, propertyInfo.isHidden, position)
                                }
                                is ApiError -> {
                                    // On failure isHidden is flipped back and the card redrawn.
                                    propertyInfo.isHidden = !propertyInfo.isHidden
                                    smartShareAdapter?.notifyItemChanged(position)
                                }
                            }
                        })
                }
            )
        }
        // Never null here, because the branch above assigns it on the first call.
        return smartShareAdapter!!
    }

    /** Stops the pull-to-refresh indicator and shows the error view for a failed load. */
    private fun showLoadError(error: ApiError) {
        pullToRefresh.setRefreshing(false)
        errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
        errorViewHelper?.setError(
            context,
            ErrorResponse.Builder(error.error).build()
        )
    }

    /**
     * Registers the chain's observers. Each one reads smartShareAdapter with !!, which relies on
     * initUi having created it.
     */
    private fun initObservers() {
        smartShareViewModel.mainProperty.observe(viewLifecycleOwner, Observer {
            // Each emission is cast to SingleShotEvent; any other type throws.
            when (val data = (it as SingleShotEvent<*>).data) {
                is ApiError -> showLoadError(data)
                is ApiSuccess<*> -> {
                    // Success clears the error view, reveals the title and the list, stops the
                    // shimmer and ends any pull-to-refresh.
                    errorViewHelper?.setErrorViewVisibility(View.GONE)
                    tvSmartShareTitle.visibility = View.VISIBLE
                    rvRecommendedProperties.visibility = View.VISIBLE
                    mainPropertyShimmer.visibility = View.GONE
                    mainPropertyShimmer.stopShimmer()
                    pullToRefresh.setRefreshing(false)
                    val smartShare = smartShareViewModel.smartShare
                    // The date is null when no SmartShare is stored; a null or empty date hides
                    // the label.
                    val formattedDate = smartShare?.getFormattedUpdatedAtDate(requireContext())
                    if (formattedDate.isNullOrEmpty()) {
                        tvSmartShareUpdatedAt.visibility = View.GONE
                    } else {
                        tvSmartShareUpdatedAt.visibility = View.VISIBLE
                        tvSmartShareUpdatedAt.text = getString(R.string.smart_share_updated_at, formattedDate)
                    }
                    // When the payload is not a PropertyInfo, the titles and containers keep their
                    // previous state.
                    val propertyInfo = data.data as? PropertyInfo
                    if (propertyInfo != null) {
                        // Stored in both view models, the SmartShare one and the search-results
                        // one.
                        smartShareViewModel.mainPropertyInfo = propertyInfo
                        viewModel.smartShareProperty = propertyInfo
                        // Nothing visible to show besides the main property
                        if (smartShareViewModel.currentRecommendations.none {
                            !(it.hidden && !smartShareViewModel.isAgent())
                        }) {
                            tvSmartShareTitle.text = getString(
                                if (smartShareViewModel.isAgent()) R.string.you_received_a_lead
                                else R.string.you_enquired_about_this_property
                            )
                            // Agents see the select-properties prompt; enquirers see neither
                            // container.
                            if (smartShareViewModel.isAgent()) {
                                llSelectPropertyContainer.visibility = View.VISIBLE
                                clSharePropertyContainer.visibility = View.GONE
                            } else {
                                llSelectPropertyContainer.visibility = View.GONE
                                clSharePropertyContainer.visibility = View.GONE
                            }
                            // With nothing to show, the lead bottom sheet and the view paired with
                            // it are hidden.
                            receivedLeadBottomSheet.visibility = View.GONE
                            vTempView.visibility = View.GONE
                            // The adapter is cleared of recommendations and given the main
                            // property instead.
                            smartShareAdapter!!.recommendations.clear()
                            smartShareAdapter!!.mainProperty = propertyInfo
                            smartShareAdapter!!.notifyDataSetChanged()
                        } else {
                            tvReceivedLeadTitle.text = getString(
                                if (smartShareViewModel.isAgent()) R.string.received_lead
                                else R.string.you_enquired_about_this_property
                            )
                            // Counts only unhidden items, even for agents, while the adapter still
                            // lists hidden ones for agents. For example, 3 recommendations with 1
                            // hidden give a title of 2 and show 3 cards.
                            val visibleRecommendations = smartShareViewModel.currentRecommendations.filter {
                                !it.hidden
                            }
                            if (smartShareViewModel.isAgent()) {
                                // For agents exactly 1 uses the singular text. Every other count,
                                // including 0 when all are hidden, uses the numbered text.
                                tvSmartShareTitle.text = if (visibleRecommendations.size == 1) {
                                    getString(R.string.single_property_shared_with_enquirer)
                                } else {
                                    getString(R.string.number_properties_shared_with_enquirer, visibleRecommendations.size.toString())
                                }
                                llSelectPropertyContainer.visibility = View.GONE
                                clSharePropertyContainer.visibility = View.VISIBLE
                            } else {
                                // Enquirers always have at least one visible item in this branch:
                                // more than 1 uses the numbered text and 1 the singular.
                                tvSmartShareTitle.text = if (visibleRecommendations.size > 1) {
                                    getString(R.string.properties_you_might_be_interested_in, visibleRecommendations.size.toString())
                                } else {
                                    getString(R.string.property_you_might_be_interested_in)
                                }
                                llSelectPropertyContainer.visibility = View.GONE
                                clSharePropertyContainer.visibility = View.GONE
                            }
                            receivedLeadBottomSheet.visibility = View.VISIBLE
                            vTempView.visibility = View.VISIBLE
                            // Shows the main property in the bottom sheet and makes it open the
                            // detail screen.
                            setReceivedLeadInfo(propertyInfo)
                        }
                    }
                }
            }
        })
        // Emissions whose data is null are skipped.
        smartShareViewModel.recommendations.observe(viewLifecycleOwner, Observer {
            when (val data = it.data ?: return@Observer) {
                ApiLoading -> {}
                is ApiError -> showLoadError(data)
                is ApiSuccess -> {
                    errorViewHelper?.setErrorViewVisibility(View.GONE)
                    // Every element is cast to SmartShareRecommendation; any other element throws.
                    val recommendations = (data.data as? List<*>)?.map { recommendation ->
                        recommendation as SmartShareRecommendation
                    }
                    if (recommendations != null) {
                        // The view model's list is replaced, not appended to, so a refresh leaves
                        // no stale entries.
                        smartShareViewModel.recommendationList.clear()
                        smartShareViewModel.recommendationList.addAll(recommendations)
                        // An empty list skips the details request and goes straight to the main
                        // property.
                        if (recommendations.isNotEmpty()) {
                            smartShareViewModel.fetchRecommendationsDetail(
                                recommendations.map { recommendation ->
                                    recommendation.adExternalID.toDouble()
                                }
                            )
                        } else
                            smartShareViewModel.fetchMainPropertyInfo()
                    }
                }
            }
        })
        // Merges server details with the recommendation records, fills the adapter, then asks for
        // the main property.
        smartShareViewModel.recommendationsDetail.observe(viewLifecycleOwner, Observer {
            when (val data = it.data ?: return@Observer) {
                ApiLoading -> {}
                is ApiError -> showLoadError(data)
                is ApiSuccess -> {
                    (data.data as? List<*>)?.map { propertyInfo ->
                        propertyInfo as PropertyInfo
                    }?.apply {
                        forEach {
                            // Matches on externalID == adExternalID against currentRecommendations
                            // and copies status, id and hidden flag onto the PropertyInfo.
                            // Unmatched properties keep their own values.
                            smartShareViewModel.currentRecommendations.firstOrNull { recommendation ->
                                it.externalID == recommendation.adExternalID
                            }?.let { currentRecommendation ->
                                it.smartShareStatus = currentRecommendation.status
                                it.smartShareId = currentRecommendation.id
                                it.isHidden = currentRecommendation.hidden
                            }
                        }
                        rvRecommendedProperties.visibility = View.VISIBLE
                        smartShareAdapter!!.recommendations.clear()
                        // Agents get every property, including hidden ones; enquirers only
                        // unhidden ones.
                        smartShareAdapter!!.recommendations.addAll(
                            filter { recommendation ->
                                smartShareViewModel.isAgent() || !recommendation.isHidden
                            }
                        )
                        smartShareAdapter!!.notifyDataSetChanged()
                    }
                    // The main property is requested after any success, even when the payload is
                    // not a list.
                    smartShareViewModel.fetchMainPropertyInfo()
                }
            }
        })
        // Collection runs in the view's lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            smartShareViewModel.shortLink.collect {
                // Emissions whose data is null are skipped.
                when (val response = it.data ?: return@collect) {
                    is ApiLoading -> showProgress()
                    is ApiError -> hideProgress()
                    is ApiSuccess<*> -> {
                        hideProgress()
                        // On success a bottom sheet offers two actions, share and copy. Both build
                        // the link as BASE_URL_API7 + "l/" + the payload, so a payload "abc" gives
                        // the base followed by "l/abc".
                        SmartShareUpdateSuccessBottomSheet(requireContext(), {
                            val share = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, Configuration.BASE_URL_API7 + "l/" + response.data)
                                type = "text/plain"
                            }
                            // The chooser has no title; the share hook is called right after the
                            // chooser is started.
                            startActivity(Intent.createChooser(share, null))
                            onShareOptionsClick()
                        }, {
                            val clipboard =
                                ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                            val clip = ClipData.newPlainText(
                                "smartshare",
                                Configuration.BASE_URL_API7 + "l/" + response.data)
                            // When no clipboard service is available nothing is copied, but
                            // onCopyLinkClick still runs.
                            clipboard?.setPrimaryClip(clip)
                            onCopyLinkClick()
                        }).show()
                    }
                }
            }
        }
    }

    /**
     * Binds the views and their listeners and creates the adapter. It must run before
     * initObservers.
     */
    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            activity?.onBackPressed()
        }
        pullToRefresh = view.findViewById(R.id.pull_to_refresh)
        // Pull-to-refresh reruns the whole load chain from the start.
        pullToRefresh.setOnRefreshListener {
            fetchSmartShareData()
        }
        tvSmartShareTitle = view.findViewById(R.id.tv_smart_share_title)
        tvSmartShareUpdatedAt = view.findViewById(R.id.tv_smart_share_updated_date)
        mainPropertyShimmer = view.findViewById(R.id.main_property_shimmer)
        rvRecommendedProperties = view.findViewById(R.id.rv_selected_leads)
        rvRecommendedProperties.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (rvRecommendedProperties.itemAnimator as? SimpleItemAnimator)?.apply { setSupportsChangeAnimations(false) }
        rvRecommendedProperties.adapter = getSmartShareAdapter()
        llSelectPropertyContainer = view.findViewById(R.id.ll_select_property_container)
        llSelectPropertiesButton = view.findViewById(R.id.ll_select_properties)
        // This button and tvSelectMoreProperties both open the same select-properties screen.
        llSelectPropertiesButton.setOnClickListener {
            openSmartShareSelectPropertiesFragment()
        }
        clSharePropertyContainer = view.findViewById(R.id.cl_share_property_container)
        tvShareList = view.findViewById(R.id.tv_share_list)
        tvShareList.setOnClickListener {
            generateShortLink()
        }
        tvSelectMoreProperties = view.findViewById(R.id.tv_select_more_properties)
        tvSelectMoreProperties.setOnClickListener {
            openSmartShareSelectPropertiesFragment()
        }
        receivedLeadBottomSheet = view.findViewById(R.id.received_lead_bottom_sheet)
        // Sets the collapsed height of the lead bottom sheet.
        val layoutParams = BottomSheetBehavior.from(receivedLeadBottomSheet)
        layoutParams.setPeekHeight(resources.getDimension(R.dimen._60sdp).toInt())
        // A tap expands the sheet when it is collapsed; from any other state it collapses it.
        receivedLeadBottomSheet.setOnClickListener {
            val layoutParams = BottomSheetBehavior.from(receivedLeadBottomSheet)
            if (layoutParams.getState() == BottomSheetBehavior.STATE_COLLAPSED)
                layoutParams.setState(BottomSheetBehavior.STATE_EXPANDED)
            else
                layoutParams.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        bottomSheetLeftHandle = view.findViewById(R.id.bottom_sheet_left_handle)
        bottomSheetRightHandle = view.findViewById(R.id.bottom_sheet_right_handle)
        // deg is -1 for right-to-left layouts and 1 otherwise, and it mirrors every handle angle.
        val deg = if (resources.getBoolean(R.bool.is_right_to_left))
            -1 else 1
        // Matches onSlide at offset 0 (collapsed): left -15 and right 15 degrees, times deg.
        bottomSheetLeftHandle.rotation = -15f * deg
        bottomSheetRightHandle.rotation = 15f * deg
        BottomSheetBehavior.from(receivedLeadBottomSheet).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // Tilts the handles with the slide offset, mirrored for right-to-left layouts
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // With deg 1, offset 0 gives dif -0.5, so the left handle is at -15 and the right
                // at 15. Offset 1 (expanded) gives 15 and -15, and offset 0.5 leaves both flat.
                val dif = (slideOffset - 0.5) * deg
                bottomSheetLeftHandle.rotation = (30 * dif).toFloat()
                bottomSheetRightHandle.rotation = (-30 * dif).toFloat()
            }
        })
        receivedLeadContainer = view.findViewById(R.id.cl_received_lead)
        tvReceivedLeadTitle = view.findViewById(R.id.tv_received_lead_title)
        // The container is wrapped in a holder once here and rebound on each main-property
        // success.
        receivedLead = SelectedPropertiesViewHolder(receivedLeadContainer)
        vTempView = view.findViewById(R.id.v_temp_view)
        // The retry button resets the screen to its loading state, shimmer included, and reruns
        // the load chain.
        errorViewHelper?.setActionButtonListener {
            errorViewHelper?.setErrorViewVisibility(View.GONE)
            tvSmartShareTitle.visibility = View.GONE
            tvSmartShareUpdatedAt.visibility = View.GONE
            rvRecommendedProperties.visibility = View.GONE
            mainPropertyShimmer.visibility = View.VISIBLE
            mainPropertyShimmer.startShimmer()
            fetchSmartShareData()
        }
    }

    /**
     * Viewed status is set only after the server confirms. Failures leave the card as it was, and
     * a null property, or one the user liked or disliked, does nothing.
     */
    private fun markPropertyAsViewed(propertyInfo: PropertyInfo?, position: Int) {
        // Liked or disliked cards keep their status; any other status, including one already
        // viewed, sends the request again.
        if (propertyInfo != null && propertyInfo.smartShareStatus != SmartShareStatusEnum.LIKED.key
            && propertyInfo.smartShareStatus != SmartShareStatusEnum.DISLIKED.key) {
            smartShareViewModel.updateRecommendationStatus(
                propertyInfo.smartShareId, SmartShareStatusEnum.VIEWED.key
            ).observe(viewLifecycleOwner, Observer {
                if (it is ApiSuccess<*>) {
                    propertyInfo.smartShareStatus = SmartShareStatusEnum.VIEWED.key
                    smartShareAdapter?.notifyItemChanged(position)
                }
            })
        }
    }

    /**
     * Does nothing when the host is not a SmartShareActivity.
     */
    private fun openSmartShareSelectPropertiesFragment() {
        (activity as? SmartShareActivity)?.openSmartShareSelectPropertiesFragment()
    }

    /**
     * Counts the unhidden properties now in the adapter, or 0 when there is no adapter, and always
     * uses the agent wording. For example, 3 items with 1 hidden give the numbered text with 2;
     * only exactly 1 gives the singular.
     */
    internal fun recalculateSharedPropertyCount() {
        val selectedNumber = smartShareAdapter?.recommendations?.filter {
            !it.isHidden
        }?.size ?: 0
        tvSmartShareTitle.text = if (selectedNumber == 1) {
            getString(R.string.single_property_shared_with_enquirer)
        } else {
           getString(R.string.number_properties_shared_with_enquirer, selectedNumber.toString())
        }
    }

    /**
     * The click listener is replaced on each call, so it always opens the latest main property, at
     * position 0 and recommendation index 0.
     */
    private fun setReceivedLeadInfo(propertyInfo: PropertyInfo) {
        receivedLeadContainer.setOnClickListener {
            PropertyDetailActivityRevision3.openActivityForResult(
                activity!!,
                ArrayList<PropertyInfo>().apply { add(propertyInfo) },
                null,
                REQUEST_CODE_PROPERTY_DETAIL,
                0,
                false,
                null,
                false,
                propertyDetailActivityClass,
                0,
                propertyInfo.externalID,
                viewModel.currentPageNumber - 1,
                false,
                false,
                PageNamesEnum.PAGE_SMART_SHARE.value
            )
        }
        // Binds the lead holder with the currency repository and preference handler and a null
        // final argument.
        receivedLead.bind(
            propertyInfo,
            viewModel.currencyRepository,
            viewModel.preferenceHandler,
            null
        )
    }

    /**
     * Called only after the server confirms a like or dislike.
     */
    protected open fun logSmartSharePropertyLikeDislikeEvent(
        propertyInfo: PropertyInfo,
        status: String,
        position: Int
    ) {
    }

    /**
     * Called only after the server confirms a hide or unhide, with the new hidden value.
     */
    protected open fun logSmartSharePropertyHideUnhideEvent(
        propertyInfo: PropertyInfo,
        hidden: Boolean,
        position: Int
    ) {
    }

    /**
     * Called once at the end of onViewCreated.
     */
    protected open fun logSmartShareHomePageViewEvent() {
    }

    /**
     * Any return from the detail screen reloads recently viewed data and redraws every row,
     * whatever the resultCode. Other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PROPERTY_DETAIL) {
            viewModel.reloadRecentlyViewedProperties()
            smartShareAdapter?.notifyItemRangeChanged(0, smartShareAdapter?.itemCount!!)
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters: views and the adapter first, then observers, then the load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        initObservers()
        // When the argument is set, link generation starts right away, alongside the data load.
        if (arguments?.getBoolean(SHOW_SHARE_SHEET, false) == true) {
            generateShortLink()
        }
        // Content stays hidden behind the shimmer until the main property succeeds or an error
        // appears.
        tvSmartShareTitle.visibility = View.GONE
        tvSmartShareUpdatedAt.visibility = View.GONE
        rvRecommendedProperties.visibility = View.GONE
        receivedLeadBottomSheet.visibility = View.GONE
        mainPropertyShimmer.visibility = View.VISIBLE
        mainPropertyShimmer.startShimmer()
        fetchSmartShareData()
        logSmartShareHomePageViewEvent()
    }

    protected open fun onCopyLinkClick() {
    }

    protected open fun onShareOptionsClick() {
    }

    companion object {

        /**
         * Used as the request code for both detail launches and checked in onActivityResult.
         */
        const val REQUEST_CODE_PROPERTY_DETAIL = 1000

        /**
         * Boolean argument key read in onViewCreated to start short-link generation immediately.
         */
        const val SHOW_SHARE_SHEET = "show_share_sheet"

        const val TAG = "SmartShareFragment"

    }

}
