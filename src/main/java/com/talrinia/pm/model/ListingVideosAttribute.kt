package com.talrinia.pm.model

import vl.c_2

/**
 * All three fields are required strings, each bound to a snake_case key through c_2.
 */
data class ListingVideosAttribute(

    @c_2("video_host")
    val videoHost: String,
    @c_2("video_link")
    val videoLink: String,
    @c_2("video_title")
    val videoTitle: String
) {

}
