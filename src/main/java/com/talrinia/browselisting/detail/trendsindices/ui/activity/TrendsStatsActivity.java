/*
 * Shows one trend's rank, percentage and movement, with a line chart of relative percentage over
 * time, for a month/year tag picked by the caller. The static open method packs the trend list,
 * selected tag and rank position into the intent extras. onCreate reads them into the
 * trendsObjectList, itemTag and rank fields. It then fills the text bindings, configures the chart
 * and plots the data. The order matters: the text and chart methods read those fields, and
 * drawLineChart assigns mChart, which populateChartData then uses.
 */
package com.talrinia.browselisting.detail.trendsindices.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.ActivityTrendsStatsBinding;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsStatsViewModel;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.api7.Trend;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.talrinia.common.model.graphdata.graph.GraphEventsListener;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.Legend;
import com.talrinia.common.model.graphdata.graph.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talrinia.common.model.graphdata.graph.MyMarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the chart's GraphEventsListener in drawLineChart, but the touch callback
 * does nothing.
 */
public class TrendsStatsActivity extends BaseActivity<TrendsStatsViewModel, ActivityTrendsStatsBinding> implements GraphEventsListener {
    private LineChart mChart;
    /**
     * Set from the intent extras in onCreate; it stays null if the caller omitted the list.
     */
    ArrayList<Trend> trendsObjectList;
    String itemTag;
    /**
     * One-based rank for display: onCreate adds 1 to the passed position, so a position of 0 shows
     * as "1". It stays 0 if the extra is absent.
     */
    int rank;

