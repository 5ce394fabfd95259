/*
 * Gson model of a geometry whose getters read coordinates[0] as longitude and coordinates[1] as
 * latitude, and return both as strings.
 */
package com.talrinia.common.model.legion

import com.google.gson.annotations.SerializedName

class Geometry {
    @SerializedName("coordinates")
    lateinit var coordinates: List<Double>

    @SerializedName("type")
    lateinit var type: String

    /**
     * With at least two coordinates, [12.5, 48.1] gives "48.1". A latitude of zero or below, or a
     * list shorter than two, gives "0.0".
     */
    fun getLatitude(): String {
        for (i in 0 until coordinates.size - 1) {
            if (coordinates[1] > 0.0)
                return coordinates[1].toString()
        }
        return "0.0"
    }

    fun getLongitude(): String {
        for (i in 0 until coordinates.size - 1) {
            if (coordinates[0] > 0.0)
                return coordinates[0].toString()
        }
        return "0.0"
    }
}
