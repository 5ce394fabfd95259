/*
 * Draws a two-bar price comparison chart for a property: an area average at x=0 and the listing's
 * asking price at x=1. bind runs once per model through isChanged. It first styles the chart and
 * stores currencyUnit in drawBarChart, then, only when the view model holds a monthly price trend
 * response, populateBarChart fills the headers, axis labels and bars. The y-axis formatter and the
 * marker read currencyUnit, so drawBarChart must run before them. Tapping any bar reports the
 * bar-graph section name to BarChartClickListener through onValueSelected.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.BarDetailsData
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.utils.barchart.XYMarkerView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.FontUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.model.GradientColor

import unnamed.CustomXAxisRenderer

class PropertyDetailBarChartViewHolder(
        private val view: View, private val listener: BarChartClickListener?
) : PropertyDetailViewHolderBase(view), OnChartValueSelectedListener {
    private val barChart: BarChart? = view.findViewById(R.id.bar_chart)
    private val tvPriceTrendsHeader: TextView? = view.findViewById(R.id.tv_price_trends)
    private val tvDetail: TextView? = view.findViewById(R.id.tv_detail)
    /**
     * Set in drawBarChart; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var currencyUnit: String
    fun bind(viewModel: DetailActivityViewModelBase, barChartUiModel: BarChartUiModel) {
        barChartUiModel.apply {
            // Clearing the flag first means a rebind with the same model skips all chart work,
            // including restyling.
            if (isChanged) {
                isChanged = false
                drawBarChart(viewModel)
                if (viewModel.propertyInfo?.monthlyPriceTrendResponse != null) {
                    populateBarChart(viewModel, viewModel.propertyInfo!!.monthlyPriceTrendResponse!!, barChartUiModel)
                }
            }
        }
    }

    private fun drawBarChart(base: DetailActivityViewModelBase) {
        currencyUnit = base.currencyRepository.currencyUnit
        barChart?.apply {
            setDrawBarShadow(false)
            description.isEnabled = false
            setPinchZoom(false)
            setDrawGridBackground(false)
            setBackgroundColor(Color.WHITE)
            setScaleEnabled(false)
            setFitBars(true)
            axisRight?.isEnabled = false
            legend?.isEnabled = false
            // Routes bar taps to onValueSelected on this holder.
            setOnChartValueSelectedListener(this@PropertyDetailBarChartViewHolder)

            setXAxisRenderer(CustomXAxisRenderer(this.viewPortHandler, this.xAxis, getTransformer(YAxis.AxisDependency.LEFT)))
        }
        val axis = barChart?.xAxis
        val latoFont = FontUtils.getLatoFont(view.context)
        axis?.apply {
            latoFont?.let { typeface = it }
            textSize = 10.0f
            textColor = ContextCompat.getColor(view.context, R.color.text_color_35)
            setGridColor(Color.TRANSPARENT)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)// vertical grid lines
            setDrawAxisLine(true)
            // Granularity 1 keeps x labels on whole indexes, so IndexAxisValueFormatter maps x=0
            // and x=1 to the two labels set in populateBarChart.
            granularity = 1f
            setGridColor(Color.WHITE)
        }
        val axisLeft = barChart?.axisLeft
        axisLeft?.run {
            latoFont?.let { typeface = it }
            setDrawGridLines(true)
            axisLineColor = ContextCompat.getColor(view.context, R.color.property_detail_divider_color)
            axisLineWidth = 1f
            textSize = 12.0f
            textColor = ContextCompat.getColor(view.context, R.color.text_color_35)
            // Grid lines are enabled but drawn in transparent, so only the axis line and labels
            // show.
            setGridColor(Color.TRANSPARENT)
            setDrawAxisLine(true)
            gridLineWidth = 1f

            // Starting at zero and forcing exactly five evenly spaced labels keeps bar heights
            // proportional to their values.
            axisMinimum = 0f
            spaceTop = 0.5f
            setLabelCount(5, true)

            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setDrawZeroLine(false)
            yOffset = -3f
        }
    }

    private fun populateBarChart(
            base: DetailActivityViewModelBase, monthlyPriceTrendResponse: MonthlyPriceTrendResponse,
            model: BarChartUiModel
    ) {
        val areaUnit = base.getAreaUnit()
        // Purpose is compared against the for-sale slug; only that case gets the per-area-unit
        // average price header.
        if (base.propertyInfo?.purpose.equals(PurposeEnum.for_sale.slug)) {
            tvPriceTrendsHeader?.text = String.format(
                    view.context.resources.getString(R.string.avg_price_bar_chart), areaUnit
            )
        } else {
            tvPriceTrendsHeader?.text = view.context.resources.getString(R.string.avg_rent_bar_chart)
        }
        // Fills the description with the bed count text, the property type and the location name
        // at lineBarChartLocLevel in the configured language.
        tvDetail?.text = String.format(
                itemView.context.resources.getString(R.string.trends_chart_desc),
                base.propertyInfo?.let { base.getBedsString(itemView.context, it) }, base.getDLDPropertyType(),
                base.propertyInfo?.getLocationByLocLevel(
                        Configuration.getLanguageEnum(base.preferenceHandler), base.lineBarChartLocLevel
                )
        )
        val listOfBarLabels = ArrayList<String>()
        // Label order matches bar x positions: index 0 is the average annual figure, index 1 the
        // asking price.
        if (base.propertyInfo?.purpose.equals(PurposeEnum.to_rent.slug)) {
            listOfBarLabels.add(
                    String.format(
                            view.context.resources.getString(R.string.avg_annual_rent_bar), areaUnit
                    )
            )
        } else {
            listOfBarLabels.add(
                    String.format(
                            view.context.resources.getString(R.string.avg_annual_price), areaUnit
                    )
            )
        }
        listOfBarLabels.add(view.context.resources.getString(R.string.asking_price))
        barChart?.xAxis?.valueFormatter = IndexAxisValueFormatter(listOfBarLabels)
        val yAxis = barChart?.axisLeft
        if (yAxis != null) {
            // The currency formatter is installed only when the trend response has hits; otherwise
            // the axis keeps whatever formatter it already had.
            if (!monthlyPriceTrendResponse.hits?.hits.isNullOrEmpty()) {
                yAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase): String {
                        // Zero prints as plain 0. Other values become a converted price label with
                        // the currency unit after it in the secondary language and before it
                        // otherwise, so a label P with unit U gives "P U " versus "U P".
                        return if (value.toInt() == 0) {
                            value.toInt().toString()
                        } else {
                            val priceInfo = ConversionUtils.getConvertedPriceLabel(value.toInt(), base.currencyRepository)
                            val isArabic = base.currencyRepository.preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value
                            if (isArabic)
                                "$priceInfo $currencyUnit "
                            else currencyUnit + " " + priceInfo

                        }
                    }
                }
            }
        }
        val entries = ArrayList<BarEntry>()
        if (model.barDetailsData.avgAnnualRent != null) {
            entries.add(BarEntry(0f, model.barDetailsData.avgAnnualRent!!.toFloat()))
        }
        // The asking price bar is added only when the price is not hidden; hidePrice is
        // force-unwrapped, so propertyInfo and hidePrice must be non-null here.
        if (base.propertyInfo?.hidePrice!!.not()) {
            if (model.barDetailsData.listingPrice != null) {
                entries.add(BarEntry(1f, model.barDetailsData.listingPrice!!.toFloat()))
            }
        }
        val barStartColor = ContextCompat.getColor(view.context, R.color.trends_bar_chart_end_color_1)
        val barEndColor = ContextCompat.getColor(view.context, R.color.trends_bar_chart_end_color_2)
        val barDataSet = BarDataSet(entries, "bars")
        barDataSet.setDrawValues(false)
        barDataSet.valueTextColor = Color.TRANSPARENT
        // The base colour and value text are transparent because gradientColors supply the fill,
        // and each GradientColor uses the same start and end colour, giving solid bars.
        barDataSet.color = Color.TRANSPARENT

        // Colours are taken by entry order, not x position, so if the average bar is absent the
        // asking price bar gets the first colour.
        val gradientColors = ArrayList<GradientColor>()
        gradientColors.add(GradientColor(barStartColor, barStartColor))
        gradientColors.add(GradientColor(barEndColor, barEndColor))

        barDataSet.gradientColors = gradientColors
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(barDataSet)
        val lineData = BarData(dataSets)

        // Bar width is in x-axis units; with bars one unit apart, 0.15 leaves wide gaps around
        // each bar.
        val barWidth = 0.15f
        lineData.barWidth = barWidth
        barChart?.run {
            setDoubleTapToZoomEnabled(false)
            data = lineData

            extraBottomOffset = 15f
            setDrawValueAboveBar(true)
            // The marker formats the selected value with the same currency unit and needs
            // chartView to place itself within this chart.
            marker = XYMarkerView(view.context, currencyUnit, base.currencyRepository).apply { chartView = barChart }
            invalidate()
        }
    }

    interface BarChartClickListener {
        fun onBarChartClicked(pageName: String?)
    }

    /**
     * Any selected bar, whichever entry, sends the same section page name.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        listener?.onBarChartClicked(PageNamesEnum.SECTION_BAR_GRAPH.value)
    }

    override fun onNothingSelected() {

    }

    data class BarChartUiModel(
            var barDetailsData: BarDetailsData
    ) {
        var isChanged: Boolean = true
    }
}
