/*
 * Most values arrive as strings and only the two ratio fields are numeric, so callers parse or
 * format the strings themselves. Expose marks every mapped field, which matters only when Gson is
 * built to require that annotation; serialVersionUID is static, which Gson skips by default. The
 * Parcel constructor and writeToParcel share a field order that differs from the declaration
 * order, and the two must change together.
 */
package com.talrinia.common.model.graphdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Index summary usable both as Serializable and Parcelable; each field maps to the JSON key in its
 * SerializedName annotation.
 */
public class IndexData
        implements Serializable, Parcelable
{

    /**
     * Named with a leading underscore because class is a Java keyword; the JSON key stays class,
     * and the getter is getClass_ so it does not clash with Object.getClass.
     */
    @Expose
    @SerializedName("class")
    private String _class;
    @Expose
    @SerializedName("current_year")
    private String currentYear;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("last_value")
    private String lastValue;
    @Expose
    @SerializedName("location_title")
    private String locationTitle;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("range")
    private String range;
    /**
     * A boxed Double, so a missing JSON value stays null instead of becoming 0, and writeValue
     * keeps that null across a Parcel.
     */
    @Expose
    @SerializedName("ratio")
    private Double ratio;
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
    private final static long serialVersionUID = 6266226585437478298L;

    /**
     * No args constructor.
     */
    public IndexData() {
    }

    /**
     * Reads twelve values in the order writeToParcel writes them: _class, currentYear, price,
     * locationTitle, lastValue, the two Doubles, range, weeksRange, thisYearRange, startDate,
     * endDate. This order is independent of field declaration order, so a new field must go in at
     * the same position in both methods.
     */
    protected IndexData(Parcel in) {
        this._class = ((String) in.readValue((String.class.getClassLoader())));
        this.currentYear = ((String) in.readValue((String.class.getClassLoader())));
        this.price = ((String) in.readValue((String.class.getClassLoader())));
        this.locationTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.lastValue = ((String) in.readValue((String.class.getClassLoader())));
        this.ratio = ((Double) in.readValue((Double.class.getClassLoader())));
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

    public String getCurrentYear() {
        return currentYear;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLastValue() {
        return lastValue;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getRange() {
        return range;
    }

    public Double getRatio() {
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

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setRatio(Double ratio) {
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
     * Mirrors the constructor's order exactly; a mismatch would hand, for example, the price
     * string to locationTitle after a round trip, or fail a cast where a String lands in a Double
     * slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_class);
        dest.writeValue(currentYear);
        dest.writeValue(price);
        dest.writeValue(locationTitle);
        dest.writeValue(lastValue);
        dest.writeValue(ratio);
        dest.writeValue(ratioPercent);
        dest.writeValue(range);
        dest.writeValue(weeksRange);
        dest.writeValue(thisYearRange);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
    }

    public final static Creator<IndexData> CREATOR = new Creator<IndexData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public IndexData createFromParcel(Parcel in) {
            return new IndexData(in);
        }

        public IndexData[] newArray(int size) {
            return (new IndexData[size]);
        }

    }
            ;

}
