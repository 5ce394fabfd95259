/*
 * Gson maps each JSON hit's "_source" object onto a MetadataSource.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class MetadataHit(
    @field:SerializedName("_source")
    val source: MetadataSource
)
