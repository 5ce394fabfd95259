package com.talrinia.browselisting.listing.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.OnSliderBottomSheetCallback
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.bottomsheet.AreaSliderBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.SelectionBottomSheet
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.FirstRunWizardController
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.phoenix.PullToRefreshView

open class SearchResultFragment<VM : SearchResultsViewModelBase?>() :
    BaseFragment<VM, ViewDataBinding?>(), QuickFilterEventsListener,
    OnLoadPopularAreaItemData, UpdateUICallback {
    private var recyclerSearchResults: RecyclerView? = null
    private var pullToRefresh: PullToRefreshView? = null
    private var progressBarLoading: View? = null
    private var isShowProgressBar = true
    private var parentLayout: View? = null
    private var errorImage: ImageView? = null
    private var saveTextTb: TextView? = null

    private var searchResultEventCallback: SearchResultEventCallback? = null
    private var listingAdapter: ListingAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null


    fun onApiRequestFailure() {

            viewModel!!.dataReceived = false
            // Item count above 1 means results are already on screen, so a failed request (for
            // example loading a later page) only shows a snackbar and keeps the list. With the
            // adapter null the count falls back to -1, and with isToClearLastLoadedContent set the
            // old results are being replaced; both cases swap the list for the full error view.
            if (listingAdapter?.getItemCount() ?: -1 > 1 && !viewModel!!.isToClearLastLoadedContent) {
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
            // Resets the endless scroll listener after a failure so a later scroll can request the
            // same page again.
            scrollListener?.resetState()
            pullToRefresh?.setRefreshing(false)
            progressBarLoading?.visibility = View.GONE
            isViewShimmer(false)
            isViewHeaderShimmer(false)
            hideProgress()

    }


    override fun onBedsFilterUpdated(synchronizedBeds: List<String>): String {
        if (synchronizedBeds.size == 1) {
            // A single value with "+" (such as "7+") has no exact count, so 8 is passed to pick
            // the plural form. Otherwise the value must parse as an integer, or toInt throws
            // NumberFormatException.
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

    override fun onBathsFilterUpdated(synchronizedBaths: List<String>): String {
        if (synchronizedBaths.size == 1) {
            // Same rule as beds, except a "+" value uses 6 for the plural form. A single value
            // without "+" must be numeric.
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

    open fun onAreaQuickFilterSelected() {
        logQuickFilterClickedEvent(resources.getString(R.string.new_lbl_quick_filter_area))
        // The area sheet edits the current search query, so nothing opens while no query exists.
        // The click is still logged before this check.
        if (viewModel!!.propertySearchQueryModel == null) return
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
            // Setting MATCH_PARENT height together with skipCollapsed stops the sheet from resting
            // in a half-height state; the drag goes straight from expanded to hidden.
            bottomSheet.layoutParams!!.height = WindowManager.LayoutParams.MATCH_PARENT
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.skipCollapsed = true
        }

        areaRangeSheet.show()

    }
    open fun onBedBathQuickFilterSelected(isBedFilter: Boolean) {

        logQuickFilterClickedEvent(if (isBedFilter) resources.getString(R.string.beds_filter_event) else resources.getString(R.string.baths_filter_event))
        // The sheet below needs requireContext, which throws once the fragment is detached, so it
        // returns here first. The click event is logged even then.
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
     * The context passed in is ignored and requireContext() is handed to super instead. Any
     * exception here, including from that call, is swallowed, so searchResultEventCallback can
     * stay null; callers must treat it as optional.
     */
    override fun onAttach(context: Context) {
        try {
            super.onAttach(requireContext())

            // The host gets the callbacks only if it implements SearchResultEventCallback.
            // Otherwise the field keeps its previous value.
            if (context is SearchResultEventCallback) {
                searchResultEventCallback = context
            }
        } catch (e: Exception) {
        }
    }

    fun onDataReceived() {
            viewModel!!.dataReceived = true
            errorViewHelper?.setErrorViewVisibility(View.GONE)
            recyclerSearchResults?.setVisibility(View.VISIBLE)
            pullToRefresh?.setRefreshing(false)
            pullToRefresh?.visibility = View.VISIBLE
            progressBarLoading?.visibility = View.GONE
            isViewShimmer(false)
            isViewHeaderShimmer(false)
            hideProgress()
            updateFiltersChipsVisibility()

            // Starts the first-run guide only when results were opened directly or the
            // "firstRunTrigger" flag is set, so an ordinary reload does not show it again.
            if (viewModel!!.isToOpenResultScreen || viewModel!!.getFirstRunTriggered("firstRunTrigger")) {
                triggerTapTargetView()
            }
    }
    fun onFirstPageLoad() {
            errorViewHelper?.setErrorViewVisibility(View.GONE)
            val activity = activity
            // Reading resources on a fragment that is not added would throw, so the check guards
            // both visibility branches.
            if (activity != null && isAdded) {
                // When shimmer placeholders are configured, the plain progress bar is always
                // hidden so the two loading indicators never show together.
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
        propertyInfo?.let {
            if (isFavoriteAction) {
                viewModel!!.postOnFavouriteProperty(it)
                showFavoriteSnackBar()
            } else {
                viewModel!!.postOnUnFavouriteProperty(it)
                // The external ID is read before the snackbar is built so the snackbar can undo
                // the removal. totalCount is passed along with it.
                val propertyId = propertyInfo.getExternalID()
                showRemoveFavoriteSnackBar(propertyInfo, propertyId, totalCount)
            }
        }
    }

    override fun onFocusPressed(FOCUS_TYPE: String?) {
        val activity = activity ?: return
        // The guide steps chain together: finishing the filter and save step passes
        // FAVORITE_VIEW_TAG and this fragment as listener, which leads back here for the favourite
        // step. That step passes no follow-up tag, so the chain ends there.
        if (FOCUS_TYPE == FirstRunWizardEnum.FILTER_AND_SAVE_VIEW_TAG.value) {
            val wizardController = FirstRunWizardController()
            wizardController.showGuideView(
                null, getActivity(), saveTextTb,
                viewModel!!.saveSearchStrings, 2, 2,
                this, FirstRunWizardEnum.FAVORITE_VIEW_TAG.value, null, 500
            )
        } else if (FOCUS_TYPE == FirstRunWizardEnum.FAVORITE_VIEW_TAG.value) {
            val wizardController = FirstRunWizardController()
            wizardController.showGuideView(
                null, this,
                activity.findViewById(R.id.favourite_cb), viewModel!!.favoriteStrings,
                2, 2, null, null, null, 300
            )
        }
    }

    open fun onLocationQuickFilterSelected() {
        if (this.viewModel!!.propertySearchQueryModel == null) return
        // Without a pinned map location the user picks locations by list. A null location list
        // becomes an empty ArrayList so the cast cannot fail, and 112 is the request code used for
        // the result.
        if (!viewModel!!.propertySearchQueryModel!!.hasPinMapLocation()) {
            //  show add location
            AddLocationActivity.open(this, false, true, null,
                viewModel!!.propertySearchQueryModel, viewModel!!.propertySearchQueryModel!!.selectedCity,
                (viewModel!!.propertySearchQueryModel!!.locationList
                    ?: ArrayList<LocationInfo>()) as ArrayList<LocationInfo>, 112, false,
                "bottom_to_top", viewModel!!.propertySearchQueryModel!!.excludedLocationsList as ArrayList<LocationInfo>?,
                viewModel!!.propertySearchQueryModel!!.excludedLocationsList?.size ?: 0 > 0, true, addLocationClassName,
                AddLocationActivity.LocationTypeEnum.getAllLocationTypeList(), "", "search_result", false)
        } else {
            // open map
            launchMapActivity()
        }
    }

    open fun onManageAlertClicked() {
        manageAlert()
    }

    fun onNoDataReceived() {

        val activity = activity

        progressBarLoading?.visibility = View.GONE
        pullToRefresh?.setRefreshing(false)
        isViewShimmer(false)
        hideProgress()
        isViewHeaderShimmer(false)
        viewModel!!.dataReceived = false
        viewModel!!.isNoResultFound = true
        // The adapter is cleared with an empty list before the recycler is hidden, so stale
        // results cannot reappear when the list becomes visible again.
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
            // Resizes the error image to 75sdp square with FIT_XY for the no-results state. This
            // changes the shared error view's image, and nothing here resets it.
            it.layoutParams?.height = resources.getDimension(R.dimen._75sdp).toInt()
            it.layoutParams?.width = resources.getDimension(R.dimen._75sdp).toInt()
            it.scaleType = ImageView.ScaleType.FIT_XY
        }

        parentLayout?.visibility = View.VISIBLE

        pullToRefresh?.visibility = View.GONE

        context?.let {
            viewModel!!.setActionBarTitle(viewModel!!.propertyText, context);
        }

        val filterFragmentPresent = activity as? FilterSearchActivity
        // The no-data event is logged only while the filter fragment is not on top. The count and
        // query checks make sure it records a real empty search.
        if (filterFragmentPresent != null && !filterFragmentPresent.isFilterFragmentOnTop) {
            if (viewModel!!.currentPropertiesCount == 0 && viewModel!!.isNoResultFound) {
                if (viewModel!!.propertySearchQueryModel != null) viewModel!!.logNoDataReceivedEvent()
            }
        }
    }


    interface SearchResultEventCallback {
        fun handleAction()
        fun openAlertDialog()
        fun openLoginScreen()
        fun setTitle(title: String?)
    }
}
