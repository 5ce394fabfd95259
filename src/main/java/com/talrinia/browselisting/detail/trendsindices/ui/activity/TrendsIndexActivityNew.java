/*
 * Shows a property's price index as a line chart and its market trends as lists. onCreate reads a
 * Bundle held by TrendsDataHolder and pushes any trends map, index data, property info and search
 * query it finds into the view model. It then builds the titles, configures the chart, wires the
 * one-year and six-month range buttons and fills the index and trends sections from the view
 * model. The chart setup must run before the first data load because setData draws through mChart,
 * which drawLineChart assigns. The selectedButton field holds the active range across touches and
 * redraws.
 */
package com.talrinia.browselisting.detail.trendsindices.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.TrendsDataHolder;
import com.talrinia.browselisting.detail.model.TrendTab;
import com.talrinia.browselisting.detail.trendsindices.ui.adapter.TrendsSelectionAdapter;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase;
import com.talrinia.common.adapter.SelectionAdapter;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api7.Trend;
import com.talrinia.common.model.graphdata.SearchIndexData;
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
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.FontUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Implements GraphEventsListener so the chart can report touches that should block scrolling, and
 * View.OnTouchListener for the two range buttons; VM must extend TrendsIndexesViewModelBase.
 */
public class TrendsIndexActivityNew<VM extends TrendsIndexesViewModelBase> extends BaseActivity<VM, ViewDataBinding> implements GraphEventsListener, View.OnTouchListener {

    TextView tvTitle, txtOneYear, txtSixMonths, tvIndexTitle, tvTrendsTitle, tvIndexTrendUae, tvTrendsRetry;
    ImageView ibBack;
    MKLoader loader;
    /**
     * Found from the layout in onCreate; drawLineChart later assigns the same instance to mChart,
     * which setData uses for every draw.
     */
    LineChart lineChart;
    private LineChart mChart;
    RecyclerView recyclerTrendsTab;
    RecyclerView recyclerTrends;
    LinearLayout llTrends, llIndex;
    ProgressBar pbTrends;
    NestedScrollView svTrendIndex;

    /**
     * Holds the view id of the active range button; it stays 0 until setEvents sets it to the
     * one-year id, and setData treats any id other than the two buttons as one year.
     */
    private int selectedButton = 0;
    CurrencyRepository currencyUtils;

    /**
     * Casts the base view model class to Class<VM>, so every VM this activity is typed with is
     * answered with TrendsIndexesViewModelBase.
     */
    @Override
    public Class<VM> getViewModel() {
        return (Class<VM>) TrendsIndexesViewModelBase.class;
    }

    @Override
    public void onObserve(ViewModelEventsEnum event, Object t) {
        super.onObserve(event, t);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_trend_index_new;
    }

