/*
 * Fills one RecyclerView row with a property listing and wires up its taps. bindData first settles
 * the shared state the other steps read: currencyInfo from the repositories or the search query,
 * and areaUnitInfo, areaUnitTitle and isConvertArea for the area. It then calls the open setters
 * for price, address, rent frequency, type, beds and baths and area, and sets the badge,
 * verification and favourite icons and the click handlers. It loads the thumbnail last. Because
 * the setters read the fields set at the start of bindData, a subclass that overrides them should
 * keep that order of calls.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.dialog.InfoDisplayDialog
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.CoverPhoto
import com.talrinia.common.model.Geography
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints

/**
 * adapterPosition and position are deprecated RecyclerView accessors, and this holder reads both.
 */
@Suppress("DEPRECATION")
open class ItemListingViewHolder(
    itemView: View,
    val listenerEnabled: Boolean,
    var notifyListener: NotifyPropertyInfoUpdate?
) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var thumbIv: ImageView? = itemView.findViewById(R.id.thumb_iv)
    var ivTruCheck: ImageView? = itemView.findViewById(R.id.iv_trucheck)
    var ivChecked: ImageView? = itemView.findViewById(R.id.iv_checked)
    var ivVerified: ImageView? = itemView.findViewById(R.id.iv_verified)
    var ivTrusted: ImageView? = itemView.findViewById(R.id.iv_trusted)
    var frequencyTv: TextView? = itemView.findViewById(R.id.frequency_tv)
    var tvPrice: TextView? = itemView.findViewById(R.id.price_tv)
    var tvAddress: TextView? = itemView.findViewById(R.id.address_tv)
    var ivFavourite: ImageView? = itemView.findViewById(R.id.favourite_cb)
    var ivFloorplan: ImageView? = itemView.findViewById(R.id.iv_floorplan)
    var ivVideoBadge: ImageView? = itemView.findViewById(R.id.iv_video_badge)
    var tvType: TextView? = itemView.findViewById(R.id.type_tv)
    var tbBeds: TextView? = itemView.findViewById(R.id.bed_tv)
    var tvBath: TextView? = itemView.findViewById(R.id.bath_tv)
    var tvArea: TextView? = itemView.findViewById(R.id.area_tv)
    var ivVirtualTourbadge: ImageView? = itemView.findViewById(R.id.ic_virtual_tour_badge)
    /**
     * Set on every bindData call and read by setPriceOnTextView. A null value makes the price fall
     * back to currencyUtils.getCurrencyUnit() for its title.
     */
    var currencyInfo: CurrencyInfo? = null
    /**
     * Written only inside setAreaInfoDetails. When a bind passes no areaUnitConstraints, this
     * field and areaUnitTitle keep their earlier values on a reused holder.
     */
    var areaUnitInfo: AreaUnitInfo? = null
    var areaUnitTitle: String? = null
    /**
     * Copied from the bindData argument. It chooses between converted and raw area text in
     * setAreaOnTextView.
     */
    var isConvertArea = true

    open fun bindData(
        context: Context,
        propertyInfo: PropertyInfo,
        recentlyViewedHelper: RecentlyViewedHelper?, currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository, isConvertArea: Boolean, areaUnitConstraints: BaseFilterConstraints?,
        searchQueryModel: PropertySearchQueryModel?,
        mapBoxStaticImageGeneratorBase: MapBoxStaticImageGeneratorBase?, requestOptions: RequestOptions?,
        isShowAnimatedBadge: Boolean, isShowInfoWindow: Boolean,
        baseStringResourceFormatter: BaseStringResourceFormatter?, listener: ListingAdapter.OnClickListener?,
        leadButtonClickListener: LeadsButtonViewMain.LeadButtonClickEventsListener
    ) {


        // The viewed status is only requested when the listing has none yet and a helper was
        // supplied.
        if (propertyInfo.propertyViewedStatusEnum == null && recentlyViewedHelper != null) {
            recentlyViewedHelper.setIsViewed(propertyInfo)
        }
        // The currency is resolved in three steps: the selected unit, then the default unit if
        // none is selected. A currency already on the search query overrides both.
        this.isConvertArea = isConvertArea
        currencyInfo = currencyUtils.selectedCurrencyUnit
        if (currencyInfo == null) {
            currencyInfo = currencyUtils.defaultCurrencyUnit
        }
        if (searchQueryModel != null) {
            if (searchQueryModel.getCurrencyInfo() != null) {
                currencyInfo = searchQueryModel.getCurrencyInfo()
            } else {
                searchQueryModel.setCurrencyInfo(currencyInfo)
            }
        }
        // The area unit and its title are refreshed only when constraints are supplied, and this
        // must happen before setAreaOnTextView at the end.
        if (areaUnitConstraints != null) {
            setAreaInfoDetails(propertyInfo, context, searchQueryModel, areaUtils, areaUnitConstraints)
        }

        setPriceOnTextView(propertyInfo, context, currencyUtils)


        setAddressOnTextView(propertyInfo, context, currencyUtils)

        // Resource id 0 clears the floor-plan drawable, so a reused row shows no icon from an
        // earlier listing.
        ivFloorplan?.setImageResource(if (propertyInfo.floorPlanId != null) R.drawable.ic_floor_plan_white else 0)
        ivFloorplan?.visibility = if (propertyInfo.floorPlanId != null) VISIBLE else GONE
        // The video and virtual-tour badges show only for positive counts. A count of zero hides
        // them.
        ivVideoBadge?.visibility = if (propertyInfo.videoCount > 0) VISIBLE else GONE
        ivVirtualTourbadge?.visibility = if (propertyInfo.panoramaCount > 0) VISIBLE else GONE

        /**
         * Truecheck and Checked Impl
         */
        if (propertyInfo.isVerified && propertyInfo.propertyVerification != null && propertyInfo.propertyVerification.isEligible) {
            // Verified and eligible shows the TruCheck icon. Eligible but not verified shows the
            // Checked icon instead. A null verification object hides both.
            ivTruCheck?.visibility = VISIBLE
            ivChecked?.visibility = GONE
        } else if (propertyInfo.propertyVerification != null && propertyInfo.propertyVerification.isEligible
        ) {
            ivTruCheck?.visibility = GONE
            ivChecked?.visibility = VISIBLE
        } else {
            ivTruCheck?.visibility = GONE
            ivChecked?.visibility = GONE
        }

        /**
         *  set Rent Frequency
         */
        setRentFrequency(propertyInfo, context)

        setPropertyTypeOnTextView(propertyInfo, currencyUtils, context)

        /**
         *  set beds and baths
         */
        setBedsAndBathsText(propertyInfo, context)

        setAreaOnTextView(propertyInfo, areaUtils, context)

        // The heart reflects the current favourite flag. The feature flag resource can hide it
        // entirely.
        ivFavourite?.setImageResource(if (propertyInfo.getIsFavourite()) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
        ivFavourite?.visibility =
            if (!context.resources.getBoolean(R.bool.is_favorite_property_enabled)) GONE else VISIBLE

        // Row, badge-dialog and favourite taps are attached only when the holder was built with
        // listenerEnabled. Each bind replaces the lambdas, so they always capture the latest
        // propertyInfo.
        if (listenerEnabled) {
            itemView.setOnClickListener {
                // -1 is RecyclerView's no-position value, seen while the holder is detached or
                // being removed. The tap is then ignored.
                if (adapterPosition != -1 && listener != null)
                    listener.onItemClick(
                        adapterPosition,
                        propertyInfo,
                        itemView,
                        thumbIv,
                        propertyInfo.imagePosition
                    )
            }

            ivVerified?.setOnClickListener {
                InfoDisplayDialog(
                    context,
                    context.getString(R.string.PROPERTY_VERIFIED_MSG), true, false
                ).show()
            }

            ivTrusted?.setOnClickListener {
                InfoDisplayDialog(
                    context,
                    context.getString(R.string.listing_trusted_dlg_lbl), true, false
                ).show()
            }


            // The listener is asked for the opposite of the current flag, e.g. false → true. The
            // icon itself changes only when the row is bound again.
            ivFavourite?.setOnClickListener {
                if (adapterPosition != -1 && listener != null)
                    listener.onFavoriteClick(
                        propertyInfo.externalID,
                        !propertyInfo.getIsFavourite(),
                        adapterPosition
                    )
            }
        }
        // Unlike the listeners above, both verification icons get a handler whatever
        // listenerEnabled is. Both open the same sheet with the verification object and the
        // isVerified flag.
        ivTruCheck?.setOnClickListener {
            PropertyVerificationBottomSheet(
                context, R.style.bottomSheetDialogTheme,
                propertyInfo.propertyVerification, propertyInfo.isVerified
            ).show()
        }
        ivChecked?.setOnClickListener {
            PropertyVerificationBottomSheet(
                context, R.style.bottomSheetDialogTheme,
                propertyInfo.propertyVerification, propertyInfo.isVerified
            ).show()
        }

        setCoverPhoto(propertyInfo, mapBoxStaticImageGeneratorBase, requestOptions, context)
    }

    /**
     * Cancels any pending Glide request for the thumbnail and blanks it, so a late load cannot
     * land on a holder now showing another listing.
     */
    fun clearEverything() {
        thumbIv?.let {
            Glide.with(itemView.context).clear(it)
            it.setImageDrawable(null)
        }
    }

    /**
     * The visibility and text of the address take different routes. The view is shown only if the
     * context-aware breadcrumb is non-null. The text uses the level variant only when the
     * no-argument breadcrumb exists and is_show_locations_with_level is true; otherwise it uses
     * the context-aware form.
     */
    open fun setAddressOnTextView(
        propertyInfo: PropertyInfo,
        context: Context,
        currencyUtils: CurrencyRepository
    ) {
        tvAddress?.visibility =
            if (propertyInfo.getLocationBreadCrumb(context, Configuration.getLanguageEnum(currencyUtils.preferenceHandler)) != null) VISIBLE else GONE
        tvAddress?.text = if (propertyInfo.getLocationBreadCrumb() != null) {
            if (context.resources.getBoolean(R.bool.is_show_locations_with_level)) propertyInfo.getLocationBreadCrumbLevel(
                Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
            ) else propertyInfo.getLocationBreadCrumb(
                context,
                Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
            )
        } else propertyInfo.getLocationBreadCrumb(
            context,
            Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
        )
    }

    open fun setAreaInfoDetails(
        propertyInfo: PropertyInfo,
        context: Context,
        searchQueryModel: PropertySearchQueryModel?,
        areaUtils: AreaRepository, areaUnitConstraints: BaseFilterConstraints
    ) {
        // The query's area unit wins, and the repository default is used otherwise.
        areaUnitInfo =
            if (searchQueryModel != null && searchQueryModel.getAreaInfo() != null) searchQueryModel.getAreaInfo() else areaUtils.defaultSelectedAreaUnit

        // With a unit, the title depends on is_show_db_area_unit and the language. Without one,
        // the default unit's short title is used.
        areaUnitTitle = if (areaUnitInfo != null) areaUnitInfo?.getAreaUnitTitle(
            context.resources.getBoolean(R.bool.is_show_db_area_unit),
            Configuration.getLanguageEnum(areaUtils.preferenceHandler)
        ) else areaUtils.defaultSelectedAreaUnit.getShortTitle(
            Configuration.getLanguageEnum(areaUtils.preferenceHandler)
        )
    }

    open fun setAreaOnTextView(propertyInfo: PropertyInfo, areaUtils: AreaRepository, context: Context) {
        if (isConvertArea) {
            tvArea?.visibility = if (ConversionUtils.isValueEmptyOrZero(propertyInfo.area.toString())) VISIBLE else GONE
            // Converts the listing area from stratDefaultAreaUnit to the chosen unit, rounded to
            // the configured number of decimal places.
            val mArea: String? = ConversionUtils.getConvertedArea(
                areaUtils.stratDefaultAreaUnit, areaUnitInfo,
                propertyInfo.getArea(),
                Configuration.DECIMAL_PLACES_IN_AREA_VALUE
            )
            // A null or "0" result leaves the text empty. Otherwise the number is passed through
            // getDelimeterString and the unit title is appended.
            tvArea?.text = if (mArea != null && mArea != "0") StringUtils.getDelimeterString(mArea) + " " + areaUnitTitle else ""
        } else {
            // Without conversion, the area is truncated to a whole number and shown with no unit,
            // e.g. 120.7 → "120".
            tvArea?.text = propertyInfo.area.toLong().toString()
        }
    }

    open fun setBedsAndBathsText(propertyInfo: PropertyInfo, context: Context) {
        // With zero rooms and studio logic on, the studio label is shown. Otherwise the count is
        // followed by its plural form, e.g. 2 → "2 " plus the numberOfBeds quantity string for 2.
        tbBeds?.text =
            if (propertyInfo.getRooms() == 0 && propertyInfo.showStudioLogic()) context.getString(R.string.STR_STUDIO) else propertyInfo.getRooms()
                .toString() + " " +
                    context.resources.getQuantityString(
                        R.plurals.numberOfBeds,
                        propertyInfo.getRooms(), propertyInfo.getRooms()
                    )

        // Zero rooms without studio logic hides the beds view. Zero baths hides the baths view the
        // same way.
        tbBeds?.visibility = if (propertyInfo.getRooms() == 0 && !propertyInfo.showStudioLogic()) GONE else VISIBLE
        tvBath?.text =
            (propertyInfo.getBaths()).toString() + " " +
                    context.resources.getQuantityString(
                        R.plurals.numberOfBaths,
                        propertyInfo.getBaths(), propertyInfo.getBaths()
                    )
        tvBath?.visibility = if (propertyInfo.getBaths() == 0) GONE else VISIBLE
    }

    /**
     * Loads the cover photo, or a static map image when there is none;
     * a YouTube thumbnail takes its place when the listing has a video.
     */
    protected open fun setCoverPhoto(
        propertyInfo: PropertyInfo,
        mapBoxStaticImageGeneratorBase: MapBoxStaticImageGeneratorBase?,
        requestOptions: RequestOptions?,
        context: Context
    ) {
        val coverPhoto: CoverPhoto? = propertyInfo.coverPhoto
        var youTubeId: String? = null
        // getApi7Url(false) gives the photo address, and it stays null when there is no cover
        // photo.
        var imageUrl: String? = if (coverPhoto == null) null else propertyInfo.coverPhoto.getApi7Url(false)
        if (TextUtils.isEmpty(imageUrl)) {
            // An empty photo address falls back to a static map image. This needs a generator that
            // shows a pin for this property type, plus geography to supply lat and lng.
            val showPinOnMap = mapBoxStaticImageGeneratorBase != null &&
                    mapBoxStaticImageGeneratorBase.isShowPinOnMap(propertyInfo.propertyTypeInfo, context)
            if (showPinOnMap) {
                val geography: Geography? = propertyInfo.geography
                if (geography != null) {
                    imageUrl = mapBoxStaticImageGeneratorBase?.getStaticImageUrl(geography.lat, geography.lng)
                }
            }
        }
        // The cover video comes before the first entry of videos. A YouTube id found there
        // replaces any photo or map address.
        if (propertyInfo.coverVideo != null || propertyInfo.videos != null && propertyInfo.videos.size > 0) {
            if (propertyInfo.coverVideo != null) {
                youTubeId = VideoModel.getYouTubeId(propertyInfo.coverVideo.url)
            } else if (propertyInfo.videos[0] != null) {
                youTubeId = VideoModel.getYouTubeId(propertyInfo.videos[0].url)
            }
            // If no id can be read, the photo or map address chosen earlier is kept.
            if (youTubeId != null) {
                imageUrl = Utils.getYoutubeThumbnailUrlFromVideoUrl(youTubeId, "0")
            }
        }

        thumbIv?.let {
            // Nothing is loaded unless both the options and an address exist. The ImageView then
            // shows whatever it already held, unless clearEverything ran first.
            if (requestOptions != null && imageUrl != null)
                Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(it)

        }
        if (position == 0) {
            Logger.d("Test_Image", imageUrl)
        }
    }

    open fun setPriceOnTextView(
        propertyInfo: PropertyInfo,
        context: Context,
        currencyUtils: CurrencyRepository
    ) {
        // A price of 0.0 or a hidden price shows the contact-for-price text instead of an amount.
        val priceStr: String? = if (propertyInfo.getPrice() == 0.0 || propertyInfo.getHidePrice())
            context.getString(R.string.STR_CONTACT_FOR_PRICE)
        else if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            if (propertyInfo.getPrice() != null) currencyUtils.convertPrice(
                propertyInfo.getPrice(),
                currencyInfo
            ) + " " + (if (currencyInfo != null) currencyInfo?.getCurrencyTitle(
                Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
            ) else currencyUtils.getCurrencyUnit()) else ""
        } else (if (currencyInfo != null) currencyInfo?.getCurrencyTitle(
            Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
        ) else currencyUtils.getCurrencyUnit()) +
                " " + (if (propertyInfo.getPrice() != null) currencyUtils.convertPrice(
            propertyInfo.getPrice(),
            currencyInfo
        ) else "")

        // The same currency title embedded in priceStr is passed along with the full string and
        // the remaining fixed arguments.
        StringUtils.setSpannableString(
            tvPrice, priceStr,
            if (currencyInfo != null) currencyInfo?.getCurrencyTitle(
                Configuration.getLanguageEnum(
                    currencyUtils.preferenceHandler
                )
            ) else currencyUtils.getCurrencyUnit(), 0,
            false,
            null,
            0.7f,
            false,
            "",
            null,
            0,
            0
        )
    }

    open fun setPropertyTypeOnTextView(
        propertyInfo: PropertyInfo,
        currencyUtils: CurrencyRepository,
        context: Context
    ) {
        // The type title is shown in the current language, and the view is hidden when there is no
        // type info.
        tvType?.text =
            if (propertyInfo.getPropertyTypeInfo() != null) propertyInfo.getPropertyTypeInfo()
                .getTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler)) else ""
        tvType?.visibility = if (propertyInfo.getPropertyTypeInfo() != null) VISIBLE else GONE
    }

    open fun setRentFrequency(propertyInfo: PropertyInfo, context: Context) {
        // The frequency is visible only when the purpose equals the to_rent slug. The text is
        // still set for every listing.
        frequencyTv?.visibility =
            if (propertyInfo.getPurpose() != null && propertyInfo.getPurpose() == PurposeEnum.to_rent.slug
            ) VISIBLE else GONE
        frequencyTv?.text = propertyInfo.getRentFrequencyString(context)
    }

    /**
     * A callback that takes a property and its adapter position. The holder keeps it in the
     * nullable notifyListener.
     */
    interface NotifyPropertyInfoUpdate {
        fun propertyStatusUpdate(propertyInfo: PropertyInfo?, adapterPosition: Int)
    }
}
