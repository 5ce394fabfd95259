/*
 * Renders a twelve-month average price trend as a line chart inside a property detail list row.
 * bind only acts while the row's LineChartUiModel is flagged as changed. It runs drawLineChart
 * first, which styles the chart, attaches the markers and stores the currency unit. It then runs
 * populateLineChart, which fills the headings, builds entries from the model, sets axis ranges and
 * label formatters, and redraws. The x positions 0 to 11 are shared by getActualMonths,
 * getXAxisData and the x-axis range, and index 11 holds the month of the model's first entry.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.LineChartData
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.Legend
import com.talrinia.common.model.graphdata.graph.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.talrinia.common.model.graphdata.graph.MyMarkerView
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.components.XAxis
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.FontUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Registers itself as the chart's value-selected listener in drawLineChart; the click listener may
 * be null, in which case selections report nothing.
 */
class PropertyDetailLineChartViewHolder(private val view: View, private val listener: LineChartClickListener?) :
    PropertyDetailViewHolderBase(view), OnChartValueSelectedListener {

    private var lineChart: LineChart? = view.findViewById(R.id.trends_line_chart)
    private var tvPriceTrends: TextView? = view.findViewById(R.id.tv_price_trends)
    private var tvDetail: TextView? = view.findViewById(R.id.tv_detail)
    /**
     * Assigned in drawLineChart and read by the y-axis label formatter, so drawLineChart must run
     * before any label is formatted; bind keeps that order.
     */
    private lateinit var currencyUnit: String

    fun bind(viewModel: DetailActivityViewModelBase, lineChartUiModel: LineChartUiModel) {
        // Later binds with the same model skip all work until the caller sets isChanged back to
        // true.
        if (lineChartUiModel.isChanged) {
            lineChartUiModel.isChanged = false
            drawLineChart(viewModel)
            // Without a trend response the chart is styled but gets no headings or data.
            viewModel.propertyInfo?.monthlyPriceTrendResponse?.also {
                populateLineChart(it, viewModel, lineChartUiModel)
            }
        }
    }

    private fun drawLineChart(base: DetailActivityViewModelBase) {

        lineChart?.also {
            it.description.isEnabled = false
            it.setTouchEnabled(true)
            it.dragDecelerationFrictionCoef = 1f
            it.isDragEnabled = true
            it.setScaleEnabled(false)
            it.setDrawGridBackground(false)
            it.isHighlightPerDragEnabled = true
            it.setPinchZoom(false)
            it.axisRight?.isEnabled = false
            // Two identical price markers fill the two data-set marker slots, and a third marker
            // shows the date on the x axis; the boolean argument is true when the stored language
            // is the secondary language.
            val priceMarker = MyMarkerView(
                view.context, R.layout.custom_marker_view,
                base.currencyRepository.preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value
            )
            val secondPriceMarker = MyMarkerView(
                view.context, R.layout.custom_marker_view,
                base.currencyRepository.preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value
            )
            this.currencyUnit = base.currencyRepository.currencyUnit
            priceMarker.setAdditionalText(" ${this.currencyUnit} ")
            secondPriceMarker.setAdditionalText(" ${this.currencyUnit} ")

            val dateMarker = MyMarkerView(
                view.context, R.layout.date_marker_view,
                base.currencyRepository.preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value
            )

            priceMarker.chartView = lineChart
            secondPriceMarker.chartView = lineChart
            dateMarker.chartView = lineChart

            it.dataSet1Marker = priceMarker
            it.dataSet2Marker = secondPriceMarker
            it.xAxisMarker = dateMarker

            it.setOnChartValueSelectedListener(this)
        }

        lineChart?.legend?.also {
            // An empty form with zero text size and colour 0, which is fully transparent in ARGB,
            // leaves nothing of the legend visible.
            it.form = Legend.LegendForm.EMPTY
            it.textSize = 0f
            it.textColor = 0
            it.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            it.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            it.orientation = Legend.LegendOrientation.HORIZONTAL
            it.setDrawInside(false)
        }

        val xAxis = lineChart?.xAxis
        val latoRegular = FontUtils.getLatoFont(view.context)
        xAxis?.also {
            it.position = XAxis.XAxisPosition.BOTTOM
            if (latoRegular != null) {
                it.typeface = latoRegular
            }
            it.textSize = 12f
            it.textColor = ContextCompat.getColor(view.context, R.color.text_color_35)
            it.setDrawGridLines(false)
            it.setDrawAxisLine(true)
            // Colour 0 makes the axis line transparent even though drawing it is enabled.
            it.axisLineColor = 0
            it.isGranularityEnabled = true
            it.granularity = 1f
            // The fixed range 0 to 11 matches the twelve month slots built by getActualMonths and
            // getXAxisData.
            it.axisMinimum = 0f
            it.axisMaximum = 11f
        }

        val yAxis = lineChart?.axisLeft

        yAxis?.also {
            if (latoRegular != null) {
                it.typeface = latoRegular
            }
            it.textSize = 12f
            it.textColor = ContextCompat.getColor(view.context, R.color.text_color_35)
            it.axisLineColor = 0
            it.setDrawGridLines(true)
            it.setDrawAxisLine(true)
            it.gridColor = ContextCompat.getColor(view.context, R.color.property_detail_divider_color)
            it.gridLineWidth = 1f
            it.isGranularityEnabled = true
            it.granularity = 1f
            it.yOffset = -3f
        }
    }

    /**
     * Maps each of the twelve month slots to its average price, with the slot index as x; slots
     * without data get no entry. The map is filled from the last item to the first, so when a
     * month appears twice the earlier item's price wins. Example: data only for the newest month
     * and the month three before it yields entries at x=11 and x=8.
     */
    private fun getEntriesData(model: LineChartUiModel): List<Entry> {
        val map = HashMap<String, Double>()
        val entries: MutableList<Entry> = ArrayList()
        for (i in model.lineChartData.size - 1 downTo 0) {
            map[model.lineChartData[i].month] = model.lineChartData[i].avgPrice
        }
        for ((count, month) in getActualMonths(model).withIndex()) {
            if (map.containsKey(month)) {
                map[month]?.also {
                    val priceHistory = Entry(count.toFloat(), it.toFloat())
                    entries.add(priceHistory)
                }
            }
        }
        return entries
    }

    /**
     * Builds twelve yyyy-MM keys ending at the month of lineChartData[0] by stepping back 11
     * months and then forward one month at a time. Empty data gives an empty list, so
     * getEntriesData returns no entries. A first month that does not parse as yyyy-MM throws.
     */
    private fun getActualMonths(model: LineChartUiModel): ArrayList<String> {

        val formatter = SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
        val currentCal = GregorianCalendar()

        val arrMonths = ArrayList<String>()
        if (model.lineChartData.isNotEmpty()) {
            val dateFrom = formatter.parse(model.lineChartData[0].month)!!
            currentCal.time = dateFrom
            currentCal.add(Calendar.MONTH, -11)
            arrMonths.add(formatter.format(currentCal.time))

            for (i in 0 until 11) {
                currentCal.add(Calendar.MONTH, +1)
                arrMonths.add(formatter.format(currentCal.time))
            }
        }
        return arrMonths
    }

    /**
     * Produces twelve labels aligned with the slots of getActualMonths: short month names in the
     * default locale at even indices 0, 2 … 10, and empty strings at odd indices. Starting at
     * month M-11 and stepping two months per pair, index 10 is M-1 and index 11 stays blank.
     */
    private fun getXAxisData(model: LineChartUiModel): ArrayList<String> {

        val formatter = SimpleDateFormat("MMM", Locale.getDefault())
        val formatter2 = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val currentCal = GregorianCalendar()

        val arrMonths = ArrayList<String>()
        if (model.lineChartData.isNotEmpty()) {
            val dateFrom = formatter2.parse(model.lineChartData[0].month)!!
            currentCal.time = dateFrom
            currentCal.add(Calendar.MONTH, -11)
            arrMonths.add(formatter.format(currentCal.time))

            arrMonths.add("")

            for (i in 0 until 5) {
                currentCal.add(Calendar.MONTH, +2)
                arrMonths.add(formatter.format(currentCal.time))
                arrMonths.add("")
            }
        }
        return arrMonths
    }

    private fun populateLineChart(
        response: MonthlyPriceTrendResponse,
        base: DetailActivityViewModelBase,
        model: LineChartUiModel
    ) {
        // Any purpose other than the rent slug, including a missing one, shows the sale heading.
        if (base.propertyInfo?.purpose.equals(PurposeEnum.to_rent.slug)) {
            tvPriceTrends?.text = view.context.getString(R.string.rent_price_trends)
        } else {
            tvPriceTrends?.text = view.context.getString(R.string.sale_price_trends)
        }

        // propertyInfo!! throws if propertyInfo is null at this point.
        tvDetail?.also {
            it.text = String.format(
                itemView.context.resources.getString(R.string.trends_chart_desc),
                base.getBedsString(view.context, base.propertyInfo!!),
                base.getDLDPropertyType(),
                base.propertyInfo?.getLocationByLocLevel(Configuration.getLanguageEnum(base.preferenceHandler), base.lineBarChartLocLevel)
            )
        }

        val entries = getEntriesData(model)

        val askingPriceData: LineDataSet = LineDataSet(entries, "")
        askingPriceData.setDrawHorizontalHighlightIndicator(false)
        askingPriceData.setDrawVerticalHighlightIndicator(false)
        askingPriceData.valueTextColor = ContextCompat.getColor(view.context, R.color.transparent)
        askingPriceData.color = ContextCompat.getColor(view.context, R.color.asking_price_line_color)
        askingPriceData.lineWidth = 2f

        // With two or more points a smooth curve is drawn without circles. A single point has no
        // line segment, so circles are drawn to keep it visible.
        if (entries.size > 1) {
            askingPriceData.setDrawCircles(false)
            askingPriceData.mode = LineDataSet.Mode.CUBIC_BEZIER
        } else {
            askingPriceData.mode = LineDataSet.Mode.STEPPED
            askingPriceData.circleRadius = 5f
            askingPriceData.setDrawValues(false)
            askingPriceData.setCircleHoleColor(
                ContextCompat.getColor(view.context, R.color.asking_price_line_color))
            askingPriceData.setCircleColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.asking_price_line_color
                )
            )
        }

        val xAxis = lineChart?.xAxis

        xAxis?.also { axisBase ->
            if (response.hits?.hits?.isNotEmpty() == true) {
                val xAxisData = getXAxisData(model)
                axisBase.setValueFormatter { value, axis ->
                    axis.setLabelCount(12, true)
                    xAxisData[value.roundToInt()]
                }
            }
        }

        val yAxis = lineChart?.axisLeft
        yAxis?.also { axisBase ->
            response.hits?.hits?.also { hitsList ->
                val maxAvgPriceHit = hitsList.maxByOrNull { it?.source?.avgPrice?.toDoubleOrNull() ?: 0.0 }
                maxAvgPriceHit?.source?.avgPrice?.also { avgPrice ->
                    if (!isHomogeneousData(model)) {
                        if (avgPrice.toFloat() > 0.0f) {
                            axisBase.setLabelCount(5, true)
                            axisBase.mAxisMaximum = avgPrice.toFloat()
                        }
                    } else {
                        // Flat data is given a range built from the model's first price. If the
                        // first hit's string is exactly "0.0", the range runs from that price to
                        // 10. Otherwise it runs from the price to twice the price, so all prices
                        // at 500 give an axis from 500 to 1000.
                        val maxAvgPriceHitFirst = hitsList[0]
                        if (maxAvgPriceHitFirst?.source?.avgPrice == "0.0") {
                            axisBase.axisMinimum = model.lineChartData[0].avgPrice.toFloat()
                            axisBase.axisMaximum = 10f
                        } else {
                            axisBase.setLabelCount(5, true)
                            axisBase.axisMinimum = model.lineChartData[0].avgPrice.toFloat()
                            axisBase.axisMaximum = model.lineChartData[0].avgPrice.toFloat() * 2
                        }
                    }
                }
                // Positive values go through ConversionUtils with ".0" removed, and the currency
                // is placed after the number for the secondary language and before it otherwise.
                // Zero and negative values show the currency unit and the raw integer. toInt
                // truncates first, so 0.7 is labelled as 0.
                axisBase.setValueFormatter { value, axis ->
                    val intValue = value.toInt()
                    val price = if (intValue > 0) {
                        val pricePerSqFt = ConversionUtils.getConvertedPriceLabel(intValue, base.currencyRepository)
                        if (base.currencyRepository.preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value) {
                            pricePerSqFt.replace(".0", "") + " " + this.currencyUnit + " "
                        } else {
                            this.currencyUnit + " " + pricePerSqFt.replace(".0", "")
                        }
                    } else {
                        this.currencyUnit + " " + intValue
                    }
                    price
                }
            }
        }

        val yAxisRight = lineChart?.axisRight
        yAxisRight?.isEnabled = false

        // With no entries only the no-data text is set, and no data set is attached here.
        if (entries.isEmpty()) {
            lineChart?.setNoDataText("No Data Available")
        } else {
            val lineData: LineData?
            lineData = LineData(askingPriceData)
            lineChart?.data = lineData
        }

        // Redraws so the new data, ranges and formatters take effect.
        lineChart?.invalidate()
    }

    /**
     * True only when every item's avgPrice exactly equals the first item's, compared as a Double.
     * Empty data counts as not homogeneous, so populateLineChart takes the varying-data branch.
     */
    private fun isHomogeneousData(model: LineChartUiModel): Boolean {
        if (model.lineChartData.isEmpty()) return false
        var i = 0
        for (data in model.lineChartData.iterator()) {
            if (!(model.lineChartData[0].avgPrice == model.lineChartData[i].avgPrice)) {
                return false
            }
            i++
        }
        return true
    }

    /**
     * Any selected point reports the same line-graph page name; the entry and highlight are
     * ignored.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        listener?.onLineChartClicked(PageNamesEnum.SECTION_LINE_GRAPH.value)
    }

    /**
     * Clearing the selection needs no action.
     */
    override fun onNothingSelected() {

    }

    /**
     * isChanged is declared in the body, so equals, hashCode and copy ignore it. It starts true,
     * so the first bind draws the chart.
     */
    data class LineChartUiModel(
        var lineChartData: ArrayList<LineChartData>
    ) {
        var isChanged : Boolean = true
    }

    /**
     * Receives a page name each time the user selects a point on the chart.
     */
    interface LineChartClickListener {
        fun onLineChartClicked(pageName: String)
    }
}
