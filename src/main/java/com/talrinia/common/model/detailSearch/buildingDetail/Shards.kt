/*
 * Holds the per-shard counts from a search response, each filled by Gson from its matching JSON
 * key.
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts are nullable Ints, so a missing key leaves null, not zero.
 */
@Parcelize
data class Shards(

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("failed")
	val failed: Int? = null,

	@field:SerializedName("successful")
	val successful: Int? = null,

	@field:SerializedName("skipped")
	val skipped: Int? = null
) : Parcelable
