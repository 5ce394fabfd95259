/*
 * Gson model of a video channel with its id, name, video count and video list, plus a client-side
 * position marking the last visible video. There are no setters, so Gson fills the JSON fields
 * through reflection. The position is set through currentVisibleVideoPosition and read back with
 * getCurrentVisibleVideoPosition.
 */
package com.talrinia.networking.models;

import com.talrinia.common.util.Logger;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class VideoChannel {

    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("channel_name")
    private String channelName;
    /**
     * Primitive, so a missing video_count reads as 0.
     */
    @SerializedName("video_count")
    private int videoCount;
    @SerializedName("videos")
    private ArrayList<YoutubeDataModel> videos;

    /**
     * Has no JSON key and starts at 0 until a position is reported.
     */
    private int lastVisiblePosition;

    public final void currentVisibleVideoPosition(int visiblePosition) {
        Logger.d("DEBUG_","on current visible video changed. "+visiblePosition);
        this.lastVisiblePosition = visiblePosition;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final int getCurrentVisibleVideoPosition() {
        return lastVisiblePosition;
    }

    public final int getVideoCount() {
        return videoCount;
    }

    public final ArrayList<YoutubeDataModel> getVideos() {
        return videos;
    }


}