    /**
     * The view lookups must come first, since the title, chart, event and section updates at the
     * end of this method use those views. setEvents runs before updateUiForIndex so the first draw
     * uses the one-year range.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.tv_title);
        ibBack = findViewById(R.id.ib_back);

        txtOneYear = findViewById(R.id.txt_one_year);
        txtSixMonths = findViewById(R.id.txt_six_months);

        tvTrendsRetry = findViewById(R.id.tv_trends_retry);

        llTrends = findViewById(R.id.ll_trends);
        recyclerTrendsTab = findViewById(R.id.recycler_trends_tab);
        recyclerTrends = findViewById(R.id.recycler_trends);
        pbTrends = findViewById(R.id.pb_trends);

        llIndex = findViewById(R.id.ll_index);
        tvIndexTitle = findViewById(R.id.tv_index_title);
        loader = findViewById(R.id.loader);
        lineChart = findViewById(R.id.line_chart);

        tvTrendsTitle = findViewById(R.id.tv_trends_title);
        tvIndexTrendUae = findViewById(R.id.tv_index_trend_uae);

        svTrendIndex = findViewById(R.id.sv_trend_index);

        tvTitle.setText(getString(R.string.TRENDS_AND_INDEXES));
        ibBack.setImageResource(R.drawable.ic_back_white);

        Bundle bundle = null;
        // When the holder has no Bundle, nothing is pushed to the view model. The index and trends
        // updates then get whatever the view model already holds, and both sections hide if that
        // is null.
        if (TrendsDataHolder.getInstence().getTrendsData() != null) {
            bundle = TrendsDataHolder.getInstence().getTrendsData();
        }

        // check if object exists and push it to VM
        if (bundle != null && bundle.containsKey(Trend.TAG)) {
            // Unchecked cast of the serialized map. Its keys become the tab keys and its lists
            // become the rows shown per tab.
            HashMap<String, ArrayList<Trend>> trendHashMap = (HashMap<String, ArrayList<Trend>>) bundle.getSerializable(Trend.TAG);
            viewModel.setListOfTrends(trendHashMap);
        }

        if (bundle != null && bundle.containsKey(SearchIndexData.TAG)) {
            SearchIndexData searchIndexData = bundle.getParcelable(SearchIndexData.TAG);
            viewModel.setSearchIndexData(searchIndexData);
        }

        if (bundle != null && bundle.containsKey(PropertyInfo.TAG)) {
            PropertyInfo propertyInfo = bundle.getParcelable(PropertyInfo.TAG);
            viewModel.setPropertyInfo(propertyInfo);
        }

        if (bundle != null && bundle.containsKey("propertySearchQueryModel")) {
            PropertySearchQueryModel propertySearchQueryModel = bundle.getParcelable("propertySearchQueryModel");
            viewModel.setPropertySearchQueryModel(propertySearchQueryModel);
        }

        // Update the UI components
        updateUiElements();

        // Draw line chart
        drawLineChart();

        // Setting the events
        setEvents();

        // update the ui for index.
        updateUiForIndex(viewModel.getSearchIndexData());

        // update the ui elements for tabs.
        updateUiForTrends(viewModel.getListOfTrends());
    }

    /**
     * Configures the shared chart once: dragging and highlight-on-drag stay on, while scaling and
     * pinch zoom are off. The description and legend are hidden, the x axis shows month labels at
     * the bottom, and only the left y axis is shown.
     */
    private void drawLineChart() {
        mChart = lineChart;
        mChart.setCallBackListener(this);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(1f);

        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(false);

        int custom_marker_view = R.layout.custom_marker_view;

        // Two value markers, one per data set, each showing the currency unit padded with spaces,
        // plus a date marker for the x axis. All three are bound to the chart.
        MyMarkerView mv = new MyMarkerView(this, custom_marker_view);
        MyMarkerView mv2 = new MyMarkerView(this, custom_marker_view);

        String currencyUnit = viewModel.getCurrencyRepository().getCurrencyUnit();

        mv.setAdditionalText(" " + currencyUnit + " ");
        mv2.setAdditionalText(" " + currencyUnit + " ");

        MyMarkerView date_mv = new MyMarkerView(this, R.layout.date_marker_view);

        mv.setChartView(mChart);
        mv2.setChartView(mChart);
        date_mv.setChartView(mChart);

        mChart.setDataSet1Marker(mv);
        mChart.setDataSet2Marker(mv2);
        mChart.setXAxisMarker(date_mv);

        // The legend is made invisible by an empty form, zero text size and a fully transparent
        // colour, rather than by disabling it.
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.EMPTY);
        l.setTextSize(0f);
        l.setTextColor(0x00000000);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        Typeface typeface = FontUtils.getLatoBoldFont(this.getBaseContext());

        if (typeface != null) {
            xAxis.setTypeface(typeface);
        }

        xAxis.setTextSize(13f);
        xAxis.setTextColor(getResources().getColor(R.color.text_color_5));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(0x00000000);
        xAxis.setSpaceMin(4);

