/*
 * Carries the user, report ID and report URL as nullable fields, which Gson maps under the
 * camel-case keys shown.
 */
package com.ixrotor.main.models

import com.google.gson.annotations.SerializedName

data class TruEstimateSendReportModel(
        @SerializedName("userID")
        val userID: String?,
        @SerializedName("reportID")
        val reportID: String?,
        @SerializedName("reportURL")
        val reportURL: String?
)
