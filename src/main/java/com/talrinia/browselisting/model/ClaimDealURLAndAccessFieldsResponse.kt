package com.talrinia.browselisting.model

import vl.c_2

/**
 * Gives both a file URL and an upload URL, plus fields, so each is parsed from its own JSON key.
 */
data class ClaimDealURLAndAccessFieldsResponse(
        @c_2("fields")
        val fields: Fields,
        @c_2("path")
        val path: String,
        @c_2("filename")
        val filename: String,
        @c_2("fileUrl")
        val fileUrl: String,
        @c_2("uploadUrl")
        val uploadUrl: String
)
