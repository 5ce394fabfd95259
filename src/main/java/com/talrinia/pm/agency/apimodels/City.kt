/*
 * Pairs a city id with its name, both nullable JSON fields.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class City(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?
)
