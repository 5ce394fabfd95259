package com.talrinia.browselisting.utils.barchart

import android.content.Context
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.ConversionUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Bar chart marker that shows the highlighted bar's price with the currency unit in front, the
 * price shortened the same way as the chart's y-axis labels.
 */
class XYMarkerView(
    context: Context,
    private val currencyUnit: String,
    private val currencyRepository: CurrencyRepository
) : MarkerView(context, R.layout.custom_marker_view) {

    private val tvContent: TextView? = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        tvContent?.text = "$currencyUnit ${ConversionUtils.getConvertedPriceLabel(e.y, currencyRepository)}"
        super.refreshContent(e, highlight)
    }

    /**
     * Centres the marker horizontally above the bar.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
