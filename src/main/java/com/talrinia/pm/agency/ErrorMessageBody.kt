package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

/**
 * Error body of the agency API calls, read from the message of an ApiError.
 */
data class ErrorMessageBody(
    @SerializedName("message")
    val message: String?
)
