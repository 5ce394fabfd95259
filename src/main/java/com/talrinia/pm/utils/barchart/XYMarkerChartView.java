/*
 * Popup drawn over a highlighted chart entry. It shows the entry's x through the axis
 * ValueFormatter it was given and its y as a whole number.
 */
package com.talrinia.pm.utils.barchart;

import android.content.Context;
import android.widget.TextView;

import com.talrinia.pm.R;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.highlight.Highlight;

public class XYMarkerChartView extends MarkerView {
    private final ValueFormatter xAxisValueFormatter;
    private final TextView tvContent;
    private final DecimalFormat format;

    public XYMarkerChartView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.chart_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
        // Pattern "#" drops the fraction using DecimalFormat's default half-even rounding, so 2.5
        // shows as 2 and 3.5 as 4.
        format = new DecimalFormat("#");
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height so it sits centered
        // above the touched point; integer division drops an odd pixel.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    // callbacks everytime the MarkerViewChart is redrawn,
    //can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value goes through the axis formatter, so with WeekDayAxisValueFormatter it must
        // be 1 to 7. The text is set before the super call, which measures and lays out the view
        // for the new text.
        tvContent.setText(String.format("x: %s, y: %s",
                xAxisValueFormatter.getFormattedValue(e.getX()), format.format(e.getY())));
        super.refreshContent(e, highlight);
    }
}
