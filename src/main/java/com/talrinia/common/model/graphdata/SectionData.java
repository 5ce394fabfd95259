/*
 * Holds a section's heading text and heading month, read from JSON under heading_txt and
 * heading_month, and can travel through Java serialization or as a Parcelable.
 */
package com.talrinia.common.model.graphdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionData
        implements Serializable, Parcelable
{

    @Expose
    @SerializedName("heading_month")
    private String headingMonth;
    @Expose
    @SerializedName("heading_txt")
    private String headingTxt;
    /**
     * Fixes the version of the serialized form; changing it breaks reading instances serialized
     * under the old value.
     */
    private final static long serialVersionUID = 5209174649039854489L;

    /**
     * No args constructor.
     */
    public SectionData() {
    }

    /**
     * Reads headingTxt before headingMonth, the order writeToParcel uses; swapping one side would
     * exchange the two strings after a round trip.
     */
    protected SectionData(Parcel in) {
        this.headingTxt = ((String) in.readValue((String.class.getClassLoader())));
        this.headingMonth = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getHeadingMonth() {
        return headingMonth;
    }

    public String getHeadingTxt() {
        return headingTxt;
    }

    public void setHeadingMonth(String headingMonth) {
        this.headingMonth = headingMonth;
    }

    public void setHeadingTxt(String headingTxt) {
        this.headingTxt = headingTxt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(headingTxt);
        dest.writeValue(headingMonth);
    }

    public final static Creator<SectionData> CREATOR = new Creator<SectionData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SectionData createFromParcel(Parcel in) {
            return new SectionData(in);
        }

        public SectionData[] newArray(int size) {
            return (new SectionData[size]);
        }

    }
            ;

}
