/*
 * Renders a property detail header in Compose from a detail view model: a type-and-purpose line
 * with a last-updated date, the price with an optional verified badge, a location line, and a row
 * of area, bed and bath figures. The main composable first computes its strings through the
 * private helpers below, which read the ad, currency and area state held on the view model, and
 * then lays them out. Currency comes from the search query model when one is given, and otherwise
 * from the view model's currency repository. Whether the viewer owns the listing changes the date
 * source, the area's source unit and the icon set.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

@Composable
fun HeaderViewHolderRevision2Compose(
    viewModelState: DetailActivityViewModelBase,
    searchQueryModelState: PropertySearchQueryModel?,
    clickListener: PropertyDetailHeaderViewHolderRevison2.DetailHeaderClickListenerRevision2?,
    model: PropertyDetailHeaderViewHolderRevison2.HeaderUiModel?
) {
    val context = LocalContext.current
    // Null when neither the query model nor the repository gives a currency; the bank code below
    // then falls back to an empty string, which keeps the RTL size split at zero characters.
    val selectedCurrencyUnit = getSelectedCurrencyUnit(searchQueryModelState, viewModelState)

    val currencyBankCode = selectedCurrencyUnit?.getBankCode(
        Configuration.getLanguageEnum(viewModelState.preferenceHandler)
    ) ?: ""

    // Empty when the ad or its price is missing, or when the view model has no ad to format.
    val priceText = getPriceText(
        viewModelState.adInfo,
        viewModelState,
        context,
        selectedCurrencyUnit
    )
    // The unit picked in the header model, when present, becomes the target unit of the area
    // conversion.
    val area = getArea(viewModelState, model?.areaUnit)
    val beds = getBedsCount(viewModelState.adInfo, context)
    val baths = getBathsCount(viewModelState.adInfo, context)

    // Read on each composition, so the date text and the icons below use the same live value.
    val isMyProperty = viewModelState.isMyProperty
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen._15sdp),
                end = dimensionResource(R.dimen._15sdp),
                top = dimensionResource(R.dimen._6sdp),
                bottom = dimensionResource(R.dimen._14sdp)
            ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Joins the ad type title in the configured language with the purpose title; either
            // part becomes empty when the ad lacks it.
            Text(
                text = stringResource(
                    R.string.lbl_property_type_and_purpose,
                    viewModelState.adInfo?.adTypeInfo?.getTitle(
                        Configuration.getLanguageEnum(viewModelState.preferenceHandler)
                    ) ?: "",
                    PurposeEnum.getTitleFromRefernce(viewModelState.adInfo?.purpose ?: "", context) ?: ""
                ).format(),
                style = TextStyle(
                    color = colorResource(R.color.story_detail_color_txt_grey_bg),
                    fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = com.talrinia.browselisting.ui.compose.Typography.EMPG_FONT
                )
            )

            // SpaceBetween pushes this date to the far end of the row, opposite the type and
            // purpose label.
            Text(
                text = getLastUpdated(viewModelState.adInfo, isMyProperty, context),
                style = TextStyle(
                    color = colorResource(R.color.story_detail_color_txt_grey_bg),
                    fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = com.talrinia.browselisting.ui.compose.Typography.EMPG_FONT
                )
            )
        }

        // A Box rather than a Row, so the badge can sit at the end edge whatever the width of the
        // price.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen._6sdp))
        ) {
            Row(modifier = Modifier.align(Alignment.CenterStart)) {
                // In RTL the leading part as long as the bank code uses the smaller size
                val length = if (viewModelState.preferenceHandler.isRTL && priceText.isNotEmpty())
                    currencyBankCode.length
                else
                    0
                // Example: in RTL with a three-character bank code, the first three characters of
                // the price get the 17ssp span and the rest get 20ssp; in LTR length is 0, so the
                // first span is empty and the whole price uses 20ssp.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.Black,
                                fontSize = dimensionResource(R.dimen._17ssp).value.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = com.talrinia.browselisting.ui.compose.Typography.EMPG_FONT
                            )
                        ) {
                            append(priceText.substring(0, length))
                        }

                        withStyle(
                            style = SpanStyle(
                                color = Color.Black,
                                fontSize = dimensionResource(R.dimen._20ssp).value.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = com.talrinia.browselisting.ui.compose.Typography.EMPG_FONT
                            )
                        ) {
                            append(priceText.substring(length))
                        }
                    }
                )
            }

            // Drawn only for verified ads.
            SetVerifiedTag(
                Modifier.align(Alignment.CenterEnd),
                viewModelState.adInfo,
                clickListener
            )
        }

        // Last location's nameLang1 then the city-level name; with no locations the first part is
        // empty.
        Text(
            text = "${viewModelState.adInfo?.locations?.lastOrNull()?.nameLang1 ?: ""}, ${
                viewModelState.adInfo?.getCityLevelLocation(LanguageEnum.PRIMARY_LANGUAGE) 
                    ?: ""}",
            modifier = Modifier
                .padding(0.dp)
                .padding(top = dimensionResource(R.dimen._6sdp)),
            style = TextStyle(
                color = colorResource(R.color.text_color_29),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontWeight = FontWeight.W400,
                fontFamily = com.talrinia.browselisting.ui.compose.Typography.EMPG_FONT
            )
        )

        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen._14sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The area item is always placed, even when getArea returned an empty string; owned
            // listings use grey icons and other listings use green ones.
            PropertyInfoView(
                if (!viewModelState.isMyProperty) R.drawable.ic_area_green else
                R.drawable.ic_area_grey,
                area,
                Modifier
            )

            // Hidden when rooms is null or zero; -1 still shows, as the studio label from
            // getBedsCount.
            if ((viewModelState.adInfo?.rooms ?: 0) != 0)
                PropertyInfoView(
                    if (!viewModelState.isMyProperty) R.drawable.ic_beds else
                    R.drawable.ic_beds_grey,
                    beds,
                    Modifier.padding(start = dimensionResource(R.dimen._25sdp))
                )

            // Hidden when the bath count is null or zero.
            if ((viewModelState.adInfo?.bathsCount ?: 0) != 0)
                PropertyInfoView(
                    if (!viewModelState.isMyProperty) R.drawable.ic_baths else
                    R.drawable.ic_baths_grey,
                    baths,
                    Modifier.padding(start = dimensionResource(R.dimen._25sdp))
                )
        }
    }
}

/**
 * Shows the verified icon only when isVerified is exactly true, so a null ad or a null flag draws
 * nothing. A tap is forwarded to the listener, and with no listener the tap does nothing.
 */
