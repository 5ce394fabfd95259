/*
 * Holds one category field parsed by Gson, where the JSON key "name" fills categoryName.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class CategoryFieldModel(

    @SerializedName("id")
    val id: Int,
    @SerializedName("attribute")
    val attribute: String,
    @SerializedName("groupIndex")
    val groupIndex: Int,
    @SerializedName("name")
    val categoryName: String,
    @SerializedName("state")
    val state: String
) {
}
