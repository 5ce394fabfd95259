// Stands in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mInverted;
    private boolean mDrawZeroLine;
    protected int mZeroLineColor = android.graphics.Color.GRAY;
    protected float mZeroLineWidth = 1f;
    protected float mSpaceTop = 10f;
    protected float mSpaceBottom = 10f;

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceBottom() {
        return mSpaceBottom;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setInverted(boolean enabled) {
        mInverted = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }

    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }
}
