package com.talrinia.common.model.graphdata.graph;

import android.view.View;

/**
 * Told by the chart when a touch on it starts (true) and ends (false), so a scrolling parent can
 * stop intercepting while the user drags along the chart.
 */
public interface GraphEventsListener {
    void onTouchEventsListener(View view, boolean isTouched);
}
