package com.talrinia.networking.models.api6;

import com.google.gson.annotations.SerializedName;

/**
 * A news item of the latest news list: its title, the date it was added and its media sizes.
 */
public class NewsInfoModel {
    @SerializedName("title")
    private String title;
    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("media")
    private NewsMediaModel media;

    public String getTitle() {
        return title;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public NewsMediaModel getMedia() {
        return media;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setMedia(NewsMediaModel media) {
        this.media = media;
    }
}