    /**
     * Passed to startActivityForResult in open, so the calling activity can match this screen in
     * its onActivityResult.
     */
    public static final int REQUEST_CODE_TREND_STATS = 222;
    /**
     * These keys are shared by open and onCreate, so both sides must use the same constants.
     */
    public static final String PUT_EXTRA_TREND_ITEMS = "trendsItem";
    public static final String PUT_EXTRA_TREND_RANK = "rank";
    public static final String PUT_EXTRA_SELECTED_TAB = "selectedButtonTag";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_trends_stats;
    }

    @Override
    public Class<TrendsStatsViewModel> getViewModel() {
        return TrendsStatsViewModel.class;
    }

    /**
     * Android creates activities by reflection, which needs a public no-argument constructor.
     */
    public TrendsStatsActivity() {
    }

    /**
     * Looks up the chart view and stores it in mChart, so it must run before populateChartData.
     */
    private void drawLineChart() {
        mChart = findViewById(R.id.line_chart);
        mChart.setCallBackListener(this);
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setDragDecelerationFrictionCoef(1f);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        // Dragging stays on while scaling and pinch zoom are off, so the user can pan and
        // highlight but not zoom.
        mChart.setScaleEnabled(false);

        mChart.setDrawGridBackground(false);

        mChart.setHighlightPerDragEnabled(true);

        mChart.setPinchZoom(false);
        mChart.setBackgroundColor(Color.WHITE);

        // Both value markers use the same layout and the date marker uses its own. They are
        // attached to data set 1, data set 2 and the x-axis.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setShowDecimal(true);
        MyMarkerView mv2 = new MyMarkerView(this, R.layout.custom_marker_view);
        mv2.setShowDecimal(true);
        MyMarkerView mv3 = new MyMarkerView(this, R.layout.date_marker_view);
        mv3.setShowDecimal(true);

        mv.setChartView(mChart);
        mv3.setChartView(mChart);

        mChart.setDataSet1Marker(mv);
        mChart.setDataSet2Marker(mv2);
        mChart.setXAxisMarker(mv3);

        {   // // Legend Style // //
            Legend l = mChart.getLegend();

            // modify the legend ...
            l.setForm(Legend.LegendForm.EMPTY);

            // The legend is hidden by giving it an empty form, zero text size and a transparent
            // colour, rather than by disabling it.
            l.setTextSize(0f);
            l.setTextColor(Color.TRANSPARENT);

            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);

        }

        XAxis xAxis;
        {
            xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(13f);

            // X values are epoch milliseconds, so this granularity is in milliseconds and sets the
            // minimum gap between axis labels.
            xAxis.setGranularity(2.6438272E9f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setAxisLineColor(Color.TRANSPARENT);
            xAxis.setSpaceMin(4f);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                // One formatter instance is reused for every label, using the device's default
                // locale and time zone.
                private final SimpleDateFormat mFormat = new SimpleDateFormat("MMM-yy");

                @Override
                public String getFormattedValue(float v, AxisBase axisBase) {
                    // The millisecond conversion returns its input unchanged, so the label is just
                    // the float x value cast to long and read as epoch millis.
                    long millis = TimeUnit.MILLISECONDS.toMillis((long) v);
                    return mFormat.format(new Date(millis));
                }
            });
        }

        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();

        {   // // Y-Axis Style // //
            leftAxis.setTextSize(13f);

            leftAxis.setAxisLineColor(Color.TRANSPARENT);
            leftAxis.setSpaceMin(4f);

            leftAxis.setDrawGridLines(true);
            // Granularity is switched on without a value here, so the axis uses its default step.
            leftAxis.setGranularityEnabled(true);
        }
        // Only the left axis shows values, which matches the data set's LEFT axis dependency.
        rightAxis.setEnabled(false);
    }


    /**
     * Does a linear search for the first trend whose getMonthYear equals the tag. It returns null
     * for a null or empty list, for no match, and for a null tag, since equals(null) is false.
     */
    private Trend getDataItemAgainstTag(String tag) {
        if (trendsObjectList != null && trendsObjectList.size() > 0) {
            for (int i = 0; i < trendsObjectList.size(); i++) {
                if (trendsObjectList.get(i).getMonthYear().equals(tag)) {
                    return trendsObjectList.get(i);
                }
            }
        }


        return null;
    }

    /**
     * Method used to open  TrendsStatsActivity
     *
     * @param activity     activity in which start for result needs to be called
     * @param itemsList    list of Trends containing yearly and monthly data trends list
     * @param selectedItem selected yearly/monthly tag for which data is to be displayed
     * @param rankPos      position of the selected item
     */
    public static void open(Activity activity, ArrayList<Trend> itemsList, String selectedItem, int rankPos) {
        Intent intent = new Intent(activity, TrendsStatsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PUT_EXTRA_TREND_ITEMS, itemsList);
        bundle.putString(PUT_EXTRA_SELECTED_TAB, selectedItem);
        bundle.putInt(PUT_EXTRA_TREND_RANK, rankPos);
        intent.putExtras(bundle);
        // Uses startActivityForResult with the fixed request code, so the caller can recognise
        // this screen when it returns.
        activity.startActivityForResult(intent, REQUEST_CODE_TREND_STATS);
    }

    /**
     * Builds one entry per trend, with the parsed daily date in millis as x and getPercentageRel
     * as y. It sums the y values and tracks their maximum to choose the left axis range.
     */
    private void populateChartData(ArrayList<Trend> trendArrayList) {
        ArrayList<Entry> yValues = new ArrayList<>();
        // Despite its name, minVal holds the x of the last date that parsed. If a date fails to
        // parse, that entry reuses the previous x, or 0 for the first entry.
        float minVal = 0f;
        float total = 0f;
        // The maximum starts at 0, so an all-negative series leaves it at 0.
        float maxVal = 0f;
        for (int i = 0; i < trendArrayList.size(); i++) {
            Trend trend = trendArrayList.get(i);
            float val = trend.getPercentageRel();

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(trend.getStatsDailDate());
                long millis = date.getTime();
                minVal = millis;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            yValues.add(new Entry(minVal, val));
            total += val;
            maxVal = Math.max(maxVal, val);
        }

        // Line data sets expect entries sorted by x, and the input order is not guaranteed, so
        // entries are sorted ascending by timestamp.
        Collections.sort(yValues, new Comparator<Entry>() {

            @Override
            public int compare(Entry entry, Entry other) {
                if (entry.getX() == other.getX()) {
                    return 0;
                }
                return entry.getX() < other.getX() ? -1 : 1;
            }
        });
        Trend item = getDataItemAgainstTag(itemTag);
        // The average percentage picks the axis range. For example, values 1, 2 and 3 average 2,
        // so the axis starts at 0 and ends at 2 or the largest value, whichever is higher. An
        // average of 4 only pins the minimum to 0. Above 5 the chart picks both ends itself. Both
        // branches require the selected tag to match a trend.
        if (item != null && (total / trendArrayList.size()) <= 2) {
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setAxisMinimum(0f); // start at zero
            leftAxis.setAxisMaximum(Math.max(2f, maxVal));
        } else if (item != null && (total / trendArrayList.size()) <= 5) {
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setAxisMinimum(0f); // start at zero
        }

        LineDataSet set1;

        // The first call from onCreate finds no chart data and takes the else branch. Later calls
        // replace the values of the existing set and notify both the data and the chart.
        if (mChart.getLineData() != null &&
                mChart.getLineData().getDataSetCount() > 0) {

            set1 = (LineDataSet) mChart.getLineData().getDataSetByIndex(0);
            set1.setValues(yValues);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mChart.getLineData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.animateXY(200, 200);

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yValues, "DataSet 1");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.RED);
            set1.setLineWidth(2f);
            set1.setDrawCircles(false);
            set1.setHighlightEnabled(true);
            set1.setDrawHighlightIndicators(true);
            set1.setHighLightColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            // Value labels are hidden by a transparent colour and zero text size, leaving point
            // values to the markers.
            data.setValueTextColor(Color.TRANSPARENT);


            data.setValueTextSize(0f);
            // Clears any previous chart state before the new data object is attached.
            mChart.clear();
            mChart.setData(data);
            mChart.notifyDataSetChanged();
            mChart.animateXY(200, 200);
        }
    }

    /**
     * Required by GraphEventsListener; touch events are ignored here.
     */
    @Override
    public void onTouchEventsListener(View view, boolean isTouched) {

    }

    /**
     * The title comes from the first trend, in the language stored in preferences. The year label
     * is the tag with underscores turned into spaces, so "A_B" shows as "A B".
     */
    private void populdateTextData() {
        if (trendsObjectList != null && trendsObjectList.size() > 0) {
            binding.setToolbarTitle(trendsObjectList.get(0).
                    getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler())));
        }
        binding.setRank(rank + "");
        Trend item = getDataItemAgainstTag(itemTag);
        binding.setPercentageYear(itemTag.replace("_", " "));
        String rankPosition = "";
        if (item != null) {
            binding.setPercentageValue(item.getPercentageRel() + "");

            rankPosition = item.getPosition();
            // "No Change" and "New Entry" are shown as localized strings and hide the arrow. Any
            // other position text is shown as is, with the arrow visible.
            if (rankPosition.equals("No Change")) {
                binding.ivPerformance.setVisibility(View.GONE);
                binding.setPerformance(getString(R.string.no_change));
            } else if (rankPosition.equals("New Entry")) {
                binding.ivPerformance.setVisibility(View.GONE);
                binding.setPerformance(getString(R.string.new_entry));
            } else {
                binding.ivPerformance.setVisibility(View.VISIBLE);
                binding.setPerformance(rankPosition);
            }
        }

        try {
            // The fallback argument is 0, so positions that do not read as a positive number take
            // the else branch: accent colour and down arrow. A number such as "3" gets the primary
            // colour and up arrow.
            int intRankPosition = StringUtils.toInt(rankPosition, 0);
            if (intRankPosition > 0) {
                binding.tvPerformance.setTextColor(getResources().getColor(R.color.colorPrimary, getTheme()));
                binding.ivPerformance.setImageResource(R.drawable.ic_arrow_up_filled);
                binding.ivPerformance.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                binding.tvPerformance.setTextColor(getResources().getColor(R.color.colorAccent, getTheme()));
                binding.ivPerformance.setImageResource(R.drawable.ic_arrow_down_filled);
                binding.ivPerformance.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
            }
        } catch (Exception e) {
            binding.ivPerformance.setVisibility(View.GONE);
            binding.tvPerformance.setTextColor(getResources().getColor(R.color.black, getTheme()));
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is read only if present, so missing keys leave the field at its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(PUT_EXTRA_TREND_ITEMS)) {
                trendsObjectList = bundle.getParcelableArrayList(PUT_EXTRA_TREND_ITEMS);
            }
            if (bundle.containsKey(PUT_EXTRA_TREND_RANK)) {
                rank = bundle.getInt(PUT_EXTRA_TREND_RANK);
                rank++;
            }

            if (bundle.containsKey(PUT_EXTRA_SELECTED_TAB)) {
                itemTag = bundle.getString(PUT_EXTRA_SELECTED_TAB);
            }
        }

        // Text is filled first. Then the chart is configured, which assigns mChart. Only then is
        // data plotted, which needs mChart.
        populdateTextData();

        drawLineChart();

        populateChartData(trendsObjectList);

        // The loader is hidden only when there are trends, so it stays visible for a missing or
        // empty list.
        if (trendsObjectList != null && trendsObjectList.size() > 0) {
            binding.loader.setVisibility(View.GONE);
        }

    }


    @Override
    public String getFirebaseScreenName() {
        // Names this screen for analytics using the trends-indices page value.
        return PageNamesEnum.PAGE_TRENDS_INDICES.getValue();

    }

    /**
     * Takes a View so it can serve as a click handler, and closes the screen through the default
     * back behaviour.
     */
    public void onBackButtonPressed(View view) {
        super.onBackPressed();
    }
}
