package com.talrinia.browselisting.detail.ui.activity

import android.text.TextUtils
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
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.VideoModel
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.util.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {

    private var appbarLayout: AppBarLayout? = null
    private var btnDotsMenu: ImageButton? = null
    private var btnQuickSend: ImageView? = null
    private var btnViewFloorPlans: TextView? = null
    private var btnViewVideos: TextView? = null
    private var btnViewVirtual: TextView? = null
    private var clContactPerson: RelativeLayout? = null
    private var clContent: ViewGroup? = null
    private var clErrorLayout: ConstraintLayout? = null
    set(value) { field = value }
    private var clLinkedFloorPlans: ConstraintLayout? = null
    private var deviderAgentName: View? = null
    private var etDescription: ExpandableTextView? = null
    private var etQuickMessage: AppCompatEditText? = null
    private var flBlankView: FrameLayout? = null
    private var ibCancel: ImageButton? = null
    private var ibNext: ImageButton? = null
    private var ibPrevious: ImageButton? = null
    private var ibShare: ImageButton? = null
    var isDetailToDetailTransition: Boolean = false
        private set
    var isFromDeeplink: Boolean = false
        private set
    protected var isRemarketingPage: Boolean = false
        private set
    var isUserManualInput: Boolean = false
        private set
    private var ivAgencyLogo: ImageView? = null
    private var ivAgentPhoto: ImageView? = null
    private var ivFavorite: ImageButton? = null
    private var ivPropertyDetailTruCheck: ImageView? = null
    private var ivReviewsArrow: ImageView? = null
    private var layoutFloorPlanSection: View? = null
    private var layoutMortguageSection: View? = null
    private var llAddress: LinearLayout? = null
    private var llAgencyDetail: LinearLayout? = null
    private var llAgentDetail: LinearLayout? = null
    private var llAgentInfoHolder: LinearLayout? = null
    private var llDetailsTable: LinearLayout? = null
    private var llPropertyReference: LinearLayout? = null
    private var llPropertyType: LinearLayout? = null
    private var llQuickWhatsapp: LinearLayout? = null
    private var mySliderPagerAdapter: PhotoAndVideoSliderAdapter? = null
    lateinit var networkUtils: NetworkUtils
    @JvmField
    var nsDetail: NestedScrollView? = null
    @JvmField
    var pbHeader: ProgressBar? = null
    private var quickWhatsappRecycler: RecyclerView? = null
    private var rb2d: RadioButton? = null
    private var rb3d: RadioButton? = null
    private var rb3dLive: RadioButton? = null
    private var rgPlanDimension: RadioGroup? = null
    private var rlAddressPrice: RelativeLayout? = null
    private var rlBottomDetails: RelativeLayout? = null
    private var rlFeaturedAmenities: RelativeLayout? = null
    private var rlFeaturedProperties: FrameLayout? = null
    private var rlMain: RelativeLayout? = null
    private var rvAreaAndBuildingGuides: RecyclerView? = null
    private var toolbar: Toolbar? = null
    private var tvAddress: TextView? = null
    private var tvAgencyBottomName: TextView? = null
    private var tvAgentName: TextView? = null
    private var tvArea: TextView? = null
    private var tvAreaBedBath: TextView? = null
    private var tvBaths: TextView? = null
    private var tvBeds: TextView? = null
    private var tvContactName: TextView? = null
    private var tvDedNumber: TextView? = null
    private var tvDescription: ExpandableTextView? = null
    private var tvFeatureTitle: TextView? = null
    private var tvFloorPlanImageCount: TextView? = null
    private var tvPermitNumber: TextView? = null
    private var tvPrice: TextView? = null
    private var tvPropertyDetailImageCount: TextView? = null
    private var tvPropertyDetailVideoCount: TextView? = null
    private var tvPropertyNotAvailable: TextView? = null
    private var tvPropertyPackage: TextView? = null
    private var tvPropertyType: TextView? = null
    private var tvPurpose: TextView? = null
    private var tvReferenceNoLabel: TextView? = null
    private var tvReferenceNoValue: TextView? = null
    private var tvReferenceNumber: TextView? = null
    private var tvRentalFrequency: TextView? = null
    private var tvReraNumber: TextView? = null
    private var tvReviewsCount: TextView? = null
    private var tvTitle: TextView? = null
    private var tvTitleToolbar: TextView? = null
    private var tvTypeLabel: TextView? = null
    private var tvTypeValue: TextView? = null
    private var tv_status: TextView? = null
    private var vCommuteSection: View? = null
    private var vLocationNearbySection: View? = null
    private var vMapsSection: View? = null
    private var vPropertyDetailIconView: View? = null
    private var vToolbarGradient: View? = null
    private var vTrendsIndicesSection: View? = null
    private var viewPager: VideoWebViewPager? = null
    private var vpLinkedFloorPlans: ViewPager? = null
    private var mPreviousScreen: String? = null

    override fun initiateViews() {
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
        // These three views are looked up inside the property detail icon view, not the activity
        // root. If that view is absent they stay null.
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
        // This repeats the lookup from the start of this method. The second assignment wins, but
        // it resolves the same id, so the value does not change.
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
        // This runs after every view lookup above, because the lead buttons may depend on those
        // views being assigned.
        initLeadButtons()
    }

    fun isOpenedFromMyProperty(): Boolean {
        // True only when the previous screen matches one of the three property-management screens.
        // A null previous screen gives false.
        return mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className
                || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className
                || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className
    }

    fun loadPhotoSlider(propertyInfo: PropertyInfo, isDealOfWeek: Boolean) {
        // A listing with no photo list but with a cover photo gets a one-item list built from the
        // cover photo, so the slider still has an image to show. An empty, non-null list is left
        // as it is.
        if (propertyInfo.photos == null && propertyInfo.coverPhoto != null) {
            val image = Image()
            image.url = propertyInfo.coverPhoto.url
            // The cover photo id is turned into a string by concatenating it with an empty string,
            // because Image stores its id as text.
            image.imageId = "" + propertyInfo.coverPhoto.id
            propertyInfo.photos = ArrayList()
            propertyInfo.photos.add(image)
        }
        val mVideoList = propertyInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val mPanoramaList = propertyInfo.panoramas
        // The adapter is created only on the first load. Later loads reuse it and swap its
        // contents instead, so the pager keeps the same adapter instance.
        if (mySliderPagerAdapter == null) {
            val mMapCoverPhotoUrl = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto.getApi7Url(false)
            // When fat cards are enabled and the listing is not a deal of the week, the fat-card
            // sized cover URL is used. Otherwise the API7 URL is used. Either one can be null when
            // there is no cover photo.
            var coverPhotoUrl = if (resources.getBoolean(R.bool.is_fat_card_enabled) && !propertyInfo.isDealOfTheWeek) {
                if (propertyInfo.coverPhoto != null) propertyInfo.coverPhoto.fatCardImageSizeUrl else null
            } else {
                mMapCoverPhotoUrl
            }

            // With no usable cover URL, a static map image at the listing's coordinates is used
            // instead. This happens only when the map generator allows a pin for this property
            // type and the geography is present. An empty string counts as missing, just like
            // null.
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
            // Up to six pages on each side of the current one are kept alive. This avoids
            // reloading slider media such as videos while the user swipes.
            viewPager?.offscreenPageLimit = 6
            // The pager restores the last viewed position stored on propertyInfo, which
            // onPageSelected keeps up to date.
            viewPager?.setCurrentItem(propertyInfo.imagePosition, true)
        } else {
            // This branch works out the cover URL with the same rules as the first-load branch. A
            // change to either branch has to be made to both.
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
            // This is called before setPhotos so the pager treats its first view as not yet added
            // when the new media arrive.
            viewPager?.setFirstViewNotAdded()
            mySliderPagerAdapter!!.setPhotos(propertyInfo.photos, mVideoList, mPanoramaList)
        }
        mySliderPagerAdapter!!.setPhotoSliderCallBackListener {
        }

        mySliderPagerAdapter!!.setGalleryClickCallBack { position, mediaModelEnum ->
        }
        // Each call adds another page-change listener and never removes the earlier ones, so
        // calling this method again leaves several listeners firing per swipe, each updating its
        // own captured propertyInfo.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // This runs on every scroll frame, so the enable/disable state follows the page as
                // it moves, not only once it settles.
                setEnableDisable(position, mySliderPagerAdapter!!.count)
            }

            override fun onPageSelected(position: Int) {
                // The selected index is written back to propertyInfo so a later reload of the
                // slider reopens on the same image.
                propertyInfo.imagePosition = position
                setEnableDisable(position, mySliderPagerAdapter!!.count)
                // The size check keeps mediaList[position] in range. This matters because the
                // adapter count can differ from the media list length, for example when a cover or
                // map page is added, so not every page has a media item to log.
                if (mySliderPagerAdapter != null && mySliderPagerAdapter!!.mediaList.size > position) {
                    viewModel.logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_SWIPE.value, viewModel.propertyInfo, position, mySliderPagerAdapter!!.getImageType(mySliderPagerAdapter!!.mediaList[position] as MediaModel))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

}
