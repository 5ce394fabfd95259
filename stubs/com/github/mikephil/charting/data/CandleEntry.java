// Stands in for com.github.mikephil.charting.data.CandleEntry (MPAndroidChart, not served).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private float mShadowHigh;
    private float mShadowLow;
    private float mClose;
    private float mOpen;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.mShadowHigh = shadowH;
        this.mShadowLow = shadowL;
        this.mOpen = open;
        this.mClose = close;
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public void setHigh(float shadowHigh) {
        this.mShadowHigh = shadowHigh;
    }

    public float getLow() {
        return mShadowLow;
    }

    public void setLow(float shadowLow) {
        this.mShadowLow = shadowLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public void setOpen(float open) {
        this.mOpen = open;
    }

    public float getClose() {
        return mClose;
    }

    public void setClose(float close) {
        this.mClose = close;
    }
}
