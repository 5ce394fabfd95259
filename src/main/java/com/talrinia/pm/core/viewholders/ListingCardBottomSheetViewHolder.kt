/*
 * Fills a listing card layout from an AdInfo. It shows the price in the selected currency, the
 * location breadcrumb, the property type with purpose, the bed count, the converted area, a
 * thumbnail loaded through Glide and a fixed status badge. The views are looked up once from the
 * optional view at construction, and every write uses a safe call, so a null view or a missing id
 * turns those writes into no-ops.
 */
package com.talrinia.pm.core.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.helpers.SellerPropertiesStatusHelper
import com.talrinia.pm.R
import com.bumptech.glide.request.RequestOptions

class ListingCardBottomSheetViewHolder(
    val context: Context,
    val view: View?,
    val languageEnum: LanguageEnum,
    var currencyUtils: CurrencyRepository
) {
    private val tvPrice: TextView? = view?.findViewById(R.id.tv_price)
    private val tvCurrency: TextView? = view?.findViewById(R.id.tv_currency)
    private val tvTitle: TextView? = view?.findViewById(R.id.tv_title)
    private val tvPurpose: TextView? = view?.findViewById(R.id.tv_purpose)
    private val tvBeds: TextView? = view?.findViewById(R.id.tv_beds)
    private val tvArea: TextView? = view?.findViewById(R.id.tv_area)
    private val ivThumbnail: ImageView? = view?.findViewById(R.id.iv_thumbnail)
    private val tvStatus: TextView? = view?.findViewById(R.id.tv_status)

    /**
     * Converts the stored area through the ad's unit info, formats it with
     * StringUtils.getDelimeterString, and appends the unit's short title for languageEnum.
     */
    private fun bindArea(adInfo: AdInfo): String {
        val convertedArea =
            ConversionUtils.convertArea(adInfo.areaUnitInfo, adInfo.area)
        return "${StringUtils.getDelimeterString(convertedArea)} ${
            adInfo.areaUnitInfo?.getShortTitle(languageEnum)
        }"
    }

    private fun setPrice(adInfo: AdInfo) {
        val convertedPrice = currencyUtils.convertPrice(adInfo.price, currencyUtils.selectedCurrencyUnit)
        // The currency title takes its language from the preference handler, not from the
        // languageEnum passed to this holder.
        val currency = currencyUtils.selectedCurrencyUnit?.getCurrencyTitle(
            Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
        )
        tvCurrency?.text = currency
        tvPrice?.text = convertedPrice
    }

    fun setData(adInfo: AdInfo){

        setPrice(adInfo)

        tvTitle?.text = adInfo.getLocationBreadCrumbByRemovingLast(context, languageEnum)

        tvPurpose?.text =
            adInfo.getPropertyTypeWithPurpose(context, languageEnum)

        // Null, empty and "0" hide the bed view. A value of "-1" stays visible and, like null or
        // empty, gets the studio label below.
        if (adInfo.beds.isNullOrEmpty() || adInfo.beds == "0")
            tvBeds?.visibility = View.GONE
        else
            tvBeds?.visibility = View.VISIBLE

        if (adInfo.beds == null || adInfo.beds == "-1" || TextUtils.isEmpty(adInfo.beds)) {
            tvBeds?.setText(R.string.STR_STUDIO)
        } else {
            tvBeds?.text = adInfo.beds
            // With the resource flag on, "3" becomes "3" followed by the plural bed label for 3,
            // so beds must parse as an Int here.
            tvBeds?.text = "${adInfo.beds}${
                if (context.resources.getBoolean(R.bool.my_ads_is_show_bed_bath_count_with_text))
                    " ${
                        context.resources.getQuantityString(
                            R.plurals.numberOfBeds,
                            adInfo.beds.toInt(),
                            adInfo.beds
                        )
                    }"
                else
                    ""
            }"
        }

        // An area of zero or less leaves tvArea untouched. A formatted result of exactly "0"
        // clears the text and uses INVISIBLE, so the card keeps its space.
        if(adInfo.area > 0.0)
        {
            val area = bindArea(adInfo)
            if(area != "0"){
                tvArea?.text = area
            }
            else{
                tvArea?.text = ""
                tvArea?.visibility = View.INVISIBLE
            }
        }

        // Use a thumbnail from adInfo.imagesList when the cover photo url is empty
        var url = adInfo.coverPhoto?.url?.let { it.trim().toString() }
        if (url.isNullOrEmpty()) {
            url = adInfo.imagesList?.firstOrNull()?.thumbnailUrl
        }

        // The placeholder and error drawables are the same, so a null url and a failed load both
        // show the loading image.
        if (ivThumbnail != null) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(R.drawable.img_loading_pics).error(R.drawable.img_loading_pics))
                .into(ivThumbnail)
        }

        // The status text and both colors come from one fixed key and do not depend on adInfo.
        tvStatus?.text = context.getString(R.string.lbl_pending_nafath_verification)
        tvStatus?.background =
            SellerPropertiesStatusHelper().getPropertyStatusBackgroundColor(
                context,
                "pending-nafath-verification"
            )
        tvStatus?.setTextColor(
            SellerPropertiesStatusHelper().getPropertyStatusTextColor(
                context,
                "pending-nafath-verification"
            )
        )
    }
}
