/*
 * Shows the title part of the property details and, separately, an icon-and-label row. The title
 * comes from `viewModel.adInfo` through `getPropertyTitle`, and an empty string stands in when
 * there is no title. The whole column is one click target that forwards to the listener's
 * `onReadFullDescriptionClick`. The "view description" text is only styled text and has no click
 * handler of its own.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.talrinia.browselisting.ui.compose.Typography
import com.talrinia.common.model.ui.AdInfo

/**
 * Title section of the property details: the ad title followed by the description link.
 * Clicking anywhere in the section requests the full description.
 */
@Composable
fun DetailViewHolderRevision2Compose(
    viewModel: DetailActivityViewModelBase,
    modifier: Modifier,
    clickListener: PropertyDetailsViewHolderRevision2.PropertyDetailsClickListener?,
    dataModel: DetailSectionUiModel? = null,
) {

    val context = LocalContext.current
    // If `adInfo` is null, or its title is null, the title `Text` gets an empty string. It
    // therefore always renders, just with no text.
    val propertyTitle = getPropertyTitle(viewModel.adInfo) ?: ""

    Column(
        modifier = modifier
            .padding(
                vertical = dimensionResource(R.dimen._14sdp),
                horizontal = dimensionResource(R.dimen._15sdp)
            )
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                // If `clickListener` is null, the tap is still taken by the column but does
                // nothing.
                clickListener?.onReadFullDescriptionClick()
            }

    ) {
        // Title
        Text(
            style = TextStyle(
                fontFamily = Typography.EMPG_FONT,
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.text_color_39),
                lineHeight = dimensionResource(R.dimen._16sdp).value.sp
            ),
            text = propertyTitle
        )

        //descriptionLink
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen._7sdp)),
            text = stringResource(R.string.view_description),
            color = Colors.ZAMEEN_BLUE,
            style = TextStyle(
                fontFamily = Typography.EMPG_FONT,
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(R.dimen._10ssp).value.sp
            )
        )
    }
}

/**
 * Icon followed by a text label in a single row.
 */
@Composable
fun PropertyInfoView(
    icon: Int,
    text: String,
    modifier: Modifier
) {

    // `icon` is a drawable resource id for `painterResource`, so it must name a real drawable or
    // painting fails at runtime.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is drawn at a fixed 18sdp square whatever the drawable's own size is. Centring
        // the row vertically lines it up with a label of a different height.
        Image(
            painter = painterResource(icon),
            contentDescription = "content description",
            modifier = Modifier.size(dimensionResource(R.dimen._18sdp))
        )
        // The label sits 5sdp after the icon and uses its own colour and size, separate from the
        // title style above.
        Text(
            style = TextStyle(
                fontFamily = Typography.EMPG_FONT,
                color = colorResource(R.color.text_color_29),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
            ),
            modifier = Modifier.padding(start = dimensionResource(R.dimen._5sdp)),
            text = text
        )
    }
}

/**
 * Returns null only when `adInfo` is null. Otherwise it returns exactly what `getTitle()` gives
 * back.
 */
private fun getPropertyTitle(adInfo: AdInfo?): String? {
    if (adInfo == null) {
        return null
    }
    return adInfo.getTitle()
}
