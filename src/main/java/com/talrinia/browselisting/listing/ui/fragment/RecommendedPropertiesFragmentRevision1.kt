/*
 * Shows a vertical list with a block of recommended listings followed by a block of similar
 * listings, both loaded through use cases on the view model. onViewCreated pads the view for the
 * system bars, binds the views and builds the adapter, registers the back handler, and then starts
 * fetchRecommendedProperties. Its flow of UI states drives the shimmer and the first block, and a
 * Success or Error state starts fetchSimilarProperties, which appends the second block. The
 * isEmptyRecommendedProperties flag carries the outcome of the first call into the second, so the
 * similar-properties step knows whether to show a no-result block or an error view. Most UI hooks
 * (shimmer, error view, navigation, analytics) are empty open methods for subclasses, and
 * favourite toggles update the card at once and undo that change on an ApiError.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.enums.ListingItemEnum
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.model.ListingsErrorModel
import com.talrinia.browselisting.listing.model.StringItemModel
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.utils.VerticalRecyclerItemMarginDrawableDecoration
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.ListingContactResponseModel
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.Logger
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

/**
 * Generic over the view model type, but getViewModel below hands the base fragment
 * SearchResultsViewModelBase, cast to Class<VM>.
 */
open class RecommendedPropertiesFragmentRevision1<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>() {

    private lateinit var ibBack: ImageButton
    private lateinit var tvSelectLocation: TextView
    private lateinit var tvFilters: TextView
    private lateinit var recyclerSearchResults: RecyclerView
    /**
     * Assigned in setListingAdapter, which initViews calls, so reading it before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listingAdapter: ListingAdapter
        protected set

    private lateinit var clRoot: ConstraintLayout

    /**
     * Passed to the adapter as its listingRow. addHeaderView reads listingData.size from this row
     * to choose where to insert a heading.
     */
    protected val listingItems: ListingRow = ListingRow()
    /**
     * Set to true only by the recommended Error state, and reset to false by Success and
     * NoInternet. fetchSimilarProperties reads it to decide whether the similar call must also
     * fill the empty recommended section.
     */
    private var isEmptyRecommendedProperties: Boolean = false

    /**
     * Bound from layout_shimmer_fat_card in initViews. It is protected so that subclasses can
     * drive it from isViewShimmer.
     */
    protected lateinit var mShimmerViewContainer: ShimmerFrameLayout

    /**
     * Null unless a subclass overrides it. setListingAdapter passes it to the adapter as the leads
     * button listener.
     */
    protected open val leadsClickListener: LeadsClickListener? = null

    /**
     * Observer for recommended properties response
     */
    fun observeRecommendedPropertiesResponse(
        properties: List<PropertyInfo>?,
        isNoResultFound: Boolean
    ) {

        // Renders when there is at least one property, or when the caller asks for the no-result
        // block. A null or empty list with isNoResultFound false changes nothing, so an empty
        // success leaves the screen as it was.
        if (!properties.isNullOrEmpty() || isNoResultFound) {
            recyclerSearchResults.visibility = View.VISIBLE
            hideListingsErrorView()
            hideProgress()

            // The heading goes in first so that it sits above the recommended items or the
            // no-result block added next.
            addHeaderView(
                getString(R.string.STR_RECOMMENDED_PROPERTIES)
            )

            addRecommendedListingView(
                isNoResultFound,
                properties
            )

            // All inserts are done before one full refresh, so the heading and items appear
            // together.
            updateListingAdapter()

            // Starts the RecyclerView's layout animation on its next layout pass, so the newly
            // added rows animate in.
            recyclerSearchResults.scheduleLayoutAnimation()
        }
    }

    /**
     * Called with true by the ShowShimmer state and with false through onApiCallStop. Empty here.
     */
    open fun isViewShimmer(isShimmer: Boolean) {}

    /**
     * Observer for similar properties response
     */
    fun observeSimilarPropertiesResponse(properties: List<PropertyInfo>?) {

        // Null or empty results add nothing, not even the heading, so no orphan "similar" heading
        // appears.
        if (!properties.isNullOrEmpty()) {
            addHeaderView(
                getString(R.string.STR_DISCOVER_SIMILAR_PROPERTIES)
            )

            // Appended after the heading that was just added, with the same flag value the
            // recommended items use.
            listingAdapter.addData(
                properties,
                false,
                recyclerSearchResults
            )

            updateListingAdapter()
        }
    }

