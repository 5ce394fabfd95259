/*
 * Describes one photo by numeric id, title, direct URL and a main flag, and builds sized image
 * URLs from the id through ApiUtilsBase. getApi7Url chooses between two sizes or the stored url,
 * while getFatCardImageSizeUrl asks for the 400x300 size. It is Parcelable, storing main as one
 * byte.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.Api7ImageSizeEnums;
import com.talrinia.common.util.ApiUtilsBase;

public class CoverPhoto implements Parcelable {
    private long id;
    private String title;
    private String url;
    private boolean main;


    public CoverPhoto() {

    }

    public String getApi7Url(boolean isMapViewCallOut) {
        // An id of 0 counts as absent, so the stored url is returned as is; for example id 42 with
        // isMapViewCallOut true asks for the 800x600 image of "42", and false asks for 240x180.
        if (id != 0) {
            if (isMapViewCallOut)
                return ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, String.valueOf(id));
            else
                return ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, String.valueOf(id));
        } else
            return url;
    }

    public String getFatCardImageSizeUrl() {
        // Does not check for id 0, so an unset id still produces a URL built from "0".
        return ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_400x300, String.valueOf(id));
    }


    public long getId() {
        return this.id;
    }

    public boolean getMain() {
        return this.main;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", title = " + title + ", url = " + url + ", main = " + main + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(url);
        // main is written as 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (main ? 1 : 0));
    }

    protected CoverPhoto(Parcel in) {
        id = in.readLong();
        title = in.readString();
        url = in.readString();
        main = in.readByte() != 0;
    }

    public static final Creator<CoverPhoto> CREATOR = new Creator<CoverPhoto>() {
        @Override
        public CoverPhoto createFromParcel(Parcel in) {
            return new CoverPhoto(in);
        }

        @Override
        public CoverPhoto[] newArray(int size) {
            return new CoverPhoto[size];
        }
    };
}
