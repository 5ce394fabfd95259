package com.talrinia.browselisting.listing.ui.fragment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity
import com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.ListingContactResponseModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.FirstRunWizardController
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.NonPredictiveAnimLayoutManager
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.yalantis.phoenix.PullToRefreshView

open class SearchResultFragment<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(),
    QuickFilterEventsListener, OnLoadPopularAreaItemData,
    UpdateUICallback {

    companion object {

        fun getTAG(): String = TAG
    }

    private var viewFilterAndSort: View? = null
    var isStoriesLoading = false
    protected var listingAdapter: ListingAdapter? = null
    private var recyclerSearchResults: RecyclerView? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var pullToRefresh: PullToRefreshView? = null
    /**
     * One ListingRow instance is shared with the adapter, so position lookups here match the
     * adapter's data.
     */
    private val listingItems = ListingRow()

    @SuppressLint("ClickableViewAccessibility")
    open fun triggerTapTargetView() {
        // The guide views need a host activity, so nothing runs once the fragment is detached.
        activity ?: return
        // The wizard is shown at most once. It needs the remote flag and received data, and it
        // stays hidden while the filter fragment is on top.
        if (!viewModel.isFirstRunWizardShown(FirstRunWizardEnum.SEARCH_RESULT_SCREEN_WIZARD.value)) {
            if (viewModel.firebaseRemoteConfig()
                    .l("show_onboarding") && viewModel.isDataReceived()
            ) {
                // A null result from the safe cast (a host that is not a FilterSearchActivity) is
                // not equal to false, so no wizard is shown there.
                if((activity as? FilterSearchActivity)?.isFilterFragmentOnTop == false) {
                    // The trigger flag is cleared before the guide is shown.
                    viewModel.isFirstRunTriggered("firstRunTrigger", false)
                FirstRunWizardController().showGuideView(
                        viewModel,
                        this,
                        viewFilterAndSort,
                        viewModel.filtersStrings,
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
     * The view must sit in a ConstraintLayout. Any other LayoutParams makes the cast throw, and
     * the exception is logged instead of crashing. A null view is ignored.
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
                // The params are assigned back so the view requests a new layout with the changed
                // margins.
                view.layoutParams = layoutParamsView
            }
        } catch (ex: Exception) {
            Logger.logCrashlyticsException(ex)
        }
    }

    open fun updatePropertyListing(fragmentTag: String?, eventKey: String?) {
        // Nothing reloads unless both arguments are non-null. Their values are not used further
        // here.
        if (fragmentTag != null && eventKey != null) {
            reInitiateRequest()
            // Ads are rebuilt and loaded only when the flavor's is_ads_enabled resource is true.
            if(resources.getBoolean(R.bool.is_ads_enabled)) {
                viewModel.createCustomAd(context)
                viewModel.loadAds()
            }
        }

    }

    open fun updatePropertyViewedStatus(propertyInfo: PropertyInfo) {
        val propertyViewedStatusEnum =
            viewModel.getPropertyViewedStatus(propertyInfo.externalID)
        // The status is written onto the passed object before the lookup, so the list entry is
        // updated as well when the two are the same instance.
        propertyInfo.propertyViewedStatusEnum = propertyViewedStatusEnum
        // indexOf depends on PropertyInfo equality, so the instance must be equal to the one kept
        // in listingItems. A result of -1 means the card is not in this list, and the adapter is
        // left alone.
        val pos = listingItems.listingData.indexOf(propertyInfo)
        if (pos > -1)
            listingAdapter?.updateDataAtPosition(pos, propertyInfo)
    }

    private fun setListingAdapter() {
        listingAdapter = getListingAdapter(
            activity = activity,
            mapBoxStaticImageGenerator = viewModel.getMapBoxStaticImageGenerator(),
            currencyRepository = viewModel.getCurrencyRepository(),
            areaRepository = viewModel.getAreaRepository(),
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
                    // Acts only when the host is a BaseActivity and isAlreadyInteracted returns
                    // true for this card's root view. Any other host ignores the tap.
                    if (activity != null && (activity as? BaseActivity<*, *>)?.isAlreadyInteracted(rootView) == true) {
                        // The click is reported only when a search query model exists. Navigation
                        // below goes ahead either way and passes the possibly null model on.
                        viewModel.getPropertySearchQueryModel()?.let {
                            onPropertyClicked(
                                id,
                                propertyInfo,
                                it
                            )
                        }
                        // A resource flag picks the detail screen. The revision-2 screen takes a
                        // parsed UI model, and the older screen takes the raw PropertyInfo.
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
                                30000,
                                id,
                                false,
                                viewModel.getPropertySearchQueryModel(),
                                propertyDetailRevision2Class
                            )
                        } else {
                            PropertyDetailsActivity.openActivityForResult(
                                (activity) as BaseActivity<*, *>,
                                propertyInfo,
                                ivThumb,
                                requestCode = 30000,
                                position = id,
                                isFromRecentSearch = false,
                                propertySearchQueryModel = viewModel.getPropertySearchQueryModel(),
                                clazz = propertyDetailClass,
                                fromFragmentTag = SearchResultFragment::class.java.simpleName
                            )
                        }
                    }
                }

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
                        // The leads-button path always opens the older detail screen, whatever
                        // value the revision-2 flag has.
                        PropertyDetailsActivity.openActivityForResult(
                            (activity) as BaseActivity<*, *>,
                            propertyInfo,
                            ivThumb,
                            requestCode = 30000,
                            position = id,
                            isFromRecentSearch = false,
                            propertySearchQueryModel = viewModel.getPropertySearchQueryModel(),
                            clazz = propertyDetailClass,
                            fromFragmentTag = SearchResultFragment::class.java.simpleName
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

                override fun loadMoreStoryProperties(isScrolledDown: Boolean) {
                    // Returns early while a stories page is already being fetched or the last page
                    // was reached, so scroll callbacks that come fast do not send duplicate
                    // requests. The caller must reset isStoriesLoading once the request finishes.
                    if (isStoriesLoading || viewModel.isLastPageStories) return
                    isStoriesLoading = true

                    // Tells the view model to append the next page instead of replacing the
                    // stories already shown.
                    viewModel.setToClearStoriesData(false)
                    viewModel.processStoriesRequest(
                        isStoryAdSearchResultEnabled = resources.getBoolean(R.bool.is_stories_on_search_result_enabled),
                        isScrolledDown = isScrolledDown
                    )
                }

                override fun onStoryAdClick(storyPropertyInfo: PropertyInfo, position: Int) {
                    Logger.e("position", "$position")
                    openStoryActivity(position)
                }

                override fun onRefreshListing(key: String, value: String) {
                    // Shows the shimmer and clears the current results before the reload, so stale
                    // cards are not shown beside the new ones.
                    isViewShimmer(true)
                    clearSearchResults()
                    updatePropertyListing(key, value)
                    val model = viewModel.propertySearchQueryModel
                    // Re-assigning the current value makes observers of propertySearchQueryModel
                    // fire again, so a new search runs with the unchanged query.
                    viewModel.propertySearchQueryModel.value = model.value
                }

                override fun onEventTriggered(key: String, value: String) {
                }

                override fun onRefreshListingWithLocations() {
                    // The search is saved to recent locations, capped at RECENT_LOCATIONS_LIMIT,
                    // before the query is re-emitted to refresh.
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
            areaUnitConstrainsts = viewModel.areaUnitConstraints,
            isLeadsOnListingCardEnabled = viewModel.firebaseRemoteConfig()
                .l("is_leads_on_listing_card_enabled"),
            isWhatsAppEnabled = viewModel.firebaseRemoteConfig().l("enable_whatsapp_lead"),
            rangeGenerator = viewModel.rangeGenerator,
            stringResourceFormatter = viewModel.getStringResourceFormatter(),
            fromFragmentName = ""
        )

        // The same layout manager instance is shared by the RecyclerView and the endless scroll
        // listener, so page detection reads the positions that are actually shown.
        val nonPredictiveAnimLayoutManager = NonPredictiveAnimLayoutManager(context)
        recyclerSearchResults?.layoutManager = nonPredictiveAnimLayoutManager
        listingAdapter?.setLeadsButtonClickListener(getLeadsClickListener())
        scrollListener = EndlessScrollListener(nonPredictiveAnimLayoutManager, this@SearchResultFragment)
        // The listener is created on the line above, so the non-null assertion holds here.
        recyclerSearchResults?.addOnScrollListener(scrollListener!!)
        recyclerSearchResults?.adapter = listingAdapter
    }

    /**
     * An override point that lets subclasses provide another adapter. The fixed false argument is
     * passed to ListingAdapter in every call made from here.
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

    fun showSnack(string: String?, duration: Int) {
        // Showing the snackbar needs an attached fragment with a context, so calls that arrive
        // after detach are dropped.
        if (isAdded && context != null) {
            AppAlerts.showSnackBarWithoutAction(pullToRefresh, requireContext(), string, duration, Gravity.TOP)
        }
    }
}
