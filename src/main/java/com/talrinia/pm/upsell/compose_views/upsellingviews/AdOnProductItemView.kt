/*
 * Renders one add-on product row in an upsell list: an icon, the title, an optional description, a
 * credit or currency cost and a selection checkbox, plus a details section below the row while it
 * is selected. Selection lives in the model's isSelected() holder, which the row collects as
 * state, so the row redraws whenever that value changes. User actions go out through
 * adOnProductSelectionChanged, which receives the model when the box is checked and null when it
 * is unchecked. RequiredCreditsOrAmount chooses between a credit count and a currency amount,
 * based on the available credits.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import com.talrinia.common.compose.Checkbox
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.common.model.legion.DurationOptionEnum
import com.talrinia.pm.R
import app.product.ProductCreditInfo

/**
 * The caller's modifier is applied only to the inner row, where it gets 10 dp of vertical padding.
 * It is not applied to the outer column.
 */
@Composable
fun AdOnProductItemView(
    language: String,
    availableCredits : Double,
    adOnUpSellUiModel:UpSellUiModel,
    adOnProductSelectionChanged:(selectedAditionalProduct:UpSellUiModel?)->Unit,
    modifier: Modifier
) {
    Column() {
        // Selection state of the add-on, observed from the model's flow
        val checkedState = adOnUpSellUiModel.isSelected().collectAsState()
        Row(
            modifier = modifier.padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Falls back to the placeholder drawable when the product has no type or its type has
            // no icon.
            var image = adOnUpSellUiModel.getProduct().type?.iconRes ?: R.drawable.image_placeholder
            Image(
                painter = painterResource(id = image),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = colorResource(
                            id = if (adOnUpSellUiModel.getProduct().slug.orEmpty().contains(
                                    ProductCreditInfo.VERIFIED_VIDEOGRAPHY.value
                                )
                            ) R.color.bgColorPostAdVideography else R.color.bgColorPostAdPhotography
                        ),
                        shape = CircleShape
                    )
                    .padding(5.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1 gives the text all the width left over, so the cost and the checkbox keep
            // their natural size at the right edge.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Heading1TextComponent(
                            text= adOnUpSellUiModel.getProduct().getTitle(language),
                            modifier = Modifier.wrapContentWidth(),
                            color = R.color.colorPrimaryDark,
                            fontSize = R.dimen._11ssp,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // With no description only the title shows, but the 5 dp spacer above
                        // still takes space.
                        adOnUpSellUiModel.getProduct().getDescription(language)?.let {
                            NormalTextComponent(
                                text= it,
                                color = R.color.text_color_16, fontSize = R.dimen._10ssp)
                        }
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    RequiredCreditsOrAmount(availableCredits,adOnUpSellUiModel)
                    Spacer(modifier = Modifier.width(10.dp))

                    Checkbox(R.color.colorPrimary, R.color.border_color_7, checkedState) {
                        // The checked branch does not write the flag itself, so the row shows as
                        // checked only after something sets isSelected, such as the callback's
                        // handler. Unchecking clears the flag first and then reports null.
                        if (it) {
                            adOnProductSelectionChanged(adOnUpSellUiModel)
                        }
                        else {
                            adOnUpSellUiModel.isSelected().value = it
                            adOnProductSelectionChanged(null)
                        }
                    }
                }
                // Date/time and comment details are shown only while the add-on is selected
                if (checkedState.value){
                    Spacer(modifier = Modifier.height(16.dp))
                    DateTimeAndCommentSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Tapping the details clears the flag and then reports the model
                                // itself, not null as unchecking the box does.
                                adOnUpSellUiModel.isSelected().value = false
                                adOnProductSelectionChanged(adOnUpSellUiModel)
                            }, adOnUpSellUiModel.getProduct().requestedAt,
                        adOnUpSellUiModel.getProduct().comment)
                }
            }
        }
    }
}

/**
 * Shows only a plain, unchecked material checkbox with a no-op handler, not the full row.
 */
@Composable
fun AddOnProductItemPreview() {
    Surface {
        Checkbox(checked = false, onCheckedChange = {})
    }
}

@Composable
fun RequiredCreditsOrAmount(availableCredits : Double, adOnUpSellUiModel:UpSellUiModel) {
    Row {
        // Zero or negative credits fall through to the currency branch.
        if (availableCredits > 0) {
            var price =
                adOnUpSellUiModel.getProduct().getCreditsRequired(DurationOptionEnum.DURATION_OPTION_30_DAYS).toInt().toString()
            Heading1TextComponent(
                text = price,
                color = R.color.colorPrimaryDark,
                fontSize = R.dimen._13ssp
            )
            Spacer(modifier = Modifier.width(5.dp))
            NormalTextComponent(
                text = R.string.lbl_credits,
                color = R.color.colorPrimaryDark,
                fontSize = R.dimen._13ssp
            )
        } else {
            // Here the currency label comes before the amount, while in the credit branch the
            // number comes before its label.
            NormalTextComponent(
                text = "SAR",
                color = R.color.colorPrimaryDark,
                fontSize = R.dimen._13ssp
            )
            Spacer(modifier = Modifier.width(5.dp))
            Heading1TextComponent(
                text= adOnUpSellUiModel.getProduct().getOneMonthPrice().toInt().toString(),
                color = R.color.colorPrimaryDark,
                fontSize = R.dimen._13ssp
            )
        }
    }
}

/**
 * Returns a fixed 60, whatever the row's content or selection state.
 */
fun getAdOnProductCellHeight(): Int {
    return 60
}
