/*
 * Carries a video's comment, dislike, favorite, like and view counts, which Gson reads by key and
 * keeps as strings. getViewCountInt is the only numeric accessor.
 */
package com.talrinia.common.model;

import com.talrinia.common.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class VideoStatsModel {

    @SerializedName("commentCount")
    private String commentCount;

    @SerializedName("dislikeCount")
    private String dislikeCount;

    @SerializedName("favoriteCount")
    private String favoriteCount;

    @SerializedName("likeCount")
    private String likeCount;

    @SerializedName("viewCount")
    private String viewCount;

    public String getCommentCount() {
        return commentCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    /**
     * Converts viewCount through StringUtils.toInt on every call, passing 0 as the second
     * argument, and leaves the stored string as it is.
     */
    public Integer getViewCountInt() {
        return StringUtils.toInt(viewCount, 0);
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
