/*
 * One image from the server: its identifiers, status, file name and one URL string per size from
 * full to small. Every field is nullable, so missing JSON keys parse as null.
 */
package com.talrinia.pm.network.models

import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("full")
    val full: String?,
    @SerializedName("large")
    val large: String?,
    @SerializedName("medium")
    val medium: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("small")
    val small: String?
)