        xAxis.setValueFormatter(new IAxisValueFormatter() {

            // X values are epoch milliseconds, so each axis label is the abbreviated month name of
            // that instant, formatted in the default locale.
            private final SimpleDateFormat mFormat = new SimpleDateFormat("MMM");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Converting milliseconds to milliseconds returns the value unchanged, so this
                // only casts the float to long.
                long milliSeconds = TimeUnit.MILLISECONDS.toMillis((long) value);

                return mFormat.format(new Date(milliSeconds));
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        if (typeface != null) {
            leftAxis.setTypeface(typeface);
        }

        leftAxis.setTextSize(13f);
        leftAxis.setTextColor(getResources().getColor(R.color.text_color_5));
        leftAxis.setAxisLineColor(0x00000000);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.mAxisMinimum = 0f;

        YAxis rightAxis = mChart.getAxisRight();
        // The right axis is turned off because both data sets in setData depend on the left axis.
        rightAxis.setEnabled(false);
    }

    /**
     * Turns the trend map keys into tabs sorted newest first, with ids that follow the sorted
     * order. Each key is read as a month and year with an underscore between them, so a later
     * month sorts before an earlier one.
     */
    private ArrayList<TrendTab> getTrendTabs(Set<String> keys) {

        ArrayList<String> tabKeys = new ArrayList<>();

        for (String key : keys) {
            tabKeys.add(key);
        }

        Collections.sort(tabKeys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd");
                    // Each key has its underscores replaced by spaces and is parsed with "MMM
                    // yyyy". The result is formatted to "yyyy-MMM-dd" and parsed again, so o2
                    // before o1 gives descending order.
                    Date o1Date = DateUtils.convertStringTODate(DateUtils.dateToDateStr(DateUtils.convertStringTODate(o1.replace("_", " "), "MMM yyyy"), "yyyy-MMM-dd"), "yyyy-MMM-dd");
                    Date o2Date = DateUtils.convertStringTODate(DateUtils.dateToDateStr(DateUtils.convertStringTODate(o2.replace("_", " "), "MMM yyyy"), "yyyy-MMM-dd"), "yyyy-MMM-dd");
                    return o2Date.compareTo(o1Date);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any exception, such as a key that fails to parse, makes the pair compare as
                // equal; Collections.sort is stable, so such keys keep their relative order.
                return 0;
            }
        });

        ArrayList<TrendTab> tabs = new ArrayList<>();