@Composable
fun SetVerifiedTag(
    modifier: Modifier,
    adInfo: AdInfo?,
    clickListener: PropertyDetailHeaderViewHolderRevison2.DetailHeaderClickListenerRevision2?
) {
    if (adInfo?.isVerified == true) {
        Image(
            painter = painterResource(id = R.drawable.ic_verified_16_rev_2),
            contentDescription = "verified ad icon",
            modifier = modifier.clickable {
                clickListener?.onVerifiedBadgeClickListener()
            }
        )
    }
}

/**
 * Builds the area label by converting the ad's area from a source unit into the display unit. The
 * source unit is the repository's default, or the property management unit for the viewer's own
 * listing; if that is null, the function returns an empty string from inside let. The target is
 * the passed unit, or else the repository's default selected unit, and the view model's decimal
 * places are used.
 */
private fun getArea(
    viewModelState: DetailActivityViewModelBase,
    areaUnitInfo: AreaUnitInfo?
): String = viewModelState.adInfo?.let {
    val areaRepository: AreaRepository = viewModelState.areaRepository
    var areaUnit: AreaUnitInfo? = viewModelState.areaRepository.stratDefaultAreaUnit
    if (viewModelState.isMyProperty) {
        areaUnit = viewModelState.propertyManagementAreaUnit
    }
    val currentAreaUnit = areaUnit ?: return ""
    val selectedArea = ConversionUtils.getConvertedArea(
        currentAreaUnit,
        areaUnitInfo
            ?: viewModelState.areaRepository.defaultSelectedAreaUnit,
        it.area,
        viewModelState.getDecimalPlacesInArea()
    )
    // A null, empty or "0" result gives an empty label, so a zero area shows no figure.
    if (selectedArea.isNullOrEmpty() || selectedArea == "0") "" else {
        // The unit name follows the same choice as the target: the passed unit's name when one is
        // given, else the repository's current unit.
        val areaUnitName = if ((areaUnitInfo != null)) {
            areaRepository.getAreaUnit(areaUnitInfo)
        } else {
            areaRepository.areaUnit
        }
        // The number is passed through getDelimeterString, and then a space and the unit name are
        // appended.
        StringUtils.getDelimeterString(selectedArea).plus(" ").plus(areaUnitName)
    }
} ?: ""

