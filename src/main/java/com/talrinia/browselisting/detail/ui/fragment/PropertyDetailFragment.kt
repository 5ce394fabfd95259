package com.talrinia.browselisting.detail.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withCreated
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationEnums
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.detail.HeaderSizeCallback
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.TrendsDataHolder
import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.events.LinkedFloorPlanViewTypeEvent
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.events.RailImagePositionEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyLeadButtonsEvent
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity
import com.talrinia.browselisting.detail.model.BarDetailsData
import com.talrinia.browselisting.detail.model.LegacyAgencyUiModel
import com.talrinia.browselisting.detail.model.PopularLocationsData
import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.model.SimilarTransactionResponse
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew
import com.talrinia.browselisting.detail.ui.PropertyDetailDLDVerificationBottomSheet
import com.talrinia.browselisting.detail.ui.PropertyDetailInfoBottomSheet
import com.talrinia.browselisting.detail.ui.activity.AgentReviewsActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivityRevision1
import com.talrinia.browselisting.detail.ui.activity.NearbyLocationActivity
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.activity.PropertyHistoryActivity
import com.talrinia.browselisting.detail.ui.activity.QrCodeWebViewActivity
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder
import com.talrinia.browselisting.detail.viewmodel.DLDViewModelBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.leadsButtonModule.SingleLeadData
import com.talrinia.browselisting.listing.enums.AreaBuildingGuideEnum
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.enums.SimilarAdsResponseEnum
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.model.GuidesBody
import com.talrinia.browselisting.ui.BottomSheetPropertyStats
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet
import com.talrinia.browselisting.utils.BounceEffectFactory
import com.talrinia.browselisting.utils.VerticalRecyclerItemMarginDrawableDecoration
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.PropertyFacadeEnum
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.SourceEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.Agent
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.FloorPlan
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.Image
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PropertyVerification
import com.talrinia.common.model.UserDetail
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailResponse
import com.talrinia.common.model.detailSearch.matchedProperty.HitsItem
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyResponse
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendResponse
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.ui.dialog.ActionDialog
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.CenterSmoothScroller
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.FirstRunWizardController
import com.talrinia.common.util.FormattedDateUtils
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

// Fragment for the property detail screen.
/**
 * Detail screen for one listing; VM supplies the property, leads, ads and floor plans, and this
 * fragment wires them into the detail list adapter and the bottom sheet.
 *
 * Detail screen for one property that adds matched-property, price-trend and chip sections to the
 * detail list adapter.
 *
 * Fetch Property Detail
 *
 * Detail screen for a single property. It relays view-model events to the detail list, the media
 * rail and snackbars, and it subscribes to EventBus between onStart and onDestroy.
 *
 * Base detail screen; subclasses swap destination activities through the get*Class hooks and fill
 * in the many empty open callbacks, which do nothing here.
 *
 * Open base for property detail screens. Every hook is an empty no-op here, so a subclass must
 * override each action it wants to support.
 */
open class PropertyDetailFragment<VM : DetailActivityViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {

    /**
     * Status-bar inset height in pixels, written by onViewCreatedInsets whenever window insets are
     * applied. It is subtracted from the bottom sheet height and added to the peek height used
     * when the header reports no media, so it stays 0 until the first insets arrive.
     */
    protected var statusBarSize: Int = 0
    private var tvPropertyPackage: TextView? = null
    /**
     * Pending scroll of the media rail to the image the user came from, posted with a delay by
     * loadPhotoSlider. Any scroll state change of the rail removes it, and onDestroy removes it
     * again, so a scroll the user starts is not overridden by the delayed one.
     */
    var delayRunnable: Runnable? = null
    /**
     * Only receives lifecycle forwarding here: onResume and onDestroy pass through to it when it
     * has been set.
     */
    var viewPager: VideoWebViewPager? = null
    /**
     * The bottom-sheet list holding every detail section. Normal launches bind it in
     * setupPropertyDetailList and deep links bind it in onViewCreated. Section jumps and
     * impression logging read its layout manager as a LinearLayoutManager.
     */
    private var propertyDetailList: RecyclerView? = null
    /**
     * Central owner of the detail sections: every observe* and load* method adds, updates or
     * removes its own section here. Each call goes through ?., so a result that arrives before the
     * list is set up changes nothing and is not queued for later.
     */
    var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var rlBottomDetails: RelativeLayout? = null
    protected var ivFavorite: ImageButton? = null
    private var btnDotsMenu: ImageButton? = null
    /**
     * Error layout that onNetworkConnectionChanged checks: while it is visible, losing the
     * connection does not also raise the no-internet snackbar on top of it.
     */
    private var clErrorLayout: ConstraintLayout? = null
    private var clOnboarding: ConstraintLayout? = null
    protected var flRecommendedProperties: FrameLayout? = null
    protected var flPropertyFeature: FrameLayout? = null
    /**
     * Root view used as the anchor for every snackbar this class shows, and returned by
     * getRootView.
     */
    var clContent: ViewGroup? = null
        protected set
    /**
     * Header progress bar. Only the start event of request id 6 shows it. The stop or failure
     * event for that id, and the no-internet path, hide it.
     */
    private var pbHeader: ProgressBar? = null
    /**
     * Favourite heart in the top bar. After each toggle its icon is set again from the listing's
     * isFavourite, choosing the grouped or plain drawable through showGroupedIcons.
     */
    var ibFavButton: ImageView? = null
        protected set
    private var ibBackButton: ImageView? = null
    protected var ibShareButton: ImageView? = null
    private var propertyDetailContainer: LinearLayout? = null
    /**
     * Placeholder shown on the first load when the media list is empty. The header callback keeps
     * its bottom margin in step with the sheet's peek height, as it does for the media rail.
     */
    var noRailImage: LinearLayout? = null
    // Views
    var rvMediaRail: RecyclerView? = null
        private set
    private var flLeadsButtons: FrameLayout? = null
    private var llLeadsButtons: LinearLayout? = null
    private var ivMarkerTip: ImageView? = null
    protected var ibShare: ImageButton? = null
    private var strTraceID: String? = null
    /**
     * Source of listing ids when BI recommendations are off or have failed. It is obtained once in
     * onViewCreated, and fetchRecommendedPropertiesIds copies the current listing into it before
     * each request.
     */
    private var recommendedViewModel: RecommendedPropertiesViewModelBase? = null
    /**
     * Created once by initRecommendedProperties and reused afterwards. It lists
     * mRecommendedPropertiesList, and favourite results for recommendations redraw it row by row
     * using the position.
     */
    protected var recommendedAdapter: MultiViewListingAdapter? = null
    private var fragmentContainer: FrameLayout? = null
    private var flBlankView: FrameLayout? = null
    private var askAboutPropertyContainer: FrameLayout? = null
    /**
     * Tap target that collapses the sheet. The sheet callback makes it visible beyond half
     * expansion and raises its alpha only over the last tenth of the slide.
     */
    private var bottomSheetCollapseArea: View? = null
    /**
     * Three-state flag: true after a no-internet result, false after the detail request (id 6)
     * fails for another reason, and null again once a detail response has been handled.
     */
    private var showInternetFeedBackMessage: Boolean? = null
    private var tvCloseBtn: TextView? = null
    /**
     * Keeps the location-level-2 retry of monthly price trends to one try per fragment, so a
     * second short response is charted instead of being requested yet again.
     */
    private var monthlyBIRequestCheck = false
    /**
     * Area and building guide rows now shown. handleGuidesResponse clears and refills it on every
     * response, and setPropertyInfoOnViews hands it to the adapter whenever the sections are
     * rebuilt.
     */
    val list: MutableList<AreaAndBuildingGuides> = ArrayList()
    /**
     * Search context from the arguments, read both in initiateViews and in initDataAndListener.
     * Its areaInfo takes precedence for the area unit, and it is forwarded to the adapter and to
     * every screen opened from here.
     */
    var mSearchQueryModel: PropertySearchQueryModel? = null
        protected set
    /**
     * Set when the detail request fails or the device is offline, and cleared at each new request.
     * openImageSliderActivity uses it to retry the request once when the user taps an image whose
     * photos are not loaded yet.
     */
    private var isDetailHitFailed: Boolean = false
    /**
     * Reenter data for the exit shared-element callback in onViewCreated, which reads it once and
     * then sets it to null, so later transitions fall back to the default mapping.
     */
    private var reenterState: Bundle? = null
    /**
     * Refresh-availability timer. startRefreshCountDownTimer replaces it on each resume and
     * onPause cancels it, so at most one runs and none keeps ticking while the page is paused.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Sold or rented banner, positioned and slid into view by checkSoldRentedPropertyStatus.
     */
    private var propertyAvailabilityLayout: LinearLayout? = null
    private var strTextBody: String? = null
    private var propertyAvailabilityTitle: TextView? = null
    /**
     * Limits the rail scroll analytics event to the first time the rail comes to rest after a
     * scroll in this fragment.
     */
    private var isScrollEventLogged = false

    /**
     * When true, the detail response keeps the cover image url of the listing shown just before
     * it; see thumbnailSimilarPropertiesCoverPhoto.
     */
    var isDetailToDetailTransition = false
    private var isNavigatedFromOffPlan = false
    /**
     * When true, expanding or collapsing the sheet leaves paging in the host detail activity alone
     * instead of locking and unlocking it.
     */
    protected var isRemarketingCampaign: Boolean = false
    /**
     * Read from the IS_INITIAL_FRAGMENT argument in onCreate and copied into the adapter's
     * isPageLoadComplete when the adapter is built.
     */
    var isInitialFragment = false

    /**
     * Media index that opened the image slider. The shared-element callback compares it with the
     * position the slider returned to decide whether the transition target has to be remapped.
     */
    private var startPosition = 0
    private var scrollXPosition = 0
    private var scrollYPosition = 0
    /**
     * Records which source gave the current recommendation ids. When true, the listing lookup asks
     * for the full response, and a no-data result falls back to the recommender instead of
     * removing the section.
     */
    private var isRecommendedPropertiesFromBI = false
    /**
     * lateinit: it must be assigned before showContactDetail reaches processCall, otherwise Kotlin
     * throws UninitializedPropertyAccessException on that access.
     */
    lateinit var communicationManager: CommunicationManager
    lateinit var listingContactManager: ListingContactManager
    /**
     * Commute origin from the arguments. If either origin is present, the commute section is
     * filled with the listing's contours, and favourite broadcasts carry is_from_commute.
     */
    private var commuteLocationA: CommuteLocationInfo? = null
    private var commuteLocationB: CommuteLocationInfo? = null
    private var adInfo: PropertyStats? = null

    /**
     * Fixed ranking of property-information rows. addPropertyInformationInOrder uses each row's
     * position in this list to choose where it is inserted. A row whose title is not listed here
     * ranks -1.
     */
    private val propertyInfoFieldOrder: List<Int> by lazy {
        listOf(
                R.string.STR_DLD_PROPERTY_DETAIL_TITLE,
                R.string.str_registration_number,
                R.string.STR_DLD_MASTER_PROJECT_NAME,
                R.string.STR_DLD_PROJECT_NUM,
                R.string.STR_DLD_PROJECT_STATUS,
                R.string.STR_DLD_PROJECT_USAGE,
                R.string.STR_DLD_PROJECT_Type,
                R.string.STR_DLD_OWNER_SHIP,
                R.string.STR_DLD_Num_OF_UNITS,
                R.string.STR_DLD_PROJECT_COMPLETION_DATE,
                R.string.STR_DLD_MASTER_COMPLETION_DATE
        )
    }

    val PROPERTY_INFO_INTENT_KEY = "propertyInfo"

    private var vTrendsIndicesSection: View? = null
    private var vMapsSection: View? = null
    private var layoutMortguageSection: View? = null
    private var layoutFloorPlanSection: View? = null
    /**
     * Image index from the image_index argument, with -1 turned into 0. The delayed rail scroll
     * targets this index.
     */
    private var propertyInfoImagePosition = 0

    /**
     * Set from is_from_recommended. When true, favourite changes are not broadcast to the listing
     * screen, and the flag is also handed to the image slider.
     */
    var isFromRecommended = false

    /**
     * External id used for the detail request. When it is null, getPropertyDetail falls back to
     * the slug.
     */
    var mPropertyId: String? = null
    private var mPropertySlug: String? = null

    /**
     * Position of this page in a swipeable detail pager. It tags the close analytics and the
     * next-page requests sent to the host activity after the connection returns.
     */
    private var swipeablePropertyInfoPosition: Int = -1

    /**
     * Area unit passed to the header and the adapter. initAreaUnitInfo prefers the search model's
     * areaInfo and otherwise asks the view model for the unit based on property type.
     */
    var areaUnit: AreaUnitInfo? = null
    /**
     * Together with isFromDeeplink, gates the full-screen error view; a plain launch with a
     * listing in hand never shows it.
     */
    private var isSearchingPropertyById: Boolean = false

    /**
     * Value of the screen-name argument. When it names one of the my-properties or ad management
     * screens, the image slider gets lead buttons hidden and is-load-toblerone-images set.
     */
    private var mPreviousScreen:String?=""
    var tvPropertyNotAvailable: TextView? = null

    /**
     * Media rail contents in display order: photos, then panoramas, then videos. loadPhotoSlider
     * rebuilds it, and onRailImagePositionChange uses its size as the bound for scrolling.
     */
    var mediaModelList: ArrayList<MediaModel> = ArrayList()
    /**
     * Rows of the information section. setPropertyInfoOnViews replaces it with a fresh list, and
     * later responses such as service charges and average rent insert into it and push it to the
     * adapter again.
     */
    var propertyInformationList = ArrayList<PropertyBuildingDetailsData>()
    /**
     * Names of the sections whose impression has already been logged, so each section is logged
     * once per fragment however often it scrolls into view.
     */
    var pageSectionList = ArrayList<String>()
    /**
     * Media rail adapter, built on the first loadPhotoSlider call and afterwards updated in place
     * with a new cover and media list.
     */
    private var imagesRailAdapter: ImagesRailAdapter? = null
    /**
     * Set in onViewCreated from is_from_deep_link. A deep-linked page builds its adapter in
     * onViewCreated but attaches it to the list only when the detail response arrives, and it
     * shows errors full screen.
     */
    var isFromDeeplink = false
    /**
     * Receives every action raised inside the detail sections and routes it to a view-model call,
     * to navigation or to one of the open hooks further down.
     */
    private val propertyItemClickListener = object :
        PropertyDetailItemClickListener {
        override fun onEditItemClick() {
            // An offline tap is dropped here without any message to the user.
            if (!viewModel.isConnectedToInternet()) return

            viewModel.logEditPropertyEvent(
                viewModel.propertyInfo,
                InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom
            )

            // The edit flow itself belongs to the view model; the analytics event is logged before
            // it starts.
            viewModel.onPropertyEditClick(viewLifecycleOwner, requireActivity())
        }

        override fun onActivateItemClick() {
            if (!viewModel.isConnectedToInternet()) return

            showProgress()
            viewModel.propertyInfo?.id?.let { propertyId ->
                viewModel.onPropertyActivateClick(
                    viewLifecycleOwner,
                    requireActivity(),
                    propertyId,
                    ActivateItemClickListener(this@PropertyDetailFragment)
                )
                return
            }
        }

        override fun onDeActivateItemClick() {
            if (!viewModel.isConnectedToInternet()) return

            showProgress()
            viewModel.propertyInfo?.id?.let { propertyId ->
                viewModel.onPropertyDeActivateClick(propertyId, { hideProgress() }, requireContext())
                return
            }
        }

        override fun onDeleteItemClick() {
            // Deletion runs only after the user confirms in the bottom dialog; dismissing it does
            // nothing.
            DialogBottomMessage(
                requireActivity(), false, null,
                getString(R.string.STR_DELETE_PROPERTY),
                getString(R.string.bottom_sheet_btn_confirm_delete),
                DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
            ) {
                // Request id 14 is the one onObserve answers with a red snackbar when
                // ON_API_REQUEST_FAILURE arrives for it.
                viewModel.deleteProperty(viewLifecycleOwner, DeleteItemClickListener(this@PropertyDetailFragment), 14)
            }.show()
        }

        override fun onShareItemClick() {
            viewModel.onMyPropertyShareClick(requireActivity())
            viewModel.logSharePropertyEvent(
                viewModel.propertyInfo,
                InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom
            )
        }

        override fun onFloorPlanClick(index: Int, floorPlanImage: ImageView) {
            // Title for the full-image screen, built from the linked floor plan and the listing.
            val imageTitle = viewModel.getFloorPlanTitle(
                context!!, viewModel.propertyInfo?.linkedFloorPlan,
                viewModel.propertyInfo
            )
            // Carousel mode is chosen when the listing carries plain floorPlans; a missing list
            // counts as false.
            val isCarousel = viewModel.propertyInfo?.floorPlans?.isNotEmpty() ?: false
            val intent = FloorPlanFullImageActivity.newIntent(
                context, viewModel.propertyInfo?.linkedFloorPlan,
                index, viewModel.floorPlanViewType, imageTitle,
                isCarousel, false,
                getFloorPlanFullImageClass()
            )
            val options = activity?.let { activity ->
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, floorPlanImage, getString(R.string.STR_FLOOR_PLAN_FULL_IMAGE_TRANSITION_NAME)
                )
            }

            // Started with FLOOR_PLAN_IMAGE_RESULT_CODE so the view type picked in the full-image
            // screen comes back through onActivityResult; the options animate from the tapped
            // image when an activity exists.
            startActivityForResult(intent, FLOOR_PLAN_IMAGE_RESULT_CODE, options?.toBundle())
        }

        override fun onChipClicked(type: PropertyDetailChipEnum) {
            // Each chip either scrolls to its own section in this list or opens another screen;
            // chip types not named here do nothing.
            when (type) {
                PropertyDetailChipEnum.VIDEO -> openVideoView(false, 0)
                PropertyDetailChipEnum.VIRTUAL_TOUR -> openVirtualView(false, 0)
                PropertyDetailChipEnum.MAP -> openPropertyLocationActivity()
                PropertyDetailChipEnum.GOOGLE_MAP -> openGoogleMaps()
                PropertyDetailChipEnum.FLOOR_PLAN -> moveToFloorPlanView()
                PropertyDetailChipEnum.PRICE_TRENDS -> moveToPriceTrends()
                PropertyDetailChipEnum.SIMILAR_TRANSACTIONS -> moveToSimilarTransactions()
                PropertyDetailChipEnum.TRUBROKER_STORY -> onViewStoryButtonClicked()
                else -> {}
            }
        }

        override fun onFloorPlanSectionClick() {
            // Opens the slider at the first floor plan; openImageSliderActivityPlanFloor returns
            // at once when the listing has no floorPlans.
            openImageSliderActivityPlanFloor(0)
        }

        override fun onPlayStoryClicked() {
            onPlayStoryButtonClick()
        }

        override fun onAddStoryClicked() {
            onAddStoryButtonClick()
        }

        override fun onQrCodeClick(url: String) {
            openQrWebView(url)
        }

        override fun onViewStoryClicked() {
            onViewStoryButtonClicked()
        }

        override fun onAgentImageClick() {
            onAgentImageClicked()
        }

        override fun onAgentInfoClick() {
            showAgentReviews()
        }

        override fun onAgencyDetailClick() {
            onAgencyDetailClicked()
        }

        override fun onLeaveReviewClick() {
            addAgentReview(R.string.title_webview_agent_review)
        }

        override fun onGuidesClick(title: String?, slug: String?) {
            openGuidesWebView(title, slug)
        }

        override fun onReportAdClick() {
            openReportActivity()
        }

        override fun onHotPropertyClick() {
            viewModel.logHotPropertyEvent(
                viewModel.propertyInfo,
                InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom
            )

            // The hot-property event above is logged even when the tap is then dropped for being
            // offline.
            if (!viewModel.isConnectedToInternet()) return
            // Credits count as 0 when quota info or hotCredits is missing. Example: available 0.0
            // on a listing whose product is not CREDIT_HOT opens the buy-credits dialog and
            // returns, while a listing already on CREDIT_HOT goes straight to the confirmation
            // message.
            if ((viewModel.getQuotaInfo()?.hotCredits?.available ?: 0.0) <= 0 &&
                !viewModel.propertyInfo?.product.equals(PropertyPackageEnum.CREDIT_HOT.value)
            ) {
                // User has no available hot credits, let them buy some
                DialogBottomMessage(
                    requireActivity(), true,
                    StringUtils.getStringFromId(context, R.string.bottom_sheet_title_buy_credits),
                    StringUtils.getStringFromId(context, R.string.bottom_sheet_msg_credits_not_available),
                    StringUtils.getStringFromId(context, R.string.bottom_sheet_btn_buy_credits),
                    DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
                ) {
                    openStaticActivity()
                }.show()
                return
            }

            viewModel.showHotPropertyConfirmationMsg(
                viewLifecycleOwner,
                requireContext(),
                HotPropertyClickListener(this@PropertyDetailFragment)
            )
        }

        override fun onInfoIconClick(infoViewType: Int, infoType: String) {
            // -1 marks an icon with no info sheet, so neither the sheet nor the info event is
            // produced for it.
            if (infoViewType == -1) {
                return
            }
            context?.let {
                PropertyDetailInfoBottomSheet(
                    it,
                    R.style.bottomSheetDialogTheme,
                    infoViewType
                ).show()
            }
            if (viewModel.propertyInfo != null) {
                onInfoClickEvent(viewModel.propertyInfo!!, infoType)
            }
        }

        override fun onHeaderClick() {
            propertyDetailBottomSheet?.let { bottomSheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // Only a collapsed sheet reacts; taps on a sheet that is expanded or still moving
                // are ignored.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        override fun onErrorClick() {
            fetchRecommendedPropertiesIds()
        }

        override fun onPurposeChangeClick(transactionTypeEnum: TransactionTypeEnum) {
            onHistoryPurposeChange(transactionTypeEnum)
        }

        override fun onUpgradePropertyInfoClick() {
            openStaticActivity()
        }

        override fun onShowLessBuildingsClick() {
            // After the building list shrinks, the list scrolls back to the building section,
            // unless the adapter reports -1 because the section is not present.
            propertyDetailListAdapter?.showLessBuilding()
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.BUILDINGS)
                ?.also { index ->
                    if (index != -1) propertyDetailList?.smoothScrollToPosition(index)
                }
            viewModel.propertyInfo?.let { propertyInfo ->
                logDLDViewMoreLessEvent(
                    propertyInfo,
                    FirebaseEventsEnums.EVENT_VIEW_LESS.value,
                    PageNamesEnum.SECTION_BUILDING.value
                )
            }
        }

