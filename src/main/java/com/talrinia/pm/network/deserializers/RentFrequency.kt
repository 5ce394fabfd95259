/*
 * Holds one rent frequency from JSON as an id, name and slug, any of which may be null.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class RentFrequency(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("slug")
    val slug: String?

)
