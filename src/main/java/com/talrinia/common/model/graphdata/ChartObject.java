/*
 * Holds one chart point from JSON, with every value kept as a string under its SerializedName key,
 * and can travel through Java serialization or as a Parcelable. Parceling writes each field with
 * writeValue and reads it back with readValue in the same order, so null fields survive the round
 * trip.
 */
package com.talrinia.common.model.graphdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChartObject
        implements Serializable, Parcelable
{

    @SerializedName("moving_avg")
    private String movingAvg;
    @SerializedName("org_moving_avg")
    private String orgMovingAvg;
    @SerializedName("period_end_date")
    private String periodEndDate;
    @SerializedName("slope")
    private String slope;
    /**
     * Fixes the version of the serialized form; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private final static long serialVersionUID = -6187221113285126830L;

    /**
     * No args constructor.
     */
    public ChartObject() {
    }

    /**
     * Reads the four values in the order writeToParcel writes them: moving average, original
     * moving average, period end date, slope.
     */
    protected ChartObject(Parcel in) {
        this.movingAvg = ((String) in.readValue((String.class.getClassLoader())));
        this.orgMovingAvg = ((String) in.readValue((String.class.getClassLoader())));
        this.periodEndDate = ((String) in.readValue((String.class.getClassLoader())));
        this.slope = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getMovingAvg() {
        return movingAvg;
    }

    public String getOrgMovingAvg() {
        return orgMovingAvg;
    }

    public String getPeriodEndDate() {
        return periodEndDate;
    }

    public String getSlope() {
        return slope;
    }

    public void setMovingAvg(String movingAvg) {
        this.movingAvg = movingAvg;
    }

    public void setOrgMovingAvg(String orgMovingAvg) {
        this.orgMovingAvg = orgMovingAvg;
    }

    public void setPeriodEndDate(String periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public void setSlope(String slope) {
        this.slope = slope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the Parcel constructor's order; readValue returns exactly what writeValue stored,
     * including null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(movingAvg);
        dest.writeValue(orgMovingAvg);
        dest.writeValue(periodEndDate);
        dest.writeValue(slope);
    }

    public final static Creator<ChartObject> CREATOR = new Creator<ChartObject>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ChartObject createFromParcel(Parcel in) {
            return new ChartObject(in);
        }

        public ChartObject[] newArray(int size) {
            return (new ChartObject[size]);
        }

    }
            ;

}
