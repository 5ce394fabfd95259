/*
 * Builds a listing-detail card section: a row holding a finance card (sale listings only) and a
 * trends card, with a construction-cost card below it for sale listings whose ad type parent id is
 * 2. The top-level composable observes two LiveData fields of the view model through
 * observeAsState, so it recomposes as data arrives, and it shows shimmer placeholders in each slot
 * until then. Prices from the content data go through getConvertedPrice, and the result is
 * formatted into the card titles. The card composables only draw, and every click is forwarded to
 * the supplied listener.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.ui.compose.Colors
import com.talrinia.browselisting.ui.compose.Gradients
import com.talrinia.browselisting.ui.compose.Typography
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils

/**
 * Picks the cards to show from three inputs: whether the ad is for sale, the contentData state and
 * the indexesReceived state. The title texts start as fixed strings. Each is swapped for a
 * price-bearing format string only when the content has arrived and conversion gives non-empty
 * text. model only supplies the trends title.
 */
@Composable
fun ZameenToolsViewHolderRevision2(
    viewModel: DetailActivityViewModelBase,
    searchQueryModel: PropertySearchQueryModel?,
    modifier: Modifier,
    clickListener: ZameenToolsViewHolderRevision2.ZameenToolsClickListener,
    model: ZameenToolsViewHolderRevision2.ZameenToolsDataModel? = null
) {
    val context = LocalContext.current
    // Both states hold null until the LiveData emits, and every check below uses == true, so null
    // is treated the same as not yet received.
    val indexesReceivedState = viewModel.indexesReceived.observeAsState()
    val contentDataState = viewModel.contentData.observeAsState()
    val adInfo = viewModel.adInfo
    // The comparison ignores case. A null adInfo or purpose leaves the left side null, which does
    // not match a non-null slug, so such ads count as not for sale.
    val isSaleAdType = adInfo?.purpose.equals(PurposeEnum.for_sale.slug, ignoreCase = true)
    // These are plain locals, reset to the default titles on every recomposition and overwritten
    // further down only when priced data is ready.
    var homeLoanTitleText = context.getString(R.string.detail_hlc_title_2)
    var constructionCostCalculatorTitleText = context.getString(R.string.ccc_title_1)

    // Computed on the first composition and then kept across recompositions and restored state. A
    // currency change made later in the search query or the repository is therefore not reflected
    // here.
    val selectedCurrencyUnit by rememberSaveable {
        mutableStateOf(getSelectedCurrencyUnit(searchQueryModel, viewModel))
    }
    val currencySymbol by rememberSaveable {
        // Resolved once from the selected unit for the current app language and reused as the
        // prefix of both priced titles.
        mutableStateOf(selectedCurrencyUnit.getBankCode(Configuration.getLanguageEnum(viewModel.preferenceHandler)))
    }
    // True only for a sale ad whose ad type parent id equals 2. A null adTypeInfo or parentId
    // yields false through the elvis.
    val isConstruction by rememberSaveable {
        mutableStateOf(
            viewModel.adInfo?.adTypeInfo?.parentId?.let { parentId ->
                parentId == 2 && isSaleAdType == true
            } ?: false
        )
    }

    // Neither title can change before the content arrives, so the shimmer phase always renders
    // with the default titles.
    if (contentDataState.value?.isReceived == true) {
        if (isSaleAdType == true && contentDataState.value?.hlcValue != null) {
            // The raw value is made whole through toLong and then widened back to Double, which is
            // the type the conversion helpers take.
            val priceValue = contentDataState.value?.hlcValue?.toLong()?.toDouble() ?: 0.0
            val priceAmount = getConvertedPrice(context, selectedCurrencyUnit, priceValue, viewModel)
            // When the converted text is empty, the default title stays in place instead of
            // showing a bare symbol.
            priceAmount?.let { price ->
                if (price.isNotEmpty())
                    // The format argument is the symbol, a space and the amount. For example,
                    // symbol USD and amount 1234 give "USD 1234".
                    homeLoanTitleText = context.getString(
                        R.string.detail_hlc_title_1,
                        currencySymbol.toString() + " " + price
                    )
            }
        }
        // Same flow as the finance title, applied to the construction value and gated by
        // isConstruction instead of the sale check.
        if (isConstruction && contentDataState.value?.constructionConstValue != null) {
            val priceValue = contentDataState.value?.constructionConstValue?.toLong()?.toDouble() ?: 0.0
            val priceAmount = getConvertedPrice(context, selectedCurrencyUnit, priceValue, viewModel)
            priceAmount?.let { price ->
                if (price.isNotEmpty())
                    constructionCostCalculatorTitleText = context.getString(
                        R.string.ccc_title_format,
                        currencySymbol.toString() + " " + price
                    )
            }
        }
    }

    Column(
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen._15sdp),
                end = dimensionResource(id = R.dimen._15sdp),
                bottom = dimensionResource(id = R.dimen._14sdp)
            )
    ) {
        // SECTION: TRENDS + FINANCE
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen._10sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The modifier is shared, so each card present gets an equal share of the row width,
            // and a lone card takes the full row. Through fillMaxHeight combined with the row's
            // IntrinsicSize.Min height, both cards take the height of the taller one.
            val weightModifier = Modifier.weight(1f).fillMaxHeight()
            // Non-sale listings get no finance slot at all, not even a shimmer.
            if (isSaleAdType == true) {
                if (contentDataState.value?.isReceived == true) {
                    ZameenToolsViewHolder(
                        modifier = weightModifier,
                        backgroundColor = Colors.HOME_FINANCE_BACKGROUND.copy(alpha = 0.20f),
                        icon = R.drawable.ic_home_finance_v3,
                        description = stringResource(id = R.string.detail_hf_description),
                        titleText = homeLoanTitleText,
                        buttonText = R.string.str_see_loan,
                        onClick = { clickListener.onHomeLoanClickListener() }
                    )
                } else {
                    CreateTrendsSectionShimmerLayout(
                        modifier = weightModifier
                    )
                }
            }
            // Nothing appears in the trends slot when indexes arrived but hasIndexes is false, or
            // when the state has not emitted yet (null). Only an explicit false shows the shimmer.
            if (indexesReceivedState.value == true && viewModel.hasIndexes) {
                // Without a model, or with a null addressValue, the generic trends title is used.
                val addressValue = model?.addressValue ?: stringResource(id = R.string.detail_trends_title)
                ZameenToolsViewHolder(
                    modifier = weightModifier,
                    backgroundColor = Colors.PROPERTY_TRENDS.copy(alpha = 0.15f),
                    icon = R.drawable.ic_trends_v3,
                    description = stringResource(id = R.string.detail_trends_description),
                    titleText = addressValue,
                    buttonText = R.string.str_view_trends,
                    onClick = { clickListener.onSearchTrendsClickListener() }
                )
            } else if (indexesReceivedState.value == false) {
                // Show shimmer for trends
                CreateTrendsSectionShimmerLayout(
                    modifier = weightModifier
                )
            }
        }

        // For construction listings whose content has arrived but whose constructionConstValue is
        // null, the card is omitted entirely instead of falling back to the shimmer.
        if (isConstruction) {
            if (contentDataState.value?.isReceived == true) {
                if (contentDataState.value?.constructionConstValue != null) {
                    ConstructionCostCalculatorView(
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen._10sdp)),
                        titleText = constructionCostCalculatorTitleText,
                        onClick = {
                            clickListener.onConstructionCostViewCLickListener()
                        }
                    )
                }
            } else {
                // Show shimmer for construction cost
                CreateCCCSectionShimmerLayout(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen._10sdp))
                )
            }
        }
    }
}

