package com.talrinia.common.model.graphdata.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Line chart with one marker per data set plus a marker on the x axis, and a listener told when a
 * touch on the chart starts and ends.
 */
public class LineChart extends com.github.mikephil.charting.charts.LineChart {

    private GraphEventsListener callBackListener;
    private IMarker dataSet1Marker;
    private IMarker dataSet2Marker;
    private IMarker xAxisMarker;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallBackListener(GraphEventsListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public IMarker getDataSet1Marker() {
        return dataSet1Marker;
    }

    public void setDataSet1Marker(IMarker dataSet1Marker) {
        this.dataSet1Marker = dataSet1Marker;
    }

    public IMarker getDataSet2Marker() {
        return dataSet2Marker;
    }

    public void setDataSet2Marker(IMarker dataSet2Marker) {
        this.dataSet2Marker = dataSet2Marker;
    }

    public IMarker getXAxisMarker() {
        return xAxisMarker;
    }

    public void setXAxisMarker(IMarker xAxisMarker) {
        this.xAxisMarker = xAxisMarker;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callBackListener != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                callBackListener.onTouchEventsListener(this, true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                callBackListener.onTouchEventsListener(this, false);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMarkers(canvas);
    }

    // The first data set's highlight gets dataSet1Marker, the others dataSet2Marker; the x axis
    // marker is drawn under the content at the highlighted x.
    private void drawMarkers(Canvas canvas) {
        Highlight[] highlighted = getHighlighted();
        if (mData == null || highlighted == null) {
            return;
        }
        for (Highlight highlight : highlighted) {
            if (highlight.getDataSetIndex() >= mData.getDataSetCount()) {
                continue;
            }
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            Entry entry = set.getEntryForXValue(highlight.getX(), highlight.getY());
            if (entry == null) {
                continue;
            }
            IMarker marker = highlight.getDataSetIndex() == 0 ? dataSet1Marker : dataSet2Marker;
            if (marker != null) {
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, highlight.getDrawX(), highlight.getDrawY());
            }
            if (xAxisMarker != null) {
                if (xAxisMarker instanceof MyMarkerView) {
                    // The x axis marker shows the highlighted entry's x label (its date).
                    ((MyMarkerView) xAxisMarker).refreshContent(
                            getXAxis().getValueFormatter().getFormattedValue(entry.getX(), getXAxis()));
                } else {
                    xAxisMarker.refreshContent(entry, highlight);
                }
                xAxisMarker.draw(canvas, highlight.getDrawX(), mViewPortHandler.contentBottom());
            }
        }
    }
}
