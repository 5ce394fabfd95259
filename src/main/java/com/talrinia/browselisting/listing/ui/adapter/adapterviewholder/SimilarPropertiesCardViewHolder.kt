/*
 * Binds one similar-property card in a RecyclerView from a PropertyInfo: verification badges,
 * price, location, bed count, converted area, favourite icon and cover image. setData is the only
 * public entry point. It picks the currency and area unit from the repositories and the optional
 * search query model, and stores the area unit title in a field. It then calls the price, address
 * and area setters, and the area setter reads that field. Clicks on the card, the badges and the
 * favourite icon go to the adapter's OnClickListener, and the badges also open the verification
 * bottom sheet.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.CoverPhoto
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.util.StringUtils
import com.google.android.material.imageview.ShapeableImageView

/**
 * Open so subclasses can replace setPriceOnTextView, and all view fields are public vars they can
 * reach.
 */
open class SimilarPropertiesCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is looked up once per holder; every setData call on a recycled holder reuses these
     * references.
     */
    var ivTruCheck : LinearLayout = itemView.findViewById(R.id.iv_trucheck)
    var ivChecked : LinearLayout = itemView.findViewById(R.id.iv_checked)
    var ivFavourite: ImageView = itemView.findViewById(R.id.favourite_cb)
    var tvPrice: TextView = itemView.findViewById(R.id.price_tv)
    var tvLocation: TextView = itemView.findViewById(R.id.location_tv)
    var tbBeds: TextView = itemView.findViewById(R.id.bed_tv)
    var tvArea: TextView = itemView.findViewById(R.id.area_tv)
    var ivThumb: ShapeableImageView = itemView.findViewById(R.id.image_recommended_properties)

    /**
     * Written by setData before setAreaOnTextView runs, so it always holds the title for the unit
     * of the current bind and not one left from an earlier item.
     */
    var areaUnitTitle: String? = null

    fun setData(
        propertyInfo: PropertyInfo
        , context: Context
        , listener: MultiViewListingAdapter.OnClickListener?
        , areaUtils: AreaRepository
        , currencyUtils: CurrencyRepository
        , propertySearchQueryModel: PropertySearchQueryModel?
        , imageOptions: RequestOptions
    ) {
        // True only when both hold: completion status is off-plan and purpose is for sale. The
        // value is passed to the bottom sheet from either badge.
        var isOffPlanForSale =
            propertyInfo.completionStatus == CompletionStatusEnum.OFF_PLAN.value && propertyInfo.purpose == PurposeEnum.for_sale.slug

        val verification = propertyInfo.propertyVerification
        val isVerificationEligible = verification != null && verification.isEligible
        // There are three outcomes. Verified and eligible shows ivTruCheck. Eligible but not
        // verified shows ivChecked. Anything else, including a null verification, hides both, so
        // at most one badge is visible.
        if (propertyInfo.isVerified && isVerificationEligible) {
            ivTruCheck.visibility = View.VISIBLE
            ivChecked.visibility = View.GONE
        } else if (isVerificationEligible) {
            ivTruCheck.visibility = View.GONE
            ivChecked.visibility = View.VISIBLE
        } else {
            ivTruCheck.visibility = View.GONE
            ivChecked.visibility = View.GONE
        }

        // Listeners are set again on every bind so the lambdas capture this bind's propertyInfo.
        // adapterPosition is read when the click happens, not when the item is bound.
        itemView.setOnClickListener {
            if (listener != null)
                listener.onItemClick(adapterPosition, propertyInfo, ivThumb, ListingAdapterViewTypeEnum.VIEW_TYPE_SIMILAR_PROPERTIES_CARD, itemView, -1)
        }

        // Both badges run the same handler. They open the sheet with the current verification data
        // and then notify the listener with the item and its position.
        ivTruCheck.setOnClickListener(SafeClickListener {
            PropertyVerificationBottomSheet(context,
                R.style.bottomSheetDialogTheme,
                propertyInfo.propertyVerification, propertyInfo.isVerified, isOffPlanForSale
            ).show()

            listener?.onTruCheckBadgeClick(propertyInfo, adapterPosition)
        })

        ivChecked.setOnClickListener(SafeClickListener {
            PropertyVerificationBottomSheet(context,
            R.style.bottomSheetDialogTheme,
                propertyInfo.propertyVerification, propertyInfo.isVerified, isOffPlanForSale
            ).show()

            listener?.onTruCheckBadgeClick(propertyInfo, adapterPosition)
        })

        // The selected currency comes first, with the repository default as fallback. A currency
        // already on the query model overrides both.
        var currencyInfo = currencyUtils.selectedCurrencyUnit
        if (currencyInfo == null) {
            currencyInfo = currencyUtils.defaultCurrencyUnit
        }
        // When the query model has no currency, the currency resolved above is written into it.
        // Later binds that share the same model then take the first branch, as long as that
        // currency was non-null. In both branches the area unit is the query's areaInfo, or the
        // repository default when that is null.
        var areaUnitInfo: AreaUnitInfo? = if (propertySearchQueryModel != null && propertySearchQueryModel.currencyInfo != null) {
            currencyInfo = propertySearchQueryModel.currencyInfo
            propertySearchQueryModel.areaInfo ?: areaUtils.defaultSelectedAreaUnit
        } else {
            if (propertySearchQueryModel != null) {
                propertySearchQueryModel.currencyInfo = currencyInfo
            }
            propertySearchQueryModel?.areaInfo ?: areaUtils.defaultSelectedAreaUnit
        }

       // The resource flag and the preferred language decide which form of the unit title is used.
       // If there is no unit, or the unit gives no title, the title falls back to the default
       // unit's short title.
       areaUnitTitle = areaUnitInfo?.getAreaUnitTitle(context.resources.getBoolean(R.bool.is_show_db_area_unit), Configuration.getLanguageEnum(currencyUtils.preferenceHandler))

        if (areaUnitTitle == null) {
            areaUnitTitle = areaUtils.defaultSelectedAreaUnit?.getShortTitle(
                Configuration.getLanguageEnum(
                    currencyUtils.preferenceHandler
                )
            )
        }

        // The order matters: areaUnitTitle must be set above before setAreaOnTextView reads it.
        setPriceOnTextView(propertyInfo, context, currencyUtils, currencyInfo)
        setAddressOnTextView(propertyInfo, context, currencyUtils)
        setAreaOnTextView(propertyInfo, areaUtils, areaUnitInfo!!)

        // The icon shows the current favourite state. A click sends the negated state but does not
        // change the icon here, so the icon only updates on the next setData.
        ivFavourite.setImageResource(if (propertyInfo.isFavourite) R.drawable.ic_filled_outline_favorite else R.drawable.ic_outline_overlay_favorite)

        ivFavourite.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                listener.onFavoriteClick(propertyInfo, !propertyInfo.isFavourite, adapterPosition)
            }
        }

        // A room count of 0 or -1 counts as having no count. For example, 3 shows "3", and 0 shows
        // the studio label when showStudioLogic() is true; otherwise the view is hidden.
        if (propertyInfo.rooms != 0 && propertyInfo.rooms != -1) {
            tbBeds.text = propertyInfo.rooms.toString()
            tbBeds.visibility = View.VISIBLE
        } else if (propertyInfo.showStudioLogic()) {
            tbBeds.text = context.getString(R.string.STR_STUDIO)
            tbBeds.visibility = View.VISIBLE
        } else {
            tbBeds.text = propertyInfo.rooms.toString()
            tbBeds.visibility = View.GONE
        }
        var coverPhoto: CoverPhoto? = propertyInfo?.coverPhoto
        val photoUrl = coverPhoto?.getApi7Url(false)
        // The caller's imageOptions are applied to every load, and the URL is null when there is
        // no cover photo.
        Glide.with(context)
            .load(photoUrl)
            .apply(imageOptions)
            .into(ivThumb)
    }

    /**
     * Visibility depends on whether getLocationBreadCrumb returns non-null. The text branch checks
     * the locationBreadCrumb property instead. The leveled breadcrumb is used only when that
     * property is non-null and is_show_locations_with_level is true.
     */
    private fun setAddressOnTextView(
        propertyInfo: PropertyInfo,
        context: Context,
        currencyUtils: CurrencyRepository
    ) {
        if (propertyInfo.getLocationBreadCrumb(
                context,
                Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler())
            ) != null
        ) {
            tvLocation.visibility = View.VISIBLE
        } else {
            tvLocation.visibility = View.GONE
        }
        tvLocation.text =
            if (propertyInfo.locationBreadCrumb != null) {
                if (context.resources.getBoolean(R.bool.is_show_locations_with_level)) {
                    propertyInfo.getLocationBreadCrumbLevel(
                        Configuration.getLanguageEnum(
                            currencyUtils.getPreferenceHandler()
                        )
                    )
                } else {
                    propertyInfo.getLocationBreadCrumb(
                        context,
                        Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler())
                    )
                }
            } else {
                propertyInfo.getLocationBreadCrumb(
                    context,
                    Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler())
                )
            }
    }

    /**
     * Converts the raw area from the repository's start unit into the chosen unit. The text is the
     * delimited number, a space and areaUnitTitle. When the conversion is null or "0", the text is
     * empty.
     */
    private fun setAreaOnTextView(
        propertyInfo: PropertyInfo,
        areaUtils: AreaRepository,
        areaUnitInfo: AreaUnitInfo
    ) {
        tvArea.visibility = if (ConversionUtils.isValueEmptyOrZero("" + propertyInfo.getArea())) View.VISIBLE else View.GONE
        val convertedArea = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, propertyInfo.getArea(), 0)
        tvArea.text = if (convertedArea != null && convertedArea != "0") StringUtils.getDelimeterString(convertedArea) + " " + (if (areaUnitTitle != null) areaUnitTitle else "") else ""
    }

    /**
     * A zero price or a hidden price shows the contact-for-price string. Otherwise the converted
     * price is joined with the currency title, or with currencyUnit when there is no title.
     */
    protected open fun setPriceOnTextView(
        propertyInfo: PropertyInfo, context: Context, currencyUtils: CurrencyRepository
        , currencyInfo: CurrencyInfo?
    ) {
        var price: String

        if (propertyInfo.getPrice() == 0.0 || propertyInfo.hidePrice) {
            price = context.getString(R.string.STR_CONTACT_FOR_PRICE)
        } else if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            price = if (propertyInfo.getPrice() != null)
                currencyUtils.convertPrice(propertyInfo.getPrice(), currencyInfo) + " " + (currencyInfo?.getCurrencyTitle(
                    Configuration.getLanguageEnum(
                        currencyUtils.getPreferenceHandler()
                    )
                ) ?: currencyUtils.currencyUnit)
            else ""
        } else {

            price = if (propertyInfo.getPrice() != null)
                currencyUtils.convertPrice(propertyInfo.getPrice(), currencyInfo)
            else ""

            price = (currencyInfo?.getCurrencyTitle(
                Configuration.getLanguageEnum(
                    currencyUtils.getPreferenceHandler()
                )
            ) ?: currencyUtils.currencyUnit) + " " + price
        }
        // tvPrice's text is set only through this helper, which also receives the same currency
        // label that was joined into the string.
        StringUtils.setSpannableString(
            tvPrice, price, currencyInfo?.getCurrencyTitle(
                Configuration.getLanguageEnum(
                    currencyUtils.getPreferenceHandler()
                )
            ) ?: currencyUtils.currencyUnit, 0, false, null, 0F, false, "", null, 0, 0
        )
        // A hidden price uses the 16ssp size and every other case uses 13ssp. Both branches set a
        // size, so a recycled view never keeps the other size.
        if (propertyInfo.hidePrice) {
            tvPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.getResources().getDimensionPixelSize(R.dimen._16ssp).toFloat()
            )
        } else {
            tvPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.getResources().getDimensionPixelSize(R.dimen._13ssp).toFloat()
            )
        }
    }
}
