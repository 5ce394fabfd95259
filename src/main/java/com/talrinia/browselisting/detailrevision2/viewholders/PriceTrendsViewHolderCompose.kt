package com.talrinia.browselisting.detailrevision2.viewholders

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.enums.PriceTrendsEnum
import com.talrinia.browselisting.ui.compose.Colors
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.util.ConversionUtils

/**
 * Price trends section: a trend type toggle (price, price per area unit, index), a range selector
 * and a line of the monthly values for the chosen range. While loading a progress indicator is
 * shown, and on error a retry text that calls the listener.
 */
@Composable
fun PriceTrendsViewHolderCompose(
    viewModel: DetailActivityViewModelBase,
    priceTrendsDataModel: PriceTrendsViewHolderRevision2.PriceTrendsDataModel,
    modifier: Modifier,
    listener: PriceTrendsViewHolderRevision2.PriceTrendsListener?,
    currentToggleStatus: MutableState<Int>,
    defaultTrendType: MutableState<Int>
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = stringResource(R.string.str_price_title),
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_color_29))
        )
        when {
            priceTrendsDataModel.showLoader == true -> Box(
                modifier = Modifier.fillMaxWidth().height(200.dp),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
            priceTrendsDataModel.showError == true -> Text(
                text = stringResource(R.string.retry),
                modifier = Modifier.padding(top = 12.dp).clickable { listener?.onRetryClick() },
                style = TextStyle(color = Colors.DETAIL_SELECTION_GREEN_0d7)
            )
            else -> PriceTrendsContent(viewModel, priceTrendsDataModel.priceIndexData, listener, currentToggleStatus, defaultTrendType)
        }
    }
}

private val trendTypes = listOf(PriceTrendsEnum.TRENDS_PRICE, PriceTrendsEnum.TRENDS_SQUARE_FEET, PriceTrendsEnum.TRENDS_INDEX)
private val trendRanges = listOf(
    PriceTrendsEnum.THREE_MONTHS, PriceTrendsEnum.SIX_MONTHS, PriceTrendsEnum.ONE_YEAR,
    PriceTrendsEnum.TWO_YEAR, PriceTrendsEnum.MAX_RANGE
)

/**
 * Number of monthly points the range covers, counting both ends; the maximum range takes all.
 */
private fun pointsInRange(range: PriceTrendsEnum, size: Int): Int = when (range) {
    PriceTrendsEnum.THREE_MONTHS -> PriceTrendsViewHolderRevision2.INTERVAL_THREE_MONTHS
    PriceTrendsEnum.SIX_MONTHS -> PriceTrendsViewHolderRevision2.INTERVAL_SIX_MONTHS
    PriceTrendsEnum.ONE_YEAR -> PriceTrendsViewHolderRevision2.INTERVAL_ONE_YEAR
    PriceTrendsEnum.TWO_YEAR -> PriceTrendsViewHolderRevision2.INTERVAL_TWO_YEARS
    else -> size
}.coerceAtMost(size)

@Composable
private fun PriceTrendsContent(
    viewModel: DetailActivityViewModelBase,
    priceTrends: PriceTrends?,
    listener: PriceTrendsViewHolderRevision2.PriceTrendsListener?,
    currentToggleStatus: MutableState<Int>,
    defaultTrendType: MutableState<Int>
) {
    val allValues = priceTrends?.indexValues ?: arrayListOf()
    val range = trendRanges.firstOrNull { it.index == defaultTrendType.value } ?: PriceTrendsEnum.MAX_RANGE
    // Values arrive oldest first, so the range keeps the latest months.
    val shown = remember(allValues, range) { allValues.takeLast(pointsInRange(range, allValues.size)) }
    val values = shown.map {
        when (currentToggleStatus.value) {
            PriceTrendsEnum.TRENDS_SQUARE_FEET.index -> it.avgPricePerSqft
            PriceTrendsEnum.TRENDS_INDEX.index -> it.value
            else -> it.avgPrice
        }
    }
    Row(modifier = Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        trendTypes.forEach { type ->
            val selected = type.index == currentToggleStatus.value
            val title = stringResource(type.title)
            Text(
                text = title,
                modifier = Modifier.clickable {
                    currentToggleStatus.value = type.index
                    listener?.statsViewListener(type.index, title, 0)
                },
                style = TextStyle(
                    color = if (selected) Colors.DETAIL_SELECTION_GREEN_0d7 else colorResource(R.color.text_color_29),
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
                )
            )
        }
    }
    values.lastOrNull()?.let { latest ->
        Text(
            text = ConversionUtils.getFormattedValue(latest.toFloat()),
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium)
        )
        shown.lastOrNull()?.let {
            Text(text = "${it.changePercentage}%", style = TextStyle(fontSize = 12.sp))
        }
    }
    val lineColor = Colors.DETAIL_SELECTION_GREEN_0d7
    Canvas(modifier = Modifier.fillMaxWidth().height(160.dp).padding(top = 8.dp)) {
        if (values.size < 2) return@Canvas
        val min = values.minOrNull() ?: 0.0
        val max = values.maxOrNull() ?: 0.0
        val span = if (max - min == 0.0) 1.0 else max - min
        val stepX = size.width / (values.size - 1)
        val path = Path()
        values.forEachIndexed { i, v ->
            val point = Offset(i * stepX, (size.height * (1 - (v - min) / span)).toFloat())
            if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        drawPath(path, lineColor, style = Stroke(width = 2.dp.toPx()))
    }
    Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        trendRanges.forEach { item ->
            val selected = item == range
            Text(
                text = stringResource(item.title),
                modifier = Modifier.clickable { defaultTrendType.value = item.index },
                style = TextStyle(
                    fontSize = 12.sp,
                    color = if (selected) Colors.DETAIL_SELECTION_GREEN_0d7 else colorResource(R.color.text_color_29),
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
                )
            )
        }
    }
}
