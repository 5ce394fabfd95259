/*
 * Maps a JSON reply with a success flag, content text and nested response; every field is
 * nullable.
 */
package com.talrinia.pm.network.deserializers.legion

import com.google.gson.annotations.SerializedName

data class AdTitleAndDescription(
    @SerializedName("response")
    val response: Response?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("content")
    val content: String?,
) {
    /**
     * Holds title and description, each under its plain key and its _l1 key.
     */
    data class Response(
        @SerializedName("description")
        val description: String?,
        @SerializedName("description_l1")
        val descriptionL1: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_l1")
        val titleL1: String?
    )
}
