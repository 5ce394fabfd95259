/*
 * Shows a dashboard card of seller performance stats, where one of three tabs (0 views, 1 clicks,
 * 2 leads) picks which total, trend and seven-bar chart are shown. bind stores the state, wires
 * the tabs and fills the count row through the show methods and updateCountStats. The chart is
 * drawn only from a graph wrapper cached by updateGraphStats. bind must run first, because
 * updateGraphStats draws only when the stored state holds a PerformanceStatsModel. After that,
 * each tab selection redraws from the cache through bindGraph, makeData, setData and setUpChart.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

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
import com.talrinia.pm.utils.barchart.KBarValuesFormatter
import com.talrinia.pm.utils.barchart.PerformanceStatsMarkerView
import com.talrinia.pm.utils.barchart.RoundedBarChart
import com.talrinia.pm.utils.barchart.WeekDayAxisValueFormatter
import com.talrinia.pm.utils.barchart.WeekDayLetterAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.google.android.material.tabs.TabLayout

/**
 * Both callbacks are optional; a null viewAllClickListener makes the "view details" link do
 * nothing, and a null tab callback only skips reporting the tab index.
 */
open class SellerDashboardPerformanceStatsViewHolder(
        itemView: View,
        private val viewAllClickListener: ((type: Int, performanceStatsModel: ViewState.Success) -> Unit)? = null,
        private val onPerformanceStatTabSelected: ((selectedTab: Int) -> Unit)?
) : PropertyDetailViewHolderBase(itemView) {

    /**
     * Nullable because the layout may lack this view; the other three lookups are non-null and
     * would throw at construction if their ids were missing.
     */
    private val titleTextView: TextView? = itemView.findViewById(R.id.tv_rec_posted_lbl)
    private val topSpacer: View = itemView.findViewById(R.id.top_spacer)
    private val viewAllTextView: TextView = itemView.findViewById(R.id.tv_view_all_listings)
    private val mainLayout: LinearLayout = itemView.findViewById(R.id.main_layout)
    /**
     * Stays null until updateGraphStats runs; until then, tab selections update only the count row
     * and leave the chart as it was.
     */
    private var performanceGraphModel: PerformanceGraphModelWrapper? = null
    /**
     * Kept from the last bind so updateGraphStats can check that the bound data is performance
     * stats.
     */
    private var viewState: ViewState.Success? = null

    init {
        titleTextView?.text = itemView.context?.getString(R.string.STR_PERFORMANCE)
        viewAllTextView.text = itemView.context?.getString(R.string.STR_VIEW_DETAILS)
    }

    /**
     * selectedPosition is a tab index; values other than 0, 1 or 2 select nothing and leave the
     * count row unchanged.
     */
    fun bind(viewState: ViewState.Success, selectedPosition: Int) {
        this.viewState = viewState
        if (viewState.data is PerformanceStatsModel) {

            // Read once here and captured by the listener below, so tab taps always show the
            // models of this bind call, even after the state field is replaced.
            val aggregateModel = (viewState.data as PerformanceStatsModel).stats?.aggregateModel
            val trendsModel = (viewState.data as PerformanceStatsModel).stats?.trendsModel
            val tabLayout = itemView.findViewById<TabLayout>(R.id.tabLayout)
            // The holder is reused across binds; without clearing, each bind would add another
            // listener, and one tap would fire the callback and redraw several times with old
            // models.
            tabLayout?.clearOnTabSelectedListeners();
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Reselecting only reports the index again; it does not redraw the text or the
                // chart.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    onPerformanceStatTabSelected?.invoke(tab.getPosition())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    onPerformanceStatTabSelected?.invoke(tab.getPosition())
                    when (tab.getPosition()) {
                        0 -> {
                            showViews(aggregateModel, trendsModel)
                            // Redraws from the cached wrapper with animation on, so switching tabs
                            // replays the bar growth.
                            performanceGraphModel?.let { bindGraph(it.graphList, 0) }
                        }
                        1 -> {
                            showClicks(aggregateModel, trendsModel)
                            performanceGraphModel?.let { bindGraph(it.graphList, 1) }
                        }
                        2 -> {
                            showLeads(aggregateModel, trendsModel)
                            performanceGraphModel?.let { bindGraph(it.graphList, 2) }
                        }
                    }
                }
            })

            // The listener is attached first, so this select can already report to
            // onPerformanceStatTabSelected through the listener. The when below sets the count row
            // directly, whatever the listener did.
            tabLayout?.getTabAt(selectedPosition)?.select();
            when (selectedPosition) {
                0 -> showViews(aggregateModel, trendsModel)
                1 -> showClicks(aggregateModel, trendsModel)
                2 -> showLeads(aggregateModel, trendsModel)
            }
        }
        // Passes this bind's state, captured by the lambda, even if the data was not a
        // PerformanceStatsModel.
        viewAllTextView.setOnClickListener {
            viewAllClickListener?.invoke(DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value, viewState)
        }
    }

    /**
     * A null list leaves the chart and placeholder exactly as they were.
     */
    private fun bindGraph(graphList: ArrayList<PerformanceGraphModel>?, graphType: Int, animate: Boolean = true) {
        graphList?.let {
            val performanceStatsBarGraph = itemView.findViewById<RoundedBarChart>(R.id.stats_graph)
            // Clears any highlighted bar and its marker from the previous data set before new
            // entries replace it.
            performanceStatsBarGraph.highlightValue(null)
            // This also makes the chart visible again, so a chart hidden earlier by the empty-data
            // branch in makeData can show once data arrives.
            setUpGraphTextStyle(performanceStatsBarGraph)
            // Display no graph place-holder if there is no data

            makeData(performanceStatsBarGraph, graphList, graphType, animate)
        }
    }

    /**
     * Only the array for graphType is filled; the other two stay empty, and their maxima stay 0.
     */
    private fun makeData(chart: RoundedBarChart, list: ArrayList<PerformanceGraphModel>, graphType: Int, animate: Boolean) {
        val viewDataArray = ArrayList<BarEntry>()
        val clickDataArray = ArrayList<BarEntry>()
        val leadsDataArray = ArrayList<BarEntry>()
        var maxViewCount = 0
        var maxClickCount = 0
        var maxLeadCount = 0

        // The axis formatter below gets this list of seven dates, while the entries are matched
        // against the dates chosen from it.
        val last7DaysDatesArray = DateTimeUtil.getLastDaysDates(7)
        val datesForGraph = DateTimeUtil.selectSevenDatesForEntireRange(last7DaysDatesArray)
        // X positions start at 1, so seven dates give bars at x = 1 to 7, one unit apart.
        var i = 1
        for (date in datesForGraph) {
            // The first model whose date string equals the chosen date is used; a date with no
            // model plots as 0, and duplicate dates after the first are ignored.
            val model = list.firstOrNull { model -> model.date == date }
            when (graphType) {
                0 -> {
                    // The views tab plots sumSearchCount; the clicks tab below plots sumViewCount.
                    val viewCount = model?.sumSearchCount ?: 0
                    viewDataArray.add(BarEntry(i.toFloat(), viewCount.toFloat()))
                    if (maxViewCount < viewCount) {
                        maxViewCount = viewCount
                    }
                }

                1 -> {
                    val clickCounts = model?.sumViewCount ?: 0
                    clickDataArray.add(BarEntry(i.toFloat(), clickCounts.toFloat()))
                    if (maxClickCount < clickCounts) {
                        maxClickCount = clickCounts
                    }
                }

                2 -> {
                    val leadsCount = model?.sumLeadCount ?: 0
                    leadsDataArray.add(BarEntry(i.toFloat(), leadsCount.toFloat()))
                    if (maxLeadCount < leadsCount) {
                        maxLeadCount = leadsCount
                    }
                }
            }
            i++
        }

        val graphPlaceholder = itemView.findViewById<LinearLayout>(R.id.graph_placeholder)
        when (graphType) {
            0 -> {
                // A maximum of 0 means every bar is zero, for example counts [0,0,0,0,0,0,0]. The
                // chart is then hidden and the placeholder shown instead of a flat chart.
                if (maxViewCount > 0) {
                    // Here data is set before the chart setup; the clicks and leads branches do it
                    // the other way round.
                    setData(chart, viewDataArray)
                    setUpChart(chart, last7DaysDatesArray, animate, R.string.listing_card_views_lbl)
                    graphPlaceholder.visibility = View.GONE
                } else {
                    graphPlaceholder.visibility = View.VISIBLE
                    chart.visibility = View.GONE
                }

            }

            1 -> {
                if (maxClickCount > 0) {
                    setUpChart(chart, last7DaysDatesArray, animate, R.string.listing_card_clicks_lbl)
                    setData(chart, clickDataArray)
                    graphPlaceholder.visibility = View.GONE
                } else {
                    graphPlaceholder.visibility = View.VISIBLE
                    chart.visibility = View.GONE
                }
            }

            2 -> {
                if (maxLeadCount > 0) {
                    setUpChart(chart, last7DaysDatesArray, animate, R.string.listing_card_leads_lbl)
                    setData(chart, leadsDataArray)
                    graphPlaceholder.visibility = View.GONE
                } else {
                    graphPlaceholder.visibility = View.VISIBLE
                    chart.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The invalidate here redraws the old data; the new data assigned at the end is drawn after
     * setUpChart invalidates again, or after the next redraw.
     */
    private fun setData(mChart: BarChart, entries: ArrayList<BarEntry>) {
        mChart.invalidate()

        val startColor = ContextCompat.getColor(itemView.context, R.color.bar_chart_end_color_primary_1)

        // An empty label suffices because setUpChart turns the legend off.
        val set1: BarDataSet = BarDataSet(entries, "")
        set1.setDrawIcons(false)
        set1.setDrawValues(true)


        val gradientColors = ArrayList<GradientColor>()
        // Start and end colors are the same, so the gradient draws solid bars.
        gradientColors.add(GradientColor(startColor, startColor))

        set1.setGradientColors(gradientColors)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.setValueTypeface(FontUtils.getLatoBoldFont(itemView.context))
        // Bar value labels are formatted by KBarValuesFormatter and drawn above each bar, because
        // setUpChart enables that.
        data.setValueFormatter(KBarValuesFormatter(itemView.context, 1))
        data.setValueTextSize(9f)
        data.setValueTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
        // Bars sit one x unit apart, so a width of 0.9 leaves a 0.1 gap between neighbours.
        data.setBarWidth(0.9f)

        mChart.data = data
    }

    private fun setUpChart(chart: BarChart, last7DaysArray: List<String>?, animate: Boolean, sharedLblRes: Int) {
        chart.setDoubleTapToZoomEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.setTouchEnabled(true)

        chart.setTouchEnabled(true)

        chart.setHighlightFullBarEnabled(true)

        // A null date list falls back to weekday letters; otherwise the labels come from the given
        // dates.
        val xAxisValueFormatter = if (last7DaysArray == null) {
            WeekDayLetterAxisValueFormatter(chart)
        } else {
            WeekDayAxisValueFormatter(chart, last7DaysArray, true)
        }

        val xAxis = chart.xAxis
        val chartFont = FontUtils.getLatoFont(itemView.context)
        xAxis?.let {
            if (chartFont != null) {
                it.setTypeface(chartFont)
            }
            it.setTextSize(10f)
            it.setTextColor(ContextCompat.getColor(itemView.context, R.color.no_listings_gray_text_color))
            it.setPosition(XAxis.XAxisPosition.BOTTOM)
            it.setDrawGridLines(false)
            it.setGranularityEnabled(true)
            // Granularity is set below the 1-unit bar spacing, so labels can appear at every bar.
            it.setGranularity(0.1f)
            it.setAxisLineWidth(2f)
            it.setAxisLineColor(ContextCompat.getColor(itemView.context, R.color.chart_axis_line_color))
            it.setYOffset(8f)
            it.setValueFormatter(xAxisValueFormatter)
        }

        chart.setExtraBottomOffset(5f)

        val empty = EmptyValueFormatter()

        // The left axis is still used for scaling; its labels use an empty formatter, its line is
        // not drawn, and its grid and text color 0 (fully transparent) make it invisible.
        val yAxisRight = chart.axisLeft
        yAxisRight?.let {
            if (chartFont != null) {
                it.setTypeface(chartFont)
            }
            it.setDrawGridLines(true)
            it.setGridColor(0)
            it.setGridLineWidth(0f)
            it.setTextSize(7f)
            it.setTextColor(0)
            it.setAxisLineWidth(1F)
            it.setAxisLineColor(ContextCompat.getColor(itemView.context, R.color.chart_axis_line_color))

            it.setGranularityEnabled(true)
            it.setGranularity(1f)
            // Fixing the minimum at 0 makes bars grow from zero, even when all values are large.
            it.setAxisMinimum(0f)
            it.setSpaceMin(0.1f)
            it.setLabelCount(0, true)
            it.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            it.setDrawAxisLine(false)

            it.setValueFormatter(empty)
            it.disableGridDashedLine()

            it.disableAxisLineDashedLine()
        }
        if (animate) {
            // Runs only when animate is true; updateGraphStats and the tab listener both call
            // bindGraph with the default of true.
            chart.animateY(200)
        }
        chart.axisRight.setEnabled(false)
        chart.description.setEnabled(false)
        chart.legend.setEnabled(false)

        // Tapping a bar shows this marker with the given label resource; the full bar is
        // highlighted, as set above.
        val barValueMarkerView = PerformanceStatsMarkerView(itemView.context, statsLabel = sharedLblRes)
        barValueMarkerView.setChartView(chart)
        chart.marker = barValueMarkerView

        chart.invalidate()
    }

    private fun setUpGraphTextStyle(performanceStatsBarGraph: RoundedBarChart?) {
        val chartFont = FontUtils.getLatoBoldFont(itemView.context)
        performanceStatsBarGraph?.setNoDataText(itemView?.context?.getString(R.string.STR_NO_GRAPH_DATA_TEXT))
        performanceStatsBarGraph?.visibility = View.VISIBLE
        // The no-data text shows only if the chart has no data set, for example before the first
        // setData.
        performanceStatsBarGraph?.setNoDataTextColor(ContextCompat.getColor(itemView.context, R.color.add_property_input_info_color))
        performanceStatsBarGraph?.setNoDataTextTypeface(chartFont)
    }

    private fun setupGraphListener(chart: RoundedBarChart) {
        chart.setOnClickListener {
            viewState?.let { viewState ->
                viewAllClickListener?.invoke(DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value, viewState)
            }
        }
    }

    private fun showClicks(aggregateModel: PerformanceStatsModel.StatsModel.AggregateModel?, trendsModel: PerformanceStatsModel.StatsModel.TrendsModel?) {
        val formattedKValue = aggregateModel?.formattedKValueClickCounts(itemView.context)
        val trend = trendsModel?.getAbsoluteClickCounts(itemView.context)
        // With no trends model, the color and arrow stay null, and updateCountStats keeps the
        // previous ones.
        val textColor = trendsModel?.let { ContextCompat.getColor(itemView.context, it.getTextColor(it.clickCounts)) }
        val trendArrow = if (trendsModel?.clickCounts != null) trendsModel.getTrendArrow(trendsModel.clickCounts) else null
        val sharedLabel = itemView.context.getString(R.string.listing_card_clicks_lbl)
        updateCountStats(formattedKValue, trend, textColor, sharedLabel, R.drawable.ic_click_orange, trendArrow)
    }

    private fun showLeads(aggregateModel: PerformanceStatsModel.StatsModel.AggregateModel?, trendsModel: PerformanceStatsModel.StatsModel.TrendsModel?) {
        val formattedKValueLeadsCount = aggregateModel?.formattedKValueLeadsCounts(itemView.context)
        val trend = trendsModel?.getAbsoluteLeadCounts(itemView.context)
        val textColor = trendsModel?.let { ContextCompat.getColor(itemView.context, it.getTextColor(it.leadCounts)) }
        val trendArrow = if (trendsModel?.leadCounts != null) trendsModel.getTrendArrow(trendsModel.leadCounts) else null
        val sharedLabel = itemView.context.getString(R.string.listing_card_leads_lbl)
        updateCountStats(formattedKValueLeadsCount, trend, textColor, sharedLabel, R.drawable.ic_call_icon_blue, trendArrow)
    }

    private fun showViews(aggregateModel: PerformanceStatsModel.StatsModel.AggregateModel?, trendsModel: PerformanceStatsModel.StatsModel.TrendsModel?) {
        val formattedKValueViewCount = aggregateModel?.formattedKValueViewCounts(itemView.context)
        val trend = trendsModel?.getAbsoluteViewCounts(itemView.context)
        val textColor = trendsModel?.let { ContextCompat.getColor(itemView.context, it.getTextColor(it.viewCounts)) }
        val trendArrow = if (trendsModel?.viewCounts != null) trendsModel.getTrendArrow(trendsModel.viewCounts) else null
        val sharedLabel = itemView.context.getString(R.string.listing_card_views_lbl)
        updateCountStats(formattedKValueViewCount, trend, textColor, sharedLabel, R.drawable.ic_eye_icon_green, trendArrow)
    }

    /**
     * Views are looked up on every call, and missing ones are skipped. A null count or trend text
     * clears that field, but a null color or arrow keeps the earlier one, which a reused holder
     * can still show.
     */
    private fun updateCountStats(countValue: String?, trendsCount: String?, textColor: Int?, sharedLabel: String, sharedIcon: Int, trendArrow: Int?) {
        itemView.findViewById<TextView>(R.id.tv_stats_type_lbl)?.text = sharedLabel
        itemView.findViewById<ImageView>(R.id.iv_stats_type)?.setBackgroundResource(sharedIcon)
        itemView.findViewById<TextView>(R.id.tv_stats_count_lbl)?.text = countValue
        itemView.findViewById<TextView>(R.id.tv_percent_lbl)?.let {
            it.text = trendsCount
            if (textColor != null) it.setTextColor(textColor)
        }

        itemView.findViewById<ImageView>(R.id.iv_arrow_trends)?.let {
            if (trendArrow != null) it.setBackgroundResource(trendArrow)
        }
    }

    /**
     * Each of these view toggles only hides or shows views; nothing here restores them, so a
     * reused holder keeps their last state.
     */
    fun enableTopSpacerView() {
        topSpacer.visibility = View.VISIBLE
    }

    fun hideView() {
        mainLayout.visibility = View.GONE
    }

    fun removeHeader() {
        titleTextView?.visibility = View.GONE
        viewAllTextView.visibility = View.GONE
    }

    fun removeViewAllOption() {
        viewAllTextView.visibility = View.GONE
    }

    /**
     * Caches the wrapper even when nothing is drawn, so later tab selections can still draw it.
     * graphType should match the selected tab, because the count row is not updated here.
     */
    fun updateGraphStats(perfGraphModelWrapper: PerformanceGraphModelWrapper, graphType: Int) {
        this.performanceGraphModel = perfGraphModelWrapper
        val graphList = perfGraphModelWrapper.graphList
        if (viewState?.data is PerformanceStatsModel) {
            bindGraph(graphList, graphType)
        }

    }

}
