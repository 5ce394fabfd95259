/*
 * Request body that callers fill through its vars before Gson serializes it, nesting query, bool,
 * must and term, with from and size for paging.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var defaulting to null, so callers set only what they need.
 */
data class TransactionDetailRequest
    (
    @SerializedName("size")
    var size: Int? = null,

    @SerializedName("query")
    var query: TransactionDetailQuery? = null,

    @SerializedName("from")
    var from: Int? = null,

    @SerializedName("sort")
    var sort: List<TransactionDetailSortItem>? = null,

    @SerializedName("track_total_hits")
    var trackTotalHits: Int? = null
)
