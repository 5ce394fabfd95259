package com.talrinia.browselisting.detail.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.ui.VideoWebViewPager
import java.util.ArrayList

// Fragment for the property detail screen.
open class PropertyDetailFragment<VM : DetailActivityViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {

    private var statusBarSize = 0
    private var tvPropertyPackage: TextView? = null
    private var delayRunnable: Runnable? = null
    private var viewPager: VideoWebViewPager? = null
    private var propertyDetailList: RecyclerView? = null
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var rlBottomDetails: RelativeLayout? = null
    private var ivFavorite: ImageButton? = null
    private var btnDotsMenu: ImageButton? = null
    private var clErrorLayout: ConstraintLayout? = null
    private var clOnboarding: ConstraintLayout? = null
    private var flRecommendedProperties: FrameLayout? = null
    private var flPropertyFeature: FrameLayout? = null
    private var clContent: ViewGroup? = null
    private var pbHeader: ProgressBar? = null
    private var ibFavButton: ImageView? = null
    private var ibBackButton: ImageView? = null
    private var ibShareButton: ImageView? = null
    private var propertyDetailContainer: LinearLayout? = null
    private var noRailImage: LinearLayout? = null
    private var rvMediaRail: RecyclerView? = null
    private var flLeadsButtons: FrameLayout? = null
    private var llLeadsButtons: LinearLayout? = null
    private var ivMarkerTip: ImageView? = null
    private var ibShare: ImageButton? = null
    private var strTraceID: String? = null
    private var recommendedViewModel: RecommendedPropertiesViewModelBase? = null
    private var recommendedAdapter: MultiViewListingAdapter? = null
    private var fragmentContainer: FrameLayout? = null
    private var flBlankView: FrameLayout? = null
    private var askAboutPropertyContainer: FrameLayout? = null
    private var bottomSheetCollapseArea: View? = null
    /**
     * Nullable Boolean with three states: null means not decided yet, which checks against true or
     * false must account for separately.
     */
    private var showInternetFeedBackMessage: Boolean? = null
    private var tvCloseBtn: TextView? = null
    private var monthlyBIRequestCheck = false
    /**
     * Held as a val, so other references to this list stay valid; updates must change its contents
     * rather than replace it.
     */
    private val list: MutableList<AreaAndBuildingGuides> = mutableListOf()
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    /**
     * Starts false and holds one state for the whole fragment until changed.
     */
    private var isDetailHitFailed: Boolean = false
    private var reenterState: Bundle? = null
    private var countDownTimer: CountDownTimer? = null
    private var propertyAvailabilityLayout: LinearLayout? = null
    private var strTextBody: String? = null
    private var propertyAvailabilityTitle: TextView? = null
    private var isScrollEventLogged = false

    private var isDetailToDetailTransition = false
    private var isNavigatedFromOffPlan = false
    private var isRemarketingCampaign = false
    private var isInitialFragment = false

    private var startPosition = 0
    private var scrollXPosition = 0
    private var scrollYPosition = 0
    private var isRecommendedPropertiesFromBI = false
    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communicationManager: CommunicationManager
    /**
     * Same rule as communicationManager: assign before any read, or the read throws.
     */
    lateinit var listingContactManager: ListingContactManager
    private var commuteLocationA: CommuteLocationInfo? = null
    private var commuteLocationB: CommuteLocationInfo? = null
    private var adInfo: PropertyStats? = null

    /**
     * Built on first access and never reassigned, so all callers share one list and only its
     * contents change.
     */
    private val propertyInfoFieldOrder by lazy { ArrayList<String>() }

    /**
     * Any code that stores or reads the property info under this key must use this exact string,
     * or the lookup finds nothing.
     */
    private val PROPERTY_INFO_INTENT_KEY: String = "PROPERTY_INFO"

    private var vTrendsIndicesSection: View? = null
    private var vMapsSection: View? = null
    private var layoutMortguageSection: View? = null
    private var layoutFloorPlanSection: View? = null
    private var propertyInfoImagePosition = 0

    private var isFromRecommended = false

    private var mPropertyId: String? = null
    private var mPropertySlug: String? = null

    /**
     * Starts at -1, below any valid list index, so it matches no real position until a value is
     * assigned.
     */
    private var swipeablePropertyInfoPosition: Int = -1

    private var areaUnit: AreaUnitInfo? = null
    private var isSearchingPropertyById: Boolean = false

    /**
     * Defaults to an empty string rather than null, so reads need no null check.
     */
    private var mPreviousScreen = ""
    internal var tvPropertyNotAvailable: TextView? = null

    /**
     * Unlike the val lists above, these vars can be replaced, so anything holding an older
     * reference will not see a newly assigned list.
     */
    private var mediaModelList = ArrayList<MediaModel>()
    private var propertyInformationList = ArrayList<PropertyBuildingDetailsData>()
    private var pageSectionList = ArrayList<String>()
    /**
     * lateinit, so any read before assignment throws; touch it only after it has been created.
     */
    private lateinit var imagesRailAdapter: ImagesRailAdapter
    private var isFromDeeplink: Boolean = false
    /**
     * The object overrides nothing, so it compiles only while every member of
     * PropertyDetailItemClickListener has a default body; adding an abstract member to that
     * interface will break this declaration.
     */
    private val propertyItemClickListener: PropertyDetailItemClickListener =
        object : PropertyDetailItemClickListener {
        }
    //variable for holding the similar properties list
    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()
    /**
     * These two val lists keep one instance each for the fragment's life; refill them with clear
     * and add instead of assigning new lists.
     */
    private val linkedFloorPlanImageList = ArrayList<FloorPlanImage>()
    private val linkedFloorPlanModelList = ArrayList<FloorPlanModel>()
    private var linkedFloorPlanViewType = ""

    private var isMyProperty = false
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var propertyDetailBottomSheet: View? = null
    private var propertyDetailBottomSheetHandle: View? = null

    private var saleTransactionList = ArrayList<PropertyHistoryData>()
    private var rentTransactionList = ArrayList<PropertyHistoryData>()
    /**
     * Both swipe icons are lateinit and must be bound before any read, or the read throws.
     */
    private lateinit var iconSwipeLeft: ImageView
    private lateinit var iconSwipeRight: ImageView

    private var leadsClickListener: LeadsClickListener? = null

    /**
     * Uses the same -1 starting value as swipeablePropertyInfoPosition, so it refers to no
     * position until one is assigned.
     */
    private var listingPosition: Int = -1

    private val dldViewModel by lazy {
    }

}