        override fun onShowMoreBuildingsClick() {
            propertyDetailListAdapter?.showMoreBuildings()
            viewModel.propertyInfo?.let { propertyInfo ->
                logDLDViewMoreLessEvent(
                    propertyInfo,
                    FirebaseEventsEnums.EVENT_VIEW_MORE.value,
                    PageNamesEnum.SECTION_BUILDING.value
                )
            }
        }

        override fun onShowMoreAmenitiesClick() {
            viewModel.propertyInfo?.let { propertyInfo ->
                openFeatureAmenitiesBottomSheet(propertyInfo.amenities)
            }

            viewModel.logFeaturesAmenitiesViewMoreEvent(viewModel.propertyInfo)
        }

        override fun onSeeMoreDetailsActionRequested(agencyUiModel: LegacyAgencyUiModel) {
            openDetailInfoBottomSheet(agencyUiModel)
        }

        override fun onSeeMoreDetailsActionRequested(regulatoryInfoUIModel: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel) {
            openDetailInfoBottomSheet(regulatoryInfoUIModel)
        }

        override fun openV2AgentProfile() {
            openAgentDetailPage()
        }

        override fun openV2AgencyProperties() {
            openAgencyDetailPage()
        }

        override fun openV2AgentReviewPage() {
            addAgentReview(R.string.title_webview_agent_review)
        }

        override fun showPropertyStats() {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logFirebaseStatsViewEvent(
                    propertyInfo.getCityLevelLocation(Configuration.getLanguageEnum(viewModel.preferenceHandler)),
                    propertyInfo.externalID
                )
            }

            // Needs the fragment attached and stats already loaded (loadPropertyStats fills them
            // when show_property_stats is on), while the leads event below is published in every
            // case.
            if (isAdded && viewModel.propertyStats != null) {
                BottomSheetPropertyStats(
                    requireContext(),
                    viewModel.propertyStats,
                    viewModel.propertyInfo!!.isShowWhatsAppLeadButton,
                    viewModel.isShowPrimaryColorIcons(),
                    viewModel.isForcePrimaryLocale()
                ).show()
            }

