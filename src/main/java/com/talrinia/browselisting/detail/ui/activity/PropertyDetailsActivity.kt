package com.talrinia.browselisting.detail.ui.activity

import android.transition.ChangeBounds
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
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.CustomTabClientManager
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanImageViewPagerAdapter
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.ui.adapter.AreaAndBuildingGuidesAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.util.AnimationUtils
import com.talrinia.common.util.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList

/**
 * Listing-detail screen, generic over its view model so subclasses can supply a specialised
 * DetailActivityViewModelBase. It answers slider clicks, parent scroll events, floor-plan image
 * clicks, connectivity changes and quick-message callbacks.
 */
open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener,
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {

    private val TAG_RECOMMENDED_PROPERTIES = "recommended_properties"
    private val TAG_FEATURE_AMENITIES = "property_feature_amenities"

    // region viewpager
    private var mySliderPagerAdapter: PhotoAndVideoSliderAdapter? = null

    private var mPropertyId: String? = null
    private var mPropertySlug: String? = null
    private var actionPerformed = ""
    private var etDescription: ExpandableTextView? = null
    private var tvDescription: ExpandableTextView? = null
    private var tvPropertyType: TextView? = null
    private var tvPrice: TextView? = null
    private var tvPropertyNotAvailable: TextView? = null
    private var tvBeds: TextView? = null
    private var tvBaths: TextView? = null
    private var tvArea: TextView? = null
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
    private var vMapsSection: View? = null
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
    private var rlFeaturedAmenities: RelativeLayout? = null
    private var tvTitleToolbar: TextView? = null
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
    private var scrollXPosition = 0
    private var scrollYPosition = 0

    private var propertyInfoListPosition = -1
    private var mPreviousScreen: String? = ""

    // endregion
    // region toolbar
    private var toolbar: Toolbar? = null
    private var vToolbarGradient: View? = null
    private var ibCancel: ImageButton? = null
    private var btnDotsMenu: ImageButton? = null
    private var ibShare: ImageButton? = null
    private var ibNext: ImageButton? = null
    private var ibPrevious: ImageButton? = null
    private var ivFavorite: ImageButton? = null

    private var strTraceID: String? = null
    private var strTextBody: String? = null
    private var listingPostition: Int? = null
    private var listingSection: Int? = null

    internal var isDetailHitFailed = false
    internal var isSearchingPropertyByid = false
    private var isDetailToDetailTransition = false
    private var ivPropertyDetailTruCheck: ImageView? = null
    private var isFromDeeplink = false
    private var layoutFloorPlanSection: View? = null
    private var btnViewFloorPlans: TextView? = null
    private var tvFloorPlansImageCount: TextView? = null
    private var btnViewVideos: TextView? = null
    private var btnViewVirtual: TextView? = null
    private var tvReviewsCount: TextView? = null
    private var ivReviewsArrow: ImageView? = null
    private var rgPlanDimension: RadioGroup? = null
    private var rb3d: RadioButton? = null
    private var rb2d: RadioButton? = null
    private var rb3dLive: RadioButton? = null
    private var viewPager: VideoWebViewPager? = null
    lateinit var communicationManager: CommunicationManager
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var isRemarketingPage: Boolean = false
    private var isUserManualInput: Boolean = false

    private var leadsClickListener: LeadsClickListener? = null

    private var llAgentDetail: LinearLayout? = null
    private var llAgencyDetail: LinearLayout? = null

    lateinit var listingContactManager: ListingContactManager

    private var clErrorLayout: ConstraintLayout? = null
    private var vPropertyDetailIconView: View? = null
    private var flFeaturedProperties: FrameLayout? = null
    private var rlFeaturedProperties: FrameLayout? = null

    private var tvPropertyPackage: TextView? = null
    private var rvAreaAndBuildingGuides: RecyclerView? = null
    private val mLinkedFloorPlanImageList: MutableList<FloorPlanImage> = ArrayList()
    private val mLinkedFloorPlanModelList: MutableList<FloorPlanModel> = ArrayList()
    private var vpLinkedFloorPlans: ViewPager? = null
    private var tvFloorPlanImageCount: TextView? = null
    private var clLinkedFloorPlans: ConstraintLayout? = null
    private var layoutMortguageSection: View? = null
    private var addToCartEventNotSent = true
    private var vwImageSlider: VideoWebViewPager? = null
    private var mLinkedFloorPlanImagePagerAdapter: FloorPlanImageViewPagerAdapter? = null
    private var customTabClientManager: CustomTabClientManager? = null

    private var deviderAgentName: View? = null
    private var llAddress: LinearLayout? = null
    private var tvReferenceNumber: TextView? = null
    private var showInternetFeedBackMessage: Boolean? = null
    private val list = mutableListOf<AreaAndBuildingGuides>()
    private lateinit var areaAndBuildingGuidesAdapter: AreaAndBuildingGuidesAdapter
    private var areaUnit: AreaUnitInfo? = null
    private var llPropertyReference: LinearLayout? = null
    lateinit var nsDetail: NestedScrollView
    private var askAboutPropertyContainer: FrameLayout? = null
    private var tvPropertyDetailImageCount: TextView? = null
    private var tvPropertyDetailVideoCount: TextView? = null
    private var rlMain: RelativeLayout? = null
    lateinit var pbHeader: ProgressBar
    private var tvAreaBedBath: TextView? = null
    private var appbarLayout: AppBarLayout? = null
    private var leadButtonsView: LeadsButtonViewMain? = null

    lateinit var networkUtils: NetworkUtils

    private fun bindTransitionName() {
        // The shared-element enter animation runs for half of
        // SHARED_ELEMENT_ENTER_TRANSITION_DURATION, so 340 gives a 170 ms ChangeBounds.
        window.sharedElementEnterTransition =
            ChangeBounds().setDuration(SHARED_ELEMENT_ENTER_TRANSITION_DURATION.toLong() / 2)
        // The pager gets a transition name only when arriving from another detail screen. The name
        // is the string resource followed by DETAIL_TRANSITION_NAME, and the launching screen must
        // use the same name for the shared element to match.
        if (isDetailToDetailTransition)
            viewPager?.transitionName =
                getString(R.string.STR_PROP_DETAILS_TRANSITION) + DETAIL_TRANSITION_NAME
    }

    private fun checkForIsMyProperty() {
        // mPreviousScreen keeps its initial empty string when the extra is absent, so it becomes
        // null only if the extra exists with a null value.
        if (intent.hasExtra(SCREEN_NAME)) {
            mPreviousScreen = intent.getStringExtra(SCREEN_NAME)
        }

        when {
            // A my-property deep link takes precedence over the isOpenedFromMyProperty flag. Each
            // branch writes the flag explicitly, so a value left over from an earlier intent is
            // always overwritten.
            viewModel.isFromMyPropertyDeeplink(intent.data) -> {
                viewModel.setIsMyProperty(true)
            }
            isOpenedFromMyProperty -> {
                viewModel.setIsMyProperty(true)
            }
            else -> {
                viewModel.setIsMyProperty(false)
            }
        }
    }

    /**
     * Fills the linked floor-plan pager from a linked floor plan if there is one, otherwise from
     * the property's own floor plans. Nothing is cleared or shown unless the section view exists
     * and at least one source is present.
     */
    private fun getLinkedFloorPlansFromPropertyDetail(propertyInfo: PropertyInfo?) {
        // Because of the operator precedence, a non-null empty floorPlans list with no linked plan
        // fails this check, and a null floorPlans list fails too.
        if (clLinkedFloorPlans != null && (propertyInfo?.linkedFloorPlan != null || (propertyInfo?.floorPlans != null) && propertyInfo.floorPlans?.size != 0)) {
            // Both lists are cleared before refilling, so repeated detail loads replace the pages
            // instead of appending duplicates.
            mLinkedFloorPlanImageList.clear()
            mLinkedFloorPlanModelList.clear()
            clLinkedFloorPlans!!.visibility = View.VISIBLE
            if (propertyInfo?.linkedFloorPlan != null) {
                if (propertyInfo.linkedFloorPlan.floorPlanImage != null && propertyInfo.linkedFloorPlan.floorPlanImage.size > 0) {
                    mLinkedFloorPlanImageList.addAll(propertyInfo.linkedFloorPlan.floorPlanImage)
                }
                // 3D-live models are added only when the remote-config flag is on. With the flag
                // off the model list stays empty, and the 3d_live count below shows 0.
                if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live") && propertyInfo.linkedFloorPlan.floorPlanModels != null && propertyInfo.linkedFloorPlan.floorPlanModels.size > 0) {
                    mLinkedFloorPlanModelList.addAll(propertyInfo.linkedFloorPlan.floorPlanModels)
                }
                if (propertyInfo.linkedFloorPlan != null) {
                    // Records the linked plan's id on the view model's own property info, which
                    // may be a different object from the propertyInfo argument.
                    viewModel.propertyInfo?.floorPlanId = propertyInfo.linkedFloorPlan.id.toString()
                }
            } else {
                if (viewModel.propertyInfo != null && viewModel.propertyInfo?.floorPlans != null) {
                    populateFloorPlans2DData()
                }
            }
            // This dereference assumes the pager adapter was created before any detail data
            // arrives.
            mLinkedFloorPlanImagePagerAdapter!!.notifyDataSetChanged()
            if (tvFloorPlanImageCount != null) {
                // The counter follows the adapter's current view type. "3d_live" counts models,
                // and every other type counts images.
                if ("3d_live" == mLinkedFloorPlanImagePagerAdapter!!.floorPlanViewType) {
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanModelList.size.toString()
                } else {
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                }
            }

            setRadioButtonVisibility()
        }
    }

    private fun expandTrendsIndexView() {
        // The section is hidden for the user's own property even when index data exists.
        vTrendsIndicesSection?.visibility =
            if (viewModel.hasIndexes && !viewModel.isMyProperty) View.VISIBLE else View.GONE
        // The expand animation runs whenever indexes exist, including the my-property case where
        // visibility was just set to GONE.
        if (viewModel.hasIndexes) {
            vTrendsIndicesSection?.let { AnimationUtils.expand(it, 500) }
        }
    }

    private fun getAgentReviewsCount(agentId: String) {
        viewModel.getAgentReviewsCount(agentId).observe(this,
            androidx.lifecycle.Observer { integer ->
                if (integer != null && integer > 0) {
                    var textReviews = resources.getString(R.string.lbl_txt_reviews)
                    if (integer == 1) {
                        textReviews = resources.getString(R.string.lbl_txt_review)
                    }
                    val str = "${integer} $textReviews"
                    setReviewsCountOnViews(str)
                }
            })
    }

    private fun getAreaAndBuildingGuides(listingId: String) {
        viewModel.getGuidesResponse(listingId).observe(this, androidx.lifecycle.Observer { guidesResponse ->
            handleGuidesResponse(guidesResponse)
        })
    }

    // Load the search index data for the property
    private fun getSearchIndexes(locationExternalID: String, purpose: String) {
        // The request may return null, in which case no observer is attached and hasIndexes keeps
        // its earlier value.
        viewModel.processSearchIndexServerRequest(
            locationExternalID,
            purpose
        )?.observe(this,
            androidx.lifecycle.Observer { responseBody ->
                viewModel.hasIndexes = (responseBody != null && responseBody.indexData != null)
                if (responseBody == null || responseBody.indexData == null) {
                    // Expands the section when no index data came back. Expansion ignores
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
        viewModel.processTrendsServerRequest(
            locationExternalID,
            category1Id,
            purpose
        ).also {
            it?.observe(this, androidx.lifecycle.Observer {
                val trendsHashMap = it.data

                // Empty or missing trend data leaves hasIndexes unchanged and does not expand the
                // section.
                if (trendsHashMap != null && trendsHashMap.size > 0) {
                    viewModel.hasIndexes = true

                    // When the resource flag is set, the section expands only after the locations
                    // for the trend ids have loaded, whatever that load returns. Otherwise it
                    // expands at once.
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
        // Trends and indexes are requested only when this build's boolean resource enables them.
        if (resources.getBoolean(R.bool.is_required_trends_index)) {
            val locationExternalID = propertyInfo.externalID
            val category1Id = propertyInfo.typeId
            // Any purpose other than the for-sale slug, including null, is treated as to-rent.
            val purpose = (if (PurposeEnum.for_sale.getSlug() == propertyInfo.purpose) {
                PurposeEnum.for_sale.getId()
            } else {
                PurposeEnum.to_rent.id
            })

            // Trends need both the location external id and the type id, so a missing value skips
            // only the trends request.
            if (locationExternalID != null && category1Id != null) {
                getTrends(locationExternalID, category1Id, purpose)
            }

            if (resources.getBoolean(R.bool.is_required_search_indixes)) {
                // The search-index request is not guarded by the null check above, so it runs even
                // when locationExternalID is null.
                getSearchIndexes(locationExternalID, purpose)
            }
        }
    }

    companion object {
        private val TAG = PropertyDetailsActivity::class.java.canonicalName
        const val PROPERTY_INFO_INTENT_KEY = "propertyInfo"
        const val LISTING_POSITION = "listing_index"
        const val SEARCH_QUERY_MODEL = "property_search_query_model"
        const val REQUEST_CODE = 100
        const val ACTION_FAVOURITE = 101
        private const val ACTION_FULL_FLOOR_PLAN_VIEW = 102
        const val ACTION_EDIT_PROPERTY = 104
        const val CHIP_TYPE_FLOOR_PLAN = "floorplan"
        const val CHIP_TYPE_VIRTUAL_360 = "virtual tour"
        const val CHIP_TYPE_VIDEO = "video"
        private val UPLOAD_LATER_KEY = "isUploadLater"
        const val MY_PROPERTY_TAB = "my_property_tab"
        /**
         * The enter transition uses half of this value, as set in bindTransitionName.
         */
        const val SHARED_ELEMENT_ENTER_TRANSITION_DURATION = 340
        const val IS_DETAIL_TO_DETAIL_TRANSITION = "isDetailToDetailTransition"
        const val REMARKETING_PAGE = "remarketing_page"
        const val ACTION_VISIBILITY_CHANGED = "propertyVisibilityChanged"
        /**
         * Suffix appended to the transition-name string resource. The launching screen must build
         * the same name for the shared element to match.
         */
        const val DETAIL_TRANSITION_NAME = "_detail_transition_name"
        const val SCREEN_NAME = "screen-name"
        private var photoRV: RecyclerView? = null

        const val PARAM_GEOGRAPHY = "geography"
        const val PARAM_LOCATION_NAME = "locationName"
        const val PARAM_PROPERTY_ID = "propertyId"

        const val CHIP_TYPE_PRICE_TRENDS = "property trends"
        const val CHIP_TYPE_PROPERTY_HISTORY = "property history"

    }

}
