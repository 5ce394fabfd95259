package com.talrinia.browselisting.detail.ui.fragment

import android.graphics.Rect
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.detail.ui.activity.AgentReviewsActivity
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener, ImagesRailAdapter.OnClickListener {
    lateinit var communicationManager: CommunicationManager
    var ibFavButton: ImageView? = null
        private set
    var clContent: ViewGroup? = null
        private set
    var delayRunnable: Runnable? = null
        private set
    private var countDownTimer: CountDownTimer? = null
    protected var flRecommendedProperties: FrameLayout? = null
    private var llLeadsButtons: LinearLayout? = null
    private var ibShareButton: ImageView? = null
    private var isFromDeeplink = false
    private var isSearchingPropertyById = false
    protected var flPropertyFeature: FrameLayout? = null
    var areaUnit: AreaUnitInfo? = null
        private set
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var propertyDetailList: RecyclerView? = null
    private var isDetailToDetailTransition = false
    private var swipeablePropertyInfoPosition = -1
    private var flBlankView: FrameLayout? = null
    private var leadButtonsView: LeadsButtonViewMain? = null


    private fun setAreaValueAndUnit() {
        propertyDetailListAdapter?.updateAreaUnit(areaUnit)
    }

    private fun setBlankViewVisibility(i: Int) {
        flBlankView?.visibility = i
    }

    private fun setErrorEnum(ere: ErrorResponseEnum) {
        hideProgress()
        // The full-screen error is shown only for an id search or a deeplink open; otherwise only
        // the progress indicator is hidden.
        if (isSearchingPropertyById || isFromDeeplink) {
            errorViewHelper.setError(context, ErrorResponse.Builder(ere).build())
            errorViewHelper.setErrorViewVisibility(VISIBLE)
        }
    }

    private fun setErrorViewRetryListener(listener: View.OnClickListener) {
        errorViewHelper.setActionButtonListener(listener)
    }

    private fun setErrorViewVisibility(i: Int) {
        errorViewHelper.setErrorViewVisibility(i)
        // When a deeplinked property has no id yet, the error view replaces the internet snackbar
        // so both are not shown at once.
        if (i == VISIBLE && isFromDeeplink && viewModel.propertyInfo?.id == null) {
            hideInternetErrorSnackbar()
        }
    }

    private fun setPropertyExternalId(s: String?) {
        // Searching by external id only starts when no property is loaded yet and the id is
        // non-empty; a placeholder PropertyInfo holds the id and the blank view hides share and
        // favourite buttons until details arrive.
        if (viewModel.propertyInfo == null && !TextUtils.isEmpty(s)) {
            isSearchingPropertyById = true
            viewModel.propertyInfo = PropertyInfo()
            viewModel.propertyInfo?.externalID = s
            showBlankView(true)
        } else {
            isSearchingPropertyById = false
        }
    }

    private fun setSpannableDescription() {
        propertyDetailListAdapter?.addDescriptionView()
    }

    private fun setViewBinding() {
        viewModel.propertyInfo?.let { propertyInfo ->
            setPropertyInfoOnViews(propertyInfo)
            setAreaValueAndUnit()
        }
    }

    private fun setupObservers() {
        // All observers, including the service-charge and agent-detail ones, are registered only
        // when BI is enabled.
        if (viewModel.isBIEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection starts once the view lifecycle reaches CREATED and is tied to
                // viewLifecycleOwner, so it stops when the view is destroyed.
                viewLifecycleOwner.lifecycle.withCreated {
                    launch {
                        // collectLatest drops work for an older emission when a newer one arrives,
                        // so only the latest recommendations are rendered.
                        communicationManager.recommendedPropertyIdsFlow.collectLatest {
                            if (it.status == Resource.Status.SUCCESS) {
                                it.data?.let { propertyIds ->
                                    val recommendedProperties =
                                        propertyIds.propertiesList as? ArrayList<Int>
                                    recommendedProperties?.let {
                                        loadRecommendedPropertiesList(
                                            recommendedProperties,
                                            requireNotNull(flRecommendedProperties),
                                            this@launch,
                                            isDetailToDetailTransition.not(),
                                            viewModel.isRecommenderVariantEnabled
                                        )
                                    }
                                }
                            } else if (it.status == Resource.Status.ERROR) {
                                // On error the section is still loaded, with an empty id list, so
                                // it can settle into its empty state.
                                loadRecommendedPropertiesList(
                                    arrayListOf(),
                                    requireNotNull(flRecommendedProperties),
                                    this@launch,
                                    isDetailToDetailTransition.not(),
                                    viewModel.isRecommenderVariantEnabled
                                )
                            }
                        }
                    }

                    launch {
                        viewModel._propertyInfo.collectLatest {
                            it?.let {
                                setAreaValueAndUnit()
                            }
                        }
                    }

                    // These flows are collected only when the view model reports DLD-specific data
                    // is processed.
                    if (viewModel.processDLDSpecificData()) {
                        launch {
                            communicationManager.trendsAndIndicesListingFlow.collectLatest {
                                // The trends view is removed before every emission so a failed or
                                // toggled-off result leaves no stale chart.
                                propertyDetailListAdapter?.removeTrendIndicesView()

                                if (it.status == Resource.Status.SUCCESS
                                    && viewModel.isTrendsToggleEnabled
                                ) {
                                    it.data?.let { transactionAndRentalCharts ->
                                        propertyDetailListAdapter?.addTrendIndicesView(
                                            transactionAndRentalCharts,
                                            requireNotNull(arguments?.getLong(Constants.KEY_PROPERTY_ID))
                                        )
                                    }
                                }
                            }
                        }
                        launch {
                            communicationManager.propertyMatchingInfoFlow.collectLatest {
                                    propertyDetailListAdapter?.initPropertyMatchingView(
                                        it,
                                        requireNotNull(arguments?.getLong(Constants.KEY_PROPERTY_ID))
                                    )
                            }
                        }
                        launch {
                            // Main.immediate runs the fragment transactions on the main thread
                            // without re-dispatching when already there.
                            withContext(Dispatchers.Main.immediate) {
                                communicationManager.againstMortgageInformationFlow.collectLatest {
                                    parentFragmentManager.beginTransaction()
                                        .replace(R.id.fl_against_mortgage, AgainstMortgageFragment.newInstance(it))
                                        .commit()
                                }
                            }
                        }

                        launch {
                            withContext(Dispatchers.Main.immediate) {
                                communicationManager.priceTrendsAgainstYearsFlow.collectLatest {
                                    // The feature container is made visible before its child
                                    // fragment is added; each replace swaps out the fragment from
                                    // any earlier emission.
                                    flPropertyFeature?.visibility = VISIBLE
                                    parentFragmentManager.beginTransaction()
                                        .replace(R.id.fl_property_feature, PriceTrendsAgainstYearsFragment.newInstance(it))
                                        .commit()
                                }
                            }
                        }

                        launch {
                            communicationManager.propertyFeatureAgainstAreaFlow.collectLatest {
                                flPropertyFeature?.visibility = VISIBLE
                                parentFragmentManager.beginTransaction()
                                    .replace(R.id.fl_property_feature_area, PropertyFeatureAgainstAreaFragment.newInstance(it))
                                    .commit()
                            }
                        }

                        launch {
                            communicationManager.priceEvolutionFlow.collectLatest {
                                flPropertyFeature?.visibility = VISIBLE
                                parentFragmentManager.beginTransaction()
                                    .replace(R.id.fl_price_evolution_graph, PriceEvolutionFragment.newInstance(it))
                                    .commit()
                            }
                        }
                    }

                }
            }
            observeServiceChargesResponse()
            observeAgentDetailResponse()
        }
    }

    private fun setupPropertyDetailList() {
        if (!isFromDeeplink) {
            val rvPropertyDetail =
                view?.findViewById<RecyclerView>(R.id.rv_property_detail)
            propertyDetailList = rvPropertyDetail
            propertyDetailListAdapter = getPropertyDetailAdapter()
            propertyDetailList?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            propertyDetailList?.itemAnimator = null
            propertyDetailListAdapter?.setIsRecommendedV1Enabled(viewModel.isRecommenderVariantEnabled)
        }
        // The adapter is attached even when this fragment came from a deeplink; in that case
        // propertyDetailList and the adapter are only set if an earlier call created them, so both
        // may still be null here.
        propertyDetailList?.adapter = propertyDetailListAdapter
        propertyDetailList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                i: Int,
                parent: RecyclerView
            ) {
                super.getItemOffsets(outRect, i, parent)
                // Leaves room below the last item
                if (i == (getPropertyDetailListAdapter()!!.itemCount - 1)) {
                    outRect.bottom = resources.getDimension(R.dimen._60sdp).toInt()
                }
            }
        })
    }

    private fun showBlankView(z: Boolean) {
        // Resources and views are touched only while the fragment is attached.
        if (isAdded) {
            ibShareButton?.visibility = if (z) GONE else VISIBLE
            if (resources.getBoolean(R.bool.is_favorite_property_enabled)) {
                setFavouriteButtonVisibility(z.not())
            }
            setBlankViewVisibility(if (z) VISIBLE else GONE)
        }
    }

    private fun showHideLoader(z: Boolean) {
        val findViewById = view?.findViewById<View>(R.id.image_slider_loader)
        val imageSliderLoader = findViewById
        if (imageSliderLoader != null) {
            var baseProgressBar: View? = imageSliderLoader.findViewById(R.id.baseProgressbar)
            if (z) {
                imageSliderLoader.visibility = VISIBLE
                // The Lottie loader is started or stopped only when the consistent-loader flag is
                // on; other progress bars just follow the container visibility.
                if (baseProgressBar is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    baseProgressBar.r()
                }
            } else {
                imageSliderLoader.visibility = GONE
                if (baseProgressBar is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    baseProgressBar.h()
                }
            }
        }
    }

    private fun showInternetErrorSnackbar() {
        showInternetErrorSnackbarRev1(
            shouldRetry = true,
            snackBarGravity = Gravity.TOP,
            anchor = llLeadsButtons,
            listener = {
                if (viewModel.isConnectedToInternet) {
                    hideInternetErrorSnackbar()
                    // Without full details the detail request is retried; with details already
                    // present only the trends and matched-property requests are repeated.
                    if (!viewModel.propertyInfo?.isDetailAvailable!!) {
                        retryPropertyDetails()
                    } else {
                        loadTrendsAndIndices()
                        prepareMatchedPropertyDetailsRequest(viewModel.propertyInfo!!)
                    }
                    fetchRecommendedPropertiesIds()
                    // The paging requests for swiping, commute and map listings are repeated at
                    // the current swipe position.
                    if (activity is PropertyDetailActivityRevision3) {
                        (activity as? PropertyDetailActivityRevision3)?.nextPageRequest(
                            swipeablePropertyInfoPosition
                        )
                        (activity as? PropertyDetailActivityRevision3)?.nextPageRequestForCommute(
                            swipeablePropertyInfoPosition
                        )
                        (activity as? PropertyDetailActivityRevision3)?.nextPageRequestForMapListings(
                            swipeablePropertyInfoPosition
                        )
                    }
                } else {
                    showInternetErrorSnackbar()
                }
            })

    }

    private fun startRefreshCountDownTimer() {
        // Any running countdown is cancelled first so repeated calls never leave two timers
        // calling updateListState.
        countDownTimer?.cancel()
        countDownTimer = null
        var remainingTime = 0L
        viewModel.propertyInfo?.let {
            remainingTime = it.getRemainingTimeToRefreshAgain()
        }
        // With no property info, or a refresh time of zero or less, no timer is started and
        // countDownTimer stays null.
        if (remainingTime <= 0) {
            return
        }
        // The timer ticks once per second until the remaining refresh time runs out, then
        // refreshes the quota state; remainingTime is local, so each call starts a fresh
        // countdown.
        countDownTimer = object : CountDownTimer(remainingTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
            }

            override fun onFinish() {
                updateListState()
            }
        }.start()
    }

    private fun thumbnailSimilarPropertiesCoverPhoto(propertyInfoResponse: PropertyInfo) {
        // Only for a detail-to-detail transition is the new property's cover photo replaced with
        // the one already on screen, with its id reset to 0.
        if (!isDetailToDetailTransition) {
            return
        }
        val coverPhoto = viewModel.propertyInfo?.coverPhoto
        propertyInfoResponse.coverPhoto.id = 0
        propertyInfoResponse.coverPhoto.url = coverPhoto?.url
    }

    internal fun updateListState() {
        propertyDetailListAdapter?.updateQuotaInfo()
    }

    fun addAgentReview(requestCode:Int) {
        viewModel.propertyInfo?.agent?.let { agent ->
            val reviewUrl = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) getString(
                R.string.property_detail_add_agent_review
            ).format(
                ApiUtilsBase.getApi7BaseUrl(),
                viewModel.propertyInfo?.agent?.externalId
            )
            else
                getString(R.string.property_detail_add_agent_review).format(
                    ApiUtilsBase.getApi7BaseUrl() + viewModel.languageConfigurationUtils.getLanguageEnum().value + "/",
                    viewModel.propertyInfo?.agent?.externalId
                )
            AgentReviewsActivity.open(
                activity,
                getString(requestCode),
                reviewUrl,
                getAgentReviewsActivityClass()
            )

            // The leave-review event is reported after the reviews screen is opened, and only when
            // the property has an agent.
            onLeaveReviewClicked(viewModel.propertyInfo)
        }
    }

    protected open fun addAgentV2Section(agent: Agent?) {
        // The agent section is shown only when the property has an agency; the old section is
        // removed first so it is never added twice.
        if (viewModel.propertyInfo?.agency != null) {
            propertyDetailListAdapter?.removeAgentV2Section()

            propertyDetailListAdapter?.addAgentV2Section(
                // Incomplete agents are only shown when the view model allows it
                agent = if (agent == null || !viewModel.shouldShowIncompleteAgentName() && agent.isComplete.not()) {
                    null
                } else {
                    agent
                },
                agency = viewModel.propertyInfo?.agency,
                isAgentExist = viewModel.isItMe(agent?.externalId),
                hasStories = viewModel.hasStories(),
                hasSeenStories = viewModel.hasSeenStories(),
            )

            // The impression is logged each time the section is rebuilt.
            logAgentV2Impression()
        }
    }

    fun cancelPropertyDetail(){
        onBackPressed()
    }

    fun getAnchorView(): ViewGroup? {
        return leadButtonsView
    }
}
