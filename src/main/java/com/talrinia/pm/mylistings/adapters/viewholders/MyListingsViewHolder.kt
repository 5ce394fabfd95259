/*
 * Fills one listing card in a seller's list of listings from the AdInfo held by a base view
 * holder. It writes price, area, expiry, TruCheck badge, product tag, status, counts, auto-renew
 * switch, error card, thumbnail, package banner and listing health. Which controls appear is
 * decided by a permitted-actions mapping, looked up by the listing's status and disposition slug,
 * plus the quota and package flags. Every tap goes out through onPropertyClick as an action string
 * with the row's section position and offset. The language and the mapping are read once, when the
 * holder is constructed, and reused on every bind.
 */
package com.talrinia.pm.mylistings.adapters.viewholders

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.TruCheckEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.legion.PermittedActionsResponseModel
import com.talrinia.common.model.legion.PermittedActionsResponseModel.PermittedActionMapperModel.DispositionsListModel.ListingAction
import com.talrinia.common.model.legion.PermittedActionsResponseModel.PermittedActionMapperModel.DispositionsListModel.RejectionReasonModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.AdPlatform
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.helpers.SellerPropertiesStatusHelper
import com.talrinia.pm.R
import com.talrinia.pm.extended.ui.adapters.MyAdsViewHolderRevision2
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.ui.custom_layouts.BatteryProgressView
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout
import com.talrinia.pm.ui.custom_layouts.ListingHealthEnum
import com.talrinia.pm.viewmodel.AdManagementViewModelBase
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale

/**
 * The onPropertyClick callback receives the listing, an action key such as "UPGRADE_LISTING", the
 * section position and that section's offset. isQuotaUser forces the auto-renew controls hidden,
 * and isPackageUser suppresses the package banner. The remaining arguments go straight to the base
 * holder.
 */
