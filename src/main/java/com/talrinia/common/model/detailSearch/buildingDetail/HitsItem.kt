/*
 * Holds one search hit parsed by Gson, with the building's details nested in the source field.
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so any key absent from the JSON stays null rather than failing
 * the parse.
 */
@Parcelize
data class HitsItem(

	@field:SerializedName("_index")
	val index: String? = null,

	@field:SerializedName("_type")
	val type: String? = null,

	@field:SerializedName("_source")
	val source: Source? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("_score")
	val score: Double? = null
) : Parcelable
