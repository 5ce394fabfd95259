/*
 * Draws a static loading placeholder for the upselling screen: a white, padded column of four
 * bordered grey skeleton rows, with one shimmer animation laid over the whole column.
 * UpSellingLoadingView stacks ProductRow calls, and each row is built only from fixed-size or
 * fraction-width boxes. The preview renders the view inside a Surface. No data or state is passed
 * in, and every shape and size is fixed here.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrinia.pm.R

import com.valentinilk.shimmer.shimmer

@Composable
fun UpSellingLoadingView() {

    // Background is set before padding, so the white also fills the padded margin. Shimmer comes
    // last and wraps the whole column, so all rows shimmer in step instead of each having its own
    // animation.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                color = colorResource(id = R.color.white)
            )
            .padding(16.dp)
            // shimmer effect
            .shimmer(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each of the four rows is followed by a 10dp spacer, including the last one.
        repeat(4) {
            ProductRow()
            Spacer(
                modifier = Modifier.height(10.dp)
            )
        }


    }


}


@Composable
fun ProductRow() {
    // Border comes before padding, so the 20dp inset lies inside the rounded outline.
    Column(
        modifier = Modifier.border(
            width = 1.dp,
            color = colorResource(id = R.color.shimmer_colorGrey),
            shape = RoundedCornerShape(10.dp)
        ).padding(20.dp).fillMaxWidth()
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1 gives this column whatever width is left after the fixed 50dp box, the 20dp
            // circle and the spacers; the two bars then take 50% and 60% of that remainder.
            Column(
                modifier = Modifier.weight(1f)
            ) {

                Box(
                    modifier = Modifier.background(
                        color = colorResource(id = R.color.shimmer_colorGrey)
                    ).fillMaxWidth(.5f).height(10.dp)
                )

                Spacer(
                    modifier = Modifier.height(10.dp)
                )

                Box(
                    modifier = Modifier.background(
                        color = colorResource(id = R.color.shimmer_colorGrey)
                    ).fillMaxWidth(.6f).height(20.dp)
                )

            }

            Spacer(
                modifier = Modifier.width(20.dp)
            )


            Box(
                modifier = Modifier.background(
                    color = colorResource(id = R.color.shimmer_colorGrey)
                ).width(50.dp).height(20.dp)
            )

            Spacer(
                modifier = Modifier.width(3.dp)
            )


            Box(
                modifier = Modifier.background(
                    color = colorResource(id = R.color.shimmer_colorGrey),
                    shape = CircleShape
                ).width(20.dp).height(20.dp)
            )


        }

    }
}


@Preview
@Composable
fun UpSellingLoadingPreview() {
    Surface {
        UpSellingLoadingView()

    }
}
