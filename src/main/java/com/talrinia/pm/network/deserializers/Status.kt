/*
 * Holds a status from JSON, with its "name" key read into the title property alongside id and
 * slug.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val title: String?,

    @SerializedName("slug")
    val slug: String?

)
