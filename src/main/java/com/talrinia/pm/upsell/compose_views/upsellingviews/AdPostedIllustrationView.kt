/*
 * Shows a listing card laid over a full-size illustration. The card holds a Glide-loaded photo,
 * purpose, price, location and optional bed, bath and area specs, with a tick badge at its corner.
 * AdPostedIllustrationView draws the illustration and places the card 30% of the way down. It adds
 * the card only when data is present. ListingCardView builds the card and hands each spec to
 * ListingSpecView. The preview passes null, so only the illustration appears. buildDummyAdInfo
 * builds a sample ListingCardUiData by position.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import com.talrinia.common.compose.Heading1TextComponent
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.pm.R

@Composable
fun AdPostedIllustrationView(data: ListingCardUiData?, modifier: Modifier) {
    // Children stack in the order they are written, so the illustration is painted first and the
    // column is painted over it.
    BoxWithConstraints(modifier = modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {

        // Fills the whole box behind the card regardless of how tall the card is.
        Image(
            painter = painterResource(R.drawable.ic_upsell_illustration_12),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Takes 30% of the column's maximum height; with the 300dp preview surface that is
            // 90dp, so the card's top sits 90dp down.
            Spacer(modifier = Modifier.fillMaxHeight(0.3f))
            // With null data only the illustration and spacer are composed, which is what the
            // preview shows.
            if (data != null) {
                ListingCardView(data)
            }

        }

    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ListingCardView(adInfo: ListingCardUiData) {
    // Holds two layers, the padded card and the tick image, so the tick can be aligned against the
    // card's padded bounds.
    Box(modifier = Modifier) {
        // The 10dp inset leaves room at the corner. The 30dp tick, aligned to the outer box's
        // top-end, extends 20dp into the card and 10dp outside it.
        Box(
            modifier = Modifier.padding(10.dp)
        ) {
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.white)),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                // Height is applied before padding, so the 80dp row leaves 70dp for its content.
                // The photo and text column therefore each get 70dp of height, and the card is
                // never narrower than 200dp.
                Row(
                    modifier = Modifier
                        .height(80.dp)
                        .widthIn(min = 200.dp)
                        .padding(5.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // Glide loads photoUrl and shows image_placeholder until it arrives. Crop
                    // fills the 80dp-wide, 70dp-tall slot, and the clip rounds the cropped
                    // corners.
                    GlideImage(
                        model = adInfo.photoUrl,
                        contentDescription = "Listing Image",
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(80.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop,
                        loading = placeholder(R.drawable.image_placeholder)
                    )

                    // SpaceBetween spreads the purpose, price, location and spec rows across the
                    // 70dp height, with the first at the top and the last at the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(2.dp),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        Heading1TextComponent(
                            adInfo.purposeText,
                            colorResId = R.color.colorPrimary,
                            textSizeResId = R.dimen._7ssp
                        )

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(3.dp)
                        ) {

                            NormalTextComponent(
                                adInfo.priceUnit,
                                colorResId = R.color.text_color_dark_gray,
                                textSizeResId = R.dimen._8ssp
                            )

                            Heading1TextComponent(
                                adInfo.priceValue,
                                colorResId = R.color.colorPrimaryDark,
                                textSizeResId = R.dimen._8ssp
                            )

                            // The per-unit suffix appears only when it is non-null and non-empty;
                            // unit and value are always passed on.
                            if (!adInfo.pricePerUnit.isNullOrEmpty()) {
                                NormalTextComponent(
                                    adInfo.pricePerUnit,
                                    colorResId = R.color.text_color_dark_gray,
                                    textSizeResId = R.dimen._8ssp
                                )
                            }
                        }

                        // A null location becomes an empty text, so the location slot is still
                        // composed and the SpaceBetween spacing keeps its four children.
                        NormalTextComponent(
                            adInfo.locationString ?: "",
                            colorResId = R.color.colorPrimaryDark,
                            textSizeResId = R.dimen._7ssp
                        )

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {

                            // Each spec is shown only when it has a value. Beds is text that must
                            // be non-empty, while baths and area are numbers that must be above
                            // zero, with null counting as zero.
                            if (!adInfo.beds.isNullOrEmpty()) {
                                ListingSpecView(R.drawable.ic_beds_listing, adInfo.beds)
                            }

                            if ((adInfo.bathsCount ?: 0) > 0) {
                                // The count is inserted into the localized lbl_listing_card_baths
                                // pattern with String.format, which uses the default locale.
                                ListingSpecView(
                                    R.drawable.ic_bath_listing,
                                    String.format(
                                        LocalContext.current.getString(R.string.lbl_listing_card_baths),
                                        adInfo.bathsCount
                                    )
                                )
                            }

                            if ((adInfo.areaSize ?: 0.00) > 0) {
                                // The area goes in as text from toString, so 140.00 is shown as
                                // "140.0".
                                ListingSpecView(
                                    R.drawable.ic_area_sq_listing,
                                    String.format(
                                        LocalContext.current.getString(R.string.lbl_listing_card_area),
                                        adInfo.areaSize.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Forced LTR so the tick always sits at the top right corner
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Placed at the top-end of the outer box, above the card because it comes later in the
            // stack.
            Image(
                painter = painterResource(R.drawable.ic_upsell_tick),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

@Composable
fun ListingSpecView(iconResId: Int, text: String) {
    // Puts the icon and its label side by side with 3dp between them.
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // The 10dp icon is tinted with text_color_14, which replaces the drawable's own colours.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = "",
            modifier = Modifier.size(10.dp),
            tint = colorResource(id = R.color.text_color_14)
        )

        NormalTextComponent(
            text,
            colorResId = R.color.colorPrimaryDark,
            textSizeResId = R.dimen._7ssp
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAdPostedIllustrationView() {
    // A fixed 300dp height gives fillMaxHeight and the 30% spacer a bounded size to measure
    // against in the preview.
    Surface(
        modifier = Modifier.height(300.dp)
    ) {
        AdPostedIllustrationView(null, Modifier)
    }
}

fun buildDummyAdInfo(): ListingCardUiData {
    // Arguments are positional, so their order must match ListingCardUiData's constructor
    // parameters.
    return ListingCardUiData(
        "Appartment for sale",
        "SAR",
        "9600000",
        "Night",
        "Sitra, Southern Governorate",
        "5",
        6,
        140.00,
        "https://fastly.picsum.photos/id/113/200/300.jpg?hmac=DvsBBpPushDywwuMaEX4gQacembMMccz2r-xKWuO82k"
    )
}
