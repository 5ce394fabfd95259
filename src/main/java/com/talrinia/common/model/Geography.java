package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Latitude and longitude of a listing or place ("geography": {"lat", "lng"}), passed between
 * screens as a Parcelable.
 */
public class Geography implements Parcelable {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public Geography() {
    }

    public Geography(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "ClassPojo [lat = " + lat + ", lng = " + lng + "]";
    }

    protected Geography(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public static final Creator<Geography> CREATOR = new Creator<Geography>() {
        @Override
        public Geography createFromParcel(Parcel in) {
            return new Geography(in);
        }

        @Override
        public Geography[] newArray(int size) {
            return new Geography[size];
        }
    };
}
