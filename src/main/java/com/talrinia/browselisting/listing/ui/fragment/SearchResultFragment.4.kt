package com.talrinia.browselisting.listing.ui.fragment

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.CenterSmoothScroller
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.yalantis.phoenix.PullToRefreshView

/**
 * Search results screen backed by a SearchResultsViewModelBase subclass. It shows paged listings
 * with a story row inside the list and responds to quick filter, popular area and UI update
 * events.
 */
open class SearchResultFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding?>(), QuickFilterEventsListener, OnLoadPopularAreaItemData, UpdateUICallback {

    var isResume:Boolean=false
    protected var mShimmerViewContainer: ShimmerFrameLayout? = null
    protected var mShimmerHeaderContainer: ShimmerFrameLayout? = null
    protected var listingAdapter: ListingAdapter? = null
    private var leadsClickListener: LeadsClickListener? = null
    protected val listingItems: ListingRow = ListingRow()
    var position=0
    var positionArray = ArrayList<Int>()
    var isLoading: Boolean = false
    var isStoriesTapTargetShown = false
    var isStoriesLoading = false
        private set
    open lateinit var networkUtils: NetworkUtils
    private var sortIv: View? = null
    private var filterIv: View? = null
    var isPositionHandled:Boolean=true
    private var propValueTv: TextView? = null
    private var alertView: View? = null
    private var btnBack: ImageButton? = null
    private var dividerSearch: View? = null
    private var errorImage: ImageView? = null
    private var parentLayout: View? = null
    var positionIntent: Intent? = null
    private var progressBarLoading: View? = null
    private var propertyTextTv: TextView? = null
    protected var pullToRefresh: PullToRefreshView? = null
    private var recyclerSearchResults: RecyclerView? = null
    var rlFragmentSearchResult: RelativeLayout? = null
    protected var saveTextTb: TextView? = null
    private var scroller: CenterSmoothScroller? = null
    var searchResultEventCallback: SearchResultEventCallback? = null
    private var toolBarRev1: View? = null
    private var toolbar: View? = null
    private var toolbarContainer: FrameLayout? = null
    var tvContinuingLastSearch: TextView? = null
    protected var tvSearchTitle: TextView? = null
    private var viewFilterAndSort: View? = null

    /**
     * Returns 0 while the view model is set to clear the last loaded content, even if a later page
     * number is still stored. A missing page number also counts as the first page.
     */
    fun getPageNumber(): Int = if (viewModel.isToClearLastLoadedContent) {
        0
    } else {
        viewModel.currentPageNumber ?: 0
    }

    override fun getStringById(id: Int): String {
        return StringUtils.getStringFromId(context, id)
    }

