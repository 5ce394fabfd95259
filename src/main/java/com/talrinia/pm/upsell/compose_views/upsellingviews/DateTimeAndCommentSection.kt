/*
 * Renders a rounded card with a date-and-time label and its value, then a comments label and the
 * comment text, all built from a millisecond timestamp and a string the caller passes in. The
 * timestamp becomes text through DateUtils on each composition. A preview composable feeds the
 * card the current time and a sample comment.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.talrinia.common.compose.NormalTextComponent
import com.talrinia.common.util.DateUtils
import com.talrinia.pm.R
import java.util.Date
import java.util.Locale

/**
 * The caller's modifier starts the chain, so the size and outer spacing it sets apply before the
 * card's own clipping and padding.
 */
@Composable
fun DateTimeAndCommentSection(
    modifier: Modifier,
    dateTimeMilli: Long,
    comment: String,
) {
    // Clip comes before background so the fill takes the 5dp rounded shape, and padding comes last
    // so the 16dp inset sits inside the coloured area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .background(colorResource(id = R.color.background_color_7))
            .padding(16.dp)

    ) {

        NormalTextComponent(
            resID = R.string.lbl_date_and_time,
            colorID = R.color.text_color_14 ,
            fontSize = R.dimen._10ssp
        )

        Spacer(modifier = Modifier.height(5.dp))

        // The date text is always laid out left-to-right
        CompositionLocalProvider (LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The pattern asks for a 12-hour clock with an AM/PM marker, so a time of 14:05 shows
            // as 02:05 PM after the date.
            NormalTextComponent(
                text = DateUtils.dateToDateStr(
                    Date(dateTimeMilli), "yyyy-MM-dd hh:mm a", Locale.US
                ),
                colorID = R.color.colorPrimaryDark,
                fontSize = R.dimen._10ssp
            )
        }

        // This gap is wider than the 5dp between each label and its value, which sets the date
        // group apart from the comment group.
        Spacer(modifier = Modifier.height(20.dp))

        NormalTextComponent(
            resID = R.string.lbl_comments,
            colorID = R.color.text_color_14 ,
            fontSize = R.dimen._10ssp
        )

        Spacer(modifier = Modifier.height(5.dp))

        NormalTextComponent(
            text = comment,
            colorID = R.color.colorPrimaryDark,
            fontSize = R.dimen._10ssp,
            lineHeight = 5,
        )
    }
}

@Preview(showSystemUi = false, showBackground = false, wallpaper = Wallpapers.RED_DOMINATED_EXAMPLE)
@Composable
fun DateTimeAndCommentSectionPreview() {
    // Date().time means the preview shows the moment it renders, not a fixed value.
    DateTimeAndCommentSection(
        modifier = Modifier.fillMaxWidth(),
        dateTimeMilli = Date().time,
        comment = "Please be on time and call me once your here"
    )
}
