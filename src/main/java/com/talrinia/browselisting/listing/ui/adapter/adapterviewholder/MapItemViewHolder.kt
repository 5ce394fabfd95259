/*
 * Binds one property to a map-style listing card in a RecyclerView, showing price, location
 * breadcrumb, bed, bath and area counts, rent frequency, favourite state, verification badge and
 * thumbnail. setData is the entry point for each bind: it fills the text views, installs click
 * listeners that forward to the optional MultiViewListingAdapter.OnClickListener, and calls
 * loadImage last. The child views are looked up once in the constructor and reused across rebinds,
 * so setData sets each one's visibility on every call and no state carries over from the previous
 * item. setPrice is open and priceTv is protected so a subclass can change how the price is
 * written.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.text.TextUtils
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
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.StringUtils

open class MapItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val ivTruCheck : LinearLayout = itemView.findViewById(R.id.iv_trucheck)
    private val ivChecked : View = itemView.findViewById(R.id.iv_checked)
    private val thumbIv: ImageView = itemView.findViewById(R.id.thumb_iv)
    private val favIv: ImageView = itemView.findViewById(R.id.favourite_iv)
    protected val priceTv: TextView = itemView.findViewById(R.id.price_tv)
    private val addressTv: TextView = itemView.findViewById(R.id.address_tv)
    private val bedTv: TextView = itemView.findViewById(R.id.bed_tv)
    private val bathTv: TextView = itemView.findViewById(R.id.bath_tv)
    private val areaTv: TextView = itemView.findViewById(R.id.area_tv)
    private val tvRentalFrequency: TextView = itemView.findViewById(R.id.tv_rental_frequency)

    fun loadImage(
        propertyInfo: PropertyInfo,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        imageOptions: RequestOptions
    ) {
        // The cover photo URL is the first choice; the map fallback below applies only when that
        // URL is null or empty and the generator allows a pin for this property type.
        var thumbnailUrl = propertyInfo.coverPhoto?.getApi7Url(false)
        if (TextUtils.isEmpty(thumbnailUrl) && mapBoxStaticImageGenerator.isShowPinOnMap(propertyInfo.propertyTypeInfo,itemView.context)) {
            // No cover photo: fall back to a static map image at the property's location
            val geography = propertyInfo.getGeography()
            // Without a geography the URL stays null or empty, and that value is still passed to
            // Glide.
            if (geography != null) {
                thumbnailUrl = mapBoxStaticImageGenerator.getStaticImageUrl(geography.lat, geography.lng)
            }
        }
        Glide.with(itemView.context)
            .load(thumbnailUrl)
            .apply(imageOptions)
            .into(thumbIv)
    }

    fun setData(
        propertyInfo: PropertyInfo,
        defUnit: AreaUnitInfo?,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        listener: MultiViewListingAdapter.OnClickListener?,
        viewType: ListingAdapterViewTypeEnum?,
        mPropertyList: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        imageOptions: RequestOptions
    ) {
        // The listener reads adapterPosition when the click happens, not at bind time, so it
        // reflects any later moves of the row.
        itemView.setOnClickListener {
            listener?.onItemClick(
                adapterPosition,
                propertyInfo,
                thumbIv,
                viewType, itemView, -1
            )
        }

        setPrice(currencyUtils, propertyInfo)

        // Visibility depends only on the getLocationBreadCrumb result, while the text below may
        // come from getLocationBreadCrumbLevel when is_show_locations_with_level is set.
        addressTv.visibility = if (propertyInfo.getLocationBreadCrumb(itemView.context, Configuration.getLanguageEnum(
                currencyUtils.preferenceHandler), itemView.context.resources.getBoolean(R.bool.show_country_in_map_card)
        ) != null
        ) View.VISIBLE else View.GONE

        addressTv.text = if(propertyInfo.locationBreadCrumb != null){
            if(itemView.context.resources.getBoolean(R.bool.is_show_locations_with_level))
                propertyInfo.getLocationBreadCrumbLevel(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))
            else{
                propertyInfo.getLocationBreadCrumb(itemView.context, Configuration.getLanguageEnum(currencyUtils.preferenceHandler), itemView.context.resources.getBoolean(R.bool.show_country_in_map_card))
            }
        }else{
            propertyInfo.getLocationBreadCrumb(itemView.context, Configuration.getLanguageEnum(currencyUtils.preferenceHandler), itemView.context.resources.getBoolean(R.bool.show_country_in_map_card))
        }

        // Shows the studio string only when rooms is 0 or -1 and showStudioLogic() is true; for
        // example, rooms = 3 shows "3", and rooms = 0 with showStudioLogic() false shows "0",
        // which the next statement then hides.
        bedTv.text = if ((propertyInfo.rooms != 0 && propertyInfo.rooms != -1) || !propertyInfo.showStudioLogic()) propertyInfo.rooms.toString() else bedTv.context.getString(R.string.STR_STUDIO)

        bedTv.visibility = if (propertyInfo.rooms == 0 || propertyInfo.rooms == -1) {
            if (propertyInfo.showStudioLogic()) View.VISIBLE else View.GONE
        } else{
            View.VISIBLE
        }

        // Zero baths hides the view and leaves its old text in place, so the text is only written
        // when the view is shown.
        if (propertyInfo.baths == 0) {
            bathTv.visibility = View.GONE
        } else {
            bathTv.visibility = View.VISIBLE
            bathTv.text = propertyInfo.bathsStr
        }

        // The stored area is converted from the repository's base unit to the caller's unit, or to
        // the repository's default selected unit when defUnit is null.
        val areaStr = ConversionUtils.getConvertedArea(
            areaUtils.stratDefaultAreaUnit,
            defUnit ?: areaUtils.defaultSelectedAreaUnit,
            propertyInfo.area,
            0
        )

        areaTv.visibility = if (ConversionUtils.isValueEmptyOrZero(propertyInfo.area.toString() + ""))
            View.VISIBLE
        else
            View.GONE

        // A null, empty or "0" converted value gives empty text; otherwise the delimited number is
        // followed by a space and the unit label for defUnit, or the repository's own unit label
        // when defUnit is null.
        areaTv.text = if ((areaStr == null || areaStr.isEmpty()) || areaStr == "0") "" else (StringUtils.getDelimeterString(
                areaStr
        ) + " " + if (defUnit != null)
            areaUtils.getAreaUnit(defUnit)
        else
            areaUtils.areaUnit)


        tvRentalFrequency.text = propertyInfo.getRentFrequencyString(itemView.context)

        // The frequency label shows only for a non-null, non-zero price on a listing whose purpose
        // matches the to_rent slug; sale listings and "contact for price" cards hide it.
        tvRentalFrequency.visibility = if (propertyInfo.price != null && propertyInfo.price != 0.0 && propertyInfo.purpose != null && propertyInfo.purpose.equals(PurposeEnum.to_rent.getSlug()))
            View.VISIBLE
        else
            View.GONE

        favIv.setImageResource(
            if (propertyInfo.isFavourite) R.drawable.ic_filled_outline_favorite else R.drawable.ic_outline_overlay_favorite
        )

        // The requested state is the opposite of the bound isFavourite value, and the listener
        // decides what to do with it.
        favIv.setOnClickListener {
            listener?.onFavoriteClick(
                propertyInfo,
                !propertyInfo.isFavourite,
                adapterPosition
            )
        }

        val propertyDynamicInfo = propertyInfo.getPropertyVerification()

        // Badge states: verified and eligible shows ivTruCheck, eligible but not verified shows
        // ivChecked, and anything else, including no verification data, hides both.
        if( propertyInfo.isVerified() && propertyDynamicInfo != null && propertyDynamicInfo.isEligible()) {
            ivTruCheck.visibility = View.VISIBLE;
            ivChecked.visibility = View.GONE;
        } else if( propertyDynamicInfo != null && propertyDynamicInfo.isEligible()) {
            ivTruCheck.visibility = View.GONE;
            ivChecked.visibility = View.VISIBLE;
        } else{
            ivTruCheck.visibility = View.GONE;
            ivChecked.visibility = View.GONE;
        }

        ivTruCheck.setOnClickListener {
            // The guard stops mPropertyList from being indexed with NO_POSITION (-1) when the row
            // is being removed or has not yet been laid out.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            // The verification data comes from the list entry at the current position, not from
            // the propertyInfo captured at bind time; the off-plan flag is true only when
            // completionStatus equals the OFF_PLAN value and purpose matches the for_sale slug.
            PropertyVerificationBottomSheet(
                ivTruCheck.getContext(),
                R.style.bottomSheetDialogTheme,
                mPropertyList[adapterPosition].propertyVerification,
                mPropertyList[adapterPosition].isVerified(),
                (mPropertyList[adapterPosition].completionStatus == CompletionStatusEnum.OFF_PLAN.value) && (mPropertyList[adapterPosition].purpose.equals(PurposeEnum.for_sale.slug)),
                propertyInfo.isDeveloperAgent
            ).show()
            // The listener is called after the bottom sheet is shown, so it runs in addition to
            // the sheet.
            if (listener != null) {
                listener.onTruCheckBadgeClick(propertyInfo,adapterPosition)
            }
        }

        ivChecked.setOnClickListener {
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Unlike the ivTruCheck handler, this one takes the verification data and verified
            // flag from the captured propertyInfo and uses the list entry only for the off-plan
            // flag.
            PropertyVerificationBottomSheet(
                ivChecked.getContext(),
                R.style.bottomSheetDialogTheme,
                propertyInfo.getPropertyVerification(),
                propertyInfo.isVerified(),
                (mPropertyList[adapterPosition].completionStatus == CompletionStatusEnum.OFF_PLAN.value) && (mPropertyList[adapterPosition].purpose.equals(PurposeEnum.for_sale.slug)),
                propertyInfo.isDeveloperAgent
            ).show()
            if (listener != null) {
                listener.onTruCheckBadgeClick(propertyInfo,adapterPosition)
            }
        }

        loadImage(propertyInfo, mapBoxStaticImageGenerator, imageOptions)
    }

    /**
     * Uses the selected currency, or the default one if none is selected; a price of exactly 0.0
     * shows the contact-for-price text instead of an amount.
     */
    open fun setPrice(currencyUtils: CurrencyRepository, propertyInfo: PropertyInfo){
        val mCurrentCurrencyUnit = currencyUtils.selectedCurrencyUnit ?: currencyUtils.defaultCurrencyUnit
        var taggedAmount: String?
        if (propertyInfo.price == 0.0) {
            taggedAmount = priceTv.context.getString(R.string.STR_CONTACT_FOR_PRICE)
        } else {
            // In right-to-left layouts the converted amount comes before the currency title, and
            // in left-to-right layouts the title comes first; a null price leaves the amount part
            // empty.
            taggedAmount = if (priceTv.context.resources.getBoolean(R.bool.is_right_to_left)) {
                if (propertyInfo.price != null) currencyUtils.convertPrice(
                        propertyInfo.price!!,
                        mCurrentCurrencyUnit
                ) +
                        " " +
                        mCurrentCurrencyUnit?.getCurrencyTitle(
                                Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                        ) else ""
            } else {
                mCurrentCurrencyUnit?.getCurrencyTitle(
                        Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                ) +
                        " " +
                        if (propertyInfo.price != null) currencyUtils.convertPrice(
                                propertyInfo.price!!,
                                mCurrentCurrencyUnit
                        ) else ""
            }
        }
        priceTv.setText(taggedAmount)
    }
}
