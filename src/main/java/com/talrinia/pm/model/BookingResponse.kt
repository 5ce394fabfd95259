/*
 * Gson-mapped booking response with a message, success flag and listing. It is Serializable, so
 * Java serialization can store or pass it.
 */
package com.talrinia.pm.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class BookingResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("listing")
    val listing: BookingResponseListing,
    @SerializedName("success")
    val success: Boolean
) : Serializable
