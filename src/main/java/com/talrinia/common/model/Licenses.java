/*
 * Holds a licence's issuing authority and number as two strings and carries them through an
 * Android Parcel, with authority written and read first, then number.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Licenses implements Parcelable {
    private String authority;

    private String number;

    public Licenses() {
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Labels the output "ClassPojo" rather than the class name, so logs show that prefix.
        return "ClassPojo [authority = " + authority + ", number = " + number + "]";
    }

    /**
     * Must read in the same order writeToParcel writes; swapping these two lines would silently
     * exchange authority and number.
     */
    protected Licenses(Parcel in) {
        authority = in.readString();
        number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authority);
        dest.writeString(number);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Licenses> CREATOR = new Parcelable.Creator<Licenses>() {
        @Override
        public Licenses createFromParcel(Parcel in) {
            return new Licenses(in);
        }

        @Override
        public Licenses[] newArray(int size) {
            return new Licenses[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
