package com.talrinia.browselisting.detail.ui.activity

import android.app.Application
import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.transition.ChangeBounds
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.R
import com.talrinia.browselisting.adapters.QuickCTAAdapter
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.CustomTabClientManager
import com.talrinia.browselisting.detail.TrendsDataHolder
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyInfoUpdatedEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.events.SimilarPropertiesUpdateEvent
import com.talrinia.browselisting.detail.events.TrendAndIndexUpdateEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyAmenitiesEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyLeadButtonsEvent
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesFragment
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew
import com.talrinia.browselisting.detail.ui.fragment.MyPropertyActionSectionFragment
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.enums.LocationTypeEnum
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanImageViewPagerAdapter
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.enums.AreaBuildingGuideEnum
import com.talrinia.browselisting.listing.model.GuidesBody
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.AreaAndBuildingGuidesAdapter
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.FirstRunWizardListener
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.interfaces.PropertyActionsListener
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.api7.TrendResponseModel
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.FloorPlan
import com.talrinia.common.model.Resource
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.FloorPlans
import com.talrinia.common.model.Image
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Status
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.ui.PopupWindow
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.AdInfoHelper
import com.talrinia.common.util.AnimationUtils
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Event
import com.talrinia.common.util.FirstRunWizardController
import com.talrinia.common.util.HtmlTagHandler
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.RequestOptions

/**
 * Value stored in floorPlanViewType and given to FloorPlanImageViewPagerAdapter for the 3D picture
 * tab. onActivityResult and setRadioButtonVisibility compare against the same literal text, so
 * changing one spelling without the others would leave the radio group out of step with the pager.
 */
private const val LINKED_FLOOR_PLAN_IMAGE_DIMENSION = "3d_image"

/**
 * View type for the 3D live tab; while it is active the floor-plan counter shows the size of
 * mLinkedFloorPlanModelList instead of the image list.
 */
private const val LINKED_FLOOR_PLAN_MODEL_DIMENSION = "3d_live"

/**
 * View type used when the listing only has plain floorPlans, which populateFloorPlans2DData turns
 * into FloorPlanImage entries; initLinkedFloorPlans forces this type whenever floorPlans is
 * non-empty.
 */
private const val LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION = "2d_image"

/**
 * Action value passed to shareAnalyticEvent by the description click handler set up in
 * initDataAndListener.
 */
private const val EVENT_ACTION_CLICK = "click"

/**
 * Event type published on every tap on the description text.
 */
private const val EVENT_TYPE_TAP_DESCRIPTION = "tap_description"

/**
 * Second event type, published in the same tap only when the description is already expanded, so
 * one tap on an expanded description yields two events.
 */
private const val EVENT_TYPE_SHOW_MORE = "show_more"

/**
 * Listing-detail screen, generic over its view model so subclasses can supply a specialised
 * DetailActivityViewModelBase. It answers slider clicks, parent scroll events, floor-plan image
 * clicks, connectivity changes and quick-message callbacks.
 *
 * Detail screen for one property; it returns the property, its ad info, list position and
 * performed action to the caller through the result intent when closed.
 *
 * Detail screen for a listing, generic over its view model. Every view field is nullable and every
 * use goes through ?., so a layout that lacks a view simply skips that step instead of failing.
 */
