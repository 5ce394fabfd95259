/*
 * Fills one property-listing row from a PropertyInfo. The constructor looks up the views once, and
 * bindData runs on every rebind. Each bind first resolves the currency and area unit, preferring
 * the query model's choices over the repository defaults. It then formats area, price, rent
 * frequency, address, type, beds and baths, and sets the badge icons. Last, it replaces the click
 * listeners so they hold the current property, and loads the thumbnail with Glide. Nullable views
 * let layouts leave parts out.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration.getLanguageEnum
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.ConversionUtils.getConvertedArea
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.StringUtils.getStringFromId
import com.talrinia.common.util.StringUtils.setSpannableString

import com.bumptech.glide.request.RequestOptions

open class ItemListingViewHolderRevision1(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Exposed as a plain field for Java callers and passed as the shared view on row clicks; the
     * property is non-null, so construction fails if the layout has no thumb_iv.
     */
    @JvmField
    var ivThumb: ImageView = itemView.findViewById(R.id.thumb_iv)
    /**
     * These views are nullable so that layouts without them still bind; every later use goes
     * through ?. or a null check.
     */
    var ivFavourite: ImageView? = itemView.findViewById(R.id.iv_favourite)
    var ivTrucheck: ImageView? = itemView.findViewById(R.id.iv_trucheck)
    var ivFloorPlan: ImageView? = itemView.findViewById(R.id.iv_floorplan)
    /**
     * Open so a subclass can supply its own leads-button view.
     */
    open val leadsButtonView: LeadsButtonViewMain? = itemView.findViewById(R.id.leadBtns)

    var tvPrice: TextView? = itemView.findViewById(R.id.price_tv)
    var tvFrequency: TextView? = itemView.findViewById(R.id.frequency_tv)
    var tvAddress: TextView? = itemView.findViewById(R.id.address_tv)
    var tvPropertyType: TextView? = itemView.findViewById(R.id.type_tv)
    var tvBeds: TextView? = itemView.findViewById(R.id.bed_tv)
    var tvBaths: TextView? = itemView.findViewById(R.id.bath_tv)
    var tvArea: TextView? = itemView.findViewById(R.id.area_tv)
    var tvProduct: TextView? = itemView.findViewById(R.id.tv_product)


     /**
      * propertyInfo must not be null, because the first statement dereferences it with !!.
      */
     open fun bindData(
         context: Activity,
         propertyInfo: PropertyInfo?,
         recentlyViewedHelper: RecentlyViewedHelper?,
         queryModel: PropertySearchQueryModel?,
         currencyUtils: CurrencyRepository,
         areaUtils: AreaRepository,
         isCommercial: Boolean,
         mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
         imageOptions: RequestOptions,
         onClickListener: ListingAdapter.OnClickListener,
         stringResourceFormatter: BaseStringResourceFormatter
    ) {
        // Only a property whose viewed status is still null is passed to the helper; when the
        // helper is null this step is skipped.
        if (propertyInfo!!.getPropertyViewedStatusEnum() == null
            && recentlyViewedHelper != null
        ) {
            recentlyViewedHelper.setIsViewed(propertyInfo)
        }
        // The query model's currency wins; if it has none, the repository's selected currency is
        // written into the shared query model, so later binds with that model reuse it.
        var currencyInfo = currencyUtils.selectedCurrencyUnit
        if (queryModel != null) {
            if (queryModel.currencyInfo != null) {
                currencyInfo = queryModel.currencyInfo
            } else {
                queryModel.currencyInfo = currencyInfo
            }
        }

        // Area Unit
        var areaUnit: AreaUnitInfo? = null
        // The area unit comes from the query model when it has one, otherwise from the repository
        // default.
        areaUnit = if (queryModel != null && queryModel.areaInfo != null) queryModel.areaInfo else areaUtils.defaultSelectedAreaUnit
        // Converts propertyInfo.area from stratDefaultAreaUnit into the chosen unit.
        val area = getConvertedArea(
            areaUtils.stratDefaultAreaUnit,
            areaUnit,
            propertyInfo.area,
            2
        )
        // The unit label is the chosen unit's title in the preferred language; the
        // is_show_db_area_unit flag is passed along to that call.
        val defaultArea =
            if (areaUnit != null) areaUnit.getAreaUnitTitle(
                context.resources.getBoolean(R.bool.is_show_db_area_unit),
                getLanguageEnum(currencyUtils.getPreferenceHandler())
            ) else areaUtils.defaultSelectedAreaUnit.getShortTitle(
                getLanguageEnum(currencyUtils.getPreferenceHandler())
            )

        tvArea?.setVisibility(if (ConversionUtils.isValueEmptyOrZero(area)) VISIBLE else View.GONE)
        // The text is blank for a null or literal "0" area; otherwise the delimited value and the
        // label are joined with a space.
        tvArea?.setText(if (area != null && area != "0") StringUtils.getDelimeterString(area) + " " + defaultArea else "")


        // The heart shows the current favourite state, and it appears only when favourites are
        // enabled in resources.
        ivFavourite?.setImageResource(if (propertyInfo.isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
        ivFavourite?.setVisibility(if (context.resources.getBoolean(R.bool.is_favorite_property_enabled)) VISIBLE else View.GONE)

        // The white background and trucheck icon need isVerified plus an eligible verification;
        // any other case gets the black background and the plain checked icon.
        ivTrucheck?.setBackgroundResource(
            if (propertyInfo.isVerified && propertyInfo.propertyVerification != null && propertyInfo.propertyVerification!!.isEligible)
                R.drawable.white_round_selector else R.drawable.black_round_selector
        )
        ivTrucheck?.setImageResource(
            if (propertyInfo.isVerified && propertyInfo.propertyVerification != null && propertyInfo.propertyVerification!!.isEligible)
                R.drawable.ic_trucheck_listing else R.drawable.ic_checked_listing
        )
        // The second clause covers the first, so the badge shows whenever the verification is
        // eligible; an eligible but unverified property shows the checked icon.
        ivTrucheck?.setVisibility(if ((propertyInfo.isVerified && propertyInfo.propertyVerification != null && propertyInfo.propertyVerification!!.isEligible) ||
            (propertyInfo.propertyVerification != null && propertyInfo.propertyVerification!!.isEligible)
        ) VISIBLE else View.GONE)
        ivFloorPlan?.setVisibility(if (propertyInfo.floorPlanId != null) VISIBLE else View.GONE)
        var price: String?
        if (propertyInfo.price == 0.0) {
            price = context.getString(R.string.STR_CONTACT_FOR_PRICE)
        } else {
            // In right-to-left layouts the amount comes before the unit ("500 X"), and a null
            // price gives an empty string.
            if (context.resources.getBoolean(R.bool.is_right_to_left)) {
                price = if (propertyInfo.price == null) "" else {


                    val priceString = currencyUtils.convertPrice(propertyInfo.price, currencyInfo)
                    val currencyUnitText =
                        currencyInfo?.getCurrencyTitle(getLanguageEnum(currencyUtils.getPreferenceHandler()))
                            ?: currencyUtils.currencyUnit
                    "$priceString $currencyUnitText"
                }
            } else {
                // In left-to-right layouts the unit comes first ("X 500"); a null price still
                // leaves the unit and a trailing space.
                val currencyUnitText =
                    currencyInfo?.getCurrencyTitle(getLanguageEnum(currencyUtils.getPreferenceHandler()))
                        ?: currencyUtils.currencyUnit
                val priceString = if (propertyInfo.price != null) currencyUtils.convertPrice(propertyInfo.price, currencyInfo) else ""


                price = "$currencyUnitText $priceString"
            }
        }
        // The unit text is recomputed the same way and passed with the full price string to
        // setSpannableString, which writes into tvPrice.
        val currencyUnit = currencyInfo?.getCurrencyTitle(getLanguageEnum(currencyUtils.getPreferenceHandler())) ?: currencyUtils.currencyUnit
        setSpannableString(tvPrice, price, currencyUnit, 0, false, null, 0.7f, false, "", null, 0, 0)

        // Frequency is shown only when purpose equals the to_rent slug; its text is the
        // rent-frequency string, trimmed of whitespace and control characters at both ends.
        tvFrequency?.setVisibility(if (propertyInfo.purpose != null && propertyInfo.purpose == PurposeEnum.to_rent.slug) VISIBLE else View.GONE)
        tvFrequency?.setText(if (propertyInfo.purpose != null && propertyInfo.purpose == PurposeEnum.to_rent.slug) getStringFromId(context, propertyInfo.rentFrequencyStringReference).trim { it <= ' ' } else "")

        // The level-based breadcrumb is used only when the breadcrumb exists and the resource flag
        // is on.
        tvAddress?.text = if (propertyInfo.locationBreadCrumb != null && context.resources.getBoolean(
                R.bool.is_show_locations_with_level
            )) propertyInfo.getLocationBreadCrumbLevel(
            getLanguageEnum(currencyUtils.getPreferenceHandler())
        ) else propertyInfo.getLocationBreadCrumb(
            context, getLanguageEnum(currencyUtils.getPreferenceHandler())
        )

        // Visibility depends only on getLocationBreadCrumb being non-null, whichever text was set
        // above.
        tvAddress?.setVisibility(if (propertyInfo.getLocationBreadCrumb(
                context,
                getLanguageEnum(currencyUtils.getPreferenceHandler())
            ) != null
        ) VISIBLE else View.GONE)

        tvPropertyType?.setText(
            if (propertyInfo.propertyTypeInfo != null) propertyInfo.propertyTypeInfo!!.getTitle(
                getLanguageEnum(currencyUtils.getPreferenceHandler())
            ) else ""
        )
        tvPropertyType?.setVisibility(if (propertyInfo.propertyTypeInfo != null) VISIBLE else View.GONE)
        // Zero rooms with studio logic gives the studio label; anything else gives the count and
        // its plural, e.g. 3 gives "3 " followed by the plural form for 3.
        tvBeds?.setText(
            if (propertyInfo.rooms == 0 && propertyInfo.showStudioLogic()) context.getString(R.string.STR_STUDIO) else propertyInfo.rooms.toString() + " " + context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                propertyInfo.rooms,
                propertyInfo.rooms
            )
        )
        // The beds view is hidden only when there are zero rooms and the studio logic does not
        // apply.
        tvBeds?.setVisibility(if (propertyInfo.rooms == 0 && !propertyInfo.showStudioLogic()) View.GONE else VISIBLE)
        if (tvBaths != null) tvBaths!!.setText(
            propertyInfo.baths
                .toString() + " " + context.resources.getQuantityString(
                R.plurals.numberOfBaths,
                propertyInfo.baths,
                propertyInfo.baths
            )
        )
        // The baths view is hidden when there are zero baths.
        tvBaths?.setVisibility(if (propertyInfo.baths == 0) View.GONE else VISIBLE)
        // Each tap builds a new bottom sheet from the verification data of the property bound at
        // that time.
        ivTrucheck?.setOnClickListener(View.OnClickListener { v: View? ->
            PropertyVerificationBottomSheet(
                context,
                R.style.bottomSheetDialogTheme,
                propertyInfo.propertyVerification,
                propertyInfo.isVerified
            ).show()
        })

        if (leadsButtonView != null) {
            // The Activity is cast to the leads listener, so an Activity that does not implement
            // it throws ClassCastException here.
            leadsButtonView?.setLeadsViewListener(context as LeadsButtonViewMain.LeadButtonClickEventsListener?)
            leadsButtonView?.setStringResourceFormatter(stringResourceFormatter)
            leadsButtonView?.setPropertyInfo(propertyInfo)
            leadsButtonView?.updateButtonVisibility(isCommercial)
        }

        // Listeners are replaced on every bind, so they hold the current propertyInfo;
        // adapterPosition is read at click time and ignored when it is NO_POSITION.
        itemView.setOnClickListener(View.OnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onClickListener.onItemWithLeadsButtonClick(
                    adapterPosition, propertyInfo, null, itemView, ivThumb
                )
            }
        })
        // This sends the toggled favourite state; the icon itself changes only when the row is
        // bound again.
        ivFavourite?.setOnClickListener(View.OnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onClickListener.onFavoriteClick(
                    propertyInfo.externalID, !propertyInfo.isFavourite, adapterPosition
                )
            }
        })

        // Uses the cover photo URL. If it is empty and the map pin applies to this property type,
        // it falls back to a static map image built from the geography coordinates.
        var imageUrl = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto!!.getApi7Url(false)
        if (TextUtils.isEmpty(imageUrl) && mapBoxStaticImageGenerator.isShowPinOnMap(
                propertyInfo.propertyTypeInfo,
                context
            )
        ) {
            if (propertyInfo.geography != null) {
                // A geography whose lat or lng is null throws here because of !!.
                imageUrl = mapBoxStaticImageGenerator.getStaticImageUrl(
                    propertyInfo.geography?.lat!!, propertyInfo.geography?.lng!!
                )
            }
        }
        // imageOptions is applied to every load, including a null URL.
        Glide.with(context).load(imageUrl).apply(imageOptions).into(ivThumb)
        if (tvProduct != null) {
            // The product label is shown only for packages that match HOT or SIGNATURE.
            if (isPropertyHotOrSuperHot(propertyInfo)) {
                tvProduct!!.setVisibility(VISIBLE)
                tvProduct!!.setText(propertyInfo.getPropertyPackageStr(context))
            } else {
                tvProduct!!.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Compares getProduct() with the HOT and SIGNATURE package values, ignoring case, and returns
     * false when there is no product.
     */
    fun isPropertyHotOrSuperHot(propertyInfo: PropertyInfo): Boolean {
        return propertyInfo.getProduct() != null
            && (propertyInfo.getProduct().equals(PropertyPackageEnum.HOT.value, true) || propertyInfo.getProduct().equals(
            PropertyPackageEnum.SIGNATURE.value, true
        ))
    }

}
