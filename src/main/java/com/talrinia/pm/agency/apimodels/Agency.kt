/*
 * Carries a single nullable id, parsed from the JSON "id" key.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class Agency(
    @SerializedName("id")
    val id: Long?
)
