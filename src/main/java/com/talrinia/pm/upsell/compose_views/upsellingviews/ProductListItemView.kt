/*
 * Draws one selectable upsell product row in Compose, plus a preview and a helper that highlights
 * a credit count. ProductListItemView reads selection and duration from the UpSellUiModel's state
 * flows, so the border, gradient, duration label and price follow those values, while taps are
 * only passed on to the caller's callbacks. availableCredits decides whether the row shows a
 * currency price or a credit cost, and together with allowDurationSelection it also decides
 * whether the duration picker appears. getAvailableCreditsSpannedStr fills a string resource with
 * the whole-number credit count and colours and bolds that number.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.common.compose.RadioButton
import com.talrinia.common.compose.toAnnotatedString
import com.talrinia.pm.R
import com.talrinia.pm.upsell.viewmodels.UpSellActivityViewModel
import com.google.gson.Gson
import app.cart.Product
import app.product.ProductCreditInfo

/**
 * Renders a product from upSellUiModel inside a bordered box, with an optional recommended badge
 * in the top-end corner. The item never changes its own selection: a radio tap calls
 * onProductSelected with the product id, and the look changes only when the model's isSelected
 * flow emits a new value.
 */
@androidx.compose.runtime.Composable
fun ProductListItemView(
    language: String,
    upSellUiModel: UpSellUiModel,
    availableCredits: Double,
    allowDurationSelection: Boolean,
    onProductSelected: (productID:Int) -> Unit,
    openDurationBottomSheet: (upSellUiModel:UpSellUiModel) -> Unit,
    showDurationInfo: () -> Unit
) {

    // Reading .value from these collected states subscribes this composable, so any new selection
    // or duration value from the model recomposes the item.
    val isProductItemSelected = upSellUiModel.isSelected.collectAsState()

    // The duration chosen here drives the picker label, the price and the credit cost, so all
    // three stay in step.
    var durationOptionEnum = upSellUiModel.selectedDuration.collectAsState()
    
    // Color(Int) is ARGB, so the selected tint starts at a low alpha at the top and is fully
    // transparent from 70% of the height down.
    val gradient = if (isProductItemSelected.value) {
                arrayOf(
                    0.0f to Color(0x16006169),
                    0.7f to Color(0x00006169),
                    1.0f to Color(0x00006169),
                )
            } else {
                // Both stops are fully transparent, so an unselected row shows no tint while the
                // background modifier still gets the same kind of brush.
                arrayOf(
                    0.0f to Color(0x00006169),
                    1.0f to Color(0x00006169),
                )
            }

    // The border takes the primary colour when selected and a neutral border colour otherwise; it
    // is resolved through colorResource when the Box is drawn.
    val borderColor = if (isProductItemSelected.value) {
        R.color.colorPrimary
    } else {
        R.color.border_color_18
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = colorResource(id = borderColor),
                shape = RoundedCornerShape(5.dp)
            )
    ) {

        // The gradient and padding sit on this inner Row, so the outer border stays flush with the
        // Box edge.
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colorStops = gradient
                )
            )
            .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically) {

            // The icon is drawn only when both productEnum and its iconRes are non-null; the
            // spacer after it is added either way.
            upSellUiModel.product.productEnum?.iconRes?.let { imageResId->
                Image(painterResource(imageResId),
                    contentDescription = "",
                    modifier = Modifier
                        .size(36.dp))

            }

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives the text column all leftover width, which pushes the price and
            // radio button to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Heading1TextComponent(
                        textContent = upSellUiModel.product.getTitle(language),
                        modifier = Modifier.wrapContentWidth(),
                        textColor = R.color.text_color_23,
                        textSizeResId = R.dimen._11ssp
                    )

                    // The duration picker is only offered when there are no credits to spend
                    if (availableCredits <= 0.0 && allowDurationSelection) {
                        Spacer(modifier = Modifier.width(5.dp))

                        // A tap anywhere on this row hands the whole model to
                        // openDurationBottomSheet, so the caller knows which product's duration to
                        // change.
                        Row (
                            modifier = Modifier
                                .clickable {
                                    openDurationBottomSheet.invoke(upSellUiModel)
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The label comes from the current duration's titleResId, so it
                            // changes as soon as selectedDuration emits.
                            Heading1TextComponent(
                                textContent = stringResource(id = durationOptionEnum.value.titleResId),
                                textColor = R.color.colorPrimary,
                                textSizeResId = R.dimen._11ssp
                            )

                            Image(
                                painter = painterResource(id = R.drawable.ic_dropdown_arrow),
                                contentDescription = "Select duration"
                            )

                            Spacer(modifier = Modifier.width(5.dp))

                            // This image has its own clickable, so a tap on the info icon is
                            // handled here and calls showDurationInfo instead of opening the
                            // duration sheet.
                            Image(
                                modifier = Modifier
                                    .clickable {
                                        showDurationInfo.invoke()
                                    },
                                painter = painterResource(id = R.drawable.ic_product_info),
                                contentDescription = "Select duration"
                            )

                        }
                    }
                }


                // The spacer lives inside let, so a product with no description for this language
                // leaves no empty gap under the title.
                upSellUiModel.product.getDescription(language)?.let { description ->
                    Spacer(modifier = Modifier.height(5.dp))
                    NormalTextComponent(
                        textContent = description,
                        textColor = R.color.text_color_14,
                        textSizeResId = R.dimen._10ssp
                    )
                }



            }

            Spacer(modifier = Modifier.width(10.dp))
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalAlignment = Alignment.CenterVertically)
            {
                // The same no-credits test as the picker: with zero or negative credits the row
                // shows the currency label and price, otherwise it shows the credit cost.
                if (availableCredits <= 0) {
                    val currencyCode = LocalContext.current.getString(R.string.lbl_default_currency)
                    NormalTextComponent(
                        textContent = currencyCode,
                        modifier = Modifier.wrapContentWidth(),
                        textColor = R.color.colorPrimaryDark,
                        textSizeResId = R.dimen._11ssp
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    // The price for the selected duration is cut to an Int before display, so
                    // 140.0 shows as 140 and 70.9 would show as 70.
                    Heading1TextComponent(
                        textContent = "${upSellUiModel.product.getProductPrice(durationOptionEnum.value).toInt()}",
                        modifier = Modifier.wrapContentWidth(),
                        textColor = R.color.colorPrimaryDark,
                        textSizeResId = R.dimen._11ssp
                    )
                } else {
                    // The credit cost for the selected duration is also truncated, so 40.0 for a
                    // 30-day option becomes the text 40.
                    val credits = upSellUiModel.product.getCreditsRequired(durationOptionEnum.value).toInt().toString()
                    Heading1TextComponent(
                        textContent = credits,
                        modifier = Modifier.wrapContentWidth(),
                        textColor = R.color.colorPrimaryDark,
                        textSizeResId = R.dimen._11ssp
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    NormalTextComponent(
                        textContent = stringResource(id = R.string.lbl_credits),
                        modifier = Modifier.wrapContentWidth(),
                        textColor = R.color.colorPrimaryDark,
                        textSizeResId = R.dimen._11ssp
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))

                // The radio button shares isProductItemSelected with the border and gradient. A
                // product with a null productId never calls onProductSelected, and its id is
                // turned into an Int before the callback gets it.
                RadioButton(
                    buttonSelectedId = R.color.colorPrimary,
                    buttonDeselectedId = R.color.border_color_7,
                    state = isProductItemSelected,
                    onRadioButtonSelected = {
                        upSellUiModel.product.productId?.let {
                            onProductSelected.invoke(it.toInt())
                        }
                    }
                )

            }

            
        }

        // Comparing with true treats a null isRecommended the same as false.
        if (upSellUiModel.product.isRecommended == true) {
            // Aligned TopEnd in the Box, the badge sits over the row's corner; its rounded topEnd
            // and bottomStart corners fit against the border's corner.
            NormalTextComponent(
                textContent = stringResource(R.string.recommanded),
                modifier = Modifier
                        .align(alignment = Alignment.TopEnd)
                        .background(
                            color = colorResource(id = R.color.colorPostAdRecommendedTag),
                            shape = RoundedCornerShape(
                                topEnd = 4.dp,
                                bottomStart = 4.dp
                            )
                        )
                        .padding(
                            start = 8.dp,
                            top = 3.dp,
                            end = 8.dp,
                            bottom = 3.dp
                        ),
                textColor = R.color.white,
                textSizeResId = R.dimen._8ssp
            )
        }
    }

}

