/*
 * Parcelable Gson response that pairs a single Credit with a success flag.
 */
package com.talrinia.common.model.legion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CreditsResponseModel(
    @SerializedName("credits")
    var credits: Credit,
    @SerializedName("success")
    var success: Boolean
) : Parcelable