/**
 * A fixed 100sdp-high placeholder with no children. Its look comes only from the drawable and the
 * brush. The three-stop grey list, dense at both ends and faint in the middle, is handed to
 * Gradients.shimmerBrush together with showShimmer.
 */
@Composable
fun CreateCCCSectionShimmerLayout(
    modifier: Modifier = Modifier,
    showShimmer: Boolean = true
) {
    // Modifier order matters here: clip comes first, so the placeholder drawable painted next and
    // the shimmer gradient drawn over it are both rounded.
    Box(modifier = modifier
        .height(dimensionResource(id = R.dimen._100sdp))
        .fillMaxWidth()
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen._4sdp)))
        .paint(
            painter = painterResource(id = R.drawable.ic_construction_cost_shimmer),
            contentScale = ContentScale.FillBounds
        )
        .background(
            brush = Gradients.shimmerBrush(
                showShimmer, 0f,
                listOf(
                    colorResource(id = R.color.light_grey).copy(alpha = 0.9f),
                    colorResource(id = R.color.light_grey).copy(alpha = 0.2f),
                    colorResource(id = R.color.light_grey).copy(alpha = 0.9f)
                )
            )
        ),
        contentAlignment = Alignment.BottomStart
    )
    {
    }
}
/**
 * Mirrors the layout of ZameenToolsViewHolder so the real card replaces it with little shift. It
 * uses the same 11sdp corner, the same 12sdp/18sdp padding, a 50sdp icon placeholder, three bars
 * standing in for text lines and a short bottom bar in place of the button.
 */
