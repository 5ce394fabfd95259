package com.talrinia.pm.network.deserializers.legion

import vl.c_2

/**
 * All fields are nullable, so a reply missing any key still deserializes.
 */
data class AdTitleAndDescription(
    @c_2("response")
    val response: Response?,
    @c_2("success")
    val success: Boolean?,
    @c_2("content")
    val content: String?,
) {
    /**
     * The _l1 fields hold a second-language title and description.
     */
    data class Response(
        @c_2("description")
        val description: String?,
        @c_2("description_l1")
        val descriptionL1: String?,
        @c_2("title")
        val title: String?,
        @c_2("title_l1")
        val titleL1: String?
    )
}