open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener,
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {

    /**
     * Fragment-manager tag under which initRecommendedProperties adds the recommended-properties
     * fragment.
     */
    private val TAG_RECOMMENDED_PROPERTIES = "recommended_properties"
    /**
     * Tag for the amenities fragment that initPropertyFeatures adds into fl_property_amenities.
     */
    private val TAG_FEATURE_AMENITIES = "property_feature_amenities"

    // region viewpager
    private var mySliderPagerAdapter: PhotoAndVideoSliderAdapter? = null
    /**
     * Listener that loadPhotoSlider last attached to viewPager, kept so the next call can detach
     * it before adding a new one.
     */
    private var photoSliderPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * External id used by getPropertyDetail, which tries it before mPropertySlug. It is filled
     * from viewModel.propertyInfo in initDataAndListener, so an id from the intent or a deep link
     * reaches it through the placeholder PropertyInfo built by setPropertyExternalId.
     */
    var mPropertyId: String? = null
    /**
     * Fallback key for getPropertyDetail, used only when mPropertyId is null, as when a deep link
     * carried only a slug.
     */
    protected var mPropertySlug: String? = null
    /**
     * Operation name returned under performedOperation when the screen closes. It is written by
     * setActionPerformed and updatePropertyAction and stays empty until one of them runs.
     */
    private var actionPerformed = ""
    private var etDescription: ExpandableTextView? = null
    protected var tvDescription: ExpandableTextView? = null
    private var tvPropertyType: TextView? = null
    private var tvPrice: TextView? = null
    private var tvPropertyNotAvailable: TextView? = null
    private var tvBeds: TextView? = null
    private var tvBaths: TextView? = null
    protected var tvArea: TextView? = null
    private var tvAddress: TextView? = null
    private var tvFeatureTitle: TextView? = null
    private var tvRentalFrequency: TextView? = null
    private var tvAgentName: TextView? = null
    private var tvAgencyBottomName: TextView? = null
    private var etQuickMessage: AppCompatEditText? = null
    private var btnQuickSend: ImageView? = null
    private var llQuickWhatsapp: LinearLayout? = null
    private var vTrendsIndicesSection: View? = null
    private var vCommuteSection: View? = null
    protected var vMapsSection: View? = null
    private var vLocationNearbySection: View? = null
    private var quickWhatsappRecycler: RecyclerView? = null
    private var llDetailsTable: LinearLayout? = null
    private var tvReferenceNoLabel: TextView? = null
    private var tvReferenceNoValue: TextView? = null
    private var tvTypeLabel: TextView? = null
    private var tvTypeValue: TextView? = null
    private var llPropertyType: LinearLayout? = null
    private var clContent: ViewGroup? = null
    private var fragmentContainer: FrameLayout? = null
    private var tvReraNumber: TextView? = null
    private var llAgentInfoHolder: LinearLayout? = null
    private var ivAgentPhoto: ImageView? = null
    private var ivAgencyLogo: ImageView? = null
    private var tvDedNumber: TextView? = null
    private var tvPermitNumber: TextView? = null
    private var tvTitle: TextView? = null
    private var tvPurpose: TextView? = null
    protected var rlFeaturedAmenities: RelativeLayout? = null
    protected var tvTitleToolbar: TextView? = null
    private var rlBottomDetails: RelativeLayout? = null
    private var agentPhoto: ImageView? = null
    private var clContactPerson: RelativeLayout? = null
    private var tvContactName: TextView? = null
    private var rlAddressPrice: RelativeLayout? = null
    private var tv_status: TextView? = null
    private var llLeadsButtons: LinearLayout? = null
    private var flLeadsButtons: FrameLayout? = null
    private var flPropertyFeature: FrameLayout? = null
    private var flRecommendedProperties: FrameLayout? = null
    private var flBlankView: FrameLayout? = null
    /**
     * Last scroll offsets of nsDetail, captured by onScroll and restored by setScrollPosition.
     */
    private var scrollXPosition = 0
    private var scrollYPosition = 0

    /**
     * Index of the card in the caller's list, read from listing_index. -1 means none was given,
     * and it is sent back unchanged in onBackPressed.
     */
    private var propertyInfoListPosition = -1
    /**
     * Name of the launching screen from the screen-name extra; isOpenedFromMyProperty compares it
     * with the my-properties and ad-management class names.
     */
    private var mPreviousScreen: String? = ""

    // endregion
    // region toolbar
    var toolbar: Toolbar? = null
    /**
     * Gradient behind the toolbar; onAppBarOffsetChanged sets its alpha.
     */
    var vToolbarGradient: View? = null
    private var ibCancel: ImageButton? = null
    private var btnDotsMenu: ImageButton? = null
    private var ibShare: ImageButton? = null
    private var ibNext: ImageButton? = null
    private var ibPrevious: ImageButton? = null
    private var ivFavorite: ImageButton? = null

    private var strTraceID: String? = null
    /**
     * Message text last built by onQuickWhatsAppClick from the property's custom text and the
     * typed or picked message.
     */
    private var strTextBody: String? = null
    /**
     * Position inside a section of the caller's list, from listing_position_key. The default -1 is
     * mapped to null, and the value is echoed back on close.
     */
    private var listingPostition: Int? = null
    /**
     * Section of the caller's list, from listing_section_key, with the same -1 to null mapping and
     * the same echo on close.
     */
    private var listingSection: Int? = null

    /**
     * True after a detail fetch fails, either for lack of connection or through a request failure
     * on tag 6. getPropertyDetail clears it when it starts a new request, and
     * openImageSliderActivity uses it to retry before opening the gallery.
     */
    var isDetailHitFailed: Boolean = false
    /**
     * True when the screen only knew an id or slug and built a placeholder PropertyInfo. Together
     * with isFromDeeplink it decides whether showErrorView and setErrorEnum show the full-screen
     * error or keep the partial listing.
     */
    internal var isSearchingPropertyByid = false
    /**
     * Read from the isDetailToDetailTransition extra. It selects the suffixed shared-element name
     * in bindTransitionName and makes thumbNailSimilarPropertiesCoverphoto keep the cover URL
     * already on screen.
     */
    var isDetailToDetailTransition: Boolean = false
        private set
    protected var ivPropertyDetailTruCheck: ImageView? = null
    /**
     * Set by getDataFromDeepLink. On such screens back finishes the activity and calls
     * goToHomeScreen instead of returning a result, and a missing property becomes a full-screen
     * error.
     */
    var isFromDeeplink: Boolean = false
        private set
    private var layoutFloorPlanSection: View? = null
    private var btnViewFloorPlans: TextView? = null
    private var tvFloorPlansImageCount: TextView? = null
    protected var btnViewVideos: TextView? = null
    protected var btnViewVirtual: TextView? = null
    private var tvReviewsCount: TextView? = null
    private var ivReviewsArrow: ImageView? = null
    private var rgPlanDimension: RadioGroup? = null
    private var rb3d: RadioButton? = null
    private var rb2d: RadioButton? = null
    private var rb3dLive: RadioButton? = null
    private var viewPager: VideoWebViewPager? = null
    /**
     * Used to send quick messages in onQuickWhatsAppClick and to place calls from the description
     * in showContactDetail; both calls go through ?., so a null manager skips them.
     */
    @Inject
    @JvmField
    var communicationManager: CommunicationManager? = null
    /**
     * Search criteria of the list the user came from. Its currencyInfo and areaInfo take
     * precedence over repository defaults in selectedCurrencyUnit and initAreaUnitInfo, and it is
     * forwarded to child screens and fragments.
     */
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    /**
     * Read from remarketing_page in initDataAndListener, or set through setRemarketingPage.
     */
    protected var isRemarketingPage: Boolean = false
        private set
    /**
     * True once the user has typed in the quick-message field; onQuickItemSelectedListener sets it
     * back to false after filling in a suggested message.
     */
    var isUserManualInput: Boolean = false
        private set

    /**
     * Listener handed to the lead buttons view in setLeadsButtonBinding; subclasses override it to
     * handle lead button taps.
     */
    protected open var leadsClickListener: LeadsClickListener? = null

    private var llAgentDetail: LinearLayout? = null
    protected var llAgencyDetail: LinearLayout? = null

    /**
     * Supplies the number that onQuickWhatsAppClick sends to, taken from the property's
     * listingContactResponseModel.
     */
    @JvmField
    var listingContactManager: ListingContactManager? = null

    private var clErrorLayout: ConstraintLayout? = null
    private var vPropertyDetailIconView: View? = null
    private var flFeaturedProperties: FrameLayout? = null
    /**
     * Container whose post() queues the similar-properties and price-index events. It is also the
     * default container for initiateFragmentView while fragmentContainer is unset.
     */
    protected var rlFeaturedProperties: FrameLayout? = null

    private var tvPropertyPackage: TextView? = null
    private var rvAreaAndBuildingGuides: RecyclerView? = null
    /**
     * Floor-plan images shown by the linked floor-plan pager. The list object itself is passed to
     * FloorPlanImageViewPagerAdapter in initLinkedFloorPlans, and each later change to it is
     * followed by notifyDataSetChanged.
     */
    private val mLinkedFloorPlanImageList: MutableList<FloorPlanImage> = ArrayList()
    /**
     * 3D live models for the same pager, filled only when the show_floor_plan_3d_live remote flag
     * is on.
     */
    private val mLinkedFloorPlanModelList: MutableList<FloorPlanModel> = ArrayList()
    private var vpLinkedFloorPlans: ViewPager? = null
    private var tvFloorPlanImageCount: TextView? = null
    private var clLinkedFloorPlans: ConstraintLayout? = null
    protected var layoutMortguageSection: View? = null
    private var addToCartEventNotSent = true
    private var vwImageSlider: VideoWebViewPager? = null
    /**
     * Adapter created in initLinkedFloorPlans; it stays null when any of the four floor-plan views
     * is missing from the layout.
     */
    private var mLinkedFloorPlanImagePagerAdapter: FloorPlanImageViewPagerAdapter? = null
    private var customTabClientManager: CustomTabClientManager? = null

    private var deviderAgentName: View? = null
    protected var llAddress: LinearLayout? = null
    private var tvReferenceNumber: TextView? = null
    /**
     * Null after a successful detail load, true after a missing connection, and false after a
     * failed request on tag 6; setShowInternetFeedBackMessage lets callers set it too.
     */
    private var showInternetFeedBackMessage: Boolean? = null
    /**
     * Guides shown by areaAndBuildingGuidesAdapter; handleGuidesResponse refills it and stores the
     * same list on the property as areaBuildingGuides.
     */
    val list: MutableList<AreaAndBuildingGuides> = ArrayList<AreaAndBuildingGuides>()
    /**
     * Created near the end of setPropertyInfoOnViews, and only when that call gets a non-null
     * property. handleGuidesResponse calls notifyDataSetChanged on it, so handling a guides
     * response depends on that binding having happened first.
     */
    private lateinit var areaAndBuildingGuidesAdapter: AreaAndBuildingGuidesAdapter
    /**
     * Unit chosen by initAreaUnitInfo for the area text; the search model's areaInfo overrides the
     * property-type default.
     */
    private var areaUnit: AreaUnitInfo? = null
    private var llPropertyReference: LinearLayout? = null
    @JvmField
    var nsDetail: NestedScrollView? = null
    private var askAboutPropertyContainer: FrameLayout? = null
    private var tvPropertyDetailImageCount: TextView? = null
    protected var tvPropertyDetailVideoCount: TextView? = null
    protected var rlMain: RelativeLayout? = null
    @JvmField
    var pbHeader: ProgressBar? = null
    protected var tvAreaBedBath: TextView? = null
    protected var appbarLayout: AppBarLayout? = null
    /**
     * Lead buttons view built by the view model and added into ll_lead_buttons. It also anchors
     * the first-run guide and is exposed as anchorView.
     */
    private var leadButtonsView: LeadsButtonViewMain? = null

    @Inject
    @JvmField
    var networkUtils: NetworkUtils? = null

    /**
     * The enter transition runs for half of SHARED_ELEMENT_ENTER_TRANSITION_DURATION, 340 / 2 =
     * 170 ms. On a detail-to-detail hop the pager's name gets DETAIL_TRANSITION_NAME appended, the
     * same name openActivityForResult gives the shared view in that case, so the outgoing and
     * incoming pagers are matched as one element.
     */
    private fun bindTransitionName() {
        window.sharedElementEnterTransition =
            ChangeBounds().setDuration(SHARED_ELEMENT_ENTER_TRANSITION_DURATION.toLong() / 2)
        if (isDetailToDetailTransition)
            viewPager?.transitionName =
                getString(R.string.STR_PROP_DETAILS_TRANSITION) + DETAIL_TRANSITION_NAME
    }

    /**
     * mPreviousScreen is read before the checks because isOpenedFromMyProperty compares it. A
     * my-property deep link wins, then a launch from a my-properties or ad-management screen;
     * anything else clears the flag, so onNewIntent can switch the mode back. onCreate calls this
     * before initiateViews and initDataAndListener, which branch on viewModel.isMyProperty.
     */
    private fun checkForIsMyProperty() {
        if (intent.hasExtra(SCREEN_NAME)) {
            mPreviousScreen = intent.getStringExtra(SCREEN_NAME)
        }

        when {
            viewModel.isFromMyPropertyDeeplink(intent.data) -> {
                viewModel.setIsMyProperty(true)
            }
            isOpenedFromMyProperty() -> {
                viewModel.setIsMyProperty(true)
            }
            else -> {
                viewModel.setIsMyProperty(false)
            }
        }
    }

    /**
     * Refills the linked floor-plan section from a freshly loaded property. It runs only when
     * cl_linked_floor_plan_section exists and the property has a linkedFloorPlan or a non-empty
     * floorPlans array; with neither, the section keeps its previous state. A linkedFloorPlan
     * takes priority, and plain floorPlans are used only when there is none.
     */
    private fun getLinkedFloorPlansFromPropertyDetail(propertyInfo: PropertyInfo?) {
        if (clLinkedFloorPlans != null && (propertyInfo?.linkedFloorPlan != null || (propertyInfo?.floorPlans != null) && propertyInfo.floorPlans?.size != 0)) {
            // Both lists are emptied first, so a second detail response, for example after a
            // retry, does not append the same plans twice.
            mLinkedFloorPlanImageList.clear()
            mLinkedFloorPlanModelList.clear()
            clLinkedFloorPlans!!.visibility = View.VISIBLE
            if (propertyInfo?.linkedFloorPlan != null) {
                if (propertyInfo.linkedFloorPlan.floorPlanImage != null && propertyInfo.linkedFloorPlan.floorPlanImage.size > 0) {
                    mLinkedFloorPlanImageList.addAll(propertyInfo.linkedFloorPlan.floorPlanImage)
                }
                // 3D models are copied only when the show_floor_plan_3d_live remote flag is on;
                // with the flag off the live tab has nothing to show.
                if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live") && propertyInfo.linkedFloorPlan.floorPlanModels != null && propertyInfo.linkedFloorPlan.floorPlanModels.size > 0) {
                    mLinkedFloorPlanModelList.addAll(propertyInfo.linkedFloorPlan.floorPlanModels)
                }
                if (propertyInfo.linkedFloorPlan != null) {
                    // When this is called from handlePropertyDetailRequestResponse,
                    // viewModel.propertyInfo has already been replaced by this same object, so the
                    // id is written onto the property being shown.
                    viewModel.propertyInfo?.floorPlanId = propertyInfo.linkedFloorPlan.id.toString()
                }
            } else {
                if (viewModel.propertyInfo != null && viewModel.propertyInfo?.floorPlans != null) {
                    populateFloorPlans2DData()
                }
            }
            // Needs the adapter built by initLinkedFloorPlans, which onCreate runs through
            // initDataAndListener before any detail response is handled.
            mLinkedFloorPlanImagePagerAdapter!!.notifyDataSetChanged()
            if (tvFloorPlanImageCount != null) {
                // The counter follows the adapter's current view type: 3d_live counts models, and
                // any other type counts images. Example: two images and one model with the live
                // tab active shows 1.
                if ("3d_live" == mLinkedFloorPlanImagePagerAdapter!!.floorPlanViewType) {
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanModelList.size.toString()
                } else {
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                }
            }

            // Radio buttons are reconciled last, once the lists hold their final contents.
            setRadioButtonVisibility()
        }
    }

    /**
     * Shows the trends and indices section only when some response set hasIndexes and the screen
     * is not in my-property mode, then animates it open over 500 ms. getTrends calls it either
     * directly or after the location lookup.
     */
    fun expandTrendsIndexView() {
        vTrendsIndicesSection?.visibility =
            if (viewModel.hasIndexes && !viewModel.isMyProperty) View.VISIBLE else View.GONE
        if (viewModel.hasIndexes) {
            vTrendsIndicesSection?.let { AnimationUtils.expand(it, 500) }
        }
    }

    /**
     * Observes the review count for the agent and writes it as text. Example: 1 gives the singular
     * label, and 5 gives 5 followed by the plural label. A null or zero count leaves the review
     * views as they are, so an earlier count stays visible.
     */
    private fun getAgentReviewsCount(agentId: String) {
        viewModel.getAgentReviewsCount(agentId).observe(this,
            androidx.lifecycle.Observer { integer ->
                if (integer != null && integer > 0) {
                    var textReviews = resources.getString(R.string.lbl_txt_reviews)
                    if (integer == 1) {
                        textReviews = resources.getString(R.string.lbl_txt_review)
                    }
                    val reviewsCount = "${integer} $textReviews"
                    setReviewsCountOnViews(reviewsCount)
                }
            })
    }

    /**
     * Each call starts a new request with a new observer bound to this activity's lifecycle; the
     * response goes through handleGuidesResponse.
     */
    private fun getAreaAndBuildingGuides(listingId: String) {
        viewModel.getGuidesResponse(listingId).observe(this, androidx.lifecycle.Observer { guidesResponse ->
            handleGuidesResponse(guidesResponse)
        })
    }

    // Load the search index data for the property
    private fun getSearchIndexes(locationExternalID: String, purpose: String) {
        // Any result other than ApiSuccess, or one without indexData, sets hasIndexes to false.
        // getTrends only ever sets it to true, so when both requests run, the final value depends
        // on which response arrives last.
        viewModel.processSearchIndexServerRequest(
            locationExternalID,
            purpose
        )?.observe(this,
            androidx.lifecycle.Observer { result ->
                val responseBody = (result as? ApiSuccess<SearchIndexData>)?.data
                viewModel.hasIndexes = (responseBody != null && responseBody.indexData != null)
                if (responseBody != null && responseBody.indexData != null) {
                    // Expands the section when index data came back. Expansion ignores
                    // hasIndexes here.
                    AnimationUtils.expand(vTrendsIndicesSection, 500)
                }
            })
    }

    // Load the trends for the property
    private fun getTrends(
        locationExternalID: String,
        category1Id: String,
        purpose: String
    ) {
        // The trends list is wrapped in a one-entry map under the key trends so getTrendsIds can
        // walk it. The map is built only when trends is non-null, so a non-null map always has
        // size 1. With fetch_locations_on_trends on, the section expands only after the locations
        // for those trends have been fetched.
        viewModel.processTrendsServerRequest(
            locationExternalID,
            category1Id,
            purpose
        ).also {
            it?.observe(this, androidx.lifecycle.Observer {
                val trendsHashMap = (it as? ApiSuccess<TrendResponseModel?>)?.data?.trends?.let { trends -> hashMapOf("trends" to trends) }

                if (trendsHashMap != null && trendsHashMap.size > 0) {
                    viewModel.hasIndexes = true

                    if (resources.getBoolean(R.bool.fetch_locations_on_trends)) {
                        val trendsIDsList = getTrendsIds(trendsHashMap)

                        viewModel.getLocationsByIdsAsync(trendsIDsList).observe(
                            this,
                            androidx.lifecycle.Observer {
                                expandTrendsIndexView()
                            }
                        )
                    } else {
                        expandTrendsIndexView()
                    }
                }
             })
        }
    }

    // Get trends and indexes data
    private fun getTrendsAndIndexes(propertyInfo: PropertyInfo) {
        // Both requests run only when the is_required_trends_index resource flag is set. The
        // purpose sent is the for_sale id when the property's purpose equals the for_sale slug,
        // and the to_rent id otherwise, so a null or unknown purpose is treated as rent.
        if (resources.getBoolean(R.bool.is_required_trends_index)) {
            val locationExternalID = propertyInfo.externalID
            val category1Id = propertyInfo.typeId
            val purpose = (if (PurposeEnum.for_sale.getSlug() == propertyInfo.purpose) {
                PurposeEnum.for_sale.getId()
            } else {
                PurposeEnum.to_rent.id
            })

            // Trends need both the external id and the type id; a missing one skips only the
            // trends request.
            if (locationExternalID != null && category1Id != null) {
                getTrends(locationExternalID, category1Id, purpose)
            }

            if (resources.getBoolean(R.bool.is_required_search_indixes)) {
                getSearchIndexes(locationExternalID, purpose)
            }
        }
    }

    /**
     * Intent keys and request codes shared with callers, plus the launch helpers. The helpers
     * write the same keys as literals, such as propertyInfo, listing_index and screen-name, so
     * renaming a constant does not change what they put in the intent.
     */
    companion object {
        private val TAG = PropertyDetailsActivity::class.java.canonicalName
        const val PROPERTY_INFO_INTENT_KEY = "propertyInfo"
        const val LISTING_POSITION = "listing_index"
        const val SEARCH_QUERY_MODEL = "property_search_query_model"
        /**
         * Request code for the image slider and the floor-plan gallery; onActivityResult uses the
         * returned AdapterPosition to move the main photo pager.
         */
        const val REQUEST_CODE = 100
        /**
         * Request code for the login flow started from a favourite tap; the matching branch of
         * onActivityResult marks the property favourite and sends the toggle.
         */
        const val ACTION_FAVOURITE = 101
        /**
         * Request code for FloorPlanFullImageActivity; its result restores the linked floor-plan
         * page and view type.
         */
        private const val ACTION_FULL_FLOOR_PLAN_VIEW = 102
        /**
         * Request code whose result carries an edited AdInfo, applied in the 104 branch of
         * onActivityResult.
         */
        const val ACTION_EDIT_PROPERTY = 104
        const val CHIP_TYPE_FLOOR_PLAN = "floorplan"
        const val CHIP_TYPE_VIRTUAL_360 = "virtual tour"
        const val CHIP_TYPE_VIDEO = "video"
        /**
         * Result extra marking an edit as queued for later upload; when it is true, the edited
         * AdInfo is not merged with the old one.
         */
        private val UPLOAD_LATER_KEY = "isUploadLater"
        const val MY_PROPERTY_TAB = "my_property_tab"
        /**
         * Base duration in milliseconds; bindTransitionName uses half of it.
         */
        const val SHARED_ELEMENT_ENTER_TRANSITION_DURATION = 340
        const val IS_DETAIL_TO_DETAIL_TRANSITION = "isDetailToDetailTransition"
        const val REMARKETING_PAGE = "remarketing_page"
        const val ACTION_VISIBILITY_CHANGED = "propertyVisibilityChanged"
        const val DETAIL_TRANSITION_NAME = "_detail_transition_name"
        const val SCREEN_NAME = "screen-name"
        /**
         * List that showed the tapped card, kept in a static field when a launch helper was given
         * a RecyclerView as its shared view. onBackPressed scrolls it to the current image
         * position or to 0.
         */
        var photoRV: RecyclerView? = null

        const val PARAM_GEOGRAPHY = "geography"
        const val PARAM_LOCATION_NAME = "locationName"
        const val PARAM_PROPERTY_ID = "propertyId"

        const val CHIP_TYPE_PRICE_TRENDS = "property trends"
        const val CHIP_TYPE_PROPERTY_HISTORY = "property history"

        /**
         * Builds the intent only; the caller starts it. No screen-name extra or transition is set,
         * so isOpenedFromMyProperty is false for screens opened this way unless setMPreviousScreen
         * is called.
         */
        @JvmStatic
        fun newIntent(
            context: Context?,
            propertyInfo: PropertyInfo?,
            listingIndex: Int,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isDetailToDetailTransition: Boolean,
            clz: Class<out PropertyDetailsActivity<*>>
        ): Intent {
            val mIntent = Intent(context, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("listing_index", listingIndex)
            mIntent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            mIntent.putExtra("property_search_query_model", propertySearchQueryModel)
            return mIntent
        }

        /**
         * Same as the overload below, with no value for the propertyId extra.
         */
        @JvmStatic
        fun open(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            sharedTv: TextView?,
            previousScreenName: String?,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            open(activity, propertyInfo, sharedImage, sharedTv, previousScreenName, null, clz)
        }

        /**
         * Intent for opening by external id alone. initDataAndListener applies the currency and
         * area extras to the view model's repositories and, when one is present, to the search
         * model.
         */
        fun newIntent(
            c: Context?,
            propertyId: String?,
            currancyInfo: CurrencyInfo?,
            aresUniteInfo: AreaUnitInfo?,
            cls: Class<out PropertyDetailsActivity<*>>
        ): Intent {
            val intent = Intent(c, cls)
            intent.putExtra("propertyId", propertyId)
            intent.putExtra("currency_info_key", currancyInfo as Parcelable?)
            intent.putExtra("area_info_key", aresUniteInfo as Parcelable?)

            return intent
        }

        /**
         * Starts the screen without waiting for a result. The screen_name argument is written
         * under the propertyId extra, which initDataAndListener passes to setPropertyExternalId. A
         * scene transition is used whenever either view is given, but only sharedImage is paired
         * with the STR_PROP_DETAILS_TRANSITION name.
         */
        @JvmStatic
        fun open(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            sharedTv: TextView?,
            previousScreenName: String?,
            screen_name: String?,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("screen-name", previousScreenName)
            mIntent.putExtra("propertyId", screen_name)

            if (sharedImage == null && sharedTv == null) {
                activity.startActivity(mIntent)
            } else {
                val p: Pair<View?, String> = Pair.create<View?, String>(
                    sharedImage,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                activity.startActivity(mIntent, options.toBundle())
            }
        }

        /**
         * Fragment variant: the result comes back to the fragment's onActivityResult under
         * requestCode. It also writes the AdInfo, the list section and position that are echoed
         * back on close, and the my-property tab name.
         */
        @JvmStatic
        fun open(
            mFragment: Fragment,
            propertyInfo: PropertyInfo?,
            adInfo: AdInfo?,
            sharedImage: ImageView?,
            sharedTv: TextView?,
            previousScreenName: String?,
            requestCode: Int,
            clz: Class<out PropertyDetailsActivity<*>>,
            listingSection: Int?,
            listingPosition: Int,
            myPropertyTab: String?
        ) {
            val intent = Intent(mFragment.activity, clz)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("screen-name", previousScreenName)
            AdInfoHelper.writeToIntent(intent, adInfo)
            intent.putExtra("listing_section_key", listingSection)
            intent.putExtra("listing_position_key", listingPosition)
            intent.putExtra("my_property_tab", myPropertyTab)

            if (sharedImage == null && sharedTv == null) {
                mFragment.startActivityForResult(intent, requestCode)
            } else {
                val p = Pair.create<View?, String>(
                    sharedImage,
                    mFragment.requireActivity().resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mFragment.requireActivity(), p)
                mFragment.startActivityForResult(intent, requestCode, options.toBundle())
            }
        }

        /**
         * Launch from another list or detail screen that waits for a result. A RecyclerView shared
         * view is remembered in photoRV for the return. On a detail-to-detail hop the transition
         * name carries the same suffix that bindTransitionName gives the new pager; otherwise the
         * plain name is used.
         */
        @JvmStatic
        fun openActivityForResult(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            requestCode: Int,
            listing_index: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            clz: Class<out PropertyDetailsActivity<*>>,
            screenName: String
        ) {
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("listing_index", listing_index)
            mIntent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            mIntent.putExtra("property_search_query_model", propertySearchQueryModel)
            mIntent.putExtra("screen-name", screenName)

            if (sharedImage != null) {
                if (sharedImage is RecyclerView) {
                    photoRV = sharedImage
                }
                val p: Pair<View?, String> = if (isDetailToDetailTransition) {
                    Pair.create(
                        sharedImage,
                        activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION) + "_detail_transition_name"
                    )
                } else {
                    Pair.create(
                        sharedImage,
                        activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                    )
                }
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                activity.startActivityForResult(mIntent, requestCode, options.toBundle())
            } else {
                activity.startActivityForResult(mIntent, requestCode)
            }
        }

        /**
         * Minimal launch for a result that passes only the property; the plain transition name is
         * used when an image is given.
         */
        fun openActivityForResult(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: ImageView?,
            requestCode: Int,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            if (sharedImage != null) {
                val p: Pair<View?, String?> = Pair.create<View?, String?>(
                    sharedImage,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                activity.startActivityForResult(mIntent, requestCode, options.toBundle())
            } else {
                activity.startActivityForResult(mIntent, requestCode)
            }
        }

        /**
         * Fragment launch for a result with list index and screen name; a RecyclerView shared view
         * is kept in photoRV, as in openActivityForResult.
         */
        @JvmStatic
        fun startActivityForResultFromFragment(
            mFragment: Fragment,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            sharedTv: TextView?,
            previousScreenName: String?,
            listing_index: Int,
            requestCode: Int,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            if (sharedImage is RecyclerView) {
                photoRV = sharedImage
            }
            val activity = mFragment.activity
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("listing_index", listing_index)
            mIntent.putExtra("screen-name", previousScreenName)

            if (sharedImage == null && sharedTv == null) {
                mFragment.startActivityForResult(mIntent, requestCode)
            } else {
                val p: Pair<View?, String> = Pair.create<View?, String>(
                    sharedImage,
                    activity!!.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                mFragment.startActivityForResult(mIntent, requestCode, options.toBundle())
            }
        }
    }

    // Collects the locality ids of all trends that have one
    private fun getTrendsIds(trendsMap: HashMap<String, ArrayList<Trend>>): List<String> {
        val list = ArrayList<String>()
        // Localities from every list in the map are collected in order. Entries without a
        // localityID are skipped and repeats are kept, so localities a, null, a give a, a.
        for ((_, trendsList) in trendsMap) {
            for (index in 0 until trendsList.size) {
                if (trendsList[index].localityID != null) {
                    list.add(trendsList[index].localityID)
                }
            }
        }
        return list
    }

    /**
     * Appends area guide first, then building guide; each is titled and typed before being added.
     * A null body adds nothing but still refreshes the adapter and logs the impression. Each
     * non-null body replaces the entries from earlier calls.
     */
    private fun handleGuidesResponse(guidesResponse: GuidesBody?) {
        if (guidesResponse != null) list.clear()
        if (guidesResponse != null && guidesResponse.areaGuideLink != null) {
            guidesResponse.areaGuideLink.guideTitle = resources.getString(R.string.lbl_area_guides)
            guidesResponse.areaGuideLink.type = AreaBuildingGuideEnum.AREA_GUIDE.type
            list.add(guidesResponse.areaGuideLink)
        }
        if (guidesResponse != null && guidesResponse.buildingGuideLink != null) {
            guidesResponse.buildingGuideLink.guideTitle = resources.getString(R.string.lbl_building_guides)
            guidesResponse.buildingGuideLink.type = AreaBuildingGuideEnum.BUILDING_GUIDE.type
            list.add(guidesResponse.buildingGuideLink)
        }
        areaAndBuildingGuidesAdapter.notifyDataSetChanged()
        // The property holds a reference to this same list, so later changes to list are also seen
        // through areaBuildingGuides.
        viewModel.propertyInfo?.areaBuildingGuides =
            list
        // The impression hook fires once per guides response, after the guides are attached to the
        // property.
        logPropertyImpression(viewModel.propertyInfo!!)
    }

    /**
     * Applies a full detail response. The new object takes the user-facing state from the copy
     * already on screen, replaces viewModel.propertyInfo, and then each section is rebound from
     * it. A null response shows NO_PROPERTY_FOUND, which becomes a full-screen error only for id
     * or deep-link opens.
     */
    private fun handlePropertyDetailRequestResponse(
        propertyInfo: PropertyInfo?, propertyInfoSearchResult: PropertyInfo?,
    ) {
        if (propertyInfo != null) {
            showHideLoader(false)
            viewModel.updateMissingValuesInObject(propertyInfo)
            // Favourite state, deal-of-the-week flags and the slider and list positions are taken
            // from the object already shown, so a refresh does not undo a favourite tap or move
            // the gallery.
            propertyInfo.isFavourite = viewModel.propertyInfo!!.isFavourite
            propertyInfo.isDealOfTheWeek = viewModel.propertyInfo!!.isDealOfTheWeek
            propertyInfo.dealOfWeekId = viewModel.propertyInfo!!.dealOfWeekId
            propertyInfo.imagePosition = viewModel.propertyInfo!!.imagePosition
            propertyInfo.propertyPosition = viewModel.propertyInfo!!.propertyPosition
            // From here on, every helper reads the new object through viewModel.propertyInfo.
            viewModel.propertyInfo = propertyInfo
            postPriceIndexInnerFragmentCallback(propertyInfo, mSearchQueryModel)
            postSimilarPropertiesInnerFragmentCallback(viewModel.propertyInfo!!, mSearchQueryModel)
            viewModel.addToViewedProperties(propertyInfo)
            showBlankView(false)
            // A null error hides both the error view and the blank loading view.
            showErrorView(null)
            viewModel.trackPropertyInteractionForRecommendation()
            showInternetFeedBackMessage = null
            if (propertyInfoSearchResult != null) {
                // Keep the cover photo from the search result
                propertyInfo.coverPhoto = propertyInfoSearchResult.coverPhoto
            }
            // Runs before binding and before loadPhotoSlider, so on a detail-to-detail hop the
            // pager starts from the cover URL already on screen.
            thumbNailSimilarPropertiesCoverphoto(propertyInfo)
            setPropertyInfoOnViews(propertyInfo)
            updatePropertyDetailStrips()

            // setViewBinding binds the property again and then applies initAreaUnitInfo and the
            // area text; the setAreaValueAndUnit call below writes the area once more with the
            // same unit.
            setViewBinding()
            setAreaValueAndUnit(tvArea, areaUnit, propertyInfo)
            loadPhotoSlider(propertyInfo, true)
            postEventToFeaturedFragment(propertyInfo)
            postEventToLeadButtonFragmnet(propertyInfo)
            getTrendsAndIndexes(propertyInfo)

            setSpannableDescription()
            setLeadsButtonBinding(viewModel.propertyInfo)

            getLinkedFloorPlansFromPropertyDetail(propertyInfo)
            setAgentDetails()
            // Guides are looked up by the slug of the last entry in location.
            if (propertyInfo.location.isNotEmpty()) {
                val desiredSlug = propertyInfo.location[propertyInfo.location.size - 1].slug
                getAreaAndBuildingGuides(desiredSlug)
            }

            onPropertyViewUpdated(propertyInfo)
            // Neighbourhood chips are rebuilt from the new property's locations when the resource
            // flag enables them.
            if (resources.getBoolean(R.bool.is_neighbour_hood_enabled)) {
                updateNeighbourhoodSection()
            }

            initiateAskAboutPropertiesFragment()

            if (isFromDeeplink){
                //  trigger  PageView event
                triggerPageViewEventForDeepLink()
            }

            // The quick-message view is checked again against the new property's
            // isShowWhatsAppLeadButton.
            initiateQuickWhatsAppView()
            updateActionSectionFragment()
        } else {
            showErrorView(ErrorResponseEnum.NO_PROPERTY_FOUND)
        }
    }

    /**
     * Tapping the floor-plan section opens the gallery at the first plan; initDataAndListener
     * wires this only when is_required_floor_plan is set.
     */
    private fun initFloorplans() {
        this.layoutFloorPlanSection?.setOnClickListener { this.openImageSliderActivityPlanFloor(0) }
    }

    /**
     * Adds the view model's lead buttons view, if there is one, into ll_lead_buttons with full
     * width and wrapped height.
     */
    private fun initLeadButtons() {
        this.llLeadsButtons = this.findViewById<LinearLayout>(R.id.ll_lead_buttons)
        this.leadButtonsView = this.viewModel.getLeadButtonView(this)
        if (this.leadButtonsView != null) {
            val frameLayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            this.leadButtonsView?.setLayoutParams(frameLayoutParams)
            this.llLeadsButtons?.addView(this.leadButtonsView)
        }
    }

    /**
     * Setup views required for the floor plans section.
     * Radiobuttuon and lisr of images are the two elements involved
     */
    private fun initLinkedFloorPlans() {
        // The starting view type follows whichever radio button the layout has checked: 3D live
        // first, then 3D image, otherwise 2D.
        rgPlanDimension?.let {
            viewModel.floorPlanViewType = (
                if (it.checkedRadioButtonId == R.id.rb_3d_live)
                    LINKED_FLOOR_PLAN_MODEL_DIMENSION
                else if (rgPlanDimension!!.checkedRadioButtonId == R.id.rb_3d)
                    LINKED_FLOOR_PLAN_IMAGE_DIMENSION
                else
                    LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION
            )
        }

        // Everything below needs all four floor-plan views; if any of them is missing, no adapter
        // is created.
        if (clLinkedFloorPlans != null && vpLinkedFloorPlans != null && rgPlanDimension != null && tvFloorPlanImageCount != null) {

            var type = LINKED_FLOOR_PLAN_IMAGE_DIMENSION

            // The lists are filled from the property the intent provided: a linkedFloorPlan
            // contributes its images and, under the remote flag, its models; without one, plain
            // floorPlans are converted.
            if (viewModel.propertyInfo != null) {
                if (viewModel.propertyInfo?.linkedFloorPlan != null) {

                    if (viewModel.propertyInfo?.linkedFloorPlan?.floorPlanImage != null)
                        mLinkedFloorPlanImageList.addAll(viewModel.propertyInfo!!.linkedFloorPlan.floorPlanImage)
                    if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live")) {
                        if (viewModel.propertyInfo!!.linkedFloorPlan.floorPlanModels != null)
                            mLinkedFloorPlanModelList.addAll(viewModel.propertyInfo!!.linkedFloorPlan.floorPlanModels)
                    }

                    // The section is shown only when the linked plan actually holds images or
                    // models.
                    if (mLinkedFloorPlanImageList.size > 0 || mLinkedFloorPlanModelList.size > 0)
                        clLinkedFloorPlans!!.visibility = View.VISIBLE
                } else if (viewModel.propertyInfo?.floorPlans != null) {

                    populateFloorPlans2DData()
                }
            }

            // Type chosen for the adapter: 3d_live under the remote flag, 3d_image otherwise, and
            // 2d_image below whenever plain floorPlans exist. Example: flag on and no floorPlans
            // gives 3d_live with the model count; three floorPlans give 2d_image and a count of 3.
            type = if (viewModel.firebaseRemoteConfig()
                    .getBoolean("show_floor_plan_3d_live")
            ) LINKED_FLOOR_PLAN_MODEL_DIMENSION else LINKED_FLOOR_PLAN_IMAGE_DIMENSION

            if (viewModel.propertyInfo != null && viewModel.propertyInfo?.floorPlans != null && viewModel.propertyInfo!!.floorPlans.size > 0) {
                tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                type = LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION
            } else
                tvFloorPlanImageCount!!.text = if (type == LINKED_FLOOR_PLAN_MODEL_DIMENSION) mLinkedFloorPlanModelList.size.toString() else mLinkedFloorPlanImageList.size.toString()

            mLinkedFloorPlanImagePagerAdapter = FloorPlanImageViewPagerAdapter(
                supportFragmentManager,
                mLinkedFloorPlanImageList,
                if (viewModel.firebaseRemoteConfig()
                    .getBoolean("show_floor_plan_3d_live")
                ) mLinkedFloorPlanModelList else null,
                false,
                type
            )
            vpLinkedFloorPlans!!.adapter = mLinkedFloorPlanImagePagerAdapter

            // Each radio choice switches the adapter's view type, mirrors it in
            // viewModel.floorPlanViewType and updates the counter from the matching list; the 3D
            // live choice counts models.
            rgPlanDimension!!.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == rb2d!!.id) {
                    mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType(
                        LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION
                    )
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                    viewModel.floorPlanViewType = LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION
                } else if (checkedId == rb3d!!.id) {
                    mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType(
                        LINKED_FLOOR_PLAN_IMAGE_DIMENSION
                    )
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                    viewModel.floorPlanViewType = LINKED_FLOOR_PLAN_IMAGE_DIMENSION
                } else if (checkedId == rb3dLive!!.id) {
                    mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType(
                        LINKED_FLOOR_PLAN_MODEL_DIMENSION
                    )
                    viewModel.floorPlanViewType = LINKED_FLOOR_PLAN_MODEL_DIMENSION
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanModelList.size.toString()
                }
                mLinkedFloorPlanImagePagerAdapter!!.notifyDataSetChanged()
            }
        }

        // For a property that already has full detail, setRadioButtonVisibility runs one second
        // later on the main thread rather than at once.
        if(viewModel.propertyInfo != null){
            if(viewModel.propertyInfo?.isDetailAvailable == true){
                Handler().postDelayed( {
                    setRadioButtonVisibility()
                },1000)
            }
        }

    }

    /**
     * Setup My property view.
     * Lots of views are not required for show. All of that is hidden in this method.
     */
    private fun initMyPropertyView() {

        llLeadsButtons?.let { it.visibility = View.GONE }
        btnDotsMenu?.let { it.visibility = View.VISIBLE }

        // Owner listings load the slider with isDealOfWeek set to true.
        loadPhotoSlider(viewModel.propertyInfo!!, true)
        ivFavorite?.let { it.visibility = View.GONE }

        ibShare?.let {
            it.visibility = if (viewModel.canShareMyProperty()) View.VISIBLE else View.GONE
        }

        tvPropertyPackage?.let { it.text = viewModel.propertyInfo?.getPropertyPackageStr(this) }
        tvPropertyPackage?.let { it.visibility = if (viewModel.isPropertyHotOrSuperHot()) View.VISIBLE else View.GONE }

        rlAddressPrice?.let { it.visibility = View.GONE }
        // Only the bottom padding changes, to the _5sdp dimension, since the address and price
        // block is hidden.
        rlBottomDetails?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                resources.getDimension(R.dimen._5sdp).toInt()
            )
        }
        layoutMortguageSection?.let { it.visibility = View.GONE }
        layoutFloorPlanSection?.let { it.visibility = View.GONE }
        vMapsSection?.let { it.visibility = View.GONE }
        vTrendsIndicesSection?.let { it.visibility = View.GONE }

        postEventToFeaturedFragment(viewModel.propertyInfo!!)

        // The report-ad row and its divider are hidden by id when the layout has them.
        if(findViewById<View>(R.id.ll_report_ads) != null){
            findViewById<View>(R.id.ll_report_ads).visibility = View.GONE
        }
        if(findViewById<View>(R.id.listing_report_divider) != null){
            findViewById<View>(R.id.listing_report_divider).visibility = View.GONE
        }

        setAgentDetails()

        val location = viewModel.propertyInfo?.location

        // The last entry of the location list supplies the slug for the guides request, which is
        // made only when area and building guides are enabled.
        val locationModel: Location? = if (location?.isNotEmpty() == true) {
            viewModel.propertyInfo?.location?.get((viewModel.propertyInfo?.location?.size ?: 1) - 1)
        } else {
            null
        }

        if (viewModel.isAreaAndBuildingGuidesEnabled() && locationModel != null && locationModel.slug != null) {

            getAreaAndBuildingGuides(locationModel.slug)
        }

        tvDescription?.let { it.text = viewModel.propertyInfo?.title }

        // showPropertyActions checks again that the screen came from a my-property deep link or
        // screen before adding the owner actions.
        viewModel.propertyInfo?.let {
            showPropertyActions(it, mSearchQueryModel)
        }
    }

    /**
     * Refetches the detail for the current property and passes it as the search-result copy whose
     * cover photo the response keeps.
     */
    private fun reloadLivePropertyDetail() {
        if (viewModel.propertyInfo != null) {
            getPropertyDetail(viewModel.propertyInfo!!)
        }
    }

    /**
     * Skipped in my-property mode. The fragment gets the search model in its arguments and is
     * added under TAG_RECOMMENDED_PROPERTIES, and only when fl_recommended_properties exists.
     */
    private fun initRecommendedProperties() {
        if (viewModel.isMyProperty) return
        flRecommendedProperties = findViewById<FrameLayout>(R.id.fl_recommended_properties)
        flRecommendedProperties?.let { container ->
            getRecommendedPropertiesFragment()?.also {
                val bundle = Bundle()
                bundle.putParcelable("propertySearchQueryModel", mSearchQueryModel)
                it.arguments = bundle
                addFragment(fragment = it, container = container, tag = TAG_RECOMMENDED_PROPERTIES)
            }
        }
    }

    private fun initSectionButtons() {
        // A tap on the trends section logs the event and opens the trends screen with the data
        // collected so far.
        vTrendsIndicesSection?.setOnClickListener{
            viewModel.logTrendsIndicesClickEvent()
            openTrendsIndexesActivity()
        }
    }

    /**
     * Adds the ask-about-property form when the layout has its container and the view model
     * enables it. It runs in initDataAndListener and again after each detail response, so the
     * fragment is given the newest property. Class-loading failures are only printed and leave the
     * container empty.
     */
    private fun initiateAskAboutPropertiesFragment() {
        askAboutPropertyContainer = findViewById(R.id.fl_ask_about_property_container)
        if (askAboutPropertyContainer != null) {
            if (!viewModel.isShowAskAboutPropertyForm) return
            try {
                // The fragment is instantiated reflectively from its class name
                val fragment: Fragment =
                    Class.forName(ClassNameEnum.ASK_ABOUT_PROPERTY_FRAGMENT.className).newInstance() as Fragment
                fragment.arguments = Bundle().also {
                    it.putParcelable("propertyInfo", viewModel.propertyInfo)
                }
                initiateFragmentView(fragment, askAboutPropertyContainer, "AskAboutPropertyFragment", false)


            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the quick-message strip only when the enable_whatsapp_lead remote flag, the
     * is_show_quick_whatsapp resource and the property's own flag are all set and the screen is
     * not in my-property mode; every other case hides it. onCreate calls this before any detail
     * arrives, and handlePropertyDetailRequestResponse calls it again with the fresh property.
     */
    private fun initiateQuickWhatsAppView() {
        if (viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead")
            && resources.getBoolean(R.bool.is_show_quick_whatsapp)
        ) {
            if (viewModel.propertyInfo?.isShowWhatsAppLeadButton == true && !viewModel.isMyProperty) {
                llQuickWhatsapp?.visibility = View.VISIBLE
                val linearLayoutManager =
                    LinearLayoutManager(this@PropertyDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
                quickWhatsappRecycler?.layoutManager = linearLayoutManager
                // No adapter is set when the view model returns no quick-message list.
                val cTAAdapter = viewModel.getQuickMessagesList()?.let {
                    QuickCTAAdapter(applicationContext, it, this@PropertyDetailsActivity)
                }
                quickWhatsappRecycler?.adapter = cTAAdapter
                quickWhatsappRecycler?.scrollToPosition(0)


                btnQuickSend?.setOnClickListener {
                    // An empty field sends nothing.
                    if (etQuickMessage?.text?.isNotEmpty() == true)
                        onQuickWhatsAppClick(etQuickMessage?.text.toString())
                }
                // The focus listener removes itself after the first focus, so focus scrolls the
                // strip into view only once, while each click scrolls it again.
                etQuickMessage?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        scrollToView(llQuickWhatsapp as View)
                        etQuickMessage?.onFocusChangeListener = null
                    }

                }
                etQuickMessage?.setOnClickListener {
                    scrollToView(llQuickWhatsapp as View)
                }
                // Any edit marks the message as typed by the user.
                etQuickMessage?.afterTextChanged {
                    setUserManualInput(true)
                }
                return
            }
        }
        llQuickWhatsapp?.visibility = View.GONE
    }

    /**
     * Skipped in my-property mode. The fragment is cast to RecommendedPropertiesFragment and
     * placed through initiateFragmentView in the default container, with animation.
     */
    private fun initiateRecommendedPropertiesFragment() {
        if (viewModel.isMyProperty) return
        val recommendedPropertiesFragment =
            this.getRecommendedPropertiesFragment() as RecommendedPropertiesFragment<*>
        recommendedPropertiesFragment.arguments = Bundle().also {
            it.putParcelable("propertySearchQueryModel", mSearchQueryModel)
        }
        initiateFragmentView(
            recommendedPropertiesFragment,
            "recommendedPropertiesFragment",
            true
        )
    }

    /**
     * Reports whether the blank view is showing; the drag callback in initDataAndListener blocks
     * app bar dragging while it is.
     */
    private fun isErrorViewVisible(): Boolean {
        return flBlankView != null && flBlankView?.visibility == View.VISIBLE
    }

    /**
     * Resumes the shared-element enter transition; this has an effect only if the transition was
     * postponed.
     */
    private fun onPhotoSliderReady() {
        startPostponedEnterTransition()
    }

    /**
     * 360 media open the virtual tour view at the tapped position, and videos open the video view;
     * any other media type does nothing.
     */
    private fun onPhotoSliderMediaSelected(position: Int, modelEnum: MediaModelEnum) {
        if (modelEnum === MediaModelEnum.VIRTUAL_360) {
            openVirtualView(true, position)
        } else if (modelEnum === MediaModelEnum.VIDEO) {
            openVideoView(true)
        }
    }

    /**
     * color is a color resource id, resolved here.
     */
    private fun menuIcon(color: Int) {
        btnDotsMenu?.setColorFilter(resources.getColor(color))
    }

    private fun onMyPropertyShareClick() {
        viewModel.onMyPropertyShareClick(this)
    }

    /**
     * Builds the message from the property's custom text plus the user's message and sends it to
     * the listing's number. The completion lambda calls the event hook with the offer-detail page
     * name.
     */
    private fun onQuickWhatsAppClick(message: String) {
        strTextBody = viewModel.propertyInfo?.getCustomSMSText(applicationContext, message)
        communicationManager?.initiateWhatsApp(
            applicationContext,
            listingContactManager?.getWhatsAppNumber(viewModel.propertyInfo?.listingContactResponseModel),
            strTextBody
        ) {
            onQuickWhatsAppClickEvent(
                viewModel.propertyInfo!!,
                null,
                PageNamesEnum.PAGE_OFFER_DETAIL
            )
        }
    }

    /**
     * Opens a for-sale search limited to the tapped neighbourhood location, built from its
     * external id, slug, type and name; a null location does nothing.
     */
    private fun openBrowseListing(location: Location?) {
        if (null != location) {
            val locationInfo = LocationInfo()
            locationInfo.locationId = location.externalID
            locationInfo.locationSlug = location.slug
            locationInfo.type = location.type
            locationInfo.titleLang1 = location.nameLang1
            val searchQueryModel = PropertySearchQueryModel(
                PurposeEnum.for_sale.value,
                Configuration.frequencyList[4].toString()
            )
            searchQueryModel.locationList = listOf(locationInfo)
            FilterSearchActivity.open(
                this,
                searchQueryModel,
                true,
                true,
                true,
                null,
                "Detail",
                true,
                FlowTypeEnum.FLOW_TYPE_LISTING.value,
                getFilterSearchClass()
            )
        }
    }

    /**
     * Converts each plain floor plan to an Image and opens the gallery at position; without
     * floorPlans nothing happens. The result returns under REQUEST_CODE, whose handler moves the
     * main photo pager to the returned AdapterPosition.
     */
    private fun openImageSliderActivityPlanFloor(position: Int) {
        val floorPlans = viewModel.propertyInfo?.floorPlans ?: return
        val intent = Intent(this, getImageSliderClass())
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        val imagelist = ArrayList<Image>()
        for (i in floorPlans.indices) {
            imagelist.add(floorPlans[i].toImage())
        }
        intent.putParcelableArrayListExtra("images", imagelist)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * The bundle travels through the TrendsDataHolder singleton instead of the intent; this
     * activity's onDestroy clears that holder.
     */
    private fun openTrendsIndexesActivity() {
        val intent = Intent(this, getTrendsIndexesClass())
        val extras = Bundle()
        extras.putSerializable(Trend.TAG, viewModel.getTrends())
        extras.putParcelable(SearchIndexData.TAG, viewModel.searchIndexData)
        extras.putParcelable(PropertyInfo.TAG, viewModel.propertyInfo)
        extras.putParcelable("propertySearchQueryModel", mSearchQueryModel)
        TrendsDataHolder.getInstence().trendsData = extras
        startActivity(intent)
    }

    /**
     * Converts plain floorPlans into 2D FloorPlanImage entries, passing each id through
     * StringUtils.toInt with 0 as the fallback argument. When any entries result, the property
     * gets a fresh linkedFloorPlan holding them, the section is shown, and an existing adapter
     * switches to 2d_image. Both callers check clLinkedFloorPlans before calling.
     */
    private fun populateFloorPlans2DData() {
        if (viewModel.propertyInfo == null) return
        val floorPlans: Array<FloorPlans> = viewModel.propertyInfo!!.floorPlans
        for (floorPlan in floorPlans) {
            val floorPlanImage = FloorPlanImage()
            floorPlanImage.id = StringUtils.toInt(floorPlan.id, 0)
            floorPlanImage.label = floorPlan.title
            floorPlanImage.image2D =
                FloorPlanImage.Image(StringUtils.toInt(floorPlan.id, 0))
            mLinkedFloorPlanImageList.add(floorPlanImage)
        }
        if (mLinkedFloorPlanImageList.size > 0) {
            viewModel.propertyInfo!!.linkedFloorPlan = FloorPlan()
            viewModel.propertyInfo!!.linkedFloorPlan.floorPlanImage = mLinkedFloorPlanImageList
            clLinkedFloorPlans!!.visibility = View.VISIBLE
            if (null != mLinkedFloorPlanImagePagerAdapter) {
                mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType("2d_image")
            }
        }

    }

    /**
     * Posted as a plain EventBus event, so only subscribers registered at that moment receive it.
     */
    fun postEventPropertyInfoUpdated(data: PropertyInfo?) {
        EventBus.getDefault().post(PropertyInfoUpdatedEvent(data))
    }

    /**
     * Queued with post on the amenities container, so the event is sent on a later pass of the
     * main loop rather than at once; when the container is absent, nothing is sent.
     */
    private fun postEventToFeaturedFragment(data: PropertyInfo) {
        rlFeaturedAmenities?.post {
            postEventsToUpdateAmenities(data)
        }
    }

    /**
     * Same queuing on the lead buttons view; without that view no event is sent.
     */
    private fun postEventToLeadButtonFragmnet(data: PropertyInfo) {
        leadButtonsView?.post {
            postEventsToUpdateLeadButtonFramgment(data)
        }
    }

    private fun postEventToUpdatePriceIndex(data: PropertyInfo?, model: PropertySearchQueryModel?) {
        EventBus.getDefault().post(TrendAndIndexUpdateEvent(data, model))
    }

    private fun postEventsToUpdateAmenities(data: PropertyInfo) {
        EventBus.getDefault().post(UpdatePropertyAmenitiesEvent(data.amenities))
    }

    private fun postEventsToUpdateLeadButtonFramgment(data: PropertyInfo?) {
        EventBus.getDefault().post(UpdatePropertyLeadButtonsEvent(data))
    }

    private fun postEventsToUpdateSimilarProperties(data: PropertyInfo?, model: PropertySearchQueryModel?) {
        EventBus.getDefault().post(SimilarPropertiesUpdateEvent(data, model))
    }

    /**
     * Queued on rlFeaturedProperties, so the price-index event is not sent when that container is
     * missing.
     */
    private fun postPriceIndexInnerFragmentCallback(data: PropertyInfo, model: PropertySearchQueryModel?) {
        rlFeaturedProperties?.post {
            postEventToUpdatePriceIndex(data, model)
        }
    }

   /**
    * Ids accumulate in one sticky event. With none pending, favouriting x posts [x]; favouriting y
    * next posts the same object holding [x, y]. Repeats of an id are kept.
    */
   private fun postPropertyFavoriteEvent(externalId: String) {
        var propertyFavoriteEvent = EventBus.getDefault()
            .getStickyEvent(PropertyFavoriteEvent::class.java) as PropertyFavoriteEvent?
        if (propertyFavoriteEvent != null) {
            propertyFavoriteEvent.externalId.add(externalId)
        } else {
            propertyFavoriteEvent = PropertyFavoriteEvent(ArrayList<String>())
            propertyFavoriteEvent.externalId.add(externalId)
        }
        EventBus.getDefault().postSticky(propertyFavoriteEvent)
    }

    /**
     * Mirror of the favourite event for removals; ids accumulate in the sticky un-favourite event.
     */
    private fun postPropertyUnFavoriteEvent(externalId: String) {
        var propertyunFavoriteEvent = EventBus.getDefault()
            .getStickyEvent(PropertyUnFavoriteEvent::class.java) as PropertyUnFavoriteEvent?
        if (propertyunFavoriteEvent != null) {
            propertyunFavoriteEvent.externalId.add(externalId)
        } else {
            propertyunFavoriteEvent = PropertyUnFavoriteEvent(ArrayList<String>())
            propertyunFavoriteEvent.externalId.add(externalId)
        }
        EventBus.getDefault().postSticky(propertyunFavoriteEvent)
    }

    private fun postSimilarPropertiesInnerFragmentCallback(
        property: PropertyInfo,
        params: PropertySearchQueryModel?
    ) {
        // Queued on rlFeaturedProperties, like the price-index event.
        rlFeaturedProperties?.post {

            postEventsToUpdateSimilarProperties(property, params)
        }

    }

    /**
     * Shows the loading text and refetches. The error view's retry button uses it, and so does
     * openImageSliderActivity after an earlier failure.
     */
    private fun retryPropertyDetails() {
        tvDescription?.text = getString(R.string.STR_LOADING_DETAILS)
        getPropertyDetail(viewModel.propertyInfo!!)


    }

    /**
     * The gradient behind the toolbar belongs to the photo header: it fades out as the header
     * collapses and is fully shown again once the header is expanded.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        if (scrollRange > 0) {
            // Example: a range of 600 and an offset of -150 give 1 - 150 / 600 = 0.75. A range of
            // 0, as before layout, leaves the alpha unchanged and avoids dividing by zero.
            vToolbarGradient?.alpha = 1f - Math.abs(verticalOffset).toFloat() / scrollRange
        }
    }

    /**
     * Scrolling the detail scroll view keeps its last offsets, the same as a parent scroll event.
     */
    private fun onDetailScrollChanged() {
        onScroll()
    }

    /**
     * Tap on the TruCheck badge; the shared screen does nothing, app screens override it.
     */
    protected open fun onTruCheckClicked(view: View) {
    }

    /**
     * Only the search-result copy of the property is known yet, so the description shows the
     * loading text until the full detail arrives.
     */
    private fun onDescriptionReady() {
        tvDescription?.text = getString(R.string.STR_LOADING_DETAILS)
    }

    /**
     * The part of setPropertyInfoOnViews that waits for the first layout: the detail rows are
     * striped once their visibility for this property is settled.
     */
    private fun setPropertyInfoOnViewsDelayed(context: Context, propertyInfo: PropertyInfo) {
        updatePropertyDetailStrips()
    }

    /**
     * Description taps are published as tap events of this screen; the type names what was
     * tapped.
     */
    private fun DetailActivityViewModelBase.shareAnalyticEvent(action: String, screenNameRes: Int, type: String) {
        publishEvent(FirebaseEventsEnums.TAP, type, propertyInfo, getString(screenNameRes))
    }

    /*
  * Method to scroll on a selected view inside scroll view or nested scroll view
  * */
    private fun scrollToView(view: View) {

        val handler = Handler()
        handler.post { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.bottom), false) }
    }

    /**
     * Visibility and URL both come from the view model; the image loads only when the logo view
     * exists.
     */
    private fun setAgencyLogo(propertyInfo: PropertyInfo) {

        ivAgencyLogo?.visibility = viewModel!!.getAgencyLogoVisibility(propertyInfo)
        ivAgencyLogo?.let {
            DataBindingAdapters.loadImage(it, viewModel!!.getAgencyLogoUrl(propertyInfo), 0, 0, 0, null)
        }
    }

    /**
     * Refreshes the agent block and requests the review count when reviews are enabled and the
     * agent has an external id. It stores the agent on the current property so later bindings see
     * it, and loads the photo with Glide as a circle, using the loading image as both placeholder
     * and error image.
     */
    private fun setAgentPhoto(agent: Agent?, ivAgentPhoto: ImageView?) {
        setAgentInfoViews(agent)
        if (agent != null) {
            if (agent.externalId != null && resources.getBoolean(R.bool.is_agent_reviews_enabled))
                getAgentReviewsCount(agent.externalId)

            val propertyInfo = viewModel!!.propertyInfo
            if (propertyInfo != null)
                propertyInfo.agent = agent
            if (ivAgentPhoto != null) {
                Glide.with(this).load(agent.userImage)
                    .apply((RequestOptions.circleCropTransform().placeholder(R.drawable.img_loading_pics) as RequestOptions).error(R.drawable.img_loading_pics))
                    .into(ivAgentPhoto)
            }
        }
    }

    /**
     * The progress indicator follows the blank view: it is shown and hidden together with it.
     */
    private fun setBlankViewVisibility(blankViewVisibility: Int) {
        flBlankView?.visibility = blankViewVisibility
        if (blankViewVisibility == View.VISIBLE) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    /**
     * The name is shown only when is_show_agent_name is set and the contact text is non-empty; the
     * contactName part of that text is highlighted in text_color_3.
     */
    private fun setContactName(propertyInfo: PropertyInfo) {
        tvContactName?.text = viewModel!!.getContactName(propertyInfo)
        tvContactName?.visibility = if (resources.getBoolean(R.bool.is_show_agent_name))
            if (StringUtils.isNotEmpty(viewModel!!.getContactNameText(propertyInfo.contactName, propertyInfo.agency))) View.VISIBLE
            else View.GONE
        else View.GONE
        val contactName = viewModel!!.getContactName(propertyInfo)
        val spanText = propertyInfo.contactName
        val spanColor = resources.getColor(R.color.text_color_3)
        tvContactName?.let {
            StringUtils.setSpannableString(
                it,
                contactName,
                spanText,
                spanColor,
                true,
                null,
                0.0f,
                false,
                null,
                null,
                0,
                0
            )
        }
    }

    /**
     * Dims the arrow that cannot move further and makes the other white. Example with five items:
     * position 0 dims previous, position 4 dims next, and position 2 makes both white; with one
     * item, both are dimmed.
     */
    private fun setEnableDisable(position: Int, count: Int) {
        if (position == 0) {
            ibPrevious?.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.slider_navigation_icon
                )
            )
        } else {
            ibPrevious?.setColorFilter(
                ContextCompat.getColor(this, R.color.white)
            )
        }
        if (position == count - 1) {
            ibNext?.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.slider_navigation_icon
                )
            )
        } else {
            ibNext?.setColorFilter(
                ContextCompat.getColor(this, R.color.white)
            )
        }
    }

    /**
     * Progress is always hidden, but the full-screen error appears only for id or deep-link opens;
     * a listing opened from a card keeps its partial content.
     */
    private fun setErrorEnum(errorEnum: ErrorResponseEnum) {
        hideProgress()
        if (isSearchingPropertyByid || isFromDeeplink) {
            errorViewHelper.setError(this, ErrorResponse.Builder(errorEnum).build())
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        }
    }

    private fun setErrorViewRetryListener(listener: View.OnClickListener?) {
        errorViewHelper.setActionButtonListener(listener)
    }

    private fun setErrorViewVisibility(errorViewVisibility: Int) {
        errorViewHelper.setErrorViewVisibility(errorViewVisibility)
    }

    /**
     * The price text and its highlighted span are formatted for selectedCurrencyUnit, so the
     * search model's currency wins over the repository's.
     */
    private fun setPriceText(propertyInfo: PropertyInfo) {
        var selectedcurrency = selectedCurrencyUnit
        StringUtils.setSpannableString(
            tvPrice,
            viewModel!!.getPriceFullText(this, propertyInfo.price.toDouble(), selectedcurrency),
            viewModel!!.getPriceSpanText(propertyInfo.price.toDouble(), selectedcurrency),
            0,
            false,
            null,
            viewModel!!.getPriceSpanSize(),
            false,
            "",
            null,
            0,
            0
        )
    }

    /**
     * Like setPropertyExternalId, but for a slug. With no property yet and a non-empty slug, a
     * placeholder PropertyInfo holding only the slug is created and the blank loading view is
     * shown; initDataAndListener later copies the slug into mPropertySlug. Otherwise the by-id
     * search flag is cleared.
     */
    private fun setPropertySlug(propertySlug: String) {
        if (viewModel!!.propertyInfo == null && !TextUtils.isEmpty(
                propertySlug
            )
        ) {
            isSearchingPropertyByid = true
            viewModel!!.propertyInfo = PropertyInfo()
            viewModel!!.propertyInfo?.slug = propertySlug
            showBlankView(true)
        } else {
            isSearchingPropertyByid = false
        }
    }

    /**
     * Three cases. Non-empty plain floorPlans hide the whole radio group. Any 3D models show the
     * live button, checked, across three weights. Otherwise the live button is hidden, two weights
     * remain and 3D image is checked. The last two cases also set floorPlanViewType. Any
     * exception, such as one from a missing radio view, is caught and ignored.
     */
    private fun setRadioButtonVisibility() {
        try {
            if (viewModel!!.propertyInfo?.floorPlans != null && viewModel!!.propertyInfo!!.floorPlans.size > 0) {
                rgPlanDimension!!.visibility = View.GONE

            } else if (mLinkedFloorPlanModelList != null && mLinkedFloorPlanModelList.size > 0) {
                rb3dLive!!.visibility = View.VISIBLE
                rb3dLive!!.isChecked = true
                rgPlanDimension!!.weightSum = 3f

                viewModel!!.floorPlanViewType = "3d_live"
            } else {

                rb3dLive!!.visibility = View.GONE
                rgPlanDimension!!.weightSum = 2f
                rb3d!!.isChecked = true
                viewModel!!.floorPlanViewType = "3d_image"
            }
        }catch (ex:Exception){

        }


    }

    /**
     * Null hides the reviews row and its arrow and makes the holder unclickable; a text shows them
     * and makes the holder clickable.
     */
    private fun setReviewsCountOnViews(reviewsCount: String?) {
        llAgentInfoHolder?.visibility = if (reviewsCount!=null) View.VISIBLE else View.GONE
        llAgentInfoHolder?.isClickable=reviewsCount!=null
        tvReviewsCount?.text = reviewsCount
        tvReviewsCount?.visibility = if (reviewsCount!=null) View.VISIBLE else View.GONE
        ivReviewsArrow?.visibility = if (reviewsCount!=null) View.VISIBLE else View.GONE
    }

    /**
     * Builds the description from the property's HTML. CRLF and LF are first turned into <br/> so
     * line breaks survive Html.fromHtml, and then phone numbers and e-mail addresses are made
     * tappable. An empty description clears the text. The first-run guide for the lead buttons
     * starts only if it has not been shown yet and the show_onboarding remote flag is on.
     */
    private fun setSpannableDescription() {

        if(viewModel!!.propertyInfo ==null){
            return
        }
        val description=  viewModel!!.propertyInfo?.description
        if (!TextUtils.isEmpty(description)) {
            val strippedTags: String
                   strippedTags =   Html.fromHtml(description?.replace("(\r\n|\n)".toRegex(), "<br/>"), null, HtmlTagHandler()).trim().toString()
            // Phone numbers and e-mail addresses in the description become clickable spans
            var spannableString =
                Utils.getSubstringWithClickableItems(this, SpannableStringBuilder( strippedTags),
                    Configuration.PHONE_PATTERN_WITH_PREFIX_DETAIL_DESC,
                    getString(R.string.STR_VIEW_CONTACT_DETAIL),
                    0
                ) { v, value -> showContactDetail(value) }
            spannableString =
                Utils.getSubstringWithClickableItems(this, spannableString,
                    Configuration.PATTERN_EMAIL_ADDRESS,
                    getString(R.string.STR_SEND_EMAIL),
                    1,
                    { v, value -> onEmailClick(viewModel!!.propertyInfo!!)})

            tvDescription?.text = spannableString
            if (!viewModel!!.isFirstRunWizardShown(FirstRunWizardEnum.PROPERTY_DETAIL_SCREEN_WIZARD.value)) {
                if (viewModel!!.firebaseRemoteConfig().getBoolean("show_onboarding")) {
                    FirstRunWizardController().showGuideView(
                        viewModel,
                        this,
                        leadButtonsView,
                        viewModel!!.getLeadButtonsStrings(),
                        1,
                        1,
                        this as FirstRunWizardListener,
                        FirstRunWizardEnum.PROPERTY_DETAILS_SHARE_BUTTON_VIEW_TAG.value,
                        FirstRunWizardEnum.PROPERTY_DETAIL_SCREEN_WIZARD.value,
                        500
                    )
                }
            }
        } else {
            tvDescription?.text = ""
        }
    }

    /**
     * The toolbar becomes the action bar with neither an up button nor a title.
     */
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

  /**
   * true collapses the app bar, hides share and favourite, and shows the blank view with progress.
   * false expands the bar, shows share, and shows favourite only when favourites are enabled and
   * the view model allows it for this property.
   */
  private fun showBlankView(isLoading: Boolean) {
        appbarLayout?.setExpanded(!isLoading)
        ibShare?.visibility = (if (isLoading) View.GONE else View.VISIBLE)
        if (resources.getBoolean(R.bool.is_favorite_property_enabled)) {
            ivFavorite?.visibility =
                if (isLoading || !(viewModel!!.showFavouriteButtonForThisProperty())) View.GONE else View.VISIBLE
        }
        setBlankViewVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * Example: a NO_INTERNET_CONNECTION error on a card-opened listing hides the blank and error
     * views and only stops progress, while the same error on a deep link shows both. A null error
     * hides both.
     */
    private fun showErrorView(errorEnum: ErrorResponseEnum?) {
        showBlankView(errorEnum != null && (isSearchingPropertyByid || isFromDeeplink))
        setErrorViewVisibility(if (errorEnum != null && (isSearchingPropertyByid || isFromDeeplink)) View.VISIBLE else View.GONE)
        if (errorEnum != null) setErrorEnum(errorEnum)
    }

    /**
     * With a search model present, its currencyInfo is returned even when it is null; the
     * repository's unit is used only when there is no search model.
     */
    protected val selectedCurrencyUnit: CurrencyInfo?
        get() = if (mSearchQueryModel != null) {
            mSearchQueryModel!!.currencyInfo
        } else viewModel!!.currencyRepository?.selectedCurrencyUnit

    override fun getLayoutRes(): Int {
        return R.layout.activity_property_details_new
    }

    /**
     * Only for my-property opens. The action fragment is added once, guarded by its tag, so
     * reconnects do not stack copies. The holder is shown only under the show_property_stats
     * remote flag, but the fragment is added either way.
     */
    private fun showPropertyActions(propertyInfo: PropertyInfo, propertySEarchQueryModel: PropertySearchQueryModel?) {
        if (viewModel!!.isFromMyPropertyDeeplink(intent.data) || isOpenedFromMyProperty()) {
            val fragmentExists = supportFragmentManager.findFragmentByTag(MyPropertyActionSectionFragment::class.java.canonicalName)
            if (fragmentExists != null) return
            val args = Bundle()
            args.putParcelable(MyPropertyActionSectionFragment.PROPERTY_INFO, propertyInfo)
            args.putParcelable(MyPropertyActionSectionFragment.PROPERTY_SEARCH_QUERY_MODEL, propertySEarchQueryModel)
            val fragment = getMyPropertyActionSectionFragment()
            fragment.arguments = args
            val holder = findViewById<FrameLayout>(R.id.flPropertyActionHolder)
            holder?.visibility = if (viewModel!!.firebaseRemoteConfig().getBoolean("show_property_stats")) View.VISIBLE else View.GONE
            initiateFragmentView(fragment, MyPropertyActionSectionFragment::class.java.canonicalName, true)
        }
    }

    private fun thumbNailSimilarPropertiesCoverphoto(propertyInfoNew: PropertyInfo?) {
        // Only on a detail-to-detail transition is the new listing's cover photo replaced by the
        // URL already shown, with its id reset to 0; nothing changes when the new listing has no
        // cover photo.
        if (isDetailToDetailTransition) {
            val coverPhoto = viewModel!!.propertyInfo?.coverPhoto

            val newCoverPhoto = propertyInfoNew?.coverPhoto ?: return

            newCoverPhoto.id = 0

            newCoverPhoto.url = coverPhoto?.url
        }
    }

    /**
     * Rebuilds the chips from scratch on each call. Main locations are skipped, transport
     * locations get the transport icon and others the neighbourhood icon, and each chip opens a
     * search for its location.
     */
    private fun updateNeighbourhoodSection() {
        val chipGroup = findViewById<ChipGroup>(R.id.group_neighbour_hood)
        if (chipGroup != null) {
            chipGroup.removeAllViews();
            if (viewModel!!.propertyInfo?.locations != null && viewModel!!
                    .propertyInfo!!.locations!!.isNotEmpty()
            ) {
                chipGroup.visibility = View.VISIBLE
                for (i in viewModel!!.propertyInfo!!.locations!!) {
                    if (!i.isMain) {
                        val view: Chip = LayoutInflater.from(this)
                            .inflate(R.layout.neighbourhood_chip_layout, chipGroup, false) as Chip
                        view.text = i.getName(LanguageEnum.PRIMARY_LANGUAGE)
                        view.setChipIconResource(if (i.type == LocationTypeEnum.TRANSPORTATION.slug) R.drawable.ic_transportation else R.drawable.ic_neighbour_hood)
                        view.setOnClickListener { openBrowseListing(i) }
                        chipGroup.addView(view)
                    }
                }
            }
        }
    }

    /**
     * Stripes the visible detail rows in turn, counting only visible rows. Example: rows that are
     * visible, gone, visible, visible get the detail background, nothing, white, detail. The work
     * is posted so visibility changes made in the same pass are counted; it also runs on each
     * content scroll.
     */
    private fun updatePropertyDetailStrips()
    {
        llDetailsTable?.post {
            if (llDetailsTable != null) {
                val childCount = llDetailsTable!!.childCount
                var visibleItems = 0;
                for (i in 0 until childCount) {
                    if (llDetailsTable!!.getChildAt(i).visibility == View.VISIBLE) {
                        if (visibleItems % 2 == 0) {
                            llDetailsTable!!.getChildAt(i).background = ContextCompat.getDrawable(this, R.drawable.feature_detail_bg)
                        } else {
                            llDetailsTable!!.getChildAt(i).background = ContextCompat.getDrawable(this, R.drawable.feature_white_bg)
                        }
                        visibleItems++
                    }
                }
            }
        }
    }

    /**
     * Opens the add-review page built from the review URL format, the API base URL and the agent's
     * external id; nothing happens without an agent.
     */
    fun addAgentReview(view: View) {
        if (viewModel!!.propertyInfo != null && viewModel!!.propertyInfo!!.agent != null) {
            val url = String.format(
                getString(R.string.property_detail_add_agent_review),
                ApiUtilsBase.getApi7BaseUrl(),
                viewModel!!.propertyInfo?.agent?.externalId
            )
            val title = getString(R.string.lbl_btn_add_review).uppercase(Locale.getDefault())
            AgentReviewsActivity.open(this, title, url)
        }
    }

    protected open fun addFragment(fragment: Fragment, container: FrameLayout, tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(container.id, fragment, tag)
        try {
            // If commit throws, for example after state has been saved, a new transaction adding
            // the fragment is committed allowing state loss so the fragment is still added.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            fragmentManager.beginTransaction().add(container.id, fragment, tag).commitAllowingStateLoss()
            e.printStackTrace()
        }
    }

    /**
     * Layout click handler. Going through onBackPressed keeps the result intent that returns the
     * property to the caller.
     */
    fun cancelPropertyDetail(view: View) {
        onBackPressed()
    }

    /**
     * Finishes without setting a result.
     */
    fun goBack() {
        finish()
    }

    val anchorView: ViewGroup?
        get() = leadButtonsView

    val rootView: ViewGroup?
        get() = clContent

    protected open fun getRecommendedPropertiesFragment(): Fragment {
        return viewModel!!.recommandedPropertiesFragment
    }

    open fun getMyPropertyActionSectionFragment(): Fragment {
        return MyPropertyActionSectionFragment<DetailActivityViewModelBase>()
    }

    /**
     * A missing URI is only logged.
     */
    fun handleDeepLink(intent: Intent) {
        val deepLinkData: Uri? = intent.data
        if (deepLinkData != null) getDataFromDeepLink(applicationContext, deepLinkData)
        else Logger.e("deepLinkData", "null")
    }

    /**
     * Fetches by external id first and by slug only when there is no id; with neither, nothing is
     * requested. Offline, it raises NO_INTERNET_CONNECTION through showErrorView.
     * propertyInfoSearchResult supplies the cover photo that is kept from the search result.
     */
    fun getPropertyDetail(propertyInfoSearchResult: PropertyInfo) {
        if (viewModel!!.isConnectedToInternet()) {
            setErrorViewVisibility(View.GONE)
            if (mPropertyId != null) {
                isDetailHitFailed = false
                viewModel!!.processPropertyDetailsServerRequest(
                    mPropertyId!!,
                    Configuration.getLanguageEnum(viewModel!!.preferenceHandler),
                    this
                ).observe(this) { propertyInfo ->
                    handlePropertyDetailRequestResponse(
                        propertyInfo,
                        propertyInfoSearchResult
                    )
                }
            } else if (mPropertySlug != null) {
                isDetailHitFailed = false
                val result = viewModel!!.processPropertyDetailsBySlugServerRequest(
                    mPropertySlug!!,
                    Configuration.getLanguageEnum(viewModel!!.preferenceHandler)
                )
                result?.observe(this) { propertyInfo ->
                    handlePropertyDetailRequestResponse(
                        propertyInfo,
                        propertyInfoSearchResult
                    )
                }
            }
        } else {
            showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Resolves a deep link into an id or a slug. The language segment is removed from the path
     * list first, and links that DeepLinkHelper reports as no-index, or that have an empty path,
     * are ignored. The id is tried through DeepLinkHelper, then through getMatchingPropertyIds for
     * portal URLs, and the slug last. A trace id in the path goes to ingestWhatsappConfirmation,
     * and the placeholder property is then bound.
     */
    protected open fun getDataFromDeepLink(context: Context?, data: Uri) {
        isFromDeeplink = true
        val host = data.host
        val path = ArrayList(data.pathSegments)
        val languageChar = DeepLinkHelper.extractLanguageCharacter(path)
        path.remove(languageChar)
        DeepLinkHelper.translateDeepLink(path)
        if (!DeepLinkHelper.checkNoIndexURLs(context, host + data.path) && !TextUtils.isEmpty(
                data.path
            )
        ) {
            var propertyId = DeepLinkHelper.getMatchingPropertyId(data.path)
            if (propertyId != null && propertyId.isNotEmpty()) {
                setPropertyExternalId(propertyId)
            } else {
                if (data.toString().contains(ConfigurationBL.PROPERTY_DETAIL_PORTAL_URL)) {
                    propertyId = getMatchingPropertyIds(data.path!!)
                }
                if (propertyId != null && propertyId.isNotEmpty()) {
                    setPropertyExternalId(propertyId)
                } else {
                    val propertySlug = DeepLinkHelper.getMatchingPropertySlug(data.path)
                    if (propertySlug != null && propertySlug.isNotEmpty()) {
                        setPropertySlug(propertySlug)
                    }
                }
            }
            val channelMessageTraceId = DeepLinkHelper.getMatchingTraceId(data.path)
            if (!TextUtils.isEmpty(channelMessageTraceId)) {
                viewModel!!.ingestWhatsappConfirmation(channelMessageTraceId!!)
            }

            setViewBinding()
        }
    }

    /**
     * Returns the third slash-separated piece of a URL that matches the portal pattern. Example:
     * /a/b/c/ splits into '', a, b, c, ''; the trailing empty piece is dropped, leaving '', a, b,
     * c, so index 2 gives b. Fewer than three pieces, or no match, gives null.
     */
    open fun getMatchingPropertyIds(url: String): String? {
        val pattern = ConfigurationBL.PROPERTY_DETAIL_PORTAL_PATTERN
        return if (pattern.matcher(url).find()) {
            val delim = "/"
            val path = Regex(delim).split(url, 0)
            // trailing empty segments are dropped before indexing
            val data = if (path.isNotEmpty()) {
                path.subList(0,
                    path.indexOfLast { s: String -> s.isNotEmpty() } + 1)
            } else {
                emptyList()
            }
            val splits = data.toTypedArray()
            if (splits.size > 2) {
                splits[2]
            } else null
        } else null
    }

    public override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_OFFER_DETAIL.value
    }

    /**
     * The property-type default unit applies unless the search model carries its own areaInfo.
     */
    protected open fun initAreaUnitInfo() {
        areaUnit = viewModel!!.getAreaUnitPropertyTypeBased()
        if (mSearchQueryModel?.areaInfo != null) {
            areaUnit = mSearchQueryModel!!.areaInfo
        }
    }

    /**
     * Reads the intent and wires the screen. The property is cleared first so
     * setPropertyExternalId and setPropertySlug see null and build a placeholder; on onNewIntent
     * this drops the previous listing. A data URI is handled as a deep link; otherwise the extras
     * are read. Listeners for property-specific views are attached only when a property resulted,
     * while the app bar, scroll and floor-plan setup run in every case.
     */
    protected open fun initDataAndListener(intent:Intent) {
        viewModel.propertyInfo = null
        bindTransitionName()
        if (intent.data != null) {
            handleDeepLink(intent)
        } else if (intent.extras != null) {
            if (intent.hasExtra("property_search_query_model")) {
                mSearchQueryModel = intent.getParcelableExtra("property_search_query_model")
            }
            if (intent.hasExtra("currency_info_key")) {
                // read from the activity's own intent, not the passed one
                val currencyInfo = this.intent.getParcelableExtra<CurrencyInfo?>("currency_info_key")
                if (currencyInfo != null) {
                    val repo = viewModel.currencyRepository
                    repo.setSelectedCurrencyUnit(currencyInfo)
                    if (mSearchQueryModel != null) {
                        mSearchQueryModel!!.currencyInfo = currencyInfo
                    }
                }
            }
            if (intent.hasExtra("area_info_key")) {
                val areaInfo = this.intent.getParcelableExtra<AreaUnitInfo?>("area_info_key")
                if (areaInfo != null) {
                    val repo = viewModel.areaRepository
                    repo.setDefaultSelectedAreaUnit(areaInfo)
                    if (mSearchQueryModel != null) {
                        mSearchQueryModel!!.areaInfo = areaInfo
                    }
                }
            }
            if (intent.hasExtra("remarketing_page")) {
                isRemarketingPage = intent.getBooleanExtra("remarketing_page", false)
            }

            // The parcelled property is read first, so setPropertyExternalId below builds a
            // placeholder only when no property came with the intent.
            viewModel.propertyInfo = (
                intent.getParcelableExtra<PropertyInfo?>("propertyInfo")
            )
            setPropertyExternalId(
                intent.getStringExtra("propertyId")
            )
            propertyInfoListPosition = intent.getIntExtra("listing_index", -1)
            isDetailToDetailTransition =
                intent.getBooleanExtra("isDetailToDetailTransition", false)

            // -1, the default when the extra is absent, becomes null.
            listingSection = intent.getIntExtra("listing_section_key", -1).let {if (it == -1) null else it}
            listingPostition = intent.getIntExtra("listing_position_key", -1).let {if (it == -1) null else it}
            setViewBinding()
        }


        if (viewModel.propertyInfo != null) {
            mPropertyId = viewModel.propertyInfo!!.externalID
            mPropertySlug = viewModel.propertyInfo!!.slug
            setLeadsButtonBinding(viewModel.propertyInfo)
            // Owner listings get the reduced view and live listings the full one;
            // checkForIsMyProperty decided isMyProperty before this point.
            if (viewModel.isMyProperty) {
                initMyPropertyView()
            } else {
                initLivePropertyView()
            }
            setSpannableDescription()
            if (ivFavorite != null) {
                ivFavorite!!.setOnClickListener { v: View? ->
                    onPropertyFavoriteClicked(true)
                }
            }
            layoutMortguageSection?.setOnClickListener {
                MortgageActivity.open(this, viewModel.propertyInfo, viewModel.currencyRepository.getCurrencyUnit(), viewModel.isADCBCalculator(), getMortgageClass())
            }
            vMapsSection?.setOnClickListener {
                openPropertyLocationActivity()
            }
            // The minimum line count follows the expanded state: 4 when expanded and 3 when
            // collapsed.
            tvDescription?.expandableTextViewListener = (object :
                ExpandableTextView.ExpandableTextViewListener {
                override fun onExpanded(expand: Boolean) {
                    if (expand) {
                        tvDescription!!.setMinLines(4)
                    } else {
                        tvDescription!!.setMinLines(3)
                    }
                }
            })
            tvDescription?.setOnClickListener {
                viewModel.shareAnalyticEvent(
                    EVENT_ACTION_CLICK,
                    R.string.property_detail_fragment_name,
                    EVENT_TYPE_TAP_DESCRIPTION
                )
                if (tvDescription!!.isExpanded) {
                    viewModel.shareAnalyticEvent(
                        EVENT_ACTION_CLICK,
                        R.string.property_detail_fragment_name,
                        EVENT_TYPE_SHOW_MORE
                    )
                }
            }

            tvPropertyDetailVideoCount?.setOnClickListener {
                openImageSliderActivity(0, true)
            }

            llAddress?.setOnClickListener {
                openPropertyLocationActivity()
            }

            btnViewVirtual?.setOnClickListener {
                openVirtualView(false, 1)
            }
            btnViewVideos?.setOnClickListener {
                openVideoView(false)
            }

            setErrorViewRetryListener { retryPropertyDetails() }
        }
        appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(this::onAppBarOffsetChanged))

        nsDetail?.viewTreeObserver?.addOnScrollChangedListener(this::onDetailScrollChanged)
        val appBarLayoutParams = appbarLayout?.layoutParams as CoordinatorLayout.LayoutParams

        // A behaviour is created when the layout declared none, so the drag callback below always
        // has an owner.
        if (appBarLayoutParams.behavior == null) {
            appBarLayoutParams.behavior = AppBarLayout.Behavior()
        }
        val behaviour = appBarLayoutParams.behavior as AppBarLayout.Behavior?
        // the app bar cannot be dragged while the error view is shown
        behaviour!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return !isErrorViewVisible()
            }
        })
        initSectionButtons()
        if (this.resources.getBoolean(R.bool.is_required_floor_plan)) {
            initFloorplans()
        }
        updatePropertyDetailStrips()
        ivPropertyDetailTruCheck?.setOnClickListener((this::onTruCheckClicked))
        // Changes the toolbar content colours when the bar is fully collapsed. scrollRange is
        // captured once, at the first callback. Example: a range of 400 and an offset of -400 sum
        // to 0 and give the collapsed colours; any other offset gives white. The favourite tint
        // changes only for a non-favourite property without grouped icons.
        appbarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    tvTitleToolbar?.setTextColor(resources.getColor(R.color.toolbar_text_color))
                    tvAreaBedBath?.setTextColor(resources.getColor(R.color.toolbar_text_color))
                    if (viewModel.propertyInfo != null) {
                        if (!viewModel.propertyInfo!!.isFavourite && !viewModel.showGroupedIcons())
                            ivFavorite?.setColorFilter(
                                resources.getColor(R.color.toolbar_text_color)
                            )
                    }
                    if (!viewModel.showGroupedIcons()) {
                        val colorForAppBarContent =
                            if (viewModel.showMyPropertyToolbarActions) R.color.detail_toolbar_actions_color_collapsed
                            else R.color.toolbar_text_color
                        ibShare?.setColorFilter(
                            ContextCompat.getColor(
                                this@PropertyDetailsActivity, colorForAppBarContent
                            )
                        )
                        ibCancel?.setColorFilter(
                            resources.getColor(R.color.toolbar_text_color)
                        )
                    }

                    menuIcon(R.color.detail_toolbar_actions_color_collapsed)
                } else {
                    tvTitleToolbar?.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.white
                        )
                    )
                    tvAreaBedBath?.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.white
                        )
                    )

                    if (viewModel.propertyInfo != null) {
                        if (!viewModel.propertyInfo!!.isFavourite && !viewModel.showGroupedIcons())
                            ivFavorite?.setColorFilter(resources.getColor(R.color.white))
                    }
                    if (!viewModel.showGroupedIcons()) {
                        val colorForAppBarContent =
                            if (viewModel.showMyPropertyToolbarActions) R.color.detail_toolbar_actions_color_expanded
                            else R.color.white
                        ibShare?.setColorFilter(
                            ContextCompat.getColor(
                                this@PropertyDetailsActivity, colorForAppBarContent
                            )
                        )
                        ibCancel?.setColorFilter(resources.getColor(R.color.white))
                    }
                    menuIcon(R.color.detail_toolbar_actions_color_expanded)
                }
            }
        })
        // Any scroll of the content stripes the detail table again, covering rows whose visibility
        // changed since the last pass.
        clContent?.viewTreeObserver?.addOnScrollChangedListener {
            updatePropertyDetailStrips()
        }
        llAgencyDetail?.setOnClickListener { onAgencyDetailClicked() }
        initiateAskAboutPropertiesFragment()
        initLinkedFloorPlans()
    }

    /**
     * Two cases. For a search-result copy without full detail, the slider loads and the
     * description shows the loading text; the lead buttons are updated only if a phone number is
     * known. For a full detail, each section is populated directly, as after a fetch.
     */
    protected open fun initLivePropertyView() {
        loadPhotoSlider(viewModel.propertyInfo!!, viewModel.propertyInfo!!.isDetailAvailable)
        if (this.resources.getBoolean(R.bool.is_neighbour_hood_enabled)) {
            updateNeighbourhoodSection()
        }
        if (!viewModel.propertyInfo?.isDetailAvailable!!) {
            if (viewModel.propertyInfo?.phoneNumber != null) {
                postEventToLeadButtonFragmnet(viewModel.propertyInfo!!)
            }
            if (tvDescription != null) {
                tvDescription!!.post(this::onDescriptionReady)
            }
        } else {
            showHideLoader(false)
            viewModel.trackPropertyInteractionForRecommendation()

            if (this.resources.getBoolean(R.bool.is_favorite_property_enabled)) {
                if (viewModel.showFavouriteButtonForThisProperty()) {
                    ivFavorite?.visibility = View.VISIBLE
                } else {
                    ivFavorite?.visibility = View.GONE
                }
            } else {
                ivFavorite?.visibility = View.GONE
            }
            //  for live property always show share button
            ibShare?.visibility = View.VISIBLE
            postEventToFeaturedFragment(viewModel.propertyInfo!!)
            postEventToLeadButtonFragmnet(viewModel.propertyInfo!!)
            getTrendsAndIndexes(viewModel.propertyInfo!!)
            setAgentDetails()
            if (viewModel.propertyInfo?.location != null && viewModel.propertyInfo?.location!!.isNotEmpty()) {
                val location = viewModel.propertyInfo!!.location[viewModel.propertyInfo!!.location.size - 1]
                getAreaAndBuildingGuides(location?.slug.orEmpty())
            }
            postPriceIndexInnerFragmentCallback(viewModel.propertyInfo!!, mSearchQueryModel)

            postSimilarPropertiesInnerFragmentCallback(
                viewModel.propertyInfo!!, mSearchQueryModel
            )
            onPropertyViewUpdated(viewModel.propertyInfo)
        }
    }

    /**
     * The amenities fragment comes from the view model and is added only when its container
     * exists.
     */
    protected open fun initPropertyFeatures() {
        flPropertyFeature = findViewById(R.id.fl_property_amenities)
        if (flPropertyFeature != null) {
            addFragment(
                viewModel.getPropertyFeatureFragment(),
                flPropertyFeature!!,
                TAG_FEATURE_AMENITIES
            )
        }
    }

    /**
     * Uses fragmentContainer, which defaults to rlFeaturedProperties on first use.
     */
    fun initiateFragmentView(
        fragment: Fragment?,
        s: String?,
        shouldAnimate: Boolean
    ) {
        if (fragmentContainer == null) {
            fragmentContainer = rlFeaturedProperties
        }
        initiateFragmentView(fragment, fragmentContainer, s, shouldAnimate)
    }

    /**
     * Looks up every view; any id the layout lacks leaves its field null. initLeadButtons runs
     * last because it adds into ll_lead_buttons.
     */
    open fun initiateViews() {
        rlFeaturedProperties = findViewById(R.id.rl_featured_properties)
        clContent = findViewById(R.id.cl_content)
        viewPager = findViewById(R.id.view_pager)
        vpLinkedFloorPlans = findViewById(R.id.linked_floor_plan_view_pager)
        tvRentalFrequency = findViewById(R.id.tv_rental_frequency)
        tv_status = findViewById(R.id.tv_status)
        tvBeds = findViewById(R.id.tv_beds)
        tvBaths = findViewById(R.id.tv_baths)
        tvArea = findViewById(R.id.tv_area)
        tvAddress = findViewById(R.id.tv_address)
        tvTitle = findViewById(R.id.tv_title)
        tvTypeLabel = findViewById(R.id.tv_type_label)
        tvTypeValue = findViewById(R.id.tv_type_value)
        tvReferenceNoLabel = findViewById(R.id.tv_refno_label)
        tvReferenceNoValue = findViewById(R.id.tv_refno_value)
        tvFloorPlanImageCount = findViewById(R.id.tv_floor_plan_image_count)
        tvContactName = findViewById(R.id.tv_contact_name)
        tvReviewsCount = findViewById(R.id.tv_reviews)
        tvAgentName = findViewById(R.id.tv_agent_name)
        tvDedNumber = findViewById(R.id.tv_ded_number)
        tvReraNumber = findViewById(R.id.tv_rera_number)
        tvPermitNumber = findViewById(R.id.tv_permits_number)
        tvReferenceNumber = findViewById(R.id.tv_reference_number)
        tvAgencyBottomName = findViewById(R.id.tv_ageny_bottom_name)
        tvTitleToolbar = findViewById(R.id.title_tv_tb)
        tvAreaBedBath = findViewById(R.id.tv_area_bed_bath)
        ivAgentPhoto = findViewById(R.id.iv_agent_photo)
        ivAgencyLogo = findViewById(R.id.iv_agent_logo)
        etDescription = findViewById(R.id.edt_description)
        pbHeader = findViewById(R.id.progress_bar_title)
        rlMain = findViewById(R.id.rl_main)
        rlFeaturedAmenities = findViewById(R.id.rl_featured_amenities)
        llDetailsTable = findViewById(R.id.ll_details_table)
        ibCancel = findViewById(R.id.ib_cancel)
        ibShare = findViewById(R.id.ib_share)
        ivFavorite = findViewById(R.id.cb_fav)
        ibPrevious = findViewById(R.id.ib_previous)
        ibNext = findViewById(R.id.ib_next)
        appbarLayout = findViewById(R.id.appbar)
        toolbar = findViewById(R.id.toolbar)
        vToolbarGradient = findViewById(R.id.toolbar_gradient)
        nsDetail = findViewById(R.id.ns_details)
        vMapsSection = findViewById(R.id.layout_maps_section)
        vCommuteSection = findViewById(R.id.layout_commute_section)
        vLocationNearbySection = findViewById(R.id.layout_location_nearby_section)
        vTrendsIndicesSection = findViewById(R.id.layout_trend_indices_section)
        layoutMortguageSection = findViewById(R.id.layout_mortgage_section)
        layoutFloorPlanSection = findViewById(R.id.layout_floor_plan_section)
        vPropertyDetailIconView = findViewById(R.id.property_detail_icon)
        flBlankView = findViewById(R.id.fl_blank_view)
        tvPropertyDetailVideoCount = vPropertyDetailIconView?.findViewById(R.id.tv_video_count)
        tvPropertyDetailImageCount = vPropertyDetailIconView?.findViewById(R.id.tv_image_count)
        ivPropertyDetailTruCheck = vPropertyDetailIconView?.findViewById(R.id.iv_trucheck)
        clErrorLayout = findViewById(R.id.constraint_error)
        ivReviewsArrow = findViewById(R.id.ivReviewsArrow)
        llAgentInfoHolder = findViewById(R.id.llAgentInfoHolder)
        llAgentDetail = findViewById(R.id.ll_agent_details)
        tvPropertyType = findViewById(R.id.tv_type)
        tvPurpose = findViewById(R.id.tv_purpose)
        tvPrice = findViewById(R.id.tv_price)
        llAddress = findViewById(R.id.ll_address)
        btnViewFloorPlans = findViewById(R.id.btn_view_floorplan)
        btnViewVideos = findViewById(R.id.btn_view_videos)
        btnViewVirtual = findViewById(R.id.btn_view_virtual_tour)
        tvPropertyPackage = findViewById(R.id.tv_product)
        tvDescription = findViewById(R.id.tv_description)
        llPropertyType = findViewById(R.id.ll_property_type)
        llPropertyReference = findViewById(R.id.ll_property_reference)
        clLinkedFloorPlans = findViewById(R.id.cl_linked_floor_plan_section)
        vpLinkedFloorPlans = findViewById(R.id.linked_floor_plan_view_pager)
        rgPlanDimension = findViewById(R.id.rg_plan_dimension)
        tvFloorPlanImageCount = findViewById(R.id.tv_floor_plan_image_count)
        rb2d = findViewById(R.id.rb_2d)
        rb3d = findViewById(R.id.rb_3d)
        rb3dLive = findViewById(R.id.rb_3d_live)
        tvFeatureTitle = findViewById(R.id.txt_feature_title)
        clContactPerson = findViewById(R.id.cl_contact_person)
        deviderAgentName = findViewById(R.id.deviderAgentName)
        btnDotsMenu = findViewById(R.id.btn_dots_menu)
        rlAddressPrice = findViewById(R.id.rl_address_price)
        rlBottomDetails = findViewById(R.id.rl_bottom_details)
        tvPropertyNotAvailable = findViewById(R.id.tv_not_available)
        llAgencyDetail = findViewById(R.id.ll_agency_detail)
        rvAreaAndBuildingGuides = findViewById(R.id.rvAreaAndBuildingGuides)
        quickWhatsappRecycler = findViewById(R.id.hs_quick_message)
        etQuickMessage = findViewById(R.id.et_quick_message)
        btnQuickSend = findViewById(R.id.btn_send)
        llQuickWhatsapp = findViewById(R.id.container_quick_whatsapp)
        initLeadButtons()
    }

    /**
     * True when mPreviousScreen is one of three class names: my properties, its legacy variant, or
     * ad management.
     */
    fun isOpenedFromMyProperty(): Boolean {
        return mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className
                || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className
                || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className
    }

    /**
     * Feeds the photo pager. Without photos, the cover photo becomes a one-image list. The adapter
     * is created on the first call and updated on later calls. The cover URL is the fat-card size
     * when fat cards are on and the listing is not a deal of the week, and the standard cover URL
     * otherwise; when that is empty and the property type is pinned on maps, a static map image at
     * the property's coordinates is used.
     */
    fun loadPhotoSlider(propertyInfo: PropertyInfo, isDealOfWeek: Boolean) {
        if (propertyInfo.photos == null && propertyInfo.coverPhoto != null) {
            val image = Image()
            image.url = propertyInfo.coverPhoto.url
            image.imageId = "" + propertyInfo.coverPhoto.id
            propertyInfo.photos = ArrayList()
            propertyInfo.photos.add(image)
        }
        val mVideoList = propertyInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val mPanoramaList = propertyInfo.panoramas
        if (mySliderPagerAdapter == null) {
            val mMapCoverPhotoUrl = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto.getApi7Url(false)
            var coverPhotoUrl = if (resources.getBoolean(R.bool.is_fat_card_enabled) && !propertyInfo.isDealOfTheWeek) {
                if (propertyInfo.coverPhoto != null) propertyInfo.coverPhoto.fatCardImageSizeUrl else null
            } else {
                mMapCoverPhotoUrl
            }

            if (TextUtils.isEmpty(coverPhotoUrl) && viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(propertyInfo.propertyTypeInfo, this)) {
                val geography = propertyInfo.geography
                if (geography != null) {
                    coverPhotoUrl = viewModel.mapBoxStaticImageGenerator.getStaticImageUrl(geography.lat, geography.lng)
                }
            }
            mySliderPagerAdapter = PhotoAndVideoSliderAdapter(this, mVideoList, propertyInfo.photos, mPanoramaList, isDealOfWeek, false,
                    this, coverPhotoUrl, networkUtils, viewModel.isMyProperty, resources.getBoolean(R.bool.is_fat_card_enabled),
                    if (resources.getBoolean(R.bool.is_fat_card_enabled)) propertyInfo.imagePosition else 0)
            viewPager?.adapter = mySliderPagerAdapter
            // Up to six pages on each side of the current one stay created.
            viewPager?.offscreenPageLimit = 6
            // Starts on imagePosition, which onPageSelected keeps current and
            // handlePropertyDetailRequestResponse carries over between copies.
            viewPager?.setCurrentItem(propertyInfo.imagePosition, true)
        } else {
            val mMapCoverPhotoUrl = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto.getApi7Url(false)
            var coverPhotoUrl = if (resources.getBoolean(R.bool.is_fat_card_enabled) && !propertyInfo.isDealOfTheWeek) {
                if (propertyInfo.coverPhoto != null) propertyInfo.coverPhoto.fatCardImageSizeUrl else null
            } else {
                mMapCoverPhotoUrl
            }

            if (TextUtils.isEmpty(coverPhotoUrl) && viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(propertyInfo.propertyTypeInfo, this)) {
                val geography = propertyInfo.geography
                if (geography != null) {
                    coverPhotoUrl = viewModel.mapBoxStaticImageGenerator.getStaticImageUrl(geography.lat, geography.lng)
                }
            }
            mySliderPagerAdapter!!.setCoverPhoto(coverPhotoUrl)
            viewPager?.setFirstViewNotAdded()
            mySliderPagerAdapter!!.setPhotos(propertyInfo.photos, mVideoList, mPanoramaList)
        }
        mySliderPagerAdapter!!.setPhotoSliderCallBackListener {
        }

        mySliderPagerAdapter!!.setGalleryClickCallBack { position, mediaModelEnum ->
        }
        // The listener from an earlier call is removed before the new one is added, so only one
        // listener fires per swipe and it updates the latest propertyInfo.
        photoSliderPageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Arrow colours are refreshed during scrolling as well as on selection.
                setEnableDisable(position, mySliderPagerAdapter!!.count)
            }

            override fun onPageSelected(position: Int) {
                // The selected page is written back to the property, so onBackPressed and later
                // reloads start from it.
                propertyInfo.imagePosition = position
                setEnableDisable(position, mySliderPagerAdapter!!.count)
                if (mySliderPagerAdapter != null && mySliderPagerAdapter!!.mediaList.size > position) {
                    viewModel.logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_SWIPE.value, viewModel.propertyInfo, position, mySliderPagerAdapter!!.getImageType(mySliderPagerAdapter!!.mediaList[position] as MediaModel))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        photoSliderPageChangeListener = pageChangeListener
        viewPager?.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Collapses the app bar, measures the linked floor-plan section's offset inside nsDetail into
     * point, smooth-scrolls there and then calls onMoveToFloorPlan; without the section nothing
     * scrolls.
     */
    fun moveToFloorPlanView(view: View) {
        val linkedFloorPlanView = findViewById<View>(R.id.cl_linked_floor_plan_section)
        appbarLayout?.setExpanded(false)
        val point = Point()
        if (linkedFloorPlanView != null) {
            rlMain?.let {
                viewModel.getDeepChildOffset(it, nsDetail, linkedFloorPlanView, point)
            }
            nsDetail?.smoothScrollTo(0, point.y)
            onMoveToFloorPlan()
        }
    }

    /**
     * Rebinds the views, the description and the slider after the property has been replaced, as
     * after an edit.
     */
    fun notifyPropertyInfoChanged() {
        setPropertyInfoOnViews(viewModel.propertyInfo)
        setSpannableDescription()
        loadPhotoSlider(viewModel.propertyInfo!!, true)
    }

    /**
     * Marks the fetch as failed for lack of connection, stops the header progress, shows the
     * failure text in the description and raises the no-connection error.
     */
    fun observeNoInternetConnectionResponse() {
        showInternetFeedBackMessage = true
        isDetailHitFailed = true
        pbHeader?.visibility = View.GONE
        tvDescription?.text = getString(R.string.STR_ERROR_FETCHING_DETIAL)
        showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
    }

    //region Activity Result
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled; any other result changes nothing.
        when (resultCode) {
            RESULT_OK -> {

                when (requestCode) {

                    // Restores the slider to the returned photo position
                    REQUEST_CODE -> {
                        // A missing extra falls back to the first page.
                        var position = data!!.getIntExtra("AdapterPosition", 0)
                        viewPager?.setCurrentItem(position, false)
                    }

                    // Marks the property as favourite and syncs it
                    101 -> {
                        // Reached after the login flow started from a favourite tap; the icon
                        // changes at once, before the toggle request is sent.
                        viewModel.propertyInfo?.setIsFavourite(true)
                        if (viewModel.showGroupedIcons()) {
                            ivFavorite?.setImageResource(R.drawable.ic_fav_group)
                        } else {
                            ivFavorite?.setImageResource(R.drawable.ic_heart_filled)
                        }

                        // The toggle and its result handling go through the shared favourite
                        // action.
                        performPropertyFavoriteAction(true)
                    }

                    // Restores the linked floor plan page and view type
                    102 -> {
                        // The view type and page come back from the full-screen view. Checking the
                        // matching radio button also fires the listener set in
                        // initLinkedFloorPlans.
                        if (data != null && vpLinkedFloorPlans != null && rgPlanDimension != null) {
                            vpLinkedFloorPlans?.setCurrentItem(
                                data.getIntExtra(
                                    "view_pager_position",
                                    0
                                ), false
                            )
                            viewModel.floorPlanViewType = (
                                data.getStringExtra(
                                    "floor_plan_view_tpye"
                                )
                            )
                            if ("3d_live" == viewModel.floorPlanViewType)
                                rgPlanDimension?.check(R.id.rb_3d_live)
                            else if ("3d_image" == viewModel.floorPlanViewType)
                                rgPlanDimension?.check(R.id.rb_3d)
                            else if ("2d_image" == viewModel.floorPlanViewType)
                                rgPlanDimension?.check(R.id.rb_2d)

                            mLinkedFloorPlanImagePagerAdapter!!.notifyDataSetChanged()
                        }
                    }

                    // Applies the returned ad info once the feature groups are loaded
                    104 -> {
                        if (null != data) {
                            val adInfo: AdInfo? = if (data.hasExtra("AdInfo")) {
                                data.getParcelableExtra("AdInfo")
                            } else {
                                // Without an AdInfo extra, the whole onActivityResult returns
                                // here.
                                return
                            }

                            if (adInfo != null) {
                                (viewModel.getFeaturesGroupAPI() as LiveData<Event<Resource<List<FeaturesWithGroup>>>>?)?.observe(this, Observer {
                                    // Only values for which contentIfNotHandled returns non-null
                                    // are applied.
                                    it.contentIfNotHandled?.let { resource ->
                                        when (resource.status) {
                                            Status.SUCCESS -> {
                                                val groupList = resource.data
                                                // The AdInfo written into this activity's intent
                                                // serves as the old copy for the merge.
                                                val oldInfo: AdInfo? =
                                                    intent.getParcelableExtra("AdInfo")
                                                adInfo.dateUpdate = DateUtils.getCurrentDateAndTime()
                                                adInfo.let {
                                                    val isQueueUpdate =
                                                        data.getBooleanExtra(UPLOAD_LATER_KEY, false)
                                                    // For an edit queued for later upload, the returned
                                                    // AdInfo is used as it is, without merging it with
                                                    // the old one.
                                                    if (!isQueueUpdate) {
                                                        viewModel.getPropertyInfoParser().mapUpdatedData(
                                                            it,
                                                            oldInfo
                                                        )
                                                    }
                                                    // The updated AdInfo replaces the one in this
                                                    // activity's intent, so the next edit merges against
                                                    // it.
                                                    AdInfoHelper.writeToIntent(intent, it)
                                                    viewModel.adInfo = it


                                                    var localPropertyInfo: PropertyInfo?

                                                    localPropertyInfo = viewModel.getPropertyInfoParser().parseApi6ObjectToApi7(
                                                        viewModel.getApplication<Application>(),
                                                        viewModel.areaRepository,
                                                        it,
                                                        viewModel.currencyRepository.selectedCurrencyUnit,
                                                        Configuration.getLanguageEnum(
                                                            viewModel.preferenceHandler
                                                        ).value,
                                                        null,
                                                        false,
                                                        null,
                                                        groupList
                                                    )

                                                    // A parsed property is marked as full detail, made
                                                    // current, and pushed to the amenities, to
                                                    // subscribers and to the views.
                                                    localPropertyInfo?.let { propertyInfoNotNull ->
                                                        propertyInfoNotNull.isDetailAvailable = true
                                                        viewModel.propertyInfo = propertyInfoNotNull
                                                        postEventsToUpdateAmenities(viewModel.propertyInfo!!)
                                                        postEventPropertyInfoUpdated(viewModel.propertyInfo!!)
                                                        notifyPropertyInfoChanged()
                                                    }

                                                    // When the view model closes on edit, the updated
                                                    // property and the performed action are returned to
                                                    // the caller at once.
                                                    if (viewModel.isCloseOnEditActionEnabled()) {
                                                        intent.putExtra(
                                                            "propertyInfo",
                                                            viewModel.propertyInfo
                                                        )
                                                        intent.putExtra(
                                                            "performedOperation",
                                                            actionPerformed
                                                        )
                                                        setResult(Activity.RESULT_OK, intent)
                                                        finish()
                                                    }
                                                }
                                            }
                                            Status.ERROR -> {
                                                AppAlerts.showSnackBarWithoutAction(
                                                    clContent, this,
                                                    this.getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails),
                                                    R.color.red,
                                                    Gravity.TOP
                                                )
                                            }
                                            // A missing connection during the features fetch is
                                            // handled like a failed detail fetch.
                                            Status.NO_INTERNET -> {
                                                showInternetFeedBackMessage = true
                                                isDetailHitFailed = true
                                                pbHeader?.visibility = View.GONE
                                                tvDescription?.text =
                                                    getString(R.string.STR_ERROR_FETCHING_DETIAL)
                                                showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }


                    else -> {

                    }
                }
            }

        }

    }

    //endregion

    //region Overridden Functions
    override fun onBackPressed() {
        // Deep-link opens finish without a result and hand over to goToHomeScreen.
        if (isFromDeeplink) {
            finish()
            goToHomeScreen()
        } else {

            run {
                if (viewModel.propertyInfo != null) {
                    // With fat cards, a page inside the photo count keeps its position and the
                    // caller's list scrolls to it. Example: with photoCount 8, page 3 keeps 3,
                    // while page 9, past the photo count, resets the position to 0.
                    if (resources.getBoolean(R.bool.is_fat_card_enabled)) {
                        if (viewPager!!.currentItem < viewModel.propertyInfo!!.photoCount) {
                            photoRV?.let {
                                it.layoutManager?.scrollToPosition(viewModel.propertyInfo!!.imagePosition)
                            }
                            // Keeps the current image position instead of resetting it
                            return@run
                        }
                    }
                    viewModel.propertyInfo!!.imagePosition = 0
                    photoRV?.let { it.layoutManager?.scrollToPosition(0) }
                }
            }
            // The result returns the property, ad info, list indices and performed action under
            // the keys the launch helpers used.
            val intent = Intent()
            intent.putExtra("propertyInfo", viewModel.propertyInfo)
            AdInfoHelper.writeToIntent(intent, viewModel.adInfo)
            intent.putExtra("listing_index", propertyInfoListPosition)
            intent.putExtra("listing_section_key", listingSection)
            intent.putExtra("listing_position_key", listingPostition)
            intent.putExtra("performedOperation", actionPerformed)
            this.setResult(RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    /**
     * Order matters: the my-property flag is decided before the views are looked up and the intent
     * is read, and the views exist before initDataAndListener binds them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkForIsMyProperty()
        initiateViews()
        setToolbar()
        setErrorViewVisibility(View.GONE)
        initDataAndListener(intent)
        setStatusBarColor()
        initPropertyFeatures()
        initRecommendedProperties()
        initiateQuickWhatsAppView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the trends bundle handed over by openTrendsIndexesActivity.
        TrendsDataHolder.clearAllData()
        viewPager?.onDestroy()
    }

    /**
     * Opens the e-mail form for propertyInfo with an inquiry text built from it; nothing opens
     * while the screen has no current property.
     */
    fun onEmailClick(propertyInfo: PropertyInfo) {
        if (viewModel.propertyInfo != null) {
            SendEmailActivity.open(
                this,
                propertyInfo,
                mSearchQueryModel,
                viewModel.userManager,
                MetricSourceEnum.DETAIL.value,
                propertyInfo.getEmailInquiry(
                    this,
                    viewModel.baseStringResourceFormatter
                ),
                getSendEmailClassName() as Class<out SendEmailActivity<SendEmailViewModelBase>>,
                GADataLayerEnums.PROPERTY_DETAILS.value
            )
        }
    }

    /**
     * On favourite, the id joins the sticky favourite event and any pending un-favourite event is
     * removed. On removal, the id leaves the sticky favourite event and joins the un-favourite
     * one.
     */
    protected open fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo,
        criteria: PropertySearchQueryModel?,
        isFavorite: Boolean
    ) {
        if (isFavorite) {
            postPropertyFavoriteEvent(viewModel.propertyInfo!!.externalID)
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // The id is taken out of any pending sticky favourite event and the un-favourite
            // event is posted.
            EventBus.getDefault()
                .getStickyEvent(PropertyFavoriteEvent::class.java)?.externalId?.remove(viewModel.propertyInfo!!.externalID)
            postPropertyUnFavoriteEvent(viewModel.propertyInfo!!.externalID)
            showRemoveFavoriteSnackBar(
                viewModel.propertyInfo!!,
                viewModel.propertyInfo!!.externalID
            )
        }
    }

    /**
     * Opens the full-screen floor-plan view for result 102 at the linked pager's page and the
     * current view type, with a shared transition on the pager. isPlanList tells that view whether
     * plain floorPlans exist.
     */
    override fun onFloorPlanSliderImageClick() {
        if (viewModel.propertyInfo?.linkedFloorPlan != null) {
            val title =
                viewModel.getFloorPlanTitle(
                    this@PropertyDetailsActivity,
                    viewModel.propertyInfo?.linkedFloorPlan,
                    viewModel.propertyInfo
                )

            var isPlanList = false
            if (viewModel.propertyInfo != null && viewModel.propertyInfo?.floorPlans != null) {
                isPlanList = viewModel.propertyInfo!!.floorPlans!!.size > 0
            }
            val floorPlan = if (viewModel.propertyInfo?.linkedFloorPlan != null)
                viewModel.propertyInfo?.linkedFloorPlan
            else
                null

            startActivityForResult(
                FloorPlanFullImageActivity.newIntent(
                    this@PropertyDetailsActivity,
                    floorPlan,
                    vpLinkedFloorPlans!!.currentItem,
                    viewModel.floorPlanViewType,
                    title,
                    isPlanList,
                    false,
                    getFloorPlanFullImageClass()
                ), 102,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@PropertyDetailsActivity, vpLinkedFloorPlans!!,
                    getString(R.string.STR_FLOOR_PLAN_FULL_IMAGE_TRANSITION_NAME)
                ).toBundle()
            )
        }
    }

    /**
     * Second step of the first-run guide, pointing at the share button.
     */
    override fun onFocusPressed(nextViewTag: String) {
        if (nextViewTag == FirstRunWizardEnum.PROPERTY_DETAILS_SHARE_BUTTON_VIEW_TAG.getValue()) {
            FirstRunWizardController().showGuideView(
                null, this, ibShare,
                viewModel.shareButtonStrings, 2,
                2, null, null, null,
                300
            )
        }
    }

    /**
     * Logs the tap with its media type when the position lies inside the adapter's list, then
     * opens the gallery at that position.
     */
    override fun onItemClick(pos: Int, view: View) {
        if (mySliderPagerAdapter != null && mySliderPagerAdapter!!.mediaList.size > pos) {
            viewModel.logGallerySwipeClickEvent(
                FirebaseEventsEnums.EVENT_GALLERY_CLICK.getValue(),
                viewModel.propertyInfo,
                pos,
                mySliderPagerAdapter!!.getImageType(mySliderPagerAdapter!!.mediaList[pos] as MediaModel)
            )
        }
        openImageSliderActivity(pos, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back key on a deep-link screen also finishes here; the key is still passed on to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFromDeeplink) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows or hides the connection snackbar and, once connected, tries again to add the owner
     * actions.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        showInternetErrorSnackbar(!isConnected, Gravity.TOP, clContent)
        if (viewModel.propertyInfo != null && isConnected) {
            showPropertyActions(viewModel.propertyInfo!!, mSearchQueryModel)
        }
    }

    /**
     * The new intent replaces the stored one before it is read, because checkForIsMyProperty and
     * other code read intent directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkForIsMyProperty()
        initDataAndListener(intent)
    }

    fun onNextClick(view: View?) {
        if (null != viewPager) viewPager?.setCurrentItem(viewPager!!.currentItem + 1, true)
    }

    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        super.onObserve(event, data)
    }

    fun onPreviousButtonClick(view: View?) {
        if (null != viewPager)
            viewPager?.setCurrentItem(viewPager!!.currentItem - 1, true)
    }

    /**
     * Without a signed-in user, and unless favourites are allowed while signed out, the login flow
     * starts with code 101 and the toggle waits for its result.
     */
    protected open fun onPropertyFavoriteClicked(isFavoriteViewClicked: Boolean) {
        if (viewModel.userManager.userId == null && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            startLoginFlow(101)
            return
        }
        performPropertyFavoriteAction(isFavoriteViewClicked)
    }

    /**
     * setText triggers afterTextChanged, which marks manual input, so for a non-empty pick the
     * flag is reset to false after the text is set. The cursor then moves to the end and the strip
     * scrolls to the picked item.
     */
    override fun onQuickItemSelectedListener(message: String?, position: Int) {
        etQuickMessage?.setText(message)
        if (message != null && message.isNotEmpty()) {
            isUserManualInput = false
            etQuickMessage?.setSelection(message.length)
            quickWhatsappRecycler?.scrollToPosition(position)
        }
        viewModel.logQuickPickMessageEvent()
    }

    override fun onResume() {
        super.onResume()
        viewPager?.onResume()
    }

    /**
     * Stores the scroll view's offsets for setScrollPosition.
     */
    override fun onScroll() {
        if (nsDetail != null) {
            scrollYPosition = nsDetail!!.scrollY
            scrollXPosition = nsDetail!!.scrollX
        }
    }

    override fun onStop() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!this.isFinishing) {
                Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
            } }
        super.onStop()
    }

    /**
     * Calls the base back handling directly, skipping this class's onBackPressed, so no result
     * intent is set.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun onVideoButtonClick(view: View?) {
        openImageSliderActivity(0, true)
    }

    /**
     * Only the first virtual tour link is opened, in a custom tab.
     */
    fun onVirtualTourButtonClick(view: View?) {
        val links = viewModel.propertyInfo?.getVideos3dUrls(VideoModel.VideHostEnum.three3ViewEnums)
        if (links!!.size > 0) {
            customTabClientManager = CustomTabClientManager(this, links)
            customTabClientManager!!.openActivityCustomTabClient(
                null,
                links[0],
                true,
                false
            )
        }
    }

    /**
     * Opens the image slider, or the location map when the listing has no photos or videos.
     */
    open fun openImageSliderActivity(pos: Int, isOpenVideo: Boolean) {
        if (viewModel.propertyInfo == null)
            return
        val pCount = viewModel.propertyInfo!!.photoCount + viewModel.propertyInfo!!.videoCount
        if (pCount == 0) {
            if (viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(viewModel.propertyInfo?.propertyTypeInfo, this))
                MapBoxActivity.open(
                    this,
                    viewModel.propertyInfo?.geography,
                    getString(R.string.LOCATION),
                    false,
                    getString(R.string.STR_PROPERTY_LOCATION),
                    getString(R.string.STR_DRAG_MESSAGE)
                )
            return
        }

        // When the property reports more photos than it holds, such as a card copy with photoCount
        // 12 and only the cover, the gallery does not open. Offline it returns silently; after an
        // earlier failure it refetches and shows the loader, and otherwise it only shows the
        // loader.
        if (resources.getBoolean(R.bool.show_user_interaction_wait_loader)) {
            if ((viewModel.propertyInfo?.photoCount != viewModel.propertyInfo?.photos?.size
                        && viewModel.propertyInfo!!.photoCount > 0)
            ) {
                if (!viewModel.isConnectedToInternet())
                    return
                if (isDetailHitFailed) {
                    retryPropertyDetails()
                    isDetailHitFailed = false
                }
                showHideLoader(true)
                return
            }
        }

        val intent = Intent(
            this,
            getImageSliderClass()
        )
        intent.putExtra("property_info", viewModel.propertyInfo)
        intent.putExtra("AdapterPosition", pos)
        intent.putExtra("play_video", isOpenVideo)
        // Owner opens load the owner image set and hide the lead buttons in the gallery.
        val isLoadTobleroneImages =( isOpenedFromMyProperty() || viewModel.isFromMyPropertyDeeplink(getIntent().data))
        val isShowLeadButtons = !isLoadTobleroneImages
        intent.putExtra("is-show-lead-buttons", isShowLeadButtons)
        intent.putExtra("is-load-toblerone-images", isLoadTobleroneImages)
        intent.putExtra(
            "property-search-query-model",
            mSearchQueryModel
        )
        if (viewModel.propertyInfo?.photos != null) {
            intent.putParcelableArrayListExtra("images", viewModel.propertyInfo!!.photos as java.util.ArrayList<Image>)
        }
        val otherVideos =
            viewModel.propertyInfo?.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val virtualVideos = viewModel.propertyInfo?.panoramas
        intent.putParcelableArrayListExtra("videos", otherVideos)
        intent.putParcelableArrayListExtra(
            "virtual_tours",
            virtualVideos
        )
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Opens nearby places when the property has coordinates; otherwise shows a location-not-found
     * snackbar.
     */
    fun openNearby() {
        if (null != viewModel.propertyInfo) {
            if (viewModel.propertyInfo?.geography != null) {
                NearbyLocationActivity.open(
                    this,
                    viewModel.propertyInfo,
                    getNearbyLocationClass()
                )
            } else {
                AppAlerts.showSnackBarWithoutAction(
                    clContent,
                    this, getString(R.string.SRT_LOCATION_NOT_FOUND),
                    R.color.red,
                    Gravity.TOP
                )
            }
        }
    }

    /**
     * Opens the map only when there are coordinates; otherwise nothing happens and no event is
     * logged.
     */
    fun openPropertyLocationActivity() {
        if (null != viewModel.propertyInfo) {
            if (viewModel.propertyInfo?.geography != null) {
                MapBoxActivity.open(
                    this, viewModel.propertyInfo?.geography, getString(R.string.STR_PROPERTY_LOCATION),
                    false, getString(R.string.STR_PROPERTY_LOCATION), ""
                )
                logLocationViewEvent(viewModel.propertyInfo!!)
            }
        }
    }

    /**
     * Opens the report form with empty strings for its last two arguments.
     */
    open fun openReportActivity(view: View?) {
        if (null != viewModel.propertyInfo) {
            SendReportAdActivity.openSendReportActivity(
                this,
                viewModel.propertyInfo,
                getSendReportAdActivity(), "", ""
            )
        }
    }

    /**
     * Opens the gallery full screen on the videos, at the main pager's current index, sliding up
     * from the bottom.
     */
    open fun openVideoView(fromSlider: Boolean) {
        val intent = Intent(
            this,
            getImageSliderClass()
        )
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra(
            "property-search-query-model",
            mSearchQueryModel
        )
        intent.putExtra("AdapterPosition", viewPager?.getCurrentItem())
        intent.putExtra("open_full_screen", true)
        intent.putExtra("is_video", true)
        intent.putParcelableArrayListExtra(
            "videos",
            viewModel.propertyInfo?.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        )
        startActivityForResult(intent, REQUEST_CODE)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change)
    }

    /**
     * Opens the gallery full screen on the 360 tours, at the main pager's current index, sliding
     * up from the bottom.
     */
    open fun openVirtualView(fromSlider: Boolean, type: Int) {
        val intent = Intent(
            this,
            getImageSliderClass()
        )
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra(
            "property-search-query-model",
            mSearchQueryModel
        )
        intent.putExtra("is_virtual_360", true)
        intent.putExtra("AdapterPosition", viewPager?.getCurrentItem())
        intent.putExtra("open_full_screen", true)
        intent.putParcelableArrayListExtra(
            "virtual_tours",
            viewModel.propertyInfo?.panoramas
        )
        startActivityForResult(intent, REQUEST_CODE)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change)
    }

    protected fun setClContent(clContentParent: ViewGroup?) {
        clContent = clContentParent
    }

    protected fun setFlPropertyFeature(flPropertyFeature: FrameLayout?) {
        this.flPropertyFeature = flPropertyFeature
    }

    fun setCustomTabClientManager(customTabClientManager: CustomTabClientManager?) {
        this.customTabClientManager = customTabClientManager
    }

    protected fun setMSearchQueryModel(FSearchPropertyQueryModel: PropertySearchQueryModel?) {
        mSearchQueryModel = FSearchPropertyQueryModel
    }

    protected fun setIbShare(ibShare: ImageButton?) {
        this.ibShare = ibShare
    }

    protected fun setIvFavorite(ivFavorite: ImageButton?) {
        this.ivFavorite = ivFavorite
    }

    fun setAreaUnit(areaUnit: AreaUnitInfo?) {
        this.areaUnit = areaUnit
    }

    protected fun setFlBlankView(flBlankView: FrameLayout?) {
        this.flBlankView = flBlankView
    }

    protected fun setMPreviousScreen(mPreviousScreen: String?) {
        this.mPreviousScreen = mPreviousScreen
    }

    protected fun setClContactPerson(clContactPerson: RelativeLayout?) {
        this.clContactPerson = clContactPerson
    }

    protected fun setLeadButtonsView(leadButtonsView: LeadsButtonViewMain?) {
        this.leadButtonsView = leadButtonsView
    }

    /**
     * Inactive or missing properties hide the lead buttons. Otherwise the view gets the listener,
     * formatter and property, and button visibility follows the enable_whatsapp_lead remote flag.
     */
    protected open fun setLeadsButtonBinding(propertyInfo: PropertyInfo?) {
        val shouldDisplayLeadsButton = (propertyInfo?.isActiveProperty ?: false)

        if (!shouldDisplayLeadsButton) {
            leadButtonsView?.visibility = View.GONE
            return
        }
        leadButtonsView?.visibility = View.VISIBLE
        leadButtonsView?.setLeadsViewListener(leadsClickListener)
        leadButtonsView?.setStringResourceFormatter(viewModel.baseStringResourceFormatter)
        leadButtonsView?.setPropertyInfo(propertyInfo)
        leadButtonsView?.updateButtonVisibility(viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"))
    }

    fun setDetailToDetailTransition(isDetailToDetailTransition: Boolean) {
        this.isDetailToDetailTransition = isDetailToDetailTransition
    }

    fun setFromDeeplink(isFromDeeplink: Boolean) {
        this.isFromDeeplink = isFromDeeplink
    }

    /**
     * With no property yet and a non-empty id, a placeholder PropertyInfo holding only the
     * external id is made current and the blank view is shown, marking a by-id search. Otherwise
     * the flag is cleared and the existing property is kept.
     */
    fun setPropertyExternalId(pID: String?) {
        if (viewModel.propertyInfo == null && !TextUtils.isEmpty(pID)) {
            isSearchingPropertyByid = true
            viewModel.propertyInfo = PropertyInfo()
            viewModel.propertyInfo?.externalID = pID
            showBlankView(true)
        } else {
            isSearchingPropertyByid = false
        }
    }

    /**
     * Uses the agent on the property when there is one. Otherwise the info block is refreshed for
     * contact-named listings outside my-property mode, and the agent is fetched by ownerID:
     * success loads the photo, and a missing connection runs the no-connection handling.
     */
    fun setAgentDetails() {
        agentPhoto = findViewById(R.id.iv_agent_photo)
        if (agentPhoto != null && viewModel.propertyInfo != null) {
            val agent = if (viewModel.propertyInfo != null) viewModel.propertyInfo!!.agent else null
            if (agent != null) {
                setAgentPhoto(agent, agentPhoto)
            } else { // agent is null
                if (viewModel.propertyInfo != null && viewModel.propertyInfo!!.contactName != null && !viewModel.isMyProperty) {
                    setAgentInfoViews(agent)
                }
                // The agent is fetched by owner ID; on success the photo is set from the returned
                // agent, and a missing connection triggers the no-connection handling.
                if (viewModel.propertyInfo != null && viewModel.propertyInfo!!.ownerID != null) {
                    viewModel.processAgentDetailsServerRequest(if (viewModel.propertyInfo != null) viewModel.propertyInfo!!.ownerID else null)?.observe(this, {
                        when (it) {
                            is ApiSuccess -> setAgentPhoto(it.data as Agent, agentPhoto)
                            is ApiError -> if (it.error === ErrorResponseEnum.NO_INTERNET_CONNECTION) observeNoInternetConnectionResponse()
                            else -> {
                            }
                        }

                    })
                }
            }
        }
    }

    /**
     * The bottom name is shown when the name flag, a non-empty contact text and live mode all
     * hold, or when the agent has no usable image. Example: an agent with an image but
     * isAgentImage false shows the name even with the flag off.
     */
    protected open fun setAgentInfoViews(agent: Agent?) {
        val propertyInfo = viewModel.propertyInfo
        llAgentDetail?.visibility = if (agent == null || agent.userImage == null || !agent.isAgentImage) View.GONE else View.VISIBLE
        agentPhoto?.visibility = if (agent?.userImage == null || !StringUtils.isNotEmpty(agent.userImage)) View.GONE else View.VISIBLE
        tvAgencyBottomName?.visibility = if (resources.getBoolean(R.bool.is_show_agent_name) && StringUtils.isNotEmpty(viewModel.getContactNameText(propertyInfo?.contactName, propertyInfo?.agency)) && !viewModel.isMyProperty
                || agent == null || agent.userImage == null || !agent.isAgentImage) View.VISIBLE else View.GONE
    }

    /**
     * The address text comes from the view model; the view is hidden only when location is null.
     */
    protected open fun setAddressOnView(propertyInfo: PropertyInfo) {
        if (tvAddress != null) tvAddress!!.text = viewModel.getAddressText(propertyInfo, this)
        tvAddress?.visibility = if (propertyInfo.location == null) View.GONE else View.VISIBLE
    }

    /**
     * This method is to set area value and measurement unit.
     */
    protected fun setAreaValueAndUnit(textView: TextView?, selectedUnit: AreaUnitInfo?, propertyInfo: PropertyInfo?) {
        // The target unit is the repository's default, or the property-management unit for owner
        // listings, and without one the method returns early. A result that is empty or '0' clears
        // the text. A result of '0.0' still writes '0.0' plus the unit but hides the view.
        if (propertyInfo == null) {
            return
        }
        val areaRepository = viewModel.areaRepository
        var defaultTargetAreaUnit = areaRepository.stratDefaultAreaUnit
        if (viewModel.isMyProperty) {
            defaultTargetAreaUnit = viewModel.propertyManagementAreaUnit
        }
        if (defaultTargetAreaUnit == null) {
            return
        }
        val result = ConversionUtils.getConvertedArea(defaultTargetAreaUnit,
                selectedUnit ?: viewModel.areaRepository.getDefaultSelectedAreaUnit(),
                propertyInfo.area, viewModel.getDecimalPlacesInArea())
        textView?.text = if (result == null || result.isEmpty() || result == "0") "" else StringUtils.getDelimeterString(result) + " " + when (selectedUnit) {
            null -> areaRepository.areaUnit
            else -> areaRepository.getAreaUnit(selectedUnit)
        }
        // a null result leaves the view visible
        textView?.visibility = if (result != null && (result.isEmpty() || result == "0" || result == "0.0")) View.GONE else View.VISIBLE
    }

    /**
     * Sets the favourite flag and icon before the request returns. A failure reverts both and, on
     * a request failure, also shows a snackbar. A success whose data is not true keeps the new
     * state without running onFavoriteActionSuccess.
     */
    protected open fun performPropertyFavoriteAction(isAddToFavorite: Boolean) {
        if (viewModel.propertyInfo != null) {
            viewModel.propertyInfo!!.isFavourite = isAddToFavorite
            viewModel.toggleFavorite(viewModel.propertyInfo!!.externalID, isAddToFavorite).observe(this) {
                when (it) {
                    is ApiSuccess<*> -> if (it.data == true) {
                        onFavoriteActionSuccess(viewModel.propertyInfo!!, mSearchQueryModel, isAddToFavorite)
                    }
                    is ApiError -> {
                        if (it.error === ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                            observeNoInternetConnectionResponse()
                        } else if (it.error === ErrorResponseEnum.API_REQUEST_FAILURE) {
                            AppAlerts.showSnackBarWithoutAction(clContent, this, getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails), R.color.red, Gravity.TOP)
                        }
                        //handling is failed cases UI
                        viewModel.propertyInfo!!.isFavourite = !isAddToFavorite
                        ivFavorite?.setColorFilter(null)
                        if (viewModel.showGroupedIcons()) {
                            ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_fav_group else R.drawable.ic_unfav_group)
                        } else {
                            ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
                        }
                    }
                    else -> {
                    }
                }
            }
            ivFavorite?.setColorFilter(null)
            if (viewModel.showGroupedIcons()) {
                ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_fav_group else R.drawable.ic_unfav_group)
            } else {
                ivFavorite?.setImageResource(if (viewModel.propertyInfo!!.isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
            }
        }
    }

    protected fun setActionPerformed(actionPerformed: String) {
        this.actionPerformed = actionPerformed
    }

    /**
     * Binds every text section from propertyInfo. The AdInfo is derived once, from the intent or
     * parsed from the property. Most views follow presence or zero checks on the fields; the
     * strips are refreshed 100 ms later, and the guides adapter is rebuilt on every call.
     */
    protected open fun setPropertyInfoOnViews(propertyInfo: PropertyInfo?) {
        if (viewModel.adInfo == null) {
            val adInfo: AdInfo? = intent.getParcelableExtra<AdInfo?>("AdInfo")
            viewModel.adInfo =
                adInfo ?: PropertyInfoParser.parsePropertyInfoToUIModel(propertyInfo, this, viewModel.isMyProperty)
        }

        if (propertyInfo == null) return

        if (tvPropertyNotAvailable != null) {
            // The not-available label is shown only when active is set and the property is not
            // active; an unknown active state hides it.
            val isGone_unPublished =
                if (viewModel.propertyInfo?.active != null) {
                    if (viewModel.propertyInfo != null && viewModel.propertyInfo?.isActiveProperty() == true) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                }
            tvPropertyNotAvailable?.setVisibility(isGone_unPublished)
        }

        // The arrows appear only when there is more than one photo or video in total.
        ibPrevious?.visibility = if (propertyInfo.photoCount + propertyInfo.videoCount > 1) View.VISIBLE else View.GONE
        ibNext?.visibility = if (propertyInfo.photoCount + propertyInfo.videoCount > 1) View.VISIBLE else View.GONE

        tvPropertyDetailImageCount?.text = StringUtils.formatNumberInLocale(propertyInfo.photoCount)
        tvPropertyDetailImageCount?.visibility = if (propertyInfo.photoCount > 0) View.VISIBLE else View.GONE

        tvPropertyDetailVideoCount?.text = StringUtils.formatNumberInLocale(propertyInfo.videoCount)
        tvPropertyDetailVideoCount?.visibility = if (propertyInfo.videoCount > 0) View.VISIBLE else View.GONE

        ivPropertyDetailTruCheck?.setBackgroundResource(if (propertyInfo.isVerified) R.drawable.white_round_selector_detail else R.drawable.black_round_selector_trucheck_detail)
        ivPropertyDetailTruCheck?.setImageResource(if (propertyInfo.isVerified) R.drawable.ic_trucheck_listing else R.drawable.ic_checked_listing)
        ivPropertyDetailTruCheck?.visibility = if (propertyInfo.isVerified || propertyInfo.propertyVerification?.isEligible == true) View.VISIBLE else View.GONE

        if (viewModel.showGroupedIcons()) {
            ivFavorite?.setImageResource(if (propertyInfo.isFavourite) R.drawable.ic_fav_group else R.drawable.ic_unfav_group)
        } else {
            ivFavorite?.setImageResource(if (propertyInfo.isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
        }

        tvPropertyType?.text = if (propertyInfo.propertyTypeInfo != null) propertyInfo.propertyTypeInfo?.getTitle(Configuration.getLanguageEnum(
                viewModel.preferenceHandler
            )) else " "
        tvPurpose?.text = if (propertyInfo.purpose != null) PurposeEnum.getTitleFromRefernce(propertyInfo.purpose, this) else " "

        setPriceText(propertyInfo)

        setRentalFrequency(propertyInfo)

        // Zero or negative rooms with the studio rule show the studio label; otherwise the count
        // is followed by the plural form, for example 2 with the beds plural.
        tvBeds?.text = if (propertyInfo.rooms <= 0 && viewModel.showStudioLogic(propertyInfo)) getString(
            com.talrinia.browselisting.R.string.STR_STUDIO
        ) else StringUtils.formatNumberInLocale(
            propertyInfo.rooms
        ) + " " + resources.getQuantityString(com.talrinia.browselisting.R.plurals.numberOfBeds, propertyInfo.rooms, propertyInfo.rooms)
        tvBeds?.visibility = if (propertyInfo.rooms == 0 && propertyInfo.showStudioLogic()
            || propertyInfo.rooms != 0
        ) View.VISIBLE else View.GONE

        tvBaths?.text = StringUtils.formatNumberInLocale(propertyInfo.baths) + " " + resources.getQuantityString(com.talrinia.browselisting.R.plurals.numberOfBaths, propertyInfo.baths, propertyInfo.baths)
        tvBaths?.visibility = if (propertyInfo.baths != 0) View.VISIBLE else View.GONE


        initAreaUnitInfo()


        llAddress?.visibility = if (propertyInfo.location != null) View.VISIBLE else View.GONE
        // load property address

        setAddressOnView(propertyInfo)

        btnViewFloorPlans?.visibility = if (propertyInfo.hasFloorPlans()) View.VISIBLE else View.GONE

        btnViewVideos?.visibility = if (propertyInfo.videos != null && propertyInfo.videoCount > 0) View.VISIBLE else View.GONE
        btnViewVirtual?.visibility = if (propertyInfo.panoramas != null && propertyInfo.panoramaCount > 0) View.VISIBLE else View.GONE

        tvTitle?.text = if (propertyInfo.title != null) propertyInfo.title else ""

        tvDescription?.gravity = if (propertyInfo.description != null) Gravity.START else Gravity.CENTER

        llPropertyType?.visibility = if (propertyInfo.category != null) View.VISIBLE else View.GONE
        tvTypeValue?.text = if (propertyInfo.propertyTypeInfo != null) propertyInfo.propertyTypeInfo?.getTitle(Configuration.getLanguageEnum(
                viewModel.preferenceHandler
            )) else ""
        tvTypeValue?.visibility = if (propertyInfo.propertyTypeInfo != null) View.VISIBLE else View.GONE

        llPropertyReference?.visibility = viewModel.getReferenceValueVisibility()
        tvReferenceNoValue?.text = viewModel.getReferenceValueText(this)
        tvReferenceNoValue?.visibility = viewModel.getReferenceValueVisibility()

        // Three columns with the live button and two without; radio text uses the larger size in
        // right-to-left languages.
        rgPlanDimension?.weightSum = (if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live"))
            3 else 2).toFloat()
        if (rb3dLive != null) {
            val textSize = if (Configuration.isRTL(viewModel.preferenceHandler)) resources.getDimension(R.dimen._13ssp) else resources.getDimension(R.dimen._11ssp)
            rb3dLive?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        rb3dLive?.isChecked = viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live")
        rb3dLive?.visibility = if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live"))
            View.VISIBLE else View.GONE
        if (rb3d != null) {
            val textSize = if (Configuration.isRTL(viewModel.preferenceHandler)) resources.getDimension(R.dimen._13ssp) else resources.getDimension(R.dimen._11ssp)
            rb3d?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        rb3d?.isChecked = viewModel.getDefaultCheckedStateRb3d()

        if (rb2d != null) {
            val textSize = if (Configuration.isRTL(viewModel.preferenceHandler)) resources.getDimension(R.dimen._13ssp) else resources.getDimension(R.dimen._11ssp)
            rb2d?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        // A copy without full detail and without amenities shows the section; full detail with no
        // amenities hides it; full detail with amenities shows it; a copy without full detail but
        // with amenities hides it.
        rlFeaturedAmenities?.visibility =
            if (!propertyInfo.isDetailAvailable && propertyInfo.amenities.size == 0 || propertyInfo.isDetailAvailable && propertyInfo.amenities.size > 0) View.VISIBLE else View.GONE
        tvFeatureTitle?.visibility = if (propertyInfo.amenities != null && propertyInfo.amenities.size > 0) View.VISIBLE else View.GONE

        // By operator precedence, the contact block shows when the name flag, the contact text and
        // live mode all hold, or whenever is_show_agent_detail_my_property is set.
        if (resources.getBoolean(R.bool.is_show_agent_name)
            && StringUtils.isNotEmpty(viewModel.getContactNameText(propertyInfo.contactName, propertyInfo.agency))
            && !viewModel.isMyProperty
            || resources.getBoolean(R.bool.is_show_agent_detail_my_property)
        ) {
            clContactPerson?.visibility = View.VISIBLE
        } else {
            clContactPerson?.visibility = View.GONE
        }
        setContactName(propertyInfo)
        setAgencyLogo(propertyInfo)

        tvAgentName?.text = propertyInfo.agency?.name
        if (propertyInfo.agency != null && StringUtils.isNotEmpty(propertyInfo.agency?.name)) {
            tvAgentName?.visibility = View.VISIBLE
        } else {
            tvAgentName?.visibility = View.GONE
        }

        tvDedNumber?.text = propertyInfo.getDEDLicenseText(this)
        tvDedNumber?.visibility =
            if (StringUtils.isNotEmpty(propertyInfo.getDEDLicenseText(this))) View.VISIBLE else View.GONE

        tvReraNumber?.text = propertyInfo.getReraLicenseText(this)
        tvReraNumber?.visibility =
            if (StringUtils.isNotEmpty(propertyInfo.getReraLicenseText(this))) View.VISIBLE else View.GONE

        tvPermitNumber?.text = propertyInfo.getPermitNoText(this)
        tvPermitNumber?.visibility =
            if (StringUtils.isNotEmptyOrNULL(propertyInfo.getPermitNoText(this))) View.VISIBLE else View.GONE

        tvReferenceNumber?.text = propertyInfo.getReferenceNumberText(this)
        tvReferenceNumber?.visibility =
            if (StringUtils.isNotEmpty(propertyInfo.getReferenceNumberText(this))) View.VISIBLE else View.GONE

        if (tvAgencyBottomName != null) {
            tvAgencyBottomName?.text = viewModel.getContactNameText(propertyInfo.contactName, propertyInfo.agency)

            val greyColor = resources.getColor(R.color.text_color_3)
            StringUtils.setSpannableString(
                tvAgencyBottomName,
                viewModel.getContactNameText(propertyInfo.contactName, propertyInfo.agency),
                propertyInfo.contactName,
                greyColor,
                true,
                null,
                0f,
                false,
                null,
                null,
                0,
                0
            )
            val agent = propertyInfo.agent
            tvAgencyBottomName?.visibility =
                if (resources.getBoolean(R.bool.is_show_agent_name) && StringUtils.isNotEmpty(
                        viewModel.getContactNameText(propertyInfo.contactName, propertyInfo.agency)
                    ) && (agent == null || agent.userImage == null || !agent.isAgentImage)
                ) View.VISIBLE else View.GONE
        }

        // Status text, colour and background come from the status helper, using the status,
        // visibility and review fields; the label is always made visible.
        if (tv_status != null) {
            tv_status?.background = viewModel?.getPropertyStatusBaseHelper()?.getPropertyStatusBackground(
                this,
                propertyInfo.status,
                propertyInfo.propertyVisibility,
                propertyInfo.reviewListing,
                propertyInfo.reviewStatus
            )
            tv_status?.text = viewModel?.getPropertyStatusBaseHelper()?.getPropertyStatusStr(
                this,
                propertyInfo.status,
                propertyInfo.propertyVisibility,
                propertyInfo.reviewListing,
                propertyInfo.reviewStatus
            )?.uppercase(Locale.getDefault())
            tv_status?.isVisible = true
            viewModel?.getPropertyStatusBaseHelper()?.getPropertyStatusColor(
                this,
                propertyInfo.status,
                propertyInfo.propertyVisibility,
                propertyInfo.reviewListing,
                propertyInfo.reviewStatus
            )?.let { tv_status?.setTextColor(it) }
        }

        vMapsSection?.visibility = if (viewModel.isMyProperty) View.GONE else View.VISIBLE

        // Row striping waits 100 ms, after the row visibility above has been applied.
        binding?.root?.postDelayed({ setPropertyInfoOnViewsDelayed(this, propertyInfo) }, 100)

        areaAndBuildingGuidesAdapter = AreaAndBuildingGuidesAdapter(list, object : AreaAndBuildingGuidesAdapter.OnGuidesClickListener {
                override fun onClick(title: String, url: String) {
                    openGuidesWebView(title, url)
                }
            })

        rvAreaAndBuildingGuides?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = areaAndBuildingGuidesAdapter
        }
    }

    protected fun setRemarketingPage(isGoogleRemarketing: Boolean) {
        this.isRemarketingPage = isGoogleRemarketing
    }

    /**
     * Shown only for a rent listing with a price other than 0.
     */
    open fun setRentalFrequency(propertyInfo: PropertyInfo) {
        tvRentalFrequency?.text = propertyInfo.getRentFrequencyString(this)
        tvRentalFrequency?.visibility = if (propertyInfo.price != null && propertyInfo.price!! != 0.0 && propertyInfo.purpose != null && propertyInfo.purpose == PurposeEnum.to_rent.slug) View.VISIBLE else View.GONE
    }

    fun setShowInternetFeedBackMessage(showInternetFeedBackMessage: Boolean?) {
        this.showInternetFeedBackMessage = showInternetFeedBackMessage
    }

    /*****Binding view End********* */

    override fun setScrollPosition() {
        // Restores the offsets saved by onScroll.
        nsDetail?.smoothScrollTo(scrollXPosition, scrollYPosition)
    }

    /**
     * Applied only when the view model allows a dynamic status bar colour.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        if (viewModel.isStatusBarColorDynamic()) window.statusBarColor = color
    }

    fun setStrTextBody(strTextBody: String?) {
        this.strTextBody = strTextBody
    }

    fun setStrTraceID(strTraceID: String?) {
        this.strTraceID = strTraceID
    }

    fun setTvAddress(tvAddress: TextView?) {
        this.tvAddress = tvAddress
    }

    fun setUserManualInput(userManualInput: Boolean) {
        isUserManualInput = userManualInput
    }

    /**
     * Binds the current property, if there is one, and then the area text in the unit chosen by
     * initAreaUnitInfo.
     */
    fun setViewBinding() {
        viewModel.propertyInfo?.let {
            setPropertyInfoOnViews(it)

            initAreaUnitInfo()
            setAreaValueAndUnit(tvArea, areaUnit, viewModel.propertyInfo)
        }
    }

    fun setViewPager(viewPager: VideoWebViewPager?) {
        this.viewPager = viewPager
    }

    /**
     * trimIndent removes the common five-space indent and the blank first and last lines, so text
     * T and URL U become T, an empty line, then U.
     */
    open fun shareProperty(view: View) {
        val shareText = viewModel.getSharePropertyText(applicationContext)
        val shareUrl = viewModel.getSharePropertyUrl(applicationContext)
        val title = getString(R.string.STR_SHARE_MSG_2)
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "\n     $shareText\n     \n     $shareUrl\n     ".trimIndent())
            putExtra(Intent.EXTRA_SUBJECT, title)
            type = "text/plain"
        }


        startActivity(Intent.createChooser(sendIntent, title))
    }

    /**
     * Opens the agent's reviews page using the URL part that the view model derives from the
     * agent.
     */
    fun showAgentReviews(view: View) {

        if (viewModel.propertyInfo != null && viewModel.propertyInfo?.agent != null) {
            val agentSlug = viewModel.getAgentUrlPart(
                viewModel.propertyInfo?.agent
            )

            val urlPath = String.format(
                getString(R.string.property_detail_view_agent_review),
                ApiUtilsBase.getApi7BaseUrl(), agentSlug
            )
            val title = getString(R.string.lbl_txt_reviews).uppercase(locale = Locale.getDefault())

            with(this) {
                AgentReviewsActivity.open(this, title, urlPath)
            }

        }
    }

    //Call Action
    open fun showContactDetail(v: Any?) {
        if (resources.getBoolean(R.bool.is_show_phone_lead_from_detail_desc)) {
            if (v == null) return
            val validatedPhoneNo = Utils.formatPhoneNumber(v as String, Configuration.DEFAULT_COUNTRY_CODE, PhoneNumberUtil.PhoneNumberFormat.E164)

            val jobTitleName = resources.getString(R.string.STR_CALL_OPTIONS)
            val dialogTitleModel = CommunicationHelper.getDialogTitleModel(
                jobTitleName,
                viewModel.propertyInfo,
                viewModel.baseStringResourceFormatter
            )

            // The phone number follows a left-to-right embedding character so it shows correctly in Arabic.
            val model = CommunicationModel(
                validatedPhoneNo ?: v,
                resources.getString(R.string.SRT_TELEPHONE) + " : \u202A" + (validatedPhoneNo ?: v),
                2,
            )
            communicationManager?.processCall(
                this,
                arrayListOf(model),
                dialogTitleModel,
                viewModel.getActionDialog(),
                resources.getBoolean(R.bool.is_show_single_lead_number_in_dialog),
                PropertyDetailsActivityContactDetailCallListener()
            )

        } else {
            if (viewModel.propertyInfo != null) {
                leadButtonsView!!.initiateCallAction(viewModel.propertyInfo)
            }
        }
    }

    /**
     * Shows or hides the slider loader, running the Lottie animation only when the consistent
     * loader is enabled.
     */
    fun showHideLoader(isShow: Boolean) {
        findViewById<View>(R.id.image_slider_loader)?.let { rootBaseLoaderLayout ->
            val loaderObj = rootBaseLoaderLayout.findViewById<View>(R.id.baseProgressbar)
            if (isShow) {
                rootBaseLoaderLayout.visibility = View.VISIBLE
                if (loaderObj is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loaderObj.playAnimation()
                }
            } else {
                rootBaseLoaderLayout.visibility = View.GONE
                if (loaderObj is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loaderObj.cancelAnimation()
                }
            }

        }
    }

    /**
     * The mk loader and the progress indicator change together.
     */
    fun showMkLoader(isShow: Boolean) {
        findViewById<View>(R.id.mkLoaderPropertyDetail)?.let {
            if (isShow) {
                it.visibility = View.VISIBLE
                showProgress()
            } else {
                it.visibility = View.GONE
                hideProgress()
            }
        }

    }

    /**
     * Builds the owner overflow menu; isLoadDefaultMenu returning true selects menu_dots_edited.
     * Upload is always hidden. With propertyVisibility 1, share and hide are shown and publish is
     * hidden; any other value gives the reverse. Edit, publish and hide check the connection
     * first.
     */
    fun showMyPropertyActionMenu(view: View) {
        var menuResId = R.menu.menu_dots_default
        if (viewModel.propertyInfo != null) if (viewModel.propertyInfo!!
                .isLoadDefaultMenu(viewModel.getPropertyStatusBaseHelper())
        ) {
            menuResId = R.menu.menu_dots_edited
        }
        val isDeleteEnable: Boolean =
            viewModel.propertyInfo!!.isDeleteEnable(
                viewModel.getPropertyStatusBaseHelper(),
                this
            )
        val listener: PropertyActionsListener = object : PropertyActionsListener {
            override fun onDeleteItemClick() {
                DialogBottomMessage(
                    this@PropertyDetailsActivity,
                    false,
                    null,
                    resources.getString(R.string.STR_DELETE_PROPERTY),
                    resources.getString(R.string.bottom_sheet_btn_confirm),
                    DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
                ) { _ ->
                    viewModel.deleteProduct(viewModel.propertyInfo!!.externalID)
                        ?.observe(this@PropertyDetailsActivity, PropertyDetailsDeleteResultCallback(this@PropertyDetailsActivity))
                }.show()
            }

            override fun onEditItemClick() {
                if (!networkUtils!!.isConnectedToInternet())
                    onNetworkConnectionChanged(false)
                else {
                    viewModel.onPropertyEditClick(this@PropertyDetailsActivity, this@PropertyDetailsActivity)
                }
            }

            override fun onUploadItemClick() {
            }

            override fun showPropertyStats() {
            }

            override fun onShareItemClick() {
                onMyPropertyShareClick()
            }

            override fun onPublishItemClick() {
                if (!viewModel.isConnectedToInternet())
                    onNetworkConnectionChanged(false)
                else {
                    viewModel.onPropertyShowHideClick(
                        this@PropertyDetailsActivity,
                        this@PropertyDetailsActivity,
                        PropertyDetailsPublishItemCallback(this@PropertyDetailsActivity)
                    )
                }
            }

            override fun onHideItemClick() {
                if (!viewModel.isConnectedToInternet())
                    onNetworkConnectionChanged(false)
                else {
                    viewModel.onPropertyShowHideClick(
                        this@PropertyDetailsActivity,
                        this@PropertyDetailsActivity,
                        PropertyDetailsHideItemCallback(this@PropertyDetailsActivity)
                    )
                }
            }

            override fun onActivateItemClick() {
                TODO("Not yet implemented")
            }

            override fun onDeActivateItemClick() {
                TODO("Not yet implemented")
            }
        }
        PopupWindow(this, menuResId, view, isDeleteEnable, listener).apply {
            this.hideShowItem(resources.getString(R.string.property_action_upload), false)


            val propertyHide = resources.getString(R.string.property_action_hide)
            val propertyPublish = resources.getString(R.string.property_action_publish)
            val propertyShare = resources.getString(R.string.property_action_share)
            if (viewModel.propertyInfo?.propertyVisibility == 1) {

                this.hideShowItem(propertyShare, true)
                this.hideShowItem(
                    propertyHide,
                    true
                )
                this.hideShowItem(
                    propertyPublish,
                    false
                )

            } else {

                this.hideShowItem(propertyShare, false)
                this.hideShowItem(
                    propertyHide,
                    false
                )
                this.hideShowItem(
                    propertyPublish,
                    true
                )
            }
        }
    }

    /**
     * Shows the delete or deactivate snackBar.
     *
     * @param message label of delete or deactivate operation
     */
    fun showSnackBarDeleteOrDeactivateProperty(message: String?) {

        // Bottom style with an OK action when the view model asks for consistent bottom snackbars;
        // otherwise a top snackbar without an action.
        if (viewModel.showConstientBottomSnackBar())
            AppAlerts.showSnackBar(
                clContent,
                this,
                message,
                R.color.red,
                Gravity.BOTTOM,
                getString(R.string.STR_OK),
                R.color.white,
                null,
                null
            )
        else
            AppAlerts.showSnackBarWithoutAction(
                clContent,
                this,
                message,
                R.color.red,
                Gravity.TOP
            )

    }

    /**
     * messageColor applies only to the top-style snack, and 0 selects text_color_3.
     */
    fun showMessageInSnackBar(message: String?, messageColor: Int) {
        if (viewModel.showConstientBottomSnackBar())
            AppAlerts.showSnackBar(
                clContent,
                this,
                message,
                R.color.text_color_3,
                Gravity.BOTTOM,
                getString(R.string.dismiss),
                R.color.text_color_24,
                null,
                null
            )
        else
            AppAlerts.showSnack(clContent, this, message, getString(R.string.dismiss), if (messageColor == 0) R.color.text_color_3 else messageColor, R.color.bg_color_4)
    }

    fun updatePropertyAction(action: String) {
        this.actionPerformed = action
    }

    /**
     * Empty hook run by taps on the agency block.
     */
    protected open fun onAgencyDetailClicked() {

    }

    /**
     * Empty hook run by taps in the guides list.
     */
    open fun openGuidesWebView(propertyId: String?, title: String?) {

    }

    /**
     * Empty hook run after a successful favourite.
     */
    open fun showFavoriteSnackBar() {

    }

    /**
     * Empty hook run after a successful removal from favourites.
     */
    open fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo, propertyId: String) {

    }

    /**
     * Empty hook run after a quick message is sent.
     */
    open fun onQuickWhatsAppClickEvent(
        propertyInfo: PropertyInfo,
        ownerDetailInfo: PropertySearchQueryModel?,
        pageName: PageNamesEnum?
    ) {

    }

    /**
     * Class getters let subclasses substitute their own screens for each launch.
     */
    protected open fun getSendEmailClassName(): Class<out SendEmailActivity<*>> {
        return SendEmailActivity::class.java
    }

    protected open fun getImageSliderClass(): Class<out ImageSliderActivity<*>> {
        return ImageSliderActivity::class.java
    }

    open fun getImageGalleryClass(): Class<out BaseActivity<*, *>> {
        return GalleryImagesActivity::class.java
    }

    protected open fun getFloorPlanFullImageClass(): Class<out FloorPlanFullImageActivity> {
        return FloorPlanFullImageActivity::class.java
    }

    protected open fun getTrendsIndexesClass(): Class<out TrendsIndexActivityNew<*>> {
        return TrendsIndexActivityNew::class.java
    }

    protected fun getSendReportAdActivity(): Class<SendReportAdActivity> {
        return SendReportAdActivity::class.java
    }

    /**
     * Empty hook run when a deep-link screen closes by back.
     */
    protected open fun goToHomeScreen() {

    }

    protected open fun getFilterSearchClass(): Class<out FilterSearchActivity<*>> {
        return FilterSearchActivity::class.java
    }

    protected open fun getNearbyLocationClass(): Class<out NearbyLocationActivity<*>> {
        return NearbyLocationActivity::class.java
    }

    protected open fun getMortgageClass(): Class<MortgageActivity<*>> {
        return MortgageActivity::class.java
    }

    /**
     * Returns the base view-model class under the VM type; the cast is unchecked.
     */
    override fun getViewModel(): Class<VM> {
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    /**
     * Applies bg_stats_bar when the view model allows a dynamic status bar colour.
     */
    fun setStatusBarColor() {
        if (viewModel.isStatusBarColorDynamic()) {
            setStatusBarColor(resources.getColor(R.color.bg_stats_bar))
        }
    }

    /**
     * Every event first hides the slider loader. Only tag 6 changes the header progress and the
     * share and favourite buttons; the other failure tags show snackbars with the event value or a
     * generic failure text.
     */
    override fun onObserve(event: ViewModelEventsEnum, tag: Int, value: Any?) {
        super.onObserve(event, tag, value)
        showHideLoader(false)
        // Tag 6 is the property detail request.
        when (event) {
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> when (tag) {
                6 -> showErrorView(ErrorResponseEnum.NO_PROPERTY_FOUND)
            }

            ViewModelEventsEnum.ON_API_CALL_START -> when (tag) {
                6 -> {
                    pbHeader?.visibility = View.VISIBLE
                    ivFavorite?.visibility = View.GONE
                    ibShare?.visibility = View.GONE
                }
            }

            ViewModelEventsEnum.ON_API_CALL_STOP -> when (tag) {
                6 -> pbHeader?.visibility = View.GONE
            }

            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> observeNoInternetConnectionResponse()


            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> when (tag) {
                6 -> {
                    // A failed detail fetch leaves the partial listing and the error text in place
                    // and marks the failure for a later retry.
                    showInternetFeedBackMessage = false
                    isDetailHitFailed = true
                    pbHeader?.visibility = View.GONE
                    tvDescription?.text = getString(R.string.STR_ERROR_FETCHING_DETIAL)
                }

                12 -> {
                    pbHeader?.visibility = View.GONE
                    if (viewModel.showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.BOTTOM,
                            getString(R.string.STR_OK),
                            R.color.white,
                            null,
                            null
                        )
                    } else {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.TOP
                        )
                    }
                }

                14, 334 -> {
                    if (viewModel.showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.BOTTOM,
                            getString(R.string.STR_OK),
                            R.color.white,
                            null,
                            null
                        )
                    } else {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.TOP
                        )
                    }
                }

                32, 33 -> AppAlerts.showSnackBarWithoutAction(
                    clContent,
                    this,
                    getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails),
                    R.color.red,
                    Gravity.TOP
                )
            }

            else -> {}
        }
    }

    /**
     * Empty hook run at the end of each detail response.
     */
    protected open fun updateActionSectionFragment() {

    }

    /**
     * Empty hook run after moveToFloorPlanView starts scrolling.
     */
    protected open fun onMoveToFloorPlan() {

    }

    /**
     * Empty hook run with the property after a detail response or a full-detail live view.
     */
    protected open fun onPropertyViewUpdated(propertyDetail: PropertyInfo?) {

    }

    /**
     * Empty hook run after a detail response on deep-link screens.
     */
    protected open fun triggerPageViewEventForDeepLink() {

    }

    /**
     * Empty hook run after each guides response.
     */
    protected open fun logPropertyImpression(propertyInfo: PropertyInfo) {

    }

    /**
     * Empty hook run after the location map is opened.
     */
    protected open fun logLocationViewEvent(propertyInfo: PropertyInfo) {

    }

    /**
     * Empty hook given the request code; the favourite tap passes 101.
     */
    protected open fun startLoginFlow(REQ_CODE_REPORT_PROPERTY_LOGIN: Int) {

    }

    protected open fun pushFeaturedPropertiesEvent() {

    }

    protected open fun openPhoneScreen(metricEntityEnum: MetricEntityEnum) {

    }

    protected open fun logAddToCardEvent() {

    }
}
