/*
 * Parcelable video entry read by Gson; externalID and orderIndex are required, while the other
 * fields may be null.
 */
package com.talrinia.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes and reads all five constructor fields.
 */
@Parcelize
data class CoverVideo(
        @SerializedName("externalID") var externalID: Int,
        @SerializedName("title") var title: String? = null,
        @SerializedName("host") var host: String? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("orderIndex") var orderIndex: Int

) : Parcelable
