package com.talrinia.browselisting.detail.ui.activity

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.listing.ui.adapter.AreaAndBuildingGuidesAdapter
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import java.util.Locale

/**
 * Detail screen for a listing, generic over its view model. Every view field is nullable and every
 * use goes through ?., so a layout that lacks a view simply skips that step instead of failing.
 */
open class PropertyDetailsActivity<VM : DetailActivityViewModelBase?> : BaseActivity<VM, ViewDataBinding?>(),
    PhotoAndVideoSliderAdapter.OnClickListener, ParentScrollListener,
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {

    private var rb2d: RadioButton? = null
    private var rb3d: RadioButton? = null
    private var rb3dLive: RadioButton? = null
    private var rgPlanDimension: RadioGroup? = null
    private var tvPropertyType: TextView? = null
    private var tvTypeValue: TextView? = null
    private var tv_status: TextView? = null
    private var tvDescription: ExpandableTextView? = null
    private var llAddress: LinearLayout? = null
    private var llPropertyType: LinearLayout? = null
    private var llPropertyReference: LinearLayout? = null
    private var tvTitle: TextView? = null
    private var tvReferenceNumber: TextView? = null
    private var tvReferenceNoValue: TextView? = null
    private var tvBeds: TextView? = null
    private var tvBaths: TextView? = null
    private var tvFeatureTitle: TextView? = null
    private var rlFeaturedAmenities: RelativeLayout? = null
    private var tvPropertyNotAvailable: TextView? = null
    private var tvPropertyDetailImageCount: TextView? = null
    private var tvPropertyDetailVideoCount: TextView? = null
    private var ivPropertyDetailTruCheck: ImageView? = null
    private var ibPrevious: ImageButton? = null
    private var ibNext: ImageButton? = null

    private var btnViewFloorPlans: TextView? = null
    private var btnViewVideos: TextView? = null
    private var btnViewVirtual: TextView? = null
    private var ivFavorite: ImageButton? = null
    private var tvAgencyBottomName: TextView? = null

    private var clContactPerson: RelativeLayout? = null
    private var tvAgentName: TextView? = null
    private var tvDedNumber: TextView? = null
    private var tvReraNumber: TextView? = null
    private var tvPermitNumber: TextView? = null
    private var tvPurpose: TextView? = null
    private var vMapsSection: View? = null

    private var rvAreaAndBuildingGuides: RecyclerView? = null
    private val list: List<AreaAndBuildingGuides> = emptyList()
    private lateinit var areaAndBuildingGuidesAdapter: AreaAndBuildingGuidesAdapter


    /**
     * Binds one PropertyInfo onto the screen. The ad model is set before the null check, so even a
     * null property still gets an adInfo, taken from the intent extra or else parsed from the
     * property.
     */
    protected open fun setPropertyInfoOnViews(propertyInfo: PropertyInfo?) {
        // Runs only while adInfo is unset, so calling this again never replaces the ad model with
        // a fresh parse.
        if (viewModel.adInfo == null) {
            val adInfo: AdInfo? = intent.getParcelableExtra<AdInfo?>("AdInfo")
            viewModel.adInfo =
                adInfo ?: PropertyInfoParser.parsePropertyInfoToUIModel(propertyInfo, this, viewModel.isMyProperty)
        }

        // Past this point propertyInfo is not null. Everything above runs even when it is null.
        if (propertyInfo == null) return

        if (tvPropertyNotAvailable != null) {
            // The banner is tested against viewModel.propertyInfo, not the parameter. It is shown
            // only when that active flag exists and the property is not active; a missing flag
            // hides it.
            val isGone_unPublished =
                if (viewModel.propertyInfo?.active != null) {
                    if (viewModel.propertyInfo != null && viewModel.propertyInfo?.isActiveProperty() == true) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                }
            tvPropertyNotAvailable?.setVisibility(isGone_unPublished)
        }

        // The arrows need at least two media items, counting photos and videos together. For
        // example, 1 photo and 1 video gives 2 and shows them, while a single photo hides them.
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

        // A single space, not an empty string, is used when the type is missing, unlike
        // tvTypeValue below.
        tvPropertyType?.text = if (propertyInfo.propertyTypeInfo != null) propertyInfo.propertyTypeInfo?.getTitle(Configuration.getLanguageEnum(
                viewModel.preferenceHandler
            )) else " "
        tvPurpose?.text = if (propertyInfo.purpose != null) PurposeEnum.getTitleFromRefernce(propertyInfo.purpose, this) else " "

        setPriceText(propertyInfo)

        setRentalFrequency(propertyInfo)

        // The text test is rooms <= 0 through the view model, but the visibility test is rooms ==
        // 0 through the property's own studio check. A negative count can therefore get studio
        // text while its visibility follows rooms != 0.
        tvBeds?.text = if (propertyInfo.rooms <= 0 && viewModel.showStudioLogic(propertyInfo)) getString(
            com.talrinia.browselisting.R.string.STR_STUDIO
        ) else StringUtils.formatNumberInLocale(
            propertyInfo.rooms
        ) + " " + resources.getQuantityString(com.talrinia.browselisting.R.plurals.numberOfBeds, propertyInfo.rooms, propertyInfo.rooms)
        // && binds tighter than ||, so this reads as (no rooms and studio) or (any rooms).
        tvBeds?.visibility = if (propertyInfo.rooms == 0 && propertyInfo.showStudioLogic()
            || propertyInfo.rooms != 0
        ) View.VISIBLE else View.GONE

        tvBaths?.text = StringUtils.formatNumberInLocale(propertyInfo.baths) + " " + resources.getQuantityString(com.talrinia.browselisting.R.plurals.numberOfBaths, propertyInfo.baths, propertyInfo.baths)
        tvBaths?.visibility = if (propertyInfo.baths != 0) View.VISIBLE else View.GONE


        initAreaUnitInfo()


        // Only the container's visibility depends on location. The address is still set either
        // way.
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

        llPropertyReference?.visibility = viewModel.referenceValueVisibility
        tvReferenceNoValue?.text = viewModel.getReferenceValueText(this)
        tvReferenceNoValue?.visibility = viewModel.referenceValueVisibility

        // The weight sum matches the number of radio buttons visible: 3 when the 3D live flag is
        // on, 2 when it is off.
        rgPlanDimension?.weightSum = (if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live"))
            3 else 2).toFloat()
        if (rb3dLive != null) {
            // RTL text uses the larger 13ssp size and other layouts use 11ssp. getDimension
            // already returns pixels, so the unit passed must be COMPLEX_UNIT_PX to avoid scaling
            // twice.
            val textSize = if (Configuration.isRTL(viewModel.preferenceHandler)) resources.getDimension(R.dimen._13ssp) else resources.getDimension(R.dimen._11ssp)
            rb3dLive?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // The same remote flag drives the checked state, the visibility and the weight sum above,
        // so all three stay in step.
        rb3dLive?.isChecked = viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live")
        rb3dLive?.visibility = if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live"))
            View.VISIBLE else View.GONE
        if (rb3d != null) {
            val textSize = if (Configuration.isRTL(viewModel.preferenceHandler)) resources.getDimension(R.dimen._13ssp) else resources.getDimension(R.dimen._11ssp)
            rb3d?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // rb3d's checked state comes from the view model and does not depend on the flag, so both
        // buttons can be marked checked here. The RadioGroup then decides which one stays checked.
        rb3d?.isChecked = viewModel.defaultCheckedStateRb3d

        if (rb2d != null) {
            val textSize = if (Configuration.isRTL(viewModel.preferenceHandler)) resources.getDimension(R.dimen._13ssp) else resources.getDimension(R.dimen._11ssp)
            rb2d?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        // The section shows when detail is unavailable and there are no amenities, or when detail
        // is available and there are amenities. The other two cases hide it.
        rlFeaturedAmenities?.visibility =
            if (!propertyInfo.isDetailAvailable && propertyInfo.amenities.size == 0 || propertyInfo.isDetailAvailable && propertyInfo.amenities.size > 0) View.VISIBLE else View.GONE
        tvFeatureTitle?.visibility = if (propertyInfo.amenities != null && propertyInfo.amenities.size > 0) View.VISIBLE else View.GONE

        // && binds tighter than ||, so when is_show_agent_detail_my_property is true the contact
        // block shows no matter what the other checks say.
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

            // The part of the label matching contactName is drawn in this grey.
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
            // Shows the bottom name only when there is no agent image to stand in for it: no
            // agent, no user image, or the image flag off.
            tvAgencyBottomName?.visibility =
                if (resources.getBoolean(R.bool.is_show_agent_name) && StringUtils.isNotEmpty(
                        viewModel.getContactNameText(propertyInfo.contactName, propertyInfo.agency)
                    ) && (agent == null || agent.userImage == null || !agent.isAgentImage)
                ) View.VISIBLE else View.GONE
        }

        if (tv_status != null) {
            tv_status?.background = viewModel?.propertyStatusBaseHelper?.getPropertyStatusBackground(
                this,
                propertyInfo.status,
                propertyInfo.propertyVisibility,
                propertyInfo.reviewListing,
                propertyInfo.reviewStatus
            )
            // The status text is uppercased with the device locale, so the casing follows that
            // locale's rules.
            tv_status?.text = viewModel?.propertyStatusBaseHelper?.getPropertyStatusStr(
                this,
                propertyInfo.status,
                propertyInfo.propertyVisibility,
                propertyInfo.reviewListing,
                propertyInfo.reviewStatus
            )?.uppercase(Locale.getDefault())
            tv_status?.isVisible = true
            // A null colour from the helper leaves the existing text colour unchanged.
            viewModel?.propertyStatusBaseHelper?.getPropertyStatusColor(
                this,
                propertyInfo.status,
                propertyInfo.propertyVisibility,
                propertyInfo.reviewListing,
                propertyInfo.reviewStatus
            )?.let { tv_status?.setTextColor(it) }
        }

        // The maps section is hidden on the owner's own listing.
        vMapsSection?.visibility = if (viewModel.isMyProperty) View.GONE else View.VISIBLE

        // The remaining binding runs 100 ms later on the root view's queue. It is skipped when
        // there is no binding.
        binding?.root?.postDelayed({ setPropertyInfoOnViewsDelayed(this, propertyInfo) }, 100)

        // A new adapter is made on every call. It is backed by list, which is always empty here.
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

}
