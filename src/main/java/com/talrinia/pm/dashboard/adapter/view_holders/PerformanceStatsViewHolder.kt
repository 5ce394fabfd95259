/*
 * Renders a dashboard card of performance stats: three totals, each with a trend percentage and
 * arrow, plus three bar charts of recent daily counts. bind fills the labels from a
 * PerformanceStatsModel and stores the ViewState. updateGraphStats feeds graph points separately
 * through bindGraphsToView, which styles each chart, builds entries in makeData, then attaches
 * click listeners. Clicks on a chart or on the view-all text pass the PERFORMANCE_STATS_VIEW value
 * and the state to the optional callback, so chart clicks do nothing until bind has stored a
 * state. The remaining public methods only toggle visibility for the host.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrinia.common.model.legion.PerformanceGraphModel
import com.talrinia.common.model.legion.PerformanceGraphModelWrapper
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.FontUtils
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.enums.DashboardViewStatesEnum
import com.talrinia.pm.dashboard.models.performance.PerformanceStatsModel
import com.talrinia.pm.dashboard.viewmodels.ViewState
import com.talrinia.pm.mylistings.utils.DateTimeUtil
import com.talrinia.pm.utils.barchart.EmptyValueFormatter
import com.talrinia.pm.utils.barchart.RoundedBarChart
import com.talrinia.pm.utils.barchart.WeekDayLetterAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor

/**
 * The click callback is optional; when it is null, taps on the charts and on the view-all text are
 * ignored.
 */
