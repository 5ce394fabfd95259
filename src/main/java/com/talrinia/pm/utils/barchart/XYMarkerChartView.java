package com.talrinia.pm.utils.barchart;

import android.content.Context;
import android.widget.TextView;

import com.talrinia.pm.R;

import java.text.DecimalFormat;

import pd.g_2;

import qd.l_2;

import rd.d_2;

import yd.c_2;

/**
 * Marker shown at a highlighted entry, labelling it with the formatted x value and the y value.
 */
public class XYMarkerChartView extends g_2 {
    private final d_2 xAxisValueFormatter;
    private final TextView tvContent;
    private final DecimalFormat format;

    public XYMarkerChartView(Context context, d_2 xAxisValueFormatter) {
        super(context, R.layout.chart_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = (TextView) findViewById(R.id.tvContent);
        // The "#" pattern drops the fraction, so a y value of 12.6 is shown as 13.
        format = new DecimalFormat("#");
    }

    @Override
    public c_2 getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the touched point.
        return new c_2(-(getWidth() / 2), -getHeight());
    }

    // callbacks everytime the MarkerViewChart is redrawn,
    //can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(l_2 e, sd.c_2 highlight) {
        tvContent.setText(String.format("x: %s, y: %s",
                xAxisValueFormatter.getFormattedValue(e.g()), format.format(e.c())));
        // Called after the text is set so the base class can lay out with the new content.
        super.refreshContent(e, highlight);
    }
}