class MyListingsViewHolder(
    base: AdManagementViewModelBase?,
    itemView: View,
    click: MyAdPropertyListItemClick?,
    adManagementAdapter: AdManagementBaseAdapter,
    private val onPropertyClick: ((AdInfo?, String, Int, Int) -> Unit)?,
    private val isQuotaUser: Boolean,
    private val isPackageUser: Boolean,
    onItemLongClickListener: (Int, Int) -> Unit,
) : MyAdsViewHolderRevision2(
    base,
    itemView,
    click,
    adManagementAdapter,
    onItemLongClickListener,
) {
    /**
     * Maps TruCheck enums and property statuses to the badge and status-pill colours and icons
     * used in bindData.
     */
    private val propertiesStatusHelper = SellerPropertiesStatusHelper()
    /**
     * This is a getter, so it calls getSectionPosition() on every read. Click lambdas that use it
     * therefore report the row's position at the time of the tap, not the position it had when it
     * was bound.
     */
    private val sectionPosition: Int @JvmName("rowSectionPosition") get() = getSectionPosition()
    @JvmName("rowViewModel") private fun getViewModel() = viewModel
    /**
     * The same loading drawable serves as both placeholder and error image, so a failed cover
     * photo looks like one still loading.
     */
    private var requestOption: RequestOptions =
        RequestOptions().placeholder(R.drawable.img_loading_pics).error(R.drawable.img_loading_pics)
    /**
     * Taken from the stored language preference when the holder is created. It drives the area
     * unit title and the error card's button text. If it is null, that button text is cleared.
     */
    var languageEnum: LanguageEnum? =
        LanguageEnum.fromString(base?.preferenceHandler?.language)
    /**
     * The mapping from the preference handler is used when one exists, otherwise the local copy.
     * It stays fixed for the life of this holder and answers every visibility question asked by
     * status and slug.
     */
    private var permittedActionModel: PermittedActionsResponseModel =
        if (base?.preferenceHandler != null) {
            base.preferenceHandler.getPermittedActionsMapping(itemView.context)
        } else {
            PermittedActionsResponseModel.getPermittedActionsLocalObject(itemView.context)
        }

    // Initialize all UI components
    private var switchMaterial: SwitchMaterial? = itemView.findViewById(R.id.auto_renew_switch)
    private var tvExpiryDate: TextView? = itemView.findViewById(R.id.tv_expiring_date)
    private var tvExpiryLbl: TextView? = itemView.findViewById(R.id.tv_expiry_lbl)
    private var tvStatus: TextView? = itemView.findViewById(R.id.tv_status)
    private var tvTruCheck: TextView? = itemView.findViewById(R.id.tv_tru_check_status)
    private var tvListingTitle: TextView? = itemView.findViewById(R.id.tv_listing_title)
    private var leadsTv: TextView? = itemView.findViewById(R.id.tv_call_count_lbl)
    private var tvViewsCountLbl: TextView? = itemView.findViewById(R.id.tv_views_count_lbl)
    private var tvClicksCountLbl: TextView? = itemView.findViewById(R.id.tv_clicks_count_lbl)
    private var clLeads: View? = itemView.findViewById(R.id.cl_leads)
    private var llLeadStats: ConstraintLayout? = itemView.findViewById(R.id.ll_lead_stats)
    private var tvAutoRenewLbl: TextView? = itemView.findViewById(R.id.tv_auto_renew_lbl)
    private var tvAdUpgrade: LinearLayout? = itemView.findViewById(R.id.tv_ad_upgrade)
    private var listingCardError: LinearRoundedCornersLayout? =
        itemView.findViewById(R.id.listing_card_error)
    private var tvListingError: TextView? = itemView.findViewById(R.id.tv_listing_error)
    private var tvPost: MaterialButton? = itemView.findViewById(R.id.tv_post)
    private var shapeAbleIv: ShapeableImageView? = itemView.findViewById(R.id.thumb_iv)
    private var pkgView: LinearLayout? = itemView.findViewById(R.id.pkg_view)
    private var batteryProgressView: BatteryProgressView? =
        itemView.findViewById(R.id.batteryProgressView)
    private var batteryProgressLayout: LinearLayout? =
        itemView.findViewById(R.id.batteryProgressLayout)
    private var listingHealthProgress: CircularProgressBar? =
        itemView.findViewById(R.id.listingHealthProgress)


    /**
     * Converts the raw area into the listing's own unit, formats it with delimiters, then appends
     * the unit's short title in the holder's language.
     */
    private fun bindArea(propList: AdInfo): String {
        var area = "${
            StringUtils.getDelimeterString(
                ConversionUtils.convertArea(
                    propList.areaUnitInfo,
                    propList.area
                )
            )
        }"
        area += " ${propList.areaUnitInfo?.getShortTitle(languageEnum)}"
        return area
    }

    /**
     * Yields a non-empty label when a hot or signature product is applied, with hot winning if
     * both are set. bindData only checks whether the result is empty, to decide when to stop
     * scanning platforms.
     */
    private fun getIfAnyProductIsApplied(adPlatform: AdPlatform?): String {
        return when {
            adPlatform?.hotCreditModel?.isApplied == true -> {
                itemView.context.getString(R.string.STR_HOT)
            }

            adPlatform?.signatureCreditModel?.isApplied == true -> {
                itemView.context.getString(R.string.STR_SIGNATURE)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Shows at most one of the two tag views, giving hot the same precedence as
     * getIfAnyProductIsApplied. It hides both when neither product is applied.
     */
    private fun updatePlatformTag(adPlatform: AdPlatform?, view: View) {
        val hotTv: TextView = view.findViewById<TextView>(R.id.tv_product_hot)
        val signatureTv: TextView = view.findViewById<TextView>(R.id.tv_product_signature)
        if (adPlatform?.hotCreditModel?.isApplied == true) {
            hotTv.visibility = VISIBLE
            signatureTv.visibility = GONE
        } else if (adPlatform?.signatureCreditModel?.isApplied == true) {
            hotTv.visibility = GONE
            signatureTv.visibility = VISIBLE
        } else {
            hotTv.visibility = GONE
            signatureTv.visibility = GONE
        }
    }

    /**
     * Reads the listing from myAdHolder and writes the area into that holder's area view; every
     * other view belongs to this holder. Each branch sets both the shown and hidden states,
     * because a recycled row keeps whatever the previous listing left. showPkg is a further gate
     * on the package banner.
     */
    fun bindData(myAdHolder: MyAdsViewHolderRevision2, showPkg: Boolean) {
        val propertyInfo = myAdHolder.propertyInfo
        tvListingTitle?.text = this.getViewModel()?.getAddressText(
            propertyInfo,
            itemView.context
        )
        var price = StringUtils.getDelimeterString(propertyInfo.price.toString(), "")
        // The price-frequency label is shown only when the purpose id equals the daily_rent id.
        lblPriceFrequency?.visibility =
            if (PurposeEnum.daily_rent.id == propertyInfo.purposeId)
                VISIBLE else GONE
        priceTv?.text = price

        // Area text is written only for a positive area; a zero area is blanked and hidden. A
        // converted result of exactly "0" is blanked and hidden too, still taking up its space
        // (INVISIBLE, not GONE).
        if (propertyInfo.area.toDouble() > 0) {
            val area = bindArea(propertyInfo)
            if (area != "0") {
                myAdHolder.areaTv?.text = area
                myAdHolder.areaTv?.visibility = VISIBLE
            } else {
                myAdHolder.areaTv?.text = ""
                myAdHolder.areaTv?.visibility = INVISIBLE
            }
        } else {
            myAdHolder.areaTv?.text = ""
            myAdHolder.areaTv?.visibility = INVISIBLE
        }
        // The expiry date is stored as yyyy-MM-dd and shown as "MMM dd, yyyy". With no expiry
        // date, the text is cleared.
        if (propertyInfo.expiryDate != null) {
            tvExpiryDate?.text = DateUtils.getFormattedDateStr(
                propertyInfo.expiryDate,
                "yyyy-MM-dd",
                "MMM dd, yyyy"
            )
        } else {
            tvExpiryDate?.text = ""
        }
        // The badge needs a status slug plus either the applied or the applicable flag. When the
        // slug maps to no TruCheckEnum, the badge is still shown but its colours and icon are left
        // unchanged.
        if (propertyInfo.trucheck != null && (propertyInfo.trucheck.isApplied == true || propertyInfo.trucheck.isApplicable == true)
            && propertyInfo.trucheck.currentTrucheck?.status?.slug != null
        ) {
            val truCheckEnum =
                TruCheckEnum.fromDisplayName(propertyInfo.trucheck.currentTrucheck?.status?.slug!!)
            if (truCheckEnum != null) {
                tvTruCheck?.background =
                    propertiesStatusHelper.getTruCheckBackgroundColor(itemView.context,truCheckEnum)
                tvTruCheck?.setTextColor(
                    propertiesStatusHelper.getTruCheckTextColor(itemView.context,
                        truCheckEnum)
                )
                tvTruCheck?.setCompoundDrawablesWithIntrinsicBounds(
                    propertiesStatusHelper.getTruCheckLeftDrawable(
                        truCheckEnum
                    ), 0, 0, 0
                )
            }
            tvTruCheck?.visibility = VISIBLE
        } else {
            tvTruCheck?.visibility = GONE
        }
        // Every platform writes to the same two tag views; the loop stops at the first platform
        // with a product applied, so its tag stays visible. An empty list leaves the tags as they were.
        if (propertyInfo.platforms.isNotEmpty()) {
            for (adPlatform in propertyInfo.platforms) {
                updatePlatformTag(adPlatform, itemView)
                // Example: for platforms [none, hot, signature], the first pass hides both tags
                // and the second shows hot and stops, so the signature platform is never examined.
                if (getIfAnyProductIsApplied(adPlatform).isNotEmpty()) break
            }
        }
        if (propertyInfo.dispositionModel != null) {
            tvStatus?.text = propertyInfo.dispositionModel.name
            tvStatus?.visibility = VISIBLE
        } else {
            tvStatus?.visibility = GONE
        }
        // Views, clicks and leads counts
        if (propertyInfo.graphModel != null) {
            // The search-count sum fills the views label and the view-count sum fills the clicks
            // label; leads use the lead-count sum.
            tvViewsCountLbl?.text = StringUtils.formatNumberToMillionBillion(itemView.context,
                propertyInfo.graphModel?.sumSearchCount, 1, Locale.US)
            tvClicksCountLbl?.text = StringUtils.formatNumberToMillionBillion(itemView.context,
                propertyInfo.graphModel?.sumViewCount, 1, Locale.US)
            val callCount = StringUtils.formatNumberToMillionBillion(itemView.context,
                propertyInfo.graphModel?.sumLeadCount, 1, Locale.US)
            leadsTv?.text = callCount
            // A missing lead sum counts as 0. Only a positive count makes the leads row visible
            // and tappable and adds the green arrow on its end side; otherwise the arrow from an
            // earlier bind is cleared.
            if ((propertyInfo.graphModel?.sumLeadCount ?: 0) > 0) {
                clLeads?.visibility = VISIBLE
                clLeads?.setOnClickListener {
                    onPropertyClick?.invoke(
                        propertyInfo, "ON_LEAD_COUNT_DETAILS",
                        sectionPosition, getSectionOffset(sectionPosition)
                    )
                }
                leadsTv?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.arrow_dropdown_green
                    ),
                    null
                )
            } else {
                clLeads?.visibility = GONE
                leadsTv?.setCompoundDrawables(
                    null,
                    null, null, null
                )
            }
        } else {
            clLeads?.visibility = GONE
            leadsTv?.setCompoundDrawables(null, null, null, null)
        }

        // Auto renew switch
        switchMaterial?.isChecked = propertyInfo.isAutoRenewalOn
        // A tap toggles the switch before this listener runs, so isChecked already holds the new
        // state. Checked sends ENABLE and unchecked sends DISABLE.
        switchMaterial?.setOnClickListener {
            if (switchMaterial?.isChecked == true) {
                onPropertyClick?.invoke(
                    propertyInfo, "ENABLE_AUTO_RENEW_LISTING",
                    sectionPosition, getSectionOffset(sectionPosition)
                )
            } else {
                onPropertyClick?.invoke(
                    propertyInfo, "DISABLE_AUTO_RENEW_LISTING",
                    sectionPosition, getSectionOffset(sectionPosition)
                )
            }
        }
        if (propertyInfo.dispositionModel != null) {
            tvStatus?.text = propertyInfo.dispositionModel.name
            if (propertyInfo.status != null) {
                tvStatus?.background = propertiesStatusHelper.getPropertyStatusBackgroundColor(itemView.context,propertyInfo.status)
                tvStatus?.setTextColor(
                    propertiesStatusHelper.getPropertyStatusTextColor(itemView.context,propertyInfo.status)
                )
            }
            // Stats, auto-renew and dots-menu visibility all come from the mapping for the same
            // status and disposition slug pair.
            llLeadStats?.visibility = permittedActionModel
                .getStatsOptionVisibility(
                    propertyInfo.status,
                    propertyInfo.dispositionModel.slug
                )

            var adRenewVisibility = permittedActionModel
                .getAutoRenewOptionVisibility(
                    propertyInfo.status,
                    propertyInfo.dispositionModel.slug
                )
            // Quota users never see the auto-renew switch or its label, whatever the mapping
            // allows.
            if (isQuotaUser) {
                adRenewVisibility = GONE
            }
            switchMaterial?.visibility = adRenewVisibility
            tvAutoRenewLbl?.visibility = adRenewVisibility
            var expiryDateVisibility: Int = SellerPropertiesStatusHelper
                .getExpiryDateVisibility(propertyInfo.dispositionModel.slug)
            tvExpiryLbl?.visibility = expiryDateVisibility
            tvExpiryDate?.visibility = expiryDateVisibility
            tvAdUpgrade?.setOnClickListener { v: View? ->
                onPropertyClick?.invoke(
                    propertyInfo, "UPGRADE_LISTING",
                    sectionPosition, getSectionOffset(sectionPosition)
                )
            }
            // The variable is reused here to hold the upgrade option's visibility, which depends
            // only on the disposition slug.
            expiryDateVisibility = SellerPropertiesStatusHelper
                .getUpgradeAdOptionVisibility(propertyInfo.dispositionModel.slug)
            tvAdUpgrade?.visibility = expiryDateVisibility
            // The error card exists only in layouts that contain it; when it is missing, this
            // whole block is skipped.
            if (listingCardError != null) {
                // Consumes clicks on the error card
                listingCardError?.setOnClickListener { v: View? -> }
                // The card is shown only when the mapping for this status and slug supplies both a
                // rejection reason and a listing action. Its reason text is resolved through the
                // view model's preference handler, while the button uses languageEnum.
                val listingDispositionModel = permittedActionModel
                    .getDispositionModel(
                        propertyInfo.status,
                        propertyInfo.dispositionModel.slug
                    )
                var rejectionReason: RejectionReasonModel? = null
                var listingAction: ListingAction? = null
                if (listingDispositionModel != null) {
                    rejectionReason = listingDispositionModel.rejectionReason
                    listingAction = listingDispositionModel.listingAction
                }
                if (rejectionReason != null && listingAction != null) {
                    tvListingError?.text =
                        rejectionReason.getTitle(this.getViewModel()?.preferenceHandler)
                    tvPost?.text =
                        languageEnum?.let { listingAction.getTitle(languageEnum = it) }
                    tvPost?.setOnClickListener {
                        onPropertyClick?.invoke(
                            propertyInfo, "PUBLISH_AN_AD",
                            sectionPosition, getSectionOffset(sectionPosition)
                        )
                    }
                    listingCardError?.visibility = VISIBLE
                } else {
                    listingCardError?.visibility = GONE
                }
            }
        } else {
            tvStatus?.visibility = GONE
        }
        // Glide loads the cover photo URL into the thumbnail, using the shared placeholder and
        // error options.
        shapeAbleIv?.let {
            Glide.with(itemView.context).load(propertyInfo.coverPhoto.url)
                .apply(requestOption).into(it)
        }
        // Without a disposition the menu is hidden outright; otherwise the mapping decides.
        dotsMenu?.visibility = if (propertyInfo.dispositionModel == null) GONE else permittedActionModel
            .getDotsMenuVisibility(
                propertyInfo.status,
                propertyInfo.dispositionModel.slug
            )

        var isPackage = false
        // The package banner can only appear on the very first row, section 0 at offset 0, and
        // only if the view model and its preference handler exist.
        if (getSectionOffset(sectionPosition) == 0
            && sectionPosition == 0
            && this.getViewModel() != null
            && this.getViewModel()?.preferenceHandler != null
        ) {
            // The listing counts as a package candidate when the last visit was not recorded as a
            // seller visit.
            isPackage = !this.getViewModel()
                ?.preferenceHandler?.isLastVisitSeller!!
        }
        // All three must hold: package candidate, not already a package user, and the caller's
        // showPkg flag.
        if (isPackage && !isPackageUser && showPkg) {
            pkgView?.visibility = VISIBLE
            pkgView?.findViewById<MaterialButton?>(R.id.btn_get_pkg)
                ?.setOnClickListener {
                    onPropertyClick?.invoke(
                        propertyInfo, "ON_GET_PACKAGE",
                        sectionPosition, getSectionOffset(sectionPosition)
                    )
                }
        } else {
            pkgView?.visibility = GONE
        }

        // The health area is hidden only for the removed status; every other status, including
        // null, shows it.
        batteryProgressLayout?.visibility =
            if (propertyInfo.status != PropertyStatusBaseHelper.PROPERTY_STATUS_REMOVED) VISIBLE else GONE
        // Listing health data
        propertyInfo.listingHealthModel?.let { model ->
            listingHealthProgress?.visibility = if (model.isListingHealthUpdating) VISIBLE else GONE
            // While health is updating, the circular progress replaces the battery view. The
            // battery's score and class are set even then, so they appear as soon as updating
            // ends. With no health model, both views keep their earlier visibility.
            batteryProgressView?.visibility = if (model.isListingHealthUpdating) GONE else VISIBLE
            batteryProgressView?.setProgress(
                model.overallPercentageScore,
                ListingHealthEnum.getValueFromString(model.overallClassification)
            )
        }
        // The battery view reports LISTING_HEALTH on every tap, without checking the update state.
        batteryProgressView?.setOnClickListener {
            onPropertyClick?.invoke(
                propertyInfo,
                "LISTING_HEALTH",
                sectionPosition,
                getSectionOffset(sectionPosition)
            )
        }
        batteryProgressLayout?.setOnClickListener {
            // The surrounding layout reports a tap only when a health model exists and is not
            // updating. A null model compares as not equal to false, so it sends nothing.
            if (propertyInfo.listingHealthModel?.isListingHealthUpdating == false) {
                onPropertyClick?.invoke(
                    propertyInfo,
                    "LISTING_HEALTH",
                    sectionPosition,
                    getSectionOffset(sectionPosition)
                )
            }
        }

    }

    /**
     * Reports the inherited propertyInfo. The position comes from sectionPosition, while the
     * offset is computed from the section argument passed in.
     */
    override fun onMoreActionButtonClicked(view: View?, section: Int, index: Int) {
        onPropertyClick?.invoke(
            propertyInfo, "AD_MORE_ACTION", sectionPosition,
            getSectionOffset(section)
        )
    }
}
