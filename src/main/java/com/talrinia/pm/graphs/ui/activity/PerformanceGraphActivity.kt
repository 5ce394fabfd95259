/*
 * Shows listing performance as three cards (views, clicks and leads), each with a summary count, a
 * trend and a bar chart over a chosen span of recent days. onCreate finds the views, reads a
 * PerformanceStatsModel from the launching intent, observes the view model's LiveData and then
 * requests stats and graph data for the dates built from daysRequested. Graph results drive
 * setupGraphDataOnView, which draws each chart or shows its empty container; stats results drive
 * setupUI, which fills the summary cards. The leads chart is stacked, with one stack per checked
 * lead-type checkbox, and colours are chosen in checkbox order. Choosing a new duration clears the
 * charts and the view model's value lists before fetching again.
 */
package com.talrinia.pm.graphs.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.legion.PerformanceGraphModel
import com.talrinia.common.ui.dialog.SelectionBottomSheet
import com.talrinia.common.util.FontUtils
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.performance.PerformanceStatsModel
import com.talrinia.pm.databinding.ActivityPerformanceGraphBinding
import com.talrinia.pm.graphs.viewmodels.PerformanceGraphViewModel
import com.talrinia.pm.mylistings.utils.DateTimeUtil
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout
import com.talrinia.pm.utils.barchart.KBarValuesFormatter
import com.talrinia.pm.utils.barchart.RoundedBarChart
import com.talrinia.pm.utils.barchart.RoundedBarChartRenderer
import com.talrinia.pm.utils.barchart.StackBarValueFormatter
import com.talrinia.pm.utils.barchart.WeekDayAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import java.util.Locale
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor

/**
 * binding, viewModel and errorViewHelper are not declared here, and the methods here use them only
 * from onCreate onward.
 */
class PerformanceGraphActivity : BaseActivity<PerformanceGraphViewModel, ActivityPerformanceGraphBinding>() {

    /**
     * Set from the intent extra and then replaced by each non-null, non-error stats result;
     * setupUI reads it.
     */
    private var performanceStatsModel: PerformanceStatsModel? = null
    /**
     * Holds the last non-empty graph list; a null or empty result keeps the previous contents.
     */
    private val graphData = ArrayList<PerformanceGraphModel>()
    /**
     * The views and clicks charts are plain BarCharts, found inside their own cards by initUI.
     */
    private var viewsChart: BarChart? = null
    private var clicksChart: BarChart? = null
    /**
     * Typed as RoundedBarChart because setStackedData casts its renderer to
     * RoundedBarChartRenderer.
     */
    private var leadsChart: RoundedBarChart? = null
    /**
     * Each container covers one chart card; handleEmptyContainer switches it between a loading
     * animation and a no-data message.
     */
    private var emptyViewContainer: FrameLayout? = null
    private var emptyStackedContainer: FrameLayout? = null
    private var emptyClickContainer: FrameLayout? = null

    private var llMetricOptions: LinearLayout? = null
    private var tvCountDays: TextView? = null
    private var ivBack: ImageView? = null
    /**
     * lateinit and assigned in initUI; fetchGraphStats and onInternetFailure touch it, so initUI
     * must run before either.
     */
    private lateinit var scrollLayout: ScrollView

    /**
     * Dates of the current request, set in getGraphAndMeta and null before the first fetch.
     * getPerformanceStats and getPerformanceGraphs dereference it with !!, so they must run after
     * it is set.
     */
    private var dateListRequested: List<String>? = null

    /**
     * Number of days to request, 7 by default; the duration sheet replaces it before each refetch.
     */
    var daysRequested: Int = 7


    override fun getLayoutRes(): Int = R.layout.activity_performance_graph

    companion object {

        private const val PERFORMANCE_STATS_MODEL = "performance_stats_model"

        /**
         * Passes the model as an intent extra, so PerformanceStatsModel must be a type putExtra
         * accepts; getPerformanceModelFromBundle reads it back under the same key.
         */
        fun open(activity: FragmentActivity, performanceModel: PerformanceStatsModel) {
            val intent = Intent(activity, PerformanceGraphActivity::class.java)
            intent.putExtra(PERFORMANCE_STATS_MODEL, performanceModel)
            activity.startActivity(intent)
        }

        /**
         * Equals the number of lead-type checkbox ids listed in onGraphVerticalSelection.
         */
        const val leadTypes = 4
    }

