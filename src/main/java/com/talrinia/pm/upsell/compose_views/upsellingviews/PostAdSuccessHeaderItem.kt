/*
 * Renders the top of a lazy list after an ad is posted: an illustration of the posted listing,
 * then a title and a subtitle, stacked and centred horizontally. The class is itself a composable
 * function taking a LazyItemScope, so a list builder can pass an instance wherever item content is
 * expected; the scope argument is never read. The isAdPublished flag chooses between wording that
 * confirms the listing is live and wording that asks the user to pick a plan to publish it.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.Heading2TextComponent
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.upsell.toListingCardUiData

@Suppress("FunctionName")
internal class PostAdSuccessHeaderItem(
    private val postedAdInfo: AdInfo?,
    private val language: String,
    private val isAdPublished: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This is null when postedAdInfo is null, and the illustration then receives null
            // data; the language string is turned into a LanguageEnum before the card conversion
            // uses it.
            val adCardUiData = postedAdInfo?.toListingCardUiData(
                context = LocalContext.current,
                languageEnum = LanguageEnum.fromString(language)
            )

            AdPostedIllustrationView(
                data = adCardUiData,
                modifier = Modifier
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The title and the subtitle both switch on isAdPublished, so the two texts always
            // describe the same state.
            Heading1TextComponent(
                text = stringResource(if (isAdPublished) R.string.listing_posted else R.string.lbl_almost_there),
                textColor = R.color.text_color_23,
                textSize = R.dimen._15ssp,
                modifier = Modifier.wrapContentWidth()
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Unlike the title, the subtitle is given a resource id rather than a resolved string.
            Heading2TextComponent(
                text = if (isAdPublished) R.string.lbl_your_listing_has_been_successfully_posted else R.string.lbl_choose_the_best_plan_to_publish,
                modifier = Modifier,
                textColor = R.color.text_color_14,
                textSize = R.dimen._11ssp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