@Composable
private fun CreateTrendsSectionShimmerLayout(
    modifier: Modifier = Modifier,
    showShimmer: Boolean = true
) {
    // Clip comes before the inner background here, so the shimmer is rounded.
    Box(
        modifier = modifier
            .height(dimensionResource(id = R.dimen._100sdp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen._11sdp))),
        contentAlignment = Alignment.BottomStart
    ) {
        // The gradient box sits inside the clipped outer box, so its edges take the outer
        // rounding.
        Box(
            modifier = Modifier
                .background(
                    brush = Gradients.shimmerBrush(
                        showShimmer, 0f,
                        listOf(
                            colorResource(id = R.color.light_grey).copy(alpha = 0.9f),
                            colorResource(id = R.color.light_grey).copy(alpha = 0.2f),
                            colorResource(id = R.color.light_grey).copy(alpha = 0.9f)
                        )
                    )
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen._12sdp),
                        vertical = dimensionResource(id = R.dimen._18sdp)
                    )
                    .background(Color.Transparent)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_price_trends_ellipse),
                    contentDescription = "top icon",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen._50sdp)),
                )
                // The bars are 100, 70 and 100sdp wide and 20sdp high, giving a ragged text-block
                // outline.
                Column {
                    Image(
                        painter = painterResource(id = R.drawable.ic_price_trends_rect),
                        contentDescription = "top icon",
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen._100sdp))
                            .height(dimensionResource(id = R.dimen._20sdp)),
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_price_trends_rect),
                        contentDescription = "top icon",
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen._70sdp))
                            .height(dimensionResource(id = R.dimen._20sdp)),
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_price_trends_rect),
                        contentDescription = "top icon",
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen._100sdp))
                            .height(dimensionResource(id = R.dimen._20sdp)),
                    )
                }
                // Taking the remaining height and aligning the row to BottomStart pins the button
                // placeholder to the bottom, as CreateBottomButton does on the real card.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(top = dimensionResource(id = R.dimen._14sdp))
                            .height(dimensionResource(id = R.dimen._10sdp)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_price_trends_rect),
                            contentDescription = "top icon",
                            modifier = Modifier
                                .width(dimensionResource(id = R.dimen._50sdp))
                                .fillMaxHeight(),
                        )
                    }
                }
            }
        }
    }
}
/**
 * A generic tool card used for both the finance and trends slots. icon and buttonText are resource
 * ids resolved here, while description and titleText arrive as ready strings. All sizing of the
 * card comes from the caller's modifier.
 */
@Composable
fun ZameenToolsViewHolder(
    modifier: Modifier,
    backgroundColor: Color,
    icon: Int,
    description: String,
    titleText: String,
    buttonText: Int,
    onClick: () -> Unit
) {
    // The background gets its own rounded shape, and clip comes before clickable so the press
    // ripple stays inside the same 11sdp corners.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._11sdp))
            )
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen._11sdp)))
            .clickable(
                onClick = {
                    onClick.invoke()
                }
            )
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen._12sdp),
                    vertical = dimensionResource(id = R.dimen._18sdp)
                )
                .background(Color.Transparent)
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "top icon",
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen._50sdp)),
            )

            Column {
                // dimensionResource gives a Dp, and its raw number is reused as sp. For example, a
                // 10ssp resource resolving to 10.0 dp becomes 10.sp, so text size follows the
                // scaled resource.
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen._15sdp)),
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                        fontFamily = Typography.EMPG_FONT,
                        color = colorResource(id = R.color.text_color_29)
                    )
                )
                Text(
                    text = titleText,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen._10sdp)),
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen._12ssp).value.sp,
                        fontFamily = Typography.EMPG_FONT,
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            // Placed last in the column so it can take the leftover height and sit at the card
            // bottom.
            CreateBottomButton(buttonText)
        }
    }
}

/**
 * A full-width card split 60/40 between a text column with its button and an illustration. The
 * corner radius is 13sdp, unlike the 11sdp of the tool cards.
 */
