/*
 * Groups three image variants of a video thumbnail (default, medium and high), each a
 * YoutubeVideoImageModel that Gson fills from the matching key.
 */
package com.talrinia.networking.models.api6;

import com.google.gson.annotations.SerializedName;

public class YoutubeVideoThumbnail {

    /**
     * default is a reserved word in Java, so the field is named defaultImage and the annotation
     * maps the JSON key onto it. Its accessors are getDefault and setDefault.
     */
    @SerializedName("default")
    private YoutubeVideoImageModel defaultImage;
    @SerializedName("medium")
    private YoutubeVideoImageModel medium;
    @SerializedName("high")
    private YoutubeVideoImageModel high;

    public YoutubeVideoImageModel getDefault() {
        return defaultImage;
    }

    public YoutubeVideoImageModel getHigh() {
        return high;
    }

    public YoutubeVideoImageModel getMedium() {
        return medium;
    }

    public void setDefault(YoutubeVideoImageModel defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setHigh(YoutubeVideoImageModel high) {
        this.high = high;
    }

    public void setMedium(YoutubeVideoImageModel medium) {
        this.medium = medium;
    }
}
