/*
 * Extension helpers that turn a CreditConsumptionHistory entry and its Listing into display text.
 * They build an HTML-formatted consumption message, a relative date, and room, area,
 * purpose-and-type and location strings. Language-dependent helpers pick the primary titles for
 * PRIMARY_LANGUAGE and the L1 variants otherwise.
 */
package com.talrinia.pm.model

import android.content.Context
import android.text.Html
import android.text.TextUtils
import androidx.compose.ui.text.AnnotatedString
import com.talrinia.common.compose.toAnnotatedString
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.util.DateUtils
import com.talrinia.pm.R

/**
 * Falls back to the raw product name when getProductName yields null. The label and the listing id
 * can both still be null.
 */
fun CreditConsumptionHistory.buildConsumptionMessage(context: Context, language: LanguageEnum): AnnotatedString {
    val productLabel = this.product?.getProductName(language) ?: this.product?.name
    val listingId = this.listing?.id

    val formattedString = context.getString(R.string.lbl_consumption_history_str).format(productLabel, listingId)

    // The formatted text is parsed as HTML, so any markup in the resource becomes styling, then
    // converted for Compose.
    return Html.fromHtml(formattedString).toAnnotatedString()
}

fun CreditConsumptionHistory.getDateAgoFormat(context: Context): String {
    // performedAt is parsed with milliseconds and a zone offset. The age passed on is the current
    // time minus that instant, in milliseconds.
    val timestampMillis = DateUtils.convertTimeInMillis(performedAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    return DateUtils.getDaysAgoStr(context, System.currentTimeMillis() - timestampMillis)
}

fun CreditConsumptionHistory.Listing.getRoomsStr(context: Context): String {
    // A null beds count picks the plural form for 0, while the number itself still prints as null.
    return "${this.beds} ${context.resources.getQuantityString(R.plurals.rooms_str_placeholder, this.beds ?: 0)}"
}

fun CreditConsumptionHistory.Listing.getAreaStr(languageEnum: LanguageEnum): String {
    // Only the value of areaUnit is used, defaulting to 0.0. The label is always the square-meter
    // short title.
    return "${areaUnit?.value ?: 0.0} ${AreaUnitInfo.getAreaUnitByTitle1("Square Meters").getShortTitle(languageEnum)}"
}

fun CreditConsumptionHistory.Listing.getPurposeAndTypeStr(context: Context, languageEnum: LanguageEnum): String {
    return context.getString(R.string.purpose_and_type_holder).format(
        if (languageEnum == LanguageEnum.PRIMARY_LANGUAGE) this.type?.title else this.type?.titleL1,
        if (languageEnum == LanguageEnum.PRIMARY_LANGUAGE) this.purpose?.title else this.purpose?.titleL1
    )
}

/**
 * Joins breadcrumb titles from index 0 through level inclusive. Indexes past the end, missing
 * titles and a negative level add nothing. For example, level 1 with three breadcrumbs gives the
 * first two titles, separated by a comma and a space.
 */
fun CreditConsumptionHistory.Listing.getLocationString(level: Int, languageEnum: LanguageEnum): String {
    val breadcrumbListStr = mutableListOf<String>()
    if (level >= 0) {
        for (i in 0..level) {
            val breadcrumb = this.location?.breadcrumb?.getOrNull(i)
            if (languageEnum == LanguageEnum.PRIMARY_LANGUAGE) {
                breadcrumb?.title?.let {
                    breadcrumbListStr.add(it)
                }
            } else {
                breadcrumb?.title_l1?.let {
                    breadcrumbListStr.add(it)
                }
            }
        }
    }
    return TextUtils.join(", ", breadcrumbListStr)
}
