/*
 * Gson model holding a user's optional agency attributes under the "agency_attributes" key.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("agency_attributes")
    val agencyAttributes: AgencyAttributes? = null
)
