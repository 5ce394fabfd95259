/*
 * Holds a hit count read by Gson, where value is the number and relation qualifies it as text.
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both properties default to null when their key is missing.
 */
@Parcelize
data class Total(

	@field:SerializedName("value")
	val value: Int? = null,

	@field:SerializedName("relation")
	val relation: String? = null
) : Parcelable
