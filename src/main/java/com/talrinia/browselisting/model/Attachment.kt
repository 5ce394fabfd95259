/*
 * Pairs an attachment's path with its title, each read from its matching JSON key.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class Attachment(
        @SerializedName("path")
        val path: String,
        @SerializedName("title")
        val title: String
)
