// Stands in for com.github.mikephil.charting.interfaces.dataprovider.ChartInterface (MPAndroidChart, not served).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    ChartData getData();

    int getWidth();

    int getHeight();
}
