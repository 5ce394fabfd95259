/*
 * Carries an integer value with a string relation, read from JSON and passable as a Parcelable.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either field stays null when its key is missing.
 */
@Parcelize
data class Total(
    @SerializedName("value")
    val value: Int? = null,

    @SerializedName("relation")
    val relation: String? = null
) : Parcelable
