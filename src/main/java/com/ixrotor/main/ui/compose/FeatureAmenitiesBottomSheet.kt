/*
 * Renders amenities as a scrolling list of rows, with up to two amenities per row, each shown as a
 * tinted icon and a bold label. AmenitiesList pairs the amenities and looks up each one's icon
 * through getAmenityDrawableResource. It then hands each pair to GridItem, which lays the pair out
 * as two equal-width cells. A drawable id of 0 marks a missing second amenity, and GridItem uses
 * that to leave the right cell blank.
 */
package com.ixrotor.main.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.common.model.Amenity
import com.talrinia.pm.R

@kotlin.OptIn(ExperimentalFoundationApi::class)
@Composable
fun AmenitiesList(
    amenitiesList: List<Amenity>,
    amenityDrawableMap: AmenityDrawableMapBase
) {
    // Providing null for the overscroll configuration turns off the overscroll effect for the grid
    // inside.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The interop nested-scroll connection lets scrolling in this grid work with an enclosing
        // View-based scrolling parent. With one fixed column, each grid item is a full-width row
        // that holds two amenities itself.
        LazyVerticalGrid (
            columns = GridCells.Fixed(1),
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxWidth(),
            contentPadding = PaddingValues(dimensionResource(com.talrinia.login.R.dimen._13sdp)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._19sdp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._6sdp))
        ) {
            // Amenities are shown two per row
            val list = amenitiesList.windowed(2,2,true)
            // windowed with size 2, step 2 and partial windows allowed pairs the list, so five
            // amenities give [a, b], [c, d], [e], and an empty list gives no rows. Every window
            // has at least one element, so row[0] always exists.
            items(list){ row ->

                val firstItem = row[0]
                val firstItemDrawable = getAmenityDrawableResource(amenityDrawableMap,firstItem)

                // This is null only on the last row of an odd-length list, which makes the lookup
                // below return 0.
                val secondItem = row.getOrNull(1)
                val secondItemDrawable = getAmenityDrawableResource(amenityDrawableMap,secondItem)


                // Null amenity text becomes an empty string, so labels passed from here are never
                // null.
                GridItem(
                    firstItemDrawable,
                    firstItem.text.orEmpty(),
                    secondItemDrawable,
                    secondItem?.text.orEmpty()
                )
            }
        }
    }

}

/**
 * Draws one row as two cells, each with weight 1, so they split the width left after the spacer
 * between them equally. The same AppColors colour tints both icons and both labels.
 */
@Composable
fun GridItem(
    imageResource: Int?,
    text: String?,
    imageResource2: Int?,
    text2: String?
) {
    Row (
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {
            // A null resource id draws no icon, but the spacer after it is still added, keeping
            // labels aligned.
            val painter = imageResource?.let { painterResource(id = it) }
            painter?.let {
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen._19sdp)),
                    colorFilter = ColorFilter.tint(Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()))
                )
            }
            Spacer(Modifier.width(dimensionResource(R.dimen._6sdp)))
            // A null label is skipped, while the icon and spacer stay in place.
            if (text != null) {
                Text(
                    text = text,
                    color = Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()),
                    fontSize = dimensionResource(com.talrinia.login.R.dimen._13ssp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.APP_FONT,
                    lineHeight = dimensionResource(R.dimen._19sdp).value.sp
                )
            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen._8sdp)))
        // The second cell stays empty when there is no second amenity
        if (imageResource2 != 0 && text2 != null){
            // This branch runs when the id is not the 0 that getAmenityDrawableResource returns
            // for a missing amenity and the label is non-null.
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                val painter = imageResource2?.let { painterResource(id = it) }
                painter?.let {
                    Image(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen._19sdp)),
                        colorFilter = ColorFilter.tint(Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()))
                    )
                }
                Spacer(Modifier.width(dimensionResource(R.dimen._6sdp)))
                Text(
                    text = text2,
                    color = Color(AppColors.INSTANCE.getGREY_7_0d7_KjU().toULong()),
                    fontSize = dimensionResource(com.talrinia.login.R.dimen._13ssp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.APP_FONT,
                    lineHeight = dimensionResource(R.dimen._19sdp).value.sp
                )
            }
        }else{
            // The empty weighted Row keeps the first cell at half width instead of letting it
            // stretch across the whole row.
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {

            }
        }

    }

}

/**
 * Returns 0 for a null amenity. Otherwise it returns the drawable id the map gives for the
 * amenity's slug, or a generic other-features icon when the map gives null or 0.
 */
fun getAmenityDrawableResource(
    amenityDrawableMap: AmenityDrawableMapBase,
    amenity: Amenity?
): Int {
    if (amenity == null) return 0

    val amenityExternalIdId = amenity.slug

    // For example, an unknown slug returns null and falls back to the generic icon. Because
    // Android resource ids are non-zero, only a null amenity maps to 0 here.
    return amenityDrawableMap.getDrawableMapByExternalSlug(amenityExternalIdId)
        .takeIf { it != null && it != 0 }
        ?: com.bayut.bayuteg.R.drawable.ic_18_other_main_features
}