    override fun getFirebaseScreenName(): String = PageNamesEnum.PAGE_HOME.value

    override fun getViewModel(): Class<out PerformanceGraphViewModel> = PerformanceGraphViewModel::class.java

    /**
     * initUI runs first because fetchGraphStats uses scrollLayout. The observers are registered
     * before fetchGraphStats sends its requests, and the click listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        getPerformanceModelFromBundle()
        observeViewModel()
        fetchGraphStats()
        setUpCallbacks()
    }

    /**
     * The extra must be a PerformanceStatsModel or absent, because the cast accepts only null or
     * that type. When it is absent, setupUI waits for the first stats result.
     */
    private fun getPerformanceModelFromBundle() {
        if (intent != null) {
            val bundle = intent.extras
            val model = bundle?.get(PERFORMANCE_STATS_MODEL)
            (model as PerformanceStatsModel?)?.let {
                performanceStatsModel = it
                setupUI()
            }
        }
    }

    /**
     * The views and clicks cards both contain bar_chart and ll_no_data, so each lookup starts from
     * its own card (views_graph, clicks_graph) to get that card's instance. The no-data text is
     * styled here and shows until a chart has data.
     */
    private fun initUI() {
        viewsChart = binding.contentHome.findViewById<LinearRoundedCornersLayout>(R.id.views_graph)
            .findViewById(R.id.bar_chart)
        clicksChart = binding.contentHome.findViewById<LinearRoundedCornersLayout>(R.id.clicks_graph)
            .findViewById(R.id.bar_chart)

        leadsChart = binding.contentHome.findViewById(R.id.stacked_bar_chart)
        llMetricOptions = binding.contentHome.findViewById(R.id.ll_metric_options)

        emptyViewContainer = binding.contentHome.findViewById<LinearRoundedCornersLayout>(R.id.views_graph)
            .findViewById(R.id.ll_no_data)

        emptyClickContainer = binding.contentHome.findViewById<LinearRoundedCornersLayout>(R.id.clicks_graph)
            .findViewById(R.id.ll_no_data)

        emptyStackedContainer =
            binding.contentHome.findViewById<LinearRoundedCornersLayout>(R.id.leads_graph)
                .findViewById(R.id.ll_no_data)

        setUpGraphChartNoTextStyle(viewsChart)
        setUpGraphChartNoTextStyle(clicksChart)
        setUpGraphChartNoTextStyle(leadsChart)

        tvCountDays = binding.contentHome.findViewById(R.id.tv_days_count)
        ivBack = binding.contentHome.findViewById(R.id.iv_back)
        scrollLayout = findViewById(R.id.scroll_layout)
    }

    /**
     * Empties the current data and then calls clear(), which removes the data so the chart falls
     * back to its no-data text; a null chart is skipped.
     */
    private fun clearChart(chart: BarChart?) {
        chart?.data?.let { it ->
            it.clearValues()
        }
        chart?.notifyDataSetChanged()
        chart?.clear()
        chart?.invalidate()
    }

