/*
 * Gson model for one breadcrumb entry, mapping title_l1 and external_id; only externalID is
 * declared nullable.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class Breadcrumb(

    @SerializedName("title_l1")
    val titleL1: String,

    val title: String,

    val level: Long,

    val id: String,

    @SerializedName("external_id")
    val externalID: String?
)