@Composable
fun ConstructionCostCalculatorView(modifier: Modifier, titleText: String, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .background(
                color = Colors.LIGHT_GREEN,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._13sdp))
            )
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen._13sdp)))
            .clickable(
                onClick = {
                    onClick.invoke()
                }
            )
    ) {
        Row(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
        ) {
            // The 0.6 weight is combined with the 0.4 weight of the illustration box below, so
            // their share of the width stays fixed regardless of title length.
            Column(
                modifier = Modifier.weight(0.6f)
                    .padding(
                        horizontal = dimensionResource(id = R.dimen._12sdp),
                        vertical = dimensionResource(id = R.dimen._20sdp)
                    )
            ) {
                Column {
                    Image(
                        painter = painterResource(id = R.drawable.ic_icon_construction_cont_top_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen._30sdp)),
                    )
                    Text(
                        text = titleText,
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen._25sdp)),
                        style = TextStyle(
                            fontSize = dimensionResource(id = R.dimen._12ssp).value.sp,
                            fontFamily = Typography.EMPG_FONT,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }

                CreateBottomButton(R.string.view_const_cost)
            }
            // fillMaxSize inside the weighted slot, minus 28sdp vertical padding, gives the bounds
            // the image stretches to fill.
            Box(
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxSize()
                    .padding(
                        vertical = dimensionResource(id = R.dimen._28sdp)
                    )
            )
            {
                Image(
                    painter = painterResource(id = R.drawable.ic_construction_calc_main_icon),
                    contentDescription = "top icon",
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }
    }
}

/**
 * Shows a string-resource label followed by a link icon. fillMaxHeight takes the height left in
 * the parent column, and BottomStart alignment pins the row to its bottom, so buttons line up
 * across equal-height cards.
 */
@Composable
private fun CreateBottomButton(text: Int) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
    )
    {
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(top = dimensionResource(id = R.dimen._14sdp)),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(id = text),
                style = TextStyle(
                    fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                    fontFamily = Typography.EMPG_FONT
                )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_viewadvertiser),
                contentDescription = "link icon"
            )
        }
    }
}

/**
 * Picks one of two formatting paths by the unit's bank code. The default currency is spelled out
 * through the repository's name-style conversion on a Float. Any other currency goes through
 * ConversionUtils.convertPrice and is truncated to a whole number, so 1234.9 becomes "1234".
 */
private fun getConvertedPrice(
    context: Context,
    selectedCurrencyUnit: CurrencyInfo?,
    priceValue: Double,
    viewModel: DetailActivityViewModelBase
): String? {
    val priceAmount: String
    // A null unit gives an empty code, which is then compared with the default code like any other
    // code.
    val currencyCode = selectedCurrencyUnit?.bankCode ?: ""
    priceAmount = if (currencyCode == Configuration.DEFAULT_CURRENCY_CODE)
        viewModel.currencyRepository.convertPriceDigitToNameWithoutUnit(priceValue.toFloat())
    else
        getPriceText(priceValue, viewModel, context, selectedCurrencyUnit).toInt().toString()
    return priceAmount
}

/**
 * Passes straight through to getPriceValueText and returns the converted amount as a Double.
 */
private fun getPriceText(
    value: Double,
    viewModel: DetailActivityViewModelBase,
    context: Context,
    selectedCurrencyUnit: CurrencyInfo?
): Double {
    return getPriceValueText(context, viewModel, value, selectedCurrencyUnit)
}

/**
 * The selected unit and the price are handed to ConversionUtils.convertPrice, and its result is
 * returned unchanged.
 */
private fun getPriceValueText(
    context: Context,
    viewModel: DetailActivityViewModelBase,
    price: Double,
    selectedCurrencyUnit: CurrencyInfo?
): Double {
    return ConversionUtils.convertPrice(selectedCurrencyUnit, price)
}

/**
 * Resolution order is the search query's currencyInfo first, then the repository's selected unit,
 * then a new default CurrencyInfo. The result is therefore never null, even when both sources are
 * missing.
 */
private fun getSelectedCurrencyUnit(
    allFiltersModel: PropertySearchQueryModel?,
    viewModel: DetailActivityViewModelBase
): CurrencyInfo {
    return allFiltersModel?.currencyInfo ?: viewModel.currencyRepository?.selectedCurrencyUnit
    ?: CurrencyInfo()
}
