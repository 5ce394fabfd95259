package com.talrinia.networking.models.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One image size of a news item's media: its source URL and pixel size.
 */
public class NewsImagesModel implements Parcelable {
    public static final Creator<NewsImagesModel> CREATOR = new Creator<NewsImagesModel>() {
        @Override
        public NewsImagesModel createFromParcel(Parcel in) {
            return new NewsImagesModel(in);
        }

        @Override
        public NewsImagesModel[] newArray(int size) {
            return new NewsImagesModel[size];
        }
    };

    @SerializedName("source_url")
    private String sourceUrl;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public NewsImagesModel() {
    }

    protected NewsImagesModel(Parcel in) {
        sourceUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceUrl);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
