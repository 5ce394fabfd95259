package com.talrinia.browselisting.listing.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.ListingItemEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.model.StringItemModel
import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.yalantis.phoenix.PullToRefreshView

open class SearchResultFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    QuickFilterEventsListener, OnLoadPopularAreaItemData, UpdateUICallback {


    private var recyclerSearchResults: RecyclerView? = null

    private var pullToRefresh: PullToRefreshView? = null
    private var listingAdapter: ListingAdapter? = null
    private var parentLayout: View? = null
    private var errorImage: ImageView? = null
    private var propertyTextTv: TextView? = null
    private var propValueTv: TextView? = null
    private var sortIv: View? = null
    private var progressBarLoading : View?= null
    private var searchResultEventCallback : SearchResultEventCallback?= null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var mShimmerHeaderContainer: ShimmerFrameLayout? = null
    private val listingItems: ListingRow = ListingRow()
    private var isShowProgressBar: Boolean = true

    /**
     * we display shimmer effect if data is loading
     */
    fun isViewHeaderShimmer(isShow: Boolean) {
        // Guards against touching views or resources once the fragment is detached.
        if (activity != null && isAdded) {
            if (isShow) {
                mShimmerHeaderContainer?.visibility = View.VISIBLE
                mShimmerHeaderContainer?.startShimmer()
                setHeadingTextVisibility(View.GONE)
            } else {
                setHeadingTextVisibility(View.VISIBLE)
                mShimmerHeaderContainer?.stopShimmer()
                mShimmerHeaderContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * we display shimmer effect if data is loading
     */
    fun isViewShimmer(isShow: Boolean) {
        if (activity != null && isAdded) {
            // Shimmer is controlled by a resource flag. When the flag is off, this method never
            // changes the container, even to hide it.
            if (resources.getBoolean(R.bool.is_show_shimmer)) {
                if (isShow) {
                    mShimmerViewContainer?.startShimmer()
                    mShimmerViewContainer?.visibility = View.VISIBLE
                } else {
                    mShimmerViewContainer?.stopShimmer()
                    mShimmerViewContainer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * manage save search handling
     *
     * 1) if user not loggedIn, then open the email alert or login screen
     * 2) otherwise, let the callback handle the action
     */
    open fun manageAlert() {
        // A null user ID is treated as logged out, and save search is routed to the email alert or
        // login flow instead of the callback.
        if (viewModel.userManager.userId == null) {
            openEamilAlertOrLoginScreenFromActivity()
        } else {
            searchResultEventCallback?.handleAction()
        }
    }

    /**
     * manage no internet connection handling on search result page
     *
     * 1)  if user does not have previously loaded content, then display no internet view
     * 2) if user have previous loaded content, then display error snackbar
     */
    fun noInternetConnection() {
        viewModel.setDataReceived(false)
        // Treats the adapter as "loaded" only when it holds more than one item. A missing adapter
        // counts as -1, and a lone row is not enough, so either case shows the full no internet
        // view instead of a snackbar.
        val isListingLoadedTillNow = (listingAdapter?.itemCount ?: -1) > 1
        // Even with loaded items, the view model can ask for the old content to be dropped. In
        // that case the full-page error view is shown rather than keeping stale rows behind a
        // snackbar.
        if (isListingLoadedTillNow && !viewModel.isToClearLastLoadedContent) {
            showSnack(R.string.no_internet_connection_found, R.color.red)
            listingAdapter?.setFooterVisibility(View.GONE)
        } else {
            recyclerSearchResults?.visibility = View.GONE
            parentLayout?.visibility = View.GONE
            errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
            context?.let {
                val errorResponse: ErrorResponse =
                    ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build()
                errorViewHelper?.setError(it, errorResponse)
            }
            errorImage?.layoutParams?.height = resources.getDimension(R.dimen._75sdp).toInt()
            errorImage?.layoutParams?.width = resources.getDimension(R.dimen._75sdp).toInt()
            errorImage?.scaleType = ImageView.ScaleType.FIT_XY
        }
        // Resets the endless scroll state so the next page request is issued again once
        // connectivity returns.
        scrollListener?.apply { resetState() }
        pullToRefresh?.setRefreshing(false)
        progressBarLoading?.visibility = View.GONE
        isViewShimmer(false)
        context?.let {
            viewModel.setActionBarTitle(viewModel.propertyText, it)
        }
        hideProgress()
    }


    /**
     * observer for recommended properties Response
     */
    fun observeRecommendedPropertiesResponse(recommendedList: List<PropertyInfo>?) {
        if (recommendedList != null && recommendedList.isNotEmpty()) {
            scrollListener?.resetPreviousTotal()
            if (listingAdapter == null) {
                setListingAdapter()
            }
            recyclerSearchResults?.visibility = View.VISIBLE
            errorViewHelper.setErrorViewVisibility(View.GONE)
            hideProgress()
            pullToRefresh?.setRefreshing(false)
            pullToRefresh?.visibility = View.VISIBLE
            progressBarLoading?.visibility = View.GONE
            isViewShimmer(false)
            propertyTextTv?.visibility = View.VISIBLE
            propValueTv?.visibility = View.VISIBLE
            var propertyType = viewModel.propertyText
            // A missing property text, or the generic residential or commercial category names, is
            // replaced with the plain "properties" label before it is used in the heading.
            if (propertyType == null || propertyType.equals(
                    PropertyTypeEnum.RESIDENTIAL.name,
                    true
                ) || propertyType.equals(PropertyTypeEnum.COMMERCIAL.name, true)
            ) {
                propertyType = getString(R.string.lbl_properties)
            }
            propertyTextTv?.text = propertyType
            viewModel.propertyType = propertyType
            val searchQueryModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
            val isLocationListNotEmpty: Boolean =
                searchQueryModel?.locationList != null && searchQueryModel?.locationList?.isNotEmpty() == true
            val locationTitle: String? =
                if (isLocationListNotEmpty) viewModel.getPropertySearchQueryModel()?.locationList?.get(0)?.getTitle(viewModel.preferenceHandler.language) else ""
            // The heading is inserted right after the current listing rows, so its index equals
            // the listing size. When that size is 0 there are no regular results, and sorting is
            // hidden.
            val position = listingItems.listingData.size
            if (position == 0) {
                sortIv?.visibility = View.GONE
            }
            listingAdapter?.let {
                val heading = String.format(
                    getString(R.string.search_listing_lbl_recommended_properties),
                    propertyType,
                    locationTitle
                )
                it.addDataAtPosition(
                    position,
                    StringItemModel(ListingItemEnum.TYPE_TEXT_HEADING, heading),
                    true
                )
            }
            listingAdapter?.addData(recommendedList, false, recyclerSearchResults)
            // Notifies only as many inserted rows as the recommended list holds, starting at the
            // heading position. The heading row itself is added with its own notify flag above.
            listingAdapter?.notifyItemRangeInserted(position, recommendedList.size)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                117 -> {
                    viewModel.reloadRecentViewedStories()
                    val listingItemPosition: Int =
                        data?.getIntExtra("UPDATE_TO_POSITION", -1) ?: -1
                    val listingIndex: Int =
                        data?.getIntExtra("listing_index", -1) ?: -1
                    val favoriteList: ArrayList<String>? =
                        data?.getStringArrayListExtra("FAVORITE_LIST")
                    val unFavoriteList: ArrayList<String>? =
                        data?.getStringArrayListExtra("UN_FAVORITE_LIST")
                    // The position update runs only when both the position and index extras are
                    // present. The -1 defaults above are never used for the update.
                    if (data != null && data.hasExtra("UPDATE_TO_POSITION") && data.hasExtra(
                            "listing_index"
                        )
                    ) {
                        val itemsList: List<Any>? = listingAdapter?.data
                        if (itemsList != null && itemsList.isNotEmpty()) {
                            listingAdapter?.data?.let {
                                // The target row is derived from the story ads position for the
                                // current adapter size, not from the returned index alone.
                                val position: Int = viewModel.storyAdsModel.getStoryAdsPosition(it.size)
                                listingAdapter?.updateDataAtPosition(
                                    position,
                                    listingIndex,
                                    listingItemPosition,
                                    recyclerSearchResults
                                )
                            }
                        }
                        val propertyList: List<PropertyInfo>? =
                            viewModel.propertyStoriesList.value
                        // Applies favourite changes made on the opened screen to the cached story
                        // properties. The favourite list is applied before the unfavourite list,
                        // so an ID in both ends up not favourite.
                        if (!propertyList.isNullOrEmpty()) {
                            for (item: PropertyInfo in propertyList) {
                                if (!favoriteList.isNullOrEmpty()) {
                                    favoriteList.forEach {
                                        if (item.getExternalID() == it) {
                                            item.setIsFavourite(true)
                                        }
                                    }
                                }
                                if (!unFavoriteList.isNullOrEmpty()) {
                                    unFavoriteList.forEach {
                                        if (item.getExternalID() == it) {
                                            item.setIsFavourite(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                112 -> {
                    val addedLocationsList: ArrayList<LocationInfo>? =
                        data?.getParcelableArrayListExtra("added_locations")
                    val excludedLocationsList: ArrayList<LocationInfo>? =
                        data?.getParcelableArrayListExtra("excluded_locations")
                    // Location changes are ignored when there is no current search query. Each
                    // list is replaced only if the result carried it, so a missing extra keeps the
                    // existing value.
                    if (viewModel.getPropertySearchQueryModel() != null) {
                        addedLocationsList?.let { list ->
                            viewModel.getPropertySearchQueryModel()?.setLocationList(list)
                        }
                        excludedLocationsList?.let { list ->
                            viewModel.getPropertySearchQueryModel()?.setExcludedLocationsList(list)
                        }
                        // Re-posts the same query model so observers rerun the search with the
                        // updated locations.
                        viewModel.propertySearchQueryModel.o(viewModel.getPropertySearchQueryModel())
                        logLocationSelectionEvent()
                    }
                }

                305 -> {
                    val agencyList = data?.getParcelableArrayListExtra<Agency>("agency")
                    agencyList?.let { list ->
                        viewModel.getPropertySearchQueryModel()?.setAgencyList(list)
                        // The agency list is re-posted even when empty, so clearing agencies still
                        // triggers a new search. Only a non-empty selection is logged.
                        viewModel.propertySearchQueryModel.o(viewModel.getPropertySearchQueryModel())
                        if (list.isNotEmpty()) {
                            logOnAgencySelectedEvent(list, GADataLayerEnums.SEARCH_RESULTS)
                        }
                    }
                }
                110 -> {
                    if (data != null && data.hasExtra("listing_position")) {
                        // Login has finished at this point, so the favourite action that required
                        // it is replayed for the listing position passed back.
                        onUserLoggedIn()
                        val position: Int =
                            data.getIntExtra("listing_position", -1)
                        performPropertyFavoriteAction(true, position)
                    }
                }

                30000 -> {
                    viewModel.reloadRecentlyViewedProperties()
                    var propertyInfo: PropertyInfo? = null
                    if (data != null) {
                        propertyInfo = data.getParcelableExtra("propertyInfo")
                    }
                    // The bounds check is only against the upper end. A missing index gives -1,
                    // which passes this check.
                    if (data != null && listingItems.listingData.size > data.getIntExtra(
                            "listing_index",
                            -1
                        )
                    ) {
                        if (listingItems.listingData[data.getIntExtra("listing_index", -1)] is PropertyInfo) {
                            val propertyInfoTemp =
                                listingItems.listingData[data.getIntExtra("listing_index", -1)] as PropertyInfo
                            // Carries over the photos already held in the list to the returned
                            // property, which is only done when both sides have data.
                            if (propertyInfoTemp.photos != null && propertyInfo != null) {
                                propertyInfo.photos = propertyInfoTemp.photos
                            }
                        }
                        propertyInfo?.let {
                            // Recomputes the viewed or contacted status from the view model before
                            // the row is redrawn, and reports it for analytics.
                            it.propertyViewedStatusEnum= viewModel.getPropertyViewedStatus(it.getExternalID())
                            sendPropertyViewedContactedEvent(
                                it.getExternalID(),
                                viewModel.getPropertyViewedStatus(it.getExternalID())
                            )
                        }
                        listingAdapter?.updateDataAtPosition(data.getIntExtra("listing_index", -1), propertyInfo)

                    }
                }
            }

        }
    }

    override fun onAdClicked(adUnitId: String?, imageAd: AdModel?) {
        // The click is forwarded only when both the ad unit ID and the ad are present.
        if (adUnitId != null && imageAd != null) {
            viewModel.performClick(adUnitId, imageAd)
        }
    }

    override fun onAgencyQuickFilterClicked(view: View) {
        val searchQueryModel = viewModel.getPropertySearchQueryModel()
        if (searchQueryModel != null) {
            // Agency selection opens with request code 305, whose result is handled in
            // onActivityResult. Nothing opens when there is no query model.
            val addAgencyActivityClazz: Class<out AddAgencyActivity> = getAddAgencyClass()
            AddAgencyActivity.open(
                this,
                "bottom_to_top",
                false,
                view,
                searchQueryModel.getSelectedCity(),
                searchQueryModel.agencyList,
                305,
                addAgencyActivityClazz
            )
        }
    }

    interface SearchResultEventCallback {
        fun handleAction()
        fun openLoginScreen()
        fun openAlertDialog()
        fun setTitle(title: String)
    }

    final override fun onApiCallStart() {
        errorViewHelper?.setErrorViewVisibility(View.GONE)
    }
    /**
     * Ends every loading indicator at once and re-arms the progress bar flag for the next call.
     */
    final override fun onApiCallStop() {
        progressBarLoading?.visibility = View.GONE
        isViewShimmer(false)
        isViewHeaderShimmer(false)
        isShowProgressBar = true
        hideProgress()
    }
}
