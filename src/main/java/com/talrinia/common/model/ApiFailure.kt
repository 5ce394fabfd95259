/*
 * Holds an HTTP code with its URL, auth token and cookie set.
 */
package com.talrinia.common.model

import java.util.HashSet

data class ApiFailure(
    val code: Int,
    val url: String?,
    val authToken: String?,
    val cookies: HashSet<String>,
)
