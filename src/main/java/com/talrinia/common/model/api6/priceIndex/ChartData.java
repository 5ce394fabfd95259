/*
 * Holds one price-index chart point as three strings from JSON: two moving averages and a period
 * end date. The averages stay as text and are parsed to float on each call to their getters. For
 * Parcel transfer, the three strings are written and read in the same order.
 */
package com.talrinia.common.model.api6.priceIndex;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChartData implements Parcelable, Serializable {

    @SerializedName("moving_avg")
    private String movingAvg;

    @SerializedName("org_moving_avg")
    private String orgMovingAvg;

    @SerializedName("period_end_date")
    private String periodEndDate;

    protected ChartData(Parcel in) {
        movingAvg = in.readString();
        orgMovingAvg = in.readString();
        periodEndDate = in.readString();
    }

    public static final Creator<ChartData> CREATOR = new Creator<ChartData>() {
        @Override
        public ChartData createFromParcel(Parcel in) {
            return new ChartData(in);
        }

        @Override
        public ChartData[] newArray(int size) {
            return new ChartData[size];
        }
    };

    public static Creator<ChartData> getCREATOR() {
        return CREATOR;
    }

    /**
     * A null string gives 0; otherwise the text is parsed on every call, so "12.5" yields 12.5f,
     * and text that is not a number makes Float.parseFloat throw NumberFormatException.
     */
    public float getMovingAvg() {
        if (movingAvg!=null){
           return Float.parseFloat(movingAvg);
        } else
            return 0;
    }

    /**
     * Uses the same conversion as getMovingAvg, applied to the orgMovingAvg string.
     */
    public float getOrgMovingAvg() {
        if (orgMovingAvg!=null){
            return Float.parseFloat(orgMovingAvg);
        } else
            return 0;
    }

    public String getPeriodEndDate() {
        return periodEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(movingAvg);
        dest.writeString(orgMovingAvg);
        dest.writeString(periodEndDate);
    }
}
