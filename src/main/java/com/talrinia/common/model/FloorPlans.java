package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One floor plan image of a listing; shown in the floor plan list and, through toImage, in the
 * image slider.
 */
public class FloorPlans implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public FloorPlans() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The floor plan as an Image with the same id, title and url.
     */
    public Image toImage() {
        Image image = new Image();
        image.setImageId(id);
        image.setTitle(title);
        image.setUrl(url);
        return image;
    }

    protected FloorPlans(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }

    public static final Creator<FloorPlans> CREATOR = new Creator<FloorPlans>() {
        @Override
        public FloorPlans createFromParcel(Parcel in) {
            return new FloorPlans(in);
        }

        @Override
        public FloorPlans[] newArray(int size) {
            return new FloorPlans[size];
        }
    };
}