            viewModel.publishLeadsBifurcationEvent(
                firebaseEventsEnums = FirebaseEventsEnums.LEADS_TAP,
                interactedFrom = InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom,
                propertyInfo = viewModel.propertyInfo
            )
        }


        override fun onQualityListerBadgeClicked() {
            openAgentBadgeBottomSheet(AgentBadgeTypeEnum.QUALITY_LISTER)
        }

        override fun onHighlyResponsiveBadgeClicked() {
            openAgentBadgeBottomSheet(AgentBadgeTypeEnum.RESPONSIVE_BROKER)
        }

        override fun onTruBrokerBannerClicked() {
            openAgentBadgeBottomSheet(AgentBadgeTypeEnum.TRU_BROKER)
        }

        override fun onRegulatoryInfoIconClick(badgeTitle: String) {
            viewModel.regulatoryInfoIconClickEvent(badgeTitle.lowercase(Locale.getDefault()), viewModel.propertyInfo)
        }

        override fun onSectionTitleClicked() {
            showRegulatoryInfoSectionTitleInfo()
        }

        override fun scrollUp() {
            propertyDetailList?.smoothScrollToPosition(0)
        }

        override fun onSeeMoreClick(saleTypeVisibility: Int, rentTypeVisibility: Boolean) {
            // Passes the sale and rent lists built by observeTransactionDetailResponse, so the
            // history screen starts from the same rows as this section.
            activity?.let {
                PropertyHistoryActivity.open(
                    it,
                    viewModel.propertyInfo!!,
                    getPropertyHistoryClass(),
                    saleTransactionList,
                    rentTransactionList,
                    saleTypeVisibility,
                    rentTypeVisibility
                )
            }

            if (viewModel.propertyInfo != null) {
                logDLDViewMoreLessEvent(
                    viewModel.propertyInfo!!,
                    FirebaseEventsEnums.EVENT_VIEW_MORE.value,
                    PageNamesEnum.SECTION_TRANSACTIONS.value
                )
            }
        }

        override fun onViewAll(similarPropertyLocations: Boolean, locationInfoList: List<LocationInfo>) {
            // Expects a non-empty locationInfoList, since its first entry is attached to the
            // analytics event below.
            context?.let {
                viewModel.openDubaiTransactions(
                    similarPropertyLocations,
                    it,
                    viewModel.propertyInfo!!,
                    locationInfoList
                )
            }

            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logViewAllSimilarTransactionsEvent(propertyInfo, locationInfoList[0])
            }
        }

        override fun onSimilarCheckBadgeClick() {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logSimilarTransactionsClickInfoEvent(
                    propertyInfo
                )
            }

            context?.let {
                // Sheet explaining the similar-transactions data; shown whenever a context exists,
                // after the click is logged.
                PropertyDetailDLDVerificationBottomSheet(
                    it,
                    R.style.bottomSheetDialogTheme,
                    PropertyDetailViewEnum.SIMILAR_TRANSACTIONS
                )
            }?.show()
        }

        override fun onBuildingCheckedIconClick() {
            // The building, history and validated sheets below appear only when the listing
            // carries propertyVerification, even though the sheet itself is built from the section
            // type alone.
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    PropertyDetailDLDVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        PropertyDetailViewEnum.BUILDINGS
                    )
                }?.show()
                logDLDVerificationEvent(viewModel.propertyInfo!!, PageNamesEnum.SECTION_BUILDING.value)
            }
        }

        override fun onHistoryCheckedIconClick() {
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    PropertyDetailDLDVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        PropertyDetailViewEnum.PROPERTY_HISTORY
                    )
                }?.show()
                logDLDVerificationEvent(viewModel.propertyInfo!!, PageNamesEnum.SECTION_TRANSACTIONS.value)
            }
        }

        override fun onValidatedCheckedIconClick(propertyDetailViewEnum: PropertyDetailViewEnum?) {
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    PropertyDetailDLDVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        propertyDetailViewEnum ?: PropertyDetailViewEnum.VALIDATED_INFORMATION
                    )
                }?.show()
                // The section logged is the given view type's name in lower case, falling back to
                // the validated section name when none is passed.
                logDLDVerificationEvent(
                    viewModel.propertyInfo!!, propertyDetailViewEnum?.name?.lowercase()
                        ?: PageNamesEnum.SECTION_VALIDATED.value
                )
            }
        }

        override fun onTruCheckClick() {
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    // The off-plan flag passed to the sheet is true only for an off-plan listing
                    // offered for sale.
                    PropertyVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        propertyVerification,
                        viewModel.propertyInfo!!.isVerified,
                        viewModel.propertyInfo!!.completionStatus == CompletionStatusEnum.OFF_PLAN.value &&
                            viewModel.propertyInfo?.purpose == PurposeEnum.for_sale.slug,
                        viewModel.propertyInfo!!.isDeveloperAgent
                    )
                }?.show()
                logPropertyVerificationEvent(viewModel.propertyInfo!!)
            }
        }

        override fun onDescriptionClick(buttonText: String?) {
            // The description button's text doubles as its state: only when it shows the
            // fetch-error label does a tap retry the detail request.
            if (buttonText == getString(R.string.STR_ERROR_FETCHING_DETIAL))
                retryPropertyDetails()
        }

        override fun onDescriptionContactDetailClick(contactDetail: Any?) {
            showContactDetail(contactDetail)
        }

        override fun onDescriptionEmailClick(propertyInfo: PropertyInfo) {
            getLeadsClickListener()?.onEmailClick(propertyInfo)
        }

        override fun onLineChartClicked(page: String) {
            viewModel.propertyInfo?.let { propertyInfo ->
                captureDLDChartEvents(propertyInfo, page)
            }
        }

        override fun onBarChartClicked(page: String?) {
            viewModel.propertyInfo?.let { propertyInfo ->
                captureDLDChartEvents(propertyInfo, page.orEmpty())
            }
        }

        override fun onNearbySectionClick() {
        }

        override fun onTrendsIndicesSectionClick() {
            viewModel.logTrendsIndicesClickEvent()
            openTrendsIndexesActivity()
        }

        override fun onCommuteSectionClick() {
        }

        override fun onLocationTabClick(locationInfo: LocationInfo, purpose: String) {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logSimilarTransactionLocationTabChange(
                    propertyInfo,
                    locationInfo,
                    purpose
                )
            }
        }

        override fun onPurposeTabClick(locationInfo: LocationInfo, purpose: String) {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logSimilarTransactionPurposeTabChange(
                    propertyInfo,
                    locationInfo,
                    purpose
                )
            }
        }

        override fun onMapSectionClick() {
            viewModel.logLocationNearbyClickEvent()
            openNearby()
        }

        override fun onMortgageSectionClick() {
            // Nothing happens until a listing exists. The calculator screen is picked in priority
            // order: the custom revision 1 screen, then revision 2 through the view model, then
            // the default MortgageActivity.
            viewModel.propertyInfo?.also {
                // log mortgage click event
                viewModel.logMortgageCalculatorClickEvent()
                // Pick the mortgage calculator screen to open
                if (viewModel.isCustomMortgageCalculator()) {
                    MortgageActivityRevision1.open(
                        requireActivity(), viewModel.propertyInfo!!,
                        viewModel.currencyRepository.getCurrencyUnit(),
                        getMortgageRevision1Class()
                    )
                } else if (viewModel.isMortgageScreenRevision2()) {
                    viewModel.openMortgageActivityRevision2(
                        requireActivity(),
                        viewModel.propertyInfo,
                        viewModel.currencyRepository.getCurrencyUnit()
                    )
                } else {
                    MortgageActivity.open(
                        activity,
                        viewModel.propertyInfo,
                        viewModel.currencyRepository.getCurrencyUnit(),
                        viewModel.isADCBCalculator(),
                        getMortgageClass()
                    )
                }
            }
        }

        override fun onMortgagePreApprovedClick() {
            viewModel.logPreApprovedOfferDetailClickEvent()
            openMortgageWebView(requireActivity())
        }

        override fun onMortgageEstimatedPayClick() {
            // From a collapsed sheet the tap first expands it, then logs and scrolls inside a
            // coroutine on lifecycleScope and returns, so the two calls at the end of the method
            // do not run twice. From any other state it logs and scrolls directly.
            propertyDetailBottomSheet?.also { view ->
                val bottomSheetBehavior = BottomSheetBehavior.from(view)
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    lifecycleScope.launch {
                        viewModel.logEstPayOfferDetailClickEvent()
                        moveToMortgageCalculator()
                    }
                    return
                }
            }

            // log Estimated pay click event
            viewModel.logEstPayOfferDetailClickEvent()
            moveToMortgageCalculator()
        }
    }
    //variable for holding the similar properties list
    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()
    /**
     * Linked floor plan images and 3D models collected by initLinkedFloorPlans and
     * populateFloorPlans2DData; both lists are cleared at the start of every initLinkedFloorPlans
     * call before being refilled.
     */
    private val linkedFloorPlanImageList = ArrayList<FloorPlanImage>()
    private val linkedFloorPlanModelList = ArrayList<FloorPlanModel>()
    private var linkedFloorPlanViewType = ""

    /**
     * Owner view of the listing, from is_my_property. It is copied to viewModel.isMyProperty and
     * turns off lead buttons, recommendations and the favourite button, while adding the owner
     * sections and rows.
     */
    var isMyProperty: Boolean = false
    /**
     * Lead button bar built by the view model for other people's listings; own listings leave it
     * null and hide its container.
     */
    protected var leadButtonsView: LeadsButtonViewMain? = null
    /**
     * Bottom sheet holding the detail list. The header callback sets its peek height and
     * onViewCreatedInsets sets its full height.
     */
    private var propertyDetailBottomSheet: View? = null
    private var propertyDetailBottomSheetHandle: View? = null

    /**
     * Sale and rent transaction rows, replaced with new lists each time
     * observeTransactionDetailResponse runs and passed both to the history section and to
     * PropertyHistoryActivity.
     */
    private var saleTransactionList = ArrayList<PropertyHistoryData>()
    private var rentTransactionList = ArrayList<PropertyHistoryData>()
    private lateinit var iconSwipeLeft: ImageView
    private lateinit var iconSwipeRight: ImageView

    /**
     * Null here; subclasses supply the listener the lead buttons use, which the description's
     * email link also calls.
     */
    protected open fun getLeadsClickListener(): LeadsClickListener? = null

    /**
     * Listing position from the listing_index argument, 0 when missing.
     */
    protected var listingPosition: Int = -1

    /**
     * Scoped to this fragment through the same factory as the main view model, so it lives as long
     * as the fragment; created on first use.
     */
    internal val dldViewModel: DLDViewModelBase by lazy {
        ViewModelProvider(this, this@PropertyDetailFragment.viewModelFactory).get(DLDViewModelBase::class.java)
    }

    private fun addPropertyInformationInOrder(addedProperty: PropertyBuildingDetailsData) {
        // A row absent from propertyInfoFieldOrder gets -1 and goes before the first ranked row,
        // or at the end when none exists. Example: with rows [type (unranked), registration number
        // (rank 1)], adding the detail title (rank 0) finds registration number as the first row
        // ranked above 0 and is inserted at index 1.
        val addedPropertyIndex = propertyInfoFieldOrder.indexOf(addedProperty.fieldNameRes)
        val index = propertyInformationList.indexOfFirst { property ->
            propertyInfoFieldOrder.indexOf(property.fieldNameRes) > addedPropertyIndex
        }.takeUnless { it == -1 } ?: propertyInformationList.size

        // indexOfFirst's -1 turns into an append, so the first row of an empty list lands at index
        // 0.
        propertyInformationList.add(index, addedProperty)
    }

    private fun fetchRecommendedIdsFromBI() {
        val propertyInfo = viewModel.propertyInfo

        propertyInfo?.let {
            // Each call adds a new observer for this listing's BI recommendation result, tied to
            // the view lifecycle.
            dldViewModel.fetchRecommendedProperties(it.externalID).observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiSuccess<*> -> {
                        viewModel.logSimilarAdsBIEvent(
                            propertyInfo = propertyInfo,
                            message = SimilarAdsResponseEnum.DATA_RECEIVED.value
                        )
                        // The flag is set before the listing lookup so that
                        // getRecommendedPropertiesByIds asks for the full response and treats a
                        // later no-data answer as a reason to try the recommender.
                        isRecommendedPropertiesFromBI = true
                        // The ids are stored on the view model as well as passed on; the cast
                        // assumes the BI result is a list of Double.
                        viewModel.similarPropertiesIdsList = response.data as List<Double>
                        getRecommendedPropertiesByIds(response.data as List<Double>)
                    }

                    is ApiError -> {
                        // A failed or empty BI answer is logged and falls back to the recommender,
                        // offline shows the error row, and other errors leave the loader as it is.
                        when (response.error) {
                            ErrorResponseEnum.API_REQUEST_FAILURE, ErrorResponseEnum.NO_DATA_RECEIVED -> {
                                viewModel.logSimilarAdsBIEvent(
                                    propertyInfo = propertyInfo,
                                    message = response.message
                                )
                                fetchRecommendedIdsFromRecommender()
                            }
                            ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                                propertyDetailListAdapter?.showRecommendedError()
                            }
                            else -> Unit
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun fetchRecommendedIdsFromRecommender() {
        // An empty or null id list removes the recommendations section instead of leaving its
        // loader on screen.
        recommendedViewModel?.getRecommendedListingIds()?.observe(viewLifecycleOwner) { response ->
            if (response.data.isNullOrEmpty()) {
                propertyDetailListAdapter?.removeRecommendedPropertiesView()
            } else {
                getRecommendedPropertiesByIds(response.data!!)
            }
        }
    }

    private fun fetchRecommendedPropertiesIds() {
        // Own listings never load recommendations. Others show the loader first and then get ids
        // from BI or from the recommender, as the view model decides.
        if (viewModel.isConnectedToInternet() &&
                !viewModel.isMyProperty) {
            propertyDetailListAdapter?.showRecommendedLoader()
            // The recommender view model reads the current listing, so it is refreshed before
            // either source is asked.
            recommendedViewModel?.propertyInfo = viewModel.propertyInfo
            if (viewModel.shouldGetRecommendedPropertiesFromBI()) {
                fetchRecommendedIdsFromBI()
            } else {
                fetchRecommendedIdsFromRecommender()
            }
        } else if (!viewModel.isMyProperty) {
            // Offline on someone else's listing shows the error row; its retry comes back here
            // through onErrorClick.
            propertyDetailListAdapter?.showRecommendedError()
        }
    }

    private fun getAreaAndBuildingGuides(docId: String) {
        // Callers pass the slug of the listing's last location as docId; every response replaces
        // the guide rows through handleGuidesResponse.
        viewModel.getGuidesResponse(docId).observe(viewLifecycleOwner) { guidesBody ->
            handleGuidesResponse(guidesBody)
        }
    }

    /**
     * Maps a DLD project status to its localized label, or an empty string if unknown.
     */
    private fun getDLDProjectStatus(data: String): String {
        // The input is lower-cased first, so "Frozen" and "FROZEN" both give the frozen label;
        // processBuildingDetailResponse drops the row when the result is empty.
        val value = data.lowercase()
        return when (value) {
            "active" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_ACTIVE)
            }
            "frozen" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_FROZEN)
            }
            "finished" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_FINISHED)
            }
            "cancelled" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_CANCELLED)
            }
            else -> {
                ""
            }

        }
    }

    /**
     * Maps a DLD project usage to its localized label, or an empty string if unknown.
     */
    private fun getDLDUsage(data: String): String {
        // Same lower-case matching as the status mapping: "Public_Facilities" gives the public
        // facilities label, and an unknown usage yields "" so no usage row is added.
        val value = data.lowercase()
        return when (value) {
            "residential" -> {
                resources.getString(R.string.STR_RESIDENTIAL)
            }
            "commercial" -> {
                resources.getString(R.string.STR_COMMERCIAL)
            }
            "industrial" -> {
                resources.getString(R.string.STR_DLD_USAGE_INDUSTRIAL)
            }
            "government_authorities" -> {
                resources.getString(R.string.STR_DLD_USAGE_GOVT_AUTH)
            }
            "agricultural" -> {
                resources.getString(R.string.STR_DLD_USAGE_AGRICULTURE)
            }
            "public_facilities" -> {
                resources.getString(R.string.STR_DLD_USAGE_Public_Fac)
            }
            else -> {
                ""
            }

        }
    }

    /**
     * Returns the localized ownership label from the freehold and leasehold "Y"/"N" flags.
     */
    private fun getOwnerShip(freehold: String, isLeaseHold: String): String {

        // Both flags are compared ignoring case: Y/Y gives freehold-and-leasehold, Y/N freehold,
        // N/Y leasehold. N/N or any other value leaves the result empty, and
        // processMatchedPropertyData then adds no ownership row.
        var ownerShipResult = ""

        if (freehold.equals("Y", true) && isLeaseHold.equals(
                        "Y",
                        true
                )
        ) {
            ownerShipResult = resources.getString(R.string.STR_DLD_FREEHOLD_LEASEHOLD)
        } else if (freehold.equals(
                        "Y",
                        true
                ) && isLeaseHold.equals("N", true)
        ) {
            ownerShipResult = resources.getString(R.string.STR_DLD_FREEHOLD)

        } else if (freehold.equals("N", true) && isLeaseHold.equals("Y", true)) {
            ownerShipResult = resources.getString(R.string.STR_DLD_LEASEHOLD)

        }




        return ownerShipResult
    }

    /**
     * The argument is the header size reported through HeaderSizeCallback, and the result is the
     * sheet's peek height.
     */
    private fun getPeekHeightAccordingPhotosCount(mediaSize: Int): Int {
        // Worked cases: 4 or more give 250sdp, 3 gives 180sdp, 1 or 2 give 118sdp, and 0 gives the
        // status bar height plus 18sdp.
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

    internal fun checkSoldRentedPropertyStatus(returnedText: String) {
        // The match is exact and case-sensitive, so only "Sold" and "Rented" show the banner.
        val isSoldOrRented = returnedText == "Sold" || returnedText == "Rented"
        // The header gets true only for a non-empty status other than sold or rented.
        propertyDetailListAdapter?.updateHeader(!isSoldOrRented && returnedText?.isNotEmpty()!!)

        propertyAvailabilityLayout?.visibility =
                if (isSoldOrRented) View.VISIBLE else View.GONE

        if (isSoldOrRented) {
            propertyAvailabilityLayout?.let { propertyAvailabilityLayout ->
                val layoutParams =
                        propertyAvailabilityLayout.layoutParams as ViewGroup.MarginLayoutParams

                propertyDetailBottomSheet?.run {
                    // Bottom margin = peek height minus 39sdp, so the banner's bottom edge starts
                    // 39sdp below the top of the collapsed sheet; the slide below lifts it 52sdp,
                    // leaving it 13sdp above that edge.
                    layoutParams.bottomMargin = BottomSheetBehavior.from(this).peekHeight -
                            propertyAvailabilityLayout.resources.getDimensionPixelSize(R.dimen._39sdp)
                }

                propertyAvailabilityLayout.layoutParams = layoutParams
                // Posted so the title change and the slide run after the new margin has been
                // applied.
                propertyAvailabilityLayout.post {
                    propertyAvailabilityTitle?.run {
                        text = getPropertyStatus(returnedText)
                    }

                    propertyAvailabilityLayout
                            .animate()
                            .translationYBy(
                                    propertyAvailabilityLayout.resources.getDimensionPixelSize(
                                            R.dimen._minus52sdp
                                    ).toFloat()
                            )
                            .setDuration(400)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                }
            }
        }
    }

    private fun getPropertyStatus(propertyStatus: String): String {
        // Maps the same exact strings to localized labels; anything else becomes empty.
        return when (propertyStatus) {
            "Sold" -> resources.getString(R.string.trakheesi_property_availability_sold_status)
            "Rented" -> resources.getString(R.string.trakheesi_property_availability_rent_status)
            else -> ""
        }
    }

    private fun fetchDLDSimilarTransactionDetails() {
        // Hands the current listing to the DLD view model; nothing is returned here.
        dldViewModel.fetchDLDSimilarTransactionDetails(
                viewModel.propertyInfo
        )
    }

    private fun getRecommendedPropertiesByIds(ids: List<Double>) {
        // Runs on every emission of the lookup, including loading, and empties the recommendations
        // list first, so each result replaces the rows shown before.
        viewModel?.getRecommendedListingByIds(
            ids = ids,
            fullResponse = isRecommendedPropertiesFromBI
        )?.observe(viewLifecycleOwner) { response ->
            mRecommendedPropertiesList.clear()
            when (response) {
                is ApiSuccess<*> -> {
                    // BI ids come back with the full response, which is passed to the view model's
                    // sorting call before the rows are copied into the list.
                    if (isRecommendedPropertiesFromBI) {
                        viewModel.getSortedSimilarAdsFromAlgolia(
                            response.data as MutableList<PropertyInfo>
                        )
                    }

                    mRecommendedPropertiesList.addAll(
                        response.data as Collection<PropertyInfo>
                    )
                    propertyDetailListAdapter?.showRecommendedList(mRecommendedPropertiesList)
                }

                is ApiError -> {
                    // No data after a BI lookup switches to the recommender once: the flag is
                    // cleared first, so a second empty answer removes the section. Offline runs
                    // the page-wide no-internet handling.
                    if (response.error == ErrorResponseEnum.NO_DATA_RECEIVED) {
                        if (isRecommendedPropertiesFromBI) {
                            isRecommendedPropertiesFromBI = false
                            fetchRecommendedIdsFromRecommender()
                        } else {
                            propertyDetailListAdapter?.removeRecommendedPropertiesView()
                        }
                    } else if (response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        observeNoInternetConnectionResponse()
                    }
                }
                ApiLoading -> {}
            }
        }
    }

    /**
     * The card style of the recommendations follows the recommender variant flag.
     */
    private fun getRecommendedViewType() =
            if (viewModel.isRecommenderVariantEnabled()) ListingAdapterViewTypeEnum.VIEW_TYPE_SIMILAR_PROPERTIES_CARD else ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL

    private val screenHeight: Int
        get() {
            // Reads the default display of the activity's window; with no activity attached the
            // metrics stay 0.
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    private fun handleGuidesResponse(guidesBody: GuidesBody?) {
        // Only guides whose url is non-null are kept, area guide first and building guide second,
        // each given a localized title and its type.
        list.clear()
        guidesBody?.areaGuideLink?.let { areaGuideLink ->
            areaGuideLink.url?.let {
                areaGuideLink.apply {
                    guideTitle = resources.getString(R.string.lbl_area_guides)
                    type = AreaBuildingGuideEnum.AREA_GUIDE.type
                }
                list.add(areaGuideLink)
            }
        }
        guidesBody?.buildingGuideLink?.let { buildingGuideLink ->
            buildingGuideLink.url?.let {
                buildingGuideLink.apply {
                    guideTitle = resources.getString(R.string.lbl_building_guides)
                    type = AreaBuildingGuideEnum.BUILDING_GUIDE.type
                }
                list.add(buildingGuideLink)
            }
        }
        propertyDetailListAdapter?.updateGuides(list)
        // The same guide list is stored on the listing, so code reading areaBuildingGuides later
        // sees these rows.
        viewModel.propertyInfo?.areaBuildingGuides = list
    }

    private fun initAds() {
        viewModel.initializeAds().observe(viewLifecycleOwner, Observer { adModel ->
            if (adModel != null && propertyDetailListAdapter != null) {
                propertyDetailListAdapter?.addNativeAds(adModel)
            }
        })
    }

    private fun initDataAndListener() {
        // Cleared first so a listing left in the view model by an earlier page is not shown when
        // the arguments carry none.
        viewModel.propertyInfo = null
        arguments?.let {
            // Most values are read with defaults; property_info_list_position, for example,
            // becomes 0 when absent, although the field starts at -1.
            viewModel.propertyInfo = it.getParcelable("propertyInfo")
            mSearchQueryModel = it.getParcelable("property_search_query_model")
            isDetailToDetailTransition = requireArguments().getBoolean("isDetailToDetailTransition", false)
            swipeablePropertyInfoPosition = requireArguments().getInt("property_info_list_position", 0)
            isFromRecommended = requireArguments().getBoolean("is_from_recommended", false)
            isRemarketingCampaign = requireArguments().getBoolean("is_remarketing_campaign", false)
            mPreviousScreen=arguments?.getString("screen-name")
            commuteLocationA = it.getParcelable("commute_location_a")
            commuteLocationB = it.getParcelable("commute_location_b")
            viewModel.flowType = it.getString("flow_type")
            viewModel.storyId = it.getString("story_id").orEmpty()
            viewModel.storyExternalId = it.getString("story_external_id").orEmpty()
            viewModel.experimentGroup = it.getString("experiment_group")
            // A deep link turns the page into a lookup by id, and the favourite flag is taken from
            // the local favourites store before anything is drawn.
            if (isFromDeeplink) {
                isSearchingPropertyById = true
                setFavouritesForDeepLinkProperty()
            }
            // Draws the passed listing right away, before the full detail request answers.
            setViewBinding()
        }

        // Everything in this block needs a listing; without one only the floor plan section is
        // reset below.
        if (viewModel.propertyInfo != null) {
            mPropertyId = viewModel.propertyInfo!!.externalID
            mPropertySlug = viewModel.propertyInfo!!.slug
            setLeadsButtonBinding(viewModel.propertyInfo)
            initLivePropertyView()
            refreshLivePropertyView()
            setSpannableDescription()
            // The tap flips the favourite state of whatever listing the view model holds at the
            // moment of the tap.
            ibFavButton?.setOnClickListener {
                val info = viewModel.propertyInfo
                onPropertyFavoriteClicked(!info!!.isFavourite)
            }

            viewModel.updatePropertyDetailChipsVisibility()
            propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)
            // The error view's button is identified by its text: the retry label hides the
            // snackbar and reloads details, and any other label finishes the activity.
            setErrorViewRetryListener {
                when (it) {
                    is Button -> {
                        if (it.text == getString(R.string.STR_SEARCH_RETRY)) {
                            hideInternetErrorSnackbar()
                            getPropertyDetail()
                        } else {
                            goBack()
                        }
                    }
                }
            }
        }
        // Runs on every launch; with no listing it removes the floor plan section.
        initLinkedFloorPlans()
    }

    private fun initLeadButtons() {
        llLeadsButtons = view?.findViewById<View>(R.id.ll_lead_buttons) as LinearLayout?
        if (!viewModel.isMyProperty) {
            leadButtonsView = context?.let { viewModel.getLeadButtonView(it) }
            leadButtonsView?.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            llLeadsButtons?.removeAllViews()
            llLeadsButtons?.addView(leadButtonsView)
        } else {
            llLeadsButtons?.visibility = View.GONE
        }

    }

    private fun initLinkedFloorPlans() {
        // The lists are emptied first because this method runs from several places, and each run
        // would otherwise add the same images again.
        linkedFloorPlanImageList.clear()
        linkedFloorPlanModelList.clear()
        if (viewModel.propertyInfo != null) {
            if (viewModel.propertyInfo != null) {
                if (viewModel.propertyInfo?.linkedFloorPlan != null) {
                    // Only the first linked image goes into the media rail; the full list goes to
                    // the floor plan section.
                    if (viewModel.propertyInfo?.linkedFloorPlan?.floorPlanImage != null) {
                        linkedFloorPlanImageList.addAll(viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanImage!!)
                        viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanImage.firstOrNull()?.let {
                            imagesRailAdapter?.addFloorPlanImage(it)
                            imagesRailAdapter?.notifyDataSetChanged()
                        }
                    }
                    // 3D models are included only when the show_floor_plan_3d_live remote-config
                    // flag is true.
                    if (viewModel.firebaseRemoteConfig()
                            .getBoolean("show_floor_plan_3d_live")
                        && viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanModels != null
                    ) {
                        linkedFloorPlanModelList.addAll(viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanModels!!)
                    }
                    // The section is added when at least one image or model was found.
                    if (linkedFloorPlanImageList.isNotEmpty() || linkedFloorPlanModelList.isNotEmpty()) {
                        propertyDetailListAdapter?.addLinkedFloorPlanView(
                            linkedFloorPlanImageList,
                            linkedFloorPlanModelList
                        )
                    }
                } else if (viewModel.propertyInfo?.floorPlans != null && viewModel.propertyInfo?.floorPlans?.isNotEmpty() == true) {
                    // With no linked floor plan, plain floorPlans are converted into 2D images
                    // instead.
                    populateFloorPlans2DData()
                }
            }
        } else {
            propertyDetailListAdapter?.removeLinkedFloorPlanView()
        }
    }

    private fun initRecommendedProperties() {
        // Own listings and builds with recommendations turned off get no section. The adapter is
        // created once, and the section starts empty and waits for ids.
        if (!viewModel.isMyProperty && viewModel.isRecommendedPropertiesEnabled(context)) {
            recommendedAdapter = recommendedAdapter ?: getRecommendedPropertiesAdapter()
            propertyDetailListAdapter?.addRecommendedPropertiesView(true, false, ArrayList(), recommendedAdapter)
        }
    }

    private fun onDetailCloseClicked(view: View) {
        // Closing means back navigation; inside the swipeable pager the close is also logged with
        // position, search model and sort.
        cancelPropertyDetail()
        if (viewModel.isSwipeableDetailViewEnabled()) {
            viewModel.logOfferDetailClose(swipeablePropertyInfoPosition,viewModel.propertyInfo, mSearchQueryModel,
                viewModel.getSortString(mSearchQueryModel?.sort)
            )
        }
    }

    private fun onShareClicked(view: View) {
        shareProperty(view)
    }

    private fun toggleBottomSheet(view: View) {
        // Only collapsed and expanded swap; a tap while the sheet is dragging, settling or hidden
        // does nothing.
        if (BottomSheetBehavior.from(view).state ==
            BottomSheetBehavior.STATE_COLLAPSED
        ) {
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        } else if (BottomSheetBehavior.from(view).state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun onBottomSheetCollapseClicked(view: View) {
        // Collapses only from the fully expanded state.
        if (propertyDetailBottomSheet != null) {
            if (BottomSheetBehavior.from(propertyDetailBottomSheet!!)
                    .state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                BottomSheetBehavior.from(propertyDetailBottomSheet!!).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun refreshLivePropertyView() {
        // Asks for agent details and for the full listing; both answers come back through
        // observers.
        if (viewModel.propertyInfo != null) {
            setAgentDetails()
            getPropertyDetail()
        }
    }

    private fun invokeMonthlyTrendingApi(propertyInfo: PropertyInfo, duration: Int) {
        dldViewModel.fetchMonthlyPriceTrends(propertyInfo, duration)
    }

    private fun loadMatchedPropertyData() {
        // When the listing has no DLD building key, the building lookup starts straight away,
        // whatever the matched hits contain.
        if (viewModel.propertyInfo?.propertyExtraFields?.dldBuildingNK == null && viewModel.propertyInfo != null) {
            prepareBuildingDetailsRequest(viewModel.propertyInfo!!)
        }

        // Only a hit whose external id equals this listing's is considered, and the first hit that
        // qualifies ends the method through the return below.
        viewModel.propertyInfo?.matchedPropertyResponse?.hits?.hits
            ?.forEach { hitda ->
                if (hitda?.source?.externalId.equals(viewModel.propertyInfo?.externalID)) {
                    // Both values are read before the check; either one qualifies the hit
                    val isMappedNova = hitda?.source?.isMappedNova?.toDouble() == 1.0
                    // A hit qualifies with a confidence of at least 1.0 (a missing confidence
                    // counts as 1.0) or with isMappedNova equal to 1. Example: confidence 0.8 with
                    // isMappedNova 0 is skipped, while 0.8 with 1 is used.
                    if ((hitda?.source?.weightedConfidenceLevel?.toDouble() ?: 1.0) >= 1.0 || isMappedNova) {
                        val propertyListFromBuildingDetails = processMatchedPropertyData(
                            hitda,
                            viewModel.propertyInfo!!,
                            viewModel.getAreaUnit()
                        )
                        // Validated rows are added only when processing produced any.
                        if (propertyListFromBuildingDetails.isNotEmpty()) {
                            propertyDetailListAdapter?.addValidatedInformationView(
                                propertyListFromBuildingDetails
                            )
                        }
                        // The transaction lookup is also gated by the is_show_property_history
                        // resource flag.
                        if (resources.getBoolean(R.bool.is_show_property_history)) {
                            prepareTransactionDetailsRequest(viewModel.propertyInfo!!)
                        }
                        // The building lookup here applies the same type-id filter as everywhere
                        // else, in prepareBuildingDetailsRequest.
                        prepareBuildingDetailsRequest(viewModel.propertyInfo!!)
                        return
                    }
                }
            }

    }

    private fun loadMonthlyData() {
        // Runs only once observeMonthlyPriceTrendResponse has stored a monthly response with hits
        // on the listing.
        viewModel.propertyInfo?.let { propertyInfo ->
            propertyInfo.monthlyPriceTrendResponse?.hits?.hits?.let { monthlyPriceTrendHits ->
                // Too few monthly points: request the trend once more at location level 2
                if ((viewModel.propertyInfo?.monthlyPriceTrendResponse == null || monthlyPriceTrendHits.size <= 4) && !monthlyBIRequestCheck) {
                    // Example: 3 monthly points on the first pass switch the chart to location
                    // level 2, fetch again and return; if the new answer again has 3 points, the
                    // flag is already set and those points are charted.
                    viewModel.lineBarChartLocLevel = 2
                    invokeMonthlyTrendingApi(viewModel.propertyInfo!!, viewModel.lineBarChartLocLevel)
                    monthlyBIRequestCheck = true
                    return
                } else {
                    val monthlyChartData =
                        dldViewModel.processDLDMonthlyData(
                            viewModel.propertyInfo!!,
                            monthlyPriceTrendHits
                        )
                    // A NaN first value skips the bar chart. Otherwise both values are rounded to
                    // whole numbers, e.g. 1234.6 becomes "1235".
                    if (!monthlyChartData.first.isNaN()) {
                        val monthlyBarDetailsData = BarDetailsData(
                            monthlyChartData.first.roundToLong()
                                .toString(),
                            monthlyChartData.second.roundToLong()
                                .toString()
                        )
                        propertyDetailListAdapter?.addTrendsView()
                        propertyDetailListAdapter?.addBarChart(monthlyBarDetailsData)
                    }

                    // The line chart is built apart from the bar chart, so either can appear
                    // without the other, and the trends header is added alongside whichever
                    // exists.
                    val monthlyLineChartData = dldViewModel.processLineChartData(
                        monthlyPriceTrendHits
                    )
                    if (monthlyLineChartData.isNotEmpty()) {
                        monthlyLineChartData.let {
                            propertyDetailListAdapter?.addTrendsView()
                            propertyDetailListAdapter?.addLineChart(it)
                        }
                    }
                    // Chips are added again after the charts, as the other section loaders also
                    // do.
                    propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)
                }
            }
        }
    }

    private fun loadPhotoSlider(propertyInfo: PropertyInfo?, isLoadFirstTime: Boolean) {
        // A listing with no photo list but a cover gets a one-item photo list made from the cover,
        // so the rail has something to show.
        if (propertyInfo!!.photos == null && propertyInfo.coverPhoto != null) {
            val image = Image()
            image.url = propertyInfo.coverPhoto!!.url
            image.imageId = "" + propertyInfo.coverPhoto!!.id
            propertyInfo.photos = ArrayList<Image?>()
            propertyInfo.photos!!.add(image)
        }
        val videoModels = propertyInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val panoModelList = propertyInfo.getPanoramas()
        val imageList = propertyInfo.getPhotos()
        // A new list on each call, in the order photos, panoramas, videos.
        mediaModelList = ArrayList()
        if (imageList != null && imageList.size > 0) {
            mediaModelList.addAll(imageList)
        }
        if (panoModelList != null && panoModelList.size > 0) {
            mediaModelList.addAll(panoModelList)
        }
        if (videoModels != null && videoModels.size > 0) {
            mediaModelList.addAll(videoModels)
        }
        // The empty-media placeholder is only updated when this counts as a first load.
        if (isLoadFirstTime) {
            if (noRailImage != null) {
                noRailImage!!.visibility = if (mediaModelList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // The first call creates the adapter and its decoration; later calls only swap the cover
        // and media and redraw.
        if (imagesRailAdapter == null) {
            var url: String?
            if (!isMyProperty) {
                url = if (propertyInfo.coverPhoto == null) "" else propertyInfo.coverPhoto!!.getApi7Url(false)
                if (resources.getBoolean(R.bool.is_fat_card_enabled) && !propertyInfo.isDealOfTheWeek) {
                    url = if (propertyInfo.coverPhoto == null) "" else propertyInfo.coverPhoto!!.fatCardImageSizeUrl
                }
            } else {
                url =
                    if ((if (propertyInfo.coverPhoto == null || propertyInfo.coverPhoto!!.url == null) "" else propertyInfo.coverPhoto!!.url)!!.isNotEmpty()) propertyInfo.coverPhoto!!.url else ""
            }
            val dp8 = resources.getDimension(R.dimen._4sdp).toInt()
            val dp12 = resources.getDimension(R.dimen._20sdp).toInt()
            val verticalRecyclerItemMarginDrawableDecoration = VerticalRecyclerItemMarginDrawableDecoration(
                0, 0, 0, dp8, 0, dp12,
                if (context != null) ContextCompat.getDrawable(
                    context!!,
                    R.drawable.vertical_divider
                ) else null
            )
            // The divider decoration is added together with the adapter on the first call.
            rvMediaRail?.addItemDecoration(verticalRecyclerItemMarginDrawableDecoration)

            imagesRailAdapter = ImagesRailAdapter(
                this, mediaModelList, url, isLoadFirstTime,
                false, viewModel!!.isMyProperty
            )
            // The last linked floor plan image is appended to the new rail adapter.
            imagesRailAdapter?.let { imageRailAdapter ->
                viewModel!!.propertyInfo?.let { propertyInfo ->
                    propertyInfo.linkedFloorPlan?.floorPlanImage?.let { floorPlanImages ->
                        floorPlanImages.lastOrNull()?.let { floorPlans ->
                            imageRailAdapter.addFloorPlanImage(floorPlans)
                        }
                    }
                }
            }
            rvMediaRail?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = imagesRailAdapter
                // Bounce effect at the ends of the rail.
                edgeEffectFactory = BounceEffectFactory()
            }
        } else {
            var bitmapImage = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto!!.getApi7Url(false)
            if (resources.getBoolean(R.bool.is_fat_card_enabled) && !propertyInfo.isDealOfTheWeek) {
                bitmapImage = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto!!.fatCardImageSizeUrl
            }
            // With no cover url, a static map image of the listing's coordinates is used when the
            // view model allows a map pin for this property type.
            if (bitmapImage == null || bitmapImage.isEmpty()) {
                if (viewModel!!.mapBoxStaticImageGenerator
                        .isShowPinOnMap(propertyInfo.propertyTypeInfo, context)
                    && propertyInfo.geography != null
                ) {
                    bitmapImage = viewModel!!.mapBoxStaticImageGenerator
                        .getStaticImageUrl(propertyInfo.geography!!.lat, propertyInfo.geography!!.lng)
                }
            }
            // The existing adapter is updated in place and the whole rail is redrawn.
            imagesRailAdapter?.isAfterDetailHit = isLoadFirstTime
            imagesRailAdapter?.coverPhoto = bitmapImage
            imagesRailAdapter?.mediaList = mediaModelList
            imagesRailAdapter?.notifyDataSetChanged()
        }
        // The first idle state logs the scroll event once; every state change also removes the
        // pending delayed scroll, so the user's own scroll wins.
        rvMediaRail?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isScrollEventLogged) {
                    viewModel!!.propertyInfo?.let {
                        logImagesScrollEvent(it)
                    }
                    isScrollEventLogged = true
                }
                rvMediaRail?.removeCallbacks(delayRunnable)
            }
        })

        // On each scroll state change of the detail list, the section type of the last visible row
        // is read and its impression logged once through pageSectionList.
        propertyDetailList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (propertyDetailList?.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    (if ((findLastVisibleItemPosition != -1) && (propertyDetailListAdapter?.propertyDetailList?.size
                            ?: 0) > findLastVisibleItemPosition
                    ) findLastVisibleItemPosition else null)?.let { position ->
                        propertyDetailListAdapter?.propertyDetailList?.get(position)?.let { model ->
                            if (model.pageType == PropertyDetailViewEnum.VALIDATED_INFORMATION) {
                                // Every check below follows one pattern: the section name is
                                // recorded before logging, so a later scroll cannot log it a
                                // second time.
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_VALIDATED.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_VALIDATED.value)
                                    viewModel!!.logDLDImpressionEvent(
                                        viewModel!!.propertyInfo,
                                        PageNamesEnum.SECTION_VALIDATED.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.LINKED_FLOOR_PLAN) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_FLOOR_PLAN.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_FLOOR_PLAN.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.SECTION_FLOOR_PLAN.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.PROPERTY_HISTORY) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_TRANSACTIONS.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_TRANSACTIONS.value)
                                    viewModel!!.logDLDImpressionEvent(
                                        viewModel!!.propertyInfo,
                                        PageNamesEnum.SECTION_TRANSACTIONS.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.BUILDINGS) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_BUILDING.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_BUILDING.value)
                                    viewModel!!.logDLDImpressionEvent(
                                        viewModel!!.propertyInfo,
                                        PageNamesEnum.SECTION_BUILDING.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.TRENDS_HEADER) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_TRENDS_INDICES.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_TRENDS_INDICES.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.SECTION_TRENDS_INDICES.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.RECOMMENDED) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.SIMILAR_TRANSACTIONS) {
                                if (!pageSectionList.contains(PageNamesEnum.SIMILAR_PROPERTY_TRANSACTIONS.value)) {
                                    pageSectionList.add(PageNamesEnum.SIMILAR_PROPERTY_TRANSACTIONS.value)
                                    viewModel!!.propertyInfo?.let {
                                        viewModel!!.logSimilarTransactionsImpressionEvent(it)
                                    }
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.PROJECT_INFORMATION) {
                                if (!pageSectionList.contains(PageNamesEnum.PROJECT_INFORMATION.value)) {
                                    pageSectionList.add(PageNamesEnum.PROJECT_INFORMATION.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.PROJECT_INFORMATION.value
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        // image_index may be -1, which is treated as the first image.
        propertyInfoImagePosition = arguments?.getInt("image_index", 0)!!
        if (propertyInfoImagePosition == -1) propertyInfoImagePosition = 0
        val urlPropertyId = arguments?.getString("propertyId")
        // The delayed scroll runs only when this listing is the one named by the propertyId
        // argument, or for an own listing.
        if ((propertyInfo.externalID == urlPropertyId) || isMyProperty) {
            // Scrolls the media rail to the selected image after a short delay
            delayRunnable = Runnable {
                if (isAdded) {
                    val smoothScroller = context?.let { context -> CenterSmoothScroller(context) }
                    smoothScroller?.targetPosition = propertyInfoImagePosition
                    rvMediaRail?.let {
                        it.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                }
            }
            // Waits 1100 ms before scrolling the rail to the chosen image.
            rvMediaRail?.postDelayed(delayRunnable, 1100)
        }
    }

    private fun loadPropertyStats() {
        // Skipped entirely unless the show_property_stats remote-config flag is on.
        val isPropertyStatsEnable =
            viewModel!!.firebaseRemoteConfig().getBoolean("show_property_stats")
        if (!isPropertyStatsEnable) return
        val propertyStatsLiveData = viewModel?.loadPropertyStats() as MutableLiveData<PropertyStats?>?
        propertyStatsLiveData?.observe(viewLifecycleOwner,
            Observer { propertyStats: PropertyStats? ->
                propertyStats?.apply {
                    // Stored on the view model for showPropertyStats, and the whole list is
                    // redrawn to pick the stats up.
                    viewModel!!.propertyStats = this
                    propertyDetailListAdapter?.notifyDataSetChanged()
                }
            })

    }

    private fun loadQuarterlyData() {
        // Needs a quarterly response with at least one hit.
        if (viewModel.propertyInfo?.quarterlyPriceTrendResponse != null && viewModel.propertyInfo?.quarterlyPriceTrendResponse?.hits?.hits?.size!! > 0) {
            val communityIds = ArrayList<String>()
            viewModel.propertyInfo?.quarterlyPriceTrendResponse?.hits?.hits!!.let { hits ->
                hits.forEach {
                    // Hits without a community id are skipped.
                    it?.source?.communityId?.let { communityId -> communityIds.add(communityId) }
                }
            }
            // The community ids are resolved to locations, and processPopularLocations fills this
            // list from them; the section appears only if at least one row results.
            val popularLocationsData = ArrayList<PopularLocationsData>()
            (viewModel.getLocationsByIdsAsync(communityIds) as LiveData<List<LocationInfo?>?>).observe(viewLifecycleOwner) { locInfos ->
                if (!locInfos.isNullOrEmpty()) {
                    dldViewModel.processPopularLocations(locInfos, popularLocationsData, viewModel.propertyInfo!!)
                    if (!popularLocationsData.isEmpty()) {
                        propertyDetailListAdapter?.addTrendsView()
                        propertyDetailListAdapter?.addPopularSectionsView(popularLocationsData)
                    }
                    propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)
                }
            }
        }
    }

    private fun loadTrendsAndIndices() {
        // Needs a connection and BI. Average rent and quarterly trends are requested first, each
        // subject to its own checks.
        if (viewModel.isConnectedToInternet() && viewModel.isBIEnabled()) {
            prepareAverageRentRequest(viewModel.propertyInfo!!)
            prepareQuarterlyTrendRequest(viewModel.propertyInfo!!)

            // Monthly trends are skipped for rent listings with a non-yearly frequency: a to_rent
            // listing paid monthly gets none, while a yearly or unset frequency still gets them.
            if (viewModel.propertyInfo?.purpose.equals(PurposeEnum.to_rent.slug) && viewModel.propertyInfo?.rentFrequency != null && viewModel.propertyInfo?.rentFrequency.equals("yearly").not()) {
                return
            }
            // Uses the current chart location level, which loadMonthlyData may already have raised
            // to 2.
            viewModel.propertyInfo?.let { dldViewModel.fetchMonthlyPriceTrends(it, viewModel.lineBarChartLocLevel) }
        }
    }

    private fun loadUserQuotaInfo() {
        (viewModel.getUserQuota() as LiveData<UserDetail?>).observe(viewLifecycleOwner) { detail: UserDetail? ->
            detail?.let {
                // Quota info feeds the hot-property credit check, and the list is redrawn to show
                // it.
                viewModel.setUserQuota(it.quotaInfo)
                propertyDetailListAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun observeAgentDetailResponse() {
        viewModel.agentDetailsLiveData.observe(viewLifecycleOwner) {
            // Loading emissions are ignored; an error passes null, so the agent section is rebuilt
            // without an agent.
            val agent = if (it is ApiSuccess) it.data else null
            if (it !is ApiLoading) updateAgentInfo(agent)
        }
    }

    fun observeMonthlyPriceTrendResponse(monthlyPriceTrendResponse: MonthlyPriceTrendResponse?) {
        // The response is stored on the listing first, because loadMonthlyData reads it from
        // there.
        viewModel.propertyInfo?.monthlyPriceTrendResponse = monthlyPriceTrendResponse
        loadMonthlyData()
    }

    fun observeQuarterlyPriceTrendResponse(quarterlyPriceTrendResponse: QuarterlyPriceTrendResponse?) {
        // Same pattern for quarterly data: store on the listing, then load.
        viewModel.propertyInfo?.quarterlyPriceTrendResponse = quarterlyPriceTrendResponse
        loadQuarterlyData()
    }

    fun observeMatchedPropertyDetailResponse(matchedPropertyResponse: MatchedPropertyResponse?) {
        // Stored first, then processed by loadMatchedPropertyData.
        viewModel.propertyInfo?.matchedPropertyResponse = matchedPropertyResponse
        loadMatchedPropertyData()
    }

    fun observeBuildingDetailResponse(buildingDetailResponse: BuildingDetailResponse?) {
        viewModel.propertyInfo?.buildingDetailResponse = buildingDetailResponse
        // Only the source of the first hit is turned into building rows.
        if (viewModel.propertyInfo?.buildingDetailResponse != null && viewModel.propertyInfo?.buildingDetailResponse?.hits?.hits?.isNullOrEmpty() == false) {
            viewModel.propertyInfo?.buildingDetailResponse?.hits?.hits?.firstOrNull()?.source?.let {
                val propertyBuildingDetails = processBuildingDetailResponse(
                    it, viewModel.propertyInfo!!, viewModel.getAreaUnit()
                )
                if (propertyBuildingDetails.isNotEmpty()) {
                    propertyDetailListAdapter?.addBuildingsView(propertyBuildingDetails)
                }
            }

        }
    }

    private fun observeServiceChargesResponse() {
        dldViewModel.serviceChargesLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ApiSuccess<*> && (result.data as String).isNotEmpty()) {
                // Needs more than one row in the information list, so service charges are not
                // added before the basic rows exist.
                if (propertyInformationList.size > 1) {
                    val currencyUnit = viewModel.currencyRepository.selectedCurrencyUnit

                    // Parse service charges, falling back to 0 when not a number
                    val serviceChargesString = result.data as String
                    // A value that is not a number becomes 0.0 rather than failing.
                    val serviceChargesDouble = serviceChargesString.toDoubleOrNull() ?: 0.0

                    // The amount is converted into the selected currency and then from square feet
                    // into the chosen area unit.
                    val convertPrice = ConversionUtils.convertPrice(
                        currencyUnit,
                        serviceChargesDouble,
                        false
                    )

                    val selectedServiceChargeDefaultAreaUnit =
                        ConversionUtils.convertAreaFromSqft(convertPrice, viewModel.areaRepository.getDefaultSelectedAreaUnit())

                    // Locale.ENGLISH keeps '.' as the decimal separator in every language, e.g.
                    // 12.5 becomes "12.50".
                    val price = String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        selectedServiceChargeDefaultAreaUnit
                    )


                    val servicePrice = getString(
                        R.string.service_charges_format_str, dldViewModel.currencyUnit, price, viewModel.getAreaUnit()
                    )

                    // Add to property information list
                    addPropertyInformationInOrder(
                        PropertyBuildingDetailsData(R.string.service_charges_title, servicePrice)
                    )

                    // Update the adapter
                    propertyDetailListAdapter?.updatePropertyInformation(
                        propertyInformationList
                    )
                }
            }
        }
    }

    fun observeAverageRentResponse(averageRentResponse: String?) {
        // In right-to-left layouts the currency follows the amount, e.g. "85000 <unit> <yearly>";
        // otherwise it comes first.
        val currencyUnit = dldViewModel.currencyUnit
        var propertyPrice = ""
        propertyPrice = if (resources.getBoolean(R.bool.is_right_to_left)) {
            "$averageRentResponse $currencyUnit ${resources.getString(R.string.STR_YEARLY)}"
        } else {
            "$currencyUnit $averageRentResponse ${resources.getString(R.string.STR_YEARLY)}"
        }
        // The built string is never empty, so only the row count gates this; a blank response is
        // shown as the not-available label.
        if (propertyInformationList.size > 1 && propertyPrice.isNotEmpty()) {
            if (averageRentResponse.isNullOrBlank())
                propertyPrice = getString(R.string.lbl_not_available)

            var propertyBuildingDetailsList = PropertyBuildingDetailsData(R.string.AVERAGE_RENT, propertyPrice)
            // The rent is collected again each time the page comes back to the front: its row replaces the one shown.
            propertyInformationList.removeAll { it.fieldNameRes == R.string.AVERAGE_RENT }
            addPropertyInformationInOrder(
                propertyBuildingDetailsList
            )
            propertyDetailListAdapter?.updatePropertyInformation(
                propertyInformationList
            )
        }
    }

    fun observeSimilarTransactionDetailResponse(response: SimilarTransactionResponse) {
        // Runs in the view lifecycle scope, so the conversion is cancelled if the view goes away
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val uiModel = viewModel.getSimilarTransactionsDataFromAlgolia(response)
            // A null model, or one without data, removes the section rather than showing an empty
            // one.
            if (uiModel != null && uiModel.hasData()) {
                propertyDetailListAdapter?.addSimilarTransactions(uiModel)
            } else {
                propertyDetailListAdapter?.removeSimilarTransactions()
            }
            propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)

        }
    }

    fun observeTransactionDetailResponse(transactionDetailResponse: TransactionDetailResponse?) {
        viewModel.propertyInfo?.transactionDetailResponse = transactionDetailResponse
        // Nothing happens unless the response has hits.
        if (viewModel.propertyInfo?.transactionDetailResponse?.hits?.hits.isNullOrEmpty().not()) {
            val hasTransactions: Boolean
            saleTransactionList = ArrayList()
            rentTransactionList = ArrayList()

            // Fills the two new lists in place from the stored response.
            dldViewModel.processTransactionDetailResponse(
                resources.getBoolean(R.bool.is_right_to_left),
                saleTransactionList,
                rentTransactionList,
                viewModel.propertyInfo!!
            )
            // Example: a for_sale listing with only rent transactions shows the history, a to_rent
            // listing with only sale transactions hides it, and any other purpose hides it.
            hasTransactions = if (viewModel.propertyInfo!!.purpose == PurposeEnum.to_rent.slug && viewModel.propertyInfo!!.propertyExtraFields?.hasRentTransactions == true) {
                true
            } else {
                viewModel.propertyInfo!!.purpose == PurposeEnum.for_sale.slug &&
                        (viewModel.propertyInfo!!.propertyExtraFields?.hasRentTransactions == true || viewModel.propertyInfo!!.propertyExtraFields?.hasSaleTransactions == true)
            }
            if (hasTransactions) {
                // show Transaction data here
                propertyDetailListAdapter?.addPropertyHistory(saleTransactionList, rentTransactionList)
            } else {
                propertyDetailListAdapter?.removePropertyHistory()
            }

            propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)

        }
    }

    // region Request to fetch project information
    fun onProjectInformationResponse(projectInformationModel: ProjectInformationModel) {
        // A project section needs a handover date.
        if (projectInformationModel.handOverDate.isNotEmpty()) {
            propertyDetailListAdapter?.addProjectInformationSection(projectInformationModel)
        }
    }

    // endregion

    private fun onRefreshSuccess() {
        viewModel.logRefreshSuccessEvent(viewModel.propertyInfo)
    }

    private fun onSuperHotSuccess() {
        viewModel.logSuperHotSuccessEvent(viewModel.propertyInfo)
    }

    private fun onViewCreatedInsets(fragment: PropertyDetailFragment<*>, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Top inset of the status bars, kept for the peek height and sheet height calculations.
        fragment.statusBarSize = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        fragment.propertyDetailBottomSheet?.let {
            val layoutParams = it.layoutParams
            // Sheet height = screen height - 64sdp - status bar; e.g. a 2000 px screen with 64sdp
            // at 160 px and an 80 px status bar gives 1760 px.
            layoutParams.height = fragment.screenHeight - fragment.resources.getDimensionPixelSize(R.dimen._64sdp) - fragment.statusBarSize
            it.layoutParams = layoutParams
        }
        // The insets are returned untouched so child views still receive them.
        return insets
    }

    // region Link Floor Plan
    private fun openImageSliderActivityPlanFloor(position: Int) {
        // Returns at once when the listing has no floorPlans.
        val floorPlans = viewModel.propertyInfo?.floorPlans ?: return
        val intent = Intent(context, getImageSliderClass())
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        // Each floor plan becomes an Image so the general slider can show it; request code 100 is
        // the one the media openers also use.
        val images = ArrayList<Image>(floorPlans.size)
        for (floorPlan in floorPlans) {
            images.add(floorPlan.toImage())
        }
        intent.putParcelableArrayListExtra("images", images)
        startActivityForResult(intent, 100)
    }

    private fun openPropertyDetailsActivity(view: View, pos: Int, property: PropertyInfo) {
        // Opens the tapped recommendation as a new one-item detail page; request 103 lets
        // onActivityResult copy its favourite state back into the list.
        val intent = PropertyDetailActivityRevision3.newIntent(
                context, arrayListOf(property), pos, mSearchQueryModel, false, getPropertyDetailClassName(), true
        )
        startActivityForResult(intent, 103)
        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun populateFloorPlans2DData() {
        viewModel.propertyInfo?.let {
            // Floor plan ids that are not numbers become 0.
            linkedFloorPlanImageList.addAll(it.floorPlans.map { floorPlans ->
                FloorPlanImage().apply {
                    id = StringUtils.toInt(floorPlans.getId(), 0)
                    label = floorPlans.getTitle()
                    image2D = FloorPlanImage.Image(StringUtils.toInt(floorPlans.getId(), 0))
                }
            })

            if (linkedFloorPlanImageList.isNotEmpty()) {
                // The converted images are stored as the listing's linkedFloorPlan, so later reads
                // of linkedFloorPlan find them.
                it.linkedFloorPlan = FloorPlan()
                it.linkedFloorPlan?.floorPlanImage = linkedFloorPlanImageList
                propertyDetailListAdapter?.addLinkedFloorPlanView(linkedFloorPlanImageList, linkedFloorPlanModelList)
            } else {
                propertyDetailListAdapter?.removeLinkedFloorPlanView()
            }
        }
    }

    private fun postEventToFeaturedFragment(info: PropertyInfo) {
        propertyDetailListAdapter?.updateAmenities(info.amenities)
    }

    private fun postEventToLeadButtonFragment(info: PropertyInfo) {
        // Posted to the lead bar's message queue, so the event is sent after the current call
        // returns rather than during it.
        leadButtonsView?.post { postEventsToUpdateLeadButtonFragment(info) }
    }

    private fun postEventsToUpdateLeadButtonFragment(info: PropertyInfo) {
        // Views subscribed on EventBus receive the updated listing for their lead buttons.
        EventBus.getDefault().post(UpdatePropertyLeadButtonsEvent(info))
    }

    private fun postPriceIndexInnerFragmentCallback() {
        // Adds the adapter's sections view again for the loaded listing.
        propertyDetailListAdapter?.addSectionsView()
    }

    // endregion

    // region Notify Likes/Unlikes list from sticky events
    private fun postPropertyFavoriteEvent(externalId: String) {
        // Ids accumulate in one sticky event until a subscriber removes it; favouriting A and then
        // B leaves a single sticky event holding [A, B].
        var propertyFavoriteEvent = EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)
        if (propertyFavoriteEvent == null) {
            propertyFavoriteEvent = PropertyFavoriteEvent(ArrayList())
        }

        propertyFavoriteEvent.externalId.add(externalId)
        EventBus.getDefault().postSticky(propertyFavoriteEvent)
    }

    private fun postPropertyUnFavoriteEvent(externalId: String) {
        // Same accumulation for removals, in its own sticky event.
        var propertyUnFavoriteEvent = EventBus.getDefault().getStickyEvent(PropertyUnFavoriteEvent::class.java)
        if (propertyUnFavoriteEvent == null) {
            propertyUnFavoriteEvent = PropertyUnFavoriteEvent(ArrayList())
        }

        propertyUnFavoriteEvent.externalId.add(externalId)
        EventBus.getDefault().postSticky(propertyUnFavoriteEvent)
    }

    private fun prepareTransactionDetailsRequest(it: PropertyInfo) {
        dldViewModel.fetchDLDTransactionDetails(it)
    }

    private fun prepareMatchedPropertyDetailsRequest(propertyInfo: PropertyInfo) {
        dldViewModel.fetchDLDMatchedPropertyDetails(propertyInfo)
    }

    private fun prepareBuildingDetailsRequest(propertyInfo: PropertyInfo) {
        propertyInfo.propertyTypeInfo?.typeId?.also {
            // Property type ids 3 and 16 get no building lookup, and a listing with no type info
            // gets none either.
            if (it == 3 || it == 16) return
            dldViewModel.fetchDLDBuildingDetails(propertyInfo)
        }
    }

    private fun prepareAverageRentRequest(propertyInfo: PropertyInfo) {
        // Runs at most once per information list, since a loaded average rent ends the request early.
        if (dldViewModel.isAverageRentLoaded) return
        // Only listings not for rent, and only ready ones or those with no completion status, ask
        // for average rent.
        if (propertyInfo.purpose.equals(PurposeEnum.to_rent.slug)) return
        if (propertyInfo.completionStatus != null && propertyInfo.completionStatus != CompletionStatusEnum.READY.value) return
        // Caps the breadcrumb depth at 4 and needs at least 3 levels, so ";1;2;" skips the request
        // while ";1;2;3;4;5;" is sent with a count of 4; the count is taken from the ';'-separated
        // ids, not from the string length.
        val breadCrumbCount = min(propertyInfo.locationBreadCrumbIds.split(";").count { it.isNotEmpty() }, 4)
        if (breadCrumbCount < 3) return
        dldViewModel.fetchAverageRent(propertyInfo, breadCrumbCount)
    }

    private fun prepareQuarterlyTrendRequest(propertyInfo: PropertyInfo) {
        dldViewModel.fetchQuarterlyPriceTrends(propertyInfo)
    }

    private fun processBuildingDetailResponse(
        buildingDetails: com.talrinia.common.model.detailSearch.buildingDetail.Source,
        propertyInfo: PropertyInfo,
        areaUnit: String
    ): ArrayList<PropertyBuildingDetailsData> {
        val list = ArrayList<PropertyBuildingDetailsData>()
        // The secondary-language building name is used when that language is active and the
        // English name otherwise; a null name adds no row.
        val buildingName = when (viewModel.languageConfigurationUtils.getLanguageEnum()) {
            LanguageEnum.SECONDARY_LANGUAGE -> buildingDetails.buildingNameAr
            else -> buildingDetails.buildingNameEn
        }
        if (buildingName != null) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_building_name, buildingName
                )
            )
        }
        // An empty value or the one fixed date string compared here adds no row; any other value
        // is reduced to its year part.
        if (!buildingDetails.dateBuiltNk.isNullOrEmpty() && buildingDetails.dateBuiltNk != "1970-01-01") {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_completion_date, DateUtils.getFormattedDateStr(
                        buildingDetails.dateBuiltNk, "yyyy-MM-dd", "yyyy"
                    )
                )
            )
        }
        // Each count row from here on is added only when the value is non-empty and not "0".
        if (!buildingDetails.buildingFloors.isNullOrEmpty() && !buildingDetails.buildingFloors.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_total_floors, buildingDetails.buildingFloors
                )
            )
        }
        if (!buildingDetails.buildingRooms.isNullOrEmpty() && !buildingDetails.buildingRooms.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_num_of_apartments, buildingDetails.buildingRooms
                )
            )
        }
        if (!buildingDetails.buildingShops.isNullOrEmpty() && !buildingDetails.buildingShops.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_retail_centers, buildingDetails.buildingShops
                )
            )
        }
        if (!buildingDetails.buildingSwimmingPools.isNullOrEmpty() && !buildingDetails.buildingSwimmingPools.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_swimmings_pools, buildingDetails.buildingSwimmingPools
                )
            )
        }
        if (!buildingDetails.buildingCarParks.isNullOrEmpty() && !buildingDetails.buildingCarParks.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_parking_space, buildingDetails.buildingCarParks
                )
            )
        }
        if (!buildingDetails.buildingBuiltupAreaSqm.isNullOrEmpty() && !buildingDetails.buildingBuiltupAreaSqm.equals("0")) {
            // Square metres are converted to the selected area unit, rounded to a whole number and
            // grouped with delimiters; a result of "0" (e.g. from 0.4) adds no row.
            var builtupArea = (
                ConversionUtils.getConvertedAreaDouble(
                    dldViewModel.areaRepository.stratDefaultAreaUnit,
                    dldViewModel.areaRepository.defaultSelectedAreaUnit,
                    buildingDetails.buildingBuiltupAreaSqm!!.toDouble(), 2
                )
            ).roundToInt().toString()
            builtupArea = StringUtils.getDelimeterString(builtupArea)
            if (builtupArea.length > 0 && builtupArea != "0") {
                list.add(
                    PropertyBuildingDetailsData(
                        R.string.dld_building_area, "$builtupArea $areaUnit"
                    )
                )
            }
        }
        if (!buildingDetails.buildingOffices.isNullOrEmpty() && !buildingDetails.buildingOffices.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_offices, buildingDetails.buildingOffices
                )
            )
        }
        if (!buildingDetails.buildingElevators.isNullOrEmpty() && !buildingDetails.buildingElevators.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_elevators, buildingDetails.buildingElevators
                )
            )
        }
        // Project status appears only for off-plan listings, and only when its mapping is known.
        if (propertyInfo.completionStatus != null && propertyInfo.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
            if (!buildingDetails.projectStatus.isNullOrEmpty()) {
                val status = getDLDProjectStatus(buildingDetails.projectStatus!!)
                if (status.isNotEmpty()) {
                    list.add(
                        PropertyBuildingDetailsData(
                            R.string.dld_project_status, status
                        )
                    )
                }
            }
        }
        return list
    }

    private fun processMatchedPropertyData(
        property: HitsItem?, propertyInfo: PropertyInfo, areaUnit: String
    ): ArrayList<PropertyBuildingDetailsData> {
        val matchedPropertyDetailsList = ArrayList<PropertyBuildingDetailsData>()
        var builtUpArea = ""
        var completeArea = ""
        val lootAreaWithUnit: String
        val buildUpAreaWithUnit: String
        // The developer row prefers the secondary-language name while that language is active and
        // falls back to the English name when that name is empty.
        if (!property?.source?.developerNameEn.isNullOrEmpty() || !property?.source?.developerNameAr.isNullOrEmpty()) {
            var developerName: String? = null
            if (viewModel.languageConfigurationUtils.getLanguageEnum() == LanguageEnum.SECONDARY_LANGUAGE) {
                if (!property?.source?.developerNameAr.isNullOrEmpty()) {
                    developerName = property?.source?.developerNameAr
                }
            }
            if (developerName.isNullOrEmpty()) {
                developerName = property?.source?.developerNameEn
            }
            if (!developerName.isNullOrEmpty()) {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_DEVELOPER, developerName
                    )
                )
            }
        }
        // Ownership needs both flags present; see getOwnerShip for which combinations give a
        // label.
        if (!property?.source?.isFreeHold.isNullOrEmpty() && !property?.source?.isLeaseHold.isNullOrEmpty()) {
            val ownershipText = getOwnerShip(property?.source?.isFreeHold!!, property.source?.isLeaseHold!!)
            if (ownershipText.length > 0) {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_OWNERSHIP, ownershipText
                    )
                )
            }
        }
        // buildingBuiltupAreaSqm feeds completeArea and actualAreaSqmOrg feeds builtUpArea; each
        // is converted to the selected unit, rounded and delimited.
        if (!property?.source?.buildingBuiltupAreaSqm.isNullOrEmpty()) {
            val area = (
                ConversionUtils.getConvertedAreaDouble(
                    dldViewModel.areaRepository.stratDefaultAreaUnit,
                    dldViewModel.areaRepository.defaultSelectedAreaUnit,
                    property?.source?.buildingBuiltupAreaSqm!!.toDouble(),
                    2
                )
            ).roundToInt().toString()
            completeArea = StringUtils.getDelimeterString(area)
        }
        if (!property?.source?.actualAreaSqmOrg.isNullOrEmpty()) {
            val area = (
                ConversionUtils.getConvertedAreaDouble(
                    dldViewModel.areaRepository.stratDefaultAreaUnit,
                    dldViewModel.areaRepository.defaultSelectedAreaUnit,
                    property?.source?.actualAreaSqmOrg!!.toDouble(),
                    2
                )
            ).roundToInt().toString()
            builtUpArea = StringUtils.getDelimeterString(area)
        }

        // These property type ids show the plot area as well as the built-up area
        val typeId = propertyInfo.propertyTypeInfo?.typeId
        // For these type ids actualAreaSqmOrg is labelled plot area and the building figure is
        // labelled built-up area; every other type shows only actualAreaSqmOrg, as built-up area.
        // Empty or "0" values add no row.
        if (typeId == 3 || typeId == 16 || typeId == 19 || typeId == 25) {
            lootAreaWithUnit = "$builtUpArea $areaUnit"
            buildUpAreaWithUnit = "$completeArea $areaUnit"
            if (builtUpArea.isNotEmpty() && builtUpArea != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_PLOT_AREA, lootAreaWithUnit
                    )
                )
            }
            if (completeArea.isNotEmpty() && completeArea != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_BUILT_UP_AREA, buildUpAreaWithUnit
                    )
                )
            }
        } else {
            buildUpAreaWithUnit = "$builtUpArea $areaUnit"
            if (builtUpArea.isNotEmpty() && builtUpArea != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_BUILT_UP_AREA, buildUpAreaWithUnit
                    )
                )
            }
        }
        if (!property?.source?.usage.isNullOrEmpty()) {
            // Unknown usages map to "" and add no row.
            val usage = getDLDUsage(property?.source?.usage!!)
            if (usage.length > 0) {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_USAGE, usage
                    )
                )
            }
        }
        if (!property?.source?.balconyAreaSqm.isNullOrEmpty()) {
            var balcony = (
                ConversionUtils.getConvertedAreaDouble(
                    dldViewModel.areaRepository.stratDefaultAreaUnit,
                    dldViewModel.areaRepository.defaultSelectedAreaUnit,
                    property?.source?.balconyAreaSqm?.toDouble(),
                    2
                )
            ).roundToInt().toString()
            balcony = StringUtils.getDelimeterString(balcony)
            if (balcony.isNotEmpty() && balcony != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_BALCONY_SIZE, "$balcony $areaUnit"
                    )
                )
            }
        }
        // Any non-empty parking number is shown only as a yes.
        if (!property?.source?.parkingNumber.isNullOrEmpty()) {
            matchedPropertyDetailsList.add(
                PropertyBuildingDetailsData(
                    R.string.STR_DLD_PARKING_AVAILABILITY,
                    resources.getString(R.string.STR_YES)
                )
            )
        }
        return matchedPropertyDetailsList
    }

    private fun removeFavouriteIdFromPreferenceHandler(id: String?) {
        // Reads the ids stored under favourites_set, drops this one and writes the remaining list
        // back.
        val favouriteIdLoremSet = viewModel.preferenceHandler.preference
            .getKeySet("favourites_set")
        val favouriteIdList = favouriteIdLoremSet?.toMutableList()
        favouriteIdList?.remove(id)
        viewModel.preferenceHandler.preference
            .setKeySet("favourites_set", favouriteIdList)
    }

    private fun retryPropertyDetails() {
        // Puts the description back into its loading state before refetching.
        propertyDetailListAdapter?.showDescriptionLoading()
        if (viewModel.propertyInfo != null) {
            getPropertyDetail()
        }
    }

    private fun sendFavoritesData(propertyInfo: PropertyInfo) {
        // The host detail activity is told the new state for its current page.
        if (activity is PropertyDetailActivityRevision3<*>) {
            (activity as? PropertyDetailActivityRevision3<*>)?.updateCurrentPropertyFav(propertyInfo.isFavourite)
        }
        // Recommendations opened from here do not notify the listing screen; otherwise a local
        // broadcast carries the listing with pagination off.
        if (!isFromRecommended) {
            val intent = Intent("property_detail_intent").apply {
                putExtra("propertyInfo", propertyInfo)
                putExtra("is_pagination_enabled", false)
                if (commuteLocationA != null || commuteLocationB != null) {
                    putExtra("is_from_commute", true)
                }
            }

            context?.run {
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
    }

    private fun setAgentDetails() {
        val propertyInfo = viewModel.propertyInfo
        // Agent lookup by owner id; no owner id, no request.
        propertyInfo?.ownerID?.let { viewModel.processAgentDetailsServerRequest(it) }
    }

    private fun setAreaValueAndUnit() {
        propertyDetailListAdapter?.updateAreaUnit(areaUnit)
    }

    private fun setBlankViewVisibility(i: Int) {
        flBlankView?.visibility = i
    }

    private fun setErrorEnum(ere: ErrorResponseEnum) {
        // The full-screen error only appears for lookups by id and deep links; other launches only
        // lose the progress indicator.
        hideProgress()
        if (isSearchingPropertyById || isFromDeeplink) {
            errorViewHelper.setError(context, ErrorResponse.Builder(ere).build())
            errorViewHelper.setErrorViewVisibility(VISIBLE)
        }
    }

    private fun setErrorViewRetryListener(listener: View.OnClickListener) {
        errorViewHelper.setActionButtonListener(listener)
    }

    private fun setErrorViewVisibility(i: Int) {
        errorViewHelper.setErrorViewVisibility(i)
        // For a deep link whose listing has no id, showing the error view also hides the
        // no-internet snackbar.
        if (i == VISIBLE && isFromDeeplink && viewModel.propertyInfo?.id == null) {
            hideInternetErrorSnackbar()
        }
    }

    private fun setPropertyExternalId(s: String?) {
        // With no listing yet, a non-empty id turns the page into a lookup by id: a placeholder
        // listing holds just the external id and the blank view covers the page.
        if (viewModel.propertyInfo == null && !TextUtils.isEmpty(s)) {
            isSearchingPropertyById = true
            viewModel.propertyInfo = PropertyInfo()
            viewModel.propertyInfo?.externalID = s
            showBlankView(true)
        } else {
            isSearchingPropertyById = false
        }
    }

    private fun setSpannableDescription() {
        propertyDetailListAdapter?.addDescriptionView()
    }

    private fun setViewBinding() {
        viewModel.propertyInfo?.let { propertyInfo ->
            setPropertyInfoOnViews(propertyInfo)
            setAreaValueAndUnit()
        }
    }

    private fun setupObservers() {
        // The service charge and agent observers are set only when BI is enabled.
        if (viewModel.isBIEnabled()) {
            observeServiceChargesResponse()
            observeAgentDetailResponse()
        }
    }

    private fun setupPropertyDetailList() {
        // For deep links the adapter was already built in onViewCreated, so this call only
        // attaches it and adds the decoration.
        if (!isFromDeeplink) {
            val rvPropertyDetail =
                view?.findViewById<RecyclerView>(R.id.rv_property_detail)
            propertyDetailList = rvPropertyDetail
            propertyDetailListAdapter = getPropertyDetailAdapter()
            propertyDetailList?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Item animations are turned off for this list.
            propertyDetailList?.itemAnimator = null
            propertyDetailListAdapter?.setIsRecommendedV1Enabled(viewModel.isRecommenderVariantEnabled())
        }
        propertyDetailList?.adapter = propertyDetailListAdapter
        propertyDetailList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                i: Int,
                parent: RecyclerView
            ) {
                super.getItemOffsets(outRect, i, parent)
                // Leaves room below the last item
                if (i == (propertyDetailListAdapter!!.itemCount - 1)) {
                    // Only the last row gets 60sdp of extra space below it.
                    outRect.bottom = resources.getDimension(R.dimen._60sdp).toInt()
                }
            }
        })
    }

    private fun showBlankView(show: Boolean) {
        // Ignored while the fragment is detached. Showing the blank view hides share and, when
        // favourites are enabled, the favourite button; hiding it shows them again.
        if (isAdded) {
            ibShareButton?.visibility = if (show) GONE else VISIBLE
            if (resources.getBoolean(R.bool.is_favorite_property_enabled)) {
                setFavouriteButtonVisibility(show.not())
            }
            setBlankViewVisibility(if (show) VISIBLE else GONE)
        }
    }

    private fun showHideLoader(show: Boolean) {
        val findViewById = view?.findViewById<View>(R.id.image_slider_loader)
        val imageSliderLoader = findViewById
        if (imageSliderLoader != null) {
            var baseProgressBar: View? = imageSliderLoader.findViewById(R.id.baseProgressbar)
            if (show) {
                imageSliderLoader.visibility = VISIBLE
                // The Lottie animation runs only under the consistent-loader flag; the loader view
                // itself is toggled in every case.
                if (baseProgressBar is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    baseProgressBar.playAnimation()
                }
            } else {
                imageSliderLoader.visibility = GONE
                if (baseProgressBar is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    baseProgressBar.cancelAnimation()
                }
            }
        }
    }

    private fun showInternetErrorSnackbar() {
        // Anchored to the lead bar. Its action checks the connection again and simply repeats the
        // snackbar while the device is still offline.
        showInternetErrorSnackbarRev1(
            true,
            R.string.NO_INTERNET_CONNECTIVITY,
            llLeadsButtons,
            {
                if (viewModel.isConnectedToInternet()) {
                    hideInternetErrorSnackbar()
                    // Without full details the detail request is retried; with them only the BI
                    // sections and the matched property lookup run again.
                    if (!viewModel.propertyInfo?.isDetailAvailable!!) {
                        retryPropertyDetails()
                    } else {
                        loadTrendsAndIndices()
                        prepareMatchedPropertyDetailsRequest(viewModel.propertyInfo!!)
                    }
                    fetchRecommendedPropertiesIds()
                    // The host pager activity is asked to request its next pages for normal,
                    // commute and map listings at this position.
                    if (activity is PropertyDetailActivityRevision3<*>) {
                        (activity as? PropertyDetailActivityRevision3<*>)?.nextPageRequest(
                            swipeablePropertyInfoPosition
                        )
                        (activity as? PropertyDetailActivityRevision3<*>)?.nextPageRequestForCommute(
                            swipeablePropertyInfoPosition
                        )
                        (activity as? PropertyDetailActivityRevision3<*>)?.nextPageRequestForMapListings(
                            swipeablePropertyInfoPosition
                        )
                    }
                } else {
                    showInternetErrorSnackbar()
                }
            })

    }

    private fun startRefreshCountDownTimer() {
        // Any running timer is dropped first so only one exists.
        countDownTimer?.cancel()
        countDownTimer = null
        var remainingTime = 0L
        viewModel.propertyInfo?.let {
            remainingTime = it.getRemainingTimeToRefreshAgain()
        }
        // Nothing to wait for when the listing can already be refreshed.
        if (remainingTime <= 0) {
            return
        }
        // Ticks every second; when it finishes, the adapter refreshes its quota-dependent state.
        countDownTimer = object : CountDownTimer(remainingTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
            }

            override fun onFinish() {
                updateListState()
            }
        }.start()
    }

    private fun thumbnailSimilarPropertiesCoverPhoto(propertyInfoResponse: PropertyInfo) {
        // Only applies to a detail page opened from another detail page.
        if (!isDetailToDetailTransition) {
            return
        }
        val coverPhoto = viewModel.propertyInfo?.coverPhoto
        val newCoverPhoto = propertyInfoResponse.coverPhoto ?: return
        // The new cover takes the current cover's url with id 0, so the image already on screen
        // stays.
        newCoverPhoto.id = 0
        newCoverPhoto.url = coverPhoto?.url
    }

    internal fun updateListState() {
        // Redraws the rows that depend on quota info.
        propertyDetailListAdapter?.updateQuotaInfo()
    }

    fun addAgentReview(requestCode:Int) {
        // Nothing happens without an agent. With an empty LANGUAGE_CONFIGURATION the base url is
        // used as it is; otherwise the language value and "/" are appended. The agent's externalId
        // fills the second placeholder.
        viewModel.propertyInfo?.agent?.let { agent ->
            val reviewUrl = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) getString(
                R.string.property_detail_add_agent_review
            ).format(
                ApiUtilsBase.getApi7BaseUrl(),
                viewModel.propertyInfo?.agent?.externalId
            )
            else
                getString(R.string.property_detail_add_agent_review).format(
                    ApiUtilsBase.getApi7BaseUrl() + viewModel.languageConfigurationUtils.getLanguageEnum().value + "/",
                    viewModel.propertyInfo?.agent?.externalId
                )
            // requestCode is used as the string resource for the screen title.
            AgentReviewsActivity.open(
                activity,
                getString(requestCode),
                reviewUrl,
                getAgentReviewsActivityClass()
            )

            onLeaveReviewClicked(viewModel.propertyInfo)
        }
    }

    protected open fun addAgentV2Section(agent: Agent?) {
        // The section is shown only with an agency, and it is removed before being added so
        // repeated agent results do not stack.
        if (viewModel.propertyInfo?.agency != null) {
            propertyDetailListAdapter?.removeAgentV2Section()

            propertyDetailListAdapter?.addAgentV2Section(
                // Incomplete agents are only shown when the view model allows it
                agent = if (agent == null || !viewModel.shouldShowIncompleteAgentName() && agent.isComplete.not()) {
                    null
                } else {
                    agent
                },
                agency = viewModel.propertyInfo?.agency,
                isAgentExist = viewModel.isItMe(agent?.externalId),
                hasStories = viewModel.hasStories(),
                hasSeenStories = viewModel.hasSeenStories(),
            )

            logAgentV2Impression()
        }
    }

    fun cancelPropertyDetail(){
        // Leaves through the activity's back handling.
        onBackPressed()
    }

    fun getAnchorView(): ViewGroup? {
        return leadButtonsView
    }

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

    open fun getRecommendedPropertiesViewModel(): RecommendedPropertiesViewModelBase {
        return ViewModelProvider(this)[RecommendedPropertiesViewModelBase::class.java]
    }

    open fun getPropertyDetail() {
        // The external id wins over the slug; with neither, no request is made.
        if (mPropertyId != null) {
            isDetailHitFailed = false
            viewModel.processPropertyDetailsServerRequest(mPropertyId!!, Configuration.getLanguageEnum(viewModel.preferenceHandler), context)
        } else {
            mPropertySlug?.let {
                isDetailHitFailed = false
                viewModel.processPropertyDetailsBySlugServerRequest(
                        it, Configuration.getLanguageEnum(viewModel.preferenceHandler))
            }
        }
    }

    open fun getPropertyDetailAdapter(): PropertyDetailAdapter {
        val propertyDetailAdapter = viewModel.getPropertyDetailAdapter(mSearchQueryModel, propertyItemClickListener).apply {
            // Copies isInitialFragment so the adapter knows whether the page counts as fully
            // loaded.
            isPageLoadComplete = isInitialFragment

            headerSizeCallback = (object : HeaderSizeCallback {
                override fun onHeaderSizeAcquired(headerSize: Int) {
                    // The header size picks the peek height. The media rail and the empty-media
                    // placeholder get a bottom margin of peek height minus 15sdp, so both reach
                    // 15sdp behind the top edge of the collapsed sheet.
                    val height = getPeekHeightAccordingPhotosCount(headerSize)
                    propertyDetailBottomSheet?.let {
                        BottomSheetBehavior.from(it).setPeekHeight(height)
                    }
                    rvMediaRail?.let {
                        // Both views must sit in a CoordinatorLayout for these casts.
                        val params = rvMediaRail?.layoutParams as CoordinatorLayout.LayoutParams
                        params.bottomMargin = height - resources.getDimension(R.dimen._15sdp).toInt()
                        it.layoutParams = params
                    }
                    noRailImage?.let {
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
        // The trailing false argument is fixed for every adapter built through this factory.
        return MultiViewListingAdapter(context, propertyInfoList, mapBoxStaticImageGenerator, currencyUtils,
                areaUtils, searchQueryModel, baseFilterConstraints, onClickListener, viewType, showAllAgentLabel, stringResourceFormatter, isBoostAgent, false
        )
    }

    open fun getRecommendedPropertiesAdapter(): MultiViewListingAdapter {
        // Bound to mRecommendedPropertiesList. Favourite taps go through the position-based
        // toggle, and item taps are logged and open a new detail page.
        return getMultiViewListingAdapter(requireContext(), mRecommendedPropertiesList,
                viewModel.mapBoxStaticImageGenerator, viewModel.currencyRepository,
                viewModel.areaRepository, mSearchQueryModel, null, object : MultiViewListingAdapter.OnClickListener {
            override fun onFavoriteClick(propertyInfo: PropertyInfo, isLeftField: Boolean?, position: Int) {
                onPropertyFavoriteClicked(propertyInfo.externalID, isLeftField!!, position)
            }

            override fun onItemClick(position: Int, propertyInfo: PropertyInfo, thumb: View, viewTypeEnum: ListingAdapterViewTypeEnum, view: View, reason: Int) {
                onListingItemClicked(propertyInfo, position, viewTypeEnum)
                openPropertyDetailsActivity(thumb, position, propertyInfo)
            }
        }, getRecommendedViewType(), false, viewModel.baseStringResourceFormatter, false)
    }

    protected fun getRoomTypeString(additionalRooms: ArrayList<AdditionalRoom>): String {
        // Two rooms of one type and one of another give "2 <title> , 1 <title>".
        return additionalRooms.joinToString(" , ") { "${it.count} ${getString(it.roomType.titleRes)}" }
    }

    protected open fun handlePropertyDetailRequestResponse(info: PropertyInfo?, coverImage: PropertyInfo?) {
        // A null response is ignored.
        info?.let {
            // A deep-linked page attaches its adapter only now.
            if (isFromDeeplink) {
                setupPropertyDetailList()
            }
            showHideLoader(false)
            // The view model fills the response through updateMissingValuesInObject before the
            // fields below are carried over.
            viewModel.updateMissingValuesInObject(it)

            // List-level fields of the listing shown so far (favourite, deal of the week,
            // positions, mortgage, payment plan, prime slot) and the story id are copied onto the
            // response before it replaces the view model's listing.
            it.isFavourite = viewModel.propertyInfo!!.isFavourite
            it.setDealOfTheWeek(viewModel.propertyInfo!!.isDealOfTheWeek)
            it.dealOfWeekId = viewModel.propertyInfo!!.dealOfWeekId
            it.imagePosition = viewModel.propertyInfo!!.imagePosition
            it.propertyPosition = viewModel.propertyInfo!!.propertyPosition
            it.mortgageMonthlyInstallment = viewModel.propertyInfo!!.mortgageMonthlyInstallment
            it.paymentPlanBreakdown = viewModel.propertyInfo!!.paymentPlanBreakdown
            it.isPrimeSlotListing = viewModel.propertyInfo!!.isPrimeSlotListing
            it.primeSlotId = viewModel.propertyInfo!!.primeSlotId
            it.storyExternalId = viewModel.storyExternalId
            viewModel.propertyInfo = it

            if (isFromDeeplink && viewModel.shouldShowMortgageSection()) {
                initializeMortgageCalculator()
            }


            (viewModel.agentDetailsLiveData.value as ApiResult<Agent>?)?.apply {
                // An agent result that already arrived is attached now; without BI the agent
                // section is also rebuilt from it here.
                if (this is ApiSuccess) {
                    (viewModel)?.propertyInfo?.let {
                        it.agent = this.data
                        if (!viewModel.isBIEnabled()) {
                            propertyDetailListAdapter?.removeAgentV2Section()
                            propertyDetailListAdapter?.addAgentV2Section(
                                it.agent,
                                it.agency,
                                viewModel.isMyProperty
                            )
                        }
                    }
                }
            }
            // Notify price index
            postPriceIndexInnerFragmentCallback()

            // Fetch recommendations once the property details are loaded
            fetchRecommendedPropertiesIds()

            // A successful response hides the blank and error views and resets the offline message
            // flag.
            showBlankView(false)
            showErrorView(null)

            viewModel.trackPropertyInteractionForRecommendation()

            showInternetFeedBackMessage = null

            // The observer passed the view model's listing from before the replacement above, so
            // the cover of the listing first shown is kept.
            coverImage?.let { cover ->
                it.coverPhoto = cover.coverPhoto
            }
            thumbnailSimilarPropertiesCoverPhoto(it)

            setPropertyInfoOnViews(it)

            setAreaValueAndUnit()

            // The rail is loaded again with the full media, marked as a first load so the empty
            // placeholder is updated.
            loadPhotoSlider(it, true)
            postEventToFeaturedFragment(it)
            postEventToLeadButtonFragment(it)

            if (viewModel.isBIEnabled()) {
                loadTrendsAndIndices()
                // DLD-specific lookups: matched property, permit status, service charges, project
                // information when enabled, and similar transactions.
                if (viewModel.processDLDSpecificData()) {
                    prepareMatchedPropertyDetailsRequest(it)
                    dldViewModel.fetchTrakheesiPermitStatus(it.externalID)
                    // Assumes a non-empty location list, since the last entry's external id goes
                    // into the service-charge request.
                    dldViewModel.fetchServiceCharges(
                        it.purpose, it.location.last().externalID,
                        it.propertyTypeInfo.typeId.toString()
                    )
                    if (viewModel.shouldShowProjectInformation()) {
                        dldViewModel.fetchProjectInformation(it.externalID)
                    }
                    fetchDLDSimilarTransactionDetails()
                }
            } else {
                // Without BI the view model checks availability status instead.
                viewModel.checkPropertyAvailabilityStatus()
            }

            setSpannableDescription()
            setLeadsButtonBinding(viewModel.propertyInfo)
            initLinkedFloorPlans()

            getAreaAndBuildingGuides(viewModel.propertyInfo?.location?.last()?.slug.orEmpty())
            setAgentDetails()
            if (isFromDeeplink) {
                setAgentDetails()
            }

            getAreaAndBuildingGuides(it.location.last().slug)

            // Subclass hook called after the page has been rebuilt.
            onPropertyViewUpdated(it)

            if (isFromDeeplink) {
                // Deep links log their own page view and impression.
                triggerPageViewEventForDeepLink()
                (requireActivity() as? PropertyDetailActivityRevision3<*>)?.logPropertyImpression(it)
            }

            // The not-available label shows only when the active flag is known and the listing is
            // inactive.
            tvPropertyNotAvailable?.visibility =
                if (viewModel.propertyInfo!!.active != null && !viewModel.propertyInfo!!.isActiveProperty) View.VISIBLE else View.GONE

            // The native ad is created in a coroutine tied to the fragment's lifecycle.
            lifecycleScope.launch {
                viewModel.createNativeAd(requireContext())
            }

            // Generate Regulatory Information
            if (StringUtils.isNotEmpty(viewModel.getContactNameText(it.contactName, it.agency))
                && !viewModel.isMyProperty
            ) {

                // The regulatory section needs a contact name and someone else's listing.
                propertyDetailListAdapter?.addRegulatoryView(
                    viewModel.generateRegulatoryInformationList(requireContext())
                )

                if (viewModel.propertyInfo != null) {
                    propertyDetailListAdapter?.updateRegulatoryInformationView(
                        viewModel.getRegulatoryAuthorityTitle(context),
                        viewModel.generateRegulatoryInformationList(requireContext()),
                        resources.getBoolean(R.bool.validate_permit_info),
                        viewModel.hasMoreRegulatoryAuthorityInfo()
                    )
                }
            }

        }
    }

    protected open fun initAreaUnitInfo() {
        // The search model's area info wins over the unit based on property type.
        areaUnit = mSearchQueryModel?.areaInfo ?: viewModel.getAreaUnitPropertyTypeBased()
    }

    protected open fun initLivePropertyView() {
        // The rail is loaded first from the listing as received; isDetailAvailable decides whether
        // that counts as the first load.
        loadPhotoSlider(viewModel.propertyInfo!!, viewModel.propertyInfo!!.isDetailAvailable)

        // Without full details the loader is shown and the sheet is configured on the next frame;
        // the rest waits for the detail response.
        if (!viewModel.propertyInfo?.isDetailAvailable!!) {
            if (viewModel.propertyInfo?.phoneNumber != null)
                postEventToLeadButtonFragment(viewModel.propertyInfo!!)

            propertyDetailBottomSheet?.post {
                propertyDetailBottomSheet?.also {
                    showHideLoader(true)
                    val bottomSheetBehavior = BottomSheetBehavior
                        .from(it)
                        .apply {
                            // The sheet cannot be hidden, and the share button is visible only
                            // while it is collapsed and disappears as soon as it slides.
                            isHideable = false
                            addBottomSheetCallback(object :
                                BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    when (newState) {
                                        BottomSheetBehavior.STATE_COLLAPSED -> {
                                            ibShareButton?.visibility = View.VISIBLE
                                        }

                                        else -> {
                                            ibShareButton?.visibility = View.GONE
                                        }
                                    }
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                    ibShareButton?.visibility = View.GONE
                                }

                            })
                        }
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        } else {
            // With full details already present, the drawing and requests otherwise done on the
            // response run right away.
            showHideLoader(false)
            if (!isMyProperty)
                viewModel.trackPropertyInteractionForRecommendation()

            ibShareButton?.visibility = View.VISIBLE
            postEventToFeaturedFragment(viewModel.propertyInfo!!)
            postEventToLeadButtonFragment(viewModel.propertyInfo!!)

            if (viewModel.isBIEnabled()) {
                loadTrendsAndIndices()
                if (viewModel.processDLDSpecificData()) {
                    prepareMatchedPropertyDetailsRequest(viewModel.propertyInfo!!)
                    dldViewModel.fetchTrakheesiPermitStatus(viewModel.propertyInfo!!.externalID)
                }
            } else {
                viewModel.checkPropertyAvailabilityStatus()
            }

            getAreaAndBuildingGuides(viewModel.propertyInfo?.location?.last()?.slug.orEmpty())
            postPriceIndexInnerFragmentCallback()
            fetchRecommendedPropertiesIds()
            onPropertyViewUpdated(viewModel.propertyInfo)
        }

        // Commute info appears only when at least one commute location was passed.
        if (commuteLocationA == null && commuteLocationB == null) {
            propertyDetailListAdapter?.removeCommuteInfo()
        } else {
            propertyDetailListAdapter?.addCommuteInfo(
                viewModel.propertyInfo!!.contourA,
                viewModel.propertyInfo!!.contourB,
                commuteLocationA,
                commuteLocationB
            )
        }
    }

    protected open fun initiateViews(mView: View) {

        // Views are looked up by id, since isToNotUseViewBinding returns true for this class.
        clContent = mView.findViewById(R.id.cl_content)
        rvMediaRail = mView.findViewById(R.id.rv_media_rail)
        noRailImage = mView.findViewById(R.id.no_rail_image)
        tvPropertyNotAvailable = mView.findViewById(R.id.tv_not_available)
        pbHeader = mView.findViewById(R.id.progress_bar_title)
        flBlankView = mView.findViewById(R.id.fl_blank_view)
        clErrorLayout = mView.findViewById(R.id.constraint_error)
        ibBackButton = mView.findViewById(R.id.ib_back_button)
        propertyAvailabilityLayout = mView.findViewById(R.id.property_availability_layout)
        propertyAvailabilityTitle = mView.findViewById(R.id.property_availability_title)

        // The swipeable pager shows a cancel icon instead of a back arrow.
        if (viewModel.isSwipeableDetailViewEnabled()) {
            ibBackButton?.setImageResource(R.drawable.ic_cancel_property_detail)
        }
        ibBackButton?.setOnClickListener { view -> onDetailCloseClicked(view) }

        ibShareButton = mView.findViewById(R.id.ib_share_button)
        ibShareButton?.setOnClickListener { view -> onShareClicked(view) }

        ibFavButton = mView.findViewById(R.id.ib_favourite_button)
        setFavouriteBtnInitialVisibility()

        propertyDetailBottomSheet = mView.findViewById(R.id.property_detail_bottom_sheet)
        propertyDetailBottomSheet?.setOnClickListener { view -> toggleBottomSheet(view) }

        bottomSheetCollapseArea = mView.findViewById(R.id.bottom_sheet_collapse_area)
        bottomSheetCollapseArea?.setOnClickListener { view -> onBottomSheetCollapseClicked(view) }

        // Search model read here so setupPropertyDetailList can pass it to the adapter.
        if (arguments != null) {
            mSearchQueryModel = (arguments?.getParcelable("property_search_query_model"))
        }


        // Deep links build their list in onViewCreated instead.
        if (isFromDeeplink.not()) {
            setupPropertyDetailList()
        }
        val bottomSheetLeftHandle = mView.findViewById<View>(R.id.bottom_sheet_left_handle)
        val bottomSheetRightHandle = mView.findViewById<View>(R.id.bottom_sheet_right_handle)
        // Mirrors the handle rotation for right-to-left layouts
        val localeOffset = if (resources.getBoolean(R.bool.is_right_to_left)) -1 else 1
        // Collapsed handles start at -15 and 15 degrees, matching the slide formulas below at
        // offset 0.
        bottomSheetLeftHandle.rotation = -15f * localeOffset
        bottomSheetRightHandle.rotation = 15f * localeOffset
        propertyDetailBottomSheet?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The first slide of the sheet marks the page load as complete.
                    if (propertyDetailListAdapter?.isPageLoadComplete == false) {
                        propertyDetailListAdapter?.setPageLoadCompleted()
                    }
                    // The collapse area becomes visible past half expansion. Its alpha, set next,
                    // is (offset - 0.9) * 4 clamped at 0: 0 up to 0.9, 0.2 at 0.95, 0.4 at full
                    // expansion.
                    if (slideOffset > 0.5)
                        bottomSheetCollapseArea?.visibility = View.VISIBLE
                    else bottomSheetCollapseArea?.visibility = View.INVISIBLE
                    // The collapse area fades in near full expansion and the handles tilt with the offset
                    bottomSheetCollapseArea?.alpha =
                        max(0f, (slideOffset - 0.9f) * 0.4f * 10f)
                    // Angle = 30 * (offset - 0.5) * direction: in left-to-right the left handle
                    // turns from -15 at offset 0 through 0 at 0.5 to 15 at 1, and the right handle
                    // does the opposite.
                    bottomSheetLeftHandle.rotation = (30 * (slideOffset - 1 / 2.0) * localeOffset).toFloat()
                    bottomSheetRightHandle.rotation = (-30 * (slideOffset - 1 / 2.0) * localeOffset).toFloat()
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Expanded: log it and lock paging in the host activity, unless this is a
                        // remarketing campaign.
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            viewModel.propertyInfo?.let {
                                logDetailsRevision1BottomSheetEvent(it, true)
                                if (!isRemarketingCampaign) (activity as? PropertyDetailActivityRevision3<*>)?.viewPager?.disableScroll(
                                    true
                                )
                            }
                        }
                        // Collapsed: log it, unlock paging and scroll the list back to the top.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            viewModel.propertyInfo?.let {
                                logDetailsRevision1BottomSheetEvent(it, false)
                                if (!isRemarketingCampaign) (activity as? PropertyDetailActivityRevision3<*>)?.viewPager?.disableScroll(
                                    false
                                )
                            }
                            propertyDetailList?.smoothScrollToPosition(0)
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        // The lead bar is built after the views; it reads viewModel.isMyProperty, which
        // onViewCreated sets before calling here.
        initLeadButtons()
        // Ads are set up only under is_ads_enabled.
        if (resources.getBoolean(R.bool.is_ads_enabled)) {
            initAds()
        }
    }

    fun moveToFloorPlanView() {
        // Centres the linked floor plan section; the hook below runs whether or not the section
        // exists.
        propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.LINKED_FLOOR_PLAN)?.let {
            val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
            if (smoothScroller != null) {
                smoothScroller.setTargetPosition(it)
            }
            (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                smoothScroller
            )
        }
        onMoveToFloorPlan()
    }

    /**
     * Move to mortgage calculator position.
     */
    fun moveToMortgageCalculator() {
        // containsView is checked before getIndexOf, and -1 returns, so the scroll only targets an
        // existing section.
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.SECTIONS) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.SECTIONS)
                ?.let {
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
    }

    /**
     * Move to price trend position.
     */
    fun moveToPriceTrends() {
        // Same scroll for trends; a -1 index returns from the whole method, so onMoveToPriceTrends
        // is skipped in that case.
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.TRENDS_HEADER) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.TRENDS_HEADER)
                ?.let {
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
        onMoveToPriceTrends()
    }

    /**
     * Move to property history position.
     */
    fun moveToPropertyHistory() {
        // Same scroll for history; a -1 index also skips onMoveToPropertyHistory.
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.PROPERTY_HISTORY) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.PROPERTY_HISTORY)
                ?.let {
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
        onMoveToPropertyHistory()
    }

    /**
     * Move to similar transactions position.
     */
    fun moveToSimilarTransactions() {
        // Same scroll for similar transactions, with no hook afterwards.
        if (propertyDetailListAdapter?.containsView(PropertyDetailViewEnum.SIMILAR_TRANSACTIONS) == true)
            propertyDetailListAdapter?.getIndexOf(PropertyDetailViewEnum.SIMILAR_TRANSACTIONS)
                ?.let {
                    if (it == -1) return
                    val smoothScroller = context?.let { it -> CenterSmoothScroller(it) }
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(it)
                    }
                    (propertyDetailList?.layoutManager as LinearLayoutManager).startSmoothScroll(
                        smoothScroller
                    )
                }
    }

    /**
     * Observe no internet connection response.
     */
    fun observeNoInternetConnectionResponse() {
        // Marks the page offline: header progress hidden, description and recommendations in their
        // error state, and the error view for lookups by id and deep links.
        showInternetFeedBackMessage = true
        isDetailHitFailed = true
        pbHeader?.visibility = View.GONE
        propertyDetailListAdapter?.showDescriptionError()
        propertyDetailListAdapter?.showRecommendedError()
        showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
    }

    /**
     * On activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (resultCode== Activity.RESULT_OK){
            when (requestCode) {
                // With listing_position, request 101 favourites the recommendation at that index;
                // without it the current listing is favourited, with its icon set first.
                101 -> {
                    if (data != null && data.hasExtra("listing_position")) {
                        val index = data.getIntExtra("listing_position", -1)
                        if (index > -1)
                            performPropertyFavoriteAction(true, index)
                    } else{
                        viewModel.propertyInfo?.isFavourite = true
                        ibFavButton?.setImageResource(if (viewModel.showGroupedIcons())
                            R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled)
                        // The toggle and its result handling go through the shared favourite action.
                        performPropertyFavoriteAction(true)

                    }
                }
                103 -> {
                    // A returned listing's favourite state is copied into the matching
                    // recommendation, and only that row is redrawn.
                    val propertyInfo: PropertyInfo? = data?.getParcelableExtra("propertyInfo")
                    val index: Int? =
                        mRecommendedPropertiesList.indexOfFirst { it.externalID == propertyInfo?.externalID }
                            .takeIf { it != -1 }
                    if (index != null && recommendedAdapter != null && propertyInfo != null && index < mRecommendedPropertiesList.size) {
                        mRecommendedPropertiesList[index].setIsFavourite(propertyInfo.getIsFavourite())
                        recommendedAdapter?.notifyItemChange(index)
                    }
                }
                FLOOR_PLAN_IMAGE_RESULT_CODE -> {
                    // Stores the chosen floor plan view type and updates the section to it.
                    data?.run {
                        val selectedType =
                            this.getStringExtra("floor_plan_view_tpye")
                        selectedType?.run {
                            viewModel.floorPlanViewType = this
                            propertyDetailListAdapter?.updateLinkedFloorPlanViewType(this)
                        }
                    }
                }
            }
        }

    }

    fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments read before the view exists; missing search values become "".
        isInitialFragment = arguments?.getBoolean(PROPERTY_DETAIL_FRAGMENT) ?: false
        viewModel.searchId = arguments?.getString(SEARCH_ID) ?: ""
        viewModel.searchType = arguments?.getString(SEARCH_TYPE) ?: ""
        viewModel.sortingType = arguments?.getString(PROPERTY_SEARCH_SORT_TYPE) ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Trend data waits in a static holder for the trends screen, so it is cleared here.
        TrendsDataHolder.clearAllData()
        if (viewPager != null) {
            viewPager!!.onDestroy()
        }
        if (delayRunnable != null) {
            rvMediaRail?.removeCallbacks(delayRunnable)
        }
        // Matches the registration done in onStart.
        EventBus.getDefault().unregister(this)
    }

    protected open fun onFavoriteActionSuccess(propertyInfo: PropertyInfo, searchQueryModel: PropertySearchQueryModel?, isUserAddedPropertyToFavorite: Boolean, mRecommendedPropertyId: Int) {
        // Adding removes the whole pending sticky unfavourite event, whereas the removal branch
        // takes only this id out of the favourite event.
        if (isUserAddedPropertyToFavorite) {
            postPropertyFavoriteEvent(propertyInfo.externalID)
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // The id is taken out of any pending sticky favourite event, so that event does not
            // contradict the unfavourite, and the unfavourite event is posted.
            EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)?.externalId?.remove(propertyInfo.externalID)
            postPropertyUnFavoriteEvent(propertyInfo.externalID)
            // Uses the recommendation at mRecommendedPropertyId, the position passed along by
            // performPropertyFavoriteAction.
            showRemoveFavoriteSnackBar(mRecommendedPropertiesList[mRecommendedPropertyId], propertyInfo.externalID, mRecommendedPropertyId)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, uniqueId: Int, data: Any?) {
        super.onObserve(event, uniqueId, data)
        // Any event ends the image loader.
        showHideLoader(false)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                observeNoInternetConnectionResponse()
                return
            }
            ViewModelEventsEnum.ON_API_CALL_START -> {
                // Only request id 6 drives the header progress bar.
                if (uniqueId == 6) {
                    pbHeader?.visibility = View.VISIBLE
                }
                return
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                if (uniqueId == 6) {
                    pbHeader?.visibility = View.GONE
                }
                return
            }
            // uniqueId is the id of the API request that failed
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> when (uniqueId) {
                // Ids 12, 14 and 334 show the message in data, either as a bottom snackbar with OK
                // or as a top snackbar, as the view model decides.
                12 -> {
                    pbHeader?.visibility = View.GONE
                    if (viewModel.showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(clContent, context, data.toString(), R.color.red, Gravity.BOTTOM, context?.getString(R.string.STR_OK), R.color.white, null, null)
                    } else {
                        AppAlerts.showSnackBarWithoutAction(clContent, context, data.toString(), R.color.red, Gravity.TOP)
                    }
                }
                14 -> if (viewModel.showConstientBottomSnackBar()) {
                    AppAlerts.showSnackBar(clContent, context, data.toString(), R.color.red, Gravity.BOTTOM, getString(R.string.STR_OK), R.color.white, null, null)
                } else {
                    AppAlerts.showSnackBarWithoutAction(clContent, context, data.toString(), R.color.red, Gravity.TOP)
                }
                // Id 23 shows the recommendations error row; no data for it removes the section
                // instead.
                23 -> propertyDetailListAdapter?.showRecommendedError()

                // These ids show the generic request-failure text and return.
                45664, 32, 33 -> {
                    AppAlerts.showSnackBarWithoutAction(clContent, context,
                            getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()), R.color.red, Gravity.TOP)
                    return
                }
                // A failed request 6 marks the detail hit as failed and puts the description into
                // its error state.
                6 -> {
                    showInternetFeedBackMessage = false
                    isDetailHitFailed = true
                    pbHeader?.visibility = View.GONE
                    propertyDetailListAdapter?.showDescriptionError()
                }

                334 -> {
                    if (viewModel.showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(clContent, context, data.toString(), R.color.red, Gravity.BOTTOM, getString(R.string.STR_OK), R.color.white, null, null)
                    } else {
                        AppAlerts.showSnackBarWithoutAction(clContent, context, data.toString(), R.color.red, Gravity.TOP)
                    }

                }


                else -> return
            }
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> when (uniqueId) {
                // No data for request 6 shows the not-found error for lookups by id and deep
                // links.
                6 -> {
                    showErrorView(ErrorResponseEnum.NO_PROPERTY_FOUND)
                }
                23 -> propertyDetailListAdapter?.removeRecommendedPropertiesView()

                else -> return
            }
            else -> return
        }
    }

    fun onAdClicked(view: String?, adModel: AdModel?) {
        viewModel.performClick(view, adModel)
    }

    protected open fun onPropertyFavoriteClicked(isUserAddedPropertyToFavorite: Boolean) {
        // Subclasses can intercept the tap here; by default it just toggles.
        performPropertyFavoriteAction(isUserAddedPropertyToFavorite)
    }

    override fun onItemClick(position: Int, type: MediaModelEnum, clickView: View) {
        // Video and 360 items open full-screen viewers at the tapped position, images open the
        // slider with a shared element and are logged, and other types are ignored.
        when (type) {
            MediaModelEnum.VIDEO -> openVideoView(true, position)
            MediaModelEnum.VIRTUAL_360 -> openVirtualView(true, position)
            MediaModelEnum.IMAGE -> {
                openImageSliderActivity(position, false, clickView)
                viewModel.logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_CLICK.getValue(), viewModel.propertyInfo, position, MediaModelEnum.IMAGE.imageType)
            }
            else -> {}
        }
    }

    override fun onFloorPlanClick(position: Int, floorPlanImage: ImageView, floorPlanViewType: String) {
        val floorPlanTitle = context?.let {
            viewModel.getFloorPlanTitle(it, viewModel.propertyInfo?.linkedFloorPlan,
                    viewModel.propertyInfo)
        }
        // Stored on the view model so the viewer and later results use it.
        viewModel.floorPlanViewType = floorPlanViewType
        // True when the listing has plain floorPlans.
        val isProperty: Boolean = viewModel.propertyInfo != null && viewModel.propertyInfo?.floorPlans?.isNotEmpty() == true
        val floorPlanModelIntent = FloorPlanFullImageActivity.newIntent(context, viewModel.propertyInfo?.linkedFloorPlan, 0, viewModel.floorPlanViewType,
                floorPlanTitle, isProperty, true, getFloorPlanFullImageClass())
        activity?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(it, floorPlanImage, getString(R.string.STR_FLOOR_PLAN_FULL_IMAGE_TRANSITION_NAME)) }
        viewModel.logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_CLICK.getValue(), viewModel.propertyInfo, position, MediaModelEnum.FLOOR_PLAN.imageType)

        // The view type chosen there comes back through onActivityResult under
        // FLOOR_PLAN_IMAGE_RESULT_CODE.
        startActivityForResult(floorPlanModelIntent, FLOOR_PLAN_IMAGE_RESULT_CODE, null)
    }

    fun onHotSuccess() {
        viewModel.logHotSuccessEvent(viewModel.propertyInfo)
    }

    override fun onFocusPressed(nextViewTag: String) {
        // Only the share button tag shows a guide.
        if (nextViewTag == FirstRunWizardEnum.PROPERTY_DETAILS_SHARE_BUTTON_VIEW_TAG.value)  // when next view is share button
            FirstRunWizardController().showGuideView(null, this, ibShareButton, viewModel.shareButtonStrings,
                    2, 2, null, null, null, 300)
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts on each resume, since onPause cancels it.
        if (viewPager != null) viewPager!!.onResume()
        startRefreshCountDownTimer()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Going offline shows the snackbar, unless the error layout is already visible.
        if (!isConnected) {
            if (clErrorLayout == null || clErrorLayout!!.getVisibility() != View.VISIBLE)
                showInternetErrorSnackbar()
        }

        if (isConnected) {
             // After reconnecting, each id under favourites_set is sent to toggleFavorite with
             // false and removed from the set once that call succeeds; failed ids stay for the
             // next reconnection.
             val favList= viewModel.preferenceHandler.preference.getKeySet("favourites_set")?.toList() ?: emptyList()
            for (id in favList){
                val liveData= viewModel.toggleFavorite(id,false)
                liveData.observe(this,{ response ->
                    when(response)
                    {
                        is ApiSuccess<*> -> removeFavouriteIdFromPreferenceHandler(id)
                        else -> {}
                    }
                })
            }

        }

    }

    override fun onStart() {
        super.onStart()
        val eventBus = EventBus.getDefault()
        // onStart runs each time the page returns to the foreground, while unregistering only
        // happens in onDestroy, so the check avoids registering twice, which EventBus rejects with
        // an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer stops while the page is paused.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkedFloorPlanViewTypeEvent(event: LinkedFloorPlanViewTypeEvent) {
        // An event that arrives before the adapter exists is ignored.
        if (propertyDetailListAdapter != null) {
            propertyDetailListAdapter!!.updateLinkedFloorPlanViewType(event.viewType)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onRailImagePositionChange(event: RailImagePositionEvent) {
        val eventPosition = event.positionEvent
        // Positions outside mediaModelList are ignored, but the event is still consumed below.
        if (eventPosition >= 0 && eventPosition < mediaModelList.size) {
            val smoothScroller = context?.let { CenterSmoothScroller(it) }
            smoothScroller?.setTargetPosition(eventPosition)
            rvMediaRail?.layoutManager?.startSmoothScroll(smoothScroller)
        }
        // Removed so the same position is not replayed at the next registration.
        EventBus.getDefault().removeStickyEvent(RailImagePositionEvent::class.java)
    }

    companion object {
        /**
         * Request code for the floor plan full-image screen; public so subclasses can use it.
         */
        const val FLOOR_PLAN_IMAGE_RESULT_CODE = 104
        private const val PROPERTY_DETAIL_FRAGMENT = "IS_INITIAL_FRAGMENT"
        private const val SEARCH_ID = "search_id"
        private const val SEARCH_TYPE = "search_type"
        private const val PROPERTY_SEARCH_SORT_TYPE = "sorting_type"
    }

    /**
     * Block repeated while the view is at least STARTED: DetailObserversBlock launches the
     * detail-state collectors in the repeat scope, so they stop when the view drops below STARTED.
     */
    protected open fun onViewCreatedRepeatBlock(): suspend CoroutineScope.() -> Unit = {
        DetailObserversBlock(this, this@PropertyDetailFragment)()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // listing_index defaults to 0; requireArguments throws if the fragment has no arguments.
        listingPosition = requireArguments().getInt("listing_index", 0)
        viewModel.resultSource = arguments?.getString("result_source_key","")?:""
        viewModel.isFromWeb = arguments?.getString("is_from_web","")?:""
        // The BI observers are set before any view or request work starts.
        setupObservers()
        // Ready before initRecommendedProperties and any recommendation fetch below.
        recommendedViewModel = getRecommendedPropertiesViewModel()
        arguments?.let { arg ->
            if (arg.containsKey("is_from_deep_link")) {
                isFromDeeplink = arguments?.getBoolean("is_from_deep_link", false) ?: false
            }
            if (arg.containsKey("is_my_property"))
                isMyProperty = arguments?.getBoolean("is_my_property", false)!!
        }
        // Must be set before initiateViews, because initLeadButtons reads it.
        viewModel.isMyProperty = isMyProperty
        this.view?.let {
            initiateViews(it)
        }
        // A deep link builds the adapter now but attaches it to the list only in
        // handlePropertyDetailRequestResponse.
        if (isFromDeeplink) {
            propertyDetailList = view.findViewById(R.id.rv_property_detail)
            propertyDetailListAdapter = getPropertyDetailAdapter()
            propertyDetailListAdapter?.setIsRecommendedV1Enabled(viewModel.isRecommenderVariantEnabled())
            propertyDetailList?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            propertyDetailList?.itemAnimator = null
        }

        // The error view starts hidden.
        setErrorViewVisibility(View.GONE)
        // Draws the passed listing and starts the detail request; the recommendations section is
        // added after.
        initDataAndListener()
        initRecommendedProperties()
        activity?.let {
            // When returning from the slider at another position, the transition is mapped to the
            // rail item at that position so the image animates back to where the user stopped.
            ActivityCompat.setExitSharedElementCallback(it, object : SharedElementCallback() {
                override fun onMapSharedElements(
                    names: MutableList<String>?,
                    sharedElements: MutableMap<String, View>?
                ) {
                    reenterState?.let {
                        val i = it.getInt("AdapterPosition")
                        // Example: opened at 2, returned at 5, the name rail_media_5 and item 5's
                        // placeholder replace the defaults; if item 5 is not laid out, the default
                        // mapping stays.
                        if (startPosition != i) {
                            val newTransitionName = "rail_media_${i}"
                            val newSharedElement =
                                rvMediaRail?.layoutManager?.findViewByPosition(i)
                                    ?.findViewById<View>(R.id.iv_placeholder)
                            if (newSharedElement != null) {
                                names?.clear()
                                names?.add(newTransitionName)
                                sharedElements?.clear()
                                sharedElements?.put(newTransitionName, newSharedElement)
                            }
                        }
                        reenterState = null
                    }
                }
            })
        }

        // Every detail response goes to handlePropertyDetailRequestResponse, with the listing held
        // before that response as the second argument.
        viewModel.propertyInfoMutableLiveData.observe(viewLifecycleOwner) { propertyInfo ->
            handlePropertyDetailRequestResponse(propertyInfo, viewModel.propertyInfo)
        }
        // With BI and DLD data on, the permit result is observed here; otherwise the repeat block
        // runs while the view is at least STARTED.
        if (viewModel.isBIEnabled() && viewModel.processDLDSpecificData()) {
            dldViewModel.trakheesiPermitLiveData.observe(viewLifecycleOwner) { result ->
                if (result is ApiSuccess) {
                    viewModel.registeredAgencyName = result.data.registeredAgencyName
                    viewModel.zoneName = result.data.zoneName
                    viewModel.biBrokerNumber = result.data.brokerNumber
                    propertyDetailListAdapter?.let {
                        val regulatoryInformationList =
                            viewModel.generateRegulatoryInformationList(requireContext())
                        // The forward action is on only when the permit is valid and the listing
                        // has a level-1 location with the fixed externalID compared here.
                        val isForwardEnabled =
                            result.data.isPermitNumberValid() && viewModel.propertyInfo?.location?.any { it.level == "1" && it.externalID == "5002" } == true
                        it.updateRegulatoryInformationView(
                            regulatoryInformationList,
                            isForwardEnabled,
                            result.data.permitRedirectUrl
                        )
                    }
                    // The availability status returned with the permit drives the sold or rented
                    // banner.
                    result.data.propertyAvailabilityStatus?.let { propertyAvailabilityStatus ->
                        checkSoldRentedPropertyStatus(propertyAvailabilityStatus)
                    }
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                this@PropertyDetailFragment.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    onViewCreatedRepeatBlock()
                )
            }
        }
        // Own listings load quota and stats and hide the favourite button.
        if (isMyProperty){
            loadUserQuotaInfo()
            loadPropertyStats()
            setFavouriteButtonVisibility(false)
        }
        viewModel.logPropertyRecommenderTestEvent(viewModel.propertyInfo)
        // The back button's margin follows the status bar inset.
        InsetHelper.applyInsetMargin(ibBackButton, statusBar = true, navigationBar = false)
        // Insets recompute the sheet height each time they are applied.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            onViewCreatedInsets(this, v, insets)
        }
    }

    protected open fun openDetailInfoBottomSheet(agencyUiModel: LegacyAgencyUiModel) {
    }

    fun openGoogleMaps() {
        var googleMapsUrl: String
        // Without coordinates no intent is sent.
        if (viewModel.propertyInfo == null || viewModel.propertyInfo?.geography == null) return
        val lat = viewModel.propertyInfo?.geography?.lat?:0.0
        val lng = viewModel.propertyInfo?.geography?.lng?: 0.0

        // Example: lat 25.1, lng 55.2 give "geo:25.1,55.2?q=25.1,55.2(<label>)", a pin with a
        // label.
        googleMapsUrl = "geo:$lat,$lng?q=$lat,$lng(" + getString(R.string.STR_PROPERTY_LOCATION) + ")"
        val gmmIntentUri = Uri.parse(googleMapsUrl)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // No package is set, so any app handling geo: URIs can open it.
        mapIntent.setPackage(null)
        startActivity(mapIntent)
    }

    open fun openImageSliderActivity(startPosition: Int, playVideo: Boolean, mediaView: View) {
        // Nothing happens without a listing.
        if(viewModel.propertyInfo == null) return
        // A listing without photos or videos opens the map screen instead, when the property type
        // allows a map pin.
        if (viewModel.propertyInfo!!.photoCount + viewModel.propertyInfo!!.videoCount == 0) {
            val staticImagesList =
                viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(
                    viewModel.propertyInfo!!.propertyTypeInfo, context
                )
            if (staticImagesList) {
                activity?.let {

                    MapBoxActivity.open(
                        it,
                        viewModel.propertyInfo!!.geography,
                        getString(R.string.LOCATION),
                        false,
                        getString(R.string.STR_PROPERTY_LOCATION),
                        getString(R.string.STR_DRAG_MESSAGE)
                    )
                }
            }
            return
        } else {

            // Under the wait-loader flag, while the photo count differs from the photos loaded,
            // offline taps do nothing; otherwise a failed detail request is retried once and the
            // loader shows instead of the slider.
            if (resources.getBoolean(R.bool.show_user_interaction_wait_loader) && viewModel.propertyInfo!!.photoCount != viewModel.propertyInfo!!.photos.size && viewModel.propertyInfo!!.photoCount > 0) {
                if (!viewModel.isConnectedToInternet()) {

                    return
                }
                if (isDetailHitFailed) {
                    retryPropertyDetails()
                    isDetailHitFailed = false
                }
                showHideLoader(true)
                return
            }

            val intent = Intent(activity?.baseContext, getImageSliderClass())

            intent.putExtra("is_from_recommended", isFromRecommended)
            intent.putExtra("property_info", viewModel.propertyInfo)
            intent.putExtra("AdapterPosition", startPosition)
            intent.putExtra("play_video", playVideo)
            intent.putExtra("search_id", viewModel.searchId)
            intent.putExtra("search_type", viewModel.searchType)
            intent.putExtra("sorting_type", viewModel.sortingType)
            // Lead buttons are hidden when the page was opened from the owner's screens.
            intent.putExtra(
                "is-show-lead-buttons",
                !(mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className)
            )
            intent.putExtra("is_show_close_button", viewModel.shouldShowCloseButtonOnImageSlider())
            intent.putExtra(
                "is-load-toblerone-images",
                mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className
            )
            intent.putExtra(
                "property-search-query-model",
                mSearchQueryModel
            )

            viewModel.propertyInfo!!.photos?.let {
                intent.putParcelableArrayListExtra(
                    "images",
                    it as java.util.ArrayList<Image>
                )
            }

            val mVideosArray = viewModel.propertyInfo!!.getVideos(VideoModel.VideHostEnum.otherViewEnums)
            val mVirtualToursArray = viewModel.propertyInfo!!.panoramas
            intent.putParcelableArrayListExtra(
                "videos",
                mVideosArray
            )
            intent.putParcelableArrayListExtra(
                "virtual_tours",
                mVirtualToursArray
            )
            intent.putExtra("result_source_key", viewModel.resultSource)
            intent.putExtra("is_from_web", viewModel.isFromWeb)
            intent.putExtra("flow_type",viewModel.flowType?:"")
            // Stored for the shared-element callback in onViewCreated.
            this.startPosition = startPosition
            // The transition name rail_media_<startPosition> uses the same pattern the callback
            // remaps on return.
            val options = activity?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it, mediaView,
                    "rail_media_$startPosition"
                ).toBundle()
            }
            // Request code 100, shared with the other media openers.
            startActivityForResult(intent, 100, options)
            return
        }
    }

    protected open fun setLeadsButtonBinding(propertyInfo: PropertyInfo?) {
        // Own listings have no lead bar to bind.
        if (!viewModel!!.isMyProperty) {
            leadButtonsView?.visibility = View.VISIBLE
            leadButtonsView?.setLeadsViewListener(getLeadsClickListener())
            leadButtonsView?.setStringResourceFormatter(viewModel!!.baseStringResourceFormatter)
            leadButtonsView?.setPropertyInfo(propertyInfo)
            // An inactive listing with full details gets its lead button colours updated.
            if (viewModel!!.propertyInfo?.isDetailAvailable == true && propertyInfo != null && !propertyInfo.isActiveProperty) {
                leadButtonsView?.updateButtonColors()
            }
            // The WhatsApp button follows the enable_whatsapp_lead remote-config flag.
            leadButtonsView?.updateButtonVisibility(viewModel!!.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"))
        }
    }

    protected fun setPeekHeightOfDetailBottomSheet(height: Int) {
        propertyDetailBottomSheet?.let { BottomSheetBehavior.from(it).setPeekHeight(height) }
    }

    protected open fun performPropertyFavoriteAction(addToFav: Boolean) {
        if (viewModel!!.propertyInfo == null) return
        // Optimistic update: the flag and icon change at once, and an error later restores them.
        viewModel!!.propertyInfo!!.isFavourite = addToFav
        viewModel!!.toggleFavorite(viewModel!!.propertyInfo!!.externalID, addToFav)
            .observe(viewLifecycleOwner) { apiResponse ->
                if (apiResponse is ApiSuccess<*>) {
                    val isFavoutrite = apiResponse.data as Boolean
                    // A success whose data is false produces no callback.
                    if (isFavoutrite) {
                        onFavoriteActionSuccess(viewModel!!.propertyInfo!!, mSearchQueryModel, addToFav)
                    }
                } else if (apiResponse is ApiError) {
                    if (apiResponse.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        observeNoInternetConnectionResponse()
                    } else if (apiResponse.code == 412) {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            context,
                            getString(R.string.str_max_favorites),
                            R.color.red,
                            Gravity.TOP
                        )
                    } else if (apiResponse.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            context,
                            getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()),
                            R.color.red,
                            Gravity.TOP
                        )
                    }
                    // Any error rolls the flag back and redraws the icon.
                    viewModel!!.propertyInfo!!.isFavourite = !addToFav
                    ibFavButton?.setColorFilter(null)
                    if (ibFavButton != null) {
                        ibFavButton!!.setImageResource(
                            if (viewModel!!.propertyInfo!!.isFavourite) {
                                if (viewModel!!.showGroupedIcons()) R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled
                            } else {
                                if (viewModel!!.showGroupedIcons()) R.drawable.ic_unfav_group_rev_1 else R.drawable.ic_heart_empty
                            }
                        )
                    }
                }
            }
        // Runs at once, before the response arrives.
        ibFavButton?.setColorFilter(null)
        if (ibFavButton != null) {
            ibFavButton!!.setImageResource(
                if (viewModel!!.propertyInfo!!.isFavourite) {
                    if (viewModel!!.showGroupedIcons()) R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled
                } else {
                    if (viewModel!!.showGroupedIcons()) R.drawable.ic_unfav_group_rev_1 else R.drawable.ic_heart_empty
                }
            )
        }
    }

    fun setFavouritesForDeepLinkProperty() {
        val propertyInfo = viewModel!!.propertyInfo ?: return
        val propertyIds = listOf(propertyInfo.externalID)
        // Logged-out users are looked up under the default logged-out id.
        val userId = viewModel!!.userManager.userId ?: Configuration.DEFAULT_LOGGED_OUT_USER_ID.toString()
        val favDbItem = viewModel!!.favouritesRepository.getFavouritesByIds(propertyIds, userId)
        // Can only turn a listing into a favourite, never clear the flag.
        if (favDbItem.isNotEmpty()) propertyInfo.isFavourite = true
    }

    open fun setFavouriteButtonVisibility(visibility: Boolean) {
        if (ibFavButton != null) {
            ibFavButton!!.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    open fun setFavouriteBtnInitialVisibility() {
        val visibility =
            context?.resources?.getBoolean(R.bool.is_favorite_property_enabled) ?: false
        setFavouriteButtonVisibility(visibility)
    }

    protected open fun openQrWebView(url: String) {
        QrCodeWebViewActivity.open(
            requireActivity(),
            url,
            getString(R.string.regulatory_permit)
        )
    }

    open fun openVideoView(isFullscreen: Boolean, position: Int) {
        // Videos only, starting at position, sliding up over the page.
        val intent = Intent(activity?.baseContext, getImageSliderClass())
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("open_full_screen", true)
        intent.putExtra(
            "is_video",
            true
        )
        intent.putParcelableArrayListExtra("videos", viewModel!!.propertyInfo?.getVideos(VideoModel.VideHostEnum.otherViewEnums))
        intent.putExtra("result_source_key", viewModel!!.resultSource)
        intent.putExtra("is_from_web", viewModel!!.isFromWeb)
        startActivityForResult(intent, 100)
        activity?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_no_change
        )
    }

    fun openNearby() {
        // A listing without geography shows a snackbar instead.
        if (viewModel!!.propertyInfo != null) {
            if (viewModel!!.propertyInfo!!.geography != null) {
                NearbyLocationActivity.open(activity, viewModel!!.propertyInfo, getNearbyLocationClass())
            } else {
                AppAlerts.showSnackBarWithoutAction(
                    clContent,
                    context,
                    getString(R.string.SRT_LOCATION_NOT_FOUND),
                    R.color.red,
                    Gravity.TOP
                )
            }
        }
    }

    open fun openReportActivity() {
        val propertyInfo = viewModel!!.propertyInfo
        if (propertyInfo != null) {
            SendReportAdActivity.openSendReportActivity(
                context,
                propertyInfo,
                getSendReportAdActivity(),
                viewModel!!.resultSource,
                viewModel!!.isFromWeb
            )
        }
        // The report event is logged even when there is no listing.
        reportPropertyEvent(viewModel!!.propertyInfo)
    }

    fun openPropertyLocationActivity() {
        // Opens the map and logs the view only when the listing has coordinates.
        if (viewModel!!.propertyInfo != null) {
            if (viewModel!!.propertyInfo!!.geography != null) {
                activity?.let {
                    MapBoxActivity.open(
                        it,
                        viewModel!!.propertyInfo!!.geography,
                        getString(R.string.STR_PROPERTY_LOCATION),
                        false,
                        getString(R.string.STR_PROPERTY_LOCATION),
                        ""
                    )
                }
                logLocationViewEvent(viewModel!!.propertyInfo!!)
            }
        }
    }

    open fun openVirtualView(fullScreen: Boolean, position: Int) {
        // Panoramas only, starting at position.
        val intent = Intent(activity?.baseContext, getImageSliderClass())
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        intent.putExtra("is_virtual_360", true)
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("open_full_screen", true)
        intent.putParcelableArrayListExtra("virtual_tours", viewModel!!.propertyInfo?.panoramas)
        intent.putExtra("result_source_key", viewModel!!.resultSource)
        intent.putExtra("is_from_web", viewModel!!.isFromWeb)
        startActivityForResult(intent, 100)
        activity?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_no_change
        )
    }

    fun openTrendsIndexesActivity() {
        val trendsIntent = Intent(context, getTrendsIndexesClass())
        // The data goes through the TrendsDataHolder bundle, not intent extras; onDestroy clears
        // it.
        val dataHolder = TrendsDataHolder.getInstence()
        val bundle = Bundle()
        bundle.putSerializable(Trend.TAG, viewModel!!.getTrends())
        bundle.putParcelable(SearchIndexData.TAG, viewModel!!.searchIndexData)
        bundle.putParcelable(PropertyInfo.TAG, viewModel!!.propertyInfo)
        bundle.putParcelable("propertySearchQueryModel", mSearchQueryModel)
        dataHolder.setTrendsData(bundle)
        startActivity(trendsIntent)
    }

    protected open fun setPropertyInfoOnViews(info: PropertyInfo?) {

        if (info == null) {
            return
        }

        tvPropertyNotAvailable?.apply {
            visibility =
                if (viewModel.propertyInfo?.active != null && !viewModel.propertyInfo!!.isActiveProperty())
                    View.VISIBLE
                else
                    View.GONE
        }


        // adding common and essential stuff to all type of details



        ibFavButton?.setImageResource(
            if (info.getIsFavourite())
                if (viewModel.showGroupedIcons()) R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled
            else if (viewModel.showGroupedIcons()) R.drawable.ic_unfav_group_rev_1 else R.drawable.ic_heart_empty
        )

        initAreaUnitInfo()
        // A fresh list drops rows from the previous pass, such as service charges and average
        // rent, which their responses add again.
        propertyInformationList = ArrayList()
        // The average-rent row went into the old list, so it is asked for again.
        dldViewModel.isAverageRentLoaded = false
        // Header, chips and description are added again on every call.
        propertyDetailListAdapter?.addHeaderView(areaUnit)
        viewModel.updatePropertyDetailChipsVisibility()
        propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)

        propertyDetailListAdapter?.addDescriptionView()
        // Own active listings get the action section; every own listing gets the financial and
        // action-button sections.
        if (viewModel.isMyProperty) {
            if (viewModel.propertyInfo?.status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE)) {
                propertyDetailListAdapter?.addMyPropertyActionSectionView()
            }
            propertyDetailListAdapter?.addMyPropertyFinancialConsiderationView()
            propertyDetailListAdapter?.addMyPropertySectionActionButtons()
        }

        // adding property details full and grid list
        if (viewModel.propertyInfo?.category != null && viewModel.propertyInfo?.propertyTypeInfo != null) {
            val typeTitle = viewModel.propertyInfo?.propertyTypeInfo?.getTitle(
                Configuration.getLanguageEnum(
                    viewModel.preferenceHandler
                )
            ) ?: ""
            addPropertyInformationInOrder(PropertyBuildingDetailsData(R.string.STR_TYPE, typeTitle))
        }
        if (viewModel.propertyInfo?.purpose != null) {
            addPropertyInformationInOrder(
                PropertyBuildingDetailsData(
                    R.string.PURPOSE, when (viewModel.propertyInfo?.purpose) {
                        // Purposes not listed are labelled for sale.
                        PurposeEnum.to_rent.slug -> getString(R.string.STR_FOR_RENT)
                        PurposeEnum.for_sale.slug -> getString(R.string.STR_FOR_SALE_SLUG)
                        PurposeEnum.daily_rent.slug -> getString(R.string.STR_DAILY_RENTAL)
                        else -> getString(R.string.STR_FOR_SALE_SLUG)
                    }
                )
            )
        }
        addPropertyInformationInOrder(
            PropertyBuildingDetailsData(
                R.string.lbl_property_details_reference_no,
                viewModel.getReferenceValueText(requireContext()),
                viewModel.getReferenceTextGravity()
            )
        )

        if (viewModel.propertyInfo?.purpose != null) {
            // Completion and furnishing need a purpose; furnishing is not shown for own listings.
            if (viewModel.shouldAddCompletionStatusInfo()) {
                addPropertyInformationInOrder(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_COMPLETION,
                        viewModel.getCompletionStatusDisplayText(requireContext())
                    )
                )
            }

            if (!viewModel.isMyProperty && !viewModel.propertyInfo?.furnishingStatus.isNullOrEmpty()) {
                addPropertyInformationInOrder(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_FURNISHING,
                        viewModel.getFurnishingStatusDisplayText(requireContext())
                    )
                )
            }
        }

        if (viewModel.propertyInfo?.isVerified() == true) {
            val propertyVerification: PropertyVerification? =
                viewModel.propertyInfo?.propertyVerification
            if (propertyVerification != null && propertyVerification.isEligible()) {
                // A verifiedAt of 0.0 falls back to updatedAt.
                val stringDate = (DateUtils.getDateString(
                    if (propertyVerification.verifiedAt == 0.0)
                        propertyVerification.updatedAt.toLong()
                    else
                        propertyVerification.verifiedAt.toLong()
                ))
                addPropertyInformationInOrder(
                    PropertyBuildingDetailsData(
                        R.string.str_trucheck_on,
                        FormattedDateUtils.getCommaSeparatedDateWithSuffix(
                            stringDate,
                            "dd-MM-yyyy",
                            "dd MMMM, yyyy"
                        )
                    )
                )
            }
        }
        if (!viewModel.propertyInfo?.reactivatedAt.isNullOrEmpty()) {
            // reactivatedAt is parsed as a number and truncated to a long timestamp.
            val stringDate = viewModel.propertyInfo?.reactivatedAt?.let { DateUtils.getDateString(it.toDouble().toLong()) }
            addPropertyInformationInOrder(
                PropertyBuildingDetailsData(
                    R.string.STR_DLD_ADDED_ON,
                    FormattedDateUtils.getCommaSeparatedDateWithSuffix(
                        stringDate,
                        "dd-MM-yyyy",
                        "dd MMMM, yyyy"
                    ),
                    Gravity.END
                )
            )
        }
        // Ownership needs the view model flag, a sale listing and a non-blank value.
        if(viewModel.isShowOwnerShipField() &&
            viewModel.propertyInfo?.purpose == PurposeEnum.for_sale.slug &&
            !viewModel.propertyInfo?.propertyExtraFields?.ownership.isNullOrBlank()
        ) {
            addPropertyInformationInOrder(
                PropertyBuildingDetailsData(
                    R.string.STR_DLD_OWNERSHIP,
                    viewModel.getOwnershipFieldDisplayText(requireContext())
                )
            )
        }

        if (viewModel.isMyProperty) {
            //adding Total No. of Rooms
            viewModel.propertyInfo?.let {
                // Own-listing rows are appended in this order, not by ranking.
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_total_rooms,
                        it.rooms.toString()
                    )
                )
            }

            //adding room types
            if (!viewModel.propertyInfo?.additionalRooms.isNullOrEmpty()) {
                val additionalRooms = viewModel.propertyInfo?.additionalRooms
                val roomsTitle = getRoomTypeString(additionalRooms!!)
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_room_type,
                        roomsTitle,
                        0,
                        false
                    )
                )
            }
            //Adding Facade Information
            if (viewModel.propertyInfo?.propertyFacade != null) {
                val propertyFacade = viewModel.propertyInfo?.propertyFacade
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_property_facade,
                        getString(PropertyFacadeEnum.getFacadeForSlug(propertyFacade!!).titleRes)
                    )
                )
            }
            //Adding PlotLength Information
            viewModel.propertyInfo?.let {
                // BigDecimal from the string form, half-up to one decimal: 12.25 becomes "12.3
                // <metres>".
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_plot_length,
                        "${BigDecimal(it.plotLength.toString()).setScale(1, RoundingMode.HALF_UP)} ${getString(
                            R.string.plot_unit_meters
                        )}"
                    )
                )
            }
            //Adding PlotWidth Information
            viewModel.propertyInfo?.let {
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_plot_width,
                        "${BigDecimal(it.plotWidth.toString()).setScale(1, RoundingMode.HALF_UP)} ${getString(
                            R.string.plot_unit_meters
                        )}"
                    )
                )
            }
            //Adding StreetWidth Information
            viewModel.propertyInfo?.let {
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_street_width,
                        "${BigDecimal(it.streetWidth.toString()).setScale(1, RoundingMode.HALF_UP)} ${getString(
                            R.string.plot_unit_meters
                        )}"
                    )
                )
            }

            //Adding Property Age
            viewModel.propertyInfo?.let {
                // Age is in months: 0 adds no row, 5 gives "5 months", 24 gives "2 years", 30
                // gives "2 years 6 months".
                if (it.propertyAge != 0) {
                    if (info.propertyAge < 12) {
                        val age = "${info.propertyAge} ${getString(
                            R.string.add_property_lbl_age_months
                        )}"
                        propertyInformationList.add(
                            PropertyBuildingDetailsData(
                                R.string.lbl_property_details_property_age,
                                age
                            )
                        )
                    } else {
                        var age =
                            "${info.propertyAge / 12} ${getString(R.string.add_property_lbl_age_years)}"
                        if (info.propertyAge % 12 > 0) {
                            val remainingMonths = info.propertyAge % 12
                            val monthsAge = "$remainingMonths ${getString(
                                R.string.add_property_lbl_age_months
                            )}"
                            age = "$age $monthsAge"
                        }
                        propertyInformationList.add(
                            PropertyBuildingDetailsData(
                                R.string.lbl_property_details_property_age,
                                age
                            )
                        )
                    }
                }
            }

            if (!viewModel.propertyInfo?.reactivatedAt.isNullOrEmpty()) {
                // reactivatedAt is parsed through BigDecimal to a long timestamp.
                val createdAt = viewModel.propertyInfo?.reactivatedAt?.toBigDecimal()?.toLong()
                    ?.let { DateUtils.convertTimestampToDate(it, "dd MMMM, yyyy") }
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_publish_date,
                        createdAt,
                        Gravity.END
                    )
                )
            }
        }

        // The information section gets the rows gathered so far.
        propertyDetailListAdapter?.addInformationView(propertyInformationList)

        // The guides section starts empty and is then filled from list.
        propertyDetailListAdapter?.addGuidesView(ArrayList())
        propertyDetailListAdapter?.updateGuides(list)
        propertyDetailListAdapter?.addSectionsView()
        initLinkedFloorPlans()

        // Amenities show only with full details and a non-empty list; otherwise the section is
        // removed.
        if (info.isDetailAvailable() || info.amenities.size != 0) {
            if (info.isDetailAvailable() && info.amenities.size > 0)
                propertyDetailListAdapter?.addAmenitiesView() else propertyDetailListAdapter?.removeAmenitiesView()
        } else {
            propertyDetailListAdapter?.removeAmenitiesView()
        }
    }

    fun setRvMediaRail(rvMediaRail: RecyclerView?) {
        this.rvMediaRail = rvMediaRail
    }

    fun setShowInternetFeedBackMessage(showInternetFeedBackMessage: Boolean?) {
        this.showInternetFeedBackMessage = showInternetFeedBackMessage
    }

    fun setStartPosition(startPosition: Int) {
        this.startPosition = startPosition
    }

    fun setStatusBarColor(color: Int) {
        // The status bar colour changes only when the view model allows it.
        if (viewModel.isStatusBarColorDynamic()) {
            activity?.window?.statusBarColor = color
        }
    }

    fun setStrTextBody(strTextBody: String?) {
        this.strTextBody = strTextBody
    }

    fun setStrTraceID(strTraceID: String?) {
        this.strTraceID = strTraceID
    }

    open fun shareProperty(view: View?) {
        val strShareText = context?.let { viewModel.getSharePropertyText(it) }
        val strShareUrl = context?.let { viewModel.getSharePropertyUrl(it) }
        val subject = getString(R.string.STR_SHARE_MSG_2)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // trimIndent strips the shared indent, giving text, a blank line, then the url.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            """
                 $strShareText
                 
                 $strShareUrl
                 """.trimIndent()
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, subject))
    }

    fun showAgentReviews() {
        if (viewModel.propertyInfo?.agent != null) {
            val agentName = viewModel.getAgentUrlPart(viewModel.propertyInfo?.agent)
            // The primary language uses the base url; other languages add their value and "/".
            val reviewsUrl =
                if (viewModel.languageConfigurationUtils.getLanguageEnum() === LanguageEnum.PRIMARY_LANGUAGE) String.format(
                    getString(R.string.property_detail_view_agent_review),
                    ApiUtilsBase.getApi7BaseUrl(),
                    agentName
                ) else String.format(
                    getString(R.string.property_detail_view_agent_review),
                    ApiUtilsBase.getApi7BaseUrl() + viewModel.languageConfigurationUtils.getLanguageEnum().value + "/",
                    agentName
                )
            val mContext: FragmentActivity? = activity
            AgentReviewsActivity.open(
                mContext,
                getString(R.string.lbl_txt_reviews).uppercase(
                    Locale.ROOT
                ), reviewsUrl, getAgentReviewsActivityClass()
            )
        }
    }

    open fun showContactDetail(phoneNumberObject: Any?) {
        // With is_show_phone_lead_from_detail_desc, the tapped number opens the call dialog;
        // otherwise the lead bar starts its own call action.
        if (resources.getBoolean(R.bool.is_show_phone_lead_from_detail_desc)) {
            if (phoneNumberObject != null) {
                val dialPhoneNumber = phoneNumberObject as String
                // E.164 format with the default country code; a null result falls back to the raw
                // number.
                val contactNumber = Utils.formatPhoneNumber(
                    dialPhoneNumber,
                    Configuration.DEFAULT_COUNTRY_CODE,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                )
                val ownerPhoneNumberTitle = resources.getString(R.string.STR_CALL_OPTIONS)
                val title = CommunicationHelper.getDialogTitleModel(
                    ownerPhoneNumberTitle,
                    viewModel.propertyInfo,
                    viewModel.baseStringResourceFormatter
                )
                val model = CommunicationModel(
                    contactNumber ?: dialPhoneNumber,
                    resources.getString(R.string.SRT_TELEPHONE) + " : \u202A" + (contactNumber ?: dialPhoneNumber),
                    2
                )
                val communicationModelList = arrayListOf(model)
                communicationManager.processCall(
                    context,
                    communicationModelList,
                    title,
                    viewModel.getActionDialog(),
                    resources.getBoolean(R.bool.is_show_single_lead_number_in_dialog),
                    ContactDetailCallListener()
                )
                return
            }
        } else {

            if (viewModel.propertyInfo != null) {
                (leadButtonsView as LeadsButtonViewMain).initiateCallAction(viewModel.propertyInfo)
            }
        }
    }

    fun showErrorView(ere: ErrorResponseEnum?) {
        // The error shows only with a reason and for lookups by id or deep links.
        val visible = ere != null && (isSearchingPropertyById || isFromDeeplink)
        showBlankView(visible)
        setErrorViewVisibility(if (visible) View.VISIBLE else View.GONE)
        if (ere != null) {
            setErrorEnum(ere)
        }
    }

    protected open fun startLoginFlow(requestCode: Int) {

    }

    protected open fun startLoginFlow(requestCode: Int, position: Int) {
    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo, propertyId: String) {

    }

    open fun showRemoveFavoriteSnackBar(
        propertyInfo: PropertyInfo,
        propertyId: String,
        favoriteCount: Int
    ) {
    }

    protected open fun updateAgentInfo(agent: Agent?) {
        // Stored on the listing first, then the agent and regulatory sections are rebuilt.
        viewModel.propertyInfo?.agent = agent
        addAgentV2Section(agent)
        propertyDetailListAdapter?.addRegulatoryView(viewModel.generateRegulatoryInformationList(requireContext()))
    }

    protected open fun onPropertyFavoriteClicked(
        propertyExternalID: String?, isFav: Boolean, postProgress: Int
    ) {
        // Goes to the position-based toggle for recommendations.
        performPropertyFavoriteAction(isFav, postProgress)
    }

    protected open fun openDetailInfoBottomSheet(agencyUiModel: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel) {

    }

    protected open fun onListingItemClicked(
        propertyInfo: PropertyInfo,
        postId: Int,
        mLavte: ListingAdapterViewTypeEnum?
    ) {
    }

    /**
     * Called with true when the sheet expands and false when it collapses.
     */
    protected open fun logDetailsRevision1BottomSheetEvent(
        propertyInfo: PropertyInfo,
        isVisible: Boolean
    ) {
    }

    /**
     * Called after each full render, from the initial data and from the detail response.
     */
    protected open fun onPropertyViewUpdated(propertyInfo: PropertyInfo?) {
    }

    /**
     * Called once per fragment, on the first idle rail scroll.
     */
    protected open fun logImagesScrollEvent(propertyInfo: PropertyInfo) {}

    protected open fun logLocationViewEvent(propertyInfo: PropertyInfo) {}

    protected open fun logDLDVerificationEvent(propertyInfo: PropertyInfo, section: String) {}

    protected open fun logPropertyVerificationEvent(propertyInfo: PropertyInfo) {}

    protected open fun onInfoClickEvent(propertyInfo: PropertyInfo, infoType: String) {}

    protected open fun onHistoryPurposeChange(transactionTypeEnum: TransactionTypeEnum) {}

    protected open fun onLeaveReviewClicked(propertyInfo: PropertyInfo?) {}

    /**
     * Called only for deep links whose view model shows the mortgage section.
     */
    protected open fun initializeMortgageCalculator() {}

    protected open fun onViewStoryButtonClicked() {}

    protected open fun onAddStoryButtonClick() {}

    protected open fun onPlayStoryButtonClick() {}

    protected open fun openAgencyDetailPage() {}

    protected open fun openAgencyWebView() {}

    protected open fun onMoveToPropertyHistory() {}

    protected open fun onMoveToFloorPlan() {}

    protected open fun onMoveToPriceTrends() {}

    protected open fun onAgentImageClicked() {}

    protected open fun onAgencyDetailClicked() {}

    /**
     * Called each time the agent section is rebuilt.
     */
    open fun logAgentV2Impression() {}

    protected open fun logDLDViewMoreLessEvent(
        propertyInfo: PropertyInfo,
        eventName: String,
        pageSection: String
    ) {
    }

    /**
     * Each get*Class hook returns the default activity; subclasses return their own screens.
     */
    protected open fun getTrendsIndexesClass(): Class<out TrendsIndexActivityNew<*>> {
        return TrendsIndexActivityNew::class.java
    }

    protected open fun getPropertyHistoryClass(): Class<out PropertyHistoryActivity?> {
        return PropertyHistoryActivity::class.java
    }

    protected open fun getSendReportAdActivity(): Class<SendReportAdActivity> {
        return SendReportAdActivity::class.java
    }

    protected open fun getFloorPlanFullImageClass(): Class<out FloorPlanFullImageActivity?> {
        return FloorPlanFullImageActivity::class.java
    }

    protected open fun getMortgageClass(): Class<out MortgageActivity<*>?> {
        return MortgageActivity::class.java
    }

    protected open fun getMortgageRevision1Class(): Class<out MortgageActivityRevision1?> {
        return MortgageActivityRevision1::class.java
    }

    protected open fun getNearbyLocationClass(): Class<out NearbyLocationActivity<*>?> {
        return NearbyLocationActivity::class.java
    }

    /**
     * true: views are bound by id in initiateViews.
     */
    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    protected open fun getImageSliderClass(): Class<out ImageSliderActivity<*>?> {
        return ImageSliderActivity::class.java
    }

    protected open fun getPropertyDetailClassName(): Class<out PropertyDetailActivityRevision3<*>?> {
        return PropertyDetailActivityRevision3::class.java
    }

    open fun getPropertyDetailActivityClassName(): Class<out PropertyDetailActivityRevision3<*>?> {
        return PropertyDetailActivityRevision3::class.java
    }

    protected open fun getAgentReviewsActivityClass(): Class<out AgentReviewsActivity?> =
        AgentReviewsActivity::class.java

    override fun getViewModel(): Class<VM> {
        // Unchecked cast of the base class to the subclass's view model type.
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    protected open fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo,
        searchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean
    ) {
        // The host and the listing screen are told before the events are posted.
        sendFavoritesData(viewModel.propertyInfo!!)
        if (isFavorite) {
            postPropertyFavoriteEvent(viewModel.propertyInfo!!.externalID)
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // The id is taken out of any pending favorite event and the removal is announced
            EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)?.externalId?.remove(viewModel.propertyInfo!!.externalID)
            postPropertyUnFavoriteEvent(viewModel.propertyInfo!!.externalID)
            showRemoveFavoriteSnackBar(viewModel.propertyInfo!!, viewModel.propertyInfo!!.externalID)
        }
    }

    protected open fun performPropertyFavoriteAction(isFavorite: Boolean?, position: Int) {
        // Works only when the recommendations adapter exists; the row changes at once and is
        // rolled back on error.
        if (recommendedAdapter != null) {
            val propertyInfo: PropertyInfo = mRecommendedPropertiesList[position]
            propertyInfo.isFavourite = isFavorite!!
            recommendedAdapter?.notifyItemChanged(position)
            val apiResponseLiveData = viewModel.toggleFavorite(
                propertyInfo.externalID,
                isFavorite
            )
            apiResponseLiveData.observe(viewLifecycleOwner) { result: ApiResult<*>? ->
                if (!mRecommendedPropertiesList.isEmpty()) {
                    if (result is ApiSuccess<*> && result.data as Boolean) {
                        onFavoriteActionSuccess(
                            propertyInfo,
                            mSearchQueryModel,
                            isFavorite,
                            position
                        )
                    } else if (result is ApiError) {
                        if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                            observeNoInternetConnectionResponse()
                        } else {
                            if (result.code == 412) {
                                AppAlerts.showSnackBarWithoutAction(
                                    clContent, context,
                                    getString(R.string.str_max_favorites), R.color.red,
                                    48
                                )
                            } else if (result.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                                AppAlerts.showSnackBarWithoutAction(
                                    clContent, context,
                                    getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails),
                                    R.color.red, 48
                                )
                            }
                        }
                        // Roll back the optimistic toggle
                        propertyInfo.isFavourite = !isFavorite
                        recommendedAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    open fun captureDLDChartEvents(propertyInfo: PropertyInfo, page: String) {

    }

    private inner class ShowContactDetailCallback : ActionDialog.ActionDialogListener {
        /**
         * Runs the call hook, hands the call to the manager and posts a call lead.
         */
        override fun onClickCallable(model: CommunicationModel) {
            onAgentCallClick()
            leadButtonsView!!.sendCallToManager(viewModel.propertyInfo, null)
            leadButtonsView!!.postSingleLead(makeCommunicationRequestData())

        }

        override fun onClickWhatsApp(model: CommunicationModel) {
            // Sets the source, prepares and sends the WhatsApp action, then posts a WhatsApp lead.
            leadButtonsView!!.setSource(SourceEnum.PROPERTY_DETAIL)
            leadButtonsView!!.makeCommunicationWhatsAppData(
                model,
                viewModel.propertyInfo,
                viewModel.isLeadButtonVisible()
            )
            leadButtonsView!!.performWhatsAppAction(viewModel.propertyInfo, null)
            leadButtonsView!!.postSingleLead(makeCommunicationWhatsAppData(model))

        }

        override fun onClickSMS(model: CommunicationModel) {
            // Sets the source, sends the SMS action, then posts an SMS lead.
            leadButtonsView!!.setSource(SourceEnum.PROPERTY_DETAIL)
            leadButtonsView!!.performSMSAction(viewModel.propertyInfo)
            leadButtonsView!!.postSingleLead(makeCommunicationSMSData(model))

        }
    }

    /**
     * Empty by default; subclasses hook a call chosen in the contact details dialog here.
     */
    protected open fun onAgentCallClick() {
    }

    /**
     * Lead payloads; a call lead carries no communication model.
     */
    private fun makeCommunicationRequestData(): SingleLeadData {
        return SingleLeadData(CommunicationEnums.CALL, viewModel.propertyInfo, null)
    }

    private fun makeCommunicationWhatsAppData(model: CommunicationModel): SingleLeadData {
        return SingleLeadData(CommunicationEnums.WHATSAPP, viewModel.propertyInfo, model)
    }

    private fun makeCommunicationSMSData(model: CommunicationModel): SingleLeadData {
        return SingleLeadData(CommunicationEnums.SMS, viewModel.propertyInfo, model)
    }

    protected open fun openAgentDetailPage() {

    }

    protected open fun openAgentWebView() {

    }

    protected open fun openAgentBadgeBottomSheet(enum: AgentBadgeTypeEnum) {

    }

    protected open fun openMortgageWebView(activity: Activity) {

    }

    open fun openStaticActivity() {

    }

    open fun openFeatureAmenitiesBottomSheet(amenitiesList: List<Amenities>) {
    }

    open fun openGuidesWebView(title: String?, url: String?) {
    }

    /**
     * Returns false here; subclasses return whether they opened the stories.
     */
    protected open fun openTruBrokerStories(caller: String): Boolean {
        return false

    }

    protected open fun showRegulatoryInfoSectionTitleInfo() {

    }

    protected open fun triggerPageViewEventForDeepLink() {

    }

    open fun showFavoriteSnackBar() {

    }

    open fun reportPropertyEvent(info: PropertyInfo?) {
    }
}
