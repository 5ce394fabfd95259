/*
 * Holds one selectable item (an int tag, a display string and an interest rate) and moves it
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must keep
 * the same order: int, string, double.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SchemeItemModel implements Parcelable {

    public static final Creator<SchemeItemModel> CREATOR = new Creator<SchemeItemModel>() {
        @Override
        public SchemeItemModel createFromParcel(Parcel in) {
            return new SchemeItemModel(in);
        }

        @Override
        public SchemeItemModel[] newArray(int size) {
            return new SchemeItemModel[size];
        }
    };
    private int tag;
    private String itemString;
    private double interestRate;

    /**
     * The schemeString argument is stored as itemString and read back through getItemString.
     */
    public SchemeItemModel(int tag, String schemeString, double interestRate) {
        this.tag = tag;
        this.itemString = schemeString;
        this.interestRate = interestRate;
    }

    /**
     * Reads in the order that writeToParcel writes; reordering only one side would assign bytes to
     * the wrong fields.
     */
    protected SchemeItemModel(Parcel in) {
        tag = in.readInt();
        itemString = in.readString();
        interestRate = in.readDouble();
    }

    public double getInterestRate() {
        return interestRate;
    }

    public String getItemString() {
        return itemString;
    }

    public int getTag() {
        return tag;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setItemString(String itemString) {
        this.itemString = itemString;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tag);
        dest.writeString(itemString);
        dest.writeDouble(interestRate);
    }
}