        int itemCounter = 0;
        // prepare tab items.
        for (String key : tabKeys) {
            TrendTab trendTab = new TrendTab();
            trendTab.setTitle(key.replace("_", " "));
            trendTab.setKey(key);
            // Ids run 0, 1, 2 in sorted order, so with three keys the newest tab gets id 0.
            trendTab.setId(itemCounter++);
            tabs.add(trendTab);
        }
        return tabs;
    }

    /**
     * Builds two point lists with the same x values: the index price scaled to this property, and
     * a flat line at its asking price. It then either replaces the values in the chart's existing
     * sets or creates and styles both sets on the first call.
     */
    private void setData(SearchIndexData searchIndexData, int selectedButtonId) {

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        Typeface typeface = FontUtils.getLatoBoldFont(this.getBaseContext());

        int total_area = (int) viewModel.getPropertyInfo().getArea();
        int totalAskingPrice = viewModel.getPropertyInfo().getPrice().intValue();
        boolean isSixMonthSelected;
        // Only the six-month button id selects the short range; the one-year id and any other id
        // both draw the full series.
        if (selectedButtonId == txtOneYear.getId()) {
            isSixMonthSelected = false;
        } else if (selectedButtonId == txtSixMonths.getId()) {
            isSixMonthSelected = true;
        } else {
            isSixMonthSelected = false;
        }

        int count = 0;
        float x = 0;
        // In six-month mode the first five keys in the map's iteration order are skipped (count 0
        // to 4). With 12 keys, for example, the points for keys 6 to 12 are kept, giving 7 points.
        for (String key : searchIndexData.getChartData().keySet()) {

            if (!isSixMonthSelected) {
                // The moving average string is parsed and multiplied by the base average price
                // truncated by intValue, passed through convertPrice, multiplied by the area and
                // rounded. For example, 1.05 × 1000 = 1050, and if the conversion leaves it
                // unchanged, 1050 × 800 = 840000.
                float y = Math.round(currencyUtils.convertPrice(Double.parseDouble(searchIndexData.getChartData().get(key).getOrgMovingAvg()) * searchIndexData.getBaseAvgPrice().intValue()) * total_area);

                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // If the period end date fails to parse, x keeps the previous point's value,
                    // or 0 for the first point, so points can share an x.
                    x = inputFormat.parse(searchIndexData.getChartData().get(key).getPeriodEndDate()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                values.add(new Entry(x, y));
                // The second series repeats the whole asking price at every x, drawing a
                // horizontal reference line across the same range.
                values2.add(new Entry(x, totalAskingPrice));
            } else if (count > 4 && isSixMonthSelected) {
                float y = Math.round(currencyUtils.convertPrice(Double.parseDouble(searchIndexData.getChartData().get(key).getOrgMovingAvg()) * searchIndexData.getBaseAvgPrice().intValue()) * total_area);
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    x = inputFormat.parse(searchIndexData.getChartData().get(key).getPeriodEndDate()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                values.add(new Entry(x, y));
                values2.add(new Entry(x, totalAskingPrice));
            }
            ++count;
        }
        // about one month in milliseconds
        mChart.getXAxis().setGranularity(2.6438272E9f);

        // After the first draw the chart already has data. This branch reads the sets at index 0
        // and 1 created by the branch below and only swaps their values.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1;
            LineDataSet set2;

            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            mChart.getAxisLeft().setSpaceBottom(60);
            mChart.getAxisLeft().setSpaceTop(60);

            if (isSixMonthSelected == false) {
                if (values.size() > 1) {
                    // Pads the left edge by one full gap between the first two points. With points
                    // 30 days apart, the axis starts 30 days before the first point, or 15 days
                    // before it in six-month mode, where the gap is halved.
                    mChart.getXAxis().setAxisMinimum(values.get(0).getX() - (values.get(1).getX() - values.get(0).getX()));
                }
            } else {
                if (values.size() > 1) {
                    mChart.getXAxis().setAxisMinimum(values.get(0).getX() - (values.get(1).getX() - values.get(0).getX()) / 2);
                }
            }

            if (values.size() > 1) {
                // Replaces the one-month granularity set above with the actual spacing of the
                // first two points, so with fewer than two points the one-month value stays.
                mChart.getXAxis().setGranularity(values.get(1).getX() - values.get(0).getX());
            }
            mChart.notifyDataSetChanged();
            mChart.animateXY(200, 200);
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            if (typeface != null) {
                set1.setValueTypeface(typeface);
            }
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.splash_bg_color));

            // Set 1 is drawn without circles, and its value labels are hidden through the LineData
            // text size and colour below.
            set1.setCircleColor(0x00000000);
            set1.setLineWidth(2f);
            set1.setDrawCircles(false);

            LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
            if (typeface != null) {
                set2.setValueTypeface(typeface);
            }
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(getResources().getColor(R.color.graph_line));
            set2.setCircleColor(Color.WHITE);
            set2.setDrawCircles(false);
            set2.setLineWidth(2f);
            set2.setFillColor(Color.RED);

            set2.setHighLightColor(getResources().getColor(R.color.colorPrimary));
            set1.setHighLightColor(getResources().getColor(R.color.graph_line));
            set2.setDrawHighlightIndicators(true);

            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            data.setValueTextColor(0x00000000);
            data.setValueTextSize(0f);

            mChart.getAxisLeft().setSpaceBottom(60);
            mChart.getAxisLeft().setSpaceTop(60);

            if (isSixMonthSelected == false) {

                if (values.size() > 1) {
                    mChart.getXAxis().setAxisMinimum(values.get(0).getX() - (values.get(1).getX() - values.get(0).getX()));
                }

            } else {

                if (values.size() > 1) {
                    mChart.getXAxis().setAxisMinimum(values.get(0).getX() - (values.get(1).getX() - values.get(0).getX()) / 2);
                }
            }

            if (values.size() > 1) {
                mChart.getXAxis().setGranularity(values.get(1).getX() - values.get(0).getX());
            }
            // The data is attached before notifyDataSetChanged so the chart recalculates with both
            // sets, then animates over 200 ms on each axis.
            mChart.setData(data);
            mChart.notifyDataSetChanged();
            mChart.animateXY(200, 200);
        }
    }

    /**
     * Registers touch handling for both range buttons and marks one year as the starting
     * selection; the first call to setData reads selectedButton after this.
     */
    private void setEvents() {
        txtOneYear.setOnTouchListener(this);
        txtSixMonths.setOnTouchListener(this);
        txtOneYear.setSelected(true);
        selectedButton = txtOneYear.getId();
    }

    /**
     * Builds a fresh single-selection adapter for the trends list of one tab key and replaces the
     * current one, so switching tabs rebuilds the list.
     */
    private void setUpTrendsAdapter(String key) {

        ArrayList<Trend> trendsList = viewModel.getListOfTrends(key);
        TrendsSelectionAdapter adapter = new TrendsSelectionAdapter<>(Trend.class, this, R.layout.layout_trend_row,
                getResources().getBoolean(R.bool.is_required_trend_index_color));
        recyclerTrends.setAdapter(adapter);
        adapter.setData(-1, trendsList, "");
        adapter.setMultiSelection(false);

        adapter.setOnAdapterCallBack(new SelectionAdapter.OnAdapterCallBack() {
            @Override
            public void onBindViewHolder(SelectionAdapter.ViewHolder holder, int position, SelectionAdapter.ItemSelectionModel itemModel) {


                // Each lookup is null-checked, so a row layout that lacks any of these views still
                // binds the others; the single-text view and the heading both get the localized
                // title.
                TextView tvOneText = holder.view.findViewById(R.id.tv_trend_one_text);
                Trend trend = (Trend) itemModel.getModel();

                if (tvOneText != null) {
                    tvOneText.setText(trend.getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler())));
                }

                TextView tvHeading = holder.view.findViewById(R.id.tv_trend_heading);
                TextView tvTrendPercentage = holder.view.findViewById(R.id.tv_trend_percentage);
                ProgressBar pbTrendPercentage = holder.view.findViewById(R.id.pb_trend_percentage);

                if (tvHeading != null) {
                    tvHeading.setText(trend.getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler())));
                }

                if (tvTrendPercentage != null) {
                    tvTrendPercentage.setText(trend.getPercentageRelStr());
                }

                if (pbTrendPercentage != null) {
                    // The bar's maximum is the trend's percentage and its progress is the relative
                    // percentage, so the fill shows the relative value out of the absolute one.
                    pbTrendPercentage.setMax(trend.getPercentageInt());
                    pbTrendPercentage.setProgress(trend.getPercentageRelInt());
                }
            }

            @Override
            public void onItemSelected(int position) {
                // Passes the key of the tab this adapter was built for, so the view model knows
                // which list the position belongs to.
                onListItemSelected(position, key);
            }
        });
    }

    /**
     * To handle the list onclick listener..
     *
     * @param position
     * @param tabKey
     */
    protected void onListItemSelected(int position, String tabKey) {
        // Delegates to the view model with this activity, the row position and the key of the tab
        // whose list was tapped.
        viewModel.handleListClickAction(this, position, tabKey);
    }

    /**
     * To setup tabs ui
     *
     * @param trendsHashMap
     */
    private void setupTrendTabs(HashMap<String, ArrayList<Trend>> trendsHashMap) {

        // Tabs come from the sorted keys, so the newest tab is at position 0, matching the
        // first-tab load at the end of this method.
        final ArrayList<TrendTab> trendsTab = getTrendTabs(trendsHashMap.keySet());

        final SelectionAdapter trendsTabAdapter = new SelectionAdapter<>(TrendTab.class, this, R.layout.layout_trends_tab);
        trendsTabAdapter.setMultiSelection(false);
        trendsTabAdapter.setData(0, trendsTab, "id");
        trendsTabAdapter.setOnAdapterCallBack(new SelectionAdapter.OnAdapterCallBack() {
            @Override
            public void onBindViewHolder(SelectionAdapter.ViewHolder holder, final int position, final SelectionAdapter.ItemSelectionModel itemModel) {
                final CheckBox cbTrendTab = holder.view.findViewById(R.id.cb_trend_tab);
                cbTrendTab.setText(((TrendTab) itemModel.getModel()).getTitle());

                cbTrendTab.setChecked(itemModel.isChecked());

                cbTrendTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A CheckBox toggles itself on click, so tapping the already active tab
                        // would uncheck it; forcing it back to checked keeps exactly one tab
                        // active.
                        if (itemModel.isChecked()) {
                            cbTrendTab.setChecked(true);
                        } else {

                            // The previous selection is read before clickAction changes it. Both
                            // its row and the new row are then redrawn, so the old checkbox clears
                            // and the new one shows as checked.
                            int previousPos = trendsTabAdapter.getSelectedItemPosition();
                            trendsTabAdapter.clickAction(position);

                            if (previousPos >= 0) {
                                trendsTabAdapter.notifyItemChanged(previousPos);
                            }

                            trendsTabAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }

            @Override
            public void onItemSelected(int position) {
                // Maps the selected position back to its key through the same sorted list the
                // adapter was given, and loads that tab's trends.
                String key = trendsTab.get(position).getKey();
                setUpTrendsAdapter(key);
            }
        });

        recyclerTrendsTab.setAdapter(trendsTabAdapter);

        // Loads the first, newest tab's trends directly, so the list is filled before any tab is
        // tapped.
        if (trendsTab != null && trendsTab.size() > 0) {
            setUpTrendsAdapter(trendsTab.get(0).getKey());
        }
    }

    private void updateUiElements() {
        updateTitles();
    }

    /**
     * To push or update the UI with data.
     *
     * @param searchIndexData
     */
    private void updateUiForIndex(SearchIndexData searchIndexData) {
        // With no index data the whole index section is removed; otherwise the loader is hidden,
        // the chart and title are shown, and the chart is drawn for the current range.
        if (searchIndexData != null) {
            llIndex.setVisibility(View.VISIBLE);
            loader.setVisibility(View.INVISIBLE);
            lineChart.setVisibility(View.VISIBLE);
            AnimationUtils.fadeInAndShowView(tvIndexTitle, 1000);
            tvIndexTitle.setVisibility(View.VISIBLE);
            setData(searchIndexData, selectedButton);
        } else {
            llIndex.setVisibility(View.GONE);
        }
    }

    private void updateUiForTrends(HashMap<String, ArrayList<Trend>> trendsHashMap) {
        // A null or empty map removes the trends section and sets the no-trends message. Otherwise
        // the progress bar collapses over 200 ms when it is present.
        if (trendsHashMap != null && trendsHashMap.size() != 0) {
            if(pbTrends != null) {
                AnimationUtils.collapse(pbTrends, 200);
            }
            if (trendsHashMap.size() == 1) {
                recyclerTrendsTab.setVisibility(View.GONE);
                // With exactly one key the tab strip is hidden and that key's list is shown; two
                // or more keys get the tab strip.
                String key = (String) trendsHashMap.keySet().toArray()[0];
                setUpTrendsAdapter(key);
            } else {
                setupTrendTabs(trendsHashMap);
            }
        } else {
            llTrends.setVisibility(View.GONE);
            tvTrendsRetry.setText(getResources().getString(R.string.NO_TRENDS_ERROR));
        }
    }

    private void updateTitles() {
        buildIndexTitle();
        buildTrendsTitle();
    }

    /**
     * Builds the location line and the index title from the view model's property info. Any
     * exception, such as missing property info, is handed to the logger and the views keep their
     * layout text.
     */
    public void buildIndexTitle() {
        try {

            PropertyInfo propertyInfo = viewModel.getPropertyInfo();
            String propertyType = propertyInfo.getTypeSingular();

            String txtBeds = String.valueOf(propertyInfo.getRooms());

            String txtArea = viewModel.getConvertedAreaAndUnit(propertyInfo.getArea());
            txtBeds = viewModel.getBedsString(txtBeds, viewModel.getPreferenceHandler().isRTL(),
                    getString(R.string.STR_STUDIO), getString(R.string.STR_TXT_BED), getString(R.string.STR_TXT_BEDS));

            String location = propertyInfo.getParentLocation(getApplicationContext(), Configuration.getLanguageEnum(viewModel.getPreferenceHandler()));
            String locationLastLevel = propertyInfo.getLastLevelLocation(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()));

            String indexTrendLocationTitle = getResources().getString(R.string.TRENDS_LOCATION, location);
            tvIndexTrendUae.setText(indexTrendLocationTitle);

            String indexTitle;
            // The same INDEX_TITLE format gets its arguments in a different order in right-to-left
            // mode: area, beds, location and type instead of type, beds, area and location.
            if (!viewModel.getPreferenceHandler().isRTL()) {
                indexTitle = getResources().getString(R.string.INDEX_TITLE, propertyType, txtBeds, txtArea, locationLastLevel);
            } else {
                indexTitle = getResources().getString(R.string.INDEX_TITLE, txtArea, txtBeds, locationLastLevel, propertyType);
            }
            tvIndexTitle.setText(indexTitle);

        } catch (Exception exp) {
            Logger.logCrashlyticsException(exp);
        }
    }


    /**
     * Builds the trends title from the plural property type, a room-count string and the location.
     * Failures are logged in the same way as the index title.
     */
    public void buildTrendsTitle() {
        try {

            PropertyInfo currentPropertyInfo = viewModel.getPropertyInfo();
            String propertyType = currentPropertyInfo.getTypePlural();
            String txtRoomsStr = "";
            // A count of exactly 1 uses the singular resource and any other count, including 0,
            // uses the plural one.
            if (currentPropertyInfo.getRooms() == 1) {
                txtRoomsStr = getString(R.string.bed_without_collon, (currentPropertyInfo.getRooms()));
            } else {
                txtRoomsStr = getString(R.string.beds_without_collon, (currentPropertyInfo.getRooms()));
            }

            String location = currentPropertyInfo.getLastLevelLocation(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()));
            String secondLevelLocation = currentPropertyInfo.getCityLevelLocation(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()));

            // The city-level name is appended in parentheses when it is present, giving a title
            // location like "Area (City)"; otherwise only the last-level name is used.
            if (StringUtils.isNotEmptyOrNULL(secondLevelLocation)) {
                location = location + " (" + secondLevelLocation + ")";
            }

            String trendsTitle = viewModel.getTrendsTitleString(propertyType, txtRoomsStr, location);
            tvTrendsTitle.setText(trendsTitle);

        } catch (Exception exp) {
            Logger.logCrashlyticsException(exp);
        }
    }

    /**
     * Sets the slide animation for the transition away from this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        exitTransition();
    }

    /**
     * Sets the slide-in animation each time the screen resumes, not only on first open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        openingTransition();
    }

    public void openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Closes the screen; the view argument is not used.
     */
    public void onBackButtonPressed(View v) {
        finish();
    }

    /**
     * Routes touches on the range buttons by view id; touches from any other view are ignored.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int buttonId = v.getId();
        if (buttonId == R.id.txt_one_year) {
            onOneYearClick(v, event);
        } else if (buttonId == R.id.txt_six_months) {
            onSixMonthsClick(v, event);
        }
        // Returning false leaves the touch unconsumed, so the button's own touch and click
        // handling still runs.
        return false;
    }

    /**
     * Acts only when the touch ends or is cancelled. It moves the selected state to the one-year
     * button and redraws only if the range actually changed and index data exists; selectedButton
     * is updated either way.
     */
    public void onOneYearClick(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            txtSixMonths.setSelected(false);
            txtOneYear.setSelected(true);
            if (selectedButton != v.getId()) {
                if (viewModel.getSearchIndexData() != null) {
                    setData(viewModel.getSearchIndexData(), v.getId());
                }
            }
            selectedButton = v.getId();
        }
    }

    /**
     * Mirrors the one-year handler for the six-month range, so repeated taps on the active button
     * cause no redraw.
     */
    public void onSixMonthsClick(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            txtOneYear.setSelected(false);
            txtSixMonths.setSelected(true);
            if (selectedButton != v.getId()) {
                if (viewModel.getSearchIndexData() != null) {
                    setData(viewModel.getSearchIndexData(), v.getId());
                }
            }
            selectedButton = v.getId();
        }
    }

    /**
     * Asks the scroll view and its parents not to intercept touches while the chart reports a
     * touch in progress, so chart drags are not taken as scrolls.
     */
    @Override
    public void onTouchEventsListener(View v, boolean isTouched) {
        svTrendIndex.requestDisallowInterceptTouchEvent(isTouched);
    }

    /**
     * Reports this screen under the trends and indices page name.
     */
    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_TRENDS_INDICES.getValue();
    }
}
