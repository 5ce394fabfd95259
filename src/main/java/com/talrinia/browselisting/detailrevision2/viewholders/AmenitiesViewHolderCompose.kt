/*
 * Draws a listing's amenities section on a light-blue-to-white gradient, showing at most six
 * amenities in two columns and a "view more" line when there are more. The data path is: the view
 * model's amenity groups are copied into the UI model, flattened into a preview list, and counted.
 * The section stays hidden until one second after it first enters composition, then slides and
 * fades in. A tap anywhere on the content forwards to the optional listener. A private shimmer
 * placeholder of grey bars on a white card is also defined here.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.ui.compose.Colors
import com.talrinia.browselisting.ui.compose.Gradients
import com.talrinia.browselisting.ui.compose.Typography
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.Amenity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Whole amenities section; `modifier` styles the inner content column, not the gradient box around
 * it.
 */
@Composable
fun AmenitiesViewHolderCompose(
    model: PropertyDetailFeaturesAmenitiesViewHolderRevision2.AmenitiesUiModel,
    modifier: Modifier,
    viewModel: DetailActivityViewModelBase,
    listener: PropertyDetailFeaturesAmenitiesViewHolderRevision2.ViewMoreListener?
) {

    // The list is read once per composition; if it is empty, the function returns before any
    // animation state is created, so nothing is drawn.
    val amenities = viewModel.amenitiesData.value

    if (amenities.isEmpty()) {
        return
    }

    model.apply {
        // Replaces `model.amenities` with a new list built from the view model's groups on each
        // composition, so the model follows the view model.
        this.amenities = ArrayList(amenities)
    }

    // Preview list filled as a side effect of the count below; it can hold more than six entries
    // because whole groups are added.
    val amenitiesFilteredList = ArrayList<Amenity>()
    // Totals the entries of every group, while also appending whole groups to the preview list
    // until it reaches six. For example, with group sizes 4, 5 and 3: the first group makes the
    // list 4 long, and since 4 < 6 the second makes it 9; the third is skipped because 9 is not
    // below 6. The total is 12.
    val amenitiesCount = (model.amenities ?: ArrayList<Amenities>()).sumOf {
        // The size is checked before each group is added, so the list can pass six by up to one
        // group's size.
        if (amenitiesFilteredList.size < 6) {
            amenitiesFilteredList.addAll(it.amenity ?: ArrayList())
        }
        // A group whose `amenity` list is null adds nothing to the count or the preview.
        it.amenity?.size ?: 0
    }

    // Trims the preview to its first six entries. In the 4, 5, 3 example this is the 4 entries of
    // the first group followed by 2 from the second.
    val finalList = ArrayList<Amenity>().apply {
        addAll(amenitiesFilteredList.take(6))
    }

    // Starts hidden and is remembered, so recomposition does not reset it; within this function it
    // is only ever set to true, so the exit transition below is never triggered from here.
    val visibleState = remember {
        MutableTransitionState(false)
    }
    val coroutineScope = rememberCoroutineScope()
    // The `Unit` key runs the block once when the composable enters composition. Leaving
    // composition and coming back starts another one-second wait.
    LaunchedEffect(
        key1 = Unit,
        block = {
            coroutineScope.launch(Dispatchers.IO) {
                // Holds the section hidden for 1000 ms before the enter animation starts.
                delay(1000)
                // Setting the target to true starts the enter transition defined below.
                visibleState.targetState = true
            }
        }
    )
    // The density is needed to turn the 40 dp slide offset into pixels, because `initialOffsetY`
    // takes a pixel value.
    val density = LocalDensity.current
    // On enter, the content starts 40 dp above its place, grows downward from the top edge and
    // fades in from fully transparent, with all three running together.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInVertically(
            initialOffsetY = {
                with(density) {
                    -40.dp.roundToPx()
                }
            }
        ) + expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        Box(
            modifier = Modifier
                .background(
                    brush = Gradients.verticalGradient(
                        listOf(
                            Colors.LIGHT_BLUE_1.copy(alpha = 0.5f),
                            Colors.WHITE_1
                        )
                    )
                )
        ) {
            // `indication = null` removes the press ripple, so a tap anywhere in the section gives
            // no visual feedback.
            Column(
                modifier = modifier
                    .padding(
                        vertical = dimensionResource(R.dimen._14sdp),
                        horizontal = dimensionResource(R.dimen._15sdp)
                    )
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // If no listener was passed, the tap does nothing.
                        listener?.onViewMoreClicked()
                    }
            ) {
                Text(
                    text = stringResource(id = R.string.str_property_detail_features_amenities),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen._14ssp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Typography.EMPG_FONT
                    )
                )

                // The two amenity columns sit in this row and share its width.
                Row(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen._12sdp))
                ) {
                    // Gives half the list, rounded up, to each column. With 5 items the length is
                    // 3, giving chunks of 3 and 2; with 1 item the chunk is 1. The
                    // `coerceAtLeast(1)` keeps the length positive when the list is empty, since
                    // `chunked` rejects a size of 0; an empty list then yields no columns.
                    val groupLength = ((finalList.size + 1) / 2).coerceAtLeast(1)
                    // Each chunk gets weight 1f, so the columns split the row equally even when
                    // one is shorter.
                    finalList.chunked(groupLength).forEach { subList ->
                        // Render AmenitiesSubList here
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            // Items keep their natural width and are pinned to the start of their
                            // column.
                            subList.forEach {
                                AmenityItem(
                                    amenity = it,
                                    modifier = Modifier
                                        .padding(
                                            top = dimensionResource(R.dimen._8sdp)
                                        )
                                        .wrapContentWidth(align = Alignment.Start)
                                )
                            }
                        }
                    }
                }

                // Shows how many amenities were left out, found as the total minus the six shown.
                // With 12 in total, 6 is passed to the string resource.
                if (amenitiesCount > 6) {
                    Text(
                        text = stringResource(
                            id = R.string.str_view_more_amenities,
                            amenitiesCount - 6
                        ),
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen._12sdp)),
                        color = Colors.ZAMEEN_BLUE,
                        style = TextStyle(
                            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = Typography.EMPG_FONT
                        ),
                    )
                }
            }
        }
    }
}

