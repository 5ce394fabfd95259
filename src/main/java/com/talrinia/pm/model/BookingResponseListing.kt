/*
 * Listing part of a booking response, holding its id, status and disposition. Gson maps it, and it
 * is Java-serializable.
 */
package com.talrinia.pm.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class BookingResponseListing(
    @SerializedName("id")
    val id: Long,
    @SerializedName("status")
    val status: Status,
    @SerializedName("disposition")
    val disposition: Disposition
) : Serializable
