package com.talrinia.pm.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields are required strings, each bound to a snake_case key through SerializedName.
 */
data class ListingVideosAttribute(

    @SerializedName("video_host")
    val videoHost: String,
    @SerializedName("video_link")
    val videoLink: String,
    @SerializedName("video_title")
    val videoTitle: String
) {

}
