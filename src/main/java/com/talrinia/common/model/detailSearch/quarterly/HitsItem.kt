/*
 * One hit, where Gson maps underscore-prefixed keys such as "_source" and "_id" onto plain
 * property names, and the payload sits in source.
 */
package com.talrinia.common.model.detailSearch.quarterly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a hit missing any key still parses.
 */
@Parcelize
data class HitsItem(
    @SerializedName("_index")
    val index : String? = null,
    @SerializedName("_type")
    val type : String? = null,
    @SerializedName("_source")
    val source : Source? = null,
    @SerializedName("_id")
    val id : String? = null,
    @SerializedName("sort")
    val sort : List<Int?>? = null,
    @SerializedName("_score")
    val score : Int? = null
): Parcelable
