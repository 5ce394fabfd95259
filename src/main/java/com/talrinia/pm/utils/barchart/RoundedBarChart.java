/*
 * BarChart that installs RoundedBarChartRenderer. When inflated from layout, it reads the radius
 * and corner flags from XML attributes. The context-only constructor keeps the library's default
 * renderer until setRadius is called.
 */
package com.talrinia.pm.utils.barchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.talrinia.pm.R;
import com.github.mikephil.charting.charts.BarChart;

public class RoundedBarChart extends BarChart {
    public RoundedBarChart(Context context) {
        super(context);
    }

    public RoundedBarChart(Context context, AttributeSet attrs){
        super(context, attrs);
        readRadiusAttr(context, attrs);
    }

    public RoundedBarChart(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        readRadiusAttr(context, attrs);
    }

    /**
     * Defaults are radius 0, top corners only true, and removeAllCorners false. The
     * removeAllCorners attribute is passed on as removeVerticalCorners. The finally block recycles
     * the TypedArray even if setRadius throws.
     */
    private void readRadiusAttr(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RoundedBarChart,
                0, 0);

        try {
            int radius = attributes.getDimensionPixelSize(R.styleable.RoundedBarChart_radius, 0);
            boolean topCornersRoundedOnly = attributes.getBoolean(R.styleable.RoundedBarChart_topCornersRoundedOnly, true);
            boolean removeVerticalCorners = attributes.getBoolean(R.styleable.RoundedBarChart_removeAllCorners, false);
            setRadius(radius, topCornersRoundedOnly, removeVerticalCorners);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Each call creates a new renderer, so any earlier setYVerticalCount on the previous renderer
     * is lost.
     */
    public void setRadius(int radius, boolean topCornersRoundedOnly, boolean removeVerticalCorners) {
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius, topCornersRoundedOnly, removeVerticalCorners));
    }
}
