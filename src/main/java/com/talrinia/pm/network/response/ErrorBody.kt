/*
 * Gson model of an error payload; every field has a default, so keys missing from the JSON leave
 * errors empty and the other two fields null.
 */
package com.talrinia.pm.network.response

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("errors")
    var errors: ArrayList<String> = ArrayList(),
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("redirect_screen")
    var redrictScreen: String? = null
)
