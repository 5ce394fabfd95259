package com.talrinia.networking.models.api6;

import com.google.gson.annotations.SerializedName;

/**
 * One thumbnail size of a YouTube video: its image URL and pixel size.
 */
public class YoutubeVideoImageModel {
    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
