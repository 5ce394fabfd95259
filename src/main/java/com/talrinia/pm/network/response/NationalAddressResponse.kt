/*
 * Gson model for the national address lookup: the coordinates sit at response.geometry.location,
 * and every level is nullable, so a missing object at any depth yields null rather than a parse
 * error.
 */
package com.talrinia.pm.network.response

import com.google.gson.annotations.SerializedName

data class NationalAddressResponse(
    @SerializedName("response")
    val response: Response?,
    @SerializedName("success")
    val success: Boolean?
) {
    data class Response(
        @SerializedName("geometry")
        val geometry: Geometry?
    ) {
        data class Geometry(
            @SerializedName("location")
            val location: Location?
        ) {
            data class Location(
                @SerializedName("lat")
                val lat: Double?,
                @SerializedName("lng")
                val lng: Double?
            )
        }
    }
}
