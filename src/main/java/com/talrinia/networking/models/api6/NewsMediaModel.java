/*
 * Carries three sizes of news image data, large, medium and thumbnail, which Gson fills from JSON
 * by their serialized keys, and lets the object travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the three nested NewsImagesModel objects in one
 * fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.talrinia.networking.models.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewsMediaModel implements Parcelable {

    @SerializedName("large")
    private NewsImagesModel large;
    @SerializedName("medium")
    private NewsImagesModel medium;
    @SerializedName("thumbnail")
    private NewsImagesModel thumbnail;

    public NewsMediaModel() {}

    public NewsImagesModel getLarge() {
        return large;
    }

    public NewsImagesModel getMedium() {
        return medium;
    }

    public NewsImagesModel getThumbnail() {
        return thumbnail;
    }

    public void setLarge(NewsImagesModel large) {
        this.large = large;
    }

    public void setMedium(NewsImagesModel medium) {
        this.medium = medium;
    }

    public void setThumbnail(NewsImagesModel thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A Parcel keeps no field names, so the Parcel constructor must read in this same order
        // (thumbnail, medium, large), or the sizes would land in the wrong fields.
        parcel.writeParcelable(thumbnail, flags);
        parcel.writeParcelable(medium, flags);
        parcel.writeParcelable(large, flags);
    }

    protected NewsMediaModel(Parcel in) {
        // NewsImagesModel's class loader is passed so the nested Parcelable class can be found
        // while unmarshalling; a field written as null reads back as null.
        this.thumbnail = in.readParcelable(NewsImagesModel.class.getClassLoader());
        this.medium = in.readParcelable(NewsImagesModel.class.getClassLoader());
        this.large =  in.readParcelable(NewsImagesModel.class.getClassLoader());
    }
    public static final Creator<NewsMediaModel> CREATOR = new Creator<NewsMediaModel>() {
        @Override
        public NewsMediaModel createFromParcel(Parcel source) {
            return new NewsMediaModel(source);
        }

        @Override
        public NewsMediaModel[] newArray(int size) {
            return new NewsMediaModel[size];
        }
    };
}
