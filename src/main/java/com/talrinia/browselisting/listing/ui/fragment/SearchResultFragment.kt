/*
 * Shows the results of a property search and keeps them in step with the search query held by the
 * view model. Each change delivered to the query observer runs reInitiateRequest. The paged
 * results then arrive through the observer set up in initRequest, which switches between shimmer,
 * list, error view and snackbars and passes rows to the ListingAdapter. A stories row and a
 * recommended-properties block are placed into the same list. Quick-filter tabs, applied-filter
 * chips, sort sheets and activity results all edit the query model and post it back, which starts
 * the cycle again. EventBus sticky events keep favourite and viewed states in step with other
 * screens, the many empty open methods are hooks for subclasses, and onViewCreated must run
 * initViews, setupShimmerLayout, initUI and initRequest in that order before it adds the query
 * observer.
 */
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
import android.content.DialogInterface
import android.os.Bundle
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.event.PropertyViewedContactedEvent
import com.talrinia.browselisting.listing.enums.ListingItemEnum
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnRentalFrequencyBottomSheetCallback
import com.talrinia.browselisting.listing.model.StringItemModel
import com.talrinia.browselisting.listing.ui.bottomsheet.AreaSliderBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.PriceSliderBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertySortBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.RentalFrequencyBottomSheet
import com.talrinia.browselisting.listing.ui.dialog.PropertySortDialog
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.Gravity
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import com.talrinia.browselisting.listing.ui.adapter.StoryAdsAdapter
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.ui.DimmedPromptBackgroundRect
import com.talrinia.common.ui.dialog.ActionDialog
import com.talrinia.common.util.DisplayUtils
import com.talrinia.common.util.FontUtils
import com.talrinia.common.util.StringUtils
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import java.util.Objects
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import storyads.StoryAdsRecyclerHolder
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import android.app.Activity
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import android.content.Context
import android.view.WindowManager
import com.talrinia.browselisting.listing.interfaces.OnSliderBottomSheetCallback
import com.talrinia.browselisting.listing.ui.bottomsheet.SelectionBottomSheet
import com.talrinia.common.util.FirstRunWizardController
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talrinia.browselisting.listing.interfaces.OnPurposeBottomSheetCallback
import com.talrinia.browselisting.listing.ui.bottomsheet.PurposeBottomSheet
import com.talrinia.common.enums.ViewModelEventsEnum
import java.util.ArrayList
import android.os.Handler
import android.os.Looper
import android.view.ViewStub
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.annotation.SuppressLint
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity
import com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.api6.ListingContactResponseModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.NonPredictiveAnimLayoutManager
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum

/**
 * Generic over the view model type so subclasses can supply a richer SearchResultsViewModelBase.
 * The fragment is itself the listener for the chips and tabs (QuickFilterEventsListener), the
 * popular-area data, and the update callbacks that the adapters and wizard call back into.
 */
