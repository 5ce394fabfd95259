package com.talrinia.pm.network.models

import vl.c_2

/**
 * Every field is nullable, so a missing images list or success flag gives null, not an error.
 */
data class GetImagesResponse(
        @c_2("images")
        val images: List<ImageItem>?,
        @c_2("success")
        val success: Boolean?
)
