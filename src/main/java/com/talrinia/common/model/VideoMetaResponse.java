/*
 * Holds video metadata parsed by Gson (a type, an HTML snippet, a thumbnail URL, and a provider
 * name and URL) and passes it between components as a Parcelable. Outside its package it is
 * read-only: the fields are package-private, with getters and no setters.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoMetaResponse implements Parcelable {

    public static final Creator<VideoMetaResponse> CREATOR = new Creator<VideoMetaResponse>() {
        @Override
        public VideoMetaResponse createFromParcel(Parcel in) {
            return new VideoMetaResponse(in);
        }

        @Override
        public VideoMetaResponse[] newArray(int size) {
            return new VideoMetaResponse[size];
        }
    };
    /**
     * The Java field names mirror the JSON keys, underscores included, so getters such as
     * getThumbnail_url keep that spelling.
     */
    @SerializedName(value = "type")
    String type;
    @SerializedName(value = "html")
    String html;
    @SerializedName(value = "thumbnail_url")
    String thumbnail_url;
    @SerializedName(value = "provider_name")
    String provider_name;
    @SerializedName(value = "provider_url")
    String provider_url;


    /**
     * The only declared constructor reads the five strings in the order that writeToParcel writes
     * them.
     */
    protected VideoMetaResponse(Parcel in) {
        type = in.readString();
        html = in.readString();
        thumbnail_url = in.readString();
        provider_name = in.readString();
        provider_url = in.readString();
    }

    public String getHtml() {
        return html;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getProvider_url() {
        return provider_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(html);
        dest.writeString(thumbnail_url);
        dest.writeString(provider_name);
        dest.writeString(provider_url);
    }
}
