package com.talrinia.common.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is mapped by SerializedName to a key of the same spelling, except categoryName, which reads
 * "name".
 */
data class CategoryFieldModel(
    @SerializedName("id") val id: Int,
    @SerializedName("attribute") val attribute: String,
    @SerializedName("groupIndex") val groupIndex: Int,
    @SerializedName("name") val categoryName: String,
    @SerializedName("state") val state: String
)