/**
 * One amenity row: a fixed verification icon, then the amenity's text slug. A null amenity shows
 * the icon with empty text.
 */
@Composable
fun AmenityItem(
    amenity: Amenity?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_amenities_verification_v3),
            contentDescription = ""
        )
        // The slug is requested with `false`.
        Text(
            text = amenity?.getTextSlug(false) ?: "",
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen._5sdp)),
            style = TextStyle(
                fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                fontFamily = Typography.EMPG_FONT
            )

        )
    }
}

/**
 * Static loading placeholder: a fixed-height card with rounded corners and a shimmer background,
 * and grey bar images on top.
 */
@Composable
private fun CreateAmenitiesSectionShimmerLayout(modifier: Modifier = Modifier, showShimmer: Boolean = true) {
    // The clip comes after the size modifiers, so the shimmer background inside is cut to the
    // rounded 150-sdp-tall shape.
    Box(
        modifier = modifier
            .height(dimensionResource(id = R.dimen._150sdp))
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(dimensionResource(id = R.dimen._11sdp))
            ),
        contentAlignment = Alignment.BottomStart
    ) {
        // Grey runs strong, faint, strong across the three stops, and `showShimmer` is passed
        // through to the gradient helper.
        Box(
            modifier = Modifier
                .background(
                    brush = Gradients.shimmerBrush(
                        showShimmer,
                        colors = listOf(
                            colorResource(id = R.color.light_grey).copy(alpha = 0.9f),
                            colorResource(id = R.color.light_grey).copy(alpha = 0.2f),
                            colorResource(id = R.color.light_grey).copy(alpha = 0.9f)
                        )
                    )
                )
        ) {
            // A white panel inset from the shimmer, so the shimmer only shows around its edges.
            Column(
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(R.dimen._18sdp),
                        horizontal = dimensionResource(R.dimen._12sdp)
                    )
                    .background(color = Color.White)
            ) {
                // The round placeholder at the top of the card.
                Image(
                    painter = painterResource(id = R.drawable.ic_price_trends_ellipse),
                    contentDescription = "top icon",
                    modifier = Modifier.size(
                        dimensionResource(
                            id = R.dimen._50sdp
                        )
                    )
                )

                // Three stacked bars of widths 100, 70 and 100 sdp, each 20 sdp high, stand in for
                // lines of text.
                Column {
                    Image(
                        painter = painterResource(id = R.drawable.ic_price_trends_rect),
                        contentDescription = "top icon",
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen._100sdp))
                            .height(dimensionResource(id = R.dimen._20sdp))
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_price_trends_rect),
                        contentDescription = "top icon",
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen._70sdp))
                            .height(dimensionResource(id = R.dimen._20sdp))
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_price_trends_rect),
                        contentDescription = "top icon",
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen._100sdp))
                            .height(dimensionResource(id = R.dimen._20sdp))
                    )
                }

                // `fillMaxHeight` stretches this box over the rest of the card, so the row aligned
                // inside it sits at the bottom.
                Box(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // The bottom row has a fixed height of 10 sdp, and its single bar fills that
                    // height at 50 sdp wide.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(top = dimensionResource(id = R.dimen._14sdp))
                            .height(dimensionResource(id = R.dimen._10sdp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_price_trends_rect),
                            contentDescription = "top icon",
                            modifier = Modifier
                                .width(dimensionResource(id = R.dimen._50sdp))
                                .fillMaxHeight()
                        )
                    }
                }
            }
        }
    }
}
