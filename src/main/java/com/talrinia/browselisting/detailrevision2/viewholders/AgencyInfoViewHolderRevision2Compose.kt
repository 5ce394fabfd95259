/*
 * Shows the agency card on a listing's detail screen, built from `viewModel.adInfo` and
 * `viewModel.isMyProperty`. `AgencyInfoViewHolderRevision2Compose` lays out a header, the agency
 * name, a logo column and a details column. The details column is filled by `SetAgencyNameInfo`,
 * `SetAgencyLocationInfo` and `SetAgencyBadgeInfo`. Taps on the card, the "view more" row and the
 * badges all go to the one `AgencyInfoClickListener`. When `isMyProperty` is not false, the
 * header, location, badges, divider and "view more" row are left out, so only the name, logo and
 * contact person remain.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.ui.compose.Typography.EMPG_FONT
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Configuration

@Composable
fun AgencyInfoViewHolderRevision2Compose(
    viewModel: DetailActivityViewModelBase,
    agencyInfoClickListener: AgencyInfoViewHolderRevision2.AgencyInfoClickListener
) {
    // The composable context is captured once so that `SetAgencyBadgeInfo` can look up strings
    // outside composition and `SetAgencyLogo` can build its Coil request.
    val context = LocalContext.current
    // Modifier order matters here: the padding comes before the border, so the outline sits inside
    // the outer spacing. `clip` comes before `clickable`, so the press ripple stays inside the
    // rounded corners.
    Box(
        Modifier
            .padding(horizontal = dimensionResource(R.dimen._15sdp), vertical = dimensionResource(R.dimen._14sdp))
            .border(
                width = dimensionResource(R.dimen._1sdp),
                color = colorResource(R.color.light_grey),
                shape = RoundedCornerShape(dimensionResource(R.dimen._8sdp)),
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen._8sdp)))
            .clickable {
                // A tap on the card does nothing when `adInfo` or its agency is null, because the
                // listener is only called with a non-null agency.
                viewModel.adInfo?.agency?.let { agencyInfoClickListener.onViewMorePropertiesClick(it) }
            }
    ) {
        Column(
            Modifier.padding(vertical = dimensionResource(R.dimen._15sdp))
        ) {
            // This padding modifier is shared by several children. Chaining `.padding(top = ...)`
            // onto it returns a new modifier and leaves the shared one unchanged.
            val horizontalPadding = Modifier.padding(horizontal = dimensionResource(R.dimen._15sdp))
            // The "posted by" header appears only when `isMyProperty` equals false.
            if (viewModel.isMyProperty == false) {
                stringResource(id = R.string.ad_posted_by).let {
                    Text(
                        text = it,
                        modifier = horizontalPadding,
                        style = TextStyle(
                            color = colorResource(R.color.text_color_29),
                            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = EMPG_FONT
                        )
                    )
                }
            }

            // The name is checked for null here, so the `?: ""` fallback below only matters if
            // `adInfo` changes between the two reads.
            if (viewModel.adInfo?.agency?.name != null) {
                Text(
                    text = viewModel.adInfo?.agency?.name ?: "",
                    modifier = horizontalPadding.padding(
                        top = dimensionResource(id = R.dimen._4sdp),
                    ),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = EMPG_FONT
                    )
                )
            }
            // The logo column has a fixed width of 65sdp, so the details column always starts at
            // the same offset. This holds even when `SetAgencyLogo` draws nothing.
            Row(
                horizontalPadding
                    .padding(top = dimensionResource(R.dimen._15sdp))
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.width(dimensionResource(R.dimen._65sdp)),
                    horizontalAlignment = Alignment.Start
                ) {
                    SetAgencyLogo(context, viewModel)
                }
                Column(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen._12sdp))
                ) {
                    SetAgencyNameInfo(viewModel.adInfo)
                    // Location and badges are added only for listings where `isMyProperty` is
                    // false. The contact person above is shown in both cases.
                    if (viewModel.isMyProperty == false) {
                        SetAgencyLocationInfo(viewModel)
                        SetAgencyBadgeInfo(context, viewModel.adInfo, agencyInfoClickListener)

                    }
                }
            }
            // The divider and the "view more" row use the same `isMyProperty` condition as the
            // header. For the owner's own listing, the card therefore ends right after the logo
            // and name row.
            if (viewModel.isMyProperty == false) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen._15sdp)),
                    thickness = dimensionResource(id = R.dimen._1sdp),
                    color = colorResource(R.color.shimmer_story_ad_bg_color_2),
                )
                Row(
                    modifier = horizontalPadding
                        .padding(top = dimensionResource(R.dimen._15sdp))
                        .clickable {
                            // This does the same as the whole-card click at the top. It calls the
                            // same listener method with the same non-null agency.
                            viewModel.adInfo?.agency?.let { agencyInfoClickListener.onViewMorePropertiesClick(it) }
                        },
                    verticalAlignment = Alignment.Bottom,
                ) {
                    stringResource(id = R.string.str_view_more_properties).let {
                        Text(
                            text = it,
                            style = TextStyle(
                                fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = EMPG_FONT
                            )
                        )
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_viewadvertiser),
                        contentDescription = "link icon",
                    )
                }
            }
        }
    }

}
@Composable
fun SetAgencyNameInfo(propertyInfo: AdInfo?) {
    Row {
        // The contact person is skipped when it is null or when it holds the literal text "null".
        // Any other string, including an empty one, produces a `Text`.
        if (propertyInfo != null && propertyInfo.contactPerson != null && !propertyInfo.contactPerson.equals("null")) {
            Text(
                text = propertyInfo.contactPerson,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = EMPG_FONT
                )
            )
        }
    }
}

@Composable
fun SetAgencyBadgeInfo(
    context: Context,
    propertyInfo: AdInfo?,
    agencyInfoClickListener: AgencyInfoViewHolderRevision2.AgencyInfoClickListener
) {
    // Zero is used as a "no badge" marker for the drawable id. It stays zero unless the agency's
    // product matches one of the two product strings below.
    var drawableResourceIdAgencyType = 0
    var titleTextString = ""
    var descriptionResourceId = 0
    // `product` is compared with localized string resources, so the match depends on those
    // resources holding the same text as the data. The first branch is tried first. For example, a
    // product equal to the `lbl_titanium_plus` string skips the first branch and sets
    // `titanium_agency_plus`, `title_titanium_plus` and `listing_row_badge_plus_dlg_lbl`.
    if (propertyInfo?.agency != null && propertyInfo.agency.product == context.resources.getString(R.string.lbl_titanium)) {
        drawableResourceIdAgencyType = R.drawable.ic_titanium_agency_logo
        titleTextString = context.resources.getString(R.string.title_titanium_agency)
        descriptionResourceId = R.string.listing_row_badge_dlg_lbl
    } else if (propertyInfo?.agency != null && propertyInfo.agency.product == context.resources.getString(R.string.lbl_titanium_plus)) {
        drawableResourceIdAgencyType = R.drawable.titanium_agency_plus
        titleTextString = context.resources.getString(R.string.title_titanium_plus)
        descriptionResourceId = R.string.listing_row_badge_plus_dlg_lbl
    }
    // The function returns before building the `Row`, so nothing is drawn, not even the top
    // padding, when the product matches neither string.
    if (drawableResourceIdAgencyType==0){
        return
    }
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen._12sdp))
    ) {
        Image(
            painter = painterResource(id = drawableResourceIdAgencyType), contentDescription = null,
            modifier = Modifier.clickable {
                // The tap passes the same drawable, title and description resource that chose this
                // badge. The listener can then show details for exactly the badge that was tapped.
                agencyInfoClickListener.onAgencyLogoClickListener(
                    drawableResourceIdAgencyType,
                    titleTextString,
                    descriptionResourceId)
            }
                .height(dimensionResource(R.dimen._15sdp))
        )
        // The `isTrusted` icon is drawn only inside the badge `Row`, which exists only after the
        // early return is passed. An agency with `isTrusted` true but no matching product shows no
        // icon at all.
        val isTrustedAgentLogoShown = propertyInfo?.agency?.isTrusted == true
        // Zero again means "no icon", so the `Image` below is built only when `isTrusted` is true.
        val trustedAgentLogo = if (isTrustedAgentLogoShown) R.drawable.ic_trusted_agent else 0
        if (trustedAgentLogo != 0) {
            Image(
                painter = painterResource(id = trustedAgentLogo), contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen._3sdp))
                    .clickable {
                        // This tap sends fixed resources instead of the product badge values, so
                        // it opens its own title and description.
                        agencyInfoClickListener.onAgencyLogoClickListener(
                            R.drawable.ic_trusted_agent,
                            context.resources.getString(R.string.title_trusted_agency),
                            R.string.lbl_agency_description)
                    }
                    .width(dimensionResource(R.dimen._20sdp))
                    .height(dimensionResource(R.dimen._15sdp))
            )
        }
    }
}

@Composable
fun SetAgencyLocationInfo(viewModel: DetailActivityViewModelBase) {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen._3sdp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The language for the city-level location is read from the view model's
        // `preferenceHandler`. When `getCityLevelLocation` returns null, the `Row` is still laid
        // out with its top padding, but it stays empty.
        viewModel.adInfo?.getCityLevelLocation(Configuration.getLanguageEnum(viewModel.preferenceHandler))
            ?.let {
                Image(
                    painter = painterResource(id = R.drawable.ic_agency_loc_icon),
                    contentDescription = "location icon",
                    colorFilter = ColorFilter.tint(colorResource(R.color.light_green))
                )
                Text(
                    text = it,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen._3sdp)
                    ),
                    style = TextStyle(
                        color = colorResource(R.color.story_detail_color_txt_grey_bg),
                        fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                        fontFamily = EMPG_FONT
                    )
                )
            }
    }
}

@Composable
fun SetAgencyLogo(context: Context, viewModel: DetailActivityViewModelBase) {
    // When the ad or agency is null, nothing is drawn here. The caller's 65sdp column still holds
    // its space.
    if (viewModel.adInfo != null && viewModel.adInfo?.agency != null) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen._70sdp))
                .border(
                    width = dimensionResource(R.dimen._1sdp),
                    color = colorResource(R.color.bg_color_15),
                    shape = RoundedCornerShape(dimensionResource(R.dimen._10sdp)),
                )
        ) {
            // Coil loads the URL that `getAgencyLogoUrlRevision2` returns for this ad. The same
            // placeholder drawable is shown while loading and on failure, and `crossfade` blends
            // in the image once it arrives. The image is clipped with the same 10sdp corner radius
            // as the surrounding border, so the two outlines line up.
            AsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(
                        viewModel.getAgencyLogoUrlRevision2(viewModel.adInfo)
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                placeholder = painterResource(R.drawable.ic_agency_placeholder),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen._10sdp))),
                error = painterResource(R.drawable.ic_agency_placeholder)
            )
        }
    }

}
