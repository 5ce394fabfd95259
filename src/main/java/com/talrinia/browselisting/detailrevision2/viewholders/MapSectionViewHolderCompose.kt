/*
 * Renders the map card on a listing detail screen with Jetpack Compose.
 * MapSectionViewHolderCompose watches the view model's plotFinderUrlReceived LiveData: while it is
 * false it draws a shimmer placeholder, and otherwise it picks either a nearby-map card or a
 * plot-finder card. CreateMapSection draws that card as a clipped background image with a label
 * button from CreateBottomButton, and turns a tap into one of two listener callbacks. One padding
 * modifier is built in the entry composable and passed down to whichever card is drawn.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.ui.compose.Gradients
import com.talrinia.browselisting.ui.compose.Typography
import com.talrinia.common.enums.PurposeEnum

/**
 * Draws the white rounded label with a directions icon and the text from textRes; it has no click
 * handler of its own, so taps reach the enclosing card's clickable.
 */
@Composable
fun CreateBottomButton(textRes:Int,isPlotFinder:Boolean,clickListener: LocationNearbyViewHolderRevision2.LocationNearbyClickListener?){

    Row (
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(dimensionResource(id = R.dimen._6sdp)))
            .padding(
                horizontal = dimensionResource(id = R.dimen._8sdp),
                vertical = dimensionResource(id = R.dimen._6sdp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ){
        Image(
            painter = painterResource(id = R.drawable.ic_directions),
            contentDescription = "direction icon",
            modifier = Modifier.size(dimensionResource(id = R.dimen._15sdp))
        )
        // The font size takes the numeric value of the scaled dimension resource and reuses it as
        // sp.
        Text(text = stringResource(id = textRes),
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen._5sdp)),
            style = TextStyle(
                fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.EMPG_FONT,

                )
            )
    }
}

/**
 * Builds one card variant; isPlotFinder picks both the tap callback and whether the decorative pin
 * is drawn.
 */
@Composable
fun CreateMapSection(@DrawableRes drawableRes: Int, modifier: Modifier, @StringRes textRes: Int, clickListener: LocationNearbyViewHolderRevision2.LocationNearbyClickListener?, isPlotFinder: Boolean=false){

    // The order of modifiers matters: clip comes before paint and clickable, so the background
    // image and the touch ripple both stay inside the rounded corners.
    Box(
        modifier = modifier
            .height(dimensionResource(id = R.dimen._104sdp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen._11sdp)))
            .paint(painterResource(id = drawableRes), contentScale = ContentScale.FillBounds)
            .clickable {
                // A null clickListener turns the tap into a no-op, because of the safe calls.
                if (isPlotFinder) {
                    clickListener?.onPlotFinderClickListener()
                } else {
                    clickListener?.onNearbyLocationClick()
                }
            }
    ) {
        // The row's children share its width by weight: with the pin box present each half gets 1f
        // of 2f; without it, the button box fills the whole row.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            Box(modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen._8sdp),
                    bottom = dimensionResource(id = R.dimen._8sdp)
                )
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f), contentAlignment = Alignment.BottomStart){
                CreateBottomButton(textRes, isPlotFinder, clickListener)
            }
            // The pin image appears only in the nearby-map variant; the plot-finder background is
            // drawn without it.
            if(!isPlotFinder) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen._12sdp),
                            end = dimensionResource(id = R.dimen._30sdp)
                        )
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopEnd
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_map_location_icon),
                        contentDescription = null, // decorative element
                        modifier = Modifier.size(dimensionResource(id = R.dimen._65sdp))
                    )
                }
            }
        }
    }

}

/**
 * A placeholder shown while the plot-finder state is pending; it is 100sdp tall with 4sdp corners,
 * against the real card's 104sdp and 11sdp, so the layout can shift slightly when the real card
 * replaces it.
 */
@Composable
private fun CreateMapSectionShimmerLayout(modifier: Modifier,showShimmer: Boolean) {



    val color = colorResource(id = R.color.light_grey)

    // The alpha goes 0.9, 0.2, 0.9, which gives a faint middle band between two stronger edges of
    // the grey.
    val brushColors = listOf(
        color.copy(alpha = 0.9f),
        color.copy(alpha = 0.2f),
        color.copy(alpha = 0.9f),
        )


    Box(
        modifier = modifier
            .height(dimensionResource(id = R.dimen._100sdp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen._4sdp)))
            .paint(painterResource(id = R.drawable.ic_map_section_shimmer), contentScale = ContentScale.FillBounds)
            .background(
                brush = Gradients.shimmerBrush(
                    animated = showShimmer,
                    colors = brushColors
                )
            ),
        contentAlignment = Alignment.BottomStart
    ) {
    }

}


/**
 * Chooses between the shimmer and the two card variants from view model state.
 */
@Composable
fun MapSectionViewHolderCompose(
    viewModel: DetailActivityViewModelBase,
    clickListener: LocationNearbyViewHolderRevision2.LocationNearbyClickListener?
) {

    // observeAsState with no initial value starts as null until the LiveData emits. Only this read
    // is observed; isMyProperty, plotFinderUrl and adInfo are read as plain properties and do not
    // trigger recomposition themselves.
    val plotFinderReceived = viewModel.plotFinderUrlReceived.observeAsState()

    val modifier = Modifier
        .padding(
            horizontal = dimensionResource(id = R.dimen._15sdp),
            vertical = dimensionResource(id = R.dimen._8sdp)
        )

    // This compares against false exactly, so a null (not yet emitted) value skips the shimmer and
    // shows a real card straight away.
    if(plotFinderReceived.value == false){
        CreateMapSectionShimmerLayout(modifier,true)
    }else{
        // Decision order: the owner always gets the map card; otherwise a non-empty plotFinderUrl
        // gives the plot finder; otherwise the listing's purpose decides. Example: not the owner,
        // plotFinderUrl null, purpose equal to the for_sale slug → plot-finder card.
        if (!viewModel.isMyProperty){
            if(viewModel.plotFinderUrl.isNullOrEmpty()){
                // If adInfo is null, purpose evaluates to null, which differs from the slug, so
                // the map card is shown.
                if(viewModel.adInfo?.purpose != PurposeEnum.for_sale.slug){
                    CreateMapSection(drawableRes = R.drawable.ic_location_nearby,modifier = modifier ,textRes = R.string.view_on_map, clickListener = clickListener, isPlotFinder = false)
                }else{
                    CreateMapSection(drawableRes = R.drawable.ic_plotfinder_bg_v3, modifier = modifier ,textRes = R.string.view_on_plotfinder, clickListener = clickListener, isPlotFinder = true)
                }
            }else{
                CreateMapSection(drawableRes = R.drawable.ic_plotfinder_bg_v3, modifier = modifier ,textRes = R.string.view_on_plotfinder, clickListener = clickListener, isPlotFinder = true)
            }
        }else{
            CreateMapSection(drawableRes = R.drawable.ic_location_nearby,modifier = modifier, textRes = R.string.view_on_map , clickListener = clickListener, isPlotFinder = false)
        }
    }

}
