/*
 * Carries a price summary from JSON shaped like IndexData but without currentYear, price and
 * locationTitle, and with ratio as a whole number. It can be stored through Java serialization or
 * sent as a Parcelable, where nine values are written and read in one fixed order that differs
 * from the declaration order.
 */
package com.talrinia.common.model.graphdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceData
        implements Serializable, Parcelable
{

    /**
     * Underscore because class is a Java keyword; the getter is getClass_ so it does not clash
     * with Object.getClass.
     */
    @Expose
    @SerializedName("class")
    private String _class;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("last_value")
    private String lastValue;
    @Expose
    @SerializedName("range")
    private String range;
    /**
     * Integer, so a JSON ratio with a fractional part such as 1.5 makes Gson parsing fail rather
     * than being truncated; a missing key leaves null.
     */
    @Expose
    @SerializedName("ratio")
    private Integer ratio;
    @Expose
    @SerializedName("ratio_percent")
    private Double ratioPercent;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("this_year_range")
    private String thisYearRange;
    @Expose
    @SerializedName("weeks_range")
    private String weeksRange;

    /**
     * Fixes the version of the serialized form; changing it breaks reading instances serialized
     * under the old value.
     */
    private final static long serialVersionUID = -8366353552756441889L;

    /**
     * No args constructor.
     */
    public PriceData() {
    }

    /**
     * Reads _class, lastValue, ratio, ratioPercent, range, weeksRange, thisYearRange, startDate,
     * endDate, matching writeToParcel; endDate, declared second, comes last here.
     */
    protected PriceData(Parcel in) {
        this._class = ((String) in.readValue((String.class.getClassLoader())));
        this.lastValue = ((String) in.readValue((String.class.getClassLoader())));
        this.ratio = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.ratioPercent = ((Double) in.readValue((Double.class.getClassLoader())));
        this.range = ((String) in.readValue((String.class.getClassLoader())));
        this.weeksRange = ((String) in.readValue((String.class.getClassLoader())));
        this.thisYearRange = ((String) in.readValue((String.class.getClassLoader())));
        this.startDate = ((String) in.readValue((String.class.getClassLoader())));
        this.endDate = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getClass_() {
        return _class;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLastValue() {
        return lastValue;
    }

    public String getRange() {
        return range;
    }

    public Integer getRatio() {
        return ratio;
    }

    public Double getRatioPercent() {
        return ratioPercent;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getThisYearRange() {
        return thisYearRange;
    }

    public String getWeeksRange() {
        return weeksRange;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setRatio(Integer ratio) {
        this.ratio = ratio;
    }

    public void setRatioPercent(Double ratioPercent) {
        this.ratioPercent = ratioPercent;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setThisYearRange(String thisYearRange) {
        this.thisYearRange = thisYearRange;
    }

    public void setWeeksRange(String weeksRange) {
        this.weeksRange = weeksRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor; writeValue tags each value with its type, so
     * null and the Integer ratio come back as written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_class);
        dest.writeValue(lastValue);
        dest.writeValue(ratio);
        dest.writeValue(ratioPercent);
        dest.writeValue(range);
        dest.writeValue(weeksRange);
        dest.writeValue(thisYearRange);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
    }

    public final static Creator<PriceData> CREATOR = new Creator<PriceData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PriceData createFromParcel(Parcel in) {
            return new PriceData(in);
        }

        public PriceData[] newArray(int size) {
            return (new PriceData[size]);
        }

    }
            ;

}