    private fun addHeaderView(headerText: String) {
        // Inserts at the index equal to the row's current size. For example, with a heading and 5
        // recommended items already in listingData (size 6), the similar heading goes to index 6.
        listingAdapter.addDataAtPosition(
            listingItems.listingData.size,
            StringItemModel(
                ListingItemEnum.TYPE_TEXT_HEADING_REVISION_1,
                headerText
            ),
            true
        )
    }

    private fun addRecommendedListingView(
        isNoResultFound: Boolean,
        properties: List<PropertyInfo>?
    ) {
        // show no result error
        if (isNoResultFound) {
            // A row holding an illustration and the "recommended unavailable" text, shown in place
            // of recommended cards.
            val errorModel = ListingsErrorModel(
                R.drawable.ic_recommended_properties_no_result,
                getString(R.string.STR_RECOMMENDED_PROPERTIES_UNAVAILABLE)
            )

            // Index 1 puts it right after the heading that observeRecommendedPropertiesResponse
            // inserts just before, when the list starts empty.
            listingAdapter.addDataAtPosition(1, errorModel, true)
        } else {
            // Reached only with a non-empty list, because the caller's guard lets a false
            // isNoResultFound through only when properties has items.
            listingAdapter.addData(
                properties,
                false,
                recyclerSearchResults
            )
        }
    }

    /**
     * Empty hook. observeRecommendedPropertiesResponse calls it before rendering results.
     */
    open fun hideListingsErrorView() {}

    /**
     * Empty hook. It receives NO_INTERNET_CONNECTION or NO_DATA_RECEIVED from the fetch paths.
     */
    open fun showListingsErrorView(errorType: ErrorResponseEnum) {}

