/*
 * Describes one listing image for Gson; the id may be null, and is_main_image arrives as an Int.
 */
package com.talrinia.pm.model

import com.google.gson.annotations.SerializedName

data class ListingImagesAttribute(

    val id: String? = null,
    val name: String,
    @SerializedName("is_main_image")
    val isMainImage: Int
) {}
