package com.talrinia.common.model

/**
 *
 * @argument url indicate api endpoint
 * @argument code response code of the call
 */
data class ResponseCodeEvent(
    val url: String,
    val code: Int
)
