package com.talrinia.browselisting.listing.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.event.PropertyViewedContactedEvent
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertySortBottomSheet
import com.talrinia.browselisting.listing.ui.dialog.PropertySortDialog
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.NetworkUtils
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.facebook.shimmer.ShimmerFrameLayout
import com.yalantis.phoenix.PullToRefreshView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SearchResultFragment<VM: SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    QuickFilterEventsListener,
    OnLoadPopularAreaItemData,
    UpdateUICallback {

    interface SearchResultEventCallback {

        fun openAlertDialog()

        fun openLoginScreen()

        fun handleAction()

        fun setTitle(title: String)
    }

    private var recyclerSearchResults: RecyclerView? = null

    /// save search textview
    protected var saveTextTb: TextView? = null
    protected var tvSearchTitle: TextView? = null
    protected var headingContainer: LinearLayout? = null

    protected var pullToRefresh: PullToRefreshView? = null
    protected var listingAdapter: ListingAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    protected var mShimmerViewContainer: ShimmerFrameLayout? = null
    protected var mShimmerHeaderContainer: ShimmerFrameLayout? = null

    var appliedChipUpdated = false

    var positionArray: ArrayList<Int> = ArrayList()

    var dividerSearch: View? = null
    var isPositionHandled: Boolean = true

    var rlFragmentSearchResult: RelativeLayout? = null


    var delayRunnable: Runnable? = null

    var tvContinuingLastSearch: TextView? = null

    var searchResultEventCallback: SearchResultEventCallback? = null

    open lateinit var networkUtils : NetworkUtils

    var index = 0
    var indexForFavListing = 0
    var isLoading = false
    var isResume = false
    var isStoriesLoading = false
    var isStoriesTapTargetShown = false
    var lastCount = 0
    var position = 0
    var positionIntent: Intent? = null
    /**
     * Starting index used for ad placement in the list.
     */
    var adCurrentIndex = 5

    override fun onQuickFilterSelected(filter: QuickFilter?) {
        if (context == null) {
            return
        }
        // Quick filters act on the current search query; with no query loaded yet, the selection
        // is ignored.
        if (viewModel.propertySearchQueryModel.value == null) {
            return
        }

        when (filter?.quickFilterEnum) {
            QuickFilterEnum.LOCATION -> onLocationQuickFilterSelected()
            QuickFilterEnum.AREA -> onAreaQuickFilterSelected()
            QuickFilterEnum.PRICE -> onPriceQuickFilterSelected()
            QuickFilterEnum.BED -> onBedBathQuickFilterSelected(true)
            QuickFilterEnum.BATH -> onBedBathQuickFilterSelected(false)
            QuickFilterEnum.SORT -> openSortBottomSheet()
            QuickFilterEnum.TYPE -> onPropertyTypeQuickFilterSelected()
            QuickFilterEnum.CLASSIFICATION -> openClassificationFilterBottomSheet()
            else -> {}
        }

    }

    override fun onResetAllFilters() {
        viewModel.resetPropertySearchQueryModel(requireContext())
        viewModel.setActionBarTitle(viewModel.getPropertyText(), context)
    }

    override fun onResume() {
        super.onResume()

        mShimmerViewContainer?.stopShimmer()
        mShimmerHeaderContainer?.stopShimmer()
        setHeadingTextVisibility(View.VISIBLE)
        val title: String
        // When the filter may be opened, a generic search-result title is shown instead of a
        // location name.
        title = if (viewModel.isToAllowOpenFilter()) {
            requireContext().getString(R.string.STR_SEARCH_RESULT)
        }else {
            // -1 when there is no query or location list, so the title falls back to an empty
            // string. Otherwise the first location's title is used in the preferred language.
            val count = viewModel.getPropertySearchQueryModel()?.locationList?.size ?: -1
            if (count > 0) {
                viewModel.getPropertySearchQueryModel()?.locationList?.get(0)
                    ?.getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()).value)
                    .toString()
            }else {
                ""
            }
        }

        searchResultEventCallback?.setTitle(title)

        isResume = true
    }

    open fun onSortBottomSheetSelectionChanged() {
        reInitiateRequest()
        updateQuickFilterState()

        // send interaction event for recommendation
        viewModel.trackSearchInteractionForRecommendation()
    }

    open fun onSortSelectionChanged() {
        reInitiateRequest()

        // send interaction event for recommendation
        viewModel.trackSearchInteractionForRecommendation()
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart/onStop, so events are received only while the fragment
        // is started. Registering twice without the matching unregister would throw from EventBus.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky subscription: an event posted while this fragment was stopped (unregistered) is still
     * delivered when onStart registers again. Handling is deferred 600 ms on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onUnFavoriteEvent(propertyUnFavoriteEvent: PropertyUnFavoriteEvent) {
        val fragment = this
        // Handler() with no argument binds to the current thread's looper; ThreadMode.MAIN ensures
        // that is the main thread here.
        Handler().postDelayed({
            fragment.onUnFavoriteEventDelayed(fragment, propertyUnFavoriteEvent)
        }, 600L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: views must be bound and the shimmer stub inflated before initUI and
        // initRequest use them, and the query observer is attached after the first request is
        // issued.
        initViews(view)
        setupShimmerLayout(view)

        initUI()
        initRequest()


        addPropertySearchQueryObserver()

        viewModel.reloadRecentlyViewedProperties()
        viewModel.reloadRecentViewedStories()

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onViewedContactedEvent(propertyViewedContactedEvent: PropertyViewedContactedEvent) {
        val fragment: SearchResultFragment<*> = this
        // Deferred 500 ms on the main looper. The closure holds this fragment, so it runs even if
        // the view is gone by then; onViewedContactedEventDelayed receives the fragment
        // explicitly.
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.onViewedContactedEventDelayed(
                fragment,
                propertyViewedContactedEvent
            )
        }, 500)
    }

    open fun openEmailActivity(propertyInfo: PropertyInfo?) {
        if (propertyInfo == null) {
            return
        }
        val context = context ?: return
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel() ?: return
        SendEmailActivity.open(
            context,
            propertyInfo,
            propertySearchQueryModel,
            viewModel.userManager,
            MetricSourceEnum.SEARCH.value,
            propertyInfo.getEmailInquiry(context, viewModel.getStringResourceFormatter()),
            sendEmailClassName, GADataLayerEnums.LISTING_SCREEN.value
        )

    }

    fun openEamilAlertOrLoginScreenFromActivity() {
        searchResultEventCallback?.let { searchResultEventCallback->
            if (requireContext().resources?.getBoolean(R.bool.is_required_soft_sign_up_email_alerts) == true) {
                searchResultEventCallback.openAlertDialog()
            } else {
                searchResultEventCallback.openLoginScreen()
            }

        }

    }

    fun openFilter(anchor: View) {
        (activity as? FilterSearchActivity)?.openedQuickFilter = null
        if (viewModel.propertySearchQueryModel.value == null) {
            return
        }
        val activity = activity as? FilterSearchActivity
        // The filter fragment is pushed only on the first qualifying interaction with this anchor,
        // as decided by the activity; the button and error-view updates below run either way.
        if(activity?.isAlreadyInteracted(anchor) == true){
            activity.replaceFragment(this.filterFragment, getString(R.string.STR_FILTERS), true, true)
        }
        showHideFilterButtons()
        onFilterOpened()
        errorViewHelper?.setErrorViewVisibility(View.GONE)
    }

    fun openSortBottomSheet() {
        val context = context ?: return

        onSortBottomSheetOpened()
        val sortDialog = PropertySortBottomSheet(
            context,
            R.style.bottomSheetDialogTheme,
            ConfigurationBL.propertySortModelList,
            viewModel.getPreferenceHandler(),
            viewModel.getPropertySearchQueryModel()
        )
        sortDialog.setCancelable(true)
        sortDialog.show()
        val fragment = this
        // The listener is set after show(), so it is attached before the dialog can be dismissed
        // only if show() itself returns first; dismissal is handled by
        // openSortBottomSheetDismissed.
        sortDialog.setOnDismissListener { dialog ->
            fragment.openSortBottomSheetDismissed(
                sortDialog,
                fragment,
                dialog
            )
        }
    }

    fun openSortDialog(anchor: View) {

        val context = context ?: return
        val sortDialog = PropertySortDialog(
            context, ConfigurationBL.propertySortModelList,
            viewModel.getPreferenceHandler(), viewModel.propertySearchQueryModel.value
        )

        sortDialog.setCancelable(true)
        val window = sortDialog.window
        // The animation is set before show(), so it applies to the window's entry. The transparent
        // background is set after show(), once the decor view exists.
        window?.attributes?.windowAnimations = R.style.dialogAnimation
        sortDialog.show()
        val window1 = sortDialog.window
        val decorView = window1?.decorView
        decorView?.setBackgroundResource(android.R.color.transparent)

        val fragment = this
        sortDialog.setOnDismissListener { dialog ->
            fragment.openSortDialogDismissed(
                sortDialog,
                fragment,
                dialog
            )
        }
    }

    protected fun performPropertyFavoriteAction(b: Boolean?, i: Int) {

        val listingAdapter = listingAdapter ?: return
        val listingAdapterData = listingAdapter.data
        // Guards against a stale position: the adapter data may have shrunk or been replaced after
        // the click was recorded, so an out-of-range index is ignored rather than throwing.
        if (listingAdapterData == null || i < 0 || i >= listingAdapterData.size) {
            return
        }

        val `object` = listingAdapter.data[i]
        val propertyInfo = `object` as PropertyInfo
        // A null choice leaves the item and server state untouched.
        b?.let {
            val favorite = it

            // The item is updated and redrawn before the network toggle completes, so the UI
            // reflects the choice immediately. FavoriteActionCallback receives the position and
            // state needed to react to the result.
            propertyInfo.setIsFavourite(favorite)
            listingAdapter.notifyItemChanged(i)

            val observer = viewModel.toggleFavorite(propertyInfo.externalID, favorite)
            // Observed with viewLifecycleOwner so the callback stops once the view is destroyed,
            // even if the fragment itself survives.
            observer.observe(viewLifecycleOwner,
                ObserverWrapper(FavoriteActionCallback(listingAdapter, this, propertyInfo, favorite, i)))
        }

    }


    fun processNextRequest() {
        viewModel.setToClearLastLoadedContent(false)
        viewModel.processSearchListingsRequest()
    }


    fun reInitiateRequest() {
        viewModel.reloadRecentlyViewedProperties()
        viewModel.reloadRecentViewedStories()

        // Resetting lastCount and positionArray before the new request ensures results from the
        // fresh search are counted from zero rather than appended to the previous search's
        // bookkeeping.
        lastCount = 0
        positionArray.clear()
        pullToRefresh?.visibility = View.VISIBLE

        viewModel.setCurrentPropertiesCount(0)
        // Marks that the next response replaces the current list; processNextRequest sets this to
        // false so paging appends instead.
        viewModel.setToClearLastLoadedContent(true)
        viewModel.setToClearStoriesData(true)
        viewModel.processSearchListingsRequest()
        // Scrolling to the top and resetting the endless-scroll listener keeps the listener's page
        // counter consistent with the cleared list; otherwise it could skip or repeat a page load.
        recyclerSearchResults?.smoothScrollToPosition(0)
        scrollListener?.resetState()

        viewModel.processStoriesRequest(
            resources.getBoolean(R.bool.is_stories_on_search_result_enabled), true
        )

    }

    open fun setupShimmerLayout(view: View) {
        val vs = view.findViewById<ViewStub>(R.id.viewStubShimmer)
        if (vs != null) {
            if(viewModel.isShowCardViewCTA()){
                // A card-style shimmer layout is chosen when the call-to-action card view is
                // enabled; the stub can be inflated only once, so this runs once per view.
                vs.layoutResource =viewModel.getShimmerResource()
            }else{
                vs.layoutResource =R.layout.layout_listing_shimmer_1
            }
            vs.inflate()
            mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        }
    }

    open fun showSnack(anchorStrId: Int, length: Int) {
        val context = context ?: return
        showSnack(context.getString(anchorStrId), length)
    }
}
