/*
 * Gson maps a language's JSON id and name here; either may be null.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
