/*
 * Carries instalment figures that Gson maps from JSON. Every field is nullable and defaults to
 * null, and @Parcelize generates the Parcel code.
 */
package com.talrinia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Instalments(
    @SerializedName("advanceAmount")
    var advanceAmount: String? = null,
    @SerializedName("monthlyAmount")
    var monthlyAmount: Int? = null,
    @SerializedName("remainingInstallments")
    var remainingInstallments: Int? = null
) : Parcelable
