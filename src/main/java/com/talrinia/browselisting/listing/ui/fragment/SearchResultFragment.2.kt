package com.talrinia.browselisting.listing.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.event.PropertyViewedContactedEvent
import com.talrinia.browselisting.listing.enums.ListingItemEnum
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.OnRentalFrequencyBottomSheetCallback
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.StringItemModel
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.bottomsheet.AreaSliderBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.PriceSliderBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertySortBottomSheet
import com.talrinia.browselisting.listing.ui.bottomsheet.RentalFrequencyBottomSheet
import com.talrinia.browselisting.listing.ui.dialog.PropertySortDialog
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yalantis.phoenix.PullToRefreshView

open class SearchResultFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), QuickFilterEventsListener,
    OnLoadPopularAreaItemData, UpdateUICallback {
    protected var listingAdapter: ListingAdapter? = null
    private var recyclerSearchResults: RecyclerView? = null
    private var quickFiltersList: RecyclerView? = null
    private var pullToRefresh: PullToRefreshView? = null
    private var progressBarLoading: View? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    private var isLoading = false

    private var lastCount = 0

    private fun initializeStoryViewTapTarget() {
        // The tap target is wired up only when the remote flag is on and the current tap-target
        // value is false. The observer then shows the prompt at most once per wizard tag, and only
        // while adapter data exists.
        if (viewModel.firebaseRemoteConfig().getBoolean("enable_story_ads_tap_target") &&
            !viewModel.isShowTapTarget().h()
        ) {
            viewModel.isShowTapTarget().observe(viewLifecycleOwner) { isShow ->
                if (isShow) {
                    if (!viewModel.isFirstRunWizardShown(FirstRunWizardEnum.STORY_AD_VIEW_TAG.value)) {
                        if (listingAdapter?.getData() != null) {
                            recyclerSearchResults?.let {
                                listingAdapter?.getData()?.size?.let { listSize ->
                                    showStoryAdsTapPrompt(
                                        viewModel.getStoryAdsModel().getStoryAdsPosition(listSize),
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
     * When the activity is not a FilterSearchActivity, this returns false.
     */
    private fun isFilterOnTop(): Boolean {
        return (activity as? FilterSearchActivity)?.isFilterFragmentOnTop ?: false
    }

    private fun isShowSaveButton(): Boolean {
        // The save button needs the managing-user resource, no excluded locations, and a query
        // model that reports no pin-map location. A null query model yields false.
        return (resources.getBoolean(R.bool.is_managing_user_user) && viewModel.excludedLocationsCount() <= 0 && viewModel.getPropertySearchQueryModel()?.hasPinMapLocation() == false)
    }


    private fun observeMultiViewPageRequest(list: List<PropertyInfo>?) {
        if (!list.isNullOrEmpty()) {
            // When the view model asks to replace rather than append, the endless scroll counter
            // is reset first. Otherwise its stored total would exceed the new, shorter list and
            // further pages would not load.
            if (viewModel.isToClearLastLoadedContent()) {
                scrollListener?.resetPreviousTotal()
            }

            // The adapter is created lazily on the first non-empty page, because addData needs an
            // adapter to exist.
            if (listingAdapter == null) {
                setListingAdapter()
            }
            listingAdapter?.addData(
                list,
                viewModel.isToClearLastLoadedContent(),
                recyclerSearchResults
            )
            Logger.e("STORIES", "CLEAR DATA CALLED")
            // The "continue last search" row is inserted at index 0 only when both the remote flag
            // and the view model flag are true. It is inserted after addData, so a clearing
            // addData cannot remove it.
            if (viewModel.firebaseRemoteConfig().getBoolean("is_land_on_last_search_on_home_enabled") && viewModel.isLandingOnLastSearchEnabled) {
                listingAdapter?.addDataAtPosition(
                    0,
                    StringItemModel(ListingItemEnum.TYPE_ITEM_CONTINUE_LAST_SEARCH, "111"),
                    true
                )
            }

            // Story ads are placed only when the content was just cleared, the build resource
            // enables stories, and there is at least one story item. Their position is derived
            // from the current adapter size, so this has to run after addData and the position 0
            // insert.
            if ((viewModel.isToClearLastLoadedContent()
                        && resources.getBoolean(R.bool.is_stories_on_search_result_enabled))
                && viewModel.getStoryAdsModel()
                    .getPropertyInfoList().size > 0
            ) {
                listingAdapter?.getData()?.size?.let { listSize ->
                    val storyAdsPosition = viewModel.getStoryAdsModel().getStoryAdsPosition(listSize)
                    listingAdapter?.updateDataAtPosition(
                        storyAdsPosition,
                        viewModel.getStoryAdsModel()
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
            try {
                // The copied tail from lastCount to the end is never used. An exception is caught
                // and printed, so a list shorter than lastCount cannot abort the rest of this
                // update.
                ArrayList(list.subList(lastCount, list.size))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (activity as? FilterSearchActivity)?.pushImpressionPagewise(
                viewModel.getPropertySearchQueryModel(), list
            )
            // lastCount records how many items the last non-empty page had, so the next page can
            // be sliced from that index. isLoading is cleared only here, so an empty or null list
            // leaves it as it was.
            lastCount = list.size
            isLoading = false
        }
        // The last search is saved only when the filter screen is not on top, more than two
        // results came back, and no saved search is selected. Because of the list.size > 2 check,
        // one or two results are never stored as a recent search.
        if ((activity as? FilterSearchActivity)?.isFilterFragmentOnTop == false && !list.isNullOrEmpty() && list.size > 2 && !viewModel.isSavedSearchSelected()) {
            viewModel.saveLastSearch(
                Configuration.RECENT_LOCATIONS_LIMIT,
                true,
                false,
                false
            )
        }
    }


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
                        // The price is reset whenever the rental frequency is applied, because a
                        // price range picked for one frequency does not carry over to another.
                        logQuickFilterApplyEvent(getString(R.string.rental_frequency_event), value)
                        viewModel.resetPriceOnRentalFrequencyChanged()
                    }

                }
            ).show()
        }
    }

    private fun handleUnFavoriteEvent(
        e: PropertyUnFavoriteEvent
    ) {
        // The list is scanned only when the LiveData holds a value and the second list has at
        // least one item. A null second list maps to -1 and skips the scan.
        if (viewModel.getPropertyInfoList().value != null
            && (viewModel.getPropertyInfoList_2()?.size ?: -1) > 0
        ) {
            viewModel.getPropertyInfoList_2()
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

    private fun handleViewedContactedEvent(
        e: PropertyViewedContactedEvent
    ) {
        if ((viewModel.getPropertyInfoList_2()?.size ?: -1) > 0) {
            viewModel.getPropertyInfoList_2()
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

    companion object {
        private fun expandAreaSheet(
            areaSliderBottomSheet: AreaSliderBottomSheet,
            dialog: DialogInterface
        ) {
            // Both sheet helpers force the sheet fully expanded once its view is found. If the
            // view is missing, nothing happens.
            val bottomSheet = areaSliderBottomSheet.findViewById<FrameLayout>(com.talrinia.browselisting.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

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
                // In both branches the parent id falls back to 1 when the result holds 0 or a
                // negative value. A missing key reads as 0, so it also falls back to 1. A null
                // type clears the property type.
                fragment.viewModel.getPropertySearchQueryModel()?.typeParentId =
                    if (parentId > 0) parentId else 1
                fragment.viewModel.getPropertySearchQueryModel()?.propertyType =
                    propertyTypeInfo
            } else {
                fragment.viewModel.getPropertySearchQueryModel()?.typeParentId =
                    if (parentId > 0) parentId else 1
                fragment.viewModel.getPropertySearchQueryModel()?.propertyType = null

            }
            // The query model is re-posted so observers react to the changed type. The analytics
            // event is logged only when a type was chosen.
            fragment.viewModel.propertySearchQueryModel.o(
                fragment.viewModel.getPropertySearchQueryModel()
            )
            propertyTypeInfo?.let {
                fragment.logQuickFilterApplyEvent(
                    fragment.resources.getString(R.string.property_type_filter_event),
                    propertyTypeInfo.getTitle(
                        LanguageEnum.fromString(fragment.viewModel.getPreferenceHandler().language)!!
                    )
                )
            }
            // Quick filter chips are refreshed only once their list view exists.
            fragment.quickFiltersList?.let {
                fragment.updateQuickFilterState()
            }
        }

        private fun onSortBottomSheetDismiss(
            propertySortBottomSheet: PropertySortBottomSheet,
            fragment: SearchResultFragment<*>,
            dialog: DialogInterface,
        ) {
            // selectedPosition of -1 means no choice was made, so a dismiss without a selection
            // does not re-run the sort.
            if (propertySortBottomSheet.selectedPosition != -1) {
                fragment.onSortBottomSheetSelectionChanged()
            }
        }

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

}
