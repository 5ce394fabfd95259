package com.talrinia.browselisting.listing.ui.fragment

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.RecyclerViewLayoutCompleteListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.AppliedFilterChipItemsAdapter
import com.talrinia.browselisting.listing.ui.adapter.AppliedFilterLinearLayoutManager
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.QuickFiltersAdapter
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.CenterSmoothScroller
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.NetworkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.yalantis.phoenix.PullToRefreshView
import kotlinx.coroutines.launch

open class SearchResultFragment<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(), QuickFilterEventsListener,
    OnLoadPopularAreaItemData, UpdateUICallback {
    lateinit var networkUtils: NetworkUtils

    private var observer: Observer<PropertySearchQueryModel>? = null
    private var tvContinuingLastSearch: TextView? = null
    private var alertView: View? = null
    private var errorImage: ImageView? = null
    private var recyclerSearchResults: RecyclerView? = null
    private var pullToRefresh: PullToRefreshView? = null
    protected var saveTextTb: TextView? = null
    private var propertyTextTv: TextView? = null
    private var propValueTv: TextView? = null
    private var btnBack: ImageButton? = null
    private var tvSearchTitle: TextView? = null
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var mShimmerHeaderContainer: ShimmerFrameLayout? = null
    private var parentLayout: View? = null
    private var rlFragmentSearchResult: RelativeLayout? = null
    private var progressBarLoading: View? = null
    private var filterIv: View? = null
    private var sortIv: View? = null
    private var viewFilterAndSort: View? = null
    private var dividerSearch: View? = null
    private var headingContainer: LinearLayout? = null
    private var toolBarRev1: View? = null
    private var toolbar: View? = null
    private var toolbarContainer: FrameLayout? = null

    private var positionIntent: Intent? = null
    private var position = 0
    private val listingItems = ListingRow()
    private var listingAdapter: ListingAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var lastCount = 0
    private var isLoading: Boolean = false
    private var isResume: Boolean = false
    private var isShowProgressBar: Boolean = true
    private var index = 0
    private var indexForFavListing = 0
    private var positionArray: ArrayList<Int> = ArrayList()

    /**
     * The starting index for ads is 5.
     */
    private var adCurrentIndex: Int = 5

    private var scroller: CenterSmoothScroller? = null
    private var delayRunnable: Runnable? = null

    private var isStoriesTapTargetShown: Boolean = false
    private var isStoriesLoading: Boolean = false
    /**
     * Starts as true, so no pending position is treated as unhandled until one is set.
     */
    private var isPositionHandled: Boolean = true
    private var leadsClickListener: LeadsClickListener? = null

    interface SearchResultEventCallback {
        fun openAlertDialog()
        fun openLoginScreen()
        fun handleAction()
        fun setTitle(title: String)
    }
    companion object {
        private const val REQUEST_CODE_ADD_LOCATIONS = 112
        private const val THRESHOLD_TO_SHOW_RECOMMENDED_PROPERTIES = 5
        const val REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT = 30000
        const val REQUEST_CODE_OPEN_STORY_AD_DETAIL = 117
        const val REQUEST_CODE_SHOW_PHONE_SCREEN = 30001
        val TAG = SearchResultFragment::class.java.simpleName

        const val ACTION_FAVOURITE = 110
        const val READY = "Ready"

        /**
         * Sets listeners and property count, then makes the root view focusable and focused so it
         * can receive the key events handled below.
         */
        private fun initViewsReady(
            fragment: SearchResultFragment<*>,
            mView: View
        ) {
            fragment.setListeners()
            fragment.setPropertyCount()
            mView.isFocusableInTouchMode = true
            mView.requestFocus()
            mView.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
                initViewsKeyPressed(
                    fragment,
                    v,
                    keyCode,
                    event
                )
            }
        }

        /**
         * Returns true to consume a back press only when the filter is not on top;
         * FilterSearchActivity closes, other hosts just swallow it. Everything else returns false
         * and is passed on.
         */
        private fun initViewsKeyPressed(
            fragment: SearchResultFragment<*>,
            v: View?,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (!fragment.isFilterOnTop()) {
                // Checking ACTION_DOWN only keeps a single back press from being handled twice,
                // once for the press and once for the release.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (fragment.activity is FilterSearchActivity) {
                                val mActivity = fragment.activity as FilterSearchActivity?
                                mActivity?.onClose(v)
                            }
                            return true
                        }
                    }
                }
            }
            return false
        }

        private fun initViewsSaveClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity) {
                val mActivity = fragment.activity as FilterSearchActivity?
                mActivity?.onSave()
            }
        }

        private fun initViewsBackClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity) {
                val mActivity = fragment.activity as FilterSearchActivity?
                mActivity?.onClose(view)
            }
        }

        /**
         * A pull-to-refresh restarts the request without the full progress bar, since the refresh
         * view already shows its own indicator.
         */
        private fun initUiRefreshed(
            fragment: SearchResultFragment<*>
        ) {
            fragment.isShowProgressBar = false
            fragment.reInitiateRequest()
        }

        private fun initUiAlertClicked(
            fragment: SearchResultFragment<*>
        ) {

            // The alpha animation briefly dims the parent layout as click feedback.
            val anim = AlphaAnimation(1f, 0.7f)
            fragment.parentLayout?.startAnimation(anim)
            // The no-data click event is logged only when the count is zero and no result was
            // found, so alerts set up on non-empty results are not counted.
            if (fragment.viewModel.currentPropertiesCount == 0 && fragment.viewModel.isNoResultFound) {
                fragment.viewModel.logClickEventOnNoDataReceived(
                    FirebaseEventsEnums.EVENT_SETUP_ALERT.value,
                    fragment.viewModel.getFlowType()
                )
            }
            fragment.manageAlert()
        }

        private fun initUiSaveClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity) {
                val mActivity = fragment.activity as FilterSearchActivity?
                mActivity?.onSave()
            }
        }

        private fun initUiCloseClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity) {
                val mActivity = fragment.activity as FilterSearchActivity?
                mActivity?.onClose(view)
            }
        }
    }

    /**
     * The activity check skips the change when the fragment is not attached.
     */
    private fun hideSaveButton() {
        if(activity == null){
            return
        }
        saveTextTb?.visibility = View.GONE
    }

    private var searchResultEventCallback: SearchResultEventCallback? = null

    private var appliedFilterChipItemsAdapter: AppliedFilterChipItemsAdapter? = null
    private var appliedFilterChipsList: RecyclerView? = null
    private var quickFiltersList: RecyclerView? = null
    private var quickFiltersAdapter: QuickFiltersAdapter? = null
    var appliedChipUpdated: Boolean = false



    private fun initQuickFilters() {
        // initialize applied filter chips list
        val rootView = requireView()
        appliedFilterChipsList = rootView.findViewById(R.id.appliedFilterChips)
        appliedFilterChipsList?.apply {
            val existingData =
                viewModel.getAppliedFiltersAdapterList()
            appliedFilterChipItemsAdapter =
                AppliedFilterChipItemsAdapter(
                    existingData,
                    this@SearchResultFragment,
                    viewModel.preferenceHandler.language
                )
            layoutManager = AppliedFilterLinearLayoutManager(
                this@SearchResultFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false,
                object : RecyclerViewLayoutCompleteListener {
                    // This runs after every layout pass, so the flag check keeps the list from
                    // being forced back to the start on ordinary scrolls or relayouts.
                    override fun onLayoutCompleted() {
                        // Scroll back to the first chip once the chips have changed
                        if (appliedChipUpdated) {
                            if (this@apply.layoutManager != null) {
                                // The safe cast leaves the scroll a no-op if the layout manager is
                                // not a LinearLayoutManager.
                                val layoutManager = this@apply.layoutManager as? LinearLayoutManager
                                layoutManager?.scrollToPositionWithOffset(0, 0)
                            }
                            appliedChipUpdated = false
                        }

                    }
                })
            adapter = appliedFilterChipItemsAdapter
        }

        // initialize quick filter tabs
        quickFiltersList = rootView.findViewById(R.id.quickFiltersList)
        quickFiltersList?.apply {
            layoutManager = LinearLayoutManager(
                this@SearchResultFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            quickFiltersAdapter =
                QuickFiltersAdapter(viewModel.getQuickFiltersTabList(false), this@SearchResultFragment)
            adapter = quickFiltersAdapter

            QuickFilterTabsInitializer(
                rootView.findViewById(R.id.tvFilters),
                quickFiltersList,
                viewModel.isLtr
            )
        }
    }

    private fun addOrUpdateAppliedFilter(
        list: List<QuickFilter>
    ) {
        // The filters-applied flag follows the list being non-empty: an empty list clears it and
        // switches the filter-and-sort view to the unselected background.
        viewModel.setFiltersApplied(list.isNotEmpty())
        if (viewModel.isFiltersApplied) {
            viewFilterAndSort?.setBackgroundResource(R.drawable.bg_card_view_quick_filter_selected)
        } else {
            viewFilterAndSort?.setBackgroundResource(R.drawable.bg_card_view_quick_filter_un_selected)
        }

        // Without a chips list there is nothing to update, so the quick filter state is also left
        // as it is in that case.
        if (appliedFilterChipsList == null) return
        // Build a new chips adapter when none is shown yet, else update the current one
        if (appliedFilterChipItemsAdapter == null || viewModel.getAppliedFiltersAdapterList().size == 0) {
            viewModel.getAppliedFiltersAdapterList().addAll(list)
            appliedFilterChipItemsAdapter = AppliedFilterChipItemsAdapter(
                viewModel.getAppliedFiltersAdapterList(),
                this,
                viewModel.preferenceHandler.language
            )
            appliedFilterChipsList?.adapter = appliedFilterChipItemsAdapter
        } else {
            // appliedChipUpdated is set only from what addOrUpdate returns, and the
            // layout-complete callback reads it to scroll back to the first chip once, then clears
            // it.
            appliedChipUpdated =
                appliedFilterChipItemsAdapter != null && appliedFilterChipItemsAdapter!!.addOrUpdate(
                    list
                )
            // The app bar is expanded with animation so the updated chip row is visible after a
            // change.
            view?.findViewById<AppBarLayout>(R.id.appBarResults)?.setExpanded(
                true,
                true
            )
        }

        updateQuickFilterState()
    }



    private fun addPropertySearchQueryObserver() {

        // Each query model change restarts the search first, then brings quick filter tabs, chips,
        // excluded location count, title, save button and category data in line with the new
        // query.
        observer = object : Observer<PropertySearchQueryModel> {
            override fun onChanged(model: PropertySearchQueryModel?) {
                reInitiateRequest()
                viewModel.updateQuickFilterTabAccordingToPropertyType()
                if (quickFiltersList != null) {
                    updateQuickFilterState()
                }
                // Chips are updated only once the adapter exists, which initQuickFilters sets up;
                // before that a change only restarts the request.
                if (appliedFilterChipItemsAdapter != null) {
                    addOrUpdateAppliedFilter(viewModel.getNewAppliedFilters())
                }
                // The excluded locations count is left as it was when the model or its list is
                // null, rather than being reset to zero.
                if (model != null && model.excludedLocationsList != null) {
                    viewModel.setExcludedLocationsCount(model.excludedLocationsList.size)
                }
                viewModel.setActionBarTitle(viewModel.propertyText, context)
                if (isShowSaveButton()) {
                    saveTextTb?.visibility = View.VISIBLE
                } else {
                    saveTextTb?.visibility = View.GONE
                }
                // Browse-by-category data is loaded only when the host is a FilterSearchActivity;
                // other hosts skip this step.
                if (activity != null && activity is FilterSearchActivity) {
                    val mActivity = activity as FilterSearchActivity?
                    mActivity?.loadBrowseByCategoryData(this@SearchResultFragment)
                }
            }
        }

        // The observer is registered only when h() on the query model is false; otherwise the
        // object is built but never attached here.
        if (!viewModel.propertySearchQueryModel.h()) {
            setQueryModelObserver()
        }
    }


    private fun clearSearchResults() {
        listingAdapter?.clearData()
    }

    private fun fetchRecommendedPropertiesIds() {
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so it
        // ends when the view is destroyed.
        viewModel.fetchRecommendedPropertiesIds().observe(viewLifecycleOwner, Observer { ids ->
            if (!ids.isNullOrEmpty()) {
                getRecommendedPropertiesByIds(ids)
            }
        })
    }

    private fun getRecommendedPropertiesByIds(ids: List<Double>) {
        // The collection runs in the fragment's lifecycleScope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            viewModel.recommendedPropertiesUseCase.getRecommendedListingsByIds(
                ids,
                ""
            ).collect(RecommendedListingsCollector(this@SearchResultFragment))
        }
    }
}
