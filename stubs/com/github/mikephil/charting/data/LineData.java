// Stands in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends BarLineScatterCandleBubbleData<LineDataSet> {
    public LineData() {
        super();
    }

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
