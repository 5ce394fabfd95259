package com.talrinia.networking.models;

import com.talrinia.common.model.VideoStatsModel;
import com.talrinia.networking.models.api6.YoutubeVideoThumbnail;

import vl.c_2;

/**
 * One video entry of a channel, holding its text fields, statistics, thumbnails and video id as
 * sent by the server.
 */
public class YoutubeDataModel {
    @c_2("description")
    private String description;
    @c_2("published")
    private String published;
    @c_2("statistics")
    private VideoStatsModel statistics;
    @c_2("thumbnails")
    private YoutubeVideoThumbnail thumbnails;
    @c_2("title")
    private String title;
    @c_2("video_id")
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