    private fun observeViewModel() {
        // setupGraphDataOnView runs even when the list is null or empty. It reads the view model's
        // max values, so a chart with no data switches to its empty state.
        viewModel.graphLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                graphData.clear()
                graphData.addAll(list)
            }
            setupGraphDataOnView()
        }

        // Null or error results are ignored, so the cards keep their last values.
        viewModel.graphStatsLiveData.observe(this) { resource ->
            if (resource != null && !resource.isError) {
                performanceStatsModel = resource.data as PerformanceStatsModel?
                setupUI()
            }
        }
    }

    /**
     * Each chart is handled the same way. If its max value is above 0, the axes and data are set
     * and the empty container is hidden. Otherwise the container is shown with its no-data
     * message. For example, a clicksMaxValue of 0 shows ll_no_graph_data in the clicks card and
     * hides the loading animation.
     */
    private fun setupGraphDataOnView() {

        // Set Clicks Chart
        if (viewModel.clicksMaxValue > 0) {
            clicksChart?.also {
                setUpChart(it, viewModel.clicksMaxValue)
            }
            clicksChart?.also {
                setData(it, viewModel.clicksValues)
            }

            emptyClickContainer?.also { handleEmptyContainer(it, View.GONE) }
        } else {
            emptyClickContainer?.also { handleEmptyContainer(it, View.VISIBLE, true) }
        }

        // Set Views Chart
        if (viewModel.viewsMaxValue > 0) {
            viewsChart?.also {
                setUpChart(it, viewModel.viewsMaxValue)
            }
            viewsChart?.also {
                setData(it, viewModel.viewsValues)
            }
            emptyViewContainer?.also { handleEmptyContainer(it, View.GONE) }

        } else {
            emptyViewContainer?.also { handleEmptyContainer(it, View.VISIBLE, true) }
        }

        /// Set Leads Chart
        if (viewModel.leadsMaxValue > 0) {
            leadsChart?.also {
                setUpChart(it, viewModel.leadsMaxValue)
            }
            leadsChart?.also {
                // Draws only the checked lead types, through onGraphVerticalSelection with the view
                // model's current stack count, as later checkbox changes do.
                onGraphVerticalSelection(it)
            }
            // The lead-type options row is made visible once leads exist; nothing here hides it
            // again.
            llMetricOptions?.visibility = View.VISIBLE
            emptyStackedContainer?.also { handleEmptyContainer(it, View.GONE) }
        } else {
            emptyStackedContainer?.also { handleEmptyContainer(it, View.VISIBLE, true) }
        }
    }

    /**
     * visibility applies to the whole container. isEmpty chooses the no-data message when true and
     * the loading animation when false. The default of false is what invalidateGraphData relies on
     * to show loading during a refetch.
     */
    private fun handleEmptyContainer(view: View, visibility: Int, isEmpty: Boolean = false) {
        val llNoGraphMetricData = view.findViewById<LinearLayout>(R.id.ll_no_graph_data)
        val lvLoading = view.findViewById<LottieAnimationView>(R.id.loading_view)
        view.visibility = visibility
        if (isEmpty) {
            llNoGraphMetricData.visibility = View.VISIBLE
            lvLoading.visibility = View.GONE
        } else {
            llNoGraphMetricData.visibility = View.GONE
            lvLoading.visibility = View.VISIBLE
        }
    }

    /**
     * All three cards use the same pattern. When trend data is missing, colour and icon fall back
     * to 0, which updateStatsContainer treats as keeping the text colour and hiding the arrow.
     */
    private fun setupUI() {

        val aggregateStats = performanceStatsModel?.stats?.aggregateModel
        val listingsTrendsModel = performanceStatsModel?.stats?.trendsModel

        updateStatsContainer(
            viewId = R.id.view_counts,
            graphId = R.id.views_graph,
            icon = R.drawable.ic_eye_icon_green,
            graphTitle = R.string.listing_card_views_lbl,
            graphValue = aggregateStats?.viewCounts,
            changePercentage = listingsTrendsModel?.getAbsoluteViewCounts(this),
            trendTextColor = listingsTrendsModel?.getTextColor(listingsTrendsModel.viewCounts) ?: 0,
            trendIcon = listingsTrendsModel?.getTrendArrow(listingsTrendsModel.viewCounts) ?: 0,
            context = this
        )

        updateStatsContainer(
            viewId = R.id.view_clicks,
            graphId = R.id.clicks_graph,
            icon = R.drawable.ic_click_orange,
            graphTitle = R.string.listing_card_clicks_lbl,
            graphValue = aggregateStats?.clickCounts,
            changePercentage = listingsTrendsModel?.getAbsoluteClickCounts(this),
            trendTextColor = listingsTrendsModel?.getTextColor(listingsTrendsModel.clickCounts) ?: 0,
            trendIcon = listingsTrendsModel?.getTrendArrow(listingsTrendsModel.clickCounts) ?: 0,
            context = this
        )

        updateStatsContainer(
            viewId = R.id.view_leads,
            graphId = R.id.leads_graph,
            icon = R.drawable.ic_call_icon_blue,
            graphTitle = R.string.listing_card_leads_lbl,
            graphValue = aggregateStats?.leadCounts,
            changePercentage = listingsTrendsModel?.getAbsoluteLeadCounts(this),
            trendTextColor = listingsTrendsModel?.getTextColor(listingsTrendsModel.leadCounts) ?: 0,
            trendIcon = listingsTrendsModel?.getTrendArrow(listingsTrendsModel.leadCounts) ?: 0,
            context = this
        )
    }

    /**
     * Fills both the summary card (viewId) and the header of the matching chart card (graphId)
     * with the same title, formatted count and trend. The percent and arrow views are reached with
     * ?. so a card without them is skipped.
     */
    private fun updateStatsContainer(
        viewId: Int, graphId: Int, icon: Int, @StringRes graphTitle: Int, graphValue: Int?,
        changePercentage: String?, trendTextColor: Int, trendIcon: Int, context: Context
    ) {
        binding.contentHome.findViewById<ConstraintLayout>(viewId).let {
            it.findViewById<ImageView>(R.id.iv_count_type).setBackgroundResource(icon)
            // In the summary card, tv_views_lbl holds the title and tv_views_count_lbl holds the
            // count. In the chart card, tv_views_count_lbl holds the title and tv_views_count
            // holds the count.
            it.findViewById<TextView>(R.id.tv_views_lbl).setText(graphTitle)
            it.findViewById<TextView>(R.id.tv_views_count_lbl).text =
                StringUtils.formatNumberToMillionBillion(this, graphValue, 1, Locale.US)
            it.findViewById<TextView>(R.id.tv_percent)?.also { text ->
                text.text = if (changePercentage == null || changePercentage == "no data") "-" else changePercentage
                // A colour of 0 leaves the text colour as it was.
                if (trendTextColor != 0) text.setTextColor(ContextCompat.getColor(context, trendTextColor))
            }
            it.findViewById<ImageView>(R.id.iv_up_down_arrow)?.also { iv ->
                if (trendIcon != 0) {
                    iv.setBackgroundResource(trendIcon)
                    iv.visibility = View.VISIBLE
                } else
                    iv.visibility = View.INVISIBLE
            }
        }

        binding.contentHome.findViewById<LinearRoundedCornersLayout>(graphId).also {
            it.findViewById<TextView>(R.id.tv_views_count_lbl).setText(graphTitle)
            it.findViewById<TextView>(R.id.tv_views_count).text =
                StringUtils.formatNumberToMillionBillion(this, graphValue, 1, Locale.US)

            it.findViewById<TextView>(R.id.tv_percent)?.also { text ->
                text.text = if (changePercentage == null || changePercentage == "no data") "-" else changePercentage
                if (trendTextColor != 0) text.setTextColor(ContextCompat.getColor(context, trendTextColor))
            }
            it.findViewById<ImageView>(R.id.iv_up_down_arrow)?.also { iv ->
                if (trendIcon != 0) {
                    iv.setBackgroundResource(trendIcon)
                    iv.visibility = View.VISIBLE
                } else
                    iv.visibility = View.INVISIBLE

            }
        }
    }

    /**
     * Styles both axes and hides the right axis, description and legend. Granularity 1 keeps the
     * labels on whole steps, and the minimum of 0 makes bars start from the baseline.
     */
    private fun setUpChart(chart: BarChart, maxValue: Int) {

        chart.setDoubleTapToZoomEnabled(false)
        chart.setDrawValueAboveBar(true)

        // The x-axis labels come from dateListRequested, which is set before any graph request is
        // sent.
        val valueFormatter = WeekDayAxisValueFormatter(chart, dateListRequested)

        val font = FontUtils.getLatoFont(this@PerformanceGraphActivity)
        chart.xAxis?.also { xAxis ->
            font?.also { xAxis.setTypeface(it) }
            xAxis.setTextSize(10f)
            xAxis.setTextColor(ContextCompat.getColor(this@PerformanceGraphActivity, R.color.no_listings_gray_text_color))
            xAxis.setAxisLineColor(Color.TRANSPARENT)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setGranularityEnabled(true)
            xAxis.setGranularity(1f)
            xAxis.setAxisLineColor(Color.WHITE)
            xAxis.setYOffset(8f)
            xAxis.setValueFormatter(valueFormatter)
        }

        chart.extraBottomOffset = 15f

        val kBarValuesFormatter = KBarValuesFormatter(this)

        // Left axis
        chart.axisLeft?.also { leftAxis ->
            font?.also { leftAxis.setTypeface(it) }
            leftAxis.setDrawGridLines(true)
            leftAxis.setGridColor(ContextCompat.getColor(this@PerformanceGraphActivity, R.color.shimmer_bg_color))
            leftAxis.setGridLineWidth(1f)
            leftAxis.setTextSize(12f)
            leftAxis.setTextColor(ContextCompat.getColor(this@PerformanceGraphActivity, R.color.no_listings_gray_text_color))
            leftAxis.setAxisLineColor(Color.TRANSPARENT)
            leftAxis.setGranularityEnabled(true)
            leftAxis.setGranularity(1f)

            leftAxis.setAxisMinimum(0f)

            leftAxis.setSpaceMin(0.5f)
            // At most five labels on the value axis
            if (maxValue < 5) {
                // With force set, a maxValue of 3 gives exactly 3 labels. A maxValue of 12 goes to
                // the else branch and gets 5.
                leftAxis.setLabelCount(maxValue, true)
            } else {
                leftAxis.setLabelCount(5, true)
            }

            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setDrawAxisLine(false)
            leftAxis.setValueFormatter(kBarValuesFormatter)
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
        }

        chart.axisRight.also { it.setEnabled(false) }
        chart.description.also { it.setEnabled(false) }
        chart.legend.also { it.setEnabled(false) }
        chart.invalidate()
    }

    /**
     * Clears the chart and returns when there are no stacks or no checked boxes. Otherwise it
     * passes the stack count to the rounded renderer and builds one data set whose colours follow
     * the checked boxes. Bars narrow to 0.3 when there are fewer than 5 entries; for example, 3
     * days of data gives 0.3.
     */
    private fun setStackedData(chart: RoundedBarChart, verticalLabelCount: Int, values: ArrayList<BarEntry>) {

        chart.invalidate()

        if (verticalLabelCount == 0 || getCheckedBoxedCount() == 0) {
            chart.clear()
            return
        }

        val rendererRounded = chart.renderer as RoundedBarChartRenderer
        rendererRounded.setYVerticalCount(verticalLabelCount)

        val font = FontUtils.getLatoBoldFont(this)

        val stackedSet = BarDataSet(values, "")
        stackedSet.setDrawIcons(false)

        // Each stack's colour comes from a checked box, so the colour count equals the checked
        // count. With WhatsApp and SMS checked, the stacks use colours 1 and 3.
        val colorsArray = getColorsArray(verticalLabelCount)
        stackedSet.setColors(colorsArray, this)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(stackedSet)

        stackedSet.setHighlightEnabled(false)
        stackedSet.setDrawValues(true)

        val monthlySales = BarData(dataSets)

        val valuesList: ArrayList<ArrayList<Float>> = ArrayList()

        // Collect the stacked values of every bar for the value formatter
        for (i in 0 until monthlySales.getDataSets()[0].entryCount) {
            val yVals =
                monthlySales.getDataSets()[0].getEntryForIndex(i).getYVals()
            val stackValues = ArrayList<Float>()
            for (yv in yVals) {
                stackValues.add(yv)
            }
            valuesList.add(stackValues)
        }
        monthlySales.setValueFormatter(StackBarValueFormatter(this, verticalLabelCount, valuesList))


        monthlySales.setValueTextSize(12f)
        monthlySales.setBarWidth(
            if (values.size < 5) {
                0.3f
            } else {
                0.5f
            }
        )
        monthlySales.setValueTypeface(font)
        chart.data = monthlySales
        // Fits the x-axis range to the bars so the first and last bars are not cut off.
        chart.setFitBars(true) // make the x-axis fit exactly all bars
    }

    /**
     * Builds one data set for a views or clicks chart. The gradient's start and end are the same
     * colour, so bars are solid. Bar width is 0.3 below 5 entries and 0.5 otherwise, and values
     * above the bars use KBarValuesFormatter.
     */
    private fun setData(chart: BarChart, values: ArrayList<BarEntry>) {

        chart.invalidate()
        val startColor = ContextCompat.getColor(this, R.color.bar_chart_end_color_primary_1)

        val dataSet = BarDataSet(values, "")
        dataSet.setDrawIcons(false)

        val list = ArrayList<GradientColor>()
        list.add(GradientColor(startColor, startColor))
        dataSet.setGradientColors(list)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(dataSet)
        dataSet.setDrawValues(true)

        val data = BarData(dataSets)
        data.setValueTextSize(12f)

        data.setBarWidth(
            if (values.size < 5) {
                0.3f
            } else {
                0.5f
            }
        )

        data.setValueTypeface(FontUtils.getLatoBoldFont(this))
        data.setValueFormatter(KBarValuesFormatter(this))
        chart.setData(data)
    }

    /**
     * Sets the loading text that a chart shows whenever it has no data, including after
     * clearChart.
     */
    private fun setUpGraphChartNoTextStyle(chart: BarChart?) {
        val font = FontUtils.getLatoBoldFont(this@PerformanceGraphActivity)
        chart?.setNoDataTextColor(ContextCompat.getColor(this, R.color.add_property_input_info_color))
        chart?.setNoDataTextTypeface(font)
        chart?.setNoDataText(getString(R.string.STR_LOADING_GRAPH_DATA))
    }

    /**
     * Choosing a duration stores the index, updates the label and takes the day count from the
     * view model. invalidateGraphData then clears the charts and shows loading before
     * fetchGraphStats requests the new range, so old bars do not stay on screen. The error view's
     * action button retries the fetch.
     */
    private fun setUpCallbacks() {
        tvCountDays?.setOnClickListener {
            val title = getString(R.string.select_duration)
            SelectionBottomSheet.openOptionsBottomSheet(
                title,
                viewModel.durationList, viewModel.currentSelectedDurationIndex,
                supportFragmentManager,
                object : SelectionBottomSheet.OnOptionSelectedListener {
                    override fun onOptionSelected(selectedIndex: Int) {
                        viewModel.currentSelectedDurationIndex = selectedIndex
                        tvCountDays?.visibility = View.VISIBLE
                        // The label is "Last " followed by the chosen entry of durationList.
                        tvCountDays?.text = "Last ${viewModel.durationList[selectedIndex]}"
                        daysRequested = viewModel.findDurationOption(selectedIndex).days
                        invalidateGraphData()
                        fetchGraphStats()
                    }
                }
            )
        }

        ivBack?.setOnClickListener {
            finish()
        }

        errorViewHelper.setActionButtonListener { fetchGraphStats() }
    }

    /**
     * Clears the three charts and the view model's value lists. It then calls handleEmptyContainer
     * with isEmpty left false, so every card shows its loading animation.
     */
    fun invalidateGraphData() {
        clearChart(clicksChart)
        clearChart(viewsChart)
        clearChart(leadsChart)

        viewModel.viewsValues.clear()
        viewModel.clicksValues.clear()
        viewModel.leadValues.clear()

        emptyClickContainer?.also { handleEmptyContainer(it, View.VISIBLE) }
        emptyViewContainer?.also { handleEmptyContainer(it, View.VISIBLE) }
        emptyStackedContainer?.also { handleEmptyContainer(it, View.VISIBLE) }
    }

    /**
     * Called from onCreate, after a duration change and from the retry button. Offline, it hides
     * the content and shows the error view; online, it does the reverse and sends both requests.
     */
    fun fetchGraphStats() {
        if (!NetworkUtils(this).isConnectedToInternet()) {
            onInternetFailure()
        } else {
            scrollLayout.visibility = View.VISIBLE
            errorViewHelper.setErrorViewVisibility(View.GONE)
            getGraphAndMeta()
        }
    }

    /**
     * The dates are computed before either request because both read dateListRequested. first()
     * and last() need a non-empty list.
     */
    private fun getGraphAndMeta() {
        dateListRequested = DateTimeUtil.getLastDaysDates(daysRequested)
        getPerformanceStats()
        getPerformanceGraphs()
    }

    private fun getPerformanceStats() {
        val first = dateListRequested!!.first()
        viewModel.getPerformanceStats(first, dateListRequested!!.last())
    }

    private fun getPerformanceGraphs() {
        viewModel.getGraphsData(dateListRequested!!)
    }

    private fun onInternetFailure() {
        scrollLayout.visibility = View.GONE
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        errorViewHelper.setError(this, ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build())
        errorViewHelper.setActionButtonVisibility(View.VISIBLE)
    }

    /**
     * Public and takes a View, which it does not read. The view model rebuilds the lead values
     * from the checkboxes found under contentHome, using an empty date list if none has been
     * requested yet. The stacked chart is then redrawn, or cleared when no leads remain.
     */
    fun onGraphVerticalSelection(view: View) {
        // The order of these ids matches the checkbox order in getColorsArray, so stack i and
        // colour i refer to the same lead type.
        val cbList = listOf(R.id.cb_whtsapp, R.id.cb_calls, R.id.cb_sms, R.id.cb_email)
        viewModel.updateLeadsStats(binding.contentHome, cbList, dateListRequested ?: ArrayList())
        if (viewModel.leadsMaxValue > 0) {
            leadsChart?.also {
                setStackedData(it, viewModel.currentLeadsStackCount, viewModel.leadValues)
            }
            llMetricOptions?.visibility = View.VISIBLE
        } else {
            leadsChart?.apply {
                this.invalidate()
                this.clear()
            }
        }
    }

    /**
     * Pairs each checkbox with the colour at the same position (WhatsApp 1, calls 2, SMS 3, email
     * 4) and keeps only the checked ones.
     */
    private fun getColorsArray(verticalLabelCount: Int): IntArray {

        val wpCbSelected = binding.contentHome.findViewById<CheckBox>(R.id.cb_whtsapp)
        val callCbSelected = binding.contentHome.findViewById<CheckBox>(R.id.cb_calls)
        val smsCbSelected = binding.contentHome.findViewById<CheckBox>(R.id.cb_sms)
        val emailCbSelected = binding.contentHome.findViewById<CheckBox>(R.id.cb_email)

        val arr = arrayOf(
            R.color.stack_bar_chart_color_1,
            R.color.stack_bar_chart_color_2,
            R.color.stack_bar_chart_color_3,
            R.color.stack_bar_chart_color_4
        )

        return getSelectedColors(listOf(wpCbSelected, callCbSelected, smsCbSelected, emailCbSelected), arr)
    }

    /**
     * Counts checked lead-type boxes, from 0 to 4. setStackedData draws nothing when the count is
     * 0.
     */
    private fun getCheckedBoxedCount(): Int {
        var count = 0

        val cbWhtsapp = binding.contentHome.findViewById<CheckBox>(R.id.cb_whtsapp)
        val cbCalls = binding.contentHome.findViewById<CheckBox>(R.id.cb_calls)
        val cbSms = binding.contentHome.findViewById<CheckBox>(R.id.cb_sms)
        val cbEmail = binding.contentHome.findViewById<CheckBox>(R.id.cb_email)

        if (cbCalls.isChecked) count++
        if (cbWhtsapp.isChecked) count++
        if (cbSms.isChecked) count++
        if (cbEmail.isChecked) count++

        return count
    }

    /**
     * list and arr must be the same length and in matching order. The result holds colour resource
     * ids, which the setColors(IntArray, Context) call in setStackedData resolves into colours.
     */
    private fun getSelectedColors(list: List<CheckBox>, arr: Array<Int>): IntArray {
        val colorsList = ArrayList<Int>()
        for (i in list.indices) {
            if (list[i].isChecked) colorsList.add(arr[i])
        }
        return colorsList.toIntArray()
    }
}
