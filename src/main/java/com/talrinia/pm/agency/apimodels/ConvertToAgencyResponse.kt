/*
 * Parses a conversion reply: the returned User plus a nullable success flag.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class ConvertToAgencyResponse(
    @SerializedName("user")
    val user: User?,
    @SerializedName("success")
    val success: Boolean?)
