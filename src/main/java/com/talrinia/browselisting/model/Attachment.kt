package com.talrinia.browselisting.model

import vl.c_2

/**
 * A file attachment read from the JSON keys "path" and "title".
 */
data class Attachment(
        @c_2("path")
        val path: String,
        @c_2("title")
        val title: String
)
