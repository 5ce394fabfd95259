/*
 * Gson model of an image list reply. Both fields are null when their keys are absent.
 */
package com.talrinia.pm.network.models

import com.google.gson.annotations.SerializedName

data class GetImagesResponse(
        @SerializedName("images")
        val images: List<ImageItem>?,
        @SerializedName("success")
        val success: Boolean?
)
