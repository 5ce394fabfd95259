/*
 * Draws the upsell totals bar, with a label and total amount on the left and an action button on
 * the right. The credit balance comes from the listing products result when it is an ApiSuccess
 * holding an UpSellUiModelsHolder, and is 0.0 otherwise. That balance decides whether the total is
 * shown in credits or in currency, and which label the button carries. Every State is read inside
 * invoke, so a change to any of them recomposes the bar.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrinia.common.compose.BottomButtonComposableWithLoader
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.upsell.viewmodels.UpSellActivityViewModel

@Suppress("FunctionName")
private class PostAdSuccessTotalsContent(
    private val listingProductsApiResult: State<Any?>,
    private val totalRequired: State<Any?>,
    private val isAdPublished: Boolean,
    private val showProgressOnButtonState: State<Boolean>,
    private val onContinueClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any other value, including null, yields 0.0 credits; a success whose data is not an
        // UpSellUiModelsHolder makes the cast throw.
        val availableCredits = if (listingProductsApiResult.value is ApiSuccess<*>)
            ((listingProductsApiResult.value as ApiSuccess<*>).data as UpSellUiModelsHolder).availableCredits
        else
            0.0

        // totalRequired must hold a TotalRequired, because a null or any other value makes this
        // cast throw.
        val totals = totalRequired.value as UpSellActivityViewModel.TotalRequired

        Row(
            modifier = Modifier.padding(16.dp, 10.dp, 16.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column whatever width is left after the fixed 150dp
            // button.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                NormalTextComponent(
                    text = stringResource(R.string.lbl_total),
                    textColor = R.color.text_color_16,
                    textSize = R.dimen._10ssp,
                )

                // With a credit balance the total is shown in credits, otherwise as a currency amount
                if (availableCredits > 0)
                    Row {
                        Heading1TextComponent(
                            text = StringUtils.getFormatedString(
                                true,
                                totals.totalCreditRequired.toDouble()
                            ),
                            textColor = R.color.text_color_6,
                            textSize = R.dimen._16ssp,
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        NormalTextComponent(
                            text = stringResource(R.string.lbl_credits),
                            textColor = R.color.text_color_6,
                            textSize = R.dimen._16ssp,
                        )
                    }
                else {
                    // In the currency form the currency label comes before the amount, whereas the
                    // credits form puts the number first.
                    Row {
                        NormalTextComponent(
                            text = LocalContext.current.getString(R.string.lbl_default_currency),
                            textColor = R.color.text_color_6,
                            textSize = R.dimen._16ssp,
                        )

                        Spacer(modifier = Modifier.width(3.dp))

                        Heading1TextComponent(
                            text = StringUtils.getFormatedString(
                                true,
                                totals.totalAmountRequired
                            ),
                            textColor = R.color.text_color_6,
                            textSize = R.dimen._16ssp,
                        )
                    }
                }

            }

            // Inclusive comparison: when the required credits equal the balance exactly, the button
            // reads Upgrade or Publish. With 0.0 credits, Continue is shown
            // for any non-negative credit total.
            val buttonText =
                if (availableCredits > 0 && totals.totalCreditRequired <= availableCredits)
                    // With 5.0 credits available, a total of 6 falls back to Continue, while a
                    // total of 4 picks Upgrade when the ad is published and Publish when it is
                    // not.
                    if (isAdPublished)
                        R.string.btn_upgrade
                    else
                        R.string.btn_publish
                else
                    R.string.btn_continue


            // The same onContinueClick runs for Upgrade, Publish and Continue alike, so the caller
            // decides what each case means; the spinner follows showProgressOnButtonState.
            BottomButtonComposableWithLoader(
                modifier = Modifier.width(150.dp),
                textSize = R.dimen._12ssp,
                textColor = R.color.white,
                text = stringResource(buttonText),
                backgroundColor = R.color.colorPrimary,
                cornerRadius = R.dimen._5sdp,
                showProgress = showProgressOnButtonState.value,
                onClick = { onContinueClick() }
            )
        }
    }
}