/**
 * The preview parses a sample JSON payload into a Product with Gson and wraps it in an
 * UpSellUiModel. It passes zero credits and allows duration selection, so the price branch and the
 * duration picker both show; all callbacks are empty.
 */
@androidx.compose.ui.tooling.preview.Preview
@androidx.compose.runtime.Composable
fun ProductListItemPreview() {
    val productModel = Gson().fromJson(
        "{\n  \"products\": [\n    {\n      \"product_id\": 3,\n      \"title\": \"Signature Listing\",\n      \"description\": \"Temp description\",\n      \"product_usage_type\": \"credit\",\n      \"credits_required\": {\n        \"30\": 70.0,\n        \"60\": 140.0,\n        \"90\": 210.0\n      },\n      \"product_price\": {\n        \"30\": 140.0,\n        \"60\": 280.0,\n        \"90\": 420.0\n      },\n      \"is_add_on\": false,\n      \"slug\": \"signature-listing\",\n      \"is_recommended\": true\n    },\n    {\n      \"product_id\": 2,\n      \"product_title\": \"Hot Listing\",\n            \"product_description\": \"Temp description\",\n      \"product_usage_type\": \"credit\",\n      \"credits_required\": {\n        \"30\": 40.0,\n        \"60\": 80.0,\n        \"90\": 120.0\n      },\n      \"product_price\": {\n        \"30\": 80.0,\n        \"60\": 160.0,\n        \"90\": 240.0\n      },\n      \"is_add_on\": false,\n      \"slug\": \"hot-listing\",\n      \"is_recommended\": false\n    },\n    {\n      \"product_id\": 1,\n      \"product_title\": \"Basic Listing\",\n            \"product_description\": \"Temp description\",\n\n      \"product_usage_type\": \"credit\",\n      \"credits_required\": {\n        \"30\": 10.0,\n        \"60\": 20.0,\n        \"90\": 30.0\n      },\n      \"product_price\": {\n        \"30\": 20.0,\n        \"60\": 40.0,\n        \"90\": 60.0\n      },\n      \"is_add_on\": false,\n      \"slug\": \"basic-listing\",\n      \"is_recommended\": false\n    },\n    {\n      \"product_id\": 5,\n      \"product_title\": \"Photography Service\",\n            \"product_description\": \"Temp description\",\n\n      \"product_usage_type\": \"credit\",\n      \"credits_required\": {\n        \"30\": 200.0,\n        \"60\": 200.0,\n        \"90\": 200.0\n      },\n      \"product_price\": {\n        \"30\": 400.0,\n        \"60\": 400.0,\n        \"90\": 400.0\n      },\n      \"is_add_on\": true,\n      \"slug\": \"photography-service\",\n      \"is_recommended\": false\n    },\n    {\n      \"product_id\": 6,\n      \"product_title\": \"Videography Service\",\n            \"product_description\": \"Temp description\",\n\n      \"product_usage_type\": \"credit\",\n      \"credits_required\": {\n        \"30\": 250.0,\n        \"60\": 250.0,\n        \"90\": 250.0\n      },\n      \"product_price\": {\n        \"30\": 500.0,\n        \"60\": 500.0,\n        \"90\": 500.0\n      },\n      \"is_add_on\": true,\n      \"slug\": \"videography-service\",\n      \"is_recommended\": false\n    }\n  ],\n  \"listing_id\": 87540054,\n  \"credit_unit_price\": 2.0,\n  \"available_credits\": 2.0,\n  \"success\": true\n}",
        Product::class.java
    )
    val upSellUiModel = UpSellUiModel(productModel)
    // Setting productEnum by hand makes sure the icon branch has a product enum to read.
    upSellUiModel.product.productEnum = ProductCreditInfo.BASIC_LISTING

    val totalRequired = remember {
        mutableStateOf(UpSellActivityViewModel.TotalRequired(0.0, 0.0))
    }

    Surface {
        ProductListItemView(
            language = "en",
            upSellUiModel = upSellUiModel,
            availableCredits = 0.0,
            allowDurationSelection = true,
            onProductSelected = {
            },
            openDurationBottomSheet = {
            },
            showDurationInfo = {
            }
        )
    }

}

