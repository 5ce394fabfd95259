// Stands in for com.github.mikephil.charting.formatter.IAxisValueFormatter (MPAndroidChart, not served).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

@Deprecated
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