open class SearchResultFragment<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(), QuickFilterEventsListener,
    OnLoadPopularAreaItemData, UpdateUICallback {
    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkUtils: NetworkUtils

    /**
     * Built by addPropertySearchQueryObserver and attached by setQueryModelObserver. While it is
     * null, setQueryModelObserver attaches nothing.
     */
    private var observer: Observer<PropertySearchQueryModel?>? = null
    private var tvContinuingLastSearch: TextView? = null
    private var alertView: View? = null
    private var errorImage: ImageView? = null
    /**
     * Public and bound in initViews. initUI's parent-layout tap and the pull-to-refresh listener
     * dereference it with !!, so those listeners need initViews to have found the view first.
     */
    var recyclerSearchResults: RecyclerView? = null
    var pullToRefresh: PullToRefreshView? = null
    /**
     * Looked up both in initViews and again in initUI, and both places give it the same
     * finish-activity click listener. The query observer shows or hides it through
     * isShowSaveButton on every query change.
     */
    protected var saveTextTb: TextView? = null
    private var propertyTextTv: TextView? = null
    private var propValueTv: TextView? = null
    private var btnBack: ImageButton? = null
    private var tvSearchTitle: TextView? = null
    /**
     * Assigned only by setupShimmerLayout after the ViewStub inflates. Until then, every shimmer
     * call on it is a null-safe no-op.
     */
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var mShimmerHeaderContainer: ShimmerFrameLayout? = null
    private var parentLayout: View? = null
    private var rlFragmentSearchResult: RelativeLayout? = null
    /**
     * Used instead of the shimmer when the is_show_shimmer resource is false. onFirstPageLoad
     * shows it only on page 0, and only while isShowProgressBar is true.
     */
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
    /**
     * The same instance is handed to the adapter factory in setListingAdapter. The index lookups
     * in updateDataForViewedListings, onActivityResult, updatePropertyViewedStatus and
     * observeRecommendedPropertiesResponse read its listingData.
     */
    private val listingItems = ListingRow()
    var listingAdapter: ListingAdapter? = null
    /**
     * Created with the adapter in setListingAdapter and null before then. resetPreviousTotal runs
     * when a page replaces the list; resetState runs on errors and on reInitiateRequest.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Size of the last list that observeMultiViewPageRequest rendered. reInitiateRequest resets it
     * to 0 so the next search starts counting from scratch.
     */
    private var lastCount = 0
    /**
     * Public, and cleared after each page is rendered. Nothing in this class sets it back to true,
     * so whoever starts loading more must set it.
     */
    var isLoading: Boolean = false
    /**
     * True between onResume and onPause. The delayed story tap prompt checks it so that it is not
     * shown while the fragment is paused.
     */
    private var isResume: Boolean = false
    /**
     * Cleared by initUiRefreshed so that a pull-to-refresh reload does not also show the full
     * progress bar. onApiCallStop sets it back to true after every response.
     */
    private var isShowProgressBar: Boolean = true
    /**
     * Written by updateDataForViewedListings: the row index of the matched property, or -1 when
     * there is no match or no property.
     */
    private var index = 0
    private var indexForFavListing = 0
    /**
     * Emptied by reInitiateRequest whenever a new search starts.
     */
    private var positionArray: ArrayList<Int> = ArrayList()

    private var adCurrentIndex: Int = 5

    /**
     * Created in initViews from the fragment's context. Nothing else in this class reads it.
     */
    private var scroller: CenterSmoothScroller? = null
    // Posted from the parent layout tap; marks the position handled and hides the shimmer.
    private val delayRunnable = Runnable {
        isPositionHandled = true
        isViewShimmer(false)
    }

    /**
     * Once set, showStoryAdsTapPrompt will not show the prompt again for this fragment instance.
     * The persistent first-run flag covers later instances.
     */
    private var isStoriesTapTargetShown: Boolean = false
    /**
     * Guards loadMoreStoryProperties so that only one stories request runs at a time. The stories
     * observer clears it when a non-empty list arrives.
     */
    private var isStoriesLoading: Boolean = false
    private var isPositionHandled: Boolean = true
    /**
     * Returned by getLeadsClickListener, which subclasses can override, and passed to the adapter
     * at the end of setListingAdapter.
     */
    private var leadsClickListener: LeadsClickListener? = null

    /**
     * Implemented by the host context and picked up in onAttach. manageAlert,
     * openEamilAlertOrLoginScreenFromActivity and onResume call it through a null-safe reference,
     * so a host that does not implement it turns those calls into no-ops.
     */
    interface SearchResultEventCallback {
        fun openLoginScreen()
        fun openAlertDialog()
        fun handleAction()
        fun setTitle(searchHeadingText: String?)
    }
    companion object {
        /**
         * Request codes routed by onActivityResult. ACTION_FAVOURITE serves both as the code
         * passed to startLoginFlow and as the case that replays the favourite after login.
         */
        private const val REQUEST_CODE_ADD_LOCATIONS = 112
        private const val THRESHOLD_TO_SHOW_RECOMMENDED_PROPERTIES = 5
        const val REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT = 30000
        const val REQUEST_CODE_OPEN_STORY_AD_DETAIL = 117
        const val REQUEST_CODE_SHOW_PHONE_SCREEN = 30001
        val TAG = SearchResultFragment::class.java.simpleName

        const val ACTION_FAVOURITE = 110
        const val READY = "Ready"

        /**
         * Runs at the end of initViews, because setListeners needs sortIv, filterIv and
         * viewFilterAndSort to be bound. The root view is made focusable and given focus so that
         * its key listener receives the hardware back key.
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
         * Handles back only while the filter fragment is not on top, and only on ACTION_DOWN. It
         * then returns true even when the host is not a FilterSearchActivity, so the key is
         * consumed. ACTION_UP, other keys, or a filter fragment on top return false and let the
         * activity or the filter screen handle the event.
         */
        private fun initViewsKeyPressed(
            fragment: SearchResultFragment<*>,
            v: View?,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (!fragment.isFilterOnTop()) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (fragment.activity is FilterSearchActivity<*>) {
                                val mActivity = fragment.activity as FilterSearchActivity<*>?
                                mActivity?.onClose(v)
                            }
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Forwards a save tap to the host only when it is a FilterSearchActivity. Any other host
         * ignores the tap.
         */
        private fun initViewsSaveClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity<*>) {
                val mActivity = fragment.activity as FilterSearchActivity<*>?
                mActivity?.onSave()
            }
        }

        private fun initViewsBackClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity<*>) {
                val mActivity = fragment.activity as FilterSearchActivity<*>?
                mActivity?.onClose(view)
            }
        }

        /**
         * isShowProgressBar is cleared before the reload so that onFirstPageLoad skips the
         * progress bar during a pull-to-refresh. onApiCallStop restores it.
         */
        private fun initUiRefreshed(
            fragment: SearchResultFragment<*>
        ) {
            fragment.isShowProgressBar = false
            fragment.reInitiateRequest()
        }

        /**
         * Fades the parent layout from full to 0.7 opacity as tap feedback. It logs the
         * setup-alert click only in the no-results state (zero properties and isNoResultFound),
         * then goes through manageAlert's login check.
         */
        private fun initUiAlertClicked(
            fragment: SearchResultFragment<*>
        ) {

            val anim = AlphaAnimation(1f, 0.7f)
            fragment.parentLayout?.startAnimation(anim)
            if (fragment.viewModel.currentPropertiesCount == 0 && fragment.viewModel.isNoResultFound) {
                fragment.viewModel.logClickEventOnNoDataReceived(
                    FirebaseEventsEnums.EVENT_SETUP_ALERT.value,
                    fragment.viewModel.flowType
                )
            }
            fragment.manageAlert()
        }

        private fun initUiSaveClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity<*>) {
                val mActivity = fragment.activity as FilterSearchActivity<*>?
                mActivity?.onSave()
            }
        }

        private fun initUiCloseClicked(
            fragment: SearchResultFragment<*>,
            view: View
        ) {
            if (fragment.activity is FilterSearchActivity<*>) {
                val mActivity = fragment.activity as FilterSearchActivity<*>?
                mActivity?.onClose(view)
            }
        }

        /**
         * Looks up the material design_bottom_sheet frame inside the dialog and forces it to the
         * expanded state. If the frame is not found, nothing happens. The frame exists only after
         * the dialog is shown, so this belongs in an on-show listener.
         */
        private fun expandAreaSheet(
            areaSliderBottomSheet: AreaSliderBottomSheet,
            dialog: DialogInterface
        ) {
            val bottomSheet = areaSliderBottomSheet.findViewById<FrameLayout>(com.talrinia.browselisting.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Same as expandAreaSheet, for the price sheet. onPriceQuickFilterSelected attaches it as
         * the sheet's on-show listener.
         */
        private fun expandPriceSheet(
            priceSliderBottomSheet: PriceSliderBottomSheet,
            dialog: DialogInterface
        ) {
            val bottomSheet = priceSliderBottomSheet.findViewById<FrameLayout>(com.talrinia.browselisting.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Result handler for the property type sheet. Both branches give typeParentId the same
         * value: a parent id of 0 or less, which is also what getInt returns for a missing key,
         * becomes 1, so a result with parentId 0 stores 1. The type itself is set, or cleared when
         * none was chosen.
         */
        private fun onPropertyTypeResult(
            fragment: SearchResultFragment<*>,
            requestKey: String,
            result: Bundle
        ) {
            val propertyTypeInfo: PropertyTypeInfo? =
                result.getParcelable("property_type_info_result")
            val parentId =
                result.getInt("property_type_parent_id_result")

            if (propertyTypeInfo != null) {
                fragment.viewModel.getPropertySearchQueryModel()?.typeParentId =
                    if (parentId > 0) parentId else 1
                fragment.viewModel.getPropertySearchQueryModel()?.propertyType =
                    propertyTypeInfo
            } else {
                fragment.viewModel.getPropertySearchQueryModel()?.typeParentId =
                    if (parentId > 0) parentId else 1
                fragment.viewModel.getPropertySearchQueryModel()?.propertyType = null

            }
            // Posting the edited model back runs the query observer, which starts the new search.
            // postValue delivers on the main thread later, so the log and tab update below run
            // first.
            fragment.viewModel.propertySearchQueryModel.postValue(
                fragment.viewModel.getPropertySearchQueryModel()
            )
            // The apply event is logged only when a type was picked, using its title in the user's
            // preferred language.
            propertyTypeInfo?.let {
                fragment.logQuickFilterApplyEvent(
                    fragment.resources.getString(R.string.property_type_filter_event),
                    propertyTypeInfo.getTitle(
                        LanguageEnum.fromString(fragment.viewModel.preferenceHandler.language)!!
                    )
                )
            }
            fragment.quickFiltersList?.let {
                fragment.updateQuickFilterState()
            }
        }

        /**
         * A selectedPosition of -1 is treated as no choice, so dismissing the sheet without
         * picking a sort leaves the results as they are.
         */
        private fun onSortBottomSheetDismiss(
            propertySortBottomSheet: PropertySortBottomSheet,
            fragment: SearchResultFragment<*>,
            dialog: DialogInterface,
        ) {
            if (propertySortBottomSheet.selectedPosition != -1) {
                fragment.onSortBottomSheetSelectionChanged()
            }
        }

        /**
         * Same guard as the bottom-sheet version. However, onSortSelectionChanged does not refresh
         * the quick-filter tab state.
         */
        private fun onSortDialogDismiss(
            propertySortDialog: PropertySortDialog,
            fragment: SearchResultFragment<*>,
            dialog: DialogInterface,
        ) {
            if (propertySortDialog.selectedPosition != -1) {
                fragment.onSortSelectionChanged()
            }
        }
    }

    /**
     * Skipped while the fragment is detached from an activity.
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
    /**
     * Set when the chips adapter reports a change in addOrUpdateAppliedFilter. The layout-complete
     * listener in initQuickFilters consumes it by scrolling back to the first chip, then clears it
     * so later layouts keep the user's scroll.
     */
    var appliedChipUpdated: Boolean = false

    /**
     * Uses requireView, so it must run after the view exists. initUI calls it from inside its try
     * block, which means a failure here skips the rest of initUI.
     */
    private fun initQuickFilters() {
        // initialize applied filter chips list
        val rootView = requireView()
        appliedFilterChipsList = rootView.findViewById(R.id.appliedFilterChips)
        appliedFilterChipsList?.apply {
            val existingData =
                viewModel.getAppliedFiltersAdapterList(requireContext())
            appliedFilterChipItemsAdapter =
                AppliedFilterChipItemsAdapter(
                    existingData,
                    this@SearchResultFragment,
                    viewModel.preferenceHandler.language
                )
            // A custom layout manager is used so that the chip list can react when each layout
            // pass completes. Plain LinearLayoutManager offers no such callback.
            layoutManager = AppliedFilterLinearLayoutManager(
                this@SearchResultFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false,
                object : RecyclerViewLayoutCompleteListener {
                    override fun onLayoutCompleted() {
                        // Scroll back to the first chip once the chips have changed
                        if (appliedChipUpdated) {
                            if (this@apply.layoutManager != null) {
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
            // The tabs come from the view model with false as the argument, and the fragment
            // receives the tab events as the QuickFilterEventsListener.
            quickFiltersAdapter =
                QuickFiltersAdapter(viewModel.getQuickFiltersTabList(false), this@SearchResultFragment)
            adapter = quickFiltersAdapter

            // Constructed only for its effect on this tab list and the tvFilters view, using the
            // view model's layout direction. The instance is not stored.
            SearchResultFragmentQuickFiltersHelper(
                rootView.findViewById(R.id.tvFilters),
                this,
                viewModel.isLtr()
            )
        }
    }

    /**
     * Marks whether any filter is applied and swaps the filter-and-sort background to match. For
     * example, an empty list sets isFiltersApplied to false and the unselected background. The
     * chips and the quick-filter tabs are then brought in line.
     */
    private fun addOrUpdateAppliedFilter(
        list: List<QuickFilter>
    ) {
        viewModel.isFiltersApplied = list.isNotEmpty()
        if (viewModel.isFiltersApplied) {
            viewFilterAndSort?.setBackgroundResource(R.drawable.bg_card_view_quick_filter_selected)
        } else {
            viewFilterAndSort?.setBackgroundResource(R.drawable.bg_card_view_quick_filter_un_selected)
        }

        // The background update above still runs when the chip list was never bound. Only the chip
        // work is skipped.
        if (appliedFilterChipsList == null) return
        // Build a new chips adapter when none is shown yet, else update the current one
        if (appliedFilterChipItemsAdapter == null || viewModel.getAppliedFiltersAdapterList(requireContext()).size == 0) {
            // requireContext makes this path throw if the fragment is detached. The incoming
            // filters are added to the view model's list, and a fresh adapter is built around that
            // list.
            viewModel.getAppliedFiltersAdapterList(requireContext()).addAll(list)
            appliedFilterChipItemsAdapter = AppliedFilterChipItemsAdapter(
                viewModel.getAppliedFiltersAdapterList(requireContext()),
                this,
                viewModel.preferenceHandler.language
            )
            appliedFilterChipsList?.adapter = appliedFilterChipItemsAdapter
        } else {
            // addOrUpdate reports whether the chips changed. The app bar is then expanded with
            // animation so that the updated chips come into view.
            appliedChipUpdated =
                appliedFilterChipItemsAdapter != null && appliedFilterChipItemsAdapter!!.addOrUpdate(
                    list
                )
            view?.findViewById<AppBarLayout>(R.id.appBarResults)?.setExpanded(
                true,
                true
            )
        }

        updateQuickFilterState()
    }

    /**
     * The observer reacts to each query change in a fixed order. It starts the new search first,
     * then refreshes the tabs, chips, excluded-location count, title, save-button visibility and
     * browse-by-category data. The chip refresh runs only once the chips adapter exists, and the
     * tab refresh only once the tab list is bound.
     */
    private fun addPropertySearchQueryObserver() {

        observer = object : Observer<PropertySearchQueryModel?> {
            override fun onChanged(model: PropertySearchQueryModel?) {
                reInitiateRequest()
                viewModel.updateQuickFilterTabAccordingToPropertyType()
                if (quickFiltersList != null) {
                    updateQuickFilterState()
                }
                if (appliedFilterChipItemsAdapter != null) {
                    addOrUpdateAppliedFilter(viewModel.getNewAppliedFilters(context))
                }
                if (model != null && model.excludedLocationsList != null) {
                    viewModel.setExcludedLocationsCount(model.excludedLocationsList.size)
                }
                viewModel.setActionBarTitle(viewModel.getPropertyText(), context)
                if (isShowSaveButton()) {
                    saveTextTb?.visibility = View.VISIBLE
                } else {
                    saveTextTb?.visibility = View.GONE
                }
                if (activity != null && activity is FilterSearchActivity<*>) {
                    val mActivity = activity as FilterSearchActivity<*>?
                    mActivity?.loadBrowseByCategoryData(this@SearchResultFragment)
                }
            }
        }

        // The observer is attached only when the LiveData has no active observer, so a second
        // registration cannot fire another request for the same change.
        if (!viewModel.propertySearchQueryModel.hasActiveObservers()) {
            setQueryModelObserver()
        }
    }

    private fun clearSearchResults() {
        listingAdapter?.clearData()
    }

    /**
     * Null or empty id lists are ignored. Otherwise the ids go on to
     * getRecommendedPropertiesByIds.
     */
    private fun fetchRecommendedPropertiesIds() {
        viewModel.fetchRecommendedPropertiesIds().observe(viewLifecycleOwner, Observer { ids ->
            if (!ids.isNullOrEmpty()) {
                getRecommendedPropertiesByIds(ids)
            }
        })
    }

    /**
     * Runs in the fragment's lifecycleScope, so the collection is cancelled when the fragment is
     * destroyed. The flow's emissions go to SearchResultFragmentRecommendedCollector, and an empty
     * string is passed as the second argument.
     */
    private fun getRecommendedPropertiesByIds(ids: List<Double>) {
        lifecycleScope.launch {
            viewModel.recommendedPropertiesUseCase.getRecommendedListingsByIds(
                ids,
                ""
            ).collect(SearchResultFragmentRecommendedCollector(this@SearchResultFragment))
        }
    }

    /**
     * Needs the enable_story_ads_tap_target remote-config flag, and observes isShowTapTarget only
     * once. On a true value, if the story wizard has not been shown and adapter data exists, it
     * asks the stories model where the stories row sits for the current list size and targets that
     * row.
     */
    private fun initializeStoryViewTapTarget() {
        if (viewModel.firebaseRemoteConfig().getBoolean("enable_story_ads_tap_target") &&
            !viewModel.isShowTapTarget.hasActiveObservers()
        ) {
            viewModel.isShowTapTarget.observe(viewLifecycleOwner) { isShow ->
                if (isShow == true) {
                    if (!viewModel.isFirstRunWizardShown(FirstRunWizardEnum.STORY_AD_VIEW_TAG.value)) {
                        if (listingAdapter?.getData() != null) {
                            recyclerSearchResults?.let {
                                listingAdapter?.getData()?.size?.let { listSize ->
                                    showStoryAdsTapPrompt(
                                        viewModel.storyAdsModel.getStoryAdsPosition(listSize),
                                        it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when the host is not a FilterSearchActivity.
     */
    private fun isFilterOnTop(): Boolean {
        return (activity as? FilterSearchActivity<*>)?.isFilterFragmentOnTop ?: false
    }

    /**
     * All three conditions must hold: the managing-user resource, no excluded locations, and a
     * query without a pinned map location. For example, a null query model gives null == false,
     * which is false, so the button stays hidden.
     */
    private fun isShowSaveButton(): Boolean {
        return (resources.getBoolean(R.bool.is_managing_user_user) && viewModel.excludedLocationsCount() <= 0 && viewModel.getPropertySearchQueryModel()?.hasPinMapLocation() == false)
    }

    /**
     * Renders one page of results. A null or empty list changes nothing in the list and skips the
     * rest of the page work, though the last-search check at the end still runs.
     */
    private fun observeMultiViewPageRequest(list: List<PropertyInfo>?) {
        if (!list.isNullOrEmpty()) {
            // When this page replaces the list, the endless-scroll listener forgets its previous
            // item total, so paging counts from the new list.
            if (viewModel.isToClearLastLoadedContent()) {
                scrollListener?.resetPreviousTotal()
            }

            // The adapter is built lazily on the first non-empty page.
            if (listingAdapter == null) {
                setListingAdapter()
            }
            listingAdapter?.addData(
                list,
                viewModel.isToClearLastLoadedContent(),
                recyclerSearchResults
            )
            Logger.e("STORIES", "CLEAR DATA CALLED")
            // The continue-last-search row is inserted at position 0 only when both the
            // remote-config flag and the view model's landing setting are on.
            if (viewModel.firebaseRemoteConfig().getBoolean("is_land_on_last_search_on_home_enabled") && viewModel.isLandingOnLastSearchEnabled()) {
                listingAdapter?.addDataAtPosition(
                    0,
                    StringItemModel(ListingItemEnum.TYPE_ITEM_CONTINUE_LAST_SEARCH, "111"),
                    true
                )
            }

            // The stories row is placed only on a fresh first page, with the stories feature
            // resource on and stories already loaded. Later pages leave its position alone.
            if ((viewModel.isToClearLastLoadedContent()
                        && resources.getBoolean(R.bool.is_stories_on_search_result_enabled))
                && viewModel.storyAdsModel
                    .propertyInfoList.size > 0
            ) {
                listingAdapter?.getData()?.size?.let { listSize ->
                    val storyAdsPosition = viewModel.storyAdsModel.getStoryAdsPosition(listSize)
                    listingAdapter?.updateDataAtPosition(
                        storyAdsPosition,
                        viewModel.storyAdsModel
                    )
                }
            }
            recyclerSearchResults?.visibility = View.VISIBLE
            errorViewHelper?.setErrorViewVisibility(View.GONE)
            pullToRefresh?.visibility = View.VISIBLE
            progressBarLoading?.visibility = View.GONE
            hideProgress()
            isViewShimmer(false)
            isViewHeaderShimmer(false)
            pullToRefresh?.setRefreshing(false)
            viewModel.setPropertyType(viewModel.getPropertyText())
            // If lastCount is greater than the new list size, subList throws. The exception is
            // printed and rendering goes on.
            try {
                ArrayList(list.subList(lastCount, list.size))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (activity as? FilterSearchActivity<*>)?.pushImpressionPagewise(
                viewModel.getPropertySearchQueryModel(), list
            )
            // Remembers how many rows this page held. The next page compares against this value.
            lastCount = list.size
            isLoading = false
        }
        // The last search is saved only when the results screen is on top, more than two results
        // came back, and the search did not come from a saved search. A list of 2 is not saved; a
        // list of 3 is.
        if ((activity as? FilterSearchActivity<*>)?.isFilterFragmentOnTop == false && !list.isNullOrEmpty() && list.size > 2 && !viewModel.isSavedSearchSelected()) {
            viewModel.saveLastSearch(
                Configuration.RECENT_LOCATIONS_LIMIT,
                true,
                false,
                false
            )
        }
    }

    /**
     * The click is logged before the sheet opens. Nothing opens if the fragment has no context.
     */
    private fun onRentalFrequencyQuickFilterSelected() {
        val event = resources.getString(R.string.rental_frequency_event)
        logQuickFilterClickedEvent(event)

        context?.let {
            RentalFrequencyBottomSheet(it,
                R.style.bottomSheetDialogTheme,
                viewModel,
                object : OnRentalFrequencyBottomSheetCallback {
                    override fun onShowDialog() {
                        onQuickFilterBottomSheetShow(QuickFilterEnum.FILTER_RENTAL_FREQUENCY)
                    }

                    override fun onDismissDialog() {
                        onQuickFilterBottomSheetDismiss(QuickFilterEnum.FILTER_RENTAL_FREQUENCY)
                    }

                    override fun onTileSelected(value: String) {
                        onQuickFilterBottomSheetTileSelected(
                            value,
                            QuickFilterEnum.FILTER_RENTAL_FREQUENCY
                        )
                    }

                    override fun onApplyBtnClicked(value: String) {
                        logQuickFilterApplyEvent(getString(R.string.rental_frequency_event), value)
                        // Applying a new rental frequency resets the price range in the view
                        // model, because a price chosen for one frequency is not carried over.
                        viewModel.resetPriceOnRentalFrequencyChanged()
                    }

                }
            ).show()
        }
    }

    /**
     * Matches listed properties whose externalID is in the event's id collection, clears their
     * favourite flag, and redraws their row. The lookup uses the adapter's data, so the index is
     * the property's row in the list.
     */
    private fun handleUnFavoriteEvent(
        e: PropertyUnFavoriteEvent
    ) {
        if (viewModel.getPropertyInfoList() != null
            && (viewModel.getPropertyInfoList()?.size ?: -1) > 0
        ) {
            viewModel.getPropertyInfoList()
                ?.forEach { propertyInfo ->
                    if (e.externalId.contains(propertyInfo.externalID)
                    ) {
                        val index = listingAdapter?.getData()?.indexOf(propertyInfo)
                        propertyInfo.setIsFavourite(false)
                        index?.let { listingAdapter?.notifyItemChange(it) }
                    }
                }
        }
    }

    /**
     * Updates a property only when the event holds its id and its current status differs. For
     * example, with the map holding A→VIEWED, a property A that is already VIEWED is skipped,
     * while one with a null status is updated and its row redrawn.
     */
    private fun handleViewedContactedEvent(
        e: PropertyViewedContactedEvent
    ) {
        if ((viewModel.getPropertyInfoList()?.size ?: -1) > 0) {
            viewModel.getPropertyInfoList()
                ?.forEach { propertyInfo ->
                    if (e.viewedContacted.containsKey(propertyInfo.externalID) &&
                        !(
                                (propertyInfo.propertyViewedStatusEnum != null)
                                        && propertyInfo.propertyViewedStatusEnum.viewedStatus == e.viewedContacted[propertyInfo.externalID]!!.viewedStatus
                                )
                    ) {
                        val index = listingAdapter?.getData()?.indexOf(propertyInfo)
                        propertyInfo.propertyViewedStatusEnum =
                            e.viewedContacted[propertyInfo.externalID]
                        index?.let { listingAdapter?.notifyItemChange(it) }
                    }
                }
        }
    }

	/**
     * A function which is used to update UI according to updated load more status
     */
	fun updateFooterUI(status: Int) {
		// Passes the load-more status straight to the adapter's footer row.
		listingAdapter?.setFooterVisibility(status)
	}

	/**
	 * A button whose text equals STR_SEARCH_AGAIN, ignoring case, opens the filter screen and logs
	 * it as a new search in the no-results state. Any other button reposts the unchanged query,
	 * which makes the observer run the search again. A non-button view opens the filter.
	 */
	private fun retry(view: View?) {
		if (view is Button) {
			val btnText = (view).text.toString()
			if (btnText.equals(getString(R.string.STR_SEARCH_AGAIN), true)) {
				if (viewModel.currentPropertiesCount == 0 && viewModel.isNoResultFound) {
					viewModel.logClickEventOnNoDataReceived(
						FirebaseEventsEnums.EVENT_NEW_SEARCH.value,
						viewModel.flowType
					)
				}
				openFilter(view)
			} else {
				viewModel.propertySearchQueryModel.postValue(viewModel.getPropertySearchQueryModel())
			}
		} else {
			openFilter(view)
		}
	}

	/**
	 * Merges into the existing sticky event so that ids recorded earlier stay in its map. The ?:
	 * return inside the put argument leaves before both the put and the post when the status is
	 * null. Note that an event fetched from the bus is modified in place.
	 */
	private fun sendPropertyViewedContactedEvent(
		id: String,
		pvse: PropertyViewedStatusEnum?
	) {
		var event = EventBus.getDefault().getStickyEvent(
			PropertyViewedContactedEvent::class.java
		)
		if (event == null) event = PropertyViewedContactedEvent(HashMap())
		event.viewedContacted.put(
			id, pvse ?: return
		)
		EventBus.getDefault().postSticky(event)
	}

	/**
	 * Prepares the screen for a fresh filter search. It removes the recommended-properties
	 * observers, clears any single property id from the query, shows the count labels, sets both
	 * clear flags so the next page replaces the list and the stories, and turns pull-to-refresh
	 * back on.
	 */
	private fun setFilterValues() {
		viewModel.recommendedPropertiesObserver.removeObservers(viewLifecycleOwner)
		val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
		if (propertySearchQueryModel?.propertyId != null) {
			viewModel.getPropertySearchQueryModel()?.propertyId = null
		}
		propertyTextTv?.visibility = View.VISIBLE
		propValueTv?.visibility = View.VISIBLE
		viewModel.setToClearLastLoadedContent(true)
		viewModel.setToClearStoriesData(true)
		if (pullToRefresh != null) pullToRefresh!!.isEnabled = true
	}

	private fun setHeadingTextVisibility(visibility: Int) {
		headingContainer?.visibility = visibility
	}

    open fun clearAppliedFilters() {
        appliedFilterChipItemsAdapter?.clearAppliedFilters()
    }

	/**
	 * Wires the sort icon to the sort dialog, the filter icon to the filter screen (logging the
	 * click in the no-results state), the error view's action button to retry, and the
	 * filter-and-sort container to openFilter.
	 */
	private fun setListeners() {
		sortIv?.setOnClickListener {  openSortDialog(it) }
		this.filterIv?.setOnClickListener {
			if (viewModel.currentPropertiesCount == 0 && viewModel.isNoResultFound) {
				viewModel.logClickEventOnNoDataReceived(
					FirebaseEventsEnums.EVENT_CLICK_FILTERS.value,
					viewModel.flowType
				)
			}
			openFilter(it)
		}
		(errorViewHelper.setActionButtonListener { it: View? -> this.retry(it) })
		viewFilterAndSort?.setOnClickListener {
			openFilter(it)
		}
	}

    /**
     * Observes the property count only when a root view exists. Each update formats the count with
     * digit separators through StringUtils and falls back to STR_PROPERTIES when the view model
     * has no property type label.
     */
    private fun setPropertyCount() {
        if (null != view && view?.rootView != null) {
            viewModel.noOfPropertiesLiveData
                .observe(viewLifecycleOwner, Observer {
                    if (viewModel.getPropertySearchQueryModel() != null) {
						propValueTv?.text =
							StringUtils.getDelimeterString(viewModel.getNoOfProperties().toString())
						propValueTv?.visibility = viewModel.getPropertyCountVisibility()
						propertyTextTv?.text =
							viewModel.getPropertyType() ?: getString(R.string.STR_PROPERTIES)
                        propertyTextTv?.visibility = viewModel.getPropertyTypeTextVisibility()
                    }
                })
        }
    }

    /**
     * Observes with viewLifecycleOwner, so the observer is removed when the view is destroyed and
     * has to be attached again for a new view.
     */
    private fun setQueryModelObserver() {
        if (observer != null) {
            viewModel.propertySearchQueryModel.observe(
                viewLifecycleOwner,
                observer!!
            )
        }
    }

    /**
     * Makes the sort icon visible unless it is GONE. INVISIBLE becomes VISIBLE, while GONE, which
     * initViews sets when filters are not allowed, stays GONE.
     */
    private fun showHideFilterButtons() {
        sortIv?.also {
            it.visibility = if (it.visibility != View.GONE) it.visibility else View.VISIBLE
        }
    }

    /**
     * The value is cast to String, so any other type throws. A message equal to
     * STR_ALERT_ALREADY_EXISTS, ignoring case, shows a red snackbar; any other non-empty message
     * opens an ActionDialog; an empty one shows nothing.
     */
    private fun showSnackOrDialog(value: Any?) {
        if (null != activity) {
            val message = value as String
            if (message.isNotEmpty()) {
				if ((getString(R.string.STR_ALERT_ALREADY_EXISTS).equals(
						message,
						true
					))
                ) {
                    showSnack(message, R.color.red)
                } else {
					(ActionDialog(
						activity!!,
						message,
						null,
						true
					).show())
				}
			}
		}
	}

	/**
	 * Waits 700 ms for the list to lay out. It then acts only if the row at rowLoc is a
	 * StoryAdsRecyclerHolder and the prompt has not been shown while resumed. The first story card
	 * is scrolled toward the middle of the screen, and the prompt is shown 200 ms later.
	 */
	private fun showStoryAdsTapPrompt(rowLoc: Int, recyclerView: RecyclerView) {
		if (!isAdded) return
		recyclerView.postDelayed({
			if (!isAdded) return@postDelayed
			if (!isStoriesTapTargetShown && isResume && recyclerView.adapter != null && recyclerView.findViewHolderForAdapterPosition(
					rowLoc
				) is StoryAdsRecyclerHolder
			) {
				val adsHolder =
					recyclerView.findViewHolderForAdapterPosition(rowLoc) as? StoryAdsRecyclerHolder
				if (adsHolder != null && adsHolder.innerRecyclerView() != null) {
					val storyAdapterLL =
						adsHolder.innerRecyclerView()?.layoutManager
					val view =
						Objects.requireNonNull(storyAdapterLL)?.findViewByPosition(0) as? ConstraintLayout
					if (view != null) {
						val adsViewHolder = adsHolder.innerRecyclerView()
							?.getChildViewHolder(view) as StoryAdsAdapter.StoryAdsViewHolder
						val rootLayout = adsViewHolder.rootLayout
						// Centers the card. For example, with a screen height of 1920 and a card
						// height of 400: (1920 - 400) / 2 = 760, minus 45 gives a 715 px scroll.
						var topPaddingCalculated =
							(DisplayUtils.getScreenHeight(context) - rootLayout.height) / 2
						topPaddingCalculated -= 45
						// Screens 800 px tall or shorter use a larger offset. For example, height
						// 800 and card 300 give (800 - 300) / 2 - 150 = 100.
						if (DisplayUtils.getScreenHeight(context) <= 800) topPaddingCalculated =
							(DisplayUtils.getScreenHeight(context) - rootLayout.height) / 2 - 150
						recyclerView.smoothScrollBy(0, topPaddingCalculated)
						recyclerView.postDelayed({
							MaterialTapTargetPrompt.Builder(this@SearchResultFragment)
								.setTarget(rootLayout).setPrimaryText(
									requireContext().getString(R.string.str_story_ads_tap_target_title)
								).setSecondaryText(R.string.str_story_ads_tap_target_sub_title)
								.setPromptFocal(RectanglePromptFocal())
								.setPrimaryTextTypeface(FontUtils.getLatoBoldFont(context))
								.setSecondaryTextTypeface(FontUtils.getLatoFont(context)).setPrimaryTextColour(
									resources.getColor(
										R.color.white
									)
								)
								.setSecondaryTextColour(resources.getColor(R.color.white)).setPrimaryTextSize(
									resources.getDimension(
										R.dimen._16ssp
									)
								).setSecondaryTextSize(resources.getDimension(R.dimen._12ssp)).setBackgroundColour(
									resources.getColor(
										R.color.tap_target_prompt_color
									)
								)
								.setPromptBackground(DimmedPromptBackgroundRect(resources.getColor(R.color.bg_tap_target_color))).setFocalColour(
									resources.getColor(
										R.color.white
									)
								)
								.setPrimaryTextGravity(Gravity.START or Gravity.TOP).setSecondaryTextGravity(Gravity.START or Gravity.TOP).setCaptureTouchEventOutsidePrompt(true)
								.setPromptStateChangeListener { _, reason ->
									if (reason == 6) {
										recyclerView.postDelayed({
											recyclerView.smoothScrollBy(
												0,
												0
											)
											recyclerView.smoothScrollToPosition(0)
										}, 100)
									}
									// In prompt state 3, the first story opens after 100 ms, and
									// the prompt is marked as shown.
									if (reason == 3) {
										recyclerView.postDelayed({
											openStoryActivity(
												0
											)
										}, 100)
										isStoriesTapTargetShown = true
									}
								}.show()
							// Both the in-memory flag and the persistent first-run flag are set as
							// soon as the prompt is shown, whatever the user then does with it.
							isStoriesTapTargetShown = true
							viewModel.setFirstRunWizardShown(
								FirstRunWizardEnum.STORY_AD_VIEW_TAG.value,
								true
							)
						}, 200)
					}
				}
			}
		}, 700)
	}

	/**
	 * Searches listingData by externalID and stores the first match in the index field. A null
	 * property, or no match, leaves index at -1 and changes nothing.
	 */
	private fun updateDataForViewedListings(propertyInfo: PropertyInfo?) {
		index = -1
		if (propertyInfo == null) {
			return
		}
		for (position in listingItems.listingData.indices) {
			val property = listingItems.listingData[position]
			if (property is PropertyInfo) {
				if (property.externalID == propertyInfo.externalID) {
					index = position
					break
				}
			}
		}
		// On a match, the status is refreshed from the view model, shared with other screens
		// through the sticky event, and written back into the row.
		if (index != -1) {
			propertyInfo.propertyViewedStatusEnum =
				viewModel.getPropertyViewedStatus(propertyInfo.externalID)
			sendPropertyViewedContactedEvent(
				propertyInfo.externalID,
				viewModel.getPropertyViewedStatus(propertyInfo.externalID)
			)
			if (listingItems.listingData.size > index) {
				listingAdapter?.updateDataAtPosition(
					index,
					propertyInfo
				)
			}
		}
	}

	/**
	 * A missing adapter counts as -1 items, so the chips are hidden both when no adapter exists
	 * and when it holds no chips.
	 */
	private fun updateFiltersChipsVisibility() {
		val chipsAdapterItemsCount = appliedFilterChipItemsAdapter?.itemCount ?: -1
		if (chipsAdapterItemsCount > 0) {
			appliedFilterChipsList?.visibility = View.VISIBLE
		} else {
			appliedFilterChipsList?.visibility = View.GONE
		}
	}

	/**
	 * The cast only succeeds when the view's parent is a LinearLayout. For other parents it
	 * throws, the exception is logged to Crashlytics, and the margins stay as they were.
	 */
	private fun updateLinearMargins(
		view: View?,
		marginValue: Int,
		left: Boolean,
		right: Boolean
	) {
		if (view == null) return
		try {
			val layoutParams =
				view.layoutParams as LinearLayout.LayoutParams
			if (left) layoutParams.setMarginStart(marginValue)
			if (right) layoutParams.setMarginEnd(marginValue)
			view.layoutParams = layoutParams
		} catch (ex: Exception) {
			Logger.logCrashlyticsException(ex)
		}
	}

    /**
     * Recomputes the tab states in the view model, then rebinds every tab, because the individual
     * changes are not tracked.
     */
    private fun updateQuickFilterState() {
        viewModel.updateQuickFilterTabsState()
        quickFiltersAdapter?.notifyDataSetChanged()
    }

    /**
     * Subclasses override this to supply the filter screen that openFilter swaps in.
     */
    open fun getFilterFragment(): Fragment {
        return FilterFragment<Nothing>()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_result
    }

    /**
     * Returns 0 while the list is being replaced, so a fresh search counts as the first page.
     * Otherwise it returns the view model's current page, with null read as 0.
     */
    fun getPageNumber(): Int = if (viewModel.isToClearLastLoadedContent()) {
        0
    } else {
        viewModel.currentPageNumber ?: 0
    }

    override fun getStringById(id: Int): String {
        return StringUtils.getStringFromId(context, id)
    }

    /**
     * Starts both shimmers, then observes the paged request. Loading hides the error view, and on
     * page 0 also runs onFirstPageLoad. Success picks the data or empty state, stops the loading
     * UI, and renders the page. The two listed errors have their own handlers; any other error is
     * ignored.
     */
    fun initRequest() {
        isViewShimmer(true)
        isViewHeaderShimmer(true)
        viewModel.initializeMultiPageRequest()
            .observe(viewLifecycleOwner, { result ->
                when (result) {
                    is ApiLoading -> {
                        onApiCallStart()
                        if (getPageNumber() == 0) {
                            onFirstPageLoad()
                        }
                    }
                    is ApiSuccess<*> -> {
                        // A non-empty page shows the list. An empty first page shows the
                        // no-results view. An empty later page only stops the loading UI, so the
                        // rows already shown stay.
                        if ((result.data as? PropertyInfoResponse)?.propertyInfoList?.isNotEmpty() == true) {
                            onDataReceived()
                        } else {
                            if (getPageNumber() == 0) {
                                onNoDataReceived()
                            }
                        }
                        onApiCallStop()
                        observeMultiViewPageRequest((result.data as? PropertyInfoResponse)?.propertyInfoList)
                    }
                    is ApiError -> {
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

        // The stories observer is attached once. A non-empty list either replaces the stored
        // stories and re-places the row, when both clear flags are set, or updates the existing
        // stories row with the new page. An empty list clears the stored stories and removes the
        // row.
        if (!viewModel.initializeStories().hasActiveObservers()) {
            viewModel.initializeStories().observe(viewLifecycleOwner, { list ->
                if ((list as List<PropertyInfo>).isNotEmpty()) {
                    isStoriesLoading = false
                    if (viewModel.isToClearLastLoadedContent() && viewModel.isToClearStoriesData()) {
                        viewModel.storyAdsModel.propertyInfoList.clear()
                        viewModel.storyAdsModel.propertyInfoList.addAll(list as ArrayList<PropertyInfo>)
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
                    initializeStoryViewTapTarget()

                    // Story impressions are reported only when the host is a FilterSearchActivity.
                    if (activity is FilterSearchActivity<*>) {
                        (activity as? FilterSearchActivity<*>)?.pushImpressionStoriesPagewise(
                            viewModel.propertySearchQueryModel,
                            list
                        )
                    }
                } else {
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

    /**
     * Any exception during setup is logged, and the rest of initUI is skipped. Listeners further
     * down, such as the parent-layout tap and pull-to-refresh, can then be left unset.
     */
    open fun initUI() {
        try {
            toolbar?.visibility = View.VISIBLE

            if (view != null) {
                // Looks up the save and back buttons again under the same ids initViews used, and
                // sets the same click actions on them.
                saveTextTb =
                    requireView().findViewById(com.talrinia.browselisting.R.id.save_text_tb) as TextView
                btnBack = requireView().findViewById(com.talrinia.browselisting.R.id.cancel_ib_tb)
            }


            btnBack?.setOnClickListener {
                (activity as FragmentActivity).onBackPressed()
            }
            saveTextTb?.setOnClickListener {
                // finish is skipped when the activity is already finishing or destroyed. The host
                // is cast to FragmentActivity, which throws if it is not attached.
                if (!(activity as FragmentActivity).isFinishing and !(activity as FragmentActivity).isDestroyed) {
                    (activity as FragmentActivity).finish()
                }
            }
            (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
            initQuickFilters()
            (recyclerSearchResults?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
                false
            // The isPositionHandled flag lets only one delayed run be scheduled per tap until
            // that run sets the flag back to true. The shimmer shows while the run is pending.
            parentLayout?.setOnClickListener {
                if (isPositionHandled){
                    recyclerSearchResults!!.postDelayed(delayRunnable, 100)
                    isPositionHandled = false
                    this.isViewShimmer(true)
                }

            }
            // Empties and redraws the list, scrolls to the top, and sets both clear flags and page
            // 0 before asking the view model to set up the list and stories requests again. The
            // clear flags make the next page replace the list rather than append to it.
            pullToRefresh?.setOnRefreshListener {
                listingAdapter?.clearData()
                listingAdapter?.notifyDataSetChanged()
                recyclerSearchResults!!.scrollToPosition(0)
                viewModel.setToClearLastLoadedContent(true)
                viewModel.setToClearStoriesData(true)
                viewModel.pageNumber = 0
                viewModel.initializeMultiPageRequest()
                viewModel.initializeStories()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error while initialize UI components and message =" + e.message)
        }
    }

    /**
     * Binds every view and sets the initial visibility. initViewsReady runs last because its
     * listeners and count observer use the views bound here.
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
        // When filters are not allowed, the error view's action button is hidden with INVISIBLE,
        // so it keeps its space in the layout.
        if (viewModel.isToAllowOpenFilter() == true) {
            errorViewHelper.setActionButtonVisibility(View.VISIBLE)
        } else {
            errorViewHelper.setActionButtonVisibility(View.INVISIBLE)
        }
        alertView?.visibility = if (viewModel.isShowAlert()) View.VISIBLE else View.GONE
        val bellText = alertView?.findViewById<TextView>(com.talrinia.browselisting.R.id.tv_icon)
        val bell = ContextCompat.getDrawable(requireContext(), com.talrinia.browselisting.R.drawable.ic_alert_bell)
        bellText?.setCompoundDrawablesRelativeWithIntrinsicBounds(bell, null, null, null)
        recyclerSearchResults?.setBackgroundResource(viewModel.getBackgroundColor())
        // Any touch on the list cancels a pending delayRunnable posted by a parent-layout tap. It
        // returns false, so the list still handles the touch itself.
        recyclerSearchResults?.addOnItemTouchListener( object: RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                recyclerSearchResults?.removeCallbacks(delayRunnable)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        // When filters are not allowed, sort is GONE and filter is INVISIBLE.
        // showHideFilterButtons therefore leaves sort hidden afterwards.
        if (viewModel.isToAllowOpenFilter() == true) {
            sortIv?.visibility = View.VISIBLE
            filterIv?.visibility = View.VISIBLE
        } else {
            sortIv?.visibility = View.GONE
            filterIv?.visibility = View.INVISIBLE
        }

        // The layout direction is applied after a 100 ms delay on the root view, which runs after
        // the current layout pass. is_rtl_layout is read negated: false lays the results out RTL.
        mView.postDelayed( {
            if (context?.resources?.getBoolean(R.bool.is_rtl_layout) == false){
                ViewCompat.setLayoutDirection(mView, ViewCompat.LAYOUT_DIRECTION_RTL)
            }
        }, 100)



        tvSearchTitle = mView.findViewById<TextView>(com.talrinia.browselisting.R.id.tv_search_title)
        initViewsReady(this, mView)

    }

    protected open fun getLeadsClickListener(): LeadsClickListener? {
        return leadsClickListener
    }

    /**
     * we display shimmer effect if data is loading
     */
    fun isViewHeaderShimmer(isShow: Boolean) {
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
        // A missing user id means the user is not signed in. With no SearchResultEventCallback
        // host, neither branch has any effect.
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
        // More than one adapter item, on a page that appends rather than replaces, counts as
        // loaded content and only gets a snackbar, with the footer hidden. A missing adapter (read
        // as -1) or a single item gets the full no-internet view with a 75sdp image.
        viewModel.setDataReceived(false)
        val isListingLoadedTillNow = (listingAdapter?.itemCount ?: -1) > 1
        if (isListingLoadedTillNow && !viewModel.isToClearLastLoadedContent()) {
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
        // Whichever branch ran, paging state, refresh spinner, progress, shimmer and title are
        // reset so that the user can retry.
        scrollListener?.apply { resetState() }
        pullToRefresh?.setRefreshing(false)
        progressBarLoading?.visibility = View.GONE
        isViewShimmer(false)
        context?.let {
            viewModel.setActionBarTitle(viewModel.getPropertyText(), it)
        }
        hideProgress()
    }

    /**
     * observer for recommended properties Response
     */
    fun observeRecommendedPropertiesResponse(recommendedList: List<PropertyInfo>?) {
        // Appends a heading and the recommended properties after the current rows. The heading is
        // built from a property type label and the first location title, which is an empty string
        // when there are no locations.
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
            var propertyType = viewModel.getPropertyText()
            // A null type, or one equal to RESIDENTIAL or COMMERCIAL ignoring case, shows the
            // generic lbl_properties label. For example, "residential" becomes that label.
            if (propertyType == null || propertyType.equals(
                    PropertyTypeEnum.RESIDENTIAL.name,
                    true
                ) || propertyType.equals(PropertyTypeEnum.COMMERCIAL.name, true)
            ) {
                propertyType = getString(R.string.lbl_properties)
            }
            propertyTextTv?.text = propertyType
            viewModel.setPropertyType(propertyType)
            val searchQueryModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
            val isLocationListNotEmpty: Boolean =
                searchQueryModel?.locationList != null && searchQueryModel?.locationList?.isNotEmpty() == true
            val locationTitle: String? =
                if (isLocationListNotEmpty) viewModel.getPropertySearchQueryModel()?.locationList?.get(0)?.getTitle(viewModel.preferenceHandler.language) else ""
            // The heading goes at the current end of the list. When the list is empty, the sort
            // icon is hidden, because only recommendations are shown.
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
            listingAdapter?.notifyItemRangeInserted(position, recommendedList.size)
        }
    }

    /**
     * Only RESULT_OK results are handled. Cancelled results, and request codes not listed here,
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Reloads the recently viewed stories. When both position extras are present, the
                // stories row is updated to the listing and item the story screen ended on, and
                // favourite changes are applied to the cached stories list.
                REQUEST_CODE_OPEN_STORY_AD_DETAIL -> {
                    viewModel.reloadRecentViewedStories()
                    val listingItemPosition: Int =
                        data?.getIntExtra("UPDATE_TO_POSITION", -1) ?: -1
                    val listingIndex: Int =
                        data?.getIntExtra("listing_index", -1) ?: -1
                    val favoriteList: ArrayList<String>? =
                        data?.getStringArrayListExtra("FAVORITE_LIST")
                    val unFavoriteList: ArrayList<String>? =
                        data?.getStringArrayListExtra("UN_FAVORITE_LIST")
                    if (data != null && data.hasExtra("UPDATE_TO_POSITION") && data.hasExtra(
                            "listing_index"
                        )
                    ) {
                        val itemsList: List<Any>? = listingAdapter?.data
                        if (itemsList != null && itemsList.isNotEmpty()) {
                            listingAdapter?.data?.let {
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
                            viewModel.propertyStoriesList.value as List<PropertyInfo>?
                        if (!propertyList.isNullOrEmpty()) {
                            // Favourites are applied before unfavourites, so an id that appears in
                            // both lists ends up not favourite.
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

                // A null list leaves the matching part of the query as it was. Posting the model
                // runs the search again through the query observer.
                REQUEST_CODE_ADD_LOCATIONS -> {
                    val addedLocationsList: ArrayList<LocationInfo>? =
                        data?.getParcelableArrayListExtra("added_locations")
                    val excludedLocationsList: ArrayList<LocationInfo>? =
                        data?.getParcelableArrayListExtra("excluded_locations")
                    if (viewModel.getPropertySearchQueryModel() != null) {
                        addedLocationsList?.let { list ->
                            viewModel.getPropertySearchQueryModel()?.setLocationList(list)
                        }
                        excludedLocationsList?.let { list ->
                            viewModel.getPropertySearchQueryModel()?.setExcludedLocationsList(list)
                        }
                        viewModel.propertySearchQueryModel.postValue(viewModel.getPropertySearchQueryModel())
                        logLocationSelectionEvent()
                    }
                }

                // A returned agency list replaces the query's agencies and reruns the search. The
                // selection is logged only when the list is non-empty.
                AddAgencyActivity.REQUEST_CODE_SELECT_AGENCY -> {
                    val agencyList = data?.getParcelableArrayListExtra<Agency>("agency")
                    agencyList?.let { list ->
                        viewModel.getPropertySearchQueryModel()?.setAgencyList(list)
                        viewModel.propertySearchQueryModel.postValue(viewModel.getPropertySearchQueryModel())
                        if (list.isNotEmpty()) {
                            logOnAgencySelectedEvent(list, GADataLayerEnums.SEARCH_RESULTS)
                        }
                    }
                }
                // Replays the favourite that needed a login, at the listing_position the login
                // flow returns. A result without that extra does nothing.
                ACTION_FAVOURITE -> {
                    if (data != null && data.hasExtra("listing_position")) {
                        onUserLoggedIn()
                        val position: Int =
                            data.getIntExtra("listing_position", -1)
                        performPropertyFavoriteAction(true, position)
                    }
                }

                REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT -> {
                    // Recently viewed properties are reloaded first, so the status looked up below
                    // reflects the visit just made.
                    viewModel.reloadRecentlyViewedProperties()
                    var propertyInfo: PropertyInfo? = null
                    if (data != null) {
                        propertyInfo = data.getParcelableExtra("propertyInfo")
                    }
                    // The bounds check covers both ends. A missing index gives -1,
                    // which fails this check.
                    if (data != null && data.getIntExtra("listing_index", -1) >= 0 && listingItems.listingData.size > data.getIntExtra(
                            "listing_index",
                            -1
                        )
                    ) {
                        if (listingItems.listingData[data.getIntExtra("listing_index", -1)] is PropertyInfo) {
                            val propertyInfoTemp =
                                listingItems.listingData[data.getIntExtra("listing_index", -1)] as PropertyInfo
                            // The returned property takes its photos from the row already shown,
                            // so the row does not lose the photos it has loaded.
                            if (propertyInfoTemp.photos != null && propertyInfo != null) {
                                propertyInfo.photos = propertyInfoTemp.photos
                            }
                        }
                        propertyInfo?.let {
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

    fun onAdClicked(adUnitId: String?, imageAd: AdModel?) {
        // The click reaches the view model only when both the ad unit id and the ad are present.
        if (adUnitId != null && imageAd != null) {
            viewModel.performClick(adUnitId, imageAd)
        }
    }

    /**
     * Opens agency selection for the selected city and current agencies. AddAgencyActivity returns
     * the result under REQUEST_CODE_SELECT_AGENCY, which onActivityResult reads. Nothing opens
     * without a query model.
     */
    fun onAgencyQuickFilterClicked(view: View) {
        val searchQueryModel = viewModel.getPropertySearchQueryModel()
        if (searchQueryModel != null) {
            val addAgencyActivityClazz: Class<out AddAgencyActivity> = getAddAgencyClass()
            AddAgencyActivity.open(
                this,
                "bottom_to_top",
                false,
                view,
                searchQueryModel.getSelectedCity(),
                searchQueryModel.agencyList,
                AddAgencyActivity.REQUEST_CODE_SELECT_AGENCY,
                addAgencyActivityClazz
            )
        }
    }

    fun onApiCallStart() {
        errorViewHelper?.setErrorViewVisibility(View.GONE)
    }
    /**
     * Resets isShowProgressBar to true, so a refresh that turned the bar off affects only one
     * request.
     */
    fun onApiCallStop() {
        progressBarLoading?.visibility = View.GONE
        isViewShimmer(false)
        isViewHeaderShimmer(false)
        isShowProgressBar = true
        hideProgress()
    }

    /**
     * More than one adapter item on an appending page only shows a snackbar. Otherwise the list is
     * hidden and the error view shows the request-failure error, but only when the list view is
     * bound. Unlike noInternetConnection, parentLayout stays visible.
     */
    fun onApiRequestFailure() {

            viewModel!!.setDataReceived(false)
            if (listingAdapter?.getItemCount() ?: -1 > 1 && !viewModel!!.isToClearLastLoadedContent()) {
                showSnack(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails(), R.color.red)
            } else {
                recyclerSearchResults?.let {
                    it.setVisibility(View.GONE)
                    errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
                    context?.let {
                        errorViewHelper?.setError(
                            it,
                            ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE).build()
                        )
                    }
                }
            }
            scrollListener?.resetState()
            pullToRefresh?.setRefreshing(false)
            progressBarLoading?.visibility = View.GONE
            isViewShimmer(false)
            isViewHeaderShimmer(false)
            hideProgress()

    }

    /**
     * A single selection gives the plural for that count, with any "+" value counted as 8. Several
     * selections give the plural for how many were picked. For example, ["3"] gives 3, ["5+"]
     * gives 8, and ["1","2"] gives 2. A single value that has no "+" and is not numeric throws
     * NumberFormatException.
     */
    override fun onBedsFilterUpdated(synchronizedBeds: List<String>): String {
        if (synchronizedBeds.size == 1) {
            val bedsCount = synchronizedBeds[0].contains("+")
            return requireContext().resources.getQuantityString(
                R.plurals.numberOfBeds,
                if (bedsCount) 8 else synchronizedBeds[0].toInt()
            )
        } else {
            return requireContext().resources.getQuantityString(
                R.plurals.numberOfBeds,
                synchronizedBeds.size
            )
        }
    }

    /**
     * Same rule as beds, but a "+" value counts as 6.
     */
    override fun onBathsFilterUpdated(synchronizedBaths: List<String>): String {
        if (synchronizedBaths.size == 1) {
            val bathsCount = synchronizedBaths[0].contains("+")
            return requireContext().resources.getQuantityString(
                R.plurals.numberOfBaths,
                if (bathsCount) 6 else synchronizedBaths[0].toInt()

            )
        } else {
            return requireContext().resources.getQuantityString(
                R.plurals.numberOfBaths,
                synchronizedBaths.size
            )
        }
    }

    /**
     * The click is logged before the null-query check, so a click is recorded even when no sheet
     * opens. The min and max values are logged as separate apply events.
     */
    open fun onAreaQuickFilterSelected() {
        logQuickFilterClickedEvent(resources.getString(R.string.new_lbl_quick_filter_area))
        if (viewModel!!.propertySearchQueryModel.value == null) return
        val areaRangeSheet = AreaSliderBottomSheet(requireContext(), R.style.bottomSheetDialogTheme, viewModel, object : OnSliderBottomSheetCallback {
            override fun onShowDialog() {
                onQuickFilterBottomSheetShow(QuickFilterEnum.FILTER_AREA_RANGE)
            }

            override fun onDismissDialog() {
                onQuickFilterBottomSheetDismiss(QuickFilterEnum.FILTER_AREA_RANGE)
            }

            override fun onResetValue() {
                onQuickFilterBottomSheetResetValue(QuickFilterEnum.FILTER_AREA_RANGE)
            }

            override fun onTileSelected(value: String?) {
                onQuickFilterBottomSheetTileSelected(value, QuickFilterEnum.FILTER_AREA_RANGE)
            }

            override fun onUnitChanged(value: String?) {
                onQuickFilterBottomSheetUnitChanged(value, QuickFilterEnum.FILTER_AREA_RANGE)
            }

            override fun onApplyBtnClicked(valueMin: String, valueMax: String) {
                logQuickFilterApplyEvent(resources.getString(R.string.area_filter_event), valueMin)
                logQuickFilterApplyEvent(resources.getString(R.string.area_max_filter_event), valueMax)
            }

        })
        // Expand the sheet to full height once it is shown
        areaRangeSheet.setOnShowListener { dialog: DialogInterface? ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                areaRangeSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            // skipCollapsed makes a downward drag dismiss the sheet rather than stop at the
            // collapsed height.
            bottomSheet.layoutParams!!.height = WindowManager.LayoutParams.MATCH_PARENT
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.skipCollapsed = true
        }

        areaRangeSheet.show()

    }
    open fun onBedBathQuickFilterSelected(isBedFilter: Boolean) {

        logQuickFilterClickedEvent(if (isBedFilter) resources.getString(R.string.beds_filter_event) else resources.getString(R.string.baths_filter_event))
        // Like the area sheet, the click is logged before the context check.
        if (context == null) return

        val selectionBottomSheet = SelectionBottomSheet(requireContext(), R.style.bottomSheetDialogTheme, viewModel, isBedFilter, false, object : SelectionBottomSheet.SelectionBottomSheetCallback {
            override fun onItemSelected(isBedFilter: Boolean, selectedValues: String) {
                onQuickFilterBottomSheetItemSelected(if (isBedFilter) QuickFilterEnum.FILTER_BED_ROOM else QuickFilterEnum.FILTER_BATH_ROOM, selectedValues)
            }

            override fun onResetBtnClicked() {
                logQuickFilterResetFromBottomSheetEvent(if (isBedFilter) resources.getString(R.string.beds_filter_event) else resources.getString(R.string.baths_filter_event))
            }

            override fun onDismissDialog(isBedFilter: Boolean) {
                onQuickFilterBottomSheetDismiss(if (isBedFilter) QuickFilterEnum.FILTER_BED_ROOM else QuickFilterEnum.FILTER_BATH_ROOM)
            }

            override fun onApplyBtnClicked(isBedFilter: Boolean, value: String) {
                if (isBedFilter) logQuickFilterApplyEvent(resources.getString(R.string.beds_filter_event), value) else logQuickFilterApplyEvent(resources.getString(R.string.baths_filter_event), value)
            }
        })
        selectionBottomSheet.show()
    }

    /**
     * The callback is set only when the attaching context implements SearchResultEventCallback.
     * Any exception in attaching is swallowed, leaving the callback null.
     */
    override fun onAttach(context: Context) {
        try {
            super.onAttach(requireContext())

            if (context is SearchResultEventCallback) {
                searchResultEventCallback = context
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Besides switching to the list, it starts the onboarding tap targets when the view model asks
     * to open the result screen or the first-run trigger is set. triggerTapTargetView applies its
     * own further conditions.
     */
    fun onDataReceived() {
            viewModel!!.setDataReceived(true)
            errorViewHelper?.setErrorViewVisibility(View.GONE)
            recyclerSearchResults?.setVisibility(View.VISIBLE)
            pullToRefresh?.setRefreshing(false)
            pullToRefresh?.visibility = View.VISIBLE
            progressBarLoading?.visibility = View.GONE
            isViewShimmer(false)
            isViewHeaderShimmer(false)
            hideProgress()
            updateFiltersChipsVisibility()

            if (viewModel!!.isToOpenResultScreen() || viewModel!!.getFirstRunTriggered("firstRunTrigger")) {
                triggerTapTargetView()
            }
    }
    /**
     * On the first page, the progress bar is shown only when the shimmer resource is off and
     * isShowProgressBar is still true. With the shimmer on, the bar is forced hidden.
     */
    fun onFirstPageLoad() {
            errorViewHelper?.setErrorViewVisibility(View.GONE)
            val activity = activity
            if (activity != null && isAdded) {
                if (!resources.getBoolean(R.bool.is_show_shimmer)) {
                    if (isShowProgressBar) {
                        progressBarLoading?.visibility = View.VISIBLE
                    }
                } else {
                    progressBarLoading?.visibility = View.GONE
                }
            }
    }

    open fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo?,
        query: PropertySearchQueryModel?,
        isFavoriteAction: Boolean,
        totalCount: Int
    ) {
        // A favourite posts the change and shows the favourite snackbar hook. An unfavourite posts
        // the change and passes totalCount to the remove-snackbar hook. A null property does
        // nothing.
        propertyInfo?.let {
            if (isFavoriteAction) {
                viewModel!!.postOnFavouriteProperty(it)
                showFavoriteSnackBar()
            } else {
                viewModel!!.postOnUnFavouriteProperty(it)
                val propertyId = propertyInfo.getExternalID()
                showRemoveFavoriteSnackBar(propertyInfo, propertyId, totalCount)
            }
        }
    }

    /**
     * Second and third steps of the onboarding wizard that triggerTapTargetView starts. The
     * filter-and-save step guides to the save button and names FAVORITE_VIEW_TAG as the next step;
     * the favourite step guides to favourite_cb in the activity and names no further step.
     */
    override fun onFocusPressed(FOCUS_TYPE: String?) {
        val activity = activity ?: return
        if (FOCUS_TYPE == FirstRunWizardEnum.FILTER_AND_SAVE_VIEW_TAG.value) {
            val wizardController = FirstRunWizardController()
            wizardController.showGuideView(
                null, getActivity(), saveTextTb,
                viewModel!!.getSaveSearchStrings(), 2, 2,
                this, FirstRunWizardEnum.FAVORITE_VIEW_TAG.value, null, 500
            )
        } else if (FOCUS_TYPE == FirstRunWizardEnum.FAVORITE_VIEW_TAG.value) {
            val wizardController = FirstRunWizardController()
            wizardController.showGuideView(
                null, this,
                activity.findViewById(R.id.favourite_cb), viewModel!!.getFavoriteStrings(),
                2, 2, null, null, null, 300
            )
        }
    }

    open fun onLocationQuickFilterSelected() {
        if (this.viewModel!!.propertySearchQueryModel.value == null) return
        // Without a pinned map location, the location picker opens with the current included and
        // excluded lists and reports back under REQUEST_CODE_ADD_LOCATIONS. With a pin, the map
        // hook runs instead.
        if (!viewModel!!.propertySearchQueryModel.value!!.hasPinMapLocation()) {
            //  show add location
            AddLocationActivity.open(this, false, true, null,
                viewModel!!.propertySearchQueryModel.value, viewModel!!.propertySearchQueryModel.value!!.selectedCity,
                (viewModel!!.propertySearchQueryModel.value!!.locationList
                    ?: ArrayList<LocationInfo>()) as ArrayList<LocationInfo>, REQUEST_CODE_ADD_LOCATIONS, false,
                "bottom_to_top", viewModel!!.propertySearchQueryModel.value!!.excludedLocationsList as ArrayList<LocationInfo>?,
                viewModel!!.propertySearchQueryModel.value!!.excludedLocationsList?.size ?: 0 > 0, true, getAddLocationClassName(),
                AddLocationActivity.LocationTypeEnum.getAllLocationTypeList(), "", "search_result", false)
        } else {
            // open map
            launchMapActivity()
        }
    }

    open fun onManageAlertClicked() {
        manageAlert()
    }

    /**
     * Shows the no-data error view and hides pull-to-refresh. Before that, it empties the adapter
     * by replacing its data with an empty list and marks the view model as having no results.
     */
    fun onNoDataReceived() {

        val activity = activity

        progressBarLoading?.visibility = View.GONE
        pullToRefresh?.setRefreshing(false)
        isViewShimmer(false)
        hideProgress()
        isViewHeaderShimmer(false)
        viewModel!!.setDataReceived(false)
        viewModel!!.isNoResultFound = true
        listingAdapter?.addData(ArrayList(), true, recyclerSearchResults)
        recyclerSearchResults?.visibility = View.GONE
        errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
        context?.let {
            errorViewHelper?.setError(
                it,
                ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED).build()
            )
        }
        errorImage?.let {
            it.layoutParams?.height = resources.getDimension(R.dimen._75sdp).toInt()
            it.layoutParams?.width = resources.getDimension(R.dimen._75sdp).toInt()
            it.scaleType = ImageView.ScaleType.FIT_XY
        }

        parentLayout?.visibility = View.VISIBLE

        pullToRefresh?.visibility = View.GONE

        context?.let {
            viewModel!!.setActionBarTitle(viewModel!!.getPropertyText(), context);
        }

        val filterFragmentPresent = activity as? FilterSearchActivity<*>
        // The no-data event is logged only when the results screen, not the filter fragment, is on
        // top.
        if (filterFragmentPresent != null && !filterFragmentPresent.isFilterFragmentOnTop) {
            if (viewModel!!.currentPropertiesCount == 0 && viewModel!!.isNoResultFound) {
                if (viewModel!!.propertySearchQueryModel != null) viewModel!!.logNoDataReceivedEvent()
            }
        }
    }

    /**
     * Returns early only when there is no query model and the is_quick_filter_chips_click_enabled
     * resource is true. With the resource false, the chip is handled even without a model. Each
     * chip type opens its own editor; keyword chips open the full filter screen with the chip
     * attached.
     */
    override fun onQuickFilterChipClicked(filter: QuickFilter?, view: View?) {
        context?.let { context ->
            if (viewModel.propertySearchQueryModel.value == null && context.resources.getBoolean(
                    R.bool.is_quick_filter_chips_click_enabled
                )
            ) {
                return
            }
            when (filter?.quickFilterEnum) {

                QuickFilterEnum.FILTER_PRICE -> {
                    onPriceQuickFilterSelected()
                }

                QuickFilterEnum.FILTER_BED_ROOM -> {
                    onBedBathQuickFilterSelected(true)
                }

                QuickFilterEnum.FILTER_BATH_ROOM -> {
                    onBedBathQuickFilterSelected(false)
                }

                QuickFilterEnum.FILTER_LOCATION, QuickFilterEnum.FILTER_EXCLUDED_LOCATION -> {
                    onLocationQuickFilterSelected()
                }


                QuickFilterEnum.FILTER_AREA_RANGE -> {
                    onAreaQuickFilterSelected()
                }

                QuickFilterEnum.FILTER_PROPERTY_TYPE -> {
                    onPropertyTypeQuickFilterSelected()
                }

                QuickFilterEnum.FILTER_AGENCY -> {
                    view?.let {
                        onAgencyQuickFilterClicked(
                            it
                        )
                    }
                }

                QuickFilterEnum.FILTER_KEYWORD -> {
                    openFilter(view, filter)
                }

                QuickFilterEnum.FILTER_MORE -> {
                    openClassificationFilterBottomSheet()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Each branch clears just the removed chip's part of the query and hands the model to the view
     * model. Zero price or area bounds mean no bound, and property type returns to null with
     * parent id 1, the same default onPropertyTypeResult uses.
     */
    override fun onQuickFilterRemoved(filter: QuickFilter?) {
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        when (filter?.quickFilterEnum) {
            QuickFilterEnum.FILTER_LOCATION -> {
                val item = filter.getSelectedValue() as LocationInfo
                propertySearchQueryModel?.locationList?.remove(item)
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)

            }

            QuickFilterEnum.FILTER_AREA_RANGE -> {
                propertySearchQueryModel?.areaMax = 0.0
                propertySearchQueryModel?.areaMin = 0.0
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_PRICE -> {
                propertySearchQueryModel?.priceMin = 0
                propertySearchQueryModel?.priceMax = 0
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }


            QuickFilterEnum.FILTER_BED_ROOM -> {
                propertySearchQueryModel?.beds = ArrayList<String>()
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_BATH_ROOM -> {
                propertySearchQueryModel?.baths = ArrayList<String>()
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_PROPERTY_TYPE -> {
                propertySearchQueryModel?.propertyType = null
                propertySearchQueryModel?.typeParentId = 1
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_KEYWORD -> {
                val item = filter.getSelectedValue() as String
                propertySearchQueryModel?.keywords?.remove(item)
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            // The more-filters chip is identified by its localized label, so a label that matches
            // none of the three strings changes nothing before the update.
            QuickFilterEnum.FILTER_MORE -> {
                val item = filter.getSelectedValue() as String
                when (item) {
                    getString(R.string.lbl_quick_chip_verified_ads) -> propertySearchQueryModel?.isVerifiedEnabled =
                        false

                    getString(R.string.lbl_quick_chip_video_ads) -> propertySearchQueryModel?.isVideoAdsEnabled =
                        false

                    getString(R.string.lbl_quick_chip_image_ads) -> propertySearchQueryModel?.isAdsWithImagesFilterEnabled =
                        false
                }
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }
            QuickFilterEnum.FILTER_EXCLUDED_LOCATION -> {
                val item = filter.getSelectedValue() as LocationInfo
                propertySearchQueryModel?.excludedLocationsList?.remove(item)
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
                viewModel.setActionBarTitle(viewModel.getPropertyText(), context)
            }
            QuickFilterEnum.FILTER_AGENCY -> {
                // An agency chip with no selected value is ignored, and the query is not updated.
                if (filter.getSelectedValue() != null) {
                    val item = filter.getSelectedValue() as Agency
                    propertySearchQueryModel?.agencyList?.remove(item)
                    viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
                }
            }


            else -> {
            }
        }
    }

    /**
     * Signed-out users go through the login flow, unless favourites are allowed without login.
     * ACTION_FAVOURITE is the code onActivityResult handles by replaying the favourite at the
     * returned position.
     */
    protected fun onPropertyFavoriteClicked(propertyId: String, isFavorite: Boolean?, position: Int) {
        if (viewModel.userManager.getUserId() == null && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            // unauthenticated user
            startLoginFlow(position, ACTION_FAVOURITE)
        } else {
            performPropertyFavoriteAction(isFavorite, position)
        }
    }

    /**
     * Events are routed by eventId and only while the fragment is added. Ids 1 and 2 show progress
     * and the no-internet view or snackbar. Id 1 shows failures as a snackbar when visible; id 2
     * uses showSnackOrDialog. Id 3 adds the already-exists case. Ids 32 and 33 only show
     * snackbars, and 20 does nothing.
     */
    override fun onObserve(event: ViewModelEventsEnum, eventId: Int, data: Any?) {
        super.onObserve(event, eventId, data)
        if (isAdded) {
            when (eventId) {
                1 -> {
                    when (event) {
                        ViewModelEventsEnum.ON_API_CALL_START -> showProgress()
                        ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()


                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                            if (isVisible)
                                showSnack(data as String?, R.color.red)
                        }

                        ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {

                            // A missing adapter, or one with at most one item, counts as empty and
                            // gets the full error view. Otherwise the loaded rows stay and a
                            // snackbar is shown.
                            if (listingAdapter == null || listingAdapter!!.itemCount <= 1) {
                                recyclerSearchResults?.visibility = View.GONE
                                parentLayout?.visibility = View.GONE
                                errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
                                context?.let {
                                    errorViewHelper?.setError(
                                        it,
                                        ErrorResponse.Builder(
                                            ErrorResponseEnum.NO_INTERNET_CONNECTION
                                        ).build()
                                    )

                                }
                            } else {
                                showSnack(
                                    R.string.no_internet_connection_found,
                                    R.color.red
                                )
                            }
                            scrollListener?.resetState()
                            pullToRefresh?.setRefreshing(false)
                            hideProgress()

                        }
                        else -> {}
                    }
                }
                2 -> {
                    when (event) {
                        ViewModelEventsEnum.ON_API_CALL_START -> showProgress()
                        ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> if (data != null) showSnackOrDialog(
                            data
                        )

                        ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                            if (listingAdapter == null || listingAdapter!!.itemCount <= 1) {
                                recyclerSearchResults?.visibility = View.GONE
                                errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
                                context?.let {
                                    errorViewHelper?.setError(
                                        it,
                                        ErrorResponse.Builder(
                                            ErrorResponseEnum.NO_INTERNET_CONNECTION
                                        ).build()
                                    )
                                }
                                parentLayout?.visibility = View.GONE
                            } else {
                                showSnack(
                                    R.string.no_internet_connection_found,
                                    R.color.red
                                )
                            }
                            scrollListener?.resetState()
                            pullToRefresh?.setRefreshing(false)
                            hideProgress()
                        }
                        else -> {}
                    }
                }

                3 -> {
                    when (event) {
                        ViewModelEventsEnum.ON_API_CALL_START -> showProgress()
                        ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()

                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                            hideProgress()
                            data?.let { showSnackOrDialog(it) }
                        }

                        ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                            showSnack(R.string.no_internet_connection_found, R.color.red)
                            hideProgress()
                        }

                        ViewModelEventsEnum.ON_DATA_ALREADY_EXIST -> {
                            onEmailAlreadyExist(data as String?)
                        }
                        else -> {}
                    }
                }

                20 -> {
                    when (event) {
                        else -> {}
                    }
                }

                32, 33 -> {
                    when (event) {
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                            showSnack(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails, R.color.red)
                        }

                        ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                            showSnack(R.string.no_internet_connection_found, R.color.red)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Stops both shimmers and shows the heading, so a paused screen never leaves a shimmer
     * running. It also clears isResume, which holds back the story prompt.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        mShimmerViewContainer?.stopShimmer()
        mShimmerViewContainer?.visibility = View.GONE
        mShimmerHeaderContainer?.stopShimmer()
        mShimmerHeaderContainer?.visibility = View.GONE
        setHeadingTextVisibility(View.VISIBLE)

    }

    open fun onPurposeQuickFilterSelected() {
        logQuickFilterClickedEvent(resources.getString(R.string.purpose_filter_event))
        context?.let {
            PurposeBottomSheet(requireContext(),
                R.style.bottomSheetDialogTheme,
                viewModel as SearchResultsViewModelBase,
                object : OnPurposeBottomSheetCallback {
                    override fun onShowDialog() {
                        onQuickFilterBottomSheetShow(QuickFilterEnum.FILTER_PURPOSE)
                    }

                    override fun onDismissDialog() {
                        onQuickFilterBottomSheetDismiss(QuickFilterEnum.FILTER_PURPOSE)
                    }

                    override fun onApplyBtnClicked(value: String) {
                        logQuickFilterApplyEvent(resources.getString(R.string.purpose_filter_event), value)
                    }

                    override fun onTileSelected(value: String?) {
                        onQuickFilterBottomSheetTileSelected(value, QuickFilterEnum.FILTER_PURPOSE)
                    }
                })
                .show()
        }
    }

    /**
     * The on-show listener expands the sheet through expandPriceSheet, because the sheet's frame
     * exists only once the dialog is showing.
     */
    open fun onPriceQuickFilterSelected() {
        logQuickFilterClickedEvent(resources.getString(R.string.new_lbl_quick_filter_price))
        context?.let {
            val priceBottomSheet = PriceSliderBottomSheet(
                requireContext(),
                R.style.bottomSheetDialogTheme,
                viewModel as SearchResultsViewModelBase,
                object : OnSliderBottomSheetCallback {
                    override fun onShowDialog() {
                        onQuickFilterBottomSheetShow(QuickFilterEnum.FILTER_PRICE)
                    }

                    override fun onDismissDialog() {
                        onQuickFilterBottomSheetDismiss(QuickFilterEnum.FILTER_PRICE)
                    }

                    override fun onResetValue() {
                        onQuickFilterBottomSheetResetValue(QuickFilterEnum.FILTER_PRICE)
                    }

                    override fun onTileSelected(value: String?) {
                        onQuickFilterBottomSheetTileSelected(value, QuickFilterEnum.FILTER_PRICE)
                    }

                    override fun onUnitChanged(value: String?) {
                        onQuickFilterBottomSheetUnitChanged(value, QuickFilterEnum.FILTER_PRICE)
                    }

                    override fun onApplyBtnClicked(valueMin: String, valueMax: String) {
                        logQuickFilterApplyEvent(resources.getString(R.string.price_filter_event), valueMin)
                        logQuickFilterApplyEvent(resources.getString(R.string.price_max_filter_event), valueMax)
                    }

                })
            priceBottomSheet.let { sheet ->
                sheet.setOnShowListener { expandPriceSheet(sheet, it) }
                sheet.show()
            }
        }
    }

    fun onPropertyTypeQuickFilterSelected() {
        logQuickFilterClickedEvent(resources.getString(R.string.property_type_filter_event))
        context?.let {
            // The current type and parent id are passed as arguments so that the sheet opens with
            // the current selection.
            val sheet = viewModel.getPropertyTypeBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(
                "property_type_info",
                viewModel.getPropertySearchQueryModel()?.propertyType
            )
            viewModel.getPropertySearchQueryModel()?.let { model ->
                bundle.putInt(
                    "property_type_parent_id",
                    model.typeParentId
                )
            }
            sheet.arguments = bundle
            sheet.show(parentFragmentManager, "PropertyTypeBottomSheet")
            // The result listener is tied to viewLifecycleOwner and uses the same key that
            // onPropertyTypeResult reads. Registering again for the same key replaces the earlier
            // listener, so repeated opens do not stack handlers.
            parentFragmentManager.setFragmentResultListener(
                "property_type_info_result",
                viewLifecycleOwner
            ) { key, result ->
                onPropertyTypeResult(this, key, result)
            }

        }
    }

    /**
     * The tab entry point. Unlike chip clicks, it also opens the sort sheet, it does not handle
     * agency or keyword, and it always needs both a context and a query model.
     */
    override fun onQuickFilterSelected(filter: QuickFilter?) {
        if (context == null) {
            return
        }
        if (viewModel.propertySearchQueryModel.value == null) {
            return
        }

        when (filter?.quickFilterEnum) {
            QuickFilterEnum.FILTER_LOCATION -> onLocationQuickFilterSelected()
            QuickFilterEnum.FILTER_AREA_RANGE -> onAreaQuickFilterSelected()
            QuickFilterEnum.FILTER_PRICE -> onPriceQuickFilterSelected()
            QuickFilterEnum.FILTER_BED_ROOM -> onBedBathQuickFilterSelected(true)
            QuickFilterEnum.FILTER_BATH_ROOM -> onBedBathQuickFilterSelected(false)
            QuickFilterEnum.FILTER_SORT -> openSortBottomSheet()
            QuickFilterEnum.FILTER_PROPERTY_TYPE -> onPropertyTypeQuickFilterSelected()
            QuickFilterEnum.FILTER_MORE -> openClassificationFilterBottomSheet()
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
        // With filters allowed, the generic search-result title is used. Otherwise the first
        // location's title in the configured language is used, or an empty string when there are
        // no locations.
        title = if (viewModel.isToAllowOpenFilter()) {
            requireContext().getString(R.string.STR_SEARCH_RESULT)
        }else {
            val count = viewModel.getPropertySearchQueryModel()?.locationList?.size ?: -1
            if (count > 0) {
                viewModel.getPropertySearchQueryModel()?.locationList?.get(0)
                    ?.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler).value)
                    .toString()
            }else {
                ""
            }
        }

        searchResultEventCallback?.setTitle(title)

        isResume = true
    }

    /**
     * The bottom-sheet variant also refreshes the tab states, so that the sort tab reflects the
     * new choice.
     */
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
        // Registering in onStart delivers any sticky favourite or viewed events posted while the
        // fragment was stopped. Unregistering in onStop matches it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onUnFavoriteEvent(propertyUnFavoriteEvent: PropertyUnFavoriteEvent) {
        val fragment = this
        // The no-argument Handler uses the current thread's looper, which is the main thread under
        // ThreadMode.MAIN. The 600 ms delay applies the change after the event arrives.
        Handler().postDelayed({
            fragment.handleUnFavoriteEvent(propertyUnFavoriteEvent)
        }, 600L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. initViews binds what initUI uses, setupShimmerLayout must inflate the
        // shimmer before initRequest turns it on, and the query observer is added last so that it
        // starts from a configured screen.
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
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.handleViewedContactedEvent(
                propertyViewedContactedEvent
            )
        }, 500)
    }

    /**
     * Does nothing without a property, a context or a query model. The inquiry text is built from
     * the property through the view model's string formatter.
     */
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
            getSendEmailClassName(), GADataLayerEnums.LISTING_SCREEN.value
        )

    }

    fun openEamilAlertOrLoginScreenFromActivity() {
        // With the soft sign-up resource on, the host opens the email alert dialog; otherwise it
        // opens the login screen. Without a host callback, nothing happens.
        searchResultEventCallback?.let { searchResultEventCallback->
            if (requireContext().resources?.getBoolean(R.bool.is_required_soft_sign_up_email_alerts) == true) {
                searchResultEventCallback.openAlertDialog()
            } else {
                searchResultEventCallback.openLoginScreen()
            }

        }

    }

    /**
     * Clears any quick filter carried over from a chip before opening the full filter screen. The
     * fragment is swapped only when isAlreadyInteracted allows it. The button and hook updates
     * still run whenever a query model exists.
     */
    fun openFilter(anchor: View?) {
        (activity as? FilterSearchActivity<*>)?.openedQuickFilter = null
        if (viewModel.propertySearchQueryModel.value == null) {
            return
        }
        val activity = activity as? FilterSearchActivity<*>
        if(activity?.isAlreadyInteracted(anchor) == true){
            activity.replaceFragment(getFilterFragment(), getString(R.string.STR_FILTERS), true, true)
        }
        showHideFilterButtons()
        onFilterOpened()
        errorViewHelper?.setErrorViewVisibility(View.GONE)
    }

    fun openSortBottomSheet() {
        val context = context ?: return

        // The hook runs before the sheet is built. The dismiss listener, attached after show,
        // decides whether to reload.
        onSortBottomSheetOpened()
        val sortDialog = PropertySortBottomSheet(
            context,
            R.style.bottomSheetDialogTheme,
            ConfigurationBL.propertySortModelList,
            viewModel.preferenceHandler,
            viewModel.getPropertySearchQueryModel()
        )
        sortDialog.setCancelable(true)
        sortDialog.show()
        val fragment = this
        sortDialog.setOnDismissListener { dialog ->
            onSortBottomSheetDismiss(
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
            viewModel.preferenceHandler, viewModel.propertySearchQueryModel.value
        )

        sortDialog.setCancelable(true)
        // The window animation is set before show so that the entry animation is used. The
        // transparent background is set after show, once the decor view exists.
        val window = sortDialog.window
        window?.attributes?.windowAnimations = R.style.dialogAnimation
        sortDialog.show()
        val window1 = sortDialog.window
        val decorView = window1?.decorView
        decorView?.setBackgroundResource(android.R.color.transparent)

        val fragment = this
        sortDialog.setOnDismissListener { dialog ->
            onSortDialogDismiss(
                sortDialog,
                fragment,
                dialog
            )
        }
    }

    /**
     * Does nothing without an adapter or with a position outside the data. The row is cast to
     * PropertyInfo, which throws for any other row type. The flag and row are updated immediately,
     * before the request, and SearchResultFragmentFavoriteCallback handles the result.
     */
    protected fun performPropertyFavoriteAction(b: Boolean?, i: Int) {

        val listingAdapter = listingAdapter ?: return
        val listingAdapterData = listingAdapter.data
        if (listingAdapterData == null || i < 0 || i >= listingAdapterData.size) {
            return
        }

        val `object` = listingAdapter.data[i]
        val propertyInfo = `object` as PropertyInfo
        b?.let {
            val favorite = it

            propertyInfo.setIsFavourite(favorite)
            listingAdapter.notifyItemChanged(i)

            val observer = viewModel.toggleFavorite(propertyInfo.externalID, favorite)
            observer.observe(viewLifecycleOwner,
                SearchResultFragmentFavoriteCallback(listingAdapter, this, propertyInfo, favorite, i)::invoke)
        }

    }

    fun processNextRequest() {
        // Clearing the flag makes the next page append, and getPageNumber then returns the view
        // model's current page.
        viewModel.setToClearLastLoadedContent(false)
        viewModel.processSearchListingsRequest()
    }

    /**
     * Reloads the recent-viewed data, resets local paging and the property count, and sets both
     * clear flags before requesting. The first page therefore replaces the list and the stories,
     * and the scroll listener and scroll position start over.
     */
    fun reInitiateRequest() {
        viewModel.reloadRecentlyViewedProperties()
        viewModel.reloadRecentViewedStories()

        lastCount = 0
        positionArray.clear()
        pullToRefresh?.visibility = View.VISIBLE

        viewModel.setCurrentPropertiesCount(0)
        viewModel.setToClearLastLoadedContent(true)
        viewModel.setToClearStoriesData(true)
        viewModel.processSearchListingsRequest()
        recyclerSearchResults?.smoothScrollToPosition(0)
        scrollListener?.resetState()

        viewModel.processStoriesRequest(
            resources.getBoolean(R.bool.is_stories_on_search_result_enabled), true
        )

    }

    /**
     * A ViewStub inflates once and then leaves the hierarchy. A later call finds no stub and
     * leaves the shimmer container as it was. The card-CTA setting picks the view model's shimmer
     * layout; otherwise the default listing shimmer is used.
     */
    open fun setupShimmerLayout(view: View) {
        val vs = view.findViewById<ViewStub>(R.id.viewStubShimmer)
        if (vs != null) {
            if(viewModel.isShowCardViewCTA()){
                vs.layoutResource =viewModel.getShimmerResource()
            }else{
                vs.layoutResource =R.layout.layout_listing_shimmer_1
            }
            vs.inflate()
            mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        }
    }

    /**
     * Resolves the string resource. The second argument is passed on as the snackbar duration.
     */
    open fun showSnack(anchorStrId: Int, length: Int) {
        val context = context ?: return
        showSnack(context.getString(anchorStrId), length)
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun triggerTapTargetView() {
        activity ?: return
        // Runs only once per install through the first-run flag, and only with show_onboarding
        // enabled, data received, and the results screen on top. The first-run trigger is cleared
        // before the guide starts, and onFocusPressed continues from FILTER_AND_SAVE_VIEW_TAG.
        if (!viewModel.isFirstRunWizardShown(FirstRunWizardEnum.SEARCH_RESULT_SCREEN_WIZARD.value)) {
            if (viewModel.firebaseRemoteConfig()
                    .getBoolean("show_onboarding") && viewModel.isDataReceived()
            ) {
                if((activity as? FilterSearchActivity<*>)?.isFilterFragmentOnTop == false) {
                    viewModel.isFirstRunTriggered("firstRunTrigger", false)
                FirstRunWizardController().showGuideView(
                        viewModel,
                        this,
                        viewFilterAndSort,
                        viewModel.getFiltersStrings(),
                        1,
                        2,
                        this,
                        FirstRunWizardEnum.FILTER_AND_SAVE_VIEW_TAG.value,
                        FirstRunWizardEnum.SEARCH_RESULT_SCREEN_WIZARD.value,
                        500
                )
                }
                }
        }
    }

    /**
     * The cast only succeeds when the parent is a ConstraintLayout. Otherwise the exception is
     * logged and the margins stay as they were.
     */
    fun updateConstraintMargins(view: View?, value: Int, applyStart: Boolean, applyEnd: Boolean) {
        try {
            if (view != null) {
                val layoutParamsView = (view.layoutParams as ConstraintLayout.LayoutParams)
                if (applyStart) {
                    layoutParamsView.marginStart = value
                }
                if (applyEnd) {
                    layoutParamsView.marginEnd = value
                }
                view.layoutParams = layoutParamsView
            }
        } catch (ex: Exception) {
            Logger.logCrashlyticsException(ex)
        }
    }

    /**
     * Both arguments must be non-null. The search then restarts, and with the ads resource on, a
     * custom ad is created and the ads reloaded.
     */
    open fun updatePropertyListing(fragmentTag: String?, eventKey: String?) {
        if (fragmentTag != null && eventKey != null) {
            reInitiateRequest()
            if(resources.getBoolean(R.bool.is_ads_enabled)) {
                viewModel.createCustomAd(context)
                viewModel.loadAds()
            }
        }

    }

    /**
     * Refreshes the property's viewed status from the view model and redraws its row, if
     * listingData holds that exact object.
     */
    open fun updatePropertyViewedStatus(propertyInfo: PropertyInfo) {
        val propertyViewedStatusEnum =
            viewModel.getPropertyViewedStatus(propertyInfo.externalID)
        propertyInfo.propertyViewedStatusEnum = propertyViewedStatusEnum
        val pos = listingItems.listingData.indexOf(propertyInfo)
        if (pos > -1)
            listingAdapter?.updateDataAtPosition(pos, propertyInfo)
    }

    /**
     * Builds the adapter through the overridable factory, then attaches the layout manager, leads
     * listener and endless-scroll listener. The adapter is attached last, so the list is bound
     * only once paging is wired.
     */
    private fun setListingAdapter() {
        listingAdapter = getListingAdapter(
            activity = activity,
            mapBoxStaticImageGenerator = viewModel.mapBoxStaticImageGenerator,
            currencyRepository = viewModel.currencyRepository,
            areaRepository = viewModel.areaRepository,
            listingItems = listingItems,
            onClickListener = object : ListingAdapter.OnClickListener {
                override fun onRemarketingItemClick(
                    position: Int,
                    propertyInfo: PropertyInfo,
                    rootView: View,
                    ivThumb: ImageView
                ) {
                }

                override fun onItemClick(
                    id: Int,
                    propertyInfo: PropertyInfo,
                    rootView: View,
                    ivThumb: View,
                    photoIndex: Int
                ) {
                    // Proceeds only when the host BaseActivity's isAlreadyInteracted allows this
                    // row. The is_property_detail_revision_2 resource chooses which detail screen
                    // opens, and both report back under
                    // REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT with the row index.
                    if (activity != null && (activity as? BaseActivity<*, *>)?.isAlreadyInteracted(rootView) == true) {
                        viewModel.getPropertySearchQueryModel()?.let {
                            onPropertyClicked(
                                id,
                                propertyInfo,
                                it
                            )
                        }
                        if (resources.getBoolean(R.bool.is_property_detail_revision_2)) {
                            val assetInfo = PropertyInfoParser.parsePropertyInfoToUIModel(
                                propertyInfo,
                                getContext(),
                                false
                            )
                            PropertyDetailActivityRevision2.openActivityForResult(
                                (activity) as BaseActivity<*, *>,
                                assetInfo,
                                ivThumb,
                                REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT,
                                id,
                                false,
                                viewModel.getPropertySearchQueryModel(),
                                getPropertyDetailRevision2Class()!!
                            )
                        } else {
                            PropertyDetailsActivity.openActivityForResult(
                                (activity) as BaseActivity<*, *>,
                                propertyInfo,
                                ivThumb,
                                requestCode = REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT,
                                listing_index = id,
                                isDetailToDetailTransition = false,
                                propertySearchQueryModel = viewModel.getPropertySearchQueryModel(),
                                clz = getPropertyDetailClass()!!,
                                screenName = SearchResultFragment::class.java.simpleName
                            )
                        }
                    }
                }

                // Leads-button cards always open the original detail screen, whatever the revision
                // setting.
                override fun onItemWithLeadsButtonClick(
                    id: Int,
                    propertyInfo: PropertyInfo,
                    listingContactResponseModel: ListingContactResponseModel,
                    rootView: View,
                    ivThumb: ImageView
                ) {
                    if ((activity as? BaseActivity<*, *>)?.isAlreadyInteracted(rootView) == true) {
                        viewModel.getPropertySearchQueryModel()?.let {
                            onPropertyClicked(
                                id,
                                propertyInfo,
                                it
                            )
                        }
                        PropertyDetailsActivity.openActivityForResult(
                            (activity) as BaseActivity<*, *>,
                            propertyInfo,
                            ivThumb,
                            requestCode = REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT,
                            listing_index = id,
                            isDetailToDetailTransition = false,
                            propertySearchQueryModel = viewModel.getPropertySearchQueryModel(),
                            clz = getPropertyDetailClass()!!,
                            screenName = SearchResultFragment::class.java.simpleName
                        )
                    }
                }

                override fun logLastImageSwipeEvent(
                    propertyInfo: PropertyInfo,
                    countHitOfSwipePhotos: Int,
                    deletePositionOfSwipePhotos: Int
                ) {
                }

                override fun onAdClick(assetName: String, adModel: AdModel) {
                    onAdClicked(assetName, adModel)
                }

                override fun logMorePhotosEvent(
                    propertyInfo: PropertyInfo,
                    maxSwipedPhotoPosition: Int,
                    recyclerViewPhotoCount: Int
                ) {
                   logMorePhotos(propertyInfo, maxSwipedPhotoPosition, recyclerViewPhotoCount)
                }

                override fun onFavoriteClick(externalId: String, isFavorite: Boolean, position: Int) {
                    onPropertyFavoriteClicked(externalId, isFavorite, position)
                }

                override fun onImageSwipe(
                    propertyInfo: PropertyInfo, adapterPosition: Int,
                    swipeType: String,
                    photoIndex: Int
                ) {
                   onSwipeEvent(propertyInfo, adapterPosition, swipeType, photoIndex)
                }

                override fun onAlertClick() {
                    manageAlert()
                    onAlertSelected()
                }

                override fun onHistoryBadgeClick(
                    propertyInfo: PropertyInfo,
                    position: Int,
                    pageName: PageNamesEnum
                ) {}

                override fun onViewedContactedBadgeClick(
                    propertyInfo: PropertyInfo,
                    message: String,
                    position: Int
                ) {
                  onViewedContactedBadgeClicked(propertyInfo, message, position)
                }

                override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, position: Int) {}
                override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, position: Int) {}

                override fun onViewAllOffPlanClick(position: Int, areaId: String, countryId: String) {}

                override fun onOffPlanListingClick(propertyInfo: PropertyInfo, position: Int) {}

                // Skips the request while one is running or when the last stories page has been
                // reached. The clear flag is turned off so that the new page is added to the
                // stories already shown.
                override fun loadMoreStoryProperties(isScrolledDown: Boolean) {
                    if (isStoriesLoading || viewModel.isLastPageStories()) return
                    isStoriesLoading = true

                    viewModel.setToClearStoriesData(false)
                    viewModel.processStoriesRequest(
                        isSearchRequest = resources.getBoolean(R.bool.is_stories_on_search_result_enabled),
                        isNetworkRequest = isScrolledDown
                    )
                }

                override fun onStoryAdClick(storyPropertyInfo: PropertyInfo, position: Int) {
                    Logger.e("position", "$position")
                    openStoryActivity(position)
                }

                // Assigning the LiveData's value to itself dispatches to observers again, so the
                // query observer runs its refresh after the listing has been cleared and reloaded.
                override fun onRefreshListing(key: String, value: String) {
                    isViewShimmer(true)
                    clearSearchResults()
                    updatePropertyListing(key, value)
                    val model = viewModel.propertySearchQueryModel
                    viewModel.propertySearchQueryModel.value = model.value
                }

                override fun onEventTriggered(key: String, value: String) {
                }

                override fun onRefreshListingWithLocations() {
                    viewModel.saveSearchQuery(Configuration.RECENT_LOCATIONS_LIMIT, true)
                    val model = viewModel.propertySearchQueryModel
                    viewModel.propertySearchQueryModel.value = model.value
                }

                override fun showSnackBarMessage(message: String, duration: Int) {
                    showSnack(message, duration)
                }
            },
            propertySearchQueryModel = viewModel.getPropertySearchQueryModel(),
            recentlyViewedHelper = viewModel.recentlyViewedHelper,
            areaUnitConstrainsts = viewModel.getAreaUnitConstraints(),
            isLeadsOnListingCardEnabled = viewModel.firebaseRemoteConfig()
                .getBoolean("is_leads_on_listing_card_enabled"),
            isWhatsAppEnabled = viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"),
            rangeGenerator = viewModel.rangeGenerator,
            stringResourceFormatter = viewModel.getStringResourceFormatter()!!,
            fromFragmentName = ""
        )

        // The same layout manager drives both the list and the endless-scroll listener, which
        // measures scroll position from it.
        val nonPredictiveAnimLayoutManager = NonPredictiveAnimLayoutManager(context)
        recyclerSearchResults?.layoutManager = nonPredictiveAnimLayoutManager
        listingAdapter?.setLeadsButtonClickListener(getLeadsClickListener())
        scrollListener = SearchResultFragmentScrollListener(nonPredictiveAnimLayoutManager, this@SearchResultFragment)
        recyclerSearchResults?.addOnScrollListener(scrollListener!!)
        recyclerSearchResults?.adapter = listingAdapter
    }

    /**
     * Subclasses can override this to supply a ListingAdapter subclass. The base version passes
     * false for the one adapter flag the parameters do not cover.
     */
    open fun getListingAdapter(
        activity: FragmentActivity?,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase?,
        currencyRepository: CurrencyRepository?,
        areaRepository: AreaRepository?,
        listingItems: ListingRow?,
        onClickListener: ListingAdapter.OnClickListener?,
        propertySearchQueryModel: PropertySearchQueryModel?,
        recentlyViewedHelper: RecentlyViewedHelper?,
        areaUnitConstrainsts: BaseFilterConstraints,
        isLeadsOnListingCardEnabled: Boolean,
        isWhatsAppEnabled: Boolean,
        rangeGenerator: RangeGeneratorBase?,
        stringResourceFormatter: BaseStringResourceFormatter,
        fromFragmentName: String?
    ): ListingAdapter {
        return ListingAdapter(
            activity,
            mapBoxStaticImageGenerator,
            currencyRepository,
            areaRepository,
            listingItems,
            onClickListener,
            propertySearchQueryModel,
            recentlyViewedHelper,
            areaUnitConstrainsts,
            isLeadsOnListingCardEnabled,
            isWhatsAppEnabled,
            false,
            rangeGenerator,
            stringResourceFormatter,
            fromFragmentName
        )
    }

    /**
     * Skipped while detached. The snackbar is anchored to pullToRefresh at the top of the screen.
     */
    fun showSnack(string: String?, duration: Int) {
        if (isAdded && context != null) {
            AppAlerts.showSnackBarWithoutAction(pullToRefresh, requireContext(), string, duration, Gravity.TOP)
        }
    }

    override fun getViewModel(): Class<VM> {
        // An unchecked cast: the class handed back is always the base view model class, whatever
        // VM is.
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }

     open fun launchMapActivity(){
    }

     open fun showFavoriteSnackBar() {
    }

     open fun showRemoveFavoriteSnackBar(info: PropertyInfo?, propertyId: String, position: Int) {

    }

    open fun onFilterOpened() {
    }

    open fun onClassificationFilterChanged(b: Boolean, switchType: String) {
    }

    open fun openClassificationFilterBottomSheet() {

    }

     /**
      * Called both by the story prompt and by story clicks in the list. The base version does
      * nothing.
      */
     open fun openStoryActivity(Position: Int) {
    }

     open fun openPhoneScreen(propertyInfo: PropertyInfo, metricEntityEnum: MetricEntityEnum) {
    }

     open fun onPhoneClicked(
        propertyInfo: PropertyInfo?,
        propertySearchQueryModel1: PropertySearchQueryModel?,
        pageNameSTR: PageNamesEnum?
    ) {

    }

     open fun onPhoneViewed(info: PropertyInfo?, model: PropertySearchQueryModel?, pageName: PageNamesEnum?) {

    }

     open fun onAlertSelected() {

    }

        override fun isToNotUseViewBinding(): Boolean {
            return true
        }

        /**
         * Unlike the public openFilter, this keeps the chip's filter on the activity as
         * openedQuickFilter, and it does not hide the error view.
         */
        private fun openFilter(view: View?, filter: QuickFilter?) {
            if (activity is FilterSearchActivity<*>) {
                val filterSearchActivity = activity as FilterSearchActivity<*>?
                filterSearchActivity!!.openedQuickFilter = filter
            }
                if (viewModel.propertySearchQueryModel.getValue() != null) {
                if (getActivity() != null && (getActivity() as BaseActivity<*, *>?)?.isAlreadyInteracted(
                        view
                    ) == true
                ) {
                    if (getActivity() is FilterSearchActivity<*>) {
                        (getActivity() as FilterSearchActivity<*>).replaceFragment(
                            getFilterFragment(),
                            getString(R.string.STR_FILTERS),
                            true,
                            true
                        )
                    }
                }
                showHideFilterButtons()
                onFilterOpened()
            }
        }

         open fun updateSaveText() {
        }

         open fun updateTitle() {
        }

         open fun onUserLoggedIn() {

        }

         /**
          * Called by onPropertyFavoriteClicked with the list position first and ACTION_FAVOURITE
          * second. The base version does nothing.
          */
         open fun startLoginFlow(propertiesAdsId: Int, position: Int) {
        }

         open fun logQuickFilterClickedEvent(pageSection: String) {

    }

    open fun logQuickFilterResetFromBottomSheetEvent(pageSection: String) {
    }

    /**
     * Area and price applies call this twice, once for the minimum and once for the maximum.
     */
    open fun logQuickFilterApplyEvent(filterName: String, apply: String?) {

    }

     open fun logLocationSelectionOpenEvent() {
    }

     open fun logLocationSelectionEvent() {
    }

     open fun logAllFiltersClickEvent() {

    }

     open fun logClearAllFilterEvent() {

    }

     open fun logOnAgencySelectedEvent(agencies: List<Agency>?, gaDataLayerEnum: GADataLayerEnums?) {
    }

     open fun onQuickFilterBottomSheetShow(quickFilterEnum: QuickFilterEnum) {
    }

     open fun onQuickFilterBottomSheetTileSelected(
        selectedValue: String?,
        quickFilterEnum: QuickFilterEnum
    ) {

    }

     open fun onQuickFilterBottomSheetUnitChanged(
        selectedUnit: String?,
        quickFilterEnum: QuickFilterEnum
    ) {

    }

     open fun onQuickFilterBottomSheetResetValue(quickFilterEnum: QuickFilterEnum) {

    }

     open fun onQuickFilterBottomSheetDismiss(quickFilterEnum: QuickFilterEnum) {
    }

     open fun onQuickFilterBottomSheetItemSelected(
        quickFilterEnum: QuickFilterEnum,
        selectedValues: String
    ) {


    }

    override fun onPopularAreaItemDataChanged(areaRangeItemMap: HashMap<String?, ArrayList<PopularAreaRangeItem?>?>?) {

    }

    open fun onViewedContactedBadgeClicked(
        propertyInfo: PropertyInfo,
        displayDate: String,
        position: Int
    ) {
    }

    /**
     * Called before a detail screen opens from a listing tap, with the row index, the property and
     * the current query.
     */
    open fun onPropertyClicked(
        position: Int,
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    open fun onSwipeEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        fatCardVariant: String,
        imagePosition: Int
    ) {
    }

    open fun logLastImageSwipe(
        propertyInfo: PropertyInfo,
        imagePosition: Int,
        position: Int
    ) {




    }

    open fun logMorePhotos(
        propertyInfo: PropertyInfo,
        imagePosition: Int,
        position: Int
    ) {


    }

    open fun onSortBottomSheetOpened() {
    }

     open fun onEmailAlreadyExist(email: String?) {
    }

    /**
     * The class getters below let subclasses open their own subclasses of the add-location,
     * add-agency, detail and send-email screens.
     */
    open fun getAddLocationClassName(): Class<out AddLocationActivity<*>>? {
        return AddLocationActivity::class.java
    }

    open fun getAddAgencyClass(): Class<out AddAgencyActivity> {
        return AddAgencyActivity::class.java

    }

     open fun getPropertyDetailClass(): Class<out PropertyDetailsActivity<*>>? {
        return com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity::class.java
    }

     open fun getPropertyDetailRevision2Class(): Class<out PropertyDetailActivityRevision2<*>>? {
        return com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2::class.java
    }

     open fun getSendEmailClassName(): Class<out SendEmailActivity<*>>? {
        return com.talrinia.browselisting.ui.SendEmailActivity::class.java
    }
}
