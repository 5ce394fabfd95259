/*
 * Holds one optional "order" string from JSON and, unlike the hit models, is not Parcelable.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class Impressions(
    @SerializedName("order")
    val order : String? = null
)
