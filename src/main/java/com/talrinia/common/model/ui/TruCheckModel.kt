/*
 * Carries a parcelable TruCheck state parsed by Gson; the defaults, false flags and no current
 * check, apply to constructor calls that omit them.
 */
package com.talrinia.common.model.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TruCheckModel(
    @SerializedName("is_applied")
    val isApplied: Boolean? = false,
    @SerializedName("is_applicable")
    val isApplicable: Boolean? = false,
    @SerializedName("current_trucheck")
    val currentTrucheck: CurrentTrucheck? = null
): Parcelable
