/*
 * Gson model of one video entry with text fields, a publish time kept as a string, a nested
 * statistics object and a nested thumbnails object. Fields map to JSON keys, and the accessors
 * read and write them without checks or conversion.
 */
package com.talrinia.networking.models;

import com.talrinia.common.model.VideoStatsModel;
import com.talrinia.networking.models.api6.YoutubeVideoThumbnail;

import com.google.gson.annotations.SerializedName;

public class YoutubeDataModel {
    @SerializedName("description")
    private String description;
    /**
     * Raw text from the JSON; nothing here parses it as a date.
     */
    @SerializedName("published")
    private String published;
    /**
     * Stays null when the key is absent, so callers must check it before reading counts.
     */
    @SerializedName("statistics")
    private VideoStatsModel statistics;
    @SerializedName("thumbnails")
    private YoutubeVideoThumbnail thumbnails;
    @SerializedName("title")
    private String title;
    @SerializedName("video_id")
    private String videoId;

    public String getDescription() {
        return description;
    }

    public String getPublished() {
        return published;
    }

    public VideoStatsModel getStatistics() {
        return statistics;
    }

    public YoutubeVideoThumbnail getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setStatistics(VideoStatsModel statistics) {
        this.statistics = statistics;
    }

    /**
     * Stores the given object in the thumbnails field; only the parameter name differs.
     */
    public void setThumbnails(YoutubeVideoThumbnail videoThumbnail) {
        this.thumbnails = videoThumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
