/*
 * Gson maps one response object into five values, each under its own key: a Fields group, a path,
 * a filename, a file URL and a separate upload URL.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class ClaimDealURLAndAccessFieldsResponse(
        @SerializedName("fields")
        val fields: Fields,
        @SerializedName("path")
        val path: String,
        @SerializedName("filename")
        val filename: String,
        @SerializedName("fileUrl")
        val fileUrl: String,
        @SerializedName("uploadUrl")
        val uploadUrl: String
)
