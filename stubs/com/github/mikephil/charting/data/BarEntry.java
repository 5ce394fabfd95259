// Stands in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart, not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry extends Entry {
    private float[] mYVals;
    private Range[] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        this.mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float f : vals) {
                sum += f;
            }
        }
        return sum;
    }

    private void calcPosNegSum() {
        mNegativeSum = 0f;
        mPositiveSum = 0f;
        if (mYVals == null) {
            return;
        }
        for (float f : mYVals) {
            if (f <= 0f) {
                mNegativeSum += Math.abs(f);
            } else {
                mPositiveSum += f;
            }
        }
    }

    private void calcRanges() {
        if (mYVals == null || mYVals.length == 0) {
            return;
        }
        mRanges = new Range[mYVals.length];
        float negRemain = -mNegativeSum;
        float posRemain = 0f;
        for (int i = 0; i < mRanges.length; i++) {
            float value = mYVals[i];
            if (value < 0) {
                mRanges[i] = new Range(negRemain, negRemain - value);
                negRemain -= value;
            } else {
                mRanges[i] = new Range(posRemain, posRemain + value);
                posRemain += value;
            }
        }
    }

    public float[] getYVals() {
        return mYVals;
    }

    public void setVals(float[] vals) {
        setY(sum(vals));
        mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public Range[] getRanges() {
        return mRanges;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }

    @Override
    public BarEntry copy() {
        BarEntry copied = new BarEntry(getX(), getY(), getData());
        copied.mYVals = mYVals;
        copied.calcPosNegSum();
        copied.calcRanges();
        return copied;
    }
}
