/*
 * Turns an AdInfo listing into the ListingCardUiData shown on the upsell card, using the Context
 * and language for localized text: location, property type, price with currency and nightly
 * suffix, beds, baths, area and a thumbnail source.
 */
package com.talrinia.pm.upsell

import android.content.Context

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.upsell.compose_views.upsellingviews.ListingCardUiData

fun AdInfo.toListingCardUiData(
    context: Context,
    languageEnum: LanguageEnum
): ListingCardUiData {
    // A blank breadcrumb sub-location counts as missing, so the address falls back to the
    // title-and-city text.
    val neighborhood = location.getBreadCrumbSubLocation(languageEnum.value)?.takeIf { it.isNotBlank() }
    val address = neighborhood ?: location.getTitleAndCityByLang(languageEnum.value)
    val propertyType =
        getPropertyTypeWithPurpose(context, languageEnum)
    val currency = context.getString(R.string.lbl_default_currency)
    val amount = StringUtils.getFormatedString(false, price.toDouble())
    // Only the daily-rent purpose gets the night label; every other purpose gets an empty suffix.
    val frequency =
        if (purposeId.equals(PurposeEnum.daily_rent.id)) context.getString(R.string.lbl_night) else ""
    // "-1" beds shows the studio label and any other string passes through unchanged, while baths
    // that don't parse as an integer become null.
    val bedroom = if (beds == "-1") context.getString(R.string.STR_STUDIO) else beds
    val bathroom = baths.toIntOrNull()
    val areaInSqFt = area
    // Prefer the first image's local path, then its url, then the cover photo
    val thumbUrl =
        imagesList.firstOrNull()
            ?.let { if (!it.pathLocal.isNullOrEmpty()) it.pathLocal else it.url }
            ?.takeIf { it.isNotBlank() } ?: coverPhoto?.url ?: ""

    return ListingCardUiData(
        purposeText = propertyType,
        priceUnit = currency,
        priceValue = amount,
        pricePerUnit = frequency,
        locationString = address,
        beds = bedroom,
        bathsCount = bathroom,
        areaSize = areaInSqFt,
        photoUrl = thumbUrl
    )
}
