/*
 * Draws a tappable report row: a flag icon followed by a text label, padded inside a full-width
 * box. Tapping anywhere on the row, icon or label, calls the listener's onReportPropertyClicked.
 * The label's string resource id is kept in saveable state, so it survives configuration changes.
 * The label is resolved from that id on each composition.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.compose.Typography

@Composable
fun ReportPropertyRevision2ViewCompose(
    modifier: Modifier,
    itemClickListener: ReportPropertyViewHolderRevision2.ReportPropertyClickListener
) {
    // The state holds a string resource id rather than text, starting at report_listing. It is
    // turned into text by stringResource when the label is drawn.
    val isSelected = rememberSaveable { mutableStateOf(R.string.report_listing) }
    Box(
        modifier = modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen._15sdp),
                vertical = dimensionResource(id = R.dimen._14sdp)
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The explicit align centers the row in the box, whatever the box's TopStart content
        // alignment says. Putting clickable on the row gives one hit area that covers both the
        // icon and the label.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .align(Alignment.Center)
                .clickable { itemClickListener.onReportPropertyClicked() }
        ) {
            // The content description is null, so accessibility services only announce the label
            // text beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_flag_report_property),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen._15sdp))
            )
            // The font size comes from a dimension resource. Its Dp value is taken as a bare
            // number and reused as sp, so a dimension resolving to 12 dp gives 12 sp text.
            Text(
                text = stringResource(id = isSelected.value),
                style = TextStyle(
                    fontFamily = Typography.EMPG_FONT,
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(id = R.dimen._12ssp).value.sp
                ),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen._4sdp))
            )
        }
    }
}
