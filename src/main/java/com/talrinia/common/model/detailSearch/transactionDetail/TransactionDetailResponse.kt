/*
 * Parses a reply into the _shards and hits objects, the took integer and the timed_out flag, kept
 * Parcelable for passing between Android components.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field is null when its key is absent.
 */
@Parcelize
data class TransactionDetailResponse(
    @SerializedName("_shards")
    val shards: Shards? = null,

    @SerializedName("hits")
    val hits: Hits? = null,

    @SerializedName("took")
    val took: Int? = null,

    @SerializedName("timed_out")
    val timedOut: Boolean? = null
) : Parcelable
