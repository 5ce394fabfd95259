package com.talrinia.browselisting.listing.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.OnPurposeBottomSheetCallback
import com.talrinia.browselisting.listing.interfaces.OnSliderBottomSheetCallback
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.bottomsheet.PriceSliderBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.PurposeBottomSheet
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.yalantis.phoenix.PullToRefreshView
import java.util.ArrayList

/**
 * Base fragment for search results. It turns quick-filter chip clicks and chip removals into
 * changes on the view model's property search query model, and maps view model events to progress,
 * snackbar and error-view states.
 */
open class SearchResultFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    QuickFilterEventsListener, OnLoadPopularAreaItemData, UpdateUICallback {

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    private var isResume: Boolean = false
    private var parentLayout: View? = null
    private var pullToRefresh: PullToRefreshView? = null
    private var listingAdapter: ListingAdapter? = null

    private var recyclerSearchResults: RecyclerView? = null
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var mShimmerHeaderContainer: ShimmerFrameLayout? = null

    override fun onQuickFilterChipClicked(filter: QuickFilter?, view: View?) {
        // A click is ignored only when the search query model is still null and the resource flag
        // is_quick_filter_chips_click_enabled is true. Until a query model exists, that flag
        // blocks chip clicks instead of allowing them. Nothing happens while the fragment has no
        // context.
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

                QuickFilterEnum.FILTER_BEDS -> {
                    onBedBathQuickFilterSelected(true)
                }

                QuickFilterEnum.FILTER_BATHS -> {
                    onBedBathQuickFilterSelected(false)
                }

                // Tapping an included-location chip and tapping an excluded-location chip open the
                // same location filter.
                QuickFilterEnum.FILTER_LOCATION, QuickFilterEnum.FILTER_LOCATION_EXCLUDED -> {
                    onLocationQuickFilterSelected()
                }


                QuickFilterEnum.FILTER_AREA -> {
                    onAreaQuickFilterSelected()
                }

                QuickFilterEnum.FILTER_PROPERTY_TYPE -> {
                    onPropertyTypeQuickFilterSelected()
                }

                QuickFilterEnum.FILTER_AGENCY -> {
                    // The agency filter needs the chip's view, so a null view makes the click do
                    // nothing.
                    view?.let {
                        onAgencyQuickFilterClicked(
                            it
                        )
                    }
                }

                QuickFilterEnum.SMART_FILTER_SEARCH -> {
                    openFilter(view, filter)
                }

                QuickFilterEnum.FILTER_CLASSIFICATION -> {
                    openClassificationFilterBottomSheet()
                }

                else -> {

                }
            }
        }
    }

    override fun onQuickFilterRemoved(filter: QuickFilter?) {
        // Each branch changes the query model in place and then pushes it back through
        // updatePropertySearchQueryModel. A change that skips that call is not published. If the
        // model is null, the safe calls skip the change but the update still runs with null.
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        when (filter?.quickFilterEnum) {
            QuickFilterEnum.FILTER_LOCATION -> {
                // The cast assumes a location chip always carries a LocationInfo as its selected
                // value. Any other type throws ClassCastException. Removal relies on LocationInfo
                // equality, and a value that is not in the list leaves it unchanged.
                val item = filter.getSelectedValue() as LocationInfo
                propertySearchQueryModel?.locationList?.remove(item)
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)

            }

            QuickFilterEnum.FILTER_AREA -> {
                // A bound of zero on both ends stands for no area limit. Price below is cleared
                // the same way.
                propertySearchQueryModel?.areaMax = 0.0
                propertySearchQueryModel?.areaMin = 0.0
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_PRICE -> {
                propertySearchQueryModel?.priceMin = 0
                propertySearchQueryModel?.priceMax = 0
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }


            QuickFilterEnum.FILTER_BEDS -> {
                // The list is replaced with a new empty one rather than cleared, so any other
                // holder of the old list keeps its entries.
                propertySearchQueryModel?.beds = ArrayList<String>()
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_BATHS -> {
                propertySearchQueryModel?.baths = ArrayList<String>()
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_PROPERTY_TYPE -> {
                propertySearchQueryModel?.propertyType = null
                // Clearing the property type also puts the parent type id back to 1, the value
                // used when no type is chosen.
                propertySearchQueryModel?.typeParentId = 1
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.SMART_FILTER_SEARCH -> {
                val item = filter.getSelectedValue() as String
                propertySearchQueryModel?.keywords?.remove(item)
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }

            QuickFilterEnum.FILTER_CLASSIFICATION -> {
                val item = filter.getSelectedValue() as String
                // Classification chips are told apart by their localized label text. A chip whose
                // label matches none of the three strings changes no flag, but the model is still
                // pushed.
                when (item) {
                    getString(R.string.lbl_quick_chip_verified_ads) -> propertySearchQueryModel?.verifiedEnabled =
                        false

                    getString(R.string.lbl_quick_chip_video_ads) -> propertySearchQueryModel?.videoAdsEnabled =
                        false

                    getString(R.string.lbl_quick_chip_image_ads) -> propertySearchQueryModel?.adsWithImagesFilterEnabled =
                        false
                }
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
            }
            QuickFilterEnum.FILTER_LOCATION_EXCLUDED -> {
                val item = filter.getSelectedValue() as LocationInfo
                propertySearchQueryModel?.excludedLocationsList?.remove(item)
                viewModel.updatePropertySearchQueryModel(propertySearchQueryModel)
                // Only removing an excluded location refreshes the action bar title, since the
                // title depends on the excluded locations.
                viewModel.setActionBarTitle(viewModel.propertyText, context)
            }
            QuickFilterEnum.FILTER_AGENCY -> {
                // An agency chip may have no selected value. In that case it is skipped entirely
                // and no update is pushed.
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

    protected fun onPropertyFavoriteClicked(propertyId: String, isFavorite: Boolean?, position: Int) {
        // Login is required only when there is no user id and the resource flag does not allow
        // favourites without login. 110 is passed with the position to the login flow, along with
        // the item position.
        if (viewModel.getUserManager().getUserId() == null && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            // unauthenticated user
            startLoginFlow(position, 110)
        } else {
            performPropertyFavoriteAction(isFavorite, position)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, eventId: Int, data: Any?) {
        super.onObserve(event, eventId, data)
        // Events that arrive after the fragment is detached are dropped, because the handlers
        // touch views and resources.
        if (isAdded) {
            // The eventId tells the calling API apart. 1 and 2 share the same no-internet
            // handling, 3 adds the already-exists case, and 32 and 33 only show snackbars. Id 20
            // is accepted but does nothing.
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

                            // A full-screen error view replaces the list only when the adapter
                            // holds at most one item, meaning no real results. Otherwise the
                            // loaded results stay visible and only a snackbar appears.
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
                            // Resetting the endless scroll state lets the failed page be requested
                            // again on the next scroll. Refresh and progress are stopped so the UI
                            // does not stay stuck loading.
                            scrollListener?.resetState()
                            pullToRefresh?.setRefreshing(false)
                            hideProgress()

                        }
                    }
                }
                2 -> {
                    when (event) {
                        ViewModelEventsEnum.ON_API_CALL_START -> showProgress()
                        ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()
                        // With id 2, a failure with no data shows nothing at all.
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
                    }
                }

                3 -> {
                    when (event) {
                        ViewModelEventsEnum.ON_API_CALL_START -> showProgress()
                        ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()

                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                            // Progress is hidden here as well, because ON_API_CALL_STOP may not
                            // follow a failure for this request.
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
                    }
                }

                20 -> {
                    when (event) {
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
                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Stopping and hiding both shimmer placeholders on pause, then showing the heading, means
        // the screen does not come back stuck in its loading look.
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
            // The bottom sheet only reports events back. The purpose is applied to the query by
            // the sheet itself through the view model it is given.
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
                        // The minimum and maximum are logged as two separate analytics events.
                        logQuickFilterApplyEvent(resources.getString(R.string.price_filter_event), valueMin)
                        logQuickFilterApplyEvent(resources.getString(R.string.price_max_filter_event), valueMax)
                    }

                })
            priceBottomSheet.let { sheet ->
                sheet.setOnShowListener { onPriceSheetShown(sheet, it) }
                sheet.show()
            }
        }
    }

    fun onPropertyTypeQuickFilterSelected() {
        logQuickFilterClickedEvent(resources.getString(R.string.property_type_filter_event))
        context?.let {
            // The view model holds one shared bottom sheet instance. Its arguments are overwritten
            // on every open, so it starts from the current property type and parent id.
            val sheet = (viewModel as SearchResultsViewModelBase).propertyTypeBottomSheet
            val bundle = Bundle()
            bundle.putParcelable(
                "property_type_info",
                (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.propertyType
            )
            (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.let { model ->
                bundle.putInt(
                    "property_type_parent_id",
                    model.typeParentId
                )
            }
            sheet.arguments = bundle
            sheet.show(parentFragmentManager, "PropertyTypeBottomSheet")
            // The result listener is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. Setting it again on each open replaces the previous listener for the same
            // key.
            parentFragmentManager.setFragmentResultListener(
                "property_type_info_result",
                viewLifecycleOwner
            ) { key, result ->
                onPropertyTypeResultReceived(key, result)
            }

        }
    }


}
