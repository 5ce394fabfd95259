/*
 * Holds a residence type's JSON id and slug; either is null when its key is absent.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class ResidenceTypeModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("slug")
    val slug: String?

)
