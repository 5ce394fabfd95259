package com.talrinia.browselisting.detail.ui.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.detail.HeaderSizeCallback
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Fetch Property Detail
 */
open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
        ImagesRailAdapter.OnClickListener,
        ConnectivityReceiver.ConnectivityReceiverListener {

    var strTraceID: String? = null
    var mPropertyId: String? = null
    var mSearchQueryModel: PropertySearchQueryModel? = null
        private set
    private var mPropertySlug: String? = null
    var strTextBody: String? = null
    private var isDetailHitFailed: Boolean = false
    lateinit var PROPERTY_INFO_INTENT_KEY: String
        private set
    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = arrayListOf()
    var propertyDetailListAdapter: PropertyDetailAdapter? = null
        private set
    var mediaModelList: ArrayList<MediaModel> = arrayListOf()
        private set
    var propertyInformationList: ArrayList<PropertyBuildingDetailsData> = arrayListOf()
        private set
    val list: MutableList<AreaAndBuildingGuides> = ArrayList()
    private var clContent: ViewGroup? = null
    var rvMediaRail: RecyclerView? = null
        private set
    protected var recommendedAdapter: MultiViewListingAdapter? = null
    lateinit var propertyItemClickListener: PropertyDetailItemClickListener
        private set
    var startPosition: Int = 0
    var noRailImage: LinearLayout? = null
        private set
    lateinit var listingContactManager: ListingContactManager
    var showInternetFeedBackMessage: Boolean? = null
    private var propertyDetailBottomSheet: View? = null
    protected var statusBarSize: Int = 0
    protected var ivFavorite: ImageButton? = null
    protected var ibShare: ImageButton? = null
    protected var ibShareButton: ImageView? = null
    protected var leadButtonsView: LeadsButtonViewMain? = null
    protected open var leadsClickListener: LeadsClickListener? = null
    /**
     * -1 means no listing position has been set.
     */
    protected var listingPosition: Int = -1
    private var isInitialFragment: Boolean = false
    var pageSectionList = arrayListOf<String>()

    override fun getLayoutRes(): Int {
        return R.layout.property_detail_fragment
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.translucent
    }

    fun getRootView(): ViewGroup? {
        return clContent
    }

    fun goBack() {
        activity?.finish()
    }

    /**
     * Scoped to this fragment, so each detail fragment gets its own recommendations state.
     */
    open fun getRecommendedPropertiesViewModel(): RecommendedPropertiesViewModelBase {
        return ViewModelProvider(this)[RecommendedPropertiesViewModelBase::class.java]
    }

    /**
     * The id takes precedence over the slug. With neither set, no request is made and the failure
     * flag is left as it was.
     */
    open fun getPropertyDetail() {
        if (mPropertyId != null) {
            // The failure flag is reset before each request, so a retry starts from a clean state.
            isDetailHitFailed = false
            viewModel.processPropertyDetailsServerRequest(mPropertyId!!, Configuration.getLanguageEnum(viewModel.preferenceHandler))
        } else {
            mPropertySlug?.let {
                isDetailHitFailed = false
                (viewModel as DetailActivityViewModelBase).processPropertyDetailsBySlugServerRequest(
                        it, Configuration.getLanguageEnum(viewModel.preferenceHandler))
            }
        }
    }

    open fun getPropertyDetailAdapter(): PropertyDetailAdapter {
        val propertyDetailAdapter = viewModel.getPropertyDetailAdapter(mSearchQueryModel, propertyItemClickListener).apply {
            // The adapter is told whether this fragment was the one that opened the screen, so
            // that it can treat the first page load differently.
            setPageLoadComplete(isInitialFragment)

            // Layout that depends on the header size waits for this callback, because the size is
            // only known once the adapter has measured its header. The peek height and both bottom
            // margins are all set from the same value here.
            setHeaderSizeCallback(object : HeaderSizeCallback {
                override fun onHeaderSizeAcquired(headerSize: Int) {
                    val height = getPeekHeightAccordingPhotosCount(headerSize)
                    propertyDetailBottomSheet?.let {
                        BottomSheetBehavior.from(it).q0(height)
                    }
                    rvMediaRail?.let {
                        // The cast throws unless the rail is a direct child of a
                        // CoordinatorLayout.
                        val params = rvMediaRail?.layoutParams as CoordinatorLayout.LayoutParams
                        // Pulls the rail's bottom margin slightly below the sheet's peek line, so
                        // the rail's lower edge sits under the sheet. It stays in step with the
                        // peek height set above.
                        params.bottomMargin = height - resources.getDimension(R.dimen._15sdp).toInt()
                        it.layoutParams = params
                    }
                    noRailImage?.let {
                        // Same margin as the media rail, so the empty-rail placeholder lines up
                        // with the rail it stands in for.
                        val params = noRailImage?.layoutParams as CoordinatorLayout.LayoutParams
                        params.bottomMargin = height - resources.getDimension(R.dimen._15sdp).toInt()
                        it.layoutParams = params
                    }

                }
            })

        }

        return propertyDetailAdapter
    }

    open fun getMultiViewListingAdapter(context: Context, propertyInfoList: List<PropertyInfo>, mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
                                   currencyUtils: CurrencyRepository, areaUtils: AreaRepository, searchQueryModel: PropertySearchQueryModel?,
                                   baseFilterConstraints: BaseFilterConstraints?, onClickListener: MultiViewListingAdapter.OnClickListener, viewType: ListingAdapterViewTypeEnum, showAllAgentLabel: Boolean, stringResourceFormatter: BaseStringResourceFormatter, isBoostAgent: Boolean): MultiViewListingAdapter {
        // Always passes false as the final adapter flag. Subclasses can override this to build the
        // adapter differently.
        return MultiViewListingAdapter(context, propertyInfoList, mapBoxStaticImageGenerator, currencyUtils,
                areaUtils, searchQueryModel, baseFilterConstraints, onClickListener, viewType, showAllAgentLabel, stringResourceFormatter, isBoostAgent, false
        )
    }

    open fun getRecommendedPropertiesAdapter(): MultiViewListingAdapter {
        // The recommended adapter is built on mRecommendedPropertiesList itself, so changes to
        // that list only appear after the adapter is notified.
        return getMultiViewListingAdapter(requireContext(), mRecommendedPropertiesList,
                (viewModel as DetailActivityViewModelBase).getMapBoxStaticImageGenerator(), (viewModel as DetailActivityViewModelBase).getCurrencyRepository(),
                (viewModel as DetailActivityViewModelBase).getAreaRepository(), mSearchQueryModel, null, object : MultiViewListingAdapter.OnClickListener {
            override fun onFavoriteClick(propertyInfo: PropertyInfo, isLeftField: Boolean?, position: Int) {
                // A null isLeftField from the adapter throws here instead of being passed on.
                onPropertyFavoriteClicked(propertyInfo.externalID, isLeftField!!, position)
            }

            // Records the click before opening the next detail screen, using the tapped thumbnail
            // as the shared view.
            override fun onItemClick(position: Int, propertyInfo: PropertyInfo, thumb: View, viewTypeEnum: ListingAdapterViewTypeEnum, view: View, reason: Int) {
                onListingItemClicked(propertyInfo, position, viewTypeEnum)
                openPropertyDetailsActivity(thumb, position, propertyInfo)
            }
        }, getRecommendedViewType(), false, (viewModel as DetailActivityViewModelBase).getBaseStringResourceFormatter(), false)
    }


    /**
     * Maps the header size to the bottom sheet peek height: more than 3 gives the tallest peek, 3
     * gives the middle one, 1 or 2 the smallest. Zero or a negative size falls through to the
     * status bar height plus a small offset, so the sheet still clears the status bar with no
     * header.
     */
    private fun getPeekHeightAccordingPhotosCount(mediaSize: Int): Int {
        return when {
            mediaSize > 3 -> {
                resources.getDimension(R.dimen._250sdp).toInt()
            }
            mediaSize > 2 -> {
                resources.getDimension(R.dimen._180sdp).toInt()
            }
            mediaSize > 0 -> {
                resources.getDimension(R.dimen._118sdp).toInt()
            }
            else -> {
                statusBarSize + resources.getDimension(R.dimen._18sdp).toInt()
            }
        }
    }

    /**
     * The recommended rail uses the list layout only when the resolved listing type is the list
     * type. Every other type falls back to the map search layout.
     */
    private fun getRecommendedViewType(): ListingAdapterViewTypeEnum {
        return if (Configuration.listingAdapterViewTypeResolved == ListingAdapterViewTypeEnum.TYPE_LIST)
            ListingAdapterViewTypeEnum.TYPE_LIST else ListingAdapterViewTypeEnum.TYPE_MAP_SEARCH
    }


    /**
     * Builds an entry of count and localized room title for each room, separated by " , ". For
     * example, rooms with counts 2 and 1 give "2 <title> , 1 <title>". An empty list gives an
     * empty string.
     */
    protected fun getRoomTypeString(additionalRooms: ArrayList<AdditionalRoom>): String {
        return additionalRooms.joinToString(" , ") { "${it.count} ${getString(it.roomType.titleRes)}" }
    }
}
