// Stands in for com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer (MPAndroidChart, not served).
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    protected boolean isInBoundsX(Entry e, IBarLineScatterCandleBubbleDataSet set) {
        if (e == null) {
            return false;
        }
        int count = set.getEntryCount();
        if (count == 0) {
            return false;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            float x = set.getEntryForIndex(i).getX();
            min = Math.min(min, x);
            max = Math.max(max, x);
        }
        return e.getX() >= min && e.getX() <= max;
    }
}
