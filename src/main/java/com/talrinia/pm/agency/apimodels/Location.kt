/*
 * Gson maps a location's JSON id and name; both fields are nullable.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
