/*
 * Gson maps the "value" and "relation" keys here, and each stays null when its key is absent.
 */
package com.talrinia.common.model.detailSearch.monthy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Total(
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("relation")
    val relation: String? = null
): Parcelable