/**
 * Fills the placeholder string with the credit count as a whole number, then finds the first place
 * those digits occur and puts a primary-colour span and a bold span over them. For example, 12.7
 * credits becomes "12", and both spans cover exactly those two characters. Both spans use flag 0.
 * The result is turned into an AnnotatedString by the shared toAnnotatedString helper.
 */
@androidx.compose.runtime.Composable
fun getAvailableCreditsSpannedStr(credits: Double): AnnotatedString {
    // String.format uses the default locale, and toInt cuts off any fraction before the number
    // goes into the text.
    val creditsStr = String.format(LocalContext.current.getString(R.string.available_credits_place_holder), credits.toInt().toString())
    val spannable = SpannableString(creditsStr)
    // indexOf looks for the same truncated digits that were put into the string, so the span range
    // lines up with the number as it was formatted.
    val creditsStartIndex = creditsStr.indexOf("${credits.toInt()}")
    spannable.setSpan(
        ForegroundColorSpan(LocalContext.current.resources.getColor(R.color.colorPrimary)),
        creditsStartIndex,
        creditsStartIndex + credits.toInt().toString().length,
        0
    )

    // The bold span covers the same range as the colour span, so the number is both coloured and
    // bold.
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        creditsStartIndex,
        creditsStartIndex + credits.toInt().toString().length,
        0
    )

    return spannable.toAnnotatedString()
}
