/*
 * Carries four text attributes of a listing tile and makes them Parcelable so they can be passed
 * between Android components. writeToParcel and the Parcel constructor are the two halves of that
 * round trip.
 */
package com.ixrotor.main.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ListTileData implements Parcelable {

    private String propertyType;
    private String tileTitle;
    private String listPosition;
    private String propertyCategory;

    /**
     * Android uses CREATOR to rebuild instances; newArray only allocates, so every slot starts
     * null.
     */
    public static final Creator<ListTileData> CREATOR = new Creator<ListTileData>() {
        @Override
        public ListTileData createFromParcel(Parcel in) {
            return new ListTileData(in);
        }

        @Override
        public ListTileData[] newArray(int size) {
            return new ListTileData[size];
        }
    };

    public ListTileData() {}

    public String getListPosition() {
        return listPosition;
    }

    public String getPropertyCategory() {
        return propertyCategory;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getTileTitle() {
        return tileTitle;
    }

    public void setListPosition(String listPosition) {
        this.listPosition = listPosition;
    }

    public void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }


    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }


    public void setTileTitle(String tileTitle) {
        this.tileTitle = tileTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order title, position, type, category, which differs from field order. The
        // Parcel constructor must read in exactly this order, and any new field must go at the
        // same spot in both.
        dest.writeString(this.tileTitle);
        dest.writeString(this.listPosition);
        dest.writeString(this.propertyType);
        dest.writeString(this.propertyCategory);
    }

    protected ListTileData(Parcel in) {
        this.tileTitle = in.readString();
        this.listPosition = in.readString();
        this.propertyType = in.readString();
        this.propertyCategory = in.readString();
    }
}
