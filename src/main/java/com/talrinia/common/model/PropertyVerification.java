/*
 * Holds a property's verification record: an eligibility flag, a status text, a comment and two
 * double fields, updatedAt and verifiedAt. It is parcelled for passing between Android components.
 * The parcel order is status, eligible, comment, updatedAt, verifiedAt, which differs from the
 * field declaration order, and the reading constructor must follow the writer exactly.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyVerification implements Parcelable
{
    private boolean eligible;

    private String status;

    private String comment;

    private double  updatedAt;

    private double  verifiedAt;

    public boolean isEligible ()
    {
        return eligible;
    }

    public void setEligible (boolean eligible)
    {
        this.eligible = eligible;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getComment ()
    {
        return comment;
    }

    public void setComment (String comment)
    {
        this.comment = comment;
    }

    public double getUpdatedAt ()
    {
        return updatedAt;
    }

    public void setUpdatedAt (double updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public double getVerifiedAt ()
    {
        return verifiedAt;
    }

    public void setVerifiedAt (double verifiedAt)
    {
        this.verifiedAt = verifiedAt;
    }

    public PropertyVerification() {

    }

    /**
     * eligible travels as one byte, where any non-zero value reads back as true.
     */
    protected PropertyVerification(Parcel in) {
        status = in.readString();
        eligible = in.readByte() != 0;
        comment = in.readString();
        updatedAt = in.readDouble();
        verifiedAt = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // true is written as 1 and false as 0, matching the non-zero test on the reading side.
        dest.writeByte((byte) (eligible ? 1 : 0));
        dest.writeString(comment);
        dest.writeDouble(updatedAt);
        dest.writeDouble(verifiedAt);
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<PropertyVerification> CREATOR = new Creator<PropertyVerification>() {
        @Override
        public PropertyVerification createFromParcel(Parcel in) {
            return new PropertyVerification(in);
        }

        @Override
        public PropertyVerification[] newArray(int size) {
            return new PropertyVerification[size];
        }
    };
}
