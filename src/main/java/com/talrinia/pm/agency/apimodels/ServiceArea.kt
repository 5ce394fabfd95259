/*
 * Gson maps a service area's JSON id and name; both fields are nullable.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class ServiceArea(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