/**
 * Builds a locale-formatted count, a space, then the plural form chosen by the count; a null count
 * is treated as 0 for both the number and the quantity. For example, 2 gives the formatted 2
 * followed by the plural string for quantity 2.
 */
private fun getBathsCount(
    adInfo: AdInfo?,
    context: Context,
) = StringUtils.formatNumberInLocale(adInfo?.bathsCount ?: 0) + " " +
        context.resources.getQuantityString(
            R.plurals.numberOfBaths,
            (adInfo?.bathsCount ?: 0),
            adInfo?.bathsCount
        )

/**
 * A rooms value of -1 returns the studio string alone; otherwise the label is built like the bath
 * label, with null treated as 0.
 */
private fun getBedsCount(
    adInfo: AdInfo?,
    context: Context,
) = if (adInfo != null && adInfo.rooms == -1)
    context.resources.getString(R.string.STR_STUDIO) else
    StringUtils.formatNumberInLocale(adInfo?.rooms ?: 0) + " " +
            context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                (adInfo?.rooms ?: 0),
                adInfo?.rooms
            )

/**
 * Owners see the raw lastUpdated value; everyone else sees the text from
 * getLastUpdatedWithoutCollon, trimmed. Either way, a null or empty value yields an empty string.
 */
private fun getLastUpdated(
    adInfo: AdInfo?,
    isMyProperty: Boolean,
    context: Context
) = if (isMyProperty)
    if (TextUtils.isEmpty(adInfo?.lastUpdated)) "" else adInfo?.lastUpdated ?: ""
else {
    if (TextUtils.isEmpty(adInfo?.getLastUpdatedWithoutCollon(context)))
        ""
    else
        adInfo?.getLastUpdatedWithoutCollon(context)?.trim() ?: ""
}


/**
 * Formats only when the ad has a price; a missing price and a null result from the formatter both
 * give an empty string.
 */
@SuppressLint("MissingResource")
private fun getPriceText(
    adInfo: AdInfo?, viewModelState: DetailActivityViewModelBase,
    context: Context, selectedCurrencyUnit: CurrencyInfo?
) =
    adInfo?.price?.let {
        getPriceValueText(
            context, viewModelState,
            it.toDouble(), selectedCurrencyUnit
        )
    } ?: ""

/**
 * Delegates to the view model's getPriceFullText, using the view model's own ad and the chosen
 * currency; returns null when the view model or its ad is null.
 */
private fun getPriceValueText(
    context: Context,
    viewModelState: DetailActivityViewModelBase?,
    priceValue: Double,
    selectedCurrencyUnit: CurrencyInfo?,
): String? {
    return viewModelState?.adInfo?.let { adInfo ->
        viewModelState.getPriceFullText(context, adInfo, selectedCurrencyUnit)
    }
}

/**
 * The query model's currency takes precedence; the repository's selected unit is the fallback, and
 * the repository itself may be null.
 */
private fun getSelectedCurrencyUnit(
    searchQueryModelState: PropertySearchQueryModel?,
    viewModelState: DetailActivityViewModelBase,
): CurrencyInfo? {
    return searchQueryModelState?.currencyInfo
        ?: viewModelState.currencyRepository?.getSelectedCurrencyUnit()

}
