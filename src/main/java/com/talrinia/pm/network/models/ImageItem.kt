package com.talrinia.pm.network.models

import vl.c_2

/**
 * All fields are nullable. Each size URL may be absent independently, so callers must check the
 * one they need.
 */
data class ImageItem(
    @c_2("id")
    val id: String?,
    @c_2("status")
    val status: String?,
    @c_2("filename")
    val filename: String?,
    @c_2("uuid")
    val uuid: String?,
    @c_2("full")
    val full: String?,
    @c_2("large")
    val large: String?,
    @c_2("medium")
    val medium: String?,
    @c_2("thumbnail")
    val thumbnail: String?,
    @c_2("small")
    val small: String?
)