    /**
     * Observes the API call response for similar properties and updates the UI accordingly.
     */
    fun fetchSimilarProperties(sortOption: String) {
        // Bound to the view's lifecycle, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.similarPropertiesUseCase
                    .getSimilarListingsByObjectIds(sortOption)
                    .collect { result ->
                        when (result) {
                            is ApiSuccess -> {
                                // Stops the shimmer and progress before any rows are added.
                                onApiCallStop()
                                // When the recommended call failed, this first adds the
                                // recommended heading and the no-result block. The similar items
                                // then follow below them, giving heading, unavailable message,
                                // similar heading, similar cards.
                                if (isEmptyRecommendedProperties) {
                                    observeRecommendedPropertiesResponse(null, true)
                                }
                                // as? only checks that data is a List; element types are not
                                // checked. Any other type gives null, which adds nothing.
                                observeSimilarPropertiesResponse(result.data as? List<PropertyInfo>)

                            }

                            is ApiError -> {
                                // A lost connection here shows the error view only when the
                                // recommended section is also empty. Otherwise the recommended
                                // cards already shown stay visible.
                                if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                                    if (isEmptyRecommendedProperties) {
                                        showListingsErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                                    }
                                } else if (
                                    result.error == ErrorResponseEnum.NO_DATA_RECEIVED ||
                                    result.error == ErrorResponseEnum.API_REQUEST_FAILURE
                                ) {
                                    if (isEmptyRecommendedProperties) {
                                        onApiCallStop()
                                        showListingsErrorView(ErrorResponseEnum.NO_DATA_RECEIVED)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * The shared point where loading ends: it hides the shimmer hook and the base fragment's
     * progress.
     */
    fun onApiCallStop() {
        isViewShimmer(false)
        hideProgress()
    }


    /**
     * Binds views by id, since isToNotUseViewBinding returns true. setListingAdapter runs last
     * because it needs recyclerSearchResults already bound.
     */
    private fun initViews(view: View) {
        with(view) {
            ibBack = findViewById(R.id.ib_cancel)
            tvSelectLocation = findViewById(R.id.tv_select_location)
            tvFilters = findViewById(R.id.tv_filters)
            recyclerSearchResults = findViewById(R.id.recycler_search_results)
            mShimmerViewContainer = findViewById(R.id.layout_shimmer_fat_card)

            // location click -> navigate to location screen
            tvSelectLocation.setSafeClickListener { navigateToLocationScreen() }

            // filter click -> navigate to filter screen
            tvFilters.setSafeClickListener { navigateToFilterSearch(false) }

            // Routes through the dispatcher, so the enabled onBackPressedCallback registered in
            // onViewCreated handles the tap the same way as a system back.
            ibBack.setSafeClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            clRoot = findViewById(R.id.cl_fragment_recommended)

            setListingAdapter()
        }
    }

    protected open fun navigateToLocationScreen() {}

    protected open fun navigateToFilterSearch(isComingFromMap: Boolean) {}

    /**
     * Enabled from construction, so it takes every back press while registered. It opens home
     * through the hook and then finishes the activity with its exit transition.
     */
    private val onBackPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            openHomeActivityWithClearStack()
            activity?.finishAfterTransition()
        }
    }

    open fun openHomeActivityWithClearStack() {}

    /**
     * Transparent status bar background.
     */
    override fun getStatusBarBgColor(): Int {
        return R.color.transparent
    }

    /**
     * Light status bar content for every screenNo.
     */
    override fun isStatusBarContentLight(screenNo: Int): Boolean {
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root for both the status bar and the navigation bar. consume is false, so the
        // insets are not consumed here.
        InsetHelper.applyInsetPadding(
            view,
            statusBar = true,
            navigationBar = true,
            consume = false
        )
        // Must run before fetching, because the fetch callbacks use recyclerSearchResults and
        // listingAdapter.
        initViews(view)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // onDestroyView also removes it explicitly.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // Starts loading only after the views, adapter and back handler are ready.
        fetchRecommendedProperties()
    }

    /**
     * Observes the API call response and updates the UI accordingly.
     */
    open fun fetchRecommendedProperties() {
        // With no recommended ids, nothing is requested: no shimmer, no recommended block and no
        // similar call.
        viewModel.recommendedPropertiesIds?.let { recommendedIds ->
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // recommendedSort is used both here and for the similar request started from
                    // this flow.
                    viewModel.recommendedPropertiesUseCase.getRecommendedListingsByIds(recommendedIds,viewModel.recommendedSort)
                        .collect { uiState ->
                            when (uiState) {
                                is RecommendedPropertiesUseCase.RecommendedPropertiesUIState.ShowShimmer -> {
                                    isViewShimmer(true)
                                }

                                is RecommendedPropertiesUseCase.RecommendedPropertiesUIState.HideShimmer -> {
                                    onApiCallStop()
                                }

                                is RecommendedPropertiesUseCase.RecommendedPropertiesUIState.Success -> {
                                    // Order matters here: the flag is cleared, the cards are
                                    // rendered, and only then are similar properties requested, so
                                    // they append below.
                                    isEmptyRecommendedProperties = false
                                    observeRecommendedPropertiesResponse(uiState.data as? List<PropertyInfo>, false)
                                    fetchSimilarProperties(viewModel.recommendedSort)
                                }

                                // Nothing is rendered yet. The flag makes the similar-properties
                                // result add the no-result block before its own cards.
                                RecommendedPropertiesUseCase.RecommendedPropertiesUIState.Error -> {
                                    isEmptyRecommendedProperties = true
                                    fetchSimilarProperties(viewModel.recommendedSort)
                                }

                                // The error view is shown and no similar request is made.
                                RecommendedPropertiesUseCase.RecommendedPropertiesUIState.NoInternet -> {
                                    isEmptyRecommendedProperties = false
                                    showListingsErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Returns the base view model class, cast unchecked to Class<VM>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<VM> {
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_recommended_properties_revision_1
    }

    /**
     * Tells the base fragment to use the activity context.
     */
    override fun isToUseActivityContext(): Boolean {
        return true
    }

    /**
     * Views are looked up by id in initViews instead of through a generated binding.
     */
    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    /**
     * ------------------------------------ Listing Adapter Start POINT-----------------------------------------*
     */

    private val listingAdapterListener: ListingAdapter.OnClickListener =
        object : ListingAdapter.OnClickListener {
            override fun onItemWithLeadsButtonClick(
                position: Int,
                info: PropertyInfo?,
                listingContactModel: ListingContactResponseModel?,
                icCommentView: View?,
                bookNowButton: ImageView?
            ) {
            }

            override fun onFavoriteClick(
                propertyId: String,
                isFavourite: Boolean?,
                position: Int
            ) {
                // propertyId is not used; the item is found by its adapter position in
                // performPropertyFavoriteAction.
                onPropertyFavoriteClicked(isFavourite, position)
            }

            override fun onImageSwipe(
                propertyInfo: PropertyInfo,
                position: Int,
                fatCardVariant: String,
                imageIndex: Int
            ) {
                onSwipeEvent(propertyInfo, position, fatCardVariant, imageIndex)
            }

            override fun onRemarketingItemClick(
                position: Int,
                info: PropertyInfo?,
                icCommentView: View?,
                bookNowButton: ImageView?
            ) {

            }

            override fun logMorePhotosEvent(
                propertyInfo: PropertyInfo, position: Int, imageIndex: Int
            ) {
                logMorePhotos(propertyInfo, position, imageIndex)
            }

            override fun logLastImageSwipeEvent(
                propertyInfo: PropertyInfo,
                position: Int,
                imageIndex: Int
            ) {
                logLastImageSwipe(propertyInfo, position, imageIndex)
            }

            override fun onViewAllOffPlanClick(
                index: Int,
                projectId: String?,
                externalId: String?
            ) {

            }

            override fun loadMoreStoryProperties(loadMore: Boolean) {
            }

            override fun onStoryAdClick(storyPropertyInfo: PropertyInfo, position: Int) {

            }

            override fun onEventTriggered(eventName: String?, parameterName: String?) {


            }

            override fun onItemClick(
                position: Int, propertyInfo: PropertyInfo,
                view: View?,
                sharedElement: View?, imageIndex: Int
            ) {
                // Continues only when the hosting BaseActivity's isAlreadyInteracted returns true
                // for the view. A host that is not a BaseActivity makes the check null, and the
                // tap is ignored.
                if ((activity as? BaseActivity<*, *>)?.isAlreadyInteracted(view) == true) {
                    // The detail screen gets a list holding just the tapped property.
                    val propertyList =
                        arrayListOf(propertyInfo) as ArrayList<PropertyInfo>
                    // Cleared before opening detail, so entries left from an earlier detail visit
                    // are not carried into this one.
                    viewModel.propertyInfoListFromDetail.clear()
                    // The analytics hook runs only when a search query model is present. The
                    // detail screen still opens without one.
                    viewModel.propertySearchQueryModel.value?.let {
                        onPropertyClicked(position, propertyInfo, it)
                    }

                    // Opened for a result with request code 30000. apiPageNumber is
                    // currentPageNumber - 1, so page 3 is sent as 2, and projectImpressionBundle
                    // is only sent for off-plan listings.
                    PropertyDetailActivityRevision3.openActivityForResult(
                        requireActivity(),
                        propertyList = propertyList,
                        sharedElement = sharedElement,
                        requestCode = 30000,
                        singleProperty = propertyInfo.propertyPosition,
                        requestFromSearchResult = false,
                        propertySearchQueryModel = viewModel.propertySearchQueryModel.value,
                        isNearByEnabled = false,
                        propertyDetailActivityRevision3 = getPropertyDetailRevision3Class(),
                        imageIndex = imageIndex,
                        searchFormData = propertyInfo.externalID,
                        apiPageNumber = viewModel.currentPageNumber - 1,
                        isRemarketingCampaign = viewModel.isRemarketingCampaign(),
                        isBoost = false,
                        detailAnalyticsPageName = if (viewModel.hasInterceptionFlowTypeExists()) viewModel.flowType else getPageName(),
                        projectImpressionBundle = if (propertyInfo.isOffPlan) viewModel.getProjectImpressionBundle() else null,
                        listingType = viewModel.listingSearchId,
                        searchType = viewModel.listingSearchType,
                        sortBy = viewModel.getSortString(viewModel.getPropertySearchQueryModel()?.sort),
                        experimentGroup = viewModel.experimentGroupType
                    )
                }
            }

            override fun onHistoryBadgeClick(info: PropertyInfo?, position: Int, pageNamesEnum: PageNamesEnum?) {

            }

            override fun onAdClick(adUrl: String?, adEnum: AdModel?) {

            }

            override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, position: Int) {
                // Passes the property's own propertyPosition rather than the adapter position; the
                // truCheck and viewed/contacted badges below do the same.
                onOffPlanBadgeClicked(propertyInfo, propertyInfo.propertyPosition)
            }

            override fun onOffPlanListingClick(propertyInfo: PropertyInfo?, position: Int) {

            }

            override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, position: Int) {
                onTruCheckBadgeClicked(propertyInfo, propertyInfo.propertyPosition)
            }

            override fun onViewedContactedBadgeClick(
                propertyInfo: PropertyInfo,
                displayDate: String,
                position: Int
            ) {
                onViewedContactedBadgeClicked(propertyInfo, displayDate, propertyInfo.propertyPosition)
            }

            override fun onAlertClick() {

            }

            override fun onRefreshListingWithLocations() {

            }

            override fun onRefreshListing(searchType: String?, externalId: String?) {

            }

            override fun showSnackBarMessage(message: String?, snackBarColor: Int) {

            }
        }

    open fun onSwipeEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        fatCardVariant: String,
        imageIndex: Int
    ) {

    }

    open fun onOffPlanBadgeClicked(
        propertyInfo: PropertyInfo,
        propertyPosition: Int
    ) {

    }

    open fun logLastImageSwipe(
        propertyInfo: PropertyInfo,
        position: Int,
        imageIndex: Int
    ) {
    }

    open fun logMorePhotos(
        propertyInfo: PropertyInfo,
        position: Int,
        imageIndex: Int
    ) {
    }

    open fun onPropertyClicked(
        position: Int,
        info: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    /**
     * bottomMargin defaults to Gravity.TOP and is passed to AppAlerts unchanged. With no context
     * attached, no snackbar is shown.
     */
    private fun showSnack(messageId: Int, color: Int, bottomMargin: Int = Gravity.TOP) {
        val message = getString(messageId)

        context?.let {
            AppAlerts.showSnackBarWithoutAction(
                clRoot,
                it,
                message,
                color,
                bottomMargin
            )
        }
    }

    /**
     * Default filter screen; subclasses can return their own.
     */
    open fun getFilterFragment(): Fragment {
        return FilterFragmentRevision1<VM>()
    }

    //Implement this in inherited flows and return respective filter fragment
    protected open fun getFilterSearchBaseFragment(): Fragment {
        return FilterSearchBaseFragment<VM>()
    }

    open fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo, position: Int) { /*Override In Specific Listing Activity*/
    }

    open fun onViewedContactedBadgeClicked(
        propertyInfo: PropertyInfo, displayDate: String,
        position: Int
    ) { /*Override In Specific Listing Activity*/
    }

    /**
     * ------------------------------------ Listing Adapter End POINT-----------------------------------------*
     */

    private fun updateListingAdapter() {
        // Discards cached view holders before the full refresh, so rows added since the last
        // refresh get fresh ones.
        try {
            recyclerSearchResults.recycledViewPool.clear()
        } catch (e: Exception) {
            // A failed clear is wrapped and logged instead of being thrown.
            Logger.logCrashlyticsException(SearchResultFragmentRevision1.SearchResultsRecyclerViewException(e))
        } finally {
            // In finally, so the adapter is still refreshed even when clearing the pool throws.
            listingAdapter.notifyDataSetChanged()
        }
    }

    protected fun performPropertyFavoriteAction(isFavorite: Boolean?, itemPosition: Int) {
        // Out-of-range positions, for example -1 or a position equal to size, are ignored.
        if (listingAdapter.data != null && itemPosition >= 0 && itemPosition < listingAdapter.data.size) {
            val info: PropertyInfo = listingAdapter.data.get(itemPosition) as PropertyInfo
            // A null state does nothing: there is no change and no request.
            if (isFavorite != null) {
                // The card is updated before the request, so the heart changes at once.
                info.setIsFavourite(isFavorite)
                listingAdapter.notifyItemChanged(itemPosition)

                val responseLiveData = viewModel.toggleFavorite(
                    externalID = info.getExternalID(),
                    isFavorite = isFavorite
                )

                // Scoped to the view's lifecycle. Responses that arrive after the adapter's data
                // has been emptied are ignored.
                responseLiveData.observe(viewLifecycleOwner) { response ->
                    if (listingAdapter.data.isNotEmpty()) {
                        // Only a true payload counts as success. An ApiSuccess with any other data
                        // neither runs the success hook nor undoes the change.
                        if (response is ApiSuccess && response.data == true) {
                            viewModel.propertySearchQueryModel.value?.let {
                                onFavoriteActionSuccess(
                                    info,
                                    it,
                                    isFavorite,
                                    itemPosition
                                )
                            }
                        } else if (response is ApiError) {
                            when {
                                response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                                    showSnack(
                                        messageId = R.string.no_internet_connection_found,
                                        color = R.color.red,
                                        bottomMargin = Gravity.BOTTOM
                                    )
                                }

                                // HTTP 412 is reported as reaching the favourites limit, and the
                                // snackbar uses the default top value.
                                response.code == 412 -> {
                                    showSnack(
                                        messageId =  R.string.str_max_favorites,
                                        color =  R.color.red
                                    )
                                }

                                // Uses the enum's messageDetails as the string resource id.
                                response.error == ErrorResponseEnum.API_REQUEST_FAILURE -> {
                                    showSnack(
                                        ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails,
                                        R.color.red
                                    )
                                }
                            }

                            // Every ApiError undoes the change, even one that matches no snackbar
                            // case above. For example, favouriting sets true and a failure sets it
                            // back to false.
                            info.setIsFavourite(!isFavorite)
                            listingAdapter.notifyItemChanged(itemPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the favourite or unfavourite event to the view model. A null info does nothing.
     */
    open fun onFavoriteActionSuccess(
        info: PropertyInfo?,
        propertySearchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean,
        itemPosition: Int
    ) {

        info?.let {
            if (isFavorite) {
                viewModel.postOnFavouriteProperty(it)
            } else {
                viewModel.postOnUnFavouriteProperty(it)
            }
        }

    }

    protected open fun setListingAdapter() {
        // requireActivity throws if the fragment is not attached. The !! on
        // getStringResourceFormatter throws if it returns null.
        listingAdapter = viewModel.getListingAdapter(
            context = requireActivity(),
            easyWaySuggestionHelper = viewModel.mapBoxStaticImageGenerator,
            currencyRepository = viewModel.currencyRepository,
            areaRepository = viewModel.areaRepository,
            listingRow = listingItems,
            OnClickListener = listingAdapterListener,
            propertySearchModel = viewModel.propertySearchQueryModel.value,
            recentlyViewedHelper = viewModel.leadsUseCase.recentlyViewedHelper,
            viewModel.getAreaUnitConstraints(),
            enableLeadsButtonOnListings = viewModel.isShowLeadsButton(),
            isWhatsAppLeadEnabled = viewModel.firebaseRemoteConfig()
                .getBoolean("enable_whatsapp_lead"),
            isRemarketingCampaign = viewModel.isRemarketingCampaign(),
            rangeGenerator = viewModel.rangeGenerator,
            stringResourceFormatter = viewModel.getStringResourceFormatter()!!,
            flowTypeOffplanRailEvent = viewModel.flowTypeOffplanRailEvent()
        )

        recyclerSearchResults.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The footer is hidden on this screen.
        listingAdapter.setFooterVisibility(View.GONE)
        listingAdapter.setLeadsButtonClickListener(leadsClickListener)

        // Removes an existing decoration first, so calling this again does not stack spacing.
        if (recyclerSearchResults.itemDecorationCount > 0) {
            recyclerSearchResults.removeItemDecorationAt(0)
        }

        // One decoration built with the _minus10sdp dimension in one of its positions and zeros
        // elsewhere.
        recyclerSearchResults.addItemDecoration(
            VerticalRecyclerItemMarginDrawableDecoration(
                0, 0, 0, 0,
                resources.getDimension(R.dimen._minus10sdp).toInt(),
                0, null
            )
        )

        recyclerSearchResults.adapter = listingAdapter
    }

    protected open fun getPageName(): String {
        // MY_ACTIVITY is kept as the page name only when flowType equals it; every other flow
        // reports search results.
        return if (viewModel.flowType == PageNamesEnum.MY_ACTIVITY.value) {
            PageNamesEnum.MY_ACTIVITY.value
        } else {
            PageNamesEnum.PAGE_SEARCH_RESULTS.value
        }
    }

    /**
     * Called from the adapter's favourite callback; it passes both arguments through unchanged.
     */
    protected fun onPropertyFavoriteClicked(isFavorite: Boolean?, itemPosition: Int) {
        performPropertyFavoriteAction(
            isFavorite,
            itemPosition
        )
    }

    open fun getAddLocationActivityRev1ClassName(): Class<out AddLocationActivityRevision1<*>> {
        return AddLocationActivityRevision1::class.java
    }

    /**
     * Passed to PropertyDetailActivityRevision3.openActivityForResult, so subclasses can open
     * their own detail activity.
     */
    protected open fun getPropertyDetailRevision3Class(): Class<out PropertyDetailActivityRevision3<*>?> {
        return PropertyDetailActivityRevision3::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the back callback as soon as the view is torn down.
        onBackPressedCallback.remove()
    }
}