    /**
     * Turns on both shimmers before observing the paged request, so the placeholders show until
     * the first callback arrives. Results are tied to the view lifecycle and stop when the view is
     * destroyed.
     */
    fun initRequest() {
        isViewShimmer(true)
        isViewHeaderShimmer(true)
        viewModel.initializeMultiPageRequest()
            .observe(viewLifecycleOwner, { result: ApiResult<PropertyInfoResponse> ->
                when (result) {
                    is ApiLoading -> {
                        onApiCallStart()
                        // First-page handling runs only when the effective page number is 0, so
                        // appended pages skip it.
                        if (getPageNumber() == 0) {
                            onFirstPageLoad()
                        }
                    }
                    is ApiSuccess -> {
                        // A non-empty list counts as data. An empty or missing list shows the
                        // no-data state only on the first page, so running out of results on a
                        // later page keeps the rows already shown.
                        if ((result.data as? PropertyInfoResponse)?.propertyInfoList?.isNotEmpty() == true) {
                            onDataReceived()
                        } else {
                            if (getPageNumber() == 0) {
                                onNoDataReceived()
                            }
                        }
                        // The stop callback and the list hand-off run for every success, including
                        // empty ones, and always in this order. The list passed on may be null.
                        onApiCallStop()
                        observeMultiViewPageRequest((result.data as? PropertyInfoResponse)?.propertyInfoList)
                    }
                    is ApiError -> {
                        // Error kinds other than no connection and request failure are ignored
                        // here.
                        when (result.error) {
                            ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                                noInternetConnection()
                            }
                            ErrorResponseEnum.API_REQUEST_FAILURE -> {
                                onApiRequestFailure()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            })

        // Stories are observed only when nothing is observing them yet, so calling initRequest
        // again does not stack a second observer on the same stories LiveData.
        if (!viewModel.initializeStories().hasActiveObservers()) {
            viewModel.initializeStories().observe(viewLifecycleOwner, { list ->
                if (list.isNotEmpty()) {
                    setStoriesLoading(false)
                    // A rebuild replaces the stored story list and rewrites the story row in the
                    // adapter. Otherwise the existing stories view holder is updated in place with
                    // the new list.
                    if (viewModel.isToClearLastLoadedContent && viewModel.isToClearStoriesData) {
                        viewModel.storyAdsModel.propertyInfoList.clear()
                        viewModel.storyAdsModel.propertyInfoList.addAll(list as ArrayList<PropertyInfo>)
                        // The story slot is computed from the adapter's current item count, so it
                        // shifts as pages are appended. Nothing is placed while the adapter has no
                        // data.
                        listingAdapter?.data?.size?.let {
                            var storyPosition = viewModel.storyAdsModel.getStoryAdsPosition(it)
                            listingAdapter?.updateDataAtPosition(
                                storyPosition,
                                this@SearchResultFragment.viewModel.storyAdsModel
                            )
                        }
                    } else {
                        if (listingAdapter?.data != null) {
                            listingAdapter?.data?.size?.let {
                                var storyPosition = viewModel.storyAdsModel.getStoryAdsPosition(it)
                                listingAdapter?.updateStoriesViewHolder(
                                    storyPosition,
                                    recyclerSearchResults,
                                    list as? ArrayList<PropertyInfo>
                                )
                            }
                        }
                    }
                    // The tap target for the story view is set up after every non-empty stories
                    // result.
                    initializeStoryViewTapTarget()

                    // Story impressions are reported only when hosted by FilterSearchActivity.
                    if (activity is FilterSearchActivity) {
                        (activity as? FilterSearchActivity)?.pushImpressionStoriesPagewise(
                            viewModel.propertySearchQueryModel,
                            list
                        )
                    }
                } else {
                    // An empty stories result clears the stored story list and removes the story
                    // row at its computed slot, but only when the adapter already holds data.
                    if (listingAdapter?.data != null) {
                        viewModel.storyAdsModel.propertyInfoList.clear()
                        listingAdapter?.data?.size?.let {
                            var storyPosition= viewModel.storyAdsModel.getStoryAdsPosition(it)
                            listingAdapter?.removeDataAtPositionStoryAds(storyPosition)
                        }
                    }
                }
            })
        }
    }

    open fun initUI() {
        try {
            toolbar?.visibility = View.VISIBLE

            // The toolbar buttons are looked up again only when the fragment has a view, because
            // requireView would throw otherwise.
            if (view != null) {
                saveTextTb =
                    requireView().findViewById(com.talrinia.browselisting.R.id.save_text_tb) as TextView
                btnBack = requireView().findViewById(com.talrinia.browselisting.R.id.cancel_ib_tb)
            }


            btnBack?.setOnClickListener {
                (activity as FragmentActivity).onBackPressed()
            }
            saveTextTb?.setOnClickListener {
                // The activity is finished only if it is not already finishing or destroyed.
                if (!(activity as FragmentActivity).isFinishing and !(activity as FragmentActivity).isDestroyed) {
                    (activity as FragmentActivity).finish()
                }
            }
            (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)
            initQuickFilters()
            (recyclerSearchResults?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
                false
            // The isPositionHandled flag lets only one delayed run be scheduled per tap until
            // something sets the flag back to true. The shimmer shows while the run is pending.
            parentLayout?.setOnClickListener {
                if (isPositionHandled){
                    recyclerSearchResults!!.postDelayed(delayRunnable, 100)
                    isPositionHandled = false
                    this.isViewShimmer(true)
                }

            }
            // Pull to refresh drops the adapter data and scrolls back to the top. It then marks
            // both the content and the stories to be cleared and resets the page to 0 before
            // asking for the paged request and the stories again. With these flags set,
            // getPageNumber returns 0 and the stories observer rebuilds the story row.
            pullToRefresh?.setOnRefreshListener {
                listingAdapter?.data = null
                listingAdapter?.notifyDataSetChanged()
                recyclerSearchResults!!.scrollToPosition(0)
                viewModel.setToClearLastLoadedContent(true)
                viewModel.setIsToClearStoriesData(true)
                viewModel.setCurrentPageNumber(0)
                viewModel.initializeMultiPageRequest()
                viewModel.initializeStories()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error while initialize UI components and message =" + e.message)
        }
    }

    /**
     * Binds the view references from the inflated layout and sets visibility from the view model.
     * It needs an attached context, since requireContext throws without one.
     */
    open fun initViews(mView: View) {
        scroller = CenterSmoothScroller(requireContext())
        toolbarContainer = mView.findViewById(com.talrinia.browselisting.R.id.toolbar_container)
        toolbar = mView.findViewById(com.talrinia.browselisting.R.id.toolbar)
        toolBarRev1 = mView.findViewById(com.talrinia.browselisting.R.id.toolbar_rev_1)
        recyclerSearchResults =
            mView.findViewById(com.talrinia.browselisting.R.id.recycler_search_results)
        parentLayout = mView.findViewById(com.talrinia.browselisting.R.id.parent_layout)
        pullToRefresh =
            mView.findViewById(com.talrinia.browselisting.R.id.pull_to_refresh)
        progressBarLoading = mView.findViewById(com.talrinia.browselisting.R.id.progress_bar_loading)
        viewFilterAndSort = mView.findViewById(com.talrinia.browselisting.R.id.view_filter_and_sort)
        propertyTextTv = mView.findViewById(com.talrinia.browselisting.R.id.property_text_tv)
        propValueTv = mView.findViewById(com.talrinia.browselisting.R.id.prop_value_tv)
        sortIv = mView.findViewById(com.talrinia.browselisting.R.id.sort_iv)
        filterIv = mView.findViewById(com.talrinia.browselisting.R.id.filter_iv)
        alertView = mView.findViewById(com.talrinia.browselisting.R.id.l_alert)
        errorImage = mView.findViewById(com.talrinia.browselisting.R.id.search_result_error_iv)
        dividerSearch = mView.findViewById(com.talrinia.browselisting.R.id.divider_search)
        rlFragmentSearchResult = mView.findViewById(com.talrinia.browselisting.R.id.rl_fragment_search_result)
        saveTextTb = mView.findViewById(com.talrinia.browselisting.R.id.save_text_tb)
        btnBack = mView.findViewById(com.talrinia.browselisting.R.id.cancel_ib_tb)
        btnBack?.visibility = View.VISIBLE
        btnBack?.setOnClickListener(View.OnClickListener {  (activity as FragmentActivity).onBackPressed() })
        saveTextTb?.setOnClickListener {
            if (!(activity as FragmentActivity).isFinishing and !(activity as FragmentActivity).isDestroyed) {
                (activity as FragmentActivity).finish()
            }
        }
        // The same isToAllowOpenFilter flag also sets the visibility of the sort and filter icons
        // further down. When it is false or null, the filter icon stays INVISIBLE and keeps its
        // space, while the sort icon is GONE.
        if (viewModel.isToAllowOpenFilter == true) {
            errorViewHelper.setActionButtonVisibility(View.VISIBLE)
        } else {
            errorViewHelper.setActionButtonVisibility(View.INVISIBLE)
        }
        // The alert bar is shown or hidden from the view model once, when the views are bound.
        alertView?.visibility = if (viewModel.isShowAlert) View.VISIBLE else View.GONE
        val bellText = alertView?.findViewById<TextView>(com.talrinia.browselisting.R.id.tv_icon)
        val bell = ContextCompat.getDrawable(requireContext(), com.talrinia.browselisting.R.drawable.ic_alert_bell)
        bellText?.setCompoundDrawablesRelativeWithIntrinsicBounds(bell, null, null, null)
        recyclerSearchResults?.setBackgroundResource(viewModel.backgroundColor)
        recyclerSearchResults?.addOnItemTouchListener( object: RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Any touch on the list removes a pending delayed run posted from the parent
                // layout tap. Returning false leaves the touch to the list's normal handling.
                recyclerSearchResults?.removeCallbacks(delayRunnable)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        if (viewModel.isToAllowOpenFilter == true) {
            sortIv?.visibility = View.VISIBLE
            filterIv?.visibility = View.VISIBLE
        } else {
            sortIv?.visibility = View.GONE
            filterIv?.visibility = View.INVISIBLE
        }

        // The layout direction is applied after a 100 ms delay on the root view, which runs after
        // the current layout pass.
        mView.postDelayed( {
            if (resources != null && !context?.resources?.getBoolean(R.bool.is_rtl_layout)!!){
                ViewCompat.setLayoutDirection(mView, ViewCompat.LAYOUT_DIRECTION_RTL)
            }
        }, 100)



        tvSearchTitle = mView.findViewById<TextView>(com.talrinia.browselisting.R.id.tv_search_title)

    }

    /**
     * Subclasses may override this to supply their own leads listener. The base class returns its
     * private field.
     */
    protected open fun getLeadsClickListener(): LeadsClickListener? {
        return leadsClickListener
    }

    /**
     * Implemented by the host to react to title, action, login and alert events raised from the
     * results list.
     */
    interface SearchResultEventCallback {
        fun setTitle(nameOfTag: String?)
        fun handleAction()
        fun openLoginScreen()
        fun openAlertDialog()
    }

    companion object {
        private val TAG: String = SearchResultFragment::class.java.getName()
    }


}