open class PerformanceStatsViewHolder(
    itemView: View,
    private val viewAllClickListener: ((Any, ViewState.Success) -> Unit)? = null
) : PropertyDetailViewHolderBase(itemView) {

    /**
     * Set by bind and read by the chart click listeners at tap time; it stays null until the first
     * bind.
     */
    private var viewState: ViewState.Success? = null
    private val titleTextView: TextView = itemView.findViewById(R.id.tv_rec_posted_lbl)
    private val topSpacer: View = itemView.findViewById(R.id.top_spacer)
    private val viewAllTextView: TextView = itemView.findViewById(R.id.tv_view_all_listings)
    private val mainLayout: LinearLayout = itemView.findViewById(R.id.main_layout)
    /**
     * Maxima and entry lists are fields that makeData clears before each pass, so every call
     * starts from seven fresh entries per chart and zero maxima.
     */
    private var clicksMaxValue: Int = 0
    private var viewsMaxValue: Int = 0
    private var leadsMaxValue: Int = 0
    private val clicksValues = ArrayList<BarEntry>()
    private val viewsValues = ArrayList<BarEntry>()
    private val leadValues = ArrayList<BarEntry>()

    /**
     * The title and view-all texts come from fixed string resources, so they are set once at
     * construction rather than on every bind.
     */
    init {
        titleTextView.text = itemView.context?.getString(R.string.STR_PERFORMANCE)
        viewAllTextView.text = itemView.context?.getString(R.string.STR_VIEW_DETAILS)
    }

    /**
     * Order matters: setUpGraphTextStyle makes each chart VISIBLE before makeData may hide it, so
     * a chart hidden on an earlier pass of this recycled holder reappears once its new data has
     * values.
     */
    private fun bindGraphsToView(list: ArrayList<PerformanceGraphModel>) {

        val viewChart = itemView.findViewById<RoundedBarChart>(R.id.view_chart)
        val clicksChart = itemView.findViewById<RoundedBarChart>(R.id.clicks_chart)
        val leadsChart = itemView.findViewById<RoundedBarChart>(R.id.leads_chart)

        setUpGraphTextStyle(viewChart)
        setUpGraphTextStyle(clicksChart)
        setUpGraphTextStyle(leadsChart)
        makeData(list, viewChart, clicksChart, leadsChart)
        // Listeners are attached after the data, and each pass replaces the listener set on the
        // previous pass.
        setupGraphListener(viewChart)
        setupGraphListener(clicksChart)
        setupGraphListener(leadsChart)
    }

    private fun makeData(
        list: ArrayList<PerformanceGraphModel>,
        viewChart: RoundedBarChart,
        clicksChart: RoundedBarChart,
        leadsChart: RoundedBarChart
    ) {

        clicksMaxValue = 0
        viewsMaxValue = 0
        leadsMaxValue = 0
        clicksValues.clear()
        viewsValues.clear()
        leadValues.clear()

        // Each date that DateTimeUtil returns is matched against the graph list by equal date, and
        // firstOrNull keeps the first match if dates repeat. The loop index i becomes x = i + 1,
        // so the bars sit at x = 1, 2, 3 and so on.
        DateTimeUtil.selectSevenDatesForEntireRange(DateTimeUtil.getLastDaysDates(7)).forEachIndexed { index, s ->
            val graphItem = list.firstOrNull { it.date == s }

            // A day with no matching item, or a null count, falls back to 0, so that day draws as
            // an empty slot instead of failing.
            val view = graphItem?.sumViewCount ?: 0
            val click = graphItem?.sumSearchCount ?: 0
            val lead = graphItem?.sumLeadCount ?: 0

            clicksValues.add(BarEntry(index.toFloat() + 1, view.toFloat()))
            viewsValues.add(BarEntry(index.toFloat() + 1, click.toFloat()))
            leadValues.add(BarEntry(index.toFloat() + 1, lead.toFloat()))

            // Maxima are tracked per series as the loop runs. For example, daily counts 0, 3, 0, 5
            // leave a maximum of 5, so that chart is drawn. All zeros leave 0, and the placeholder
            // is shown instead.
            if (clicksMaxValue < view) clicksMaxValue = view
            if (viewsMaxValue < click) viewsMaxValue = click
            if (leadsMaxValue < lead) leadsMaxValue = lead

        }

        // Placeholders are looked up on each pass because makeData may show or hide any of them,
        // depending on the new maxima.
        val viewGraphPlaceholder = itemView.findViewById<ImageView>(R.id.iv_view_graph_placeholder)
        val clicksGraphPlaceholder = itemView.findViewById<ImageView>(R.id.iv_clicks_graph_placeholder)
        val leadsGraphPlaceholder = itemView.findViewById<ImageView>(R.id.iv_leads_graph_placeholder)

        // A chart is drawn only when its maximum is above zero. Otherwise the chart is hidden and
        // its placeholder image is shown.
        if (viewsMaxValue > 0) {
            setUpChart(viewChart, viewsMaxValue)
            setData(viewChart, viewsValues)
            viewGraphPlaceholder.visibility = View.GONE
        } else {
            viewChart.visibility = View.GONE
            viewGraphPlaceholder.visibility = View.VISIBLE
        }

        if (clicksMaxValue > 0) {
            setUpChart(clicksChart, clicksMaxValue)
            setData(clicksChart, clicksValues)
            clicksGraphPlaceholder.visibility = View.GONE
        } else {
            clicksChart.visibility = View.GONE
            clicksGraphPlaceholder.visibility = View.VISIBLE
        }

        if (leadsMaxValue > 0) {
            setUpChart(leadsChart, leadsMaxValue)
            setData(leadsChart, leadValues)
            leadsGraphPlaceholder.visibility = View.GONE
        } else {
            leadsChart.visibility = View.GONE
            leadsGraphPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * MPAndroidChart data sets expect entries in ascending x order; makeData already adds them in
     * order, and the sort keeps that rule for any caller.
     */
    private fun setData(chart: BarChart, entries: ArrayList<BarEntry>) {

        entries.sortBy {
            it.x
        }

        chart.invalidate()

        val colorEnd = ContextCompat.getColor(itemView.context, R.color.bar_chart_end_color_primary_1)

        // create a dataset
        val set1 = BarDataSet(entries, "")
        set1.setDrawIcons(false)
        set1.isHighlightEnabled = true

        val gradientStartColorList = ArrayList<GradientColor>()
        // Using the same color for the gradient's start and end gives every bar a solid fill.
        gradientStartColorList.add(GradientColor(colorEnd, colorEnd))
        set1.gradientColors = gradientStartColorList

        val dataSets = java.util.ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.setValueTextSize(12f)
        // Bars are one x unit apart, so a width of 0.7 leaves a gap of 0.3 between neighbours.
        data.barWidth = 0.7f
        data.setValueFormatter(EmptyValueFormatter())
        chart.data = data
    }

    /**
     * Configures the axes, offsets and decorations only; entries are supplied afterwards by
     * setData.
     */
    private fun setUpChart(chart: BarChart, yMax: Int) {

        chart.setDoubleTapToZoomEnabled(false)
        chart.setDrawValueAboveBar(true)

        val formatter = WeekDayLetterAxisValueFormatter(chart)

        val xAxis = chart.xAxis
        // The font lookup may return null, in which case both axes keep the library's default
        // typeface.
        val latoFont = FontUtils.getLatoFont(itemView.context)
        xAxis?.apply {

            latoFont?.let { tf ->
                typeface = tf
            }

            textSize = 8f
            textColor = ContextCompat.getColor(itemView.context, R.color.no_listings_gray_text_color)
            gridColor = Color.TRANSPARENT
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)
            setDrawGridLines(true)
            // With the first bar centred at x = 1 and a width of 0.7, it spans 0.65 to 1.35, which
            // stays clear of the 0.1 minimum.
            axisMinimum = 0.1f
            gridColor = Color.WHITE
            granularity = 8f
            valueFormatter = formatter
        }


        chart.extraBottomOffset = 5f

        val emptyFormatter = EmptyValueFormatter()
        chart.axisLeft?.apply {
            latoFont?.let { typeface = it }
            setDrawAxisLine(true)
            zeroLineColor = 0
            zeroLineWidth = 0f
            textSize = 7f
            // Transparent label text and grid lines, along with the disabled right axis, keep y
            // values off the chart while the left axis line is still drawn.
            textColor = Color.TRANSPARENT
            gridColor = Color.TRANSPARENT
            setDrawGridLines(true)
            // A y minimum of 0 keeps bars with small values visible above the baseline.
            axisMinimum = 0f
            granularity = 0f
            setSpaceMin(0.1f)
            setLabelCount(0, true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setDrawZeroLine(false)
            valueFormatter = emptyFormatter
            disableGridDashedLine()
            disableAxisLineDashedLine()
        }
        chart.axisRight.isEnabled = false
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.invalidate()
    }

    /**
     * Unlike the other helpers, this one accepts a nullable chart and skips each step when the
     * chart is null. The no-data text is what the chart library draws while no data has been set.
     */
    private fun setUpGraphTextStyle(chart: RoundedBarChart?) {
        val typeface = FontUtils.getLatoBoldFont(itemView.context)
        chart?.setNoDataText(itemView.context?.getString(R.string.STR_NO_GRAPH_DATA_TEXT))
        chart?.setVisibility(View.VISIBLE)
        chart?.setNoDataTextColor(ContextCompat.getColor(itemView.context, R.color.add_property_input_info_color))
        chart?.setNoDataTextTypeface(typeface)
    }

    private fun setupGraphListener(chart: RoundedBarChart) {

        // viewState is read when the tap happens rather than when the listener is attached, so a
        // later bind changes what gets reported.
        chart.setOnClickListener {
           viewState?.apply {
               viewAllClickListener?.invoke(DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value, this)
           }
        }
    }

    /**
     * A Success whose data is not a PerformanceStatsModel leaves every label untouched, but the
     * view-all listener is still attached and the state is still stored.
     */
    fun bind(viewState: ViewState.Success) {
        this.viewState = viewState
        val stateData = viewState.data
        val data = stateData as? PerformanceStatsModel

        if (data != null) {
            val aggregateModel = data.stats?.aggregateModel
            val trendsModel = data.stats?.trendsModel

            val tvViewCountLbl = itemView.findViewById<TextView>(R.id.tv_views_count_lbl)
            tvViewCountLbl?.text = aggregateModel?.formattedKValueViewCounts(itemView.context)
            val tvClicksCountLbl = itemView.findViewById<TextView>(R.id.tv_clicks_count_lbl)
            tvClicksCountLbl?.text = aggregateModel?.formattedKValueClickCounts(itemView.context)
            val tvLeadCountLbl = itemView.findViewById<TextView>(R.id.tv_leads_count_lbl)
            tvLeadCountLbl?.text = aggregateModel?.formattedKValueLeadsCounts(itemView.context)

            val percentView = itemView.findViewById<TextView>(R.id.tv_percent)
            percentView?.text = trendsModel?.getAbsoluteViewCounts(itemView.context)
            // getTextColor returns a color resource id, which is resolved here; the color is
            // applied only when a trends model is present.
            trendsModel?.let { percentView?.setTextColor(ContextCompat.getColor(percentView.context, it.getTextColor(it.viewCounts))) }

            val percentClicks = itemView.findViewById<TextView>(R.id.tv_percent_clicks)
            percentClicks?.text = trendsModel?.getAbsoluteClickCounts(itemView.context)
            trendsModel?.let { percentClicks?.setTextColor(ContextCompat.getColor(percentClicks.context, it.getTextColor(it.clickCounts))) }

            val percentLeads = itemView.findViewById<TextView>(R.id.tv_percent_leads)
            percentLeads?.text = trendsModel?.getAbsoluteLeadCounts(itemView.context)
            trendsModel?.let { percentLeads?.setTextColor(ContextCompat.getColor(percentLeads.context, it.getTextColor(it.leadCounts))) }

            //update arrows
            trendsModel?.let { trendsModels ->
                itemView.findViewById<ImageView>(R.id.iv_up_down_arrow)?.apply {
                    trendsModel.viewCounts?.let { setBackgroundResource(trendsModels.getTrendArrow(trendsModels.viewCounts)) }
                }

                itemView.findViewById<ImageView>(R.id.iv_arrow_clicks)?.apply {
                    trendsModel.clickCounts?.let { setBackgroundResource(trendsModels.getTrendArrow(trendsModels.clickCounts)) }
                }

                itemView.findViewById<ImageView>(R.id.iv_arrow_leads)?.apply {
                    trendsModel.leadCounts?.let { setBackgroundResource(trendsModels.getTrendArrow(trendsModels.leadCounts)) }
                }
            }
        }

        // This listener captures the viewState passed to bind, so it reports that exact state even
        // if the field changes later.
        viewAllTextView.setOnClickListener {
            viewAllClickListener?.invoke(DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value, viewState)
        }
    }

    fun enableTopSpacerView() {
        topSpacer.visibility = View.VISIBLE
    }

    fun hideView() {
        mainLayout.visibility = View.GONE
    }

    fun removeHeader() {
        titleTextView.visibility = View.GONE
        viewAllTextView.visibility = View.GONE
    }

    fun removeViewAllOption() {
        viewAllTextView.visibility = View.GONE
    }

    /**
     * Graph data arrives independently of bind, so the two can run in either order. Chart taps
     * still need a stored state to report anything.
     */
    fun updateGraphStats(perfGraphModelWrapper: PerformanceGraphModelWrapper) {
        bindGraphsToView(perfGraphModelWrapper.graphList)
    }
}
