package com.talrinia.browselisting.detailrevision2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.lottie.LottieAnimationView
import com.androidadvance.topsnackbar.TSnackbar
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailsChipsBarEnum
import com.talrinia.browselisting.detailrevision2.listeners.PropertyItemsSectionClickListener
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.ui.AdInfo
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase> :
    BaseActivity<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener,
    LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {

    var videoModels: ArrayList<VideoModel>? = null
        private set

    lateinit var rvAmenities: RecyclerView
    protected lateinit var rvContent: RecyclerView
    lateinit var toolbar: Toolbar
    lateinit var tvPropertyDescription: AppCompatTextView
    lateinit var tvPropertyDescriptionTitle: AppCompatTextView
    lateinit var shareButton: ImageView
    lateinit var rootLayout: ConstraintLayout
    lateinit var scrollView: NestedScrollView

    private lateinit var chipsView: RecyclerView
    val snapHelper: SnapHelper = LinearSnapHelper()
    private var callLottie: LottieAnimationView? = null

    // Holds either a Snackbar or a TSnackbar
    private var snackBar: Any? = null
    var strTraceID: String? = null
    var strTextBody: String? = null

    /* Set to false while a programmatic scroll to a section is running */
    private var scrollListener = true

    protected var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
        private set
    protected var recommendedAdapter: MultiViewListingAdapter? = null
        private set
    private var flBlankView: FrameLayout? = null

    private var mSearchQueryModel: PropertySearchQueryModel? = null

    private var isSearchingPropertyById = false
    private var isFromDeeplink = false

    var showInternetFeedBackMessage: Boolean? = null

    private var mRecommendedPropertiesList: ArrayList<PropertyInfo>? = null

    protected open fun getPropertyDetailItemsClickListener(): PropertyItemsSectionClickListener =
        object : PropertyItemsSectionClickListener {}

    open fun getRecommendedPropertiesAdapter(): MultiViewListingAdapter = getMultiViewListingAdapter(
            this,
            mRecommendedPropertiesList,
            viewModel.mapBoxStaticImageGenerator,
            viewModel.currencyRepository,
            viewModel.areaRepository,
            mSearchQueryModel,
            viewModel.getAreaUnitConstraints(),
            object : MultiViewListingAdapter.OnClickListener {
                // A tap on a recommended listing is reported first, then converted to a UI model
                // and opened in a new detail screen.
                override fun onItemClick(position: Int, propertyInfo: PropertyInfo, thumb: View, viewTypeEnum: ListingAdapterViewTypeEnum, view: View, viewType: Int) {
                    this@PropertyDetailActivityRevision2.onListingItemClicked(propertyInfo, position, viewTypeEnum)
                    val info = PropertyInfoParser.parsePropertyInfoToUIModel(propertyInfo, this@PropertyDetailActivityRevision2, viewModel.isMyProperty)
                    openPropertyDetailsActivity(this@PropertyDetailActivityRevision2, thumb, position, info)
                }

                override fun onFavoriteClick(propertyInfo: PropertyInfo, isFav: Boolean, position: Int) {
                    onPropertyFavoriteClicked(propertyInfo.externalID, isFav, position)
                }
            },
            ListingAdapterViewTypeEnum.VIEW_TYPE_HORIZONTAL,
            false,
            viewModel.getBaseStringResourceFormatter(),
            false
    )

    protected fun getVideos(adInfo: AdInfo): ArrayList<VideoModel>? {
        // When the ad has only a cover video, it is wrapped into a one-item videos list so the
        // filtered lookup below also sees it. Appending "" to toString() turns a null host or
        // externalID into the text "null".
        if (adInfo.videos == null && adInfo.coverVideo != null) {
            val videoModel = VideoModel()
            videoModel.url = adInfo.coverVideo?.url
            videoModel.host = adInfo.coverVideo?.host.toString() + ""
            videoModel.externalID = adInfo.coverVideo?.externalID.toString() + ""
            adInfo.videos = ArrayList()
            adInfo.videos?.add(videoModel)
        }
        // The filtered result is kept in videoModels as well as returned, so callers can read it
        // later through the property.
        videoModels = adInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)

        return videoModels
    }

    protected fun handleHorizontalBarSelection(position: Int) {
        if (viewModel.isMyProperty) {
            return
        }
        // Accepts a position equal to the adapter's item count as well as the valid indices 0
        // until itemCount; with no adapter the count is 0, so only position 0 passes.
        if (position >= 0 && position <= (propertyDetailListAdapter?.itemCount ?: 0)) {

            // The flag is cleared before the smooth scroll starts and restored 500 ms later, so
            // scroll callbacks fired by this programmatic scroll can be told apart from user
            // scrolling.
            scrollListener = false
            rvContent.smoothScrollToPosition(position)

            //wait
            lifecycleScope.launch {
                delay(500)
                scrollListener = true

                // The target row is looked up only after the delay, because the smooth scroll may
                // not have laid it out yet; if it is still off screen this returns null and no
                // highlight animation runs.
                rvContent.layoutManager?.findViewByPosition(position)?.apply {
                    bgColorAnimation(this, 1000)
                }
            }
        }
    }

    /**
     * The incoming info replaces viewModel.adInfo, but first takes over the favourite,
     * deal-of-the-week and image-position state held by the current adInfo. That copying uses !!,
     * so viewModel.adInfo has to be non-null on entry whenever info is non-null.
     */
    protected open fun handlePropertyDetailRequestResponse(info: AdInfo?, pendingUpdateObj: AdInfo?) {
        viewModel.adInfoLiveData = Resource.success(info)
        info?.let {
            viewModel.updateMissingValuesInObjectRevision2(info)
            info.setFavourite(viewModel.adInfo!!.isFavourite)
            info.isDealOfTheWeek = viewModel.adInfo!!.isDealOfTheWeek
            info.dealOfWeekId = viewModel.adInfo!!.dealOfWeekId
            info.imagePosition = viewModel.adInfo!!.imagePosition
            viewModel.adInfo = info
            postPriceIndexInnerFragmentCallback(info, mSearchQueryModel)
            viewModel.addToViewedPropertiesRevision2(info)
            viewModel.trackPropertyInteractionForRecommendation()
            // A pending update overrides only the cover photo, and it is applied after the info
            // has already been passed to the price-index callback and to viewed-properties
            // tracking.
            pendingUpdateObj?.let {
                info.coverPhoto = it.coverPhoto
            }
            setLeadsButtonBinding(viewModel.adInfo)

            // A lookup by id that did not come from a deep link fills the views and loads the
            // screen data itself. Every other case hands the response to the recycler.
            if (isSearchingPropertyById && !isFromDeeplink) {
                setPropertyInfoOnViews(info)
                getDetailScreenData(info)
            } else {
                setDetailResponseOnRecycler(info)
            }

            // An empty amenities list leaves the previously stored amenities in place.
            if (info.amenities.size > 0) {
                viewModel.amenities = info.amenities
            }

            callLottie?.playAnimation()
            showBlankView(false)
            showErrorView(null)

            // The blank view is hidden 200 ms after showBlankView(false).
            flBlankView?.postDelayed({ flBlankView?.visibility = View.GONE }, 200)

            showInternetFeedBackMessage = null
            postEventToFeaturedFragment(info)
            postEventToLeadButtonFragment(info)

            // For a deep link, triggerPageViewEventForDeepLink also runs again below whenever the
            // property is not the user's own.
            if (isFromDeeplink) {
                triggerPageViewEventForDeepLink()
            }
            fetchRecommendedPropertiesIds()
            if (!viewModel.isMyProperty && viewModel.adInfo != null) {
                pushPropertyViewEvent()
                triggerPageViewEventForDeepLink()
                val plotFinderUrl = viewModel.getPlotFinderUrl()
                // The plot finder map is fetched only when the view model has no plot finder URL
                // yet and the ad has locations.
                if (plotFinderUrl.isNullOrEmpty() && info.locations != null) {
                    getPlotFinderMap(info)
                }
            }
        }
    }

    protected fun handleTopChipsScrollView(position: Int) {
        // Rows past the adapter's end and a property the user owns never drive chip selection.
        if (position >= (propertyDetailListAdapter?.itemCount ?: 0) || viewModel.isMyProperty) {
            return
        }
        val adapterType = propertyDetailListAdapter?.getItemViewType(position)
        val chipType: PropertyDetailsChipsBarEnum? = when (adapterType) {
            PropertyDetailViewEnumRevision2.PRICE_TRENDS.type -> PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION
            PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS.type -> PropertyDetailsChipsBarEnum.ZAMEEN_TOOLS_SECTION
            PropertyDetailViewEnumRevision2.AGENCY_INFO.type -> PropertyDetailsChipsBarEnum.AGENCY_SECTION
            PropertyDetailViewEnumRevision2.LOCATION_NEARBY.type -> PropertyDetailsChipsBarEnum.MAP_SECTION
            PropertyDetailViewEnumRevision2.RECOMMENDED.type -> PropertyDetailsChipsBarEnum.RECOMMENDED_SECTION
            else -> null
        }

        // -1 means the current row has no matching chip, either because its view type is not one
        // of the five mapped sections or because chipsList holds no chip of that kind.
        val index = if (chipType == null) -1 else chipsList.indexOfFirst { it.getEnum() == chipType }

        chipSelection(index)

        // Only an upper bound is checked, so an index of -1 also reaches scrollToPosition.
        if (index < chipsList.size) {
            chipsView.scrollToPosition(index)
        }
    }

    /**
     * snackBar is typed Any, so it is dismissed through whichever of the two snackbar types it
     * actually holds; it is cleared to null in every case.
     */
    open fun hideInternetErrorSnackbarr() {
        snackBar?.let {
            when (it) {
                is Snackbar -> it.dismiss()
                is TSnackbar -> it.dismiss()
            }
        }
        snackBar = null
    }

    open fun getRecommendedPropertiesViewModel(): RecommendedPropertiesViewModelBase = ViewModelProvider(this).get(RecommendedPropertiesViewModelBase::class.java)

}
